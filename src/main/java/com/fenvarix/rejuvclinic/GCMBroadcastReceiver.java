package com.fenvarix.rejuvclinic;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Routes every received broadcast into NotificationJobService, naming GCMIntentService as the
 * target component so the work lands on that class.
 */
public class GCMBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		// Explicitly specify that GCMIntentService will handle the intent.
		ComponentName comp = new ComponentName(context.getPackageName(),
				GCMIntentService.class.getName());
		// Hand the intent over to the job service.
		intent.setComponent(comp);
		NotificationJobService.enqueueWork(context, intent);
	}
}
