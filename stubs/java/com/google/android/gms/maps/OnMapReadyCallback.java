// Stand-in for Google Maps (play-services-maps, not served here): told when the map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
	void onMapReady(GoogleMap googleMap);
}
