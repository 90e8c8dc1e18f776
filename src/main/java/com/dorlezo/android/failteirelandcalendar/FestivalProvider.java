/*
 * Builds an SQLite database from a bundled SQL script on first use and answers queries for the
 * whole festival list or one row by id, turning the URI into a WHERE clause on the festivals
 * table. The UriMatcher routes every call, and unknown URIs throw. Insert, update and delete
 * always throw, so rows only ever come from the script.
 */
package com.dorlezo.android.failteirelandcalendar;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.dorlezo.android.failteirelandcalendar.Festival.FestivalColumns;

import java.io.IOException;
import java.util.Scanner;

/**
 * Serves the festivals table, read only, at Festival.FestivalColumns.CONTENT_URI and its rows by _id.
 */
public class FestivalProvider extends ContentProvider {
	private static final String TABLE = "festivals";
	private static final int FESTIVALS = 1;
	private static final int FESTIVAL_ID = 2;

	private static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		sUriMatcher.addURI(Festival.AUTHORITY, "festivals", FESTIVALS);
		// The # wildcard matches only a numeric segment, so festivals/3 gives FESTIVAL_ID and
		// festivals/abc gives NO_MATCH.
		sUriMatcher.addURI(Festival.AUTHORITY, "festivals/#", FESTIVAL_ID);
	}

	private DatabaseHelper mOpenHelper;

	/**
	 * Makes the database from the festivals.sql asset, one statement per ";" at a line's end.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {
		private final Context mContext;

		DatabaseHelper(Context context) {
			super(context, "festivals.db", null, 1);
			mContext = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
				// The delimiter is a semicolon, optional whitespace, then a newline, so a
				// semicolon in the middle of a line stays inside its statement; each piece runs as
				// one execSQL call, in file order.
				Scanner statements = new Scanner(mContext.getAssets().open("festivals.sql"), "UTF-8")
						.useDelimiter(";\\s*\n");
				while (statements.hasNext()) {
					db.execSQL(statements.next());
				}
				statements.close();
			} catch (IOException e) {
				// onCreate cannot throw the checked IOException, so the read failure is rethrown
				// unchecked with its cause.
				throw new IllegalStateException("festivals.sql cannot be read", e);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Only version 1 exists.
		}
	}

	@Override
	public boolean onCreate() {
		// Only builds the helper; SQLiteOpenHelper opens or creates the file at the first
		// getReadableDatabase call in query.
		mOpenHelper = new DatabaseHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		switch (sUriMatcher.match(uri)) {
		case FESTIVALS:
			break;
		case FESTIVAL_ID:
			// The id test is ANDed with any caller selection, and the id is bound after the
			// caller's own arguments; a row that fails the caller's clause gives an empty cursor.
			selection = DatabaseUtils.concatenateWhere(selection, FestivalColumns._ID + " = ?");
			selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs,
					new String[] { uri.getLastPathSegment() });
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		if (sortOrder == null) {
			sortOrder = FestivalColumns.DEFAULT_SORT_ORDER;
		}
		return mOpenHelper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs,
				null, null, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		switch (sUriMatcher.match(uri)) {
		case FESTIVALS:
			return FestivalColumns.CONTENT_TYPE;
		case FESTIVAL_ID:
			return FestivalColumns.CONTENT_ITEM_TYPE;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	// The app never writes festivals.

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("Festivals are read only");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("Festivals are read only");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("Festivals are read only");
	}
}
