// Stand-in for Google Maps (play-services-maps, not served here): the map's buttons.
package com.google.android.gms.maps;

public final class UiSettings {
	boolean myLocationButtonEnabled = true;
	boolean mapToolbarEnabled = true;

	public void setMyLocationButtonEnabled(boolean enabled) {
		myLocationButtonEnabled = enabled;
	}

	public void setMapToolbarEnabled(boolean enabled) {
		mapToolbarEnabled = enabled;
	}
}
