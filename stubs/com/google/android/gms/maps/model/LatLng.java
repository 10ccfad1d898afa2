/*
 * Stand-in for Google Maps (a map renderer and service, not served): it draws nothing. It keeps the
 * markers, camera and listeners that the app gives it, and lets a run tap a marker or an info window as a
 * user would (GoogleMap.tapMarker, GoogleMap.tapInfoWindow).
 */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "(" + latitude + ", " + longitude + ")";
    }
}
