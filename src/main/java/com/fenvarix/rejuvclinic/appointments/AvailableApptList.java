/*
 * Shows the static availableApt list, filled before this screen opens, one row per slot as given
 * by the slot's toString().
 */
package com.fenvarix.rejuvclinic.appointments;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the last-minute appointments that the caller fetched into availableApt.
 */
public class AvailableApptList extends Activity {

    /**
     * The adapter is handed this very list, so it must be filled before the screen opens.
     */
    public static ArrayList<AvailableApptObj> availableApt = new ArrayList<AvailableApptObj>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<AvailableApptObj>(this, android.R.layout.simple_list_item_1, availableApt));
        setContentView(list);
    }
}
