package com.fenvarix.rejuvclinic.lottery;

import android.app.Activity;

/**
 * The scratch-off game. Only opened here: its screen lies outside this code base.
 */
public class ScratchOff extends Activity {
}
