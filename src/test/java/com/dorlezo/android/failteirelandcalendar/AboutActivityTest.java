/*
 * Checks that AboutActivity's second paragraph holds exactly one link to the site's address and
 * that clicking the icon starts a browser view of the same address.
 */
package com.dorlezo.android.failteirelandcalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
	@Test
	public void linksTheWebAddressAndTheIconOpensIt() {
		AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
		TextView paragraph = (TextView) activity.findViewById(R.id.aboutParagraph2);
		// Spans over the whole text; more or fewer than one URLSpan fails the count below.
		URLSpan[] links = ((Spanned) paragraph.getText()).getSpans(0, paragraph.length(), URLSpan.class);
		assertEquals(1, links.length);
		assertEquals("http://www.discoverireland.ie", links[0].getURL());

		activity.findViewById(R.id.discoverIcon).performClick();
		// Robolectric records started activities instead of launching them, so the intent can be
		// read back here.
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.discoverireland.ie", browser.getDataString());
	}
}
