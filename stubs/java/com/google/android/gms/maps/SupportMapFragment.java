// Stand-in for Google Maps (play-services-maps, not served here): a fragment showing a plain
// map view (light background, markers as dots around the camera centre).
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class SupportMapFragment extends Fragment {

	private MapView mapView;
	private GoogleMap googleMap;

	public static SupportMapFragment newInstance(GoogleMapOptions options) {
		// The options are ignored in this stub, unlike Google Maps, where newInstance applies them
		// to the new map.
		return new SupportMapFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mapView = new MapView(getActivity());
		googleMap = new GoogleMap(mapView);
		return mapView;
	}

	/**
	 * Hands the map to the callback once the view exists (at once when it does already).
	 */
	public void getMapAsync(final OnMapReadyCallback callback) {
		if (googleMap != null) {
			callback.onMapReady(googleMap);
		} else {
			new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					// A view still missing at this point drops the callback here, unlike Google
					// Maps, which calls it once the map is ready.
					if (googleMap != null) {
						callback.onMapReady(googleMap);
					}
				}
			});
		}
	}

	class MapView extends View {
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		MapView(Context context) {
			super(context);
			setMinimumHeight(200);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawColor(Color.rgb(229, 236, 222));
			if (googleMap == null || googleMap.cameraTarget == null) {
				return;
			}
			float scale = (float) Math.pow(2, googleMap.zoom) * getWidth() / 256f / 360f;
			paint.setColor(Color.rgb(200, 30, 30));
			for (Marker marker : googleMap.markers) {
				LatLng p = marker.getPosition();
				float x = getWidth() / 2f + (float) (p.longitude - googleMap.cameraTarget.longitude) * scale;
				float y = getHeight() / 2f - (float) (p.latitude - googleMap.cameraTarget.latitude) * scale;
				canvas.drawCircle(x, y, 12, paint);
			}
		}
	}
}
