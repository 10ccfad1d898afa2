/*
 * Abstract base for activities. On creation it shows an up arrow and the subclass's title in the
 * action bar, and it inflates a shared menu whose first option stays hidden unless
 * enableOption1Menu returns true. The home item is routed to back navigation, and an error view
 * registered through setErrorView can be filled and shown or hidden.
 */
package com.fenvarix.wacclientlib;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvarix.utilslib.Utils;

public abstract class BaseActivity extends Activity {

    /**
     * Stays null until setErrorView is called, and both error methods do nothing while it is null.
     */
    View errorView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActionBar returns null when the theme has no action bar, so the setup is skipped in
        // that case.
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setTitle(getActivityTitle());
        }
    }

    protected abstract String getActivityTitle();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_base, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_base_option_1);
        // The item is handed to the override, whose return value sets visibility; the default
        // false hides the item.
        menuItem.setVisible(enableOption1Menu(menuItem));
        return true;
    }

    protected boolean enableOption1Menu(MenuItem menuItem) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home: {
                Utils.log(this, "onOptionsItemSelected :: Back Clicked.");
                // The up arrow acts like the back key, and returning true below marks the event as
                // handled.
                onBackPressed();
                break;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
        return true;
    }

    /**
     * The registered view must contain iv_error_image, tv_error_title and tv_error_message,
     * because a missing child makes the cast or setter fail.
     */
    public void showErrorView(int drawableResId, String message, String buttonTitle) {
        Utils.log(this, "showErrorView :: message : " + message);
        Utils.log(this, "showErrorView :: getErrorView() : " + getErrorView());
        if (getErrorView() != null) {
            ImageView ivErrorImage = (ImageView) getErrorView().findViewById(R.id.iv_error_image);
            ivErrorImage.setImageResource(drawableResId);
            ((TextView) getErrorView().findViewById(R.id.tv_error_title)).setText(message);
            ((TextView) getErrorView().findViewById(R.id.tv_error_message)).setText(buttonTitle);
            getErrorView().setVisibility(View.VISIBLE);
        }
    }

    public void hideErrorView() {
        if (getErrorView() != null) {
            getErrorView().setVisibility(View.GONE);
        }
    }

    public View getErrorView() {
        return errorView;
    }

    public void setErrorView(View errorView) {
        this.errorView = errorView;
    }
}
