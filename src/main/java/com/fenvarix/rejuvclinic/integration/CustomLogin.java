package com.fenvarix.rejuvclinic.integration;

import android.app.Activity;

/**
 * The salon's own login. Only opened here: its screen lies outside this code base.
 */
public class CustomLogin extends Activity {
}
