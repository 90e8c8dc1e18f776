/*
 * Shows the current month's name above a grid of its days and, when a cell is tapped, starts
 * FestivalList for that day of that month. The date is read once in onCreate and kept in today,
 * which the click listener reuses for the month it sends.
 */
package com.dorlezo.android.failteirelandcalendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Calendar of the current month; tapping a day lists the festivals running on it.
 */
public class FestivalCalendarViewActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendarview);

		// Read once, so a tap after midnight at the month's end still sends the month the heading
		// shows.
		final Calendar today = Calendar.getInstance();
		TextView currentMonth = (TextView) findViewById(R.id.currentMonth);
		currentMonth.setText(DateFormat.format("MMMM yyyy", today));

		GridView calendarGrid = (GridView) findViewById(R.id.calendar);
		calendarGrid.setAdapter(new FestivalAdapter(this));
		calendarGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// FestivalList's day branch reads a 1-based day and a 0-based month
				Intent itemintent = new Intent(FestivalCalendarViewActivity.this, FestivalList.class);
				// Cell positions count from 0 with no weekday offset, so position 4 is day 5.
				itemintent.putExtra("dayvalue", position + 1);
				itemintent.putExtra("monthvalue", today.get(Calendar.MONTH));
				startActivity(itemintent);
			}
		});
	}
}
