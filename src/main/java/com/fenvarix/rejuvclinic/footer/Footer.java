package com.fenvarix.rejuvclinic.footer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bar at the bottom of the app's screens.
 */
public class Footer extends LinearLayout {

    private Activity activity;

    public Footer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
