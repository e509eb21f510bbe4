/*
 * Holds the app's preference keys, default values and mutable static settings, plus static helpers
 * for alerts, input checks, time and phone formatting, keyboard control, image loading, sharing
 * and runtime permission checks. Most helpers stand alone. Sharing by mail is a chain:
 * shareButtonSelected starts UriLoaderTask. Its background step calls getUriFor to download the
 * image into the device image store, and its UI-thread step passes the Uri, title and text to
 * actionSendMail. The permission helpers cast their Activity to BaseActivity and delegate to its
 * checkRuntimePermissions, so they need an Activity of that type. Many non-final static fields act
 * as process-wide state that any code can overwrite.
 */
package com.solsavo.scm_braselton.utilities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.maps.GoogleMap;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.activity.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;

/**
 * Every member is static except getMinLengthValidation, which is the only one that needs an
 * instance.
 */
public class Constant {

    public static final double MAXFILESIZE = 5.0;
    public static final String TITLE_KEY = "TITLE";
    public static final String WEBURL_KEY = "WEBURL";
    public static final String DASHBOARD_VIEW = "dashboard_view";
    public static final String IsExternalPaymentLink = "IsExternalPaymentLink";
    public static final String IsExternalPowerRateLink = "IsExternalPowerRateLink";
    public static final String IsExternalWaterRateLink = "IsExternalWaterRateLink";
    public static final String IsExternalGasRateLink = "IsExternalGasRateLink";
    public static final String ExternalPaymentLink = "ExternalPaymentLink";
    public static final String ExternalPowerRateLink = "ExternalPowerRateLink";
    public static final String ExternalWaterRateLink = "ExternalWaterRateLink";
    public static final String ExternalGasRateLink = "ExternalGasRateLink";
    /**
     * As a DecimalFormat pattern this forces two decimals and at least one integer digit, so 5
     * formats as 5.00 and 0.5 as 0.50.
     */
    public static final String DECIMAL_PATTERN = "#0.00";
    public static final String PAYMENT_STATUS_STRING = "PAYMENT_STATUS_STRING";
    public static final String BASE64STRING = "Base64string";
    public static final String PAYMENT_MODE_LOW_DUE_DATE = "PAYMENT_MODE_LOW_DUE_DATE";
    public static final String PAYMENT_MODE_HIGH_DUE_DATE = "PAYMENT_MODE_HIGH_DUE_DATE";
    public static final int DATE_PICKER_DOB = 1;
    public static final int DATE_PICKER_GENERAL = 2;
    public static final String Server = "Prod Server";
    public static final String PASSOWORD = "password";
    public static final String SHOW_GALLON = "showgallon";
    public static final String SHOW_HCF = "showhcf";
    public static final String ENABLE_HIDE_SHOW = "enablehideshow";
    public static final String LOGINID = "loginid";
    public static final String LOCALADDRESS = "localaddress";
    public static final String LOCALADDRESSID = "localaddressid";
    public static final String CURRENT_VERSION = "Version: 6.6.2";
    public static final String BASE_URL = "https://portal.example/portalservice/";
    public static final String URL = "http://vendor.example/";
    public static final String BILL_SAMPLE_URL = "images/utilitybill-img.png";
    public static final String LoginToken = "logintoken";
    public static final String ISMaintainance = "ISMaintainance";
    public static final String ISCurrentMaintainance = "ISCurrentMaintainance";
    public static final String MaintainanceDate = "MaintainanceDate";
    public static final String MaintainanceDetail = "MaintainanceDetail";
    public static final String MaintainanceDuration = "MaintainanceDuration";
    public static final String SCREENRESOLUTION = "ScreenResolution";
    public static final String SUS = "SEW";
    public static final String THERMOSTATE_VALUE = "ThermostateValue";
    public static final String EMAIL_ID = "EMAIL_ID";
    public static final String CustomerType = "CustomerType";
    /**
     * Has no initializer, so it reads 0 until some code assigns it.
     */
    public static int DASHBOARD_WIDTH;
    public static String UTILITY_ACCOUNT_NUMBER = "UTILITY_ACCOUNT_NUMBER";
    public static final String ISREMEMBERME = "isrememberme";
    /**
     * Non-final, so it is shared mutable state; "0" is only its starting value.
     */
    public static String PAYMENT_MODE = "0";
    /**
     * Six runtime permissions in one array. The trailing comma after CALL_PHONE is legal Java and
     * adds no element.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE,

    };
    /**
     * This is the array that isStoragePermissionGranted passes on.
     */
    public static final String[] PERMISSIONS_READ_WRITE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String PERMISSION_FILE_READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String PERMISSION_FILE_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Single permission string; isCameraPermissionGranted wraps it in a one-element array.
     */
    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    public static final String PERMISSION_CALL = Manifest.permission.CALL_PHONE;
    /**
     * The location helpers below all pass this fine-plus-coarse pair.
     */
    public static final String[] PERMISSION_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    public static String GOOGLE_PROJECT_ID = "YOUR_GCM_SENDER_ID";
    public static String REG_ID = "REG_ID";
    public static String MESSAGE_KEY = "message";
    public static String TAG = "sharedpreference";
    public static String SHARED_PREF = "scm_shared_pref";
    public static String PaymentExternalUrl = "";
    public static String HelpUrl = "";
    public static String FAQ_URL = "";
    public static String YoutubeUrl = "";
    public static String FacebookUrl = "";
    public static String TwitterUrl = "";
    public static String NextMeterReadStartDate = "";
    public static String NextMeterReadDate = "";
    /**
     * No initializer, so it is null until assigned, like MANDATORY, OPTIONAL and PLEASE_WAIT
     * further down.
     */
    public static String MESSAGE;
    /**
     * The one-argument showAlert does not read ALERT or OK; it uses its own fallbacks.
     */
    public static String ALERT = "Message";
    public static String OK = "OK";


    public static String CUSTNAME = "custname";
    public static String CUSTID = "custid";
    public static String TOKENVALUE = "tokenvalue";
    public static String DEFAULTADDRESS = "defaultaddress";
    public static String DEFAULTADDRESSID = "defaultaddressid";
    public static String ECOBEE_ATTRIBUTEKEY = "";
    public static String CUSTOMER_ID = "";
    public static String LANGUAGE_CODE = "languagecode";
    public static String LANDSCAPE_GRAPH_KEY = "landscapegraph";


    public static String UPCOMINGPROMOTION_EVENT_ID = "";
    public static String PAST_PROMOTION_EVENT_ID = "";
    public static String PROMOTIONID = "";


    public static String DEFAULTACCOUNTNUMBER = "accountnumber";
    public static String TransactionDate = "TransactionDate";
    public static String SOURCEMODULE = "";
    public static String DESTINATIONMODULE = "";
    public static String CompanyUrl = "";
    public static String PayType = "";
    public static boolean IsDraftChange = false;
    public static String MeterReadDate = "";
    /**
     * Held as text rather than boolean, so readers must compare the string; "false" is only the
     * initial value.
     */
    public static String AccountNumberIsNumeric = "false";
    public static String DefaultPayId = "";
    public static String IsExternalCrashLog = "false";
    public static String DASHBOARDLOADED = "dashboardloaded";
    public static String BaseUrl = "";
    public static String upload_URLlocal = "";
    public static String Image_download_URL = "";
    public static String PaymentTypeCode = "";
    public static String Zipcode = "zipcode";
    public static String ServerMaintainanceDetail = "";
    public static String LOG_ACTIVITY_NAME = "";
    public static String PdfBillUrl = "";
    public static String APP_VERSION = "";
    public static String DATE = "date";
    public static String PAYMENT_GATEWAY_BASEURL = "";
    public static String meterType = "meterType";
    public static String MANDATORY;
    public static String OPTIONAL;
    public static String PLEASE_WAIT;
    public static String CustomerServiceNumber = "CustomerServiceNumber";
    public static String DEFAULT_PACKAGE = "default_package";
    /**
     * Comma-separated id list of twelve entries. Splitting on commas gives {"1", ..., "12"}.
     */
    public static String DEFAULT_PACKAGE_VALUE = "1,2,3,4,5,6,7,8,9,10,11,12";
    public static String DEFAULT_SWIPE_PACKAGE = "default_swipe_package";
    /**
     * The swipe default lists four ids, 1 to 4.
     */
    public static String DEFAULT_SWIPE_PACKAGE_VALUE = "1,2,3,4";
    public static int hanedittextID = 0;
    public static String DEFAULT_ACTIVE_KEY = "defaultactive";
    /**
     * Twelve "true" entries, the same count as the id and order defaults, so the three lists line
     * up by position.
     */
    public static String DEFAULT_ACTIVE_VALUE = "true,true,true,true,true,true,true,true,true,true,true,true";
    public static String DEFAULT_ORDER_KEY = "defaultorder";
    public static String DEFAULT_ORDER_VALUE = "1,2,3,4,5,6,7,8,9,10,11,12";
    public static String PRIVACY_POLICY = "Privacy Policy";
    public static String TEARMS_AND_CONDITION_HTML = "terms and condition html";
    public static String LogoutConfirmation = "Are you sure you want to Log Out?";
    public static String EncryptDecryptKey = "YOUR_16_BYTE_KEY";
    /**
     * Ends in two spaces, so text appended to it is separated from the message by both.
     */
    public static String NO_MATCHES_FOUND = "No matches found for  ";
    public static String MSG_DATE_SAT_SUN = "Please select a buisness working day";
    public static String PAYMENT_JUNCTION_CUST_ID = "0";
    public static String VIDEO_TUTORIAL_URL = "";
    public static String PREMISE_NUMBER = "";
    // Map default location : Current location
    public static double DEFAULT_LATITUDE = 34.111046;
    public static double DEFAULT_LONGITUDE = -83.815783;
    /**
     * Start at the same coordinates as the defaults. They are non-final, so other code may replace
     * them.
     */
    public static double Lattitude = 34.111046;
    public static double Longitude = -83.815783;

    public static String selectedStorage = "external";


    /**
     * Lets through only letters and spaces, and drops a lone space typed into an empty field, so
     * typing cannot begin with a space.
     */
    public static InputFilter filter = new InputFilter() {

        // Reassigned at the top of every call before it is read, so it carries no state from one
        // call to the next.
        boolean canEnterSpace = false;

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            System.out.println("dest: " + dest.toString());
            System.out.println("source: " + source);

            // False only when the inserted text is exactly one space and the field is empty.
            // Source " " with dest "" gives false, while source " " with dest "ab" gives true.
            canEnterSpace = !source.toString().equals(" ") || dest.toString().length() != 0;

            if (source.equals("")) { // for backspace
                return source;
            }
            // The whole inserted chunk must match. "ab c" passes, but "a1" or any punctuation
            // fails and is rejected as a whole.
            if (canEnterSpace && source.toString().matches("[a-zA-Z ]+")) {
                return source;
            }
            // Per the InputFilter contract, returning an empty string replaces the inserted chunk
            // with nothing, so the edit is discarded.
            return "";
        }
    };


    /**
     * Tests each character with Character.isDigit, which also accepts non-ASCII digits. An empty
     * string has nothing to fail, so it returns true, and null throws NullPointerException.
     */
    public static boolean isdigit(String strIn) {

        for (int i = 0; i < strIn.length(); i++) {
            if (!Character.isDigit(strIn.charAt(i)))
                return false;
        }
        return true;
    }

    public static void showAlert(Context activity, String title, String message, int buttoncount, String positivebutton, String negativebutton) {
        /**
         * buttoncount =1 one button ==2 two buttons
         */
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        // The title is placed inside a black font tag and parsed as HTML, so any markup in it is
        // rendered too.
        builder1.setTitle(Html.fromHtml("<font color='" + "#000000" + "'>" + title + "</font>"));
        builder1.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positivebutton, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        if (buttoncount == 2)
            builder1.setNegativeButton(negativebutton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Falls back to 1.00 whenever parsing throws. "abc", "" and null all give 1.0, while "0"
     * parses normally to 0.0 and "2.5" to 2.5.
     */
    public static Double CheckZeroValidation(String strValue) {
        Double doubleValue = 1.00;
        try {
            doubleValue = Double.parseDouble(strValue);

        } catch (Exception ex) {
            doubleValue = 1.00;
            ex.printStackTrace();
        }
        return doubleValue;

    }


    /**
     * Localized variant: it reads the saved language code and looks up the OK and title labels
     * through DBHelper. The message is parsed as HTML, so tags like <b> or <br> render. Unlike the
     * six-argument version, this dialog can be cancelled.
     */
    public static void showAlert(Context activity, String message) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        SharedprefStorage sharedprefStorage = SharedprefStorage.getInstance(activity);
        String activeLanguage = sharedprefStorage.loadPreferences(LANGUAGE_CODE);
        String strOk = DBHelper.getInstance(activity).getLabelText(activity.getString(R.string.Common_OK), activeLanguage);
        String titileAlert = DBHelper.getInstance(activity).getLabelText(activity.getString(R.string.Common_Message), activeLanguage);

        // An empty label would leave the button or title blank, so fixed English text is used in
        // its place.
        strOk = (strOk.isEmpty()) ? "Ok" : strOk;
        titileAlert = (titileAlert.isEmpty()) ? "Message" : titileAlert;

        builder1.setTitle(titileAlert);
        builder1.setMessage(Html.fromHtml(message))
                .setCancelable(true)
                .setPositiveButton(strOk, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();


    }

    /**
     * Converts a value in a TypedValue unit to pixels using the system display metrics, and the
     * int cast truncates. For COMPLEX_UNIT_DIP at density 1.5, a value of 15 gives 22.5, which
     * becomes 22.
     */
    public static int getPixels(int unit, float value) {
        return (int) TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics());
    }


    /**
     * Turns an hour number into "hh:00 AM/PM" with minutes always 00: "9" gives "09:00 AM", "0"
     * gives "12:00 AM", "12" gives "12:00 PM" and "14" gives "02:00 PM". Text already containing
     * AM or PM comes back unchanged.
     */
    public static String convert24to12hrs(String time) {
        String displayValue = "";
        if (time.contains("AM") || time.contains("PM")) {
            return time;
        }
        // Runs before the try block, so non-numeric input throws NumberFormatException out to the
        // caller.
        int start24 = Integer.parseInt(time);

        try {
            System.out.println("time in 24 hrs: " + displayValue);
            // This chain covers 12 and above, and the chain below covers 0 to 11. They never both
            // match, so at most one assignment happens, and a negative hour leaves the result
            // empty.
            if (start24 > 12) {
                displayValue = String.format("%02d:%02d", start24 - 12, 0) + " PM";
            } else if (start24 == 12) {
                displayValue = String.format("%02d:%02d", start24, 0) + " PM";
            }
            if (start24 > 0 && start24 < 12) {
                displayValue = String.format("%02d:%02d", start24, 0) + " AM";
            } else if (start24 == 0) {
                displayValue = String.format("%02d:%02d", 12, 0) + " AM";
            }

            System.out.println("time in 12 hrs: " + displayValue);

        } catch (final Exception e) {
            e.printStackTrace();
        }

        return displayValue;
    }

    /**
     * Matches whole names case-insensitively and maps thirteen names to 1 to 13, so "usages" gives
     * 3. Any other spelling or spacing gives 0, and null throws NullPointerException.
     */
    public static int getidfrommodulename(String modulename) {
        int index = 0;
        if (modulename.equalsIgnoreCase("Dashboard")) {
            index = 1;
        } else if (modulename.equalsIgnoreCase("Outages")) {
            index = 2;
        } else if (modulename.equalsIgnoreCase("Usages")) {
            index = 3;
        } else if (modulename.equalsIgnoreCase("Notification")) {
            index = 4;
        } else if (modulename.equalsIgnoreCase("Billing")) {
            index = 5;
        } else if (modulename.equalsIgnoreCase("Electric Vehicle")) {
            index = 6;
        } else if (modulename.equalsIgnoreCase("Smart Home")) {
            index = 7;
        } else if (modulename.equalsIgnoreCase("Compare Spending")) {
            index = 8;
        } else if (modulename.equalsIgnoreCase("Green Footprint")) {
            index = 9;
        } else if (modulename.equalsIgnoreCase("Energy Efficiency")) {
            index = 10;
        } else if (modulename.equalsIgnoreCase("Connect Me")) {
            index = 11;
        } else if (modulename.equalsIgnoreCase("Service")) {
            index = 12;
        } else if (modulename.equalsIgnoreCase("My Account")) {
            index = 13;
        }

        return index;
    }

    /**
     * Accepts only a dashed number. The untrimmed input must be 12 characters long, and with
     * dashes removed it must be exactly 10 digits whose first three form a value of at least 201.
     * Dash positions are not checked.
     */
    public static boolean IsMobileValid(String mobileno) {
        boolean returnvalue = false;
        if (!mobileno.equalsIgnoreCase("")) {
            String trimmobile = mobileno.trim();
            int first3digit = 0;
            // Both branches read the first three characters the same way. first3digit stays 0 when
            // fewer than four characters remain or those three are not all digits, and 0 then
            // fails the 201 test.
            if (trimmobile.contains("-")) {
                trimmobile = trimmobile.replace("-", "");
                if (!trimmobile.equalsIgnoreCase("") && trimmobile.length() > 3 && isdigit(trimmobile.substring(0, 3))) {
                    String string3digit = trimmobile.substring(0, 3);
                    first3digit = Integer.parseInt(string3digit + "");
                    System.out.println("first3digit:" + first3digit);
                }
            } else {
                if (!trimmobile.equalsIgnoreCase("") && trimmobile.length() > 3 && isdigit(trimmobile.substring(0, 3))) {
                    String string3digit = trimmobile.substring(0, 3);
                    first3digit = Integer.parseInt(string3digit + "");
                    System.out.println("first3digit:" + first3digit);
                }
            }
            // "404-555-1234" passes: 12 characters, "4045551234" is ten digits, and 404 is at
            // least 201. "4045551234" fails because its raw length is 10, and "123-456-7890" fails
            // because 123 is below 201.
            if (trimmobile.length() == 10 && mobileno.length() == 12 && isdigit(trimmobile) && first3digit >= 201) {
                returnvalue = true;
            }

        }
        return returnvalue;
    }

    public static void keyboardhide(Activity a) {
        // Uses the decor view's window token, so the keyboard hides whichever view in the activity
        // holds focus.
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(a.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void keyboardhideonDialog(Activity a, Dialog dialog) {
        // A dialog has its own window, so its token is needed here; the activity's token would not
        // reach the dialog's keyboard.
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(dialog.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void keyboardshow(Activity a) {
        InputMethodManager im = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so calling this while the keyboard is
        // already showing can hide it.
        im.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Capitalizes each space-separated word and lower-cases the rest of it, so "hELLO wORLD" gives
     * "Hello World". Empty input returns "", and null throws NullPointerException.
     */
    public static String Labeluppercase(String strMsg) {
        String capitalizedText = "";
        if (!strMsg.equalsIgnoreCase("")) {
            String[] splitString = strMsg.split(" ");
            String strValue = "";
            for (int i = 0; i < splitString.length; i++) {
                char newChar = splitString[i].charAt(0);
                // Each word is prefixed with a space, and the trim below removes the leading one
                // left by the first word.
                strValue = strValue + " " + String.valueOf(newChar).toUpperCase() + splitString[i].substring(1, splitString[i].length()).toLowerCase();

            }
            capitalizedText = strValue.trim();
        }
        return capitalizedText;

    }

    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Returns the first non-loopback IPv4 address in interface enumeration order;
                    // an IPv6 one could carry a "%" scope that getUrl cannot decode. Returns "" when
                    // none is found or when enumeration fails, since callers put it into a Hashtable,
                    // which refuses null.
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        String ip = inetAddress.getHostAddress();
                        Log.i("ipaddress", "***** IP=" + ip);
                        return ip;
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("ipaddress", ex.toString());
        }
        return "";
    }

    /*****
     * This function will download the Image with PicassoLibraary
     *********/
    public static void loadImageWithPicasso(Context mcontext, String strURl, final ProgressBar prgImageLoader, final ImageView imgView) {
        // The spinner is shown before the request and hidden in both callbacks, so it ends up
        // invisible whether the load succeeds or fails.
        prgImageLoader.setVisibility(View.VISIBLE);

        // Replaces every whitespace character, including tabs and newlines, with %20, so "my
        // bill.png" becomes "my%20bill.png". Other characters are left as they are.
        String orginalUrl = strURl.replaceAll("\\s", "%20");
        Picasso.with(mcontext)
                .load(orginalUrl)
                .placeholder(R.drawable.no_image)
                .into(imgView, new Callback() {
                    @Override
                    public void onSuccess() {
                        prgImageLoader.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onError() {
                        // Sets the placeholder image again on failure so the view shows it rather
                        // than a blank.
                        imgView.setImageResource(R.drawable.no_image);
                        prgImageLoader.setVisibility(View.INVISIBLE);
                    }

                });
    }

    /**
     * Same URL rewrite and failure image as the spinner version, without a progress view to
     * manage.
     */
    public static void loadImageWithPicasso(Context mcontext, String strURl, final ImageView imgView) {
        String orginalUrl = strURl.replaceAll("\\s", "%20");
        Picasso.with(mcontext)
                .load(orginalUrl)
                .placeholder(R.drawable.no_image)
                .into(imgView, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        imgView.setImageResource(R.drawable.no_image);
                    }

                });
    }

    /***** This method will redirect user based on the user selected channel***/
    public static void shareButtonSelected(final Activity mcontext, final String source, final String destination, final String webpath, String channelname) {
        // Each channel is tested with a separate if. Matching ignores case, and an unknown channel
        // name does nothing. Any exception is printed and swallowed, so the caller never sees a
        // failure.
        try {
            if (channelname.equalsIgnoreCase("facebook")) {
                // The Facebook SDK is initialized before the dialog is built. The shared link
                // itself is fixed; source becomes the title, destination the description and
                // webpath the preview image.
                FacebookSdk.sdkInitialize(mcontext);
                ShareDialog shareDialog = new ShareDialog(mcontext);
                ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse("http://www.company.example/"))
                        .setContentTitle(source)
                        .setContentDescription(destination)
                        .setImageUrl(Uri.parse(webpath))
                        .build();
                shareDialog.show(shareLinkContent);
            }
            if (channelname.equalsIgnoreCase("twitter")) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The shared text joins the two values with " : ", so "A" and "B" give "A : B".
                shareIntent.putExtra(Intent.EXTRA_TEXT, source + " : " + destination);
                shareIntent.setType("text/plain");

// See if official Twitter app is found
                boolean twitterAppFound = false;
                // Lists the activities that accept a plain-text send and pins the intent to the
                // first whose package name starts with the checked prefix. With no match, only a
                // toast appears and no general chooser is offered.
                List<ResolveInfo> matches = mcontext.getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo info : matches) {
                    if (info.activityInfo.packageName.startsWith("com.twitter.android")) {
                        shareIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                        twitterAppFound = true;
                        break;
                    }
                }

                if (twitterAppFound) {
                    mcontext.startActivity(shareIntent);
                } else {
                    Toast.makeText(mcontext, "Twitter app isn't found", Toast.LENGTH_LONG).show();
                }

            }


            if (channelname.equalsIgnoreCase("message")) {
                try {
                    // Opens the SMS/MMS directory type with the text in sms_body. If no app
                    // handles it, startActivity throws, and the catch shows a toast instead.
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.setType("vnd.android-dir/mms-sms");
                    sendIntent.putExtra("sms_body", source + " : " + destination);
                    mcontext.startActivity(sendIntent);
                } catch (Exception ex) {
                    Toast.makeText(mcontext, "No Message App installed on your device", Toast.LENGTH_LONG).show();
                }
            }
            if (channelname.equalsIgnoreCase("mail")) {
                try {
                    // Runs on an AsyncTask because getUriFor does network I/O, which Android
                    // refuses on the main thread. The array order webpath, source, destination
                    // matches the indexes 0, 1 and 2 read in doInBackground.
                    UriLoaderTask loader = new UriLoaderTask();
                    loader.execute(new String[]{webpath, source, destination});
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*****
     * This function will open the Mail Client application and the user can share the message with Image
     *********/
    protected static void actionSendMail(Uri imageuri, String source, String destination) {
        Intent emailIntent = new Intent(
                android.content.Intent.ACTION_SEND);
        // Subject is source and body is destination. The image is attached only when a Uri exists,
        // so a failed download still opens mail with text alone.
        emailIntent.setType("vnd.android.cursor.dir/email");

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, source);
        emailIntent.putExtra(Intent.EXTRA_TEXT, destination);
        if (imageuri != null)
            try {
                emailIntent.putExtra(Intent.EXTRA_STREAM, imageuri);

                // Grants the receiving app access to the content Uri; without read permission it
                // could not open the attached image.
                emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        // The chooser is started from the application context rather than an Activity, so it has
        // no calling screen to return a result to and needs a task of its own.
        GlobalAccess.getAppContext().startActivity(Intent.createChooser(emailIntent, "Send Email").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }


    /****
     * This function will get the Uri from passed image path using android local storage.
     ******/
    private static Uri getUriFor(String Url) {
        // Sets the keep-alive property process-wide, so this and later HttpURLConnection requests
        // do not reuse pooled connections.
        System.setProperty("http.keepAlive", "false");
        try {
            java.net.URL aURL = new java.net.URL(Url);

            HttpURLConnection connection = (HttpURLConnection) aURL
                    .openConnection();
            connection.setRequestMethod("GET");
            connection.setDoOutput(false);
            connection.connect();

            System.setProperty("http.keepAlive", "false");
            InputStream input = connection.getInputStream();

            // decodeStream returns null for data that is not a decodable image. The copy below
            // then throws NullPointerException, which only doInBackground's catch-all handles, and
            // the result becomes a null Uri.
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();

            // Makes a mutable ARGB_8888 copy, because a Canvas can only be built on a mutable
            // bitmap.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

            View view = new View(GlobalAccess.getAppContext());
            view.draw(new Canvas(bitmap));

            // insertImage stores the bitmap in the device image store under the title "Null" and
            // returns its content Uri as a string, which is parsed into the Uri that mail
            // attaches.
            return Uri
                    .parse(MediaStore.Images.Media
                            .insertImage(
                                    GlobalAccess.getAppContext()
                                            .getContentResolver(), bitmap,
                                    "Null", null));

        } catch (MalformedURLException e) {
            // URL and I/O failures are printed and fall through to a null return, which
            // actionSendMail treats as no attachment.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Splits the first ten characters into 3-3-4 groups, so "4045551234" gives "404-555-1234" and
     * anything past the tenth character is dropped. Shorter input makes substring throw; the
     * exception is caught and the input comes back unchanged.
     */
    public static String formattedMobileNo(String MobileNumber) {

        try {

            String MobileFirstpart = MobileNumber.substring(0, 3);
            String MobileCentervalue = MobileNumber.substring(3, 6);
            String MobileLastpart = MobileNumber.substring(6, 10);
            MobileNumber = MobileFirstpart + "-" + MobileCentervalue + "-" + MobileLastpart;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return MobileNumber;
    }

    /**
     * URL-encodes the address as UTF-8, where a space becomes "+", and appends it to the Geocoding
     * API address query. "Main St" gives an ending of "address=Main+St".
     */
    @NonNull
    public static String getGoogleLocationApiURL(String location) throws
            UnsupportedEncodingException {
        String locationURL = "";
        try {
            locationURL = "https://maps.googleapis.com/maps/api/geocode/json?address=";
            String encodedAdd = URLEncoder.encode(location, "UTF-8");
            locationURL = (locationURL + encodedAdd);
        } catch (UnsupportedEncodingException exception) {
            exception.printStackTrace();
            locationURL = "";
        }

        return locationURL;
    }

    /**
     * Carries title and message from the background step to the UI step. AsyncTask calls
     * onPostExecute only after doInBackground returns, so both fields are set by then.
     */
    static class UriLoaderTask extends AsyncTask<String, Void, Uri> {
        String title = "";
        String message = "";

        @Override
        protected Uri doInBackground(String... params) {
            // Expects the image URL, title and message in that order at indexes 0, 1 and 2.
            title = params[1];
            message = params[2];
            Uri uri = null;
            try {
                // Any exception from the download, such as a NullPointerException from an
                // undecodable image, becomes a null Uri, so mail still opens without an
                // attachment.
                uri = getUriFor(params[0]);
            } catch (Exception ex) {
                uri = null;
                ex.printStackTrace();
            }
            return uri;
        }

        @Override
        protected void onPostExecute(Uri uri) {
            try {
                // Runs on the main thread and opens the mail chooser with whatever Uri the
                // background step produced.
                actionSendMail(uri, title, message);
                super.onPostExecute(uri);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static String getCopyRightText(Context context, String languagekey) {
        String CopyRightText = "";
        // Returns "" when context is null or the language key is null or empty, and skips the
        // label lookup in those cases.
        if (context != null) {
            if (languagekey != null && !languagekey.isEmpty()) {
                DBHelper dbHelper = DBHelper.getInstance(context);

                String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                CopyRightText = dbHelper.getLabelText(context.getString(R.string.Common_right_reserved_company_detail), languagekey);

                // Replaces "YYYY" with the current year when the label contains it. Otherwise it
                // replaces "yyyy", so a label holding both forms has only the upper-case one
                // filled, and mixed case such as "Yyyy" is never replaced.
                CopyRightText = (CopyRightText.contains("YYYY")) ? String.valueOf(CopyRightText.replace("YYYY", year)) : String.valueOf(CopyRightText.replace("yyyy", year));
            }
        }
        return CopyRightText;
    }

    /********
     * This function will return the app font from the assets
     ***********/
    public static Typeface setTypeface(Context mcontext) {
        Typeface typeface;
        // Loads the font file from assets on every call, with no cached instance kept here. A
        // missing asset makes createFromAsset throw.
        typeface = Typeface.createFromAsset(mcontext.getAssets(), "fonts/MerriweatherSans_Regular.otf");
        return typeface;
    }

    /* ================ This method will check and ask location permission if location permission not granted==== */
    public static void enableLocationPermission(Activity mcontext, RuntimeSecurityComplete runTimeInstance, GoogleMap mgooglemap) {
        // Throws ClassCastException unless the Activity is a BaseActivity. When the check passes,
        // the permissions are read again and the my-location layer is enabled only if fine or
        // coarse location is granted; with both denied it returns early, since
        // setMyLocationEnabled throws SecurityException without either.
        if (((BaseActivity) mcontext).checkRuntimePermissions(mcontext, Constant.PERMISSION_LOCATION, runTimeInstance, "", new PermissionBO(null, RuntimeSecurity.PERMISSION_REQ_TYPE.MAP_TYPE))) {
            if (ActivityCompat.checkSelfPermission(mcontext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mcontext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mgooglemap.setMyLocationEnabled(true);
        }

    }

    /* ================ This method will check and ask location permission if location permission not granted==== */
    public static void enableLocationPermission(Activity mcontext, RuntimeSecurityComplete runTimeInstance) {
        // Only triggers the check or request; the result is not used.
        if (((BaseActivity) mcontext).checkRuntimePermissions(mcontext, Constant.PERMISSION_LOCATION, runTimeInstance, "", new PermissionBO(null, RuntimeSecurity.PERMISSION_REQ_TYPE.MAP_TYPE))) {

        }
    }

    /* ================ This method will check and ask location permission if location permission not granted==== */
    public static boolean isLocationPermissionGranted(Activity mcontext, RuntimeSecurityComplete runTimeInstance) {
        // Returns what checkRuntimePermissions reports for the location pair, tagged with the map
        // request type.
        if (((BaseActivity) mcontext).checkRuntimePermissions(mcontext, Constant.PERMISSION_LOCATION, runTimeInstance, "", new PermissionBO(null, RuntimeSecurity.PERMISSION_REQ_TYPE.MAP_TYPE))) {
            return true;
        }
        return false;
    }

    /* ================ This method will check and ask camera permission if camera permission not granted==== */
    public static boolean isCameraPermissionGranted(Activity mcontext, RuntimeSecurityComplete runTimeInstance) {
        // Same pattern for the camera alone, tagged with the image-picking request type.
        if (((BaseActivity) mcontext).checkRuntimePermissions(mcontext, new String[]{Constant.PERMISSION_CAMERA}, runTimeInstance, "", new PermissionBO(null, RuntimeSecurity.PERMISSION_REQ_TYPE.PIC_IMAGE))) {
            return true;
        }
        return false;
    }

    /* ================ This method will check and ask storage permission if storage permission not granted==== */
    public static boolean isStoragePermissionGranted(Activity mcontext, RuntimeSecurityComplete runTimeInstance) {
        // Same pattern for the read/write storage pair, tagged with the file request type.
        if (((BaseActivity) mcontext).checkRuntimePermissions(mcontext, Constant.PERMISSIONS_READ_WRITE, runTimeInstance, "", new PermissionBO(null, RuntimeSecurity.PERMISSION_REQ_TYPE.TYPE_FILE_READ_WRITE))) {
            return true;
        }
        return false;
    }

    /**
     * True when i reaches len: (5, 5) gives true and (4, 5) gives false.
     */
    public boolean getMinLengthValidation(int i, int len) {
        if (i >= len) {
            return true;
        } else {
            return false;
        }

    }


}
