/*
 * Stand-in for Google Maps (a map renderer and service, not served): it draws nothing. It keeps the
 * markers, camera and listeners that the app gives it, and lets a run tap a marker or an info window as a
 * user would (GoogleMap.tapMarker, GoogleMap.tapInfoWindow).
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MapFragment extends Fragment {

    private GoogleMap map;

    public GoogleMap getMap() {
        if (map == null) {
            map = new GoogleMap();
        }
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
