package com.fenvarix.rejuvclinic;

import android.app.Activity;

/**
 * A product a staff member recommends (extras image, prod_name, prod_id, staff_id). Only opened here: its
 * screen lies outside this code base.
 */
public class StaffProduct extends Activity {
}
