/*
 * Shows a filter screen made of a four-cell category grid, a month spinner and a region spinner.
 * Pressing submit puts the chosen category index, region text and month position into extras and
 * starts FestivalList. The category choice is kept in selectedCategory. Grid taps set it, and only
 * the submit handler reads it. The grid cells come from the inner ImageAdapter, which labels each
 * cell from the categories string array held in filterType.
 */
package com.dorlezo.android.failteirelandcalendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

public class FestivalFilterActivity extends Activity {
	private Spinner monthSpinner;
	private Spinner countySpinner;
	/**
	 * Stays -1 until a grid cell is tapped, and FestivalList reads -1 as no category filter.
	 */
	private int selectedCategory = -1;

	private String[] filterType;
	private Button aboutMenu, submitButton;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filterview);
		
        // Must be loaded before the grid adapter is attached, because getView indexes filterType
        // by cell position.
        filterType = getResources().getStringArray(R.array.categories);

        // About button
		aboutMenu = (Button) findViewById(R.id.aboutbutton);
		aboutMenu.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
    			Intent itemintent = new Intent(FestivalFilterActivity.this, AboutActivity.class);
    			startActivity(itemintent);
			}
		});

		// Submit button
		submitButton = (Button) findViewById(R.id.searchSubmit);
		
		// MULTIPLY blends this ARGB colour into the button's background drawable, tinting it
		// rather than replacing it.
		submitButton.getBackground().setColorFilter(0xaab7a692,
		                                PorterDuff.Mode.MULTIPLY);
		submitButton.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View view) {
				// Both spinners are assigned further down in onCreate, but they are only read here
				// on click, after onCreate has finished.
				String selectedCounty = countySpinner.getSelectedItem()
						.toString();
				// The position is sent, not the text. Position 0 tells FestivalList to apply no
				// month filter.
				int selectedMonth = monthSpinner.getSelectedItemPosition();
				Log.d("selectedCat", "selcat- ["+selectedCategory+"]");

					// Filter the preliminary data by selection
					Intent myIntent = new Intent(view.getContext(),
							FestivalList.class);
					myIntent.putExtra("categoryvalue", selectedCategory);
					myIntent.putExtra("countyvalue", selectedCounty);
					myIntent.putExtra("monthvalue", selectedMonth);
					startActivityForResult(myIntent, 0);
			}
		});

		// Category listener & grid view
		GridView gridview = (GridView) findViewById(R.id.gridview);
		gridview.setAdapter(new ImageAdapter(this));

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

				selectedCategory = position;
				// First resets every visible cell to its normal icon, indexing imgRes by child
				// index i. Then the tapped cell alone gets its selected icon. The grid holds four
				// cells, so i stays within the four-entry array.
				for (int i = 0; i < parent.getChildCount(); i++) {
					View ov = parent.getChildAt(i);
					ImageView iv = (ImageView) ov.findViewById(R.id.filter_icon_image);	
					int imgRes[] = {R.drawable.cat_1,R.drawable.cat_2,R.drawable.cat_3,R.drawable.cat_4};		
					iv.setImageResource(imgRes[i]);
				}

				ImageView iv = (ImageView) v.findViewById(R.id.filter_icon_image);
				int imgResSelected[] = {R.drawable.cat_1_selected,R.drawable.cat_2_selected,R.drawable.cat_3_selected,R.drawable.cat_4_selected};						
				iv.setImageResource(imgResSelected[position]);	
				
			}
		});

		// Date spinner
		monthSpinner = (Spinner) findViewById(R.id.spinnerDate);
		ArrayAdapter<CharSequence> monthAdapter = ArrayAdapter
				.createFromResource(this, R.array.months,
						android.R.layout.simple_spinner_item);
		monthAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		monthSpinner.setAdapter(monthAdapter);

		// Region Spinner
		countySpinner = (Spinner) findViewById(R.id.spinnerRegion);
		ArrayAdapter<CharSequence> countyAdapter = ArrayAdapter
				.createFromResource(this, R.array.regions,
						android.R.layout.simple_spinner_item);
		countyAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		countySpinner.setAdapter(countyAdapter);

	}

	public class ImageAdapter extends BaseAdapter {
		public static final int ACTIVITY_CREATE = 10;
		Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		/**
		 * Fixed at four to match the four icon resources, so filterType must hold at least four
		 * labels.
		 */
		public int getCount() {
			return 4; // Feature only for 4
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		// Inflate a category cell with its label and icon
		public View getView(int position, View convertView, ViewGroup parent) {

			View v;

			// The label and icon are set only when a cell is freshly inflated, and a recycled
			// convertView is returned unchanged.
			if (convertView == null) {
				
				LayoutInflater li = getLayoutInflater();
				v = li.inflate(R.layout.filterelement, null);

				TextView tv = (TextView) v.findViewById(R.id.filter_icon_text);
				tv.setText(filterType[position]);
				tv.setTextColor(Color.BLACK);

				ImageView iv = (ImageView) v.findViewById(R.id.filter_icon_image);
				int imgRes[] = {R.drawable.cat_1,R.drawable.cat_2,R.drawable.cat_3,R.drawable.cat_4};						
				iv.setImageResource(imgRes[position]);	
			
				
			} else {
				v = convertView;

			}
			return v;


		}

	}

}
