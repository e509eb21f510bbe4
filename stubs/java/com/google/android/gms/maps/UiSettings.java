// Stand-in for Google Maps (play-services-maps, not served here): the map's buttons.
package com.google.android.gms.maps;

public final class UiSettings {
	public void setMyLocationButtonEnabled(boolean enabled) {
	}

	public void setMapToolbarEnabled(boolean enabled) {
	}
}
