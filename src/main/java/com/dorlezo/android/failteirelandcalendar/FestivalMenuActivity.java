/*
 * Menu screen with three buttons, each starting one activity: the calendar view, the filter
 * screen, or the festival list. The only state involved is the intent each button builds.
 */
package com.dorlezo.android.failteirelandcalendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class FestivalMenuActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.menuactivity);

		Button buttoncalendaractivity = (Button) findViewById(R.id.buttoncalendar);
		buttoncalendaractivity.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent itemintent = new Intent(FestivalMenuActivity.this,
						FestivalCalendarViewActivity.class);
				startActivity(itemintent);
			}
		});

		Button buttonfilteractivity = (Button) findViewById(R.id.buttonfilter);
		buttonfilteractivity.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent itemintent = new Intent(FestivalMenuActivity.this,
						FestivalFilterActivity.class);
				startActivity(itemintent);
			}
		});

		// Started with no extras or data, FestivalList uses the default content URI with no where
		// clause, so every festival is listed.
		Button buttonlistactivity = (Button) findViewById(R.id.buttonlist);
		buttonlistactivity.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent itemintent = new Intent(FestivalMenuActivity.this,
						FestivalList.class);
				startActivity(itemintent);
			}
		});
	}
}
