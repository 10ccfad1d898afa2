package com.fenvarix.rejuvclinic;

import android.app.Activity;

/**
 * Requesting an appointment (extra stylist_name). Only opened here: its form lies outside this code base.
 */
public class Reservation extends Activity {
}
