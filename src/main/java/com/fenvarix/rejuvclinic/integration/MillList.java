package com.fenvarix.rejuvclinic.integration;

import android.app.Activity;

/**
 * The confirmed appointments (extra title). Only opened here: its screen lies outside this code base.
 */
public class MillList extends Activity {
}
