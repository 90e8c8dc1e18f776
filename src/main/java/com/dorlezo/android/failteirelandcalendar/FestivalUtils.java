/*
 * Static helpers with no shared state: the current month's length, the first and last millisecond
 * of a month of 2013, extension stripping, and drawing a bitmap clipped to a rounded rectangle.
 * The month bounds are parsed in the default time zone.
 */
package com.dorlezo.android.failteirelandcalendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Date, file name and bitmap helpers shared by the calendar, the list and the image view.
 */
public class FestivalUtils {
	// The festival data covers 2013, the year FestivalList's day query uses too.
	private static final String YEAR = "2013";

	/**
	 * Uses the default time zone and locale; in February 2013 this is 28.
	 */
	public static int getCurrentMonthTotalDays() {
		return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Cuts the last extension, so "fest.jpg" gives "fest"; a name without a dot stays as it is.
	 */
	public static String removeExtension(String fileName) {
		int dot = fileName.lastIndexOf('.');
		return dot == -1 ? fileName : fileName.substring(0, dot);
	}

	/**
	 * The first millisecond of the month (1 to 12) of 2013, in epoch milliseconds.
	 */
	public static long getUnixTimeStart_Date(int month) throws ParseException {
		// The parse uses the default time zone, so month 1 gives 1 January 2013 at 00:00 local
		// time.
		return new SimpleDateFormat("d/M/yyyy").parse("1/" + month + "/" + YEAR).getTime();
	}

	/**
	 * The last millisecond of the month (1 to 12) of 2013: the next month's first, less one. The
	 * parse is lenient, so month 13 is January of the year after.
	 */
	public static long getUnixTimeEnd_Date(int month) throws ParseException {
		// For month 2 this is 1 March 2013 00:00 less one millisecond, the end of 28 February.
		return getUnixTimeStart_Date(month + 1) - 1;
	}

	/**
	 * A new w x h bitmap showing the input scaled to fill it, its corners rounded by pixels (in dp);
	 * each corner whose flag is true is left square.
	 */
	public static Bitmap getRoundedCornerBitmap(Context context, Bitmap input, int pixels, int w, int h,
			boolean squareTL, boolean squareTR, boolean squareBL, boolean squareBR) {
		Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		// dp to px: 8 at density 2.0 gives a 16 px radius.
		final float roundPx = pixels * context.getResources().getDisplayMetrics().density;
		final Rect rect = new Rect(0, 0, w, h);
		final Paint paint = new Paint();
		paint.setAntiAlias(true);

		// Paint the shape first: a rounded rectangle, with a square quarter over each square corner
		canvas.drawRoundRect(new RectF(rect), roundPx, roundPx, paint);
		// Each quarter is painted over the round corner it covers, hiding the curve there.
		if (squareTL) canvas.drawRect(0, 0, w / 2, h / 2, paint);
		if (squareTR) canvas.drawRect(w / 2, 0, w, h / 2, paint);
		if (squareBL) canvas.drawRect(0, h / 2, w / 2, h, paint);
		if (squareBR) canvas.drawRect(w / 2, h / 2, w, h, paint);

		// then the input, kept only where the shape was painted
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(input, null, rect, paint);
		return output;
	}
}
