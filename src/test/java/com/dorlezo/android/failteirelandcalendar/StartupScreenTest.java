/*
 * Checks that the splash screen starts the calendar activity only after a delay and finishes
 * itself, and that pressing back during the delay closes it with nothing started. Started intents
 * are read from each Robolectric activity's shadow.
 */
package com.dorlezo.android.failteirelandcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupScreenTest {
	@Test
	public void splashHandsOverToTheCalendarAfterAboutThreeSeconds() throws Exception {
		Activity splash = Robolectric.buildActivity(StartupScreen.class).setup().get();
		Thread.sleep(1000);
		assertFalse(splash.isFinishing());
		// Peeking leaves the queue untouched, so the polling below can still take the intent.
		assertNull(shadowOf(splash).peekNextStartedActivity());

		Intent next = null;
		// Polls every 100 ms for up to 5 s, and getNextStartedActivity removes each intent it
		// returns.
		for (int waited = 0; next == null && waited < 5000; waited += 100) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertTrue(splash.isFinishing());
		assertEquals(FestivalCalendarViewActivity.class.getName(), next.getComponent().getClassName());

		// Back during the splash closes it and no calendar follows
		Activity left = Robolectric.buildActivity(StartupScreen.class).setup().get();
		left.onBackPressed();
		// Waits past the roughly three-second handover so that a late start would be seen.
		Thread.sleep(3500);
		assertTrue(left.isFinishing());
		assertNull(shadowOf(left).getNextStartedActivity());
	}
}
