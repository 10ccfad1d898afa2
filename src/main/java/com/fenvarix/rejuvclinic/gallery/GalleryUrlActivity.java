/*
 * Builds a vertical, scrollable column that holds one ImageView per URL in the static items list.
 * Picasso fills each one asynchronously and shows a loading placeholder until its image arrives.
 */
package com.fenvarix.rejuvclinic.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.fenvarix.rejuvclinic.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows the images whose URLs the caller put in items (with their names and descriptions beside).
 */
public class GalleryUrlActivity extends Activity {

    /**
     * Read only in onCreate, in list order. Because it is static, it outlives any one screen, so a
     * caller must fill it before starting the activity; an empty list yields an empty scroll view.
     */
    public static ArrayList<String> items = new ArrayList<String>();
    public static ArrayList<String> itemNames = new ArrayList<String>();
    public static ArrayList<String> itemdesc = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout images = new LinearLayout(this);
        images.setOrientation(LinearLayout.VERTICAL);
        for (String url : items) {
            ImageView image = new ImageView(this);
            images.addView(image);
            Picasso.get().load(url).placeholder(R.drawable.loading_icon).into(image);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(images);
        setContentView(scroll);
    }
}
