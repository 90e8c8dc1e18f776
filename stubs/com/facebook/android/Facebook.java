/*
 * Stand-in for the Facebook service, which is not rebuilt here: it signs in at once and posts to no
 * network, logging each dialog's action and parameters under the tag "Facebook".
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

public class Facebook {
	public static final int FORCE_DIALOG_AUTH = -1;

	private static final String TAG = "Facebook";
	private static final long SESSION_LENGTH = 60 * 60 * 1000;
	private static int sPostCount = 0;

	private final String mAppId;
	private String mAccessToken = null;
	private long mAccessExpires = 0;

	public Facebook(String appId) {
		mAppId = appId;
	}

	public String getAccessToken() {
		return mAccessToken;
	}

	public void setAccessToken(String token) {
		mAccessToken = token;
	}

	public long getAccessExpires() {
		return mAccessExpires;
	}

	public void setAccessExpires(long time) {
		mAccessExpires = time;
	}

	/**
	 * A session is valid while it has a token whose expiry has not passed.
	 */
	public boolean isSessionValid() {
		// An expiry of 0 gives an invalid session here, unlike the SDK, which treats 0 as never
		// expiring.
		return mAccessToken != null && System.currentTimeMillis() < mAccessExpires;
	}

	/**
	 * Signs in at once: a new token for this app that expires in an hour.
	 */
	public void authorize(Activity activity, String[] permissions, int activityCode,
			DialogListener listener) {
		// Permissions and activityCode are ignored here, unlike the SDK.
		mAccessToken = mAppId + "-" + UUID.randomUUID();
		mAccessExpires = System.currentTimeMillis() + SESSION_LENGTH;
		Bundle values = new Bundle();
		values.putString("access_token", mAccessToken);
		values.putString("expires_in", String.valueOf(SESSION_LENGTH / 1000));
		listener.onComplete(values);
	}

	/**
	 * Logs the action and its parameters in place of posting, and answers with a numbered post_id.
	 */
	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		for (String key : parameters.keySet()) {
			Log.i(TAG, action + " " + key + "=" + parameters.get(key));
		}
		Bundle values = new Bundle();
		values.putString("post_id", String.valueOf(++sPostCount));
		listener.onComplete(values);
	}

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}
}
