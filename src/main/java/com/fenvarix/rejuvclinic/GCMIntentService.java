/*
 * Receives push registration callbacks from the GCM library's base service. A new registration id
 * is logged and forwarded to the server through Globals.sendPushTokenToServer. Unregistration and
 * incoming messages are only logged, and errors and deleted-message counts get no handling. The
 * sender id passed to the base constructor names the account the device registers under.
 */
package com.fenvarix.rejuvclinic;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.fenvarix.rejuvclinic.constants.Globals;
import com.fenvarix.utilslib.Utils;

public class GCMIntentService extends GCMBaseIntentService {

    @SuppressWarnings("hiding")
    private static final String TAG = "Arlo";
    public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    public GCMIntentService() {

        super(SENDER_ID);
        // Loads the AsyncTask class so its static initialization runs on the thread that creates
        // this service; a ClassNotFoundException is swallowed.
        try {
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException e) {
        }
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {
        Log.i(TAG, "TOKEN :: " + "GCMIntentService :: Device registered: regId = " + registrationId);
        Globals.sendPushTokenToServer(context, registrationId);
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
        Log.i(TAG, "Device unregistered");
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
    	Utils.log(this, "GCMIntentService :: onMessage: ");
    	Utils.log(this, "context : " + context);
    	Utils.log(this, "intent : " + intent);
    }
    

	@Override
	public void onError(Context context, String errorId) {
	}

	@Override
	protected void onDeletedMessages(Context context, int total) {}
	
	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		return super.onRecoverableError(context, errorId);
	}

}
