/*
 * Checks the search screen's four category cells, that at most one cell shows its selected icon,
 * and the extras its search button sends to FestivalList with and without choices made.
 */
package com.dorlezo.android.failteirelandcalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FestivalFilterActivityTest {
	/**
	 * Unselected icons, indexed like the categories array and the grid cells.
	 */
	private static final int[] PLAIN = { R.drawable.cat_1, R.drawable.cat_2, R.drawable.cat_3, R.drawable.cat_4 };

	private static int icon(GridView grid, int cell) {
		ImageView image = (ImageView) grid.getChildAt(cell).findViewById(R.id.filter_icon_image);
		// The resource the cell's drawable was made from, which tells plain and selected icons
		// apart.
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsTheFourCategoriesAndMarksOnlyTheTappedOne() {
		FestivalFilterActivity activity = Robolectric.buildActivity(FestivalFilterActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		String[] categories = activity.getResources().getStringArray(R.array.categories);
		// setup() lays out the grid, so all four cells exist as children.
		assertEquals(4, grid.getChildCount());
		for (int i = 0; i < 4; i++) {
			TextView label = (TextView) grid.getChildAt(i).findViewById(R.id.filter_icon_text);
			assertEquals(categories[i], label.getText().toString());
			assertEquals(PLAIN[i], icon(grid, i));
		}

		shadowOf(grid).performItemClick(2);
		assertEquals(R.drawable.cat_3_selected, icon(grid, 2));
		shadowOf(grid).performItemClick(0);
		assertEquals(R.drawable.cat_1_selected, icon(grid, 0));
		// Tapping cell 0 put cell 2 back to its plain icon.
		assertEquals(R.drawable.cat_3, icon(grid, 2));
	}

	@Test
	public void searchSendsTheChosenCategoryMonthAndRegion() {
		FestivalFilterActivity activity = Robolectric.buildActivity(FestivalFilterActivity.class).setup().get();
		activity.findViewById(R.id.searchSubmit).performClick();
		Intent search = shadowOf(activity).getNextStartedActivity();
		assertEquals(FestivalList.class.getName(), search.getComponent().getClassName());
		// With nothing chosen: category -1, month 0 and region "Any Region".
		assertEquals(-1, search.getIntExtra("categoryvalue", 0));
		assertEquals(0, search.getIntExtra("monthvalue", -1));
		assertEquals("Any Region", search.getStringExtra("countyvalue"));

		shadowOf((GridView) activity.findViewById(R.id.gridview)).performItemClick(3);
		((Spinner) activity.findViewById(R.id.spinnerDate)).setSelection(3);
		((Spinner) activity.findViewById(R.id.spinnerRegion)).setSelection(4);
		activity.findViewById(R.id.searchSubmit).performClick();
		search = shadowOf(activity).getNextStartedActivity();
		// Cell 3 sends category 3, date spinner position 3 sends month 3, and region spinner
		// position 4 sends "West".
		assertEquals(3, search.getIntExtra("categoryvalue", 0));
		assertEquals(3, search.getIntExtra("monthvalue", -1));
		assertEquals("West", search.getStringExtra("countyvalue"));
	}
}
