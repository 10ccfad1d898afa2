package com.fenvarix.rejuvclinic.loyalty;

import android.app.Activity;

/**
 * Loyalty sign-up. Only opened here: its screen lies outside this code base.
 */
public class LoyaltyRegister extends Activity {
}
