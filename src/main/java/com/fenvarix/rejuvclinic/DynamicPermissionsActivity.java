package com.fenvarix.rejuvclinic;

import android.app.Activity;

/**
 * The base of the screens that may ask for permissions at run time; none of its screens here needs one.
 */
public class DynamicPermissionsActivity extends Activity {
}
