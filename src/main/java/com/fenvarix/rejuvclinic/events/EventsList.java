package com.fenvarix.rejuvclinic.events;

import android.app.Activity;

/**
 * The events of a module (extras title, module_id). Only opened here: its screen lies outside this code base.
 */
public class EventsList extends Activity {
}
