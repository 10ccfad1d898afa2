package com.fenvarix.rejuvclinic.gallery;

import android.app.Activity;

/**
 * A module's photo gallery (extras galName, fromgal, module_id). Only opened here: its screen lies outside this code base.
 */
public class Gallery extends Activity {
}
