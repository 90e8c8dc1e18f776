/*
 * Queries FestivalProvider through the application's ContentResolver: the full list and its order,
 * one row by id combined with a caller's selection, the MIME types, and a refused insert.
 */
package com.dorlezo.android.failteirelandcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.dorlezo.android.failteirelandcalendar.Festival.FestivalColumns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FestivalProviderTest {
	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	@Test
	public void listsEveryFestivalInStartDateOrder() {
		Cursor c = resolver.query(FestivalColumns.CONTENT_URI, FestivalList.PROJECTION, null, null, null);
		assertEquals(12, c.getCount());
		long previous = 0;
		while (c.moveToNext()) {
			// Column 4 of FestivalList.PROJECTION is compared as the start date, strictly, so no
			// two sample festivals may share a start; starting from 0 lets the first row pass.
			assertTrue(c.getLong(4) > previous);
			previous = c.getLong(4);
		}
	}

	@Test
	public void servesOneRowByIdWithinTheCallersSelection() {
		Uri row = ContentUris.withAppendedId(FestivalColumns.CONTENT_URI, 3);
		Cursor c = resolver.query(row, new String[] { FestivalColumns.NAME }, null, null, null);
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals("Spring Farmers Market Fair", c.getString(0));

		c = resolver.query(row, null, FestivalColumns.REGION + " = ?", new String[] { "Dublin" }, null);
		// The id clause is ANDed with the caller's: row 3 exists but is not in Dublin, so nothing
		// comes back.
		assertEquals(0, c.getCount());
	}

	@Test
	public void answersTypesAndRefusesWrites() {
		assertEquals(FestivalColumns.CONTENT_TYPE, resolver.getType(FestivalColumns.CONTENT_URI));
		assertEquals(FestivalColumns.CONTENT_ITEM_TYPE,
				resolver.getType(ContentUris.withAppendedId(FestivalColumns.CONTENT_URI, 1)));
		try {
			resolver.insert(FestivalColumns.CONTENT_URI, new ContentValues());
			// Reached only if insert returned instead of throwing.
			throw new AssertionError("insert was taken");
		} catch (UnsupportedOperationException expected) {
		}
	}
}
