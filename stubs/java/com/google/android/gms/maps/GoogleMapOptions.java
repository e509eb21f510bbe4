// Stand-in for Google Maps (play-services-maps, not served here): options of a new map.
package com.google.android.gms.maps;

public final class GoogleMapOptions {
	boolean zoomControlsEnabled = true;

	public GoogleMapOptions zoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
		return this;
	}
}
