// Stand-in for Google Maps (play-services-maps, not served here): a marker picture.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
	BitmapDescriptor() {
	}
}
