package com.fenvarix.rejuvclinic.refer;

import android.app.Activity;

/**
 * Refer a friend, through the booking system. Only opened here: its screen lies outside this code base.
 */
public class ReferMain2 extends Activity {
}
