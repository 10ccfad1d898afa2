/*
 * Stand-in for Google Maps (a map renderer and service, not served): it draws nothing. It keeps the
 * markers, camera and listeners that the app gives it, and lets a run tap a marker or an info window as a
 * user would (GoogleMap.tapMarker, GoogleMap.tapInfoWindow).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerClickListener {
        /** True when the listener handled the tap; otherwise the map shows the marker's info window. */
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private CameraUpdate camera;
    private Marker infoWindowShown;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options.getPosition(), options.getTitle());
        markers.add(marker);
        return marker;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public CameraUpdate getCamera() {
        return camera;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** The marker whose info window is open, or null. One window is open at a time. */
    public Marker getInfoWindowShown() {
        return infoWindowShown;
    }

    /** Called by Marker.showInfoWindow: the map keeps which window is open. */
    public void markInfoWindowShown(Marker marker) {
        infoWindowShown = marker;
    }

    /** A user taps the marker. */
    public void tapMarker(Marker marker) {
        if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
            marker.showInfoWindow();
        }
    }

    /** A user taps the marker's info window, which must be open. */
    public void tapInfoWindow(Marker marker) {
        if (marker != infoWindowShown) {
            throw new IllegalStateException("the info window of " + marker.getTitle() + " is not open");
        }
        if (onInfoWindowClickListener != null) {
            onInfoWindowClickListener.onInfoWindowClick(marker);
        }
    }
}
