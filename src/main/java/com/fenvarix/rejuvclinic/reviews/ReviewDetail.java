package com.fenvarix.rejuvclinic.reviews;

import android.app.Activity;

/**
 * Leaving a review. Only opened here: its screen lies outside this code base.
 */
public class ReviewDetail extends Activity {
}
