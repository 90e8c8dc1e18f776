/*
 * Shows the about screen from the aboutview layout, turns web addresses in the second paragraph
 * into tappable links, and makes the icon open a fixed website in the browser. If no installed app
 * can handle the view intent, a long toast reports the error instead of the activity crashing.
 */
package com.dorlezo.android.failteirelandcalendar;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class AboutActivity extends Activity {
    private ImageView discoverImage;
    private TextView discoverLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutview);
        
        discoverImage = (ImageView) findViewById(R.id.discoverIcon);

        discoverLink = (TextView)findViewById(R.id.aboutParagraph2);
        // Linkify scans the text the layout already set, so it has to run after setContentView.
        Linkify.addLinks(discoverLink, Linkify.WEB_URLS);
        
        discoverImage.setOnClickListener( new View.OnClickListener() {
	        public void onClick(View v) {
		        try {
		        	String url = "http://www.discoverireland.ie";
		        	// ACTION_VIEW with an http URI lets the system choose any app that can open
		        	// it.
		        	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		        	startActivity(browserIntent);
			    } catch (ActivityNotFoundException e) {
			    	Toast.makeText(AboutActivity.this, "Error Launching Browser.", Toast.LENGTH_LONG).show();
			    }
	        }
        });
    }
    
}
