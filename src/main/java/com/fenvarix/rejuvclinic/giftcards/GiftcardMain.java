package com.fenvarix.rejuvclinic.giftcards;

import android.app.Activity;

/**
 * The in-app gift cards. Only opened here: its screen lies outside this code base.
 */
public class GiftcardMain extends Activity {
}
