package com.fenvarix.rejuvclinic.home;

import android.content.Context;
import android.content.Intent;

import com.fenvarix.rejuvclinic.SpaHome;
import com.fenvarix.rejuvclinic.constants.Globals;

/**
 * Opens the home of one of the app's salons.
 */
public final class MultiSalonHome {

    private MultiSalonHome() {
    }

    /** Makes the salon at this index (as MapHome lists them) the current one and opens its home. */
    public static void startSalon(Context context, int index) {
        Globals.selectSalon(context, index);
        context.startActivity(new Intent(context, SpaHome.class));
    }
}
