package com.fenvarix.rejuvclinic;

import android.app.Activity;
import android.os.Bundle;

/**
 * The staff of a module (extras title, slc_id, module_id, fromTeamMenu). Only opened here: its list lies
 * outside this code base.
 */
public class Staff2List extends Activity {

    /** The staff list on screen, from which a staff member's profile was opened. */
    public static Activity staffactivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        staffactivity = this;
    }
}
