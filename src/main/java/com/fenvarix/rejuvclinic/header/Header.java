package com.fenvarix.rejuvclinic.header;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The title bar at the top of the app's screens.
 */
public class Header extends TextView {

    private Activity activity;

    public Header(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActivityAndTitle(Activity activity, String title) {
        this.activity = activity;
        setText(title);
    }
}
