/*
 * Defines the names shared with a festival content provider: the authority, the collection URI,
 * the MIME types for a list or a single row, the default sort and the column names. Both classes
 * have private constructors, so only their constants are used. FestivalColumns also inherits _ID
 * from BaseColumns.
 */
package com.dorlezo.android.failteirelandcalendar;

import android.net.Uri;
import android.provider.BaseColumns;

public final class Festival {
	public static final String AUTHORITY = "com.dorlezo.failteirelandcalendar.provider.Festival";
	
	private Festival() {
		
	}
	
	public static final class FestivalColumns implements BaseColumns {
		
		
		private  FestivalColumns() {
			
		}
		
		/**
		 * Built from AUTHORITY, so changing the authority also changes this URI.
		 */
		public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/festivals");
		
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.dorlezo.festival";
		
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.dorlezo.festival";
		
		/**
		 * Uses the same text as START_DATE, so renaming that column means changing this string
		 * too.
		 */
		public static final String DEFAULT_SORT_ORDER = "start_date ASC";
		
		public static final String IMAGE = "image";
		public static final String IMAGE_NAME = "image_filename";
		public static final String NAME = "festival_name";
		public static final String DATE_TEXT = "date_text";
		public static final String START_DATE = "start_date";
		public static final String END_DATE = "end_date";
		public static final String LOCATION = "location";
		public static final String COUNTY = "county";
		public static final String REGION = "region";
		public static final String SHORT_DESCRIPTION = "short_description";
		public static final String LONG_DESCRIPTION = "long_description";
		public static final String CATEGORY = "category";
		public static final String PHONE = "phone";
		public static final String EMAIL = "email";
		public static final String URL = "url";
		public static final String CREATED_DATE = "created";
		public static final String MODIFIED_DATE = "modified";
		
	}
}
