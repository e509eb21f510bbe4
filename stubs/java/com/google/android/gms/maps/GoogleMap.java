// Stand-in for Google Maps (play-services-maps, not served here): a plain renderer that keeps the
// camera and the markers and draws them as dots on a plain background in MapView.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
	final List<Marker> markers = new ArrayList<Marker>();
	final UiSettings uiSettings = new UiSettings();
	LatLng cameraTarget;
	float zoom;
	private final android.view.View view;

	GoogleMap(android.view.View view) {
		this.view = view;
	}

	public void moveCamera(CameraUpdate update) {
		cameraTarget = update.target;
		zoom = update.zoom;
		view.invalidate();
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		view.invalidate();
		return marker;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setMyLocationEnabled(boolean enabled) {
	}
}
