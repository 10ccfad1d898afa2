package com.fenvarix.rejuvclinic.modules;

import android.app.Activity;

/**
 * A module's service menu (extras title, module_id). Only opened here: its screen lies outside this code base.
 */
public class Menu extends Activity {
}
