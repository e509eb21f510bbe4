// Stand-in for Google Maps (play-services-maps, not served here): what a new marker shows.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
	LatLng position;

	public MarkerOptions icon(BitmapDescriptor icon) {
		return this;
	}

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}
}
