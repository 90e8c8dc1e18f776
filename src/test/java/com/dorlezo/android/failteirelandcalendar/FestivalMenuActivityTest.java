/*
 * Checks that the menu's calendar, filter and list buttons each start their own screen, in that
 * order, with no extras.
 */
package com.dorlezo.android.failteirelandcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FestivalMenuActivityTest {
	@Test
	public void buttonsOpenTheCalendarTheFilterAndTheFullList() {
		FestivalMenuActivity menu = Robolectric.buildActivity(FestivalMenuActivity.class).setup().get();
		int[] buttons = { R.id.buttoncalendar, R.id.buttonfilter, R.id.buttonlist };
		Class<?>[] screens = { FestivalCalendarViewActivity.class, FestivalFilterActivity.class, FestivalList.class };
		for (int i = 0; i < buttons.length; i++) {
			// Each click's intent is taken off the started queue before the next click.
			menu.findViewById(buttons[i]).performClick();
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			// No extras: FestivalList then lists every festival, as an empty intent does in
			// FestivalListTest.
			assertNull(started.getExtras());
		}
	}
}
