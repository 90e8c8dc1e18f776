/*
 * Builds the splash screen, polls for the activity it starts, then builds that activity with the
 * same intent and checks it is the calendar screen. print walks each screen's view tree depth
 * first and writes its visible, non-empty texts to standard output.
 */
package com.dorlezo.android.failteirelandcalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host would: launches the splash, waits for it to hand over, then starts the
 * activity it asked for, printing each screen. Run alone with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		Activity splash = Robolectric.buildActivity(StartupScreen.class).setup().get();
		print(splash);

		Intent next = null;
		// Polls every 100 ms for up to 10 seconds; if nothing starts, next stays null and the
		// class lookup below throws.
		for (int waited = 0; next == null && waited < 10000; waited += 100) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		// The class comes from the intent's component name, so whatever the splash asked for is
		// built.
		Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity calendar = Robolectric.buildActivity(screen, next).setup().get();
		// Runs the main looper's pending work so the printed texts are the settled ones.
		shadowOf(Looper.getMainLooper()).idle();
		print(calendar);
		assertEquals(FestivalCalendarViewActivity.class, calendar.getClass());
	}

	private static void print(Activity activity) {
		StringBuilder text = new StringBuilder();
		collectText(activity.getWindow().getDecorView(), text);
		System.out.println("== " + activity.getClass().getSimpleName() + "\n" + text);
	}

	private static void collectText(View view, StringBuilder text) {
		// A view that is not visible is skipped along with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			text.append(((TextView) view).getText()).append(' ');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectText(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}
}
