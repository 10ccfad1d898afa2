/*
 * Shows the salon's hours text with a newsletter sign-up button, and also holds static helpers
 * that other screens call to open module screens. A newsletter tap opens an email dialog, and a
 * valid address is posted by the NewsLetter task. That task's JSON reply decides between a success
 * alert through showAlertAndGoBack and an error alert. dyService fills shared static lists from a
 * module list, then either starts the single module's screen directly or lets the user choose one
 * in a dialog. It relies on the static ctx, which onCreate sets and other activities also assign
 * before calling.
 */
package com.fenvarix.rejuvclinic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvarix.rejuvclinic.constants.Globals;
import com.fenvarix.rejuvclinic.constants.ModuleModel;
import com.fenvarix.rejuvclinic.customviews.CustomProgressDialog;
import com.fenvarix.rejuvclinic.events.EventsList;
import com.fenvarix.rejuvclinic.footer.Footer;
import com.fenvarix.rejuvclinic.gallery.Gallery;
import com.fenvarix.rejuvclinic.header.Header;
import com.fenvarix.rejuvclinic.modules.Menu;
import com.fenvarix.rejuvclinic.modules.Specials;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Hours extends Activity implements View.OnClickListener {
	Button mNewsLetter;
	
	TextView tvcontent;
	
	/**
	 * Module names and ids are kept at matching indexes, and dynCharSequenceItems holds the names
	 * for the chooser. They are static so the dialog's click handler, which runs after dyService
	 * returns, can still read them, and each dyService call replaces them.
	 */
	static List<String> dynListItems = new ArrayList<String>();
	static List<Integer> dynListvalues = new ArrayList<Integer>();
	static CharSequence[] dynCharSequenceItems;
	/**
	 * Context used by the static helpers and the task callbacks; it holds whichever activity
	 * assigned it last, so a caller must set it before calling dyService.
	 */
	static Context ctx;
	/**
	 * Module kind chosen in dyService; the click handler compares it with "Service", "Gallery",
	 * "Events", "Staff" or "Specials" to pick the screen, and any other value starts nothing.
	 */
	static String chooserType="";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus);
		ctx=this;

		((Header) findViewById(R.id.header)).setActivityAndTitle(this, "HOURS");
		((Footer) findViewById(R.id.footer)).setActivity(this);
		
		mNewsLetter = (Button) findViewById(R.id.newsletter);
		mNewsLetter.setVisibility(View.VISIBLE);
		
		
		tvcontent=(TextView) findViewById(R.id.content);
		tvcontent.setText(Globals.getSalonHours(this));
		
	}
	
	/**
	 * Posts one email address to the newsletter endpoint in the background while a progress dialog
	 * shows; onPostExecute runs on the UI thread, dismisses the dialog and alerts through the
	 * static ctx.
	 */
	class NewsLetter extends AsyncTask<Void, Integer, String>{
		String mEmail;
		ProgressDialog pd;
		public NewsLetter(String email){
			this.mEmail = email;
		}
		
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			pd = new CustomProgressDialog(Hours.this);
                                                             
			pd.setMessage("Loading..");
			pd.show();
			
		}
		
		@Override
		protected String doInBackground(Void... params) {
			return ServerMethod.postNewsLetter(ctx, Globals.SALON_NEWSLETTER, mEmail);
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			pd.dismiss();
			
			try {
				// Expects a body like {"msg":1}; any other msg value, a failed call's empty body or a
				// malformed one shows the error alert.
				JSONObject object = new JSONObject(result);
				int msg = object.getInt("msg");
				
				if(msg == 1){
					Globals.showAlertAndGoBack(ctx, "Success", "Your email address successfully added for Newsletter");
				}else{
					Globals.showAlert(ctx, "Error", "Error occured. Please try again later");
				}
				
				
			} catch (JSONException e) {
				e.printStackTrace();
				Globals.showAlert(ctx, "Error", "Error occured. Please try again later");
			}
		}
		
	}
	
	@SuppressWarnings("deprecation")
	private void NewsLetterDialog(){

		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Email Address");
		builder.setMessage("Please enter your email address *By entering your email address, your email address is secure with us, and will not be shared to any third party");
		final EditText input = new EditText(this);
		input.setHint("Please enter email address");
		builder.setView(input);

		final DialogInterface.OnClickListener onOk = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				String email = input.getText().toString();

				// Empty or invalid input leaves the dialog open with a toast so the address can be
				// corrected; only a passing address dismisses it and starts the task.
				if(email.length() > 0 && Globals.emailValidate(email)){
					dialog.dismiss();

					new NewsLetter(email).execute();

				}else{
					Toast.makeText(ctx, "Please enter valid email address.", Toast.LENGTH_SHORT).show();
				}

			}
		};
		builder.setPositiveButton("OK", onOk);

		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// Canceled.
			}
		});

		final AlertDialog dialog = builder.show();
		// The button's own handler would close the dialog whatever onOk decides: onOk alone closes it.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> onOk.onClick(dialog, AlertDialog.BUTTON_POSITIVE));
	
	}
	
	/**
	 * Opens the gallery for the given name and module id, or alerts when there is no connection;
	 * staff below follows the same pattern for the staff list with a blank slc_id.
	 */
	static void gallery(String name, Context context, int moduleId){
		if(Globals.haveInternet(context)){
			Intent i = new Intent(context, Gallery.class);
			i.putExtra("galName", name);
			i.putExtra("fromgal", true);
			i.putExtra("module_id", moduleId);
			context.startActivity(i);
		}else{
			Globals.showAlert(context, "", "Please check your internet connection.");
		}
	}
	
	static void staff(Context context, int moduleId, int position){
		if(Globals.haveInternet(context)){
			Intent i = new Intent(context, Staff2List.class);
			i.putExtra("title", "Staff");
			i.putExtra("slc_id", "");
			i.putExtra("module_id", moduleId);
			i.putExtra("fromTeamMenu", true);
			context.startActivity(i);
		}else{
			Globals.showAlert(context, "", "Please check your internet connection.");
		}
	}
	/**
	 * Globals.fromApptorMenu is set before the list is checked, so the flag is on even when the
	 * list is empty and only the "Not found" alert appears, titled with the type.
	 */
	public static  void dyService(String type, List<ModuleModel> models){
		chooserType=type;
		Globals.fromApptorMenu=true;
		dynListItems.clear();
		dynListvalues.clear();
		dynCharSequenceItems=null;
		for (int i = 0; i < models.size(); i++) {
			String s = models.get(i).getModule_name();
			int moduleNo = models.get(i).getModule_id();
			dynListItems.add(s);
			dynListvalues.add(moduleNo);
		}
		if(dynListItems.size()>0){
			dynCharSequenceItems=dynListItems.toArray(new CharSequence[dynListItems.size()]);
			Log.d("size", ""+dynCharSequenceItems.length);
			// With two or more modules the user picks one from a dialog. With exactly one, for
			// example a single Events module named "Spring Open House" with id 42, EventsList
			// starts at once with title "Spring Open House" and module_id 42.
			if(dynCharSequenceItems.length>1){
				
				AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
				builder.setTitle("Choose an option to continue");
				builder.setItems(dynCharSequenceItems, new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int item) {
				    	// item is the tapped row index, which is the same index in both lists, so
				    	// the name and id passed on belong together.
				    	if(chooserType.equals("Service")){
				    		ctx.startActivity(new Intent(ctx, Menu.class).putExtra("title", dynListItems.get(item).toString())
							.putExtra("module_id", dynListvalues.get(item)));	
				    	}else if(chooserType.equals("Gallery")){
				    		gallery(dynListItems.get(item).toString(), ctx, dynListvalues.get(item));
				    	}
				    	else if(chooserType.equals("Events")){
				    		ctx.startActivity(new Intent(ctx, EventsList.class).putExtra("title", dynListItems.get(item).toString())
							.putExtra("module_id", dynListvalues.get(item)));
				    	}
				    	else if(chooserType.equals("Staff")){
				    		Log.d("size", ""+String.valueOf(dynListvalues.get(item)));
				    		staff(ctx, dynListvalues.get(item), 0);
				    	}else if(chooserType.equals("Specials")){
				    		ctx.startActivity(new Intent(ctx, Specials.class).putExtra("title", dynListItems.get(item).toString())
							.putExtra("module_id", dynListvalues.get(item)));
				    	}
				    }
				});
				AlertDialog alert = builder.create();
				alert.show();
			}else{
				if(chooserType.equals("Service")){
		    		ctx.startActivity(new Intent(ctx, Menu.class).putExtra("title", dynListItems.get(0).toString())
					.putExtra("module_id", dynListvalues.get(0)));	
		    	}else if(chooserType.equals("Gallery")){
		    		gallery(dynListItems.get(0).toString(), ctx, dynListvalues.get(0));
		    	}
		    	else if(chooserType.equals("Events")){
		    		ctx.startActivity(new Intent(ctx, EventsList.class).putExtra("title", dynListItems.get(0).toString())
					.putExtra("module_id", dynListvalues.get(0)));
		    	}
		    	else if(chooserType.equals("Staff")){
		    		Log.d("size", ""+String.valueOf(dynListvalues.get(0)));
		    		staff(ctx, dynListvalues.get(0), 0);
		    	}else if(chooserType.equals("Specials")){
		    		ctx.startActivity(new Intent(ctx, Specials.class).putExtra("title", dynListItems.get(0).toString())
					.putExtra("module_id", dynListvalues.get(0)));
		    	}
			}
		}else{
			Globals.showAlert(ctx, type, "Not found");
		}
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.newsletter:
			NewsLetterDialog();
			break;
		case R.id.ourteam:
			com.google.analytics.tracking.android.Log.d("Staff list "+Globals.staff2.size());
			
			// Opens the staff screen through dyService with Globals.staff2 as the module list, so
			// more than one staff module brings up the chooser.
			dyService("Staff", Globals.staff2);
		default:
			break;
		}
		
	}

}
