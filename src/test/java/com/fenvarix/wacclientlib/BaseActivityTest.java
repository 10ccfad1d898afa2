/*
 * Robolectric tests for BaseActivity through two small subclasses, one giving only a title and the
 * other also turning on menu option 1. They check the action bar title and up arrow, that up
 * finishes the activity, that option 1 shows only when enableOption1Menu returns true, and that
 * the error view is shown, filled and hidden once it has been set.
 */
package com.fenvarix.wacclientlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Minimal subclass whose only override supplies the action bar title.
     */
    public static class PlainActivity extends BaseActivity {
        @Override
        protected String getActivityTitle() {
            return "Plain screen";
        }
    }

    public static class OptionActivity extends PlainActivity {
        /**
         * Returning true is what makes option 1 visible.
         */
        @Override
        protected boolean enableOption1Menu(MenuItem menuItem) {
            return true;
        }
    }

    private static boolean option1Visible(BaseActivity activity) {
        // A RoboMenu is filled by calling onCreateOptionsMenu directly, outside the framework's
        // menu pass.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.menu_base_option_1).isVisible();
    }

    @Test
    public void titleWithUpAndUpActsAsBack() {
        PlainActivity activity = Robolectric.setupActivity(PlainActivity.class);
        assertEquals("Plain screen", activity.getActionBar().getTitle());
        // DISPLAY_HOME_AS_UP is one bit of the display options, so masking tests that bit alone.
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // clickMenuItem returns true when the item was handled, and the up item finishes the
        // activity the way back would.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void option1HiddenUnlessEnabled() {
        assertFalse(option1Visible(Robolectric.setupActivity(PlainActivity.class)));
        assertTrue(option1Visible(Robolectric.setupActivity(OptionActivity.class)));
    }

    @Test
    public void errorViewShowsAndHides() {
        PlainActivity activity = Robolectric.setupActivity(PlainActivity.class);
        activity.showErrorView(android.R.drawable.ic_dialog_alert, "No slots", "Try another day");
        activity.hideErrorView(); // no error view set: both do nothing

        // Inflated with no parent and handed to the activity; from then on showErrorView fills the
        // title, message and image and makes the view visible.
        View errorView = LayoutInflater.from(activity).inflate(R.layout.view_error, null);
        activity.setErrorView(errorView);
        activity.showErrorView(android.R.drawable.ic_dialog_alert, "No slots", "Try another day");
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals("No slots", ((TextView) errorView.findViewById(R.id.tv_error_title)).getText().toString());
        assertEquals("Try another day", ((TextView) errorView.findViewById(R.id.tv_error_message)).getText().toString());
        // The shadow's source resource id shows the image came from the id passed in.
        assertEquals(android.R.drawable.ic_dialog_alert,
                shadowOf(((android.widget.ImageView) errorView.findViewById(R.id.iv_error_image)).getDrawable())
                        .getCreatedFromResId());

        // Hiding sets the view to GONE rather than removing it.
        activity.hideErrorView();
        assertEquals(View.GONE, errorView.getVisibility());
    }
}
