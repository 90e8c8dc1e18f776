/*
 * Opens FestivalEventViewActivity on numbered sample rows and checks its texts and image, its
 * website and phone rows, and its calendar, Facebook and Twitter actions. Each action that asks
 * first is confirmed through answerYes. The started intent, saved preferences, log or toast is
 * then read back from Robolectric.
 */
package com.dorlezo.android.failteirelandcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorlezo.android.failteirelandcalendar.Festival.FestivalColumns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FestivalEventViewActivityTest {
	// Sample rows: 1 has a website without a scheme and a number, 2 the no-number marker "-0",
	// 3 no website, 4 an empty phone, 7 a name over 40 characters.
	private static FestivalEventViewActivity open(long id) {
		// The screen takes its row from the intent's data: the festival list URI with the row id
		// appended.
		Intent view = new Intent(Intent.ACTION_VIEW, ContentUris.withAppendedId(FestivalColumns.CONTENT_URI, id));
		return Robolectric.buildActivity(FestivalEventViewActivity.class, view).setup().get();
	}

	private static String text(FestivalEventViewActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Checks the latest dialog's message, presses its positive button and runs the main looper
	 * until idle, so work the button posts is done before the test goes on.
	 */
	private static void answerYes(String question) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(question, shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsTheFestivalAndDrawsItsImageWithRoundedCorners() {
		FestivalEventViewActivity activity = open(1);
		assertEquals("Music, Dance and Theatre", text(activity, R.id.event_cat));
		assertEquals("Winter Trad Music Weekend", text(activity, R.id.event_name));
		assertEquals("11 - 20 January 2013", text(activity, R.id.event_date_text));
		assertEquals("Temple Bar", text(activity, R.id.event_loc));
		assertTrue(text(activity, R.id.event_long_desc).startsWith("Ten days of traditional music"));

		FestivalImageView image = (FestivalImageView) activity.findViewById(R.id.event_image);
		assertEquals(R.drawable.bluejeansfestival, shadowOf(image.getDrawable()).getCreatedFromResId());
		// setup() has laid the view out, so it has a size; drawing it into a bitmap runs its
		// rounded-corner painting, and an exception there fails the test.
		assertTrue(image.getWidth() > 0 && image.getHeight() > 0);
		image.draw(new Canvas(Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void theWebsiteRowOpensTheSiteOrHidesWithoutOne() {
		FestivalEventViewActivity activity = open(1);
		activity.findViewById(R.id.data_rel).performClick();
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.example.com/wintertrad", browser.getDataString());

		activity = open(3);
		assertEquals(View.GONE, activity.findViewById(R.id.event_url).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.event_url_drawable).getVisibility());
		activity.findViewById(R.id.data_rel).performClick();
		// Null: with no website the tap starts nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void thePhoneRowCallsAfterAskingUnlessThereIsNoNumber() {
		FestivalEventViewActivity activity = open(2);
		assertEquals("No contact number.", text(activity, R.id.event_phone));
		activity.findViewById(R.id.data_rel2).performClick();
		// The "-0" marker shows a notice, and a tap on the row opens no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		activity = open(4);
		// An empty phone hides both the number and its icon.
		assertEquals(View.GONE, activity.findViewById(R.id.event_phone).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.phone_icon_drawable).getVisibility());

		activity = open(1);
		activity.findViewById(R.id.data_rel2).performClick();
		answerYes("Call this number?");
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The number goes into the tel: URI as stored, spaces included.
		assertEquals("tel:01 555 0101", call.getDataString());
	}

	@Test
	public void addToCalendarSendsTheFestivalsDatesNameAndPlace() {
		FestivalEventViewActivity activity = open(1);
		activity.findViewById(R.id.calEventAdd).performClick();
		Intent event = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_EDIT, event.getAction());
		assertEquals("vnd.android.cursor.item/event", event.getType());
		assertEquals(1357862400000L, event.getLongExtra("beginTime", 0));
		// End minus begin is ten days less one millisecond, the 11 - 20 January span shown on
		// screen.
		assertEquals(1358726399999L, event.getLongExtra("endTime", 0));
		assertEquals("Winter Trad Music Weekend", event.getStringExtra("title"));
		assertEquals("Temple Bar", event.getStringExtra("eventLocation"));
	}

	@Test
	public void shareOnFacebookSignsInOnceSavesTheSessionAndPosts() {
		FestivalEventViewActivity activity = open(1);
		activity.findViewById(R.id.calEventFB).performClick();
		answerYes("Share this event on your Facebook wall?");

		// The first share signs in and saves a token whose expiry is later than now; the post
		// itself is read from the Facebook log tag.
		SharedPreferences saved = activity.getSharedPreferences("facebook-credentials", Context.MODE_PRIVATE);
		String token = saved.getString("access_token", null);
		assertTrue(token != null && saved.getLong("expires_in", 0) > System.currentTimeMillis());
		String post = ShadowLog.getLogsForTag("Facebook").get(0).msg;
		assertTrue(post.startsWith("stream.publish attachment="));
		assertTrue(post.contains("Winter Trad Music Weekend"));
		// The URL appears with each slash escaped as \/ inside the attachment text.
		assertTrue(post.contains("http:\\/\\/www.example.com\\/wintertrad"));
		assertEquals("Successfully shared on Facebook!", ShadowToast.getTextOfLatestToast());

		// The saved session is still valid, so the second share posts without signing in again
		activity.findViewById(R.id.calEventFB).performClick();
		answerYes("Share this event on your Facebook wall?");
		assertEquals(token, saved.getString("access_token", null));
		assertEquals(2, ShadowLog.getLogsForTag("Facebook").size());
	}

	@Test
	public void twitterOffersAStatusWithTheNameCutTo40Characters() {
		// Row 7's name is long enough to be cut.
		FestivalEventViewActivity activity = open(7);
		activity.findViewById(R.id.calEventTwitter).performClick();
		answerYes("Share this event as your Twitter status?");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real intent in EXTRA_INTENT; its data is the twitter.com URI
		// carrying the status.
		Uri tweet = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
		assertEquals("twitter.com", tweet.getHost());
		assertTrue(tweet.getQueryParameter("status")
				.startsWith("I've found my perfect festival: Summer Street Theatre and Dance Carniv... "));
	}
}
