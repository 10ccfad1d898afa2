/*
 * Shows a Google map with two location markers and opens the matching salon screen when a marker's
 * info window is tapped, passing index 0 or 1 to MultiSalonHome.startSalon. The static ctx is set
 * in onCreate so the listeners can start that screen.
 */
package com.fenvarix.rejuvclinic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.fenvarix.rejuvclinic.home.MultiSalonHome;

@SuppressLint({ "NewApi", "NewApi" })
public class MapHome extends Activity{
	
	GoogleMap mMap;
	Marker marker1,marker2,marker3,marker4,marker5,marker6;
	public static Context ctx;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_home_location);
		ctx=this;
		
		
		// getMap() returns null while map services are unavailable: the screen then stays without markers.
		mMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
		if (mMap == null)
			return;
		
		marker1 = mMap.addMarker(new MarkerOptions()
                .position(new LatLng(39.763373, -105.011710)).title("Maple Studio Uptown"));

		marker2 = mMap.addMarker(new MarkerOptions()
                .position(new LatLng(39.753048, -104.877388)).title("Maple Studio Eastside"));
		
		
		mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
            	// Markers are matched by equality with the two stored ones; a tap on any other
            	// marker's window does nothing.
            	if(marker.equals(marker1)){
            		MultiSalonHome.startSalon(ctx, 0);
            	}else
            		if(marker.equals(marker2)){
                		MultiSalonHome.startSalon(ctx, 1);
                	}
            	
            }
        });
		
		// The map starts centred on the first marker's position at zoom level 10.
		mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.763373, -105.011710),10));
		
		
		mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
			

			@Override
			public boolean onMarkerClick(Marker marker) {
				marker.showInfoWindow();
				// Returning true consumes the tap so the map's default marker handling is skipped,
				// which is why the info window is opened explicitly above.
				return true;
			}
		});
		
	}

}
