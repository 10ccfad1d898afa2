package com.fenvarix.rejuvclinic.refer;

import android.app.Activity;

/**
 * Refer a friend. Only opened here: its screen lies outside this code base.
 */
public class ReferMain extends Activity {
}
