package com.fenvarix.rejuvclinic.customviews;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's "please wait" dialog: a spinner that the user can't dismiss while a request runs.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
        setIndeterminate(true);
        setCancelable(false);
    }
}
