/*
 * A RecyclerView that installs its own three-column GridLayoutManager, so a layout that uses it
 * shows a grid with no further setup.
 */
package com.fenvarix.wacclientlib.customviews;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that lays its items out in a grid.
 */
public class GridRecyclerView extends RecyclerView {

    private static final int SPAN_COUNT = 3;

    public GridRecyclerView(Context context) {
        // Each constructor chains to the three-argument one, so every creation path gets the grid
        // manager.
        this(context, null);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
    }
}
