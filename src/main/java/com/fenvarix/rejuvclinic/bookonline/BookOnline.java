package com.fenvarix.rejuvclinic.bookonline;

import android.app.Activity;

/**
 * Online booking. Only opened here: its screen lies outside this code base.
 */
public class BookOnline extends Activity {
}
