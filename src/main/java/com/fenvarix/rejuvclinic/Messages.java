/*
 * Lists the push notifications sent to this device and routes a tapped notification to the screen
 * for its type. GetMessages runs when the screen is created and fetches the history keyed by the
 * stored GCM registration id. It fills pushList and refreshes the adapter, whose rows read from
 * that same list. Depending on the type, a tap starts an activity, calls Hours.dyService with this
 * activity as its context, starts the login or appointment flow, fetches last-minute appointments,
 * or shows an alert. The static ctx is set in onCreate and is read by the static startActivity
 * helper.
 */
package com.fenvarix.rejuvclinic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;
import com.fenvarix.rejuvclinic.appointments.AppointmentList;
import com.fenvarix.rejuvclinic.appointments.AvailableApptList;
import com.fenvarix.rejuvclinic.appointments.AvailableApptObj;
import com.fenvarix.rejuvclinic.bookonline.BookOnline;
import com.fenvarix.rejuvclinic.constants.Globals;
import com.fenvarix.rejuvclinic.customviews.CustomProgressDialog;
import com.fenvarix.rejuvclinic.giftcards.GiftcardMain;
import com.fenvarix.rejuvclinic.header.Header;
import com.fenvarix.rejuvclinic.integration.BookLogin;
import com.fenvarix.rejuvclinic.integration.CustomLogin;
import com.fenvarix.rejuvclinic.integration.MillList;
import com.fenvarix.rejuvclinic.lottery.ScratchOff;
import com.fenvarix.rejuvclinic.loyalty.LoyaltyRegister;
import com.fenvarix.rejuvclinic.refer.ReferMain;
import com.fenvarix.rejuvclinic.refer.ReferMain2;
import com.fenvarix.rejuvclinic.reviews.ReviewDetail;
import com.fenvarix.utilslib.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Messages extends Activity{

	static Context ctx;
	MessageAdapter adapter;
	/**
	 * One map per notification with the keys "type", "message" and "date"; it is refilled on each
	 * fetch and read by the adapter by position.
	 */
	ArrayList<HashMap<String, String>> pushList;
	ListView listView;
	String slcidStr="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.messagelist);
		((Header) findViewById(R.id.header)).setActivityAndTitle(this, "Messages");
		ctx = this;
		pushList = new ArrayList<HashMap<String,String>>();
		
		listView = (ListView) findViewById(R.id.messageList);
		
		adapter = new MessageAdapter(ctx);
		
		listView.setAdapter(adapter);
		new GetMessages().execute();
		
	}
	class GetMessages extends AsyncTask<Void, String, String>{
		ProgressDialog pd;
		String msg,txt,type;
		/**
		 * Read when the task object is built, which onCreate does after setting ctx, so the token
		 * lookup uses this activity.
		 */
		String storedPushToken=GCMRegistrar.getRegistrationId(ctx);
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new CustomProgressDialog(ctx);
			pd.setMessage("Please wait..");
			pd.show();
		}
		
		@Override
		protected String doInBackground(Void... params) {
			// The registration id and a fixed trailing segment are appended to the base
			// notifications URL with slashes, so the server receives them as path segments.
			String url=Globals.URL_NOTIFICATIONS+"/"+storedPushToken+"/2/";
			return ServerMethod.getSourceCode(url);
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pd.dismiss();
			
			// The list is emptied before parsing, so a failed or negative reply leaves the screen
			// with no rows; either way the adapter is notified at the end.
			pushList.clear();

			try {
				JSONObject object = new JSONObject(result);
				boolean status = object.getBoolean("status");
				// A false status, or a reply that is not the expected JSON, shows "No messages
				// found" through showAlertAndGoBack.
				if(status){
					JSONArray array = object.getJSONArray("notifications");
					for (int i = 0; i < array.length(); i++) {
						JSONObject obj = array.getJSONObject(i);
						
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("type", obj.getString("type"));
						map.put("message", obj.getString("push_message"));
						map.put("date", obj.getString("sent_on"));
						
						pushList.add(map);
					}
				}else{
					
					Globals.showAlertAndGoBack(ctx, "", "No messages found");
					
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Globals.showAlertAndGoBack(ctx, "", "No messages found");
			}

			adapter.notifyDataSetChanged();

		}
		
	}
	class MessageAdapter extends BaseAdapter{
		LayoutInflater li;
		TextView messageTitle,messageDesc,messageDate;
		String msg,txt;
		LinearLayout msgclick;
		public MessageAdapter(Context context){
			li = LayoutInflater.from(context);
		}
		@Override
		public int getCount() {
			
			return pushList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new row view is inflated on every call and convertView is not reused, so each row
			// gets its own click listener bound to its position.
			convertView=li.inflate(R.layout.message_listitem, null);

			messageTitle=(TextView)convertView.findViewById(R.id.message_title);
			messageDesc =(TextView)convertView.findViewById(R.id.message_desc);
			messageDate=(TextView)convertView.findViewById(R.id.textdate);
			messageTitle.setText(pushList.get(position).get("type"));
			messageDesc.setText(pushList.get(position).get("message"));
			messageDate.setText(pushList.get(position).get("date"));
			
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					

					String type = pushList.get(position).get("type");
					msg = pushList.get(position).get("message");
					Utils.log("type", type);
					System.out.print(type);
					// Route the tapped notification to the screen matching its type
					Intent notificationIntent = null;
					
					// Type values are a mix of numeric codes and labels, and each maps to a
					// screen; a type that matches nothing falls to the last branch, which alerts
					// with the row's message when it has one.
					if (type != null) {
						if (type.equals("1")) {
							notificationIntent = new Intent(ctx,
									ReviewDetail.class);

						} else if (type.equals("Specials")) {

							// Hours.dyService reads the static context in Hours, so it is pointed
							// at this activity first; the chooser dialog and any screen it starts
							// then use this activity.
							Hours.ctx = ctx;
							Hours.dyService("Specials",
									Globals.specials);

						} else if (type.equals("Appointments")) {

							// In integration mode a stored slc_id is checked first and may lead to
							// a login screen; otherwise the appointment list opens directly.
							if (Globals.IS_INTEGRATION_ENABLED == 1) {
								appointmentList();
							} else {
								checkAppt();

							}

						} else if (type.equals("4")) {
							notificationIntent = new Intent(ctx,
									MillList.class);
							notificationIntent.putExtra("title",
									"My Confirmed Appointments");

						} else if (type.equals("Customer alert")) {

							Globals.showAlert(ctx, "Customer Alert",
									msg);

						} else if (type.equals("6")) {

							startActivity(ScratchOff.class);

						} else if (type.equals("7") || type.equals("Events")) {

							Hours.ctx = ctx;
							Hours.dyService("Events", Globals.events);

						} else if (type.equals("Last minute appts")) {
							availableAppts();
						} else if (type.equals("11")) {

							if (Globals.IS_INTEGRATION_ENABLED == 1) {
								// referMain2
								startActivity(ReferMain2.class);

							} else {
								// referMain1

								startActivity(ReferMain.class);

							}

						} else if (type.equals("12")) {

							// A stored gift card URL takes priority and opens in a web view; with
							// an empty one the built-in gift card screen opens instead.
							String giftCardUrl = Globals
									.loadPreferences(ctx,
											"giftcard_url");

							if (giftCardUrl.length() > 0) {
								Globals.loadUrlInWebView(
										ctx, "Gift Cards",
										giftCardUrl);
							} else {
								startActivity(GiftcardMain.class);
							}

						} else if (type.equals("13")) {

							startActivity(LoyaltyRegister.class);

						} else if (type.equals("17")) {
							startActivity(BookOnline.class);
						} else if (type.equals("18")) {

							
						} else {
							if (msg != null && msg.length() > 0) {

								Globals.showAlert(ctx,
										"Customer Alert", msg);
							}
						}
						Utils.log(this, "notificationIntent : "
								+ notificationIntent);
						// Only branches that built an intent reach this start; the others have
						// already acted by starting a screen or showing an alert.
						if (notificationIntent != null) {

							Messages.this
									.startActivity(notificationIntent);

						}
					}
					
				}
			});
			
			return convertView;
		}
		
	}
	
	/**
	 * Sets LOGIN_TYPE to 6 before routing, so it is set whichever screen follows. A non-blank
	 * stored slc_id goes straight to the appointment list; otherwise Appts picks the login screen
	 * from Globals.LOGIN_SCREEN_TYPE, BookLogin for 1 and CustomLogin for anything else.
	 */
	void appointmentList() {
		Globals.LOGIN_TYPE = 6;
		slcidStr = Globals
				.loadPreferences(ctx, "slc_id");
		if (slcidStr.trim().length() > 0) {
			checkAppt();
		} else {
			Appts();
		}
	}
	void Appts() {
		if (Globals.LOGIN_SCREEN_TYPE == 1) {
			startActivity(BookLogin.class);
		} else {
			startActivity(CustomLogin.class);
		}
	}
	void availableAppts(){
		if(Globals.haveInternet(ctx)){
			new getAvailableAppts().execute();
		}else{
			Globals.showAlert(ctx, "", "Please check your internet connection.");
		}
	}
	void checkAppt() {

		// Sets the static AppointmentList.shouldShowAlert flag to 1 before starting that screen.
		AppointmentList.shouldShowAlert = 1;
		startActivity(AppointmentList.class);
	}
	/**
	 * Starts an activity by class with the static ctx after an internet check, or alerts when
	 * offline. Calls that pass an Intent instead resolve to Activity.startActivity and skip the
	 * check.
	 */
	static void startActivity(Class c){
		if(Globals.haveInternet(ctx)){
			Intent i = new Intent(ctx, c);
			ctx.startActivity(i);
		}else{
			Globals.showAlert(ctx, "", "Please check your internet connection.");
		}
	}
	/**
	 * Fetches last-minute appointments and fills the shared AvailableApptList.availableApt list in
	 * the background. The UI-thread callback then chooses between an error alert, a none-found
	 * alert and opening AvailableApptList.
	 */
	class getAvailableAppts extends AsyncTask<Void, Integer, String>{
		ProgressDialog pd;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			pd = new ProgressDialog(Messages.this);
			pd.setMessage("Please wait...");
			
			// Showing and dismissing the dialog are wrapped so that a failure there is only logged
			// and does not stop the task.
			try {
				pd.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		@Override
		protected String doInBackground(Void... params) {
			String availableAppts = ServerMethod.postGetAvailableAppts(Globals.LASTMIN_APPTS_DYN);
			
			try{
				// The shared list is cleared before parsing so a reply without appointments leaves
				// it empty. appt_list is read before msg is checked, so a reply missing it throws
				// and adds nothing.
				AvailableApptList.availableApt.clear();
				JSONObject obj=new JSONObject(availableAppts);
				JSONArray array=obj.getJSONArray("appt_list");
				
				// Appointments are added only when msg is "true" in any letter case. Each element
				// must carry all six fields; a missing field throws and stops the loop, and the
				// entries added so far are kept.
				if(obj.getString("msg").equalsIgnoreCase("true")){
					
					for (int i = 0; i < array.length(); i++) {
						
						AvailableApptObj appt = new AvailableApptObj();
						
						JSONObject object2 = array.getJSONObject(i);
						String appt_id = object2.getString("avail_appts_id");
						String date = object2.getString("date");
						String time = object2.getString("time");
						String service = object2.getString("service");
						String with = object2.getString("with");
						String notes = object2.getString("notes");
						
						
						appt.setAppt_id(appt_id);
						appt.setDate(date);
						appt.setTime(time);
						appt.setService(service);
						appt.setWith(with);
						appt.setNotes(notes);
						
						AvailableApptList.availableApt.add(appt);
					}
					
					
				}
			}catch(JSONException ej){
				ej.printStackTrace();
			}
			
			return availableAppts;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			try {
				pd.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// A failed call's empty response fails parsing, since the JSONException is caught, and
			// reaches this error alert.
			if(result.isEmpty()){
				Globals.showAlert(ctx, "Error", "Please try again later");
			}else{
				
				// A non-empty reply that parsed to nothing, for example with msg "false", shows
				// the none-found alert titled with the salon name; otherwise AvailableApptList
				// opens.
				if(AvailableApptList.availableApt.size()==0){
					Globals.showAlert(ctx, Globals.SALON_NAME, "No Last Minute Appts Found");
				}else{
					startActivity(new Intent(Messages.this, AvailableApptList.class));
				}
				
			}
		}
		
	}
}
