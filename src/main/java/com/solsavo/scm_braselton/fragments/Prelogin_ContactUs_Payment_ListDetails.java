/*
 * Shows the details of one payment location picked from a list: its name, address, phone number
 * and days go into the layout, and a Google map nested inside this fragment is centred on it with
 * a pin. The list comes from the application object, and the entry is chosen by the "position"
 * argument. Every later step (call, directions, website, map) reuses that entry through the
 * Position field. The map fragment is added in onCreateView but is drawn only when onResume's
 * async callback hands the map to initView. The call, directions and website rows hand off to the
 * dialer, the Maps app or a browser. The directions row goes through a runtime location permission
 * request, and a grant comes back through _allow.
 */
package com.solsavo.scm_braselton.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.PayLocation_dataset;
import com.solsavo.scm_braselton.utilities.ClearableEditText;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GPSTracker;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.PermissionBO;
import com.solsavo.scm_braselton.utilities.RuntimeSecurityComplete;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements RuntimeSecurityComplete so that the location permission request started from the
 * directions row can report back through _allow, _cancel and _deny.
 */
public class Prelogin_ContactUs_Payment_ListDetails extends Fragment implements RuntimeSecurityComplete {
    View view;
    @SuppressWarnings("unused")
    static ProgressDialog dialog;
    String FootprintDetail, languageCode;
    LinearLayout ll_direction, ll_call, ll_website;
    GlobalAccess globalvariables;
    DBHelper DBNew = null;
    SharedprefStorage sharedpref;
    static Handler handler;
    TextView tv_detail_header, tv_address1, tv_address2, tv_contactno, tv_timings, tv_editmode, tv_modulename,iv_searchicon,iv_listview,tv_websiteText,iv_website;
    ClearableEditText et_search_footprint;
    PopupWindow popupWindow;
    RelativeLayout rel_zoomview;
    GPSTracker gps;
    private SupportMapFragment fragment;
    private View calloutContent;
    Marker marker;
    private GoogleMap googleMap;
    Drawable currentlocationticon;
    private boolean m_isMapLoaded;
    private int m_calloutStyle;
    Drawable retailgreen, shopgreen, pevgreen, entertaingreen, Dinninggreen;
    Drawable retailyellow, shopyellow, pevyellow, entertainyellow, Dinningyellow;
    Drawable retailred, shopred, pevred, entertainred, Dinningred;
    /**
     * Website of the selected location. It stays empty unless the argument lookup reads it, and
     * while it is empty the website row is shown disabled.
     */
    String url = "";
    Context applicationContext;
    /**
     * Position indexes PaymentLocationArray. It is set from the "position" argument and stays 0
     * when none is given, so every handler then uses the first entry.
     */
    int imageposition = 0, Position = 0;
    /**
     * onCreateView replaces this with the list held by the application object, so this initial
     * empty list is seen only if that assignment is never reached.
     */
    ArrayList<PayLocation_dataset> PaymentLocationArray = new ArrayList<PayLocation_dataset>();
    double currentlat = 0.0, currentlong = 0.0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            handler = new Handler();
            globalvariables = (GlobalAccess) getActivity().getApplicationContext();
            sharedpref = SharedprefStorage.getInstance(getActivity());
            DBNew = DBHelper.getInstance(getActivity());
            languageCode = SharedprefStorage.loadPreferences(Constant.LANGUAGE_CODE);
            pevgreen = (getResources().getDrawable(R.drawable.pev_result_pin));
            pevgreen.setBounds(0, 0, pevgreen.getIntrinsicWidth(), pevgreen.getIntrinsicHeight());

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("NewApi")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.paymentlocation_esri_googlepinpop, container, false);
        try {
            PaymentLocationArray = globalvariables.preloginarraypaylocation;
            tv_detail_header = (TextView) view.findViewById(R.id.tv_detail_header);
            tv_address1 = (TextView) view.findViewById(R.id.tv_address1);
            tv_address2 = (TextView) view.findViewById(R.id.tv_address2);
            tv_contactno = (TextView) view.findViewById(R.id.tv_contactno);
            tv_timings = (TextView) view.findViewById(R.id.tv_timings);
            // These views belong to the host activity's layout, not to this fragment's, so hiding
            // them changes the shared toolbar while this screen is shown.
            tv_editmode = (TextView) getActivity().findViewById(R.id.tv_editmode);
            tv_websiteText = (TextView) view.findViewById(R.id.tv_websiteText);
            tv_editmode.setVisibility(View.GONE);
            ll_call = (LinearLayout) view.findViewById(R.id.ll_call);
            ll_direction = (LinearLayout) view.findViewById(R.id.ll_direction);
            ll_website = (LinearLayout) view.findViewById(R.id.ll_website);
            iv_searchicon = (TextView) getActivity().findViewById(R.id.iv_searchicon);
            iv_listview = (TextView) getActivity().findViewById(R.id.iv_listview);
            iv_website = (TextView) view.findViewById(R.id.iv_website);
            iv_searchicon.setVisibility(View.GONE);
            iv_listview.setVisibility(View.GONE);
            tv_modulename = (TextView) getActivity().findViewById(R.id.tv_modulename);
            // The screen title is fetched from the database by label key in the stored language.
            tv_modulename.setText(DBNew.getLabelText("ML_BILLING_Navigation_PaymentLocationsMap", languageCode));

            // The child manager nests the map inside this fragment's R.id.map container rather
            // than in the activity.
            FragmentManager fmanager = getChildFragmentManager();

            try {
                // Without the Maps app no map fragment is created and fragment stays null.
                // onResume's getMapAsync call then throws, and its catch leaves the map area
                // blank.
                if (isGoogleMapsInstalled()) {
                    // The null check means the map fragment is added only once per fragment
                    // instance, even if the view is recreated.
                    if (fragment == null) {
                        GoogleMapOptions options = new GoogleMapOptions();
                        options.zoomControlsEnabled(false);
                        fragment = SupportMapFragment.newInstance(options);
                        fmanager.beginTransaction().add(R.id.map, fragment).commit();
                    }
                } else {
                    Toast.makeText(getActivity(), "Please install google map", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            // Arguments are optional. Without them the detail views keep their layout text and url
            // stays empty.
            Bundle bundle = getArguments();

            if (bundle != null) {
                try {
                    // The fields and url are filled only when a "position" key is present. An
                    // index past the end of the list throws at the first get. The catch swallows
                    // it, so the views keep their layout defaults and url stays empty.
                    if (bundle.containsKey("position")) {
                        Position = bundle.getInt("position");
                        System.out.println("Paylocation array:::" + PaymentLocationArray.size());
                        System.out.println("Paylocation array:::" + PaymentLocationArray.get(Position).getLocationName());
                        url = PaymentLocationArray.get(Position).getPaymentLocWebsite().toString();
                        System.out.println("position :::" + Integer.toString(Position));
                        tv_detail_header.setText(PaymentLocationArray.get(Position).getLocationName());
                        tv_address1.setText(PaymentLocationArray.get(Position).getAddress1() + " " + PaymentLocationArray.get(Position).getAddress2());
                        tv_address2.setText(PaymentLocationArray.get(Position).getCityname());
                        tv_contactno.setText(Constant.formattedMobileNo(PaymentLocationArray.get(Position).getContactNo()));
                        // Joins the from and to days with a comma, so "Mon" and "Fri" show as
                        // "Mon, Fri".
                        tv_timings.setText(PaymentLocationArray.get(Position).getPaymentFromDay() + ", " + PaymentLocationArray.get(Position).getPaymentToDay());




                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The website row is greyed out and disabled whenever url is still empty, which
            // includes the case where no position was passed.
            if ((url.toString().equalsIgnoreCase(null)) || (url.toString().equalsIgnoreCase(""))) {

                try {
                    ll_website.setBackgroundResource(R.color.gray_holo_light);
                    ll_website.setEnabled(false);
                    tv_websiteText.setTextColor(getResources().getColor(R.color.apptheme_color_subheading));
                    iv_website.setTextColor(getResources().getColor(R.color.gray_holo_dark));
                    // mutate() gives this drawable its own state, so recolouring it grey does not
                    // change other views that load the same circle resource.
                    GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.theme_color_circle).mutate();
                    drawable.setColor(getResources().getColor(R.color.gray_holo_light));
                    iv_website.setBackgroundDrawable(drawable);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
            GradientDrawable drawable1 = (GradientDrawable) getResources().getDrawable(R.drawable.theme_color_circle).mutate();
            drawable1.setColor(getResources().getColor(R.color.fontawesome_image_bgcolor));

            ll_call.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {

                        TelephonyManager manager =
                                (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                        // The dialer is opened only when the SIM reports ready. Otherwise a dialog
                        // shows the device-not-supported label followed by the formatted contact
                        // number.
                        if (manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                            callPhone();
                        } else {
                            try {
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                                alertDialogBuilder.setTitle(DBNew.getLabelText(getString(R.string.Common_Message), languageCode));
                                alertDialogBuilder
                                        .setMessage(DBNew.getLabelText(getString(R.string.ConnectMe_DeviveNotSupport), languageCode) + Constant.formattedMobileNo(PaymentLocationArray.get(Position).getContactNo().toString()))
                                        .setCancelable(true)
                                        .setPositiveButton(DBNew.getLabelText(getString(R.string.Common_OK), languageCode), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        });

                                final AlertDialog alert = alertDialogBuilder.create();
                                alert.setCancelable(true);
                                alert.setCanceledOnTouchOutside(true);
                                alert.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            ll_direction.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Permission is requested only when both fine and coarse location are denied,
                    // so with either one granted the directions open at once. A grant reported
                    // later arrives in _allow, which also calls getDirection.
                    if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        Constant.enableLocationPermission(getActivity(),
                                Prelogin_ContactUs_Payment_ListDetails.this, googleMap);// ask for permission
                    } else {
                        getDirection();
                    }
                }
            });
            ll_website.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        // The website is read again from the list. An empty value shows a notice
                        // that cannot be cancelled, instead of launching anything.
                        String urlString = PaymentLocationArray.get(Position).getPaymentLocWebsite();
                        if (urlString.equalsIgnoreCase(null) || urlString.equalsIgnoreCase("")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle(DBNew.getLabelText(getString(R.string.Common_Message), languageCode));
                            builder.setMessage(DBNew.getLabelText("ML_Msg_WebsiteNotAvailable", languageCode))
                                    .setCancelable(false)
                                    .setPositiveButton(DBNew.getLabelText(getString(R.string.Common_OK), languageCode), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();

                        } else {
                            try {
                                // CATEGORY_BROWSABLE limits the view intent to activities that may
                                // be opened from a link. If no activity can handle the URI, a
                                // localized toast is shown.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setData(Uri.parse(urlString));
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(getActivity(), DBNew.getLabelText("ML_Msg_NoBrowser", languageCode), Toast.LENGTH_SHORT).show();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            globalvariables.findAlltexts((ViewGroup) view);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Builds a Google Maps directions URL from the device position (saddr) to the selected
     * location (daddr). A blank stored coordinate becomes 0.0: latitude "34.1" with a blank
     * longitude gives daddr=34.1,0.0. A non-numeric coordinate throws NumberFormatException, which
     * is caught, so nothing opens. Without a location fix, the GPS settings prompt is shown
     * instead.
     */
    private void  getDirection(){
        try {
                gps = new GPSTracker(getActivity());
                if (gps.canGetLocation()) {
                    double latitude = gps.getLatitude();
                    double longitude = gps.getLongitude();
                    double endLatitude, endLongitude;
                    if (!(PaymentLocationArray.get(Position).getPaymentLatitude()).equalsIgnoreCase("")) {
                        endLatitude = Double.parseDouble(PaymentLocationArray.get(Position).getPaymentLatitude());
                    } else {
                        endLatitude = 0.0;
                    }
                    if (!(PaymentLocationArray.get(Position).getPaymentLongitude()).equalsIgnoreCase("")) {
                        endLongitude = Double.parseDouble(PaymentLocationArray.get(Position).getPaymentLongitude());
                    } else {
                        endLongitude = 0.0;
                    }
                    try {
                        Intent intent =
                                new Intent(android.content.Intent.ACTION_VIEW,
                                        Uri.parse("http://maps.google.com/maps?saddr=" + latitude + "," + longitude + "&daddr=" + endLatitude + "," + endLongitude));

                        // Targets the Maps app's activity directly. If that launch throws, the
                        // fallback sends the same URL as a plain view intent, so any handler such
                        // as a browser can open it.
                        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                Uri.parse("http://maps.google.com/maps?saddr=" + latitude + "," + longitude + "&daddr=" + endLatitude + "," + endLongitude)));
                    }
                } else {
                    gps.showSettingsAlert();
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
    }
    /**
     * Asks the package manager for the Maps package's info. A missing package throws
     * NameNotFoundException, which gives false.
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
            // The map arrives asynchronously, so initView runs only inside this callback, after
            // googleMap has been set.
            fragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap gMap) {
                    googleMap = gMap;
                    // Turns off the Maps toolbar and the my-location button on this map.
                    googleMap.getUiSettings().setMapToolbarEnabled(false);
                    googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                    initView(Position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Centres the camera at zoom 15 on the location and drops the pin there. If either coordinate
     * string is blank, both fall back to the app's default coordinates, so a half-filled pair is
     * never mixed with a default. A non-numeric value throws, and the catch leaves the camera
     * where it was.
     */
    public void initView(int Position) {
        try {
            double latitude = Constant.DEFAULT_LATITUDE, longitude = Constant.DEFAULT_LONGITUDE;
            if (PaymentLocationArray.get(Position).getPaymentLatitude().equalsIgnoreCase("") || PaymentLocationArray.get(Position).getPaymentLongitude().equalsIgnoreCase("")) {
                latitude = Constant.DEFAULT_LATITUDE;
                longitude = Constant.DEFAULT_LONGITUDE;
            } else {
                latitude = Double.parseDouble(PaymentLocationArray.get(Position).getPaymentLatitude());
                System.out.println("LAT" + latitude);
                longitude = Double.parseDouble(PaymentLocationArray.get(Position).getPaymentLongitude());
                System.out.println("Long" + longitude);
            }

            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(latitude, longitude), 15));
            MarkerOptions haspMarker = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.pev_result_pin)).position(
                    new LatLng(latitude, longitude));

            marker = googleMap.addMarker(haspMarker);

            HashMap<String, String> typemap = new HashMap<String, String>();
            typemap.put("type", PaymentLocationArray.get(Position).getLocationName());
            typemap.put("address", PaymentLocationArray.get(Position).getAddress1()
                    + ", " + PaymentLocationArray.get(Position).getAddress2());
            typemap.put("time", PaymentLocationArray.get(Position).getPaymentFromDay() + ", " + PaymentLocationArray.get(Position).getPaymentToDay());
            typemap.put("lat", PaymentLocationArray.get(Position).getPaymentLatitude());
            typemap.put("long", PaymentLocationArray.get(Position).getPaymentLongitude());
            System.out.println(Position + "th address" + PaymentLocationArray.get(Position).getAddress1());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void _allow(PermissionBO permissionBO) {
        // _allow may run before the map callback has delivered googleMap, hence the null check.
        // Directions start either way.
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(true);
        }
        getDirection();
    }

    @Override
    public void _cancel(PermissionBO permissionBO) {

    }

    @Override
    public void _deny(PermissionBO permissionBO) {

    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    private void callPhone() {

        String callPhone = "tel:" + PaymentLocationArray.get(Position).getContactNo().toString();
        Intent callintent = new Intent(Intent.ACTION_DIAL);
        callintent.setData(Uri.parse(callPhone));
        startActivity(callintent);
    }
}
