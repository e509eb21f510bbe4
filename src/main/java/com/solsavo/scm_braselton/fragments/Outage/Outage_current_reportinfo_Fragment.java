/*
 * Shows one current outage's details and its location on an embedded Google map. onCreateView
 * reads a "position" argument, fills the text views from the static current-outage list held by
 * OutagesMap_Screen, and takes the current-outage area points from globalvariables. It adds a
 * child SupportMapFragment only when the Google Maps app is installed. onResume requests the map
 * asynchronously, and the callback asks for location permission and calls initView, which centres
 * the camera and places a red marker. The list and Postion saved in onCreateView are what initView
 * reads once the map arrives.
 */
package com.solsavo.scm_braselton.fragments.Outage;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.solsavo.scm_braselton.activity.OutagesMap_Screen;
import com.solsavo.scm_braselton.dataset.Zipcode_outage_dataset;
import com.solsavo.scm_braselton.dataset.Zipcodelatlong_dataset;
import com.solsavo.scm_braselton.fragments.BaseFragment;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.PermissionBO;
import com.solsavo.scm_braselton.utilities.RuntimeSecurity;
import com.solsavo.scm_braselton.utilities.RuntimeSecurityComplete;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Receives location-permission results through the RuntimeSecurityComplete callbacks below.
 */
public class Outage_current_reportinfo_Fragment extends BaseFragment implements RuntimeSecurityComplete {
    /**
     * Null until onMapReady runs; onResume checks it so the map is requested only once per
     * fragment instance.
     */
    private GoogleMap googleMap;
    /**
     * Child map fragment, left null when the Maps app is missing.
     */
    private SupportMapFragment fragment;
    TextView tv_outagetitle, tv_dateandtimedetails, tv_addreses_affecteddetail, tv_estimate_restorationtime_details,tv_date_time_details, tv_customers_affected_details,tv_reportinfo_detail,tv_report_description
            ,iv_searchicon,iv_listview,tv_status_detail;

    Marker marker;
    /**
     * Selected row of the current-outage list; it defaults to 0, so the map shows the first outage
     * when no "position" argument was given.
     */
    int Postion=0;
    HashMap<String, ArrayList<Zipcodelatlong_dataset>> Areapoints = null;
    /**
     * Shares the static list by reference with OutagesMap_Screen.
     */
    ArrayList<Zipcode_outage_dataset> outagedetailarray = null;
    HashMap<String, HashMap> extraMarkerInfo = new HashMap<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_outage_current_reportinfo, container, false);
        try {
            // Isolated so that its failure does not block binding the views that follow.
            setDefaultVariables();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            tv_outagetitle = (TextView) rootView.findViewById(R.id.tv_outagetitle);
            tv_dateandtimedetails = (TextView) rootView.findViewById(R.id.tv_dateandtimedetails);
            tv_status_detail = (TextView) rootView.findViewById(R.id.tv_status_detail);
            tv_addreses_affecteddetail = (TextView) rootView.findViewById(R.id.tv_addreses_affecteddetail);
            tv_estimate_restorationtime_details = (TextView) rootView.findViewById(R.id.tv_estimate_restorationtime_details);
            tv_date_time_details = (TextView) rootView.findViewById(R.id.tv_date_time_details);
            tv_customers_affected_details = (TextView) rootView.findViewById(R.id.tv_customers_affected_details);
            tv_reportinfo_detail = (TextView) rootView.findViewById(R.id.tv_reportinfo_detail);
            tv_report_description=(TextView)rootView.findViewById(R.id.tv_report_description) ;


            // Toolbar icons belong to the host activity, not this layout; they are hidden here,
            // and a missing view aborts the rest of the setup through the outer catch.
            iv_searchicon = (TextView) getActivity().findViewById(R.id.iv_searchicon);
            iv_listview = (TextView) getActivity().findViewById(R.id.iv_listview);
            iv_searchicon.setVisibility(View.GONE);
            iv_listview.setVisibility(View.GONE);
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                if (bundle.containsKey("position")) {
                    Postion = bundle.getInt("position");
                    // All fields read the same entry; a position beyond the list size throws, the
                    // outer catch prints it, and the map fragment is never added.
                    tv_outagetitle.setText(OutagesMap_Screen.vectCurrentOutageDetailArray.get(Postion).getTitle());
                    tv_status_detail.setText(OutagesMap_Screen.vectCurrentOutageDetailArray.get(Postion).getStatus());
                    tv_addreses_affecteddetail.setText(OutagesMap_Screen.vectCurrentOutageDetailArray.get(Postion).getCommunityAffected());
                    tv_estimate_restorationtime_details.setText(OutagesMap_Screen.vectCurrentOutageDetailArray.get(Postion).getRestorationdate());

                    // The localized date label comes from DBNew by string key and languageCode,
                    // followed by a space and the outage date.
                    tv_dateandtimedetails.setText(DBNew.getLabelText(getString(R.string.Outage_Detail_Date), languageCode)+ " " + OutagesMap_Screen.vectCurrentOutageDetailArray.get(Postion).getOutagedate());
                    tv_report_description.setText(OutagesMap_Screen.vectCurrentOutageDetailArray.get(Postion).getOutageReportInfo());

                    tv_date_time_details.setText(OutagesMap_Screen.vectCurrentOutageDetailArray.get(Postion).getOutagedate());
                    tv_customers_affected_details.setText(OutagesMap_Screen.vectCurrentOutageDetailArray.get(Postion).getCustomersAffected());
                    tv_reportinfo_detail.setText(OutagesMap_Screen.vectCurrentOutageDetailArray.get(Postion).getOutageReportInfo());
                }
            }

            outagedetailarray = OutagesMap_Screen.vectCurrentOutageDetailArray;
            // Area points are taken from the shared globals for current outages.
            Areapoints = globalvariables.CurrentOutage_Areapoints;
            FragmentManager fragManager = getChildFragmentManager();
            if (isGoogleMapsInstalled()) {

                // Guards against adding a duplicate map fragment when this field is already set.
                if (fragment == null) {
                    GoogleMapOptions options = new GoogleMapOptions();
                    options.zoomControlsEnabled(false);
                    fragment = SupportMapFragment.newInstance(options);
                    fragManager.beginTransaction().add(R.id.map, fragment).commit();
                }
            } else {
                // When Maps is absent, fragment remains null and the getMapAsync call in onResume
                // fails inside its try, so no map is drawn.
                Toast.makeText(getActivity(), DBNew.getLabelText(getString(R.string.Outage_Install_Google_Map), languageCode), Toast.LENGTH_SHORT).show();
            }
            globalvariables.findAlltexts((ViewGroup) rootView);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return rootView;
    }


    public boolean isGoogleMapsInstalled() {
        try {
            // Throws NameNotFoundException if the Maps package is not installed, giving false.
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
            if (googleMap == null) {
                // The map is only usable once it has been delivered to the callback
                fragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap gMap) {
                        googleMap = gMap;
                        try {
                            // This fragment is the permission callback target, so the result comes
                            // back through _allow, _cancel or _deny.
                            Constant.enableLocationPermission(getActivity(), Outage_current_reportinfo_Fragment.this, googleMap);
                            googleMap.getUiSettings().setMyLocationButtonEnabled(false);

                            // initView needs googleMap, so it is called only from inside the
                            // callback.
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


    public void initView(int postion) {

        try {
            double latitude = Constant.DEFAULT_LATITUDE;
            double longitude = Constant.DEFAULT_LONGITUDE;
            // The defaults are replaced only if both latitude and longitude are non-zero; an
            // outage at latitude 0 with longitude -83.8 still centres on the defaults.
            if (outagedetailarray.get(postion).getOutageLatitude() != 0 && outagedetailarray.get(postion).getOutageLongitude() != 0) {
                latitude = outagedetailarray.get(postion).getOutageLatitude();
                System.out.println("LAT" + latitude);
                longitude = outagedetailarray.get(postion).getOutageLongitude();
                System.out.println("Long" + longitude);
            }

            // Moves the camera without animation to the chosen point at zoom 15.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));


            // A red pin marks a current outage; the planned-outage screen uses yellow.
            marker = googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.sus_red_pick)).position(new LatLng(latitude, longitude)));

            // Gathers the outage's title, report text, area, date, circuit and restoration time
            // under fixed keys.
            HashMap<String, String> extra = new HashMap<>();
            extra.put("type", "Current Outage");
            extra.put("title", outagedetailarray.get(postion).getTitle());
            extra.put("outagereportinfo", outagedetailarray.get(postion).getOutageReportInfo());
            extra.put("address", outagedetailarray.get(postion).getArea());
            extra.put("date", outagedetailarray.get(postion).getOutagedate());
            extra.put("circuit", outagedetailarray.get(postion).getCircuit());
            extra.put("estimated time", outagedetailarray.get(postion).getRestorationdate());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void _allow(PermissionBO retType) {
        // Turns on the my-location layer after permission is granted; the button itself was
        // disabled in onMapReady.
        googleMap.setMyLocationEnabled(true);
    }

    /**
     * On cancel or deny the location layer stays off.
     */
    @Override
    public void _cancel(PermissionBO permissionBO) {

    }

    private void enableLocationpermission() {
        boolean flag = false;
        // Casts the host to OutagesMap_Screen, so this works only inside that activity; a true
        // result enables the location layer at once, and otherwise the answer comes back through
        // the callbacks.
        flag = ((OutagesMap_Screen) getActivity()).checkRuntimePermissions(getActivity(), Constant.PERMISSION_LOCATION, this, "", new PermissionBO(null, RuntimeSecurity.PERMISSION_REQ_TYPE.MAP_TYPE));
        if (flag) {

            googleMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void _deny(PermissionBO retType) {

    }
}
