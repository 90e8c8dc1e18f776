/*
 * Splash screen shown for about three seconds, then it closes itself and opens
 * FestivalCalendarViewActivity. A background thread does the waiting, so the UI thread stays free
 * to draw the layout. An interrupt ends the wait early, but control still reaches the finally
 * block that launches the next screen.
 */
package com.dorlezo.android.failteirelandcalendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class StartupScreen extends Activity {
	  /** Called when the activity is first created. */
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.startupscreen);

	        // thread for displaying the SplashScreen
	        Thread splashThread = new Thread() {
	            @Override
	            public void run() {
	                try {
	                    int waited = 0;
	                    // Thirty sleeps of 100 ms add up to 3000 ms.
	                    while ((waited < 3000)) {
	                        sleep(100);
	                        waited += 100;
	                    }
	                } 
	                catch (InterruptedException e) {
	                    // do nothing
	                } 
	                finally {
	                    
	                    // Trigger the festival view activity, unless back has already closed the splash
	                    if (!isFinishing()) {
	                        // Finishing removes the splash from the back stack, so pressing back
	                        // from the calendar does not return to it.
	                        finish();
	                        Intent i = new Intent(StartupScreen.this,
	                        	FestivalCalendarViewActivity.class);
	                        startActivity(i);
	                    }
	                }
	            }
	        };
	        splashThread.start();

	    }
	  
  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }
}
