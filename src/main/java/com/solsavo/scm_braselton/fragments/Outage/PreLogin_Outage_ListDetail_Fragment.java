/*
 * Shows the details of one outage picked from either the current or the planned list, and marks
 * its position on an embedded map. onCreateView reads the "position" and "tabselected" arguments
 * and fills the labels from the matching shared global list. It keeps that list in
 * outagedetailarray and adds a SupportMapFragment only when the Google Maps app is installed.
 * onResume asks that fragment for its GoogleMap, and the ready callback requests location
 * permission before calling initView, which centres the camera and drops a coloured marker. The
 * RuntimeSecurityComplete callbacks react to the permission result.
 */
package com.solsavo.scm_braselton.fragments.Outage;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.Zipcode_outage_dataset;
import com.solsavo.scm_braselton.fragments.BaseFragment;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.PermissionBO;
import com.solsavo.scm_braselton.utilities.RuntimeSecurityComplete;

import java.util.ArrayList;
import java.util.HashMap;

public class PreLogin_Outage_ListDetail_Fragment extends BaseFragment implements RuntimeSecurityComplete {
	TextView tv_report_description, tv_dateandtimedetails, tv_date_time_details, tv_customers_affected_details,
			iv_searchicon, iv_listview, tv_estimate_restorationtime_details, tv_addreses_affecteddetail,
			tv_status_detail;
	private GoogleMap googleMap;

	private SupportMapFragment fragment;

	/**
	 * Set to 1 for the current tab and 2 for the planned tab; being public static, its value is
	 * shared by every instance and readable without a reference to this fragment.
	 */
	public static int selectedtab;
	/**
	 * Stays empty when the arguments lack "position", in which case neither tab branch below or in
	 * initView matches.
	 */
	String tabselected = "";
	/**
	 * Index into the chosen global outage list; it defaults to 0 when no position is passed.
	 */
	int Postion = 0;

	TextView tv_back, tv_reportinfo_detail, tv_outagetitle, tv_editmode;
	View view_status;
	LinearLayout ll_status;

	Marker marker;
	/**
	 * Holds whichever global list the tab selects so that initView can read the same entry later;
	 * it is null until onCreateView assigns it.
	 */
	ArrayList<Zipcode_outage_dataset> outagedetailarray = null;
	HashMap<String, HashMap> extraMarkerInfo = new HashMap<String, HashMap>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setLayout(inflater, container, R.layout.fragment_outage_current_reportinfo);
		try {
			setDefaultVariables();

			tv_outagetitle = (TextView) mainView.findViewById(R.id.tv_outagetitle);
			tv_dateandtimedetails = (TextView) mainView.findViewById(R.id.tv_dateandtimedetails);
			tv_status_detail = (TextView) mainView.findViewById(R.id.tv_status_detail);
			tv_addreses_affecteddetail = (TextView) mainView.findViewById(R.id.tv_addreses_affecteddetail);
			tv_estimate_restorationtime_details = (TextView) mainView
					.findViewById(R.id.tv_estimate_restorationtime_details);
			tv_report_description = (TextView) mainView.findViewById(R.id.tv_report_description);
			tv_date_time_details = (TextView) mainView.findViewById(R.id.tv_date_time_details);
			tv_customers_affected_details = (TextView) mainView.findViewById(R.id.tv_customers_affected_details);
			tv_reportinfo_detail = (TextView) mainView.findViewById(R.id.tv_reportinfo_detail);
			ll_status = (LinearLayout) mainView.findViewById(R.id.ll_status);
			view_status = mainView.findViewById(R.id.view_status);

			// These views are looked up in the host activity's layout rather than in mainView, so
			// hiding them changes views that belong to the activity.
			iv_searchicon = (TextView) getActivity().findViewById(R.id.iv_searchicon);
			iv_listview = (TextView) getActivity().findViewById(R.id.iv_listview);
			tv_back = (TextView) getActivity().findViewById(R.id.tv_back);

			iv_listview.setVisibility(View.GONE);
			iv_searchicon.setVisibility(View.GONE);

			tv_editmode = (TextView) getActivity().findViewById(R.id.tv_editmode);
			tv_editmode.setVisibility(View.GONE);

			// The expected arguments are an int "position" and a string "tabselected" matched
			// case-insensitively against "current" or "planned". An out-of-range position throws
			// and jumps to the catch at the end, which skips the rest of the setup, including the
			// map.
			Bundle bundle = getArguments();
			if (bundle != null) {
				if (bundle.containsKey("position")) {
					Postion = bundle.getInt("position");
					tabselected = bundle.getString("tabselected");

					// The date row joins a label looked up through DBNew for languageCode with a
					// space and the outage date.
					if (tabselected.equalsIgnoreCase("current")) {
						selectedtab = 1;
						tv_date_time_details.setText(
								globalvariables.CurrentOutage_detailarray.get(Postion).getOutagedate());

						tv_outagetitle
								.setText(globalvariables.CurrentOutage_detailarray.get(Postion).getTitle());

						tv_status_detail
								.setText(globalvariables.CurrentOutage_detailarray.get(Postion).getStatus());

						tv_addreses_affecteddetail.setText(
								globalvariables.CurrentOutage_detailarray.get(Postion).getCommunityAffected());

						tv_estimate_restorationtime_details.setText(
								globalvariables.CurrentOutage_detailarray.get(Postion).getRestorationdate());

						tv_dateandtimedetails.setText(
								DBNew.getLabelText(getString(R.string.Outage_Detail_Date), languageCode) + " " +
										globalvariables.CurrentOutage_detailarray.get(Postion).getOutagedate());

						tv_report_description.setText(
								globalvariables.CurrentOutage_detailarray.get(Postion).getOutageReportInfo());

						tv_customers_affected_details.setText(
								globalvariables.CurrentOutage_detailarray.get(Postion).getCustomersAffected());

						tv_reportinfo_detail.setText(
								globalvariables.CurrentOutage_detailarray.get(Postion).getOutageReportInfo());
					}
					// The planned branch hides the status row and its divider, but still writes
					// the status text into the hidden view.
					if (tabselected.equalsIgnoreCase("planned")) {
						selectedtab = 2;
						ll_status.setVisibility(View.GONE);
						view_status.setVisibility(View.GONE);

						tv_date_time_details.setText(
								globalvariables.PlannedOutage_detailarray.get(Postion).getOutagedate());

						tv_outagetitle.setText(globalvariables.PlannedOutage_detailarray.get(Postion).getTitle());

						tv_addreses_affecteddetail.setText(
								globalvariables.PlannedOutage_detailarray.get(Postion).getCommunityAffected());

						tv_dateandtimedetails.setText(
								DBNew.getLabelText(getString(R.string.Outage_Detail_Date), languageCode) + " " +
										globalvariables.PlannedOutage_detailarray.get(Postion).getOutagedate());

						tv_report_description.setText(
								globalvariables.PlannedOutage_detailarray.get(Postion).getOutageReportInfo());

						tv_estimate_restorationtime_details.setText(
								globalvariables.PlannedOutage_detailarray.get(Postion).getRestorationdate());

						tv_status_detail
								.setText(globalvariables.PlannedOutage_detailarray.get(Postion).getStatus());

						tv_customers_affected_details.setText(
								globalvariables.PlannedOutage_detailarray.get(Postion).getCustomersAffected());

						tv_reportinfo_detail.setText(
								globalvariables.PlannedOutage_detailarray.get(Postion).getOutageReportInfo());
					}

				}
			}

			// The list is chosen outside the argument check; with no arguments it stays null, so
			// initView's first list access throws and is caught there.
			if (tabselected.equalsIgnoreCase("current")) {
				outagedetailarray = globalvariables.CurrentOutage_detailarray;
			}
			if (tabselected.equalsIgnoreCase("planned")) {
				outagedetailarray = globalvariables.PlannedOutage_detailarray;

			}

			// Getting Google Map

			FragmentManager fm = getChildFragmentManager();
			// The map fragment is added only when the Maps package is found; otherwise a localized
			// toast is shown and fragment stays null. The null check prevents adding a second map
			// into R.id.map if this method runs again on the same instance.
			if (isGoogleMapsInstalled()) {
				if (fragment == null) {
					GoogleMapOptions options = new GoogleMapOptions();
					options.zoomControlsEnabled(false);

					fragment = SupportMapFragment.newInstance(options);
					fm.beginTransaction().add(R.id.map, fragment).commit();
				}
			} else {
				Toast.makeText(getActivity(),
						DBNew.getLabelText(getString(R.string.Outage_Install_Google_Map), languageCode),
						Toast.LENGTH_SHORT).show();
			}

			globalvariables.findAlltexts(mainView);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return mainView;
	}

	/**
	 * getApplicationInfo throws NameNotFoundException when the package is absent, and that
	 * exception is turned into false.
	 */
	public boolean isGoogleMapsInstalled() {
		try {
			getActivity().getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// The map is requested only while none has been delivered, so repeated resumes do not
			// register more callbacks. If the map fragment was never created, the call throws and
			// is caught below.
			if (googleMap == null) {
				fragment.getMapAsync(new OnMapReadyCallback() {

					@Override
					public void onMapReady(final GoogleMap map) {
						googleMap = map;
						// The map is only usable once it has been delivered here
						try {
							// The fragment passes itself as the RuntimeSecurityComplete callback.
							// googleMap is assigned before this call, so _allow can use it.
							Constant.enableLocationPermission(getActivity(), PreLogin_Outage_ListDetail_Fragment.this,
									googleMap);

							googleMap.getUiSettings().setMyLocationButtonEnabled(false);

							// Uses the position stored by onCreateView, because the callback runs
							// later and outside that method.
							initView(Postion);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The parameter shadows the field of the same name; the only shown caller passes that field.
	 */
	public void initView(int Postion) {
		try {

			double lat, log;
			lat = Constant.DEFAULT_LATITUDE;
			log = Constant.DEFAULT_LONGITUDE;
			// If either coordinate is exactly 0.0, both fall back to the Constant defaults. For
			// example, a latitude of 34.1 with a longitude of 0.0 still centres on the default
			// pair, at zoom level 15.
			if (outagedetailarray.get(Postion).getOutageLatitude() != 0.00 && outagedetailarray.get(Postion)
					.getOutageLongitude() != 0.00) {
				lat = outagedetailarray.get(Postion).getOutageLatitude();
				System.out.println("LAT" + lat);
				log = outagedetailarray.get(Postion).getOutageLongitude();
				System.out.println("Long" + log);
			}
			googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, log), 15));

			// Current outages get a red pin and planned outages a yellow pin; any other tab value
			// leaves no marker, even though the camera has already moved.
			if (tabselected.equalsIgnoreCase("current")) {
				marker = googleMap.addMarker(new MarkerOptions()
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.sus_red_pick))
						.position(new LatLng(lat, log)));
			}
			if (tabselected.equalsIgnoreCase("planned")) {
				marker = googleMap.addMarker(new MarkerOptions()
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.sus_yellow_pick))
						.position(new LatLng(lat, log)));
			}

			HashMap map = new HashMap();
			map.put("type", "Current Outage");
			map.put("title", outagedetailarray.get(Postion).getTitle());
			map.put("outagereportinfo", outagedetailarray.get(Postion).getOutageReportInfo());
			map.put("address", outagedetailarray.get(Postion).getArea());
			map.put("date", outagedetailarray.get(Postion).getOutagedate());
			map.put("circuit", outagedetailarray.get(Postion).getCircuit());
			map.put("estimated time", outagedetailarray.get(Postion).getRestorationdate());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void _allow(PermissionBO permissionBO) {
		// Runs when the location permission is granted and turns on the my-location layer. The
		// my-location button stays disabled because onMapReady switched it off.
		googleMap.setMyLocationEnabled(true);

	}

	/**
	 * Denial and cancellation do nothing, so the map stays usable without the location layer.
	 */
	@Override
	public void _deny(PermissionBO permissionBO) {

	}

	@Override
	public void _cancel(PermissionBO permissionBO) {

	}
}
