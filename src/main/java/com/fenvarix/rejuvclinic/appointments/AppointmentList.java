package com.fenvarix.rejuvclinic.appointments;

import android.app.Activity;

/**
 * The client's appointments. Only opened here: its screen lies outside this code base.
 */
public class AppointmentList extends Activity {

    /** 1 when the screen is opened from a notification and should alert on what it finds. */
    public static int shouldShowAlert;
}
