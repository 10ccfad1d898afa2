package com.fenvarix.rejuvclinic;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenvarix.rejuvclinic.constants.Globals;

/**
 * Calls the current salon.
 */
public class Call {

    /** Opens the dialer with the salon's phone number. */
    public void call(Context context) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Globals.getSalonPhone(context))));
    }
}
