/*
 * Shows a BaseActivity subclass working: the title it supplies appears on the action bar, its
 * option-1 menu item is looked up, and an error view is shown and then hidden. The run then
 * inflates ActivitySelectDateTimeBinding. It prints the resource entry name and class of six bound
 * views, plus the class of the included inclNext binding and of its root.
 */
package com.fenvarix.wacclientlib;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.fenvarix.wacclientlib.databinding.ActivitySelectDateTimeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/** Example: a BaseActivity subclass, and the select-date-time binding with its bound views. */
@RunWith(RobolectricTestRunner.class)
public class BookingExample {

    /**
     * Overrides only the title and the option-1 hook, and returns true for every item it is given.
     */
    public static class ChooseTimeActivity extends BaseActivity {
        @Override
        protected String getActivityTitle() {
            return "Choose a time";
        }

        @Override
        protected boolean enableOption1Menu(MenuItem menuItem) {
            return true;
        }
    }

    @Test
    public void run() {
        ChooseTimeActivity activity = Robolectric.setupActivity(ChooseTimeActivity.class);
        System.out.println("title:      " + activity.getActionBar().getTitle());
        // onCreateOptionsMenu is called directly on a RoboMenu, so menu_base_option_1 can be found
        // by id and its visibility read.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem option1 = menu.findItem(R.id.menu_base_option_1);
        System.out.println("menu:       " + option1.getTitle() + (option1.isVisible() ? " (shown)" : " (hidden)"));

        // The layout is inflated with no parent and handed over through setErrorView before
        // showErrorView, which takes an icon resource and two strings.
        View errorView = LayoutInflater.from(activity).inflate(R.layout.view_error, null);
        activity.setErrorView(errorView);
        activity.showErrorView(android.R.drawable.ic_dialog_alert, "No free slots", "Pick another day");
        System.out.println("error view: " + (errorView.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        activity.hideErrorView();
        System.out.println("error view: " + (errorView.getVisibility() == View.VISIBLE ? "shown" : "hidden"));

        ActivitySelectDateTimeBinding binding = ActivitySelectDateTimeBinding.inflate(LayoutInflater.from(activity));
        System.out.println("binding:    " + binding.getClass().getSimpleName());
        // Each view id is turned back into its resource entry name, so the printout names the
        // views as the layout does.
        for (View view : new View[] {binding.tvCategoryName, binding.rvSelectedServices, binding.llDate, binding.tvDate,
                binding.rvTimeSlotTypes, binding.rvTimeSlots}) {
            System.out.println("  " + activity.getResources().getResourceEntryName(view.getId()) + ": "
                    + view.getClass().getSimpleName());
        }
        System.out.println("  inclNext: " + binding.inclNext.getClass().getSimpleName() + " over a "
                + binding.inclNext.getRoot().getClass().getSimpleName());
    }
}
