/*
 * Stand-in for Google Maps (a map renderer and service, not served): it draws nothing. It keeps the
 * markers, camera and listeners that the app gives it, and lets a run tap a marker or an info window as a
 * user would (GoogleMap.tapMarker, GoogleMap.tapInfoWindow).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return target + " at zoom " + zoom;
    }
}
