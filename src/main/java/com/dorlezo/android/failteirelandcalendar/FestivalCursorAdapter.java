package com.dorlezo.android.failteirelandcalendar;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;

public class FestivalCursorAdapter extends SimpleCursorAdapter {

  private static final String TAG = "FestivalCursorAdapter";
  
  public FestivalCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
    super(context, layout, c, from, to);
  }

  /**
   * Overrides SimpleCursorAdapter's image binding: the cursor value is a file name, mapped to a
   * drawable resource prefixed "small".
   */
  public void setViewImage(ImageView v, String value) {
    //Set small images on list view
    String imageWithoutExtension = FestivalUtils.removeExtension(value);
    String uri = "drawable/small" + imageWithoutExtension;
    // getIdentifier returns 0 when no such resource exists; getDrawable(0) then throws
    // NotFoundException, which is logged and clears the recycled row's image.
    int imageIdentifier = v.getResources().getIdentifier(uri, null, v.getContext().getPackageName());
    try {
      Drawable d = v.getResources().getDrawable(imageIdentifier);
      if(d != null) {
      v.setImageDrawable(d);
      }
    } catch (Resources.NotFoundException e) {
      Log.e(TAG, e.toString());
      v.setImageDrawable(null);
    }
  }
}
