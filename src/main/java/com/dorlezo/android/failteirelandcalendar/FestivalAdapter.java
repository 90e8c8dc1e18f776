package com.dorlezo.android.failteirelandcalendar;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Grid adapter showing the day numbers 1..N of the current month, one fixed-size cell each.
 */
public class FestivalAdapter extends BaseAdapter {
	private static final String TAG = "FestivalAdapter";
	private Context context;
	// call utility class to find the total number of days in the current month
	private int maxdate = FestivalUtils.getCurrentMonthTotalDays();
	// create an array list which will contain all the dates in the current month hence  maxdates in an ArrayList
	ArrayList<Integer> dates = makeDates();
	
	public FestivalAdapter(Context c) { 
		context = c;
	}
	
	/**
	 * Runs from the field initializer of dates, which relies on maxdate being declared above it;
	 * swapping the two would leave maxdate at 0 and the list empty. For a 30-day month it returns
	 * [1..30], so pos ranges 0..29.
	 */
	private ArrayList<Integer> makeDates() {
		ArrayList<Integer> dateArray = new ArrayList<Integer>();
		for (int i=1;i<=maxdate;i++) {
			dateArray.add(i);
		}
		Log.v(TAG,"totalDates arraylist=" + dateArray.size());
		return dateArray; 
	} 

	/**
	 * Count is read from dates, so getView's pos stays below dates.size() even after the date
	 * rolls into a longer month.
	 */
	public int getCount() {
		Log.v(TAG,"current month total days=" + FestivalUtils.getCurrentMonthTotalDays());
		return dates.size();
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		TextView tv;
		Integer[] datearray;
		if (convertView == null) {
		    tv = new TextView(context);
		    // Only new views get the 85x85 pixel params; recycled views keep theirs.
		    tv.setLayoutParams(new AbsListView.LayoutParams(85, 85));
		} else { 
		    tv = (TextView) convertView;
		}
		
		// Reset on every bind because convertView may carry state from another position.
		tv.setBackgroundResource(android.R.color.white);
		
		datearray = new Integer[dates.size()];
		dates.toArray(datearray);
		Log.v(TAG, "date array=" + datearray.length);
		tv.setText(Integer.toString(datearray[pos]));
		tv.setPadding(8, 8, 8, 8);
		
		return tv;
	}
}
