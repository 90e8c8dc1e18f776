package com.dorlezo.android.failteirelandcalendar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.dorlezo.android.failteirelandcalendar.Festival.FestivalColumns;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one festival row given by the intent's data URI, with actions to open its website, call
 * it, add it to the calendar, or share it on Facebook or Twitter.
 */
public class FestivalEventViewActivity extends Activity { 
    
	private static final String TAG = "FestivalEventViewActivity";
	
	private Uri mUri; // this is the event uri
    private Cursor mCursor; // contains the DB for this event
    private TextView mEventName;
    private TextView mEventLoc;
    private TextView mEventDateText;
	private TextView mEventDesc;
    private TextView mEventUrl;
    private TextView mEventPhone;
    private Button mEventAdd; 
    private Button mFacebookButton; 
    private Button mTwitterButton;
    private Button mAboutButton;
    private FestivalImageView mEventImage;
    private TextView mEventCat;
    private RelativeLayout mUrlLayout;
    private RelativeLayout mPhoneLayout;
    
    private int urlVal;
	private int phoneVal;
	
    private static final int STATE_EDIT = 0;
    private static final int STATE_INSERT = 1;
    
    private int mState;
    private String mInitialSubject = "";
	private String mOriginalContent;
	private String event_url;
	private String event_phone;
	private String event_name;
	private String messageToPost;
	private String appLink = "http://www.discoverireland.ie/whats-on/";
	
	// Facebook credentials to sync with facebook account
	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
    private static final String [] PERMISSIONS = new String[] {"publish_stream"};
    private static final String TOKEN = "access_token";
    private static final String EXPIRES = "expires_in";
    private static final String KEY = "facebook-credentials";
    private Facebook mFacebook;
    
    private static final String ORIGINAL_CONTENT = "origContent";
    
    /**
     * The index of the _id column.
     */
    private static final int COLUMN_INDEX__ID = 0;
    
    /**
     * The index of the IMAGE_NAME column.
     */
    private static final int COLUMN_INDEX_IMAGE_NAME = 1;
    
    /**
     * The index of the NAME column.
     */
    private static final int COLUMN_INDEX_NAME = 2;
    
    /**
     * The index of the DATE_TEXT column.
     */
    private static final int COLUMN_INDEX_DATE_TEXT = 3;
    
    /**
     * The index of the START_DATE column.
     */
    private static final int COLUMN_INDEX_START_DATE = 4;
    
    /**
     * The index of the END_DATE column.
     */
    private static final int COLUMN_INDEX_END_DATE = 5;
    
    /**
     * The index of the LOCATION column.
     */
    private static final int COLUMN_INDEX_LOCATION = 6;
    
    /**
     * The index of the COUNTY column.
     */
    private static final int COLUMN_INDEX_COUNTY = 7;
    
    /**
     * The index of the REGION column.
     */
    private static final int COLUMN_INDEX_REGION = 8;
    
    /**
     * The index of the SHORT_DESCRIPTION column.
     */
    private static final int COLUMN_INDEX_SHORT_DESCRIPTION = 9;
    
    /**
     * The index of the LONG_DESCRIPTION column.
     */
    private static final int COLUMN_INDEX_LONG_DESCRIPTION = 10;
    
    /**
     * The index of the CATEGORY column.
     */
    private static final int COLUMN_INDEX_CATEGORY = 11;
    
    /**
     * The index of the PHONE column.
     */
    private static final int COLUMN_INDEX_PHONE = 12;
    
    /**
     * The index of the EMAIL column.
     */
    private static final int COLUMN_INDEX_EMAIL = 13;
    
    /**
     * The index of the URL column.
     */
    private static final int COLUMN_INDEX_URL = 14;
	
    /**
     * The index of the IMAGE column.
     */
    private static final int COLUMN_INDEX_IMAGE = 15;
    
    // Array contains values for all the database columns
    private static final String[] PROJECTION = new String[] {
        FestivalColumns._ID, // 0
        FestivalColumns.IMAGE_NAME, // 1
        FestivalColumns.NAME, // 2
        FestivalColumns.DATE_TEXT, // 3
        FestivalColumns.START_DATE, // 4
        FestivalColumns.END_DATE, // 5
        FestivalColumns.LOCATION, // 6
        FestivalColumns.COUNTY, // 7
        FestivalColumns.REGION, // 8
        FestivalColumns.SHORT_DESCRIPTION, // 9
        FestivalColumns.LONG_DESCRIPTION, // 10
        FestivalColumns.CATEGORY, // 11
        FestivalColumns.PHONE, // 12
        FestivalColumns.EMAIL, // 13
        FestivalColumns.URL, // 14
        FestivalColumns.IMAGE, // 15
    };
    
	// save Facebook credentials to sync with facebook account
	public boolean saveCredentials(Facebook facebook){
		// Stored in private "facebook-credentials" preferences; commit writes synchronously and
		// returns whether it succeeded.
		SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(KEY, Context.MODE_PRIVATE).edit();
		editor.putString(TOKEN, facebook.getAccessToken());
		editor.putLong(EXPIRES, facebook.getAccessExpires());
		return editor.commit();
	}

	// restore Facebook credentials to sync with facebook account
	public boolean restoreCredentials(Facebook facebook) {
		SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(KEY, Context.MODE_PRIVATE);
		// With nothing saved the token is null and expiry 0, so isSessionValid reports false and
		// share() goes through login.
		facebook.setAccessToken(sharedPreferences.getString(TOKEN, null));
		facebook.setAccessExpires(sharedPreferences.getLong(EXPIRES, 0));
		return facebook.isSessionValid();
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        final Intent intent = getIntent();

        // Only the first row of the query on this URI is read in onResume.
        mUri = intent.getData(); // store reference for this event

        // Run a managed query on the new uri to the event data and return a new cursor
        mCursor = managedQuery(mUri, PROJECTION, null, null, null);
        
        // managedQuery above ties the cursor to this activity's lifecycle. The layout must be set
        // before any findViewById below, which would otherwise return null.
        setContentView(R.layout.eventview); // loads layout for Single Event View
        
        // Store refs to variables for the layout on this view
        mAboutButton = (Button) findViewById(R.id.aboutbutton);
        
        mAboutButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	Intent itemintent = new Intent(FestivalEventViewActivity.this, AboutActivity.class);
        		startActivity(itemintent);
            }
        });

        mEventCat = (TextView) findViewById(R.id.event_cat);
        mEventName = (TextView) findViewById(R.id.event_name);
        mEventImage = (FestivalImageView) findViewById(R.id.event_image);
        mEventImage.mCrop = false; // display full (not cropped) image
        mEventLoc = (TextView) findViewById(R.id.event_loc);
        mEventDateText = (TextView) findViewById(R.id.event_date_text);
    	mEventDesc = (TextView) findViewById(R.id.event_long_desc);
        mEventUrl = (TextView) findViewById(R.id.event_url);
        mEventPhone = (TextView) findViewById(R.id.event_phone);
        mEventAdd = (Button) findViewById(R.id.calEventAdd);
        mFacebookButton = (Button) findViewById(R.id.calEventFB);
        mTwitterButton = (Button) findViewById(R.id.calEventTwitter);
        mUrlLayout = (RelativeLayout) findViewById(R.id.data_rel);
        mPhoneLayout = (RelativeLayout) findViewById(R.id.data_rel2);
        
        // stuff for recreating activity when screen orientation changes
        if (savedInstanceState != null) {
            // The restored value is kept; onResume only fills mOriginalContent while it is still
            // null.
            mOriginalContent = savedInstanceState.getString(ORIGINAL_CONTENT);
        }
    }
    
    @Override
    protected void onResume(){
    	super.onResume();
    	if (mCursor != null) {
            // Refreshes the data each time the screen returns. The getString calls below read the
            // first row using indices that must match PROJECTION's order.
            mCursor.requery();
            mCursor.moveToFirst();
            
            // Firstly, get the category data from the selected event in DB
            String event_cat = mCursor.getString(COLUMN_INDEX_CATEGORY);
            mEventCat.setTextKeepState(event_cat);
            
            // Secondly, get the name data from the selected event in DB
            event_name = mCursor.getString(COLUMN_INDEX_NAME);
            mEventName.setTextKeepState(event_name);
            
            // Thirdly, get the image filename data from the selected event in DB
            String event_image_name = mCursor.getString(COLUMN_INDEX_IMAGE_NAME);
            // Strip of the extension .jpg or .gif, will refer to .png in drawable dir
            String event_image_name_no_ext = event_image_name.split("\\.")[0];

            // Finally, use the image filename and some resources functions to get link to the associated image
            Resources res = getResources();
            // Looks up a drawable by the file's base name, e.g. "fest.jpg" becomes "fest"; split
            // keeps only the text before the first dot, so "a.b.jpg" becomes "a". A missing
            // resource gives id 0, and the catch leaves the previous image in place.
            int resID = res.getIdentifier(event_image_name_no_ext , "drawable", getPackageName());
            Drawable drawable = null;
            try {
    			drawable = res.getDrawable(resID);
    		    mEventImage.setImageDrawable(drawable); // Link image resouces to the view
    		} catch (Resources.NotFoundException e) {
    			e.printStackTrace();
    		}

            // Get the remaining data from the selected event in DB
            
            String event_date_text = mCursor.getString(COLUMN_INDEX_DATE_TEXT);
            mEventDateText.setTextKeepState(event_date_text);
            
            String event_loc = mCursor.getString(COLUMN_INDEX_LOCATION);
            mEventLoc.setTextKeepState(event_loc);
            
            String event_desc = mCursor.getString(COLUMN_INDEX_LONG_DESCRIPTION);
            mEventDesc.setTextKeepState(event_desc);
            
            // This part deals with link from website, could be blank until data entered, thus, need to handle error blank as below
            // First, get the url data from the selected event in DB
            event_url = mCursor.getString(COLUMN_INDEX_URL);
            
            // Second, handle {error} value for url if url is blank
            urlVal = 0;
            // An empty URL hides both the link icon and the text, and urlVal=1 keeps the click
            // handler from being attached.
            if (event_url.length() == 0)
            {
            	event_url = "No website available.";
            	 // Create reference to the website link icon, as it may be deleted if no link for this event
                ImageView image = (ImageView) findViewById(R.id.event_url_drawable); 
                image.setVisibility(View.GONE);
                mEventUrl.setVisibility(View.GONE);
            	urlVal=1;
            }
        	// Get the url data from the selected event in DB
            mEventUrl.setTextKeepState(event_url);
            
            if(urlVal == 0)
            {
            // Set onClick event for url directly at layout so that it clicks on text instead of just image icon
            mUrlLayout.setOnClickListener( new View.OnClickListener() {
    	        public void onClick(View v) {
    		        try {
                    	String url = event_url;
                    	if(!url.startsWith("http://") && !url.startsWith("https://"))
                    	    url = "http://" + url;
    		        	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    		        	startActivity(browserIntent);
    			    } catch (ActivityNotFoundException e) {
    			    	Toast.makeText(FestivalEventViewActivity.this, "Error Launching Browser.", Toast.LENGTH_LONG).show();
    			       }
    	        }
            });
            } // if urlVal loop end
            // Repeat above for phone
            event_phone = mCursor.getString(COLUMN_INDEX_PHONE);
            phoneVal = 0;
            // "-0" is the stored marker for no phone number: it gets placeholder text and no call
            // handler. An empty string instead hides the number and its icon.
            if (event_phone.compareTo("-0") == 0)
            {
            	event_phone = "No contact number.";
            	phoneVal=1;
            }
            
            if (event_phone.length() == 0)
            {
                mEventPhone.setVisibility(View.GONE);
                ImageView image = (ImageView) findViewById(R.id.phone_icon_drawable); 
                image.setVisibility(View.GONE);
            }
        	// Get the phone data from the selected event in DB
            mEventPhone.setTextKeepState(event_phone);
            if(phoneVal == 0)
            {
            // Set onClick event for phone directly at layout so that it clicks on text instead of just image icon
            mPhoneLayout.setOnClickListener( new View.OnClickListener() {
    	        public void onClick(View v) {
    	        	makeCall();
    	        }
            });
            } // if phoneVal loop end
            
            // Handle clicks for Add event button on bottom button bar
            // Set colour of button on layout that it clicks on
            int stColor = 0xAAB7A692;
            // Multiplies the button background by stColor; all three buttons use the same value.
            mEventAdd.getBackground().setColorFilter(stColor, PorterDuff.Mode.MULTIPLY);
            mEventAdd.setOnClickListener(new View.OnClickListener() { 
                public void onClick(View v) {
                	addCalendarEvent();
                }
        });//end add event button click handler
            
    		// Handle clicks for Facebook button on bottom button bar
    		// Set colour of button on layout that it clicks on
            mFacebookButton.getBackground().setColorFilter(stColor, PorterDuff.Mode.MULTIPLY);
            mFacebookButton.setOnClickListener(new View.OnClickListener() { 
                public void onClick(View v) {
                	// A new Facebook object per tap, loaded with any saved token, so share() can
                	// skip login while that session is still valid.
                	mFacebook = new Facebook(APP_ID);
    				restoreCredentials(mFacebook);
    				// makeAlert only shows the dialog and returns. messageToPost is set below
    				// before the user can tap Yes, which is when share() reads it.
    				makeAlert();
    		    	// Message edited by user will be sent through intent so retrieve here to safe it being overwritten below
    		    	String facebookMessage = getIntent().getStringExtra("facebookMessage");
    				if(facebookMessage == null)
    					facebookMessage = "I've found my perfect festival at " + event_name + ": " + event_url + " Check out the FREE Discover Ireland festivals and events app to find yours: " + appLink;
    				messageToPost = facebookMessage;
                }
            });// end Facebook button click handler
            
    		// Handle clicks for Twitter button on bottom button bar
    		// Set colour of button on layout that it clicks on
            mTwitterButton.getBackground().setColorFilter(stColor, PorterDuff.Mode.MULTIPLY);
            mTwitterButton.setOnClickListener(new View.OnClickListener() { 
                public void onClick(View v) { 
                	addTwitterEvent();
                }
            });// end Twitter button click handler
		
            // If no original content was restored, keep the name of this event
            if (mOriginalContent == null) { 
                // Only set when nothing was restored from the saved state.
                mOriginalContent = event_name;
            }
        } else {
            // Reached when managedQuery returned null.
            mEventName.setText("An error has occurred.");
        }
    	
    }
    
    /*
     * addCalendarEvent()
     * 
     * This is a listener method associated with the 'Add Event' button press at the bottom of the screen. 
     * The method adds the event's name, location and dates to the calendar as an all-day event.
     *  
     */
    public void addCalendarEvent(){
    	// Get the start and end times stored in epoch-time
    	final long startTime = Long.parseLong(mCursor.getString(COLUMN_INDEX_START_DATE));
    	// Start and end are stored as epoch-time strings; Long.parseLong throws
    	// NumberFormatException on anything else, e.g. an empty value.
    	final long endTime = Long.parseLong(mCursor.getString(COLUMN_INDEX_END_DATE));

        // Use an edit intent to add the event to the calendar
        final Intent intent = new Intent(Intent.ACTION_EDIT);
        // Item type and extra keys for a calendar event insert; allDay makes the event span whole
        // days from beginTime to endTime.
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra("beginTime", startTime);
        intent.putExtra("allDay", true);
        intent.putExtra("endTime", endTime);
        intent.putExtra("title", mCursor.getString(COLUMN_INDEX_NAME));
        intent.putExtra("eventLocation", mCursor.getString(COLUMN_INDEX_LOCATION));
        
        // When add event button was clicked, open calendar app to add event, if not found, notify the user
        try {
        	startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "No Calendar Provider Found", Toast.LENGTH_LONG).show(); // Toast will notify app user calendar was not found
        }
    }
	
	// When share button is clicked
	public void share() {
		// A stored valid session posts at once; otherwise login runs first and LoginDialogListener
		// posts on success.
		if (!mFacebook.isSessionValid()) {
			loginAndPostToWall();
		}
		else {
			postToWall(messageToPost);
		}
	}
	
	// If user chooses to share on their wall, need to login to their Facebook from here, not from a direct button click on bottom button bar
	public void loginAndPostToWall() {
		// FORCE_DIALOG_AUTH uses the in-app login dialog; the listener saves the new token before
		// posting.
		mFacebook.authorize(this, PERMISSIONS, Facebook.FORCE_DIALOG_AUTH, new LoginDialogListener());
	}
	
	public void postToWall(String message){
		String imageUrl = "https://lh4.ggpht.com/TwqGkNMLzEOli73ACIYHmE4mgGMdK5ZBegUra6lBifbd-a-2L2FeSKF4Y8rI-tHMuw=w124";
        // Posts through the stream.publish dialog with a fixed image, the event link and the app
        // link.
        publishPhoto(imageUrl);
	}
	
	
	private void publishPhoto(String imageURL){
	    try {
	    	
	    	// An empty event URL falls back to the what's-on page before it is used as a link.
	    	if(event_url.length() == 0)
	    		event_url = "http://www.discoverireland.ie/whats-on/";
	        JSONObject attachment = new JSONObject();
	         attachment.put("message", "Type your message to share");
	         
	         attachment.put("name", "Discover Ireland Festivals");
	         attachment.put("href", appLink);
	         JSONObject media = new JSONObject();
	         media.put("type", "image");
	         media.put("src", imageURL);
	         media.put("href", appLink);
	         JSONArray media_array = new JSONArray();
	         media_array.put(media);
	         attachment.put("media", media_array);
	         JSONObject properties = new JSONObject();
	              JSONObject property1 = new JSONObject();
	              property1.put("text", event_name);
	              String eventLink = event_url;
	              // Same scheme prefixing as the website click handler.
	              if(!eventLink.startsWith("http://") && !eventLink.startsWith("https://"))
	                  eventLink = "http://" + eventLink;
	              property1.put("href", eventLink);
	              // The keys of properties are labels shown in the post, each paired with link
	              // text and target.
	              properties.put("I've found my perfect festival at", property1);
	              JSONObject property2 = new JSONObject();
	              property2.put("text", appLink);
	              property2.put("href", appLink);
	              properties.put("Get the FREE app to find yours", property2);
	            attachment.put("properties", properties);

	            Bundle parameters = new Bundle();
	            // The attachment goes to Facebook as a single JSON string parameter.
	            parameters.putString("attachment", attachment.toString());

	            // function call to use Facebook to create the share on wall dialog
	            mFacebook.dialog(this, "stream.publish", parameters, new PostPhotoDialogListener());
	    } catch (JSONException e) { 
	        Log.e("FACEBOOK", e.getLocalizedMessage(), e);
	    }
	}
	
    private void showToast(String msg){
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Default handling for dialog errors and cancel; subclasses supply onComplete.
     */
    abstract public class BaseDialogListener implements Facebook.DialogListener {

        public void onFacebookError(FacebookError e) {
            e.printStackTrace();
        }
        
        public void onError(DialogError e) {
            e.printStackTrace();
        }

        public void onCancel() {}
    }
    
    /**
     * Handles the login dialog. Every failure or cancel closes this activity, not just the dialog.
     */
    class LoginDialogListener implements Facebook.DialogListener {
    	
        public void onComplete(Bundle values) {
            // Token is saved first so the next share from this screen can skip login.
            saveCredentials(mFacebook);
            if (messageToPost != null){
                postToWall(messageToPost);
            }
        }
        
        public void onFacebookError(FacebookError error) {
            showToast("Authentication with Facebook failed!");
            FestivalEventViewActivity.this.finish();
        }
        public void onError(DialogError error) {
            showToast("Authentication with Facebook failed!");
            FestivalEventViewActivity.this.finish();
        }
        public void onCancel() {
            showToast("Authentication with Facebook cancelled!");
            FestivalEventViewActivity.this.finish();
        }
    }
 
    public class PostPhotoDialogListener extends BaseDialogListener {
    	
        public void onComplete(Bundle values) {
            final String postId = values.getString("post_id");
            // A toast appears only when a post_id comes back.
            if (postId != null) {
                Toast.makeText(FestivalEventViewActivity.this, "Successfully shared on Facebook!", Toast.LENGTH_LONG).show();
            }
        }
    }
            
	// method to open alert window prior to going to Facebook
	public void makeAlert(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// setCancelable(false) means the back key does not dismiss it; only Yes or No closes it.
		builder.setMessage("Share this event on your Facebook wall?")
		       .setCancelable(false)
		       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
					share();
		           }
		       })
		       .setNegativeButton("No", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       });
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	public void addTwitterEvent(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Share this event as your Twitter status?")
		       .setCancelable(false)
		       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   // construct the twitter intent url
		        	   String eventTrim = event_name;
		        	   // Names over 40 characters are cut to 38 plus "..", 40 in total; e.g. a
		        	   // 50-character name keeps its first 38.
		        	   if(eventTrim.length() > 40)
		        	   {
		        		   eventTrim = eventTrim.substring(0, 38) + "..";
		        	   }
		        	   String status = "I've found my perfect festival: " + eventTrim + ". Get Discover Ireland Festivals to find yours: " + appLink;
		        	   // Uri.encode percent-encodes the whole status, including spaces and the
		        	   // colon in appLink, so it fits in one query parameter.
		        	   String strUrl = "http://twitter.com/home/?status=" + Uri.encode(status);
		        	   	final Intent intent = new Intent(Intent.ACTION_VIEW);
		        	   	intent.setData(Uri.parse(strUrl));
		        	   	// The chooser lets the user pick a browser or Twitter client for the URL
		        	   	// each time.
		        	   	startActivity(Intent.createChooser(intent, "Share via Twitter..."));
		           }
		       })
		       .setNegativeButton("No", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       });
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	public void makeCall()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setMessage("Call this number?")
		       .setCancelable(false)
		       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {

		        	   try {
			            	// event_phone is used as stored; this method is only wired up when the
			            	// number is not "-0".
			            	String url = "tel:" + event_phone;
			            	// ACTION_CALL places the call directly, with the Yes button as the
			            	// only confirmation, and needs the CALL_PHONE permission.
			            	Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
			            	startActivity(callIntent);
		        	   } catch (ActivityNotFoundException e) {
		        	       Toast.makeText(FestivalEventViewActivity.this, "Error Dialing Number.", Toast.LENGTH_LONG).show();
		        	   }
		           }
		       })
		       .setNegativeButton("No", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       });
		AlertDialog alert = builder.create();
		alert.show();
		
	}
}
