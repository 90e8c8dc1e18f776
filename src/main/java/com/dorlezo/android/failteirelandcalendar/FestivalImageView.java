/*
 * Draws the view's bitmap as a 100x100 image, either centre-cropped from the source or scaled down
 * to that size. It then rounds the corners through FestivalUtils.getRoundedCornerBitmap with
 * radius 10 and the view's width and height. The result is painted at the top-left of the canvas.
 * When mCrop is false, a mutable ARGB_8888 copy of the full bitmap is rounded instead.
 */
package com.dorlezo.android.failteirelandcalendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FestivalImageView extends ImageView {

	/**
	 * Public flag read on every draw, and setting it to false skips the crop and scale step.
	 */
	public Boolean mCrop = true;

  
    public FestivalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("DrawAllocation")
	@Override
    protected void onDraw(Canvas canvas) {
    	Drawable drawable     = getDrawable();   
    	int        w          = getWidth();
        int        h          = getHeight();
        // The drawable must be a BitmapDrawable, otherwise this cast throws.
        Bitmap     b          = ((BitmapDrawable) drawable).getBitmap();
        Bitmap     bitmap;


    	// Get bitmap of imageview 
        if(mCrop){
	    	// These offsets centre the crop window. For example, a 300x200 bitmap in a 100x100
	    	// view gives x=100 and y=50.
	    	int x = (b.getWidth() - w)/2;
	        int y = (b.getHeight() - h)/2;
	
	        // A bitmap no wider than the view, or shorter than it, is scaled to 100x100 instead of
	        // cropped.
	        if(x<=0 || y<0) {
	            bitmap = Bitmap.createScaledBitmap(b, 100, 100, true);
	        }
	        else{
	            // The crop window is always 100x100 from the offset, whatever the view's own size
	            // is.
	            bitmap = Bitmap.createBitmap(b, x, y, 100, 100);
	        }
        }
        else{
        	bitmap = b.copy(Bitmap.Config.ARGB_8888, true);
        }
        
        // Create a rounded corner bitmap
        Bitmap roundBitmap = FestivalUtils.getRoundedCornerBitmap(getContext(), bitmap, 10, w, h, true, false, false, false);
        canvas.drawBitmap(roundBitmap, 0, 0, null);
        
    }
}
