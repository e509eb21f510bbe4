// Stand-in for Google Maps (play-services-maps, not served here): options of a new map.
package com.google.android.gms.maps;

public final class GoogleMapOptions {
	public GoogleMapOptions zoomControlsEnabled(boolean enabled) {
		return this;
	}
}
