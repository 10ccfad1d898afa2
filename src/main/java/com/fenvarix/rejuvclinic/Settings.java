/*
 * Shows and saves three notification preferences, each as a Yes/No radio pair: email, text
 * reminders and geofencing. onCreate loads the stored booleans from the "settings" preferences
 * into the radios. Save proceeds only when a review email is stored. SaveSettingsAsync then reads
 * the radios on the UI thread and posts the email and the email and text choices to the
 * SAVE_SETTINGS endpoint. Only when the reply's status is true does it write all three choices
 * locally and refresh geofencing through SpaHome. The geofence choice is kept locally and is not
 * sent.
 */
package com.fenvarix.rejuvclinic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenvarix.rejuvclinic.constants.Globals;
import com.fenvarix.rejuvclinic.customviews.CustomProgressDialog;
import com.fenvarix.rejuvclinic.header.Header;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Settings extends Activity {
	
	Button save;
	Context ctx;
	
	RadioGroup rd;

	RadioButton emailYes,emailNo;
	RadioButton reminderYes,reminderNo;
	RadioButton geoOn,geoOff;
	RadioButton email_check,rem_check,geo_check;
	
	
	/**
	 * String forms of the choices, "1" for Yes/On and "0" otherwise, as sent in the form post.
	 */
	String email_str,rem_value,geo_value,email_value;
	
	/**
	 * Boolean forms of the same choices, written to preferences only after the server reports
	 * success.
	 */
	boolean email_checkedornot,reminder_checkedornot,geo_checkedornot;
	
	/**
	 * Stored values that the radios show when the screen opens.
	 */
	boolean email,geo,reminder;
	 TextView mVersion;
	String version="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		ctx=this;
		// If the version lookup fails, version stays empty and the version label is left
		// untouched.
		try {
			version = ctx.getPackageManager().getPackageInfo(
					ctx.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		Header myHeader = (Header)findViewById(R.id.header);
		myHeader.setActivityAndTitle(this, "Settings");
		
		
		emailYes =(RadioButton)findViewById(R.id.emailYes);
		emailNo =(RadioButton)findViewById(R.id.emailNo);
		reminderYes=(RadioButton)findViewById(R.id.txtYes);
		reminderNo=(RadioButton)findViewById(R.id.txtNo);
		geoOn=(RadioButton)findViewById(R.id.geoOn);
		geoOff=(RadioButton)findViewById(R.id.geoOff);
		save=(Button)findViewById(R.id.settings_save);
		
		rd=(RadioGroup)findViewById(R.id.emailradio);
		mVersion = findViewById(R.id.version_name);


		// Defaults when nothing has been saved yet: email off, reminders on, geofencing on.
		email = getSharedPreferences("settings", MODE_PRIVATE).getBoolean("email_value", false);	
		reminder = getSharedPreferences("settings", MODE_PRIVATE).getBoolean("rem_value", true);
		geo = getSharedPreferences("settings", MODE_PRIVATE).getBoolean("geo_value", true);

		setSavePreferencesValues();

		if (version.length() != 0)
			mVersion.setText("Version : " + version);


		save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// The save request carries this stored email. With none, the user is told how to
				// get one, and the wording depends on whether integration is enabled.
				email_str = Globals.loadPreferences(ctx, "reviewEmail");
				if(email_str.trim().length()>0){
					new SaveSettingsAsync().execute();
				} else {
					if(Globals.IS_INTEGRATION_ENABLED == 1)
					Globals.showAlert(ctx, "Email", "Please login using Check Appt button in the home page, to save your preferences");
					else
						Globals.showAlert(ctx, "Email", "Please request an Appt and then save your preferences.");
				}

			}
		});
	}

    /**
     * Both buttons of each pair are set explicitly, so each setting shows exactly one choice that
     * matches the stored value.
     */
    private void setSavePreferencesValues() {

		if(email==true){
			emailYes.setChecked(true);
			emailNo.setChecked(false);

		} else {
			emailYes.setChecked(false);
			emailNo.setChecked(true);
		}
		if(reminder==true){
			reminderYes.setChecked(true);
			reminderNo.setChecked(false);
		} else {
			reminderYes.setChecked(false);
			reminderNo.setChecked(true);
		}
		if(geo==true){
			geoOn.setChecked(true);
			geoOff.setChecked(false);
		} else {
			geoOn.setChecked(false);
			geoOff.setChecked(true);
		}
	}


	/**
	 * Only the Yes/On button is tested, so any other state, including neither button checked,
	 * counts as No/Off.
	 */
	public void checkingRadioButtonsStatus(){
		
		if(emailYes.isChecked()==true){
			email_checkedornot=true;
			email_value="1";
		} else {
			email_checkedornot=false;
			email_value="0";
		}
		
		if(reminderYes.isChecked()==true){
			reminder_checkedornot=true;
			rem_value="1";
		} else {
			reminder_checkedornot=false;
			rem_value="0";
		}
		
		if(geoOn.isChecked()==true){
			geo_checkedornot=true;
			geo_value="1";
		} else {
			geo_checkedornot=false;
			geo_value="0";
		}
	}	
	
	/**
	 * Runs the save in three steps: the radios are read and a progress dialog is shown on the UI
	 * thread, the POST runs in the background, and the reply is parsed back on the UI thread.
	 */
	class SaveSettingsAsync extends AsyncTask<Void, Void, Void>{

		ProgressDialog pd;
		String responseStr="";
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The radios are read here rather than in doInBackground because views may only be
			// touched on the UI thread.
			checkingRadioButtonsStatus();
			pd = new CustomProgressDialog(Settings.this);
			pd.setMessage("Saving your preferences..");
			pd.show();
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			HttpClient  client  = new DefaultHttpClient();
			
			HttpPost    post    = new HttpPost(Globals.SAVE_SETTINGS);
			// Any failure is only logged and leaves responseStr empty; parsing that in
			// onPostExecute throws and shows the error alert.
			try {
				
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				 nameValuePairs.add(new BasicNameValuePair("email",email_str));
				 nameValuePairs.add(new BasicNameValuePair("email_option",email_value));
				 nameValuePairs.add(new BasicNameValuePair("text_option",rem_value));
				 
				 // For example, email on and reminders off send the stored email with
				 // email_option=1 and text_option=0.
				 post.setEntity(new UrlEncodedFormEntity(nameValuePairs)); 
				 HttpResponse httpResponse = client.execute(post);  
				 HttpEntity resEntity = httpResponse.getEntity();
				 responseStr = EntityUtils.toString(resEntity);
				 Log.v("devtag", "---res:"+responseStr);
				 Log.v("devtag", "---get uri----"+post.getURI());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The dialog is closed first so it goes away whatever the reply holds.
			pd.cancel();
			try {
				JSONObject res = new JSONObject(responseStr);
				// A reply with status false leaves preferences unchanged and shows nothing. A
				// reply without status throws and shows the error alert.
				if(res.getBoolean("status")==true){
					
				SharedPreferences.Editor saveSettingsSp = getSharedPreferences("settings", MODE_PRIVATE).edit();
				saveSettingsSp.putBoolean("email_value", email_checkedornot);
				saveSettingsSp.putBoolean("rem_value", reminder_checkedornot);
				saveSettingsSp.putBoolean("geo_value", geo_checkedornot);
				
				// commit writes synchronously, so the new values are stored before geofencing is
				// refreshed.
				saveSettingsSp.commit();
				
				SpaHome.setGeofenceSettings(SpaHome.ctx);
					Globals.showAlertAndGoBack(ctx, "Preferences", "Your preferences have been saved.");
				}
			} catch (JSONException e) {
			
				e.printStackTrace();
				Globals.showAlert(ctx, "Error", "Error occured. Please try again later");
			}
			
		}
		
	}

}
