/*
 * Opens FestivalList with the extras each caller sends (none, a calendar day, filter choices, a
 * pick) and checks which sample festivals it lists, what a tapped row starts or returns, and that
 * an empty result shows a toast and finishes the screen. The sample data holds one festival per
 * month of 2013.
 */
package com.dorlezo.android.failteirelandcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlezo.android.failteirelandcalendar.Festival.FestivalColumns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FestivalListTest {
	// The sample festival running on the 15th of each month, January first
	private static final String[] FESTIVAL_OF_MONTH = { "Winter Trad Music Weekend", "Coastal Canoe Polo Open",
			"Spring Farmers Market Fair", "Riverside Storytelling Festival", "Mountain Trail Run",
			"Harbour Seafood Festival", "Summer Street Theatre and Dance Carnival of the Old Town Quays",
			"Heritage Craft Week", "Harvest Cheese and Cider Show", "Autumn Jazz Nights", "Book Lovers Festival",
			"Christmas Hill Walk" };

	private static FestivalList open(Intent intent) {
		return Robolectric.buildActivity(FestivalList.class, intent).setup().get();
	}

	/**
	 * The same extras FestivalFilterActivity sends: category -1 for any, month 0 for any or 1 to
	 * 12, and a region name.
	 */
	private static Intent filter(int category, String region, int month) {
		return new Intent().putExtra("categoryvalue", category).putExtra("countyvalue", region)
				.putExtra("monthvalue", month);
	}

	/**
	 * Position 0 is the header row, so names start at 1; column 2 of each row's cursor is read as
	 * the name.
	 */
	private static List<String> names(FestivalList activity) {
		ListView list = activity.getListView();
		List<String> names = new ArrayList<String>();
		for (int i = 1; i < list.getCount(); i++) {
			names.add(((Cursor) list.getItemAtPosition(i)).getString(2));
		}
		return names;
	}

	@Test
	public void listsEveryFestivalBelowTheHeaderWithItsSmallImage() {
		// With no extras every festival is listed, in FESTIVAL_OF_MONTH order.
		FestivalList activity = open(new Intent());
		assertEquals(Arrays.asList(FESTIVAL_OF_MONTH), names(activity));

		ListView list = activity.getListView();
		View row = list.getAdapter().getView(1, null, list);
		assertEquals(FESTIVAL_OF_MONTH[0], ((TextView) row.findViewById(R.id.festival_name)).getText().toString());
		// The festival_cat view holds the date range, not the category.
		assertEquals("11 - 20 January 2013", ((TextView) row.findViewById(R.id.festival_cat)).getText().toString());
		ImageView image = (ImageView) row.findViewById(R.id.festival_img);
		assertEquals(R.drawable.smallbluejeansfestival, shadowOf(image.getDrawable()).getCreatedFromResId());

		activity.findViewById(R.id.aboutbutton).performClick();
		assertEquals(AboutActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void anEmptySelectionSaysSoAndCloses() {
		// 1 January 2013: no festival runs
		FestivalList activity = open(new Intent().putExtra("dayvalue", 1).putExtra("monthvalue", 0));
		assertEquals("No results found for this selection.", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tappingARowViewsItInTheDetailScreen() {
		FestivalList activity = open(new Intent());
		// Because of the header, position 2 is the second festival, whose id is 2.
		shadowOf(activity.getListView()).performItemClick(2);

		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(ContentUris.withAppendedId(FestivalColumns.CONTENT_URI, 2), view.getData());
		// resolveType asks the provider for the row's MIME type, so the intent is resolved by data
		// and type as the system would.
		view.setDataAndType(view.getData(), view.resolveType(activity));
		ResolveInfo handler = activity.getPackageManager().resolveActivity(view, 0);
		assertEquals(FestivalEventViewActivity.class.getName(), handler.activityInfo.name);
		// A view leaves the list open.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aPickAnswersWithTheTappedRow() {
		Intent pick = new Intent(Intent.ACTION_PICK).setDataAndType(FestivalColumns.CONTENT_URI,
				FestivalColumns.CONTENT_TYPE);
		// A pick on the festival list type resolves to FestivalList.
		ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(pick, 0);
		assertEquals(FestivalList.class.getName(), handler.activityInfo.name);

		FestivalList activity = open(pick);
		shadowOf(activity.getListView()).performItemClick(3);
		// A pick returns RESULT_OK with the tapped row's URI: position 3 gives id 3.
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(ContentUris.withAppendedId(FestivalColumns.CONTENT_URI, 3),
				shadowOf(activity).getResultIntent().getData());
	}

	@Test
	public void aCalendarDayListsTheFestivalRunningOnIt() {
		FestivalCalendarViewActivity calendar = Robolectric.buildActivity(FestivalCalendarViewActivity.class)
				.setup().get();
		// Cell 14 is day 15, the day on which each sample month has its festival, so the list
		// holds only the current month's one.
		shadowOf((GridView) calendar.findViewById(R.id.calendar)).performItemClick(14);
		FestivalList activity = open(shadowOf(calendar).getNextStartedActivity());
		assertEquals(Arrays.asList(FESTIVAL_OF_MONTH[Calendar.getInstance().get(Calendar.MONTH)]),
				names(activity));
	}

	@Test
	public void filtersByCategoryRegionAndMonth() {
		// Category 3 is Food, Drink and Agriculture
		assertEquals(Arrays.asList(FESTIVAL_OF_MONTH[2], FESTIVAL_OF_MONTH[5], FESTIVAL_OF_MONTH[8]),
				names(open(filter(3, "Any Region", 0))));
		assertEquals(Arrays.asList(FESTIVAL_OF_MONTH[2], FESTIVAL_OF_MONTH[7], FESTIVAL_OF_MONTH[9]),
				names(open(filter(-1, "West", 0))));
		// Month 12 is December, so filter months are 1-based, unlike the calendar's.
		assertEquals(Arrays.asList(FESTIVAL_OF_MONTH[11]), names(open(filter(-1, "Any Region", 12))));
		// The filters combine: category 3 in the West in March.
		assertEquals(Arrays.asList(FESTIVAL_OF_MONTH[2]), names(open(filter(3, "West", 3))));
		// June has a category 3 festival, but not in the West, so nothing is listed and the screen
		// finishes.
		assertTrue(open(filter(3, "West", 6)).isFinishing());
		// Category 0 is Sports and Outdoors: March holds only a Food, Drink and Agriculture festival
		assertTrue(open(filter(0, "Any Region", 3)).isFinishing());
		assertEquals("No results found for this selection.", ShadowToast.getTextOfLatestToast());
	}
}
