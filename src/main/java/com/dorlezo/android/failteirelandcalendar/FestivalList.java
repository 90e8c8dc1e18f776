/*
 * Lists festivals from a content provider, filtered by extras sent from the filter screen.
 * onCreate turns the category index, month position, optional day and region into an SQL where
 * clause. It then queries the intent's data URI with PROJECTION, sorted by start date, and binds
 * the rows through FestivalCursorAdapter. If only the header row remains, it shows a toast and
 * closes. Tapping a row either returns that row's URI to a picking caller or opens it with
 * ACTION_VIEW.
 */
package com.dorlezo.android.failteirelandcalendar;

import android.app.ListActivity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.text.ParseException;
import java.util.Date;

public class FestivalList extends ListActivity {
	private static final String TAG = "FestivalList";
	private Button aboutMenu;
	private String[] filterType;

	/**
	 * The trailing numbers mark column indexes: date_text is 3, location is 6, short_description
	 * is 9 and category is 11.
	 */
	public static final String[] PROJECTION = {  
		"_id",
		"image_filename",   
		"festival_name",
		"date_text", //3
		"start_date",
		"end_date",
		"location", //6
		"county",
		"region",
		"short_description", // 9
		"long_description",
		"category", // 11
		"phone",
		"email",
		"url",
		"image",
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        filterType = getResources().getStringArray(R.array.categories);

		Intent intent = getIntent();
		// Without data, the list falls back to the festival content URI, and onListItemClick later
		// appends row ids to this same URI.
		if (intent.getData() == null) {
			intent.setData(Festival.FestivalColumns.CONTENT_URI);
		}
		
		// In case we would like a keyboard shortcut
		setDefaultKeyMode(DEFAULT_KEYS_SHORTCUT);
		
		//Insert header in list
		ListView myList = getListView();
		LayoutInflater inflater = getLayoutInflater();
		View header = inflater.inflate(R.layout.header, myList, false);
		// The header is not selectable but still counts as one list item, which is why the
		// empty-result check below uses count <= 1.
		myList.addHeaderView(header, null, false);

		// Grab all of the bundled filter info
		Bundle extras = getIntent().getExtras();
		String where_clause = null;

		if (extras != null) {
			// A missing key reads as 0 from getInt, which selects the first category rather than
			// the -1 no-category value.
			int categoryValue = extras.getInt("categoryvalue");


			int monthValue = extras.getInt("monthvalue");
			// FestivalFilterActivity puts no dayvalue, so from that screen this is 0 and the
			// single-day branch below is skipped.
			int dayValue = extras.getInt("dayvalue");

			
			long monthValueStart = 0;
			long monthValueEnd = 0;
			// Month 0 means any month. Both bounds stay 0 then, and they also stay 0 if parsing
			// throws.
			if (monthValue != 0) {
				// Bundled values from the filter Activity 
				try {
					monthValueStart = FestivalUtils
					.getUnixTimeStart_Date(monthValue);
					monthValueEnd = FestivalUtils.getUnixTimeEnd_Date(monthValue);

				} catch (ParseException e1) {
					e1.printStackTrace();
				}
			}
			
			String countyValue = extras.getString("countyvalue");
			if (countyValue == null) {
				// "Any Region" is the marker the branches below compare against to mean no region
				// filter.
				countyValue = "Any Region";
			}
			// Escape quotes so the region can sit inside an SQL string literal
			countyValue = countyValue.replace("'", "''");
			
			// DEBUG
			Log.v(TAG, "final category = " + categoryValue);
			if(categoryValue != -1) Log.v(TAG, "final category string = " + filterType[categoryValue]);
			Log.v(TAG, "final countyvalue = " + countyValue);
			Log.v(TAG, "final monthvalue start = " + monthValueStart);
			Log.v(TAG, "final monthvalue end = " + monthValueEnd);
	 


			long dateOfInterest;
			// The branches are tested in order. A nonzero day overrides every other filter, and
			// each later branch checks which of region, category and month are unset. The Date
			// constructor here takes a zero-based month.
			if(dayValue!=0){
				Date d = new Date(113, monthValue, dayValue);
				dateOfInterest = d.getTime();
				// Matches festivals whose span covers that single day.
				where_clause = "end_date >= " +  dateOfInterest
					+ " AND start_date <= " + dateOfInterest;
			}
			else if (countyValue.equals("Any Region") && categoryValue == -1 && monthValue == 0) {
				Log.v(TAG, "ALL CASE - county and date");
				// Select * from festivals
				where_clause = null;
			}
			else if(countyValue.equals("Any Region") && monthValue == 0){
				Log.v(TAG, "ALL CASE - county and date");	
				Log.v(TAG, "select * from festivals where category = '" + filterType[categoryValue] + "'");
				where_clause = "category = '" + filterType[categoryValue] + "'";						
				
			}
			else if(monthValue == 0  && categoryValue == -1){

				Log.v(TAG, "ALL CASE - date, category");
				where_clause = 
					"region = '" + countyValue + "'";
			}
			else if(countyValue.equals("Any Region")){
				Log.v(TAG, "ALL CASE - county");
				// Matches festivals that either end inside the month's bounds or start inside
				// them.
				where_clause = 
					"(end_date <= " + monthValueEnd + " AND end_date >= " + monthValueStart + ")" + 
					" OR "+ 
					"(start_date >= " + monthValueStart + " AND start_date <= " + monthValueEnd + ")";
				// The category test is ANDed around the parenthesised date test, so the OR inside
				// cannot widen the category match.
				if(categoryValue != -1) where_clause = "category = '" + filterType[categoryValue] + "' AND (" + where_clause + ")";
			}
			else if(categoryValue == -1){
				Log.v(TAG, "ALL CASE - category");
				where_clause = 
					"region = '" + countyValue + "'" + 
					" AND " +
					"((end_date <= " + monthValueEnd + " AND end_date >= " + monthValueStart + ")" +
					" OR "+ 
					"(start_date >= " + monthValueStart + " AND start_date <= " + monthValueEnd + "))";				
			}			
			else if(monthValue == 0){
				Log.v(TAG, "ALL CASE - month");
				where_clause = 
					"category = '" + filterType[categoryValue] + "'" +
					" AND "+
					"region = '" + countyValue + "'";				
			}		
			else{
				Log.v(TAG, "Complete Case");
				where_clause = 
					"category = '" + filterType[categoryValue] + "'" +
					" AND "+
					"region = '" + countyValue + "'" + 
					" AND " +
					"((end_date <= " + monthValueEnd + " AND end_date >= " + monthValueStart + ")" +
					" OR "+ 
					"(start_date >= " + monthValueStart + " AND start_date <= " + monthValueEnd + "))";
			
			}

		}
		
		Log.d(TAG, "Clause: "+where_clause);
		
		// Query the festival database based on the filter info gathered above.
		Cursor cursor = managedQuery(getIntent().getData(), PROJECTION,
				where_clause, null, "start_date ASC");

		FestivalCursorAdapter adapter = new FestivalCursorAdapter(this,
				R.layout.festivalslist_item, cursor, new String[] {
						"festival_name",
						"date_text",
						"short_description",
						"image_filename" }, new int[] {
										R.id.festival_name, 
										R.id.festival_cat,
										R.id.festival_loc, 
										R.id.festival_img });

		setListAdapter(adapter);

		// The count includes the header, so a value of 1 means the query returned no rows.
		int count = myList.getCount();
		Log.d(TAG, "LIST COUNT: " + count);
		if (count <= 1) {
			Toast.makeText(this, "No results found for this selection.",
					Toast.LENGTH_LONG).show();
			finish();
		}

		aboutMenu = (Button) findViewById(R.id.aboutbutton);
		aboutMenu.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
				Intent itemintent = new Intent(FestivalList.this, AboutActivity.class);
				startActivity(itemintent);
			}
		});
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position,
			long id) {
		// The id is the clicked row's _id, which the cursor adapter supplies.
		Uri festivalUri = ContentUris.withAppendedId(getIntent().getData(), id);

		String action = getIntent().getAction();
		// Callers that asked to pick a festival get its URI back as the result instead of a detail
		// view.
		if (Intent.ACTION_PICK.equals(action)
				|| Intent.ACTION_GET_CONTENT.equals(action)) {
			setResult(RESULT_OK, new Intent().setData(festivalUri));
			finish();
		} else {
			startActivity(new Intent(Intent.ACTION_VIEW, festivalUri));
		}
	}
}
