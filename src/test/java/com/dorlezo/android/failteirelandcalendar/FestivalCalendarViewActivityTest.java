/*
 * Checks the calendar screen against the real current date: the month heading, a seven-column grid
 * with one cell per day of this month, and the intent a tapped cell sends to FestivalList.
 */
package com.dorlezo.android.failteirelandcalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class FestivalCalendarViewActivityTest {
	@Test
	public void showsTheCurrentMonthAndTappingADayListsThatDay() {
		FestivalCalendarViewActivity activity = Robolectric.buildActivity(FestivalCalendarViewActivity.class)
				.setup().get();
		Calendar today = Calendar.getInstance();
		TextView month = (TextView) activity.findViewById(R.id.currentMonth);
		assertEquals(DateFormat.format("MMMM yyyy", today).toString(), month.getText().toString());

		GridView grid = (GridView) activity.findViewById(R.id.calendar);
		int days = today.getActualMaximum(Calendar.DAY_OF_MONTH);
		assertEquals(7, grid.getNumColumns());
		assertEquals(days, grid.getAdapter().getCount());
		// The last cell, at position days - 1, must show the month's last day number, 30 in a
		// 30-day month.
		assertEquals(String.valueOf(days),
				((TextView) grid.getAdapter().getView(days - 1, null, grid)).getText().toString());

		// Cell 4 must send day 5 together with the 0-based month that Calendar.MONTH gives.
		shadowOf(grid).performItemClick(4);
		Intent list = shadowOf(activity).getNextStartedActivity();
		assertEquals(FestivalList.class.getName(), list.getComponent().getClassName());
		assertEquals(5, list.getIntExtra("dayvalue", 0));
		assertEquals(today.get(Calendar.MONTH), list.getIntExtra("monthvalue", -1));
	}
}
