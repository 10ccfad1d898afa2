/*
 * Stand-in for Google Maps (a map renderer and service, not served): it draws nothing. It keeps the
 * markers, camera and listeners that the app gives it, and lets a run tap a marker or an info window as a
 * user would (GoogleMap.tapMarker, GoogleMap.tapInfoWindow).
 */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private final LatLng position;
    private final String title;

    public Marker(GoogleMap map, LatLng position, String title) {
        this.map = map;
        this.position = position;
        this.title = title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public boolean isInfoWindowShown() {
        return map.getInfoWindowShown() == this;
    }

    public void showInfoWindow() {
        map.markInfoWindowShown(this);
    }
}
