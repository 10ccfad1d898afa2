package com.fenvarix.rejuvclinic.integration;

import android.app.Activity;

/**
 * The booking system's login. Only opened here: its screen lies outside this code base.
 */
public class BookLogin extends Activity {
}
