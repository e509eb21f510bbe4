package com.solsavo.scm_braselton.webservices;

import com.solsavo.scm_braselton.Handler.Ecobee_Getdevicehandler;
import com.solsavo.scm_braselton.Handler.Ecobee_Requesttokenhandler;
import com.solsavo.scm_braselton.Handler.SmartHomeDetailparser;
import com.solsavo.scm_braselton.dataset.Ecobee_Getdevicedetaildataset;
import com.solsavo.scm_braselton.dataset.Ecobeee_Requesttokendataset;
import com.solsavo.scm_braselton.dataset.Handetaildatadataset;
import com.solsavo.scm_braselton.dataset.SendSmartHomedataset;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static methods that build request parameters, post them to the portal
 * service and handle the responses.
 */
public class WebServicesPost {


    /* ******** Ecobee ************* */
    public static ArrayList<Ecobeee_Requesttokendataset> ecobee_requesttokendata(
            String authorizationtoken, String scmaccountnumber) {
        // Posts the authorization token for the account to EcobeeService RequestTokenMob and
        // returns the records parsed from the reply.
        InputStream inputStream = null;
        String ServerResult = "";

        Hashtable<String, String> HashobjData = new Hashtable<String, String>();

        HashobjData.put("authorizationtoken", authorizationtoken);
        // scmaccountnumber is sent under the key "customerid". A null in either argument throws
        // NullPointerException to the caller before anything is posted.
        HashobjData.put("customerid", scmaccountnumber);

        // The list starts empty and is replaced only after the handler parses the reply, so a
        // failed read returns this empty list.
        ArrayList<Ecobeee_Requesttokendataset> arr = new ArrayList<Ecobeee_Requesttokendataset>();
        Ecobee_Requesttokenhandler JBOD = new Ecobee_Requesttokenhandler();

        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "EcobeeService", "RequestTokenMob", getUrl(HashobjData));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ServerResult = convertStreamToString(inputStream);
            System.out.println("return string : "+ServerResult);

            JBOD.setParserObjIntoObj(ServerResult);

            arr = JBOD.fetchJobsList();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogE("-------WebServices-------", "Apply Result :: " + arr);

        return arr;
    }

    public static ArrayList<Ecobee_Getdevicedetaildataset> ecobee_getdevicedata(String accesstoken,
                                                                                String scmaccountnumber, String refreshtoken) {
        InputStream inputStream = null;
        String ServerResult = "";
        Hashtable<String, String> HashobjData = new Hashtable<String, String>();
        HashobjData.put("accesstoken", accesstoken);
        // "" + turns a null account number into the text "null" rather than throwing. accesstoken
        // and refreshtoken must be non-null.
        HashobjData.put("accountnumber", "" + scmaccountnumber);
        // refreshtoken is sent under the key "Token".
        HashobjData.put("Token", refreshtoken);
        // As in ecobee_requesttokendata, the empty list is returned when reading fails.
        ArrayList<Ecobee_Getdevicedetaildataset> arr = new ArrayList<Ecobee_Getdevicedetaildataset>();
        Ecobee_Getdevicehandler JBOD = new Ecobee_Getdevicehandler();
        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                            "EcobeeService", "GetDevicesMob", getUrl(HashobjData));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ServerResult = convertStreamToString(inputStream);
            System.out.println("return string : "+ServerResult);
            JBOD.setParserObjIntoObj(ServerResult);
            arr = JBOD.fetchJobsList();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogE("-------WebServices-------", "Apply Result :: " + arr);
        return arr;
    }

    public static String setecobee_smartplug(String thermostatid,
                                             String plugname, String status, String Token) {
        InputStream inputStream = null;
        String result = "";
        String ServerResult = "";

        Hashtable<String, String> HashobjData = new Hashtable<String, String>();
        // Every argument goes in unconverted, so a null in any of them throws NullPointerException
        // to the caller before anything is posted.
        HashobjData.put("thermostatid", thermostatid);
        HashobjData.put("plugname", plugname);
        HashobjData.put("status", status);
        // The Token argument is sent under the key "accesstoken".
        HashobjData.put("accesstoken", Token);
        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                            "EcobeeService", "SetPlugMob", getUrl(HashobjData));
        } catch (Exception e) {
            e.printStackTrace();

        }
        try {
            ServerResult = convertStreamToString(inputStream);
            System.out.println("return string : "+ServerResult);
            try {
                // If resultaftersubmit throws JSONException, or reading throws IOException, result
                // stays "" and "" is returned. The name passed here must stay equal to the method
                // name posted above.
                result = result + resultaftersubmit(ServerResult, "SetPlugMob");
            } catch (JSONException e) {

                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        logE("" + result);
        return result;
    }

    public static String setecobee_preferences(String thermostatid,
                                               String thermostatname, String tempdisplay,String timeformat, String holdaction,
                                               String accesstoken) {
        InputStream inputStream = null;
        String result = "";
        String ServerResult = "";
        Hashtable<String, String> HashobjData = new Hashtable<String, String>();
        // Every argument goes in unconverted, so none may be null.
        HashobjData.put("thermostatid", thermostatid);
        HashobjData.put("thermostatname", thermostatname);
        HashobjData.put("tempdisplay", tempdisplay);
        HashobjData.put("timeformat", timeformat);
        HashobjData.put("holdaction", holdaction);
        HashobjData.put("accesstoken", accesstoken);
        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                            "EcobeeService", "SetPreferencesMob",
                            getUrl(HashobjData));
        } catch (Exception e) {
            e.printStackTrace();

        }
        try {
            ServerResult = convertStreamToString(inputStream);
            System.out.println("return string : "+ServerResult);
            try {
                // Same rule as in setecobee_smartplug: any failure returns "", and the name
                // matches the posted method.
                result = result + resultaftersubmit(ServerResult, "SetPreferencesMob");
            } catch (JSONException e) {

                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        logE("" + result);
        return result;
    }

    public static String setecobee_hold(String thermostatid,
                                        String cooltemp, String heattemp, String fan, String holdtype,
                                        String hvacmode, String accesstoken, String Token) {
        InputStream inputStream = null;
        String result = "";
        String ServerResult = "";
        Hashtable<String, String> HashobjData = new Hashtable<String, String>();
        // Both accesstoken and Token are sent. Every argument goes in unconverted, so none may be
        // null.
        HashobjData.put("thermostatid", thermostatid);
        HashobjData.put("cooltemp", cooltemp);
        HashobjData.put("heattemp", heattemp);
        HashobjData.put("fan", fan);
        HashobjData.put("holdtype", holdtype);
        HashobjData.put("hvacmode", hvacmode);
        HashobjData.put("accesstoken", accesstoken);
        HashobjData.put("Token", Token);
        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                            "EcobeeService", "SetHoldMob", getUrl(HashobjData));
        } catch (Exception e) {
            e.printStackTrace();

        }
        try {
            ServerResult = convertStreamToString(inputStream);
            System.out.println("return string : "+ServerResult);
            try {
                // Same rule: any failure returns "", and the name matches the posted method.
                result = result
                        + resultaftersubmit(ServerResult, "SetHoldMob");
            } catch (JSONException e) {

                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        logE("" + result);
        return result;
    }

    // This Post For Smart Home Dash
    public static String sendsmarthomedashboarddata(String AccountNumber,
                                                    String ApplianceId, String Isactive) {
        InputStream inputStream = null;
        String result = "";
        String ServerResult = "";

        Hashtable HashobjData = new Hashtable();
        // "" + turns a null account number into "null". ApplianceId and Isactive must be non-null.
        HashobjData.put("AccountNumber", "" + AccountNumber);
        HashobjData.put("ApplianceId", ApplianceId);
        HashobjData.put("Isactive", Isactive);
        // IsShow is always sent as "0"; callers cannot set it.
        HashobjData.put("IsShow", "0");
        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "Smart",
                    "SetSmartApplianceStatusMob", getUrl(HashobjData));

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ServerResult = convertStreamToString(inputStream);
            System.out.println("return string : "+ServerResult);
            try {
                // Same rule: any failure returns "", and the name matches the posted method.
                result = result
                        + resultaftersubmit(ServerResult,
                        "SetSmartApplianceStatusMob");
            } catch (JSONException e) {

                e.printStackTrace();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        logE("" + result);
        return result;
    }

    public static ArrayList<Handetaildatadataset> loadSmartHomedetaildata(

            String AccountNumber, int ApplianceId) {

        InputStream inputStream = null;
        String ServerResult = "";

        Hashtable hashobj = new Hashtable();
        // The id is sent as text, so 3 becomes "3". The parser below is built with the same id.
        hashobj.put("ApplianceId", "" + ApplianceId);
        hashobj.put("AccountNumber", "" + AccountNumber);

        // Stays empty and is returned as is when reading fails.
        ArrayList<Handetaildatadataset> arr = new ArrayList<Handetaildatadataset>();

        SmartHomeDetailparser SmartOBJ = new SmartHomeDetailparser(ApplianceId);
        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "Smart",
                    "GetSmartHomeMob", getUrl(hashobj));

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ServerResult = convertStreamToString(inputStream);
            SmartOBJ.setParserObjIntoObj(ServerResult);
            arr = SmartOBJ.fetchHandata();

        } catch (IOException e) {
            e.printStackTrace();
        }
        LogE("-------WebServices-------", "Apply Result :: " + arr);
        return arr;
    }

    // Sends the schedule and settings of one smart home appliance; the fields depend on ApplianceId.
    public static String sendsmarthomedata(String AccountNumber,
                                           int ApplianceId, String UserApplianceId,
                                           SendSmartHomedataset dataSet, String ModelNumber) {

        InputStream inputStream = null;
        String result = "";
        String ServerResult = "";

        // Hashtable rejects null values, so every field put without "" + must be non-null:
        // UserApplianceId, ModelNumber, and DayId in case 1. A null dataSet throws for any id from
        // 1 to 9. Any other id posts an empty table.
        Hashtable hashobj = new Hashtable();
        // Each id sends its own field set, and the keys must match what SetSmartHomeMob expects
        // for that id. Ids 6, 8 and 9 send the same keys.
        if (ApplianceId == 1) {
            hashobj.put("AccountNumber", "" + AccountNumber);
            hashobj.put("UserApplianceId", UserApplianceId);
            hashobj.put("TypeOfWash", "" + dataSet.getTypeOfWash());
            // Unlike the other branches, DayId is put as returned, not turned into text with "" +,
            // so a null day throws here.
            hashobj.put("DayId", dataSet.getDayId());
            hashobj.put("OnTime", "" + dataSet.getOnTime());
            hashobj.put("IsActive", "" + dataSet.getIsActive());
            hashobj.put("ModelNumber", ModelNumber);
            hashobj.put("ApplianceId", "" + ApplianceId);
        } else if (ApplianceId == 2) {
            hashobj.put("AccountNumber", "" + AccountNumber);
            hashobj.put("Brightness", "" + dataSet.getBrightness());
            hashobj.put("UserApplianceId", UserApplianceId);
            hashobj.put("DayId", "" + dataSet.getDayId());
            hashobj.put("OnTime", "" + dataSet.getOnTime());
            hashobj.put("OffTime", "" + dataSet.getOffTime());
            hashobj.put("IsActive", "" + dataSet.getIsActive());
            hashobj.put("ModelNumber", ModelNumber);
            hashobj.put("ApplianceId", "" + ApplianceId);

        } else if (ApplianceId == 3) {
            hashobj.put("AccountNumber", "" + AccountNumber);
            hashobj.put("UserApplianceId", UserApplianceId);
            hashobj.put("TemperatureMode", "" + dataSet.getTemperatureMode());
            hashobj.put("Temperature", "" + dataSet.getTemperature());
            hashobj.put("RoomTemperature", "" + dataSet.getRoomTemparture());
            hashobj.put("DayId", "" + dataSet.getDayId());
            hashobj.put("OnTime", "" + dataSet.getOnTime());
            hashobj.put("OffTime", "" + dataSet.getOffTime());
            hashobj.put("IsActive", "" + dataSet.getIsActive());
            hashobj.put("ModelNumber", ModelNumber);
            hashobj.put("ApplianceId", "" + ApplianceId);

        } else if (ApplianceId == 4) {
            hashobj.put("AccountNumber", "" + AccountNumber);

            hashobj.put("UserApplianceId", UserApplianceId);
            hashobj.put("DayId", "" + dataSet.getDayId());
            hashobj.put("OnTime", "" + dataSet.getOnTime());
            hashobj.put("OffTime", "" + dataSet.getOffTime());
            hashobj.put("Mode", "" + dataSet.getTvMode());
            hashobj.put("IsActive", "" + dataSet.getIsActive());
            hashobj.put("ModelNumber", ModelNumber);
            hashobj.put("ApplianceId", "" + ApplianceId);
        } else if (ApplianceId == 5) {

            hashobj.put("AccountNumber", "" + AccountNumber);

            hashobj.put("UserApplianceId", UserApplianceId);
            hashobj.put("Mode", "" + dataSet.getMode());
            hashobj.put("FridgeTemp", "" + dataSet.getFridgeTemp());
            hashobj.put("FreezerTemp", "" + dataSet.getFreezerTemp());
            hashobj.put("RefrigeratorLight", ""
                    + dataSet.getRefrigeratorLight());
            hashobj.put("WaterFilterStatus", ""
                    + dataSet.getWaterFilterStatus());
            hashobj.put("IsActive", "" + dataSet.getIsActive());
            hashobj.put("ModelNumber", ModelNumber);
            hashobj.put("ApplianceId", "" + ApplianceId);
        } else if (ApplianceId == 6) {

            hashobj.put("AccountNumber", "" + AccountNumber);

            hashobj.put("UserApplianceId", UserApplianceId);
            hashobj.put("TemperatureMode", "" + dataSet.getTemperatureMode());
            hashobj.put("LoadType", "" + dataSet.getLoadType());
            hashobj.put("DayId", "" + dataSet.getDayId());
            hashobj.put("OnTime", "" + dataSet.getOnTime());
            hashobj.put("IsActive", "" + dataSet.getIsActive());
            hashobj.put("ModelNumber", ModelNumber);
            hashobj.put("ApplianceId", "" + ApplianceId);

        } else if (ApplianceId == 7) {

            hashobj.put("AccountNumber", "" + AccountNumber);
            // ApplianceId is put again at the end of this branch. The second put replaces the
            // first with the same value, so the key is sent once.
            hashobj.put("ApplianceId", "" + ApplianceId);
            hashobj.put("Temperature", "" + dataSet.getTemperature());

            hashobj.put("UserApplianceId", UserApplianceId);
            hashobj.put("JacuzziAuto", "" + dataSet.getJacuzziAuto());
            hashobj.put("JacuzziLight", "" + dataSet.getJacuzziLight());
            hashobj.put("DayId", "" + dataSet.getDayId());
            hashobj.put("OnTime", "" + dataSet.getOnTime());
            hashobj.put("OffTime", "" + dataSet.getOffTime());
            hashobj.put("IsActive", "" + dataSet.getIsActive());
            hashobj.put("ModelNumber", ModelNumber);
            hashobj.put("ApplianceId", "" + ApplianceId);
        }


        else if(ApplianceId == 8){
            hashobj.put("AccountNumber", "" + AccountNumber);
            hashobj.put("UserApplianceId", UserApplianceId);
            hashobj.put("TemperatureMode", "" + dataSet.getTemperatureMode());
            hashobj.put("LoadType", "" + dataSet.getLoadType());
            hashobj.put("DayId", "" + dataSet.getDayId());
            hashobj.put("OnTime", "" + dataSet.getOnTime());
            hashobj.put("IsActive", "" + dataSet.getIsActive());
            hashobj.put("ModelNumber", ModelNumber);
            hashobj.put("ApplianceId", "" + ApplianceId);
        }

        else if(ApplianceId == 9){
            hashobj.put("AccountNumber", "" + AccountNumber);
            hashobj.put("UserApplianceId", UserApplianceId);
            hashobj.put("DayId", "" + dataSet.getDayId());
            hashobj.put("OnTime", "" + dataSet.getOnTime());
            hashobj.put("TemperatureMode", "" + dataSet.getTemperatureMode());
            hashobj.put("LoadType", "" + dataSet.getLoadType());
            hashobj.put("IsActive", "" + dataSet.getIsActive());
            hashobj.put("ModelNumber", ModelNumber);
            hashobj.put("ApplianceId", "" + ApplianceId);
        }


        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "Smart", "SetSmartHomeMob",
                    getUrl(hashobj));
        } catch (Exception e) {

            e.printStackTrace();
        }

        try {
            ServerResult = convertStreamToString(inputStream);
            System.out.println("return string : "+ServerResult);

            try {
                // Same rule: any failure returns "", and the name matches the posted method.
                result = result
                        + resultaftersubmit(ServerResult, "SetSmartHomeMob");
            } catch (JSONException e) {

                e.printStackTrace();
            }

        } catch (IOException e) {

            e.printStackTrace();
        }
        logE("" + result);
        return result;
    }

    // This Post For Notify Dash

    public static String sendnotifymedata(String AccountNumber,
                                          int NotifyPhone, int NotifySms, int NotifyEmail, int NotifyPush) {

        // Posts the four notification flags for the account and returns the submit result, or ""
        // on failure.
        InputStream inputStream = null;
        String result = "";
        String ServerResult = "";
        Hashtable hashobj = new Hashtable();

        hashobj.put("AccountNumber", "" + AccountNumber);
        // Each flag int goes as its decimal text, so 1 becomes "1" and 0 becomes "0".
        hashobj.put("NotifyPhone", "" + NotifyPhone);
        hashobj.put("NotifySms", "" + NotifySms);
        hashobj.put("NotifyEmail", "" + NotifyEmail);
        hashobj.put("NotifyPush", "" + NotifyPush);
        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "DRProgram",
                    "SetPromotionEventNotifyMob", getUrl(hashobj));

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ServerResult = convertStreamToString(inputStream);
            System.out.println("return string : "+ServerResult);
            try {
                // Same rule: any failure returns "", and the name matches the posted method.
                result = result
                        + resultaftersubmit(ServerResult,
                        "SetPromotionEventNotifyMob");
            } catch (JSONException e) {

                e.printStackTrace();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        logE("" + result);
        return result;
    }

    public static String sendoptinoutdata(String AccountNumber,
                                          String PromotionEventId, int EventOption) {

        // Posts the chosen option for one DR program event and returns the submit result, or "" on
        // failure.
        InputStream inputStream = null;
        String result = "";
        String ServerResult = "";
        Hashtable hashobj = new Hashtable();

        hashobj.put("AccountNumber", "" + AccountNumber);
        hashobj.put("PromotionEventId", "" + PromotionEventId);
        // The int option is sent as its decimal text, so 2 becomes "2".
        hashobj.put("EventOption", "" + EventOption);
        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "DRProgram",
                    "SetDRProgramEventMob", getUrl(hashobj));

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ServerResult = convertStreamToString(inputStream);
            System.out.println("return string : "+ServerResult);
            try {
                // Same rule: any failure returns "", and the name matches the posted method.
                result = result
                        + resultaftersubmit(ServerResult,
                        "SetDRProgramEventMob");
            } catch (JSONException e) {

                e.printStackTrace();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        logE("" + result);
        return result;
    }

    public static String sendunregisteredprogram(String AccountNumber,
                                                 String PromotionId) {

        // Posts an unregister request for one promotion and returns the submit result, or "" on
        // failure.
        InputStream inputStream = null;
        String result = "";
        String ServerResult = "";
        Hashtable hashobj = new Hashtable();

        // This call uses the lowercase key "accountnumber". Keys are sent exactly as written.
        hashobj.put("accountnumber", "" + AccountNumber);
        hashobj.put("PromotionId", "" + PromotionId);
        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "EnergyEfficiency",
                    "UnregisterMob", getUrl(hashobj));

        } catch (Exception e) {
            e.printStackTrace();

        }

        try {
            ServerResult = convertStreamToString(inputStream);
            System.out.println("return string : "+ServerResult);
            try {
                // Same rule: any failure returns "", and the name matches the posted method.
                result = result
                        + resultaftersubmit(ServerResult,
                        "UnregisterMob");
            } catch (JSONException e) {

                e.printStackTrace();

            }

        } catch (IOException e) {
            e.printStackTrace();

        }
        logE("" + result);
        return result;
    }

    public static String GetDynamicHideShowStatus() {

        InputStream inputStream = null;
        String result = "";
        String ServerResult = "";
        // No parameters are sent; the table stays empty.
        Hashtable<String, String> HashobjData = new Hashtable<String, String>();
        new DataEncryptDecrypt();
        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "UserLogin",
                    "GetSetFeatureMob", getUrl(HashobjData));

        } catch (Exception e) {
            e.printStackTrace();

        }
        try {
            ServerResult = convertStreamToString(inputStream);
            try {

                JSONObject jsonOBJ = new JSONObject(ServerResult);
                ServerResult = jsonOBJ.getString("GetSetFeatureMobResult");
                // A result whose text is "null" is mapped to "". A missing key or a non-JSON body
                // also ends with "", so callers cannot tell these cases apart.
                if (ServerResult.equalsIgnoreCase("null")) {
                    result = "";
                } else {
                    result = ServerResult;
                }

            } catch (JSONException e) {
                e.printStackTrace();

            }
        } catch (IOException e) {
            e.printStackTrace();

        }

        return result;
    }

    /************** get Dynamic URl ******************/
    public static void getdynamicurls(String offset) {
        // Fetches the server URLs and site status and stores them in static Constant fields.
        // Nothing is returned, so callers read Constant afterwards.
        InputStream inputStream = null;
        String wholeresult = "";
        Hashtable<String, String> hash = new Hashtable<String, String>();
        hash.put("offset", offset);
        new DataEncryptDecrypt();
        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                            "UserLogin", "GetAllURLInfoMob", getUrl(hash));
        } catch (Exception e) {
            e.printStackTrace();

        }

        try {
            wholeresult = convertStreamToString(inputStream);
            System.out.println("Return String From Server : "+ wholeresult);
        } catch (IOException e) {
            e.printStackTrace();

        }
        try {
            JSONObject jobj = new JSONObject(wholeresult);
            wholeresult = jobj.getString("GetAllURLInfoMobResult");

        } catch (JSONException e) {
            e.printStackTrace();
            // An empty string is not "null", so the block below still runs. Its array parse throws
            // on it, and the Throwable catch leaves every Constant field as it was.
            wholeresult = "";

        }
        // The block is skipped only when the result text is "null", in any case.
        if (!(wholeresult).equalsIgnoreCase("null")) {
            try {
                String decrypted = "";
                JSONArray jarr;
                JSONObject jobj = null;
                {
                    decrypted = wholeresult;
                    System.out.println("decrypted result : " + decrypted);
                    jarr = new JSONArray(decrypted);
                    jobj = jarr.getJSONObject(0);

                    // Both nested objects are fetched before any assignment, so a missing
                    // objGetURLInfo or objGetSiteStatus_CL throws before any Constant field is
                    // touched. Only element 0 of the array is read.
                    JSONObject jurl = jobj.getJSONObject("objGetURLInfo");
                    JSONObject jsitestatus = jobj.getJSONObject("objGetSiteStatus_CL");
                    // optString gives an empty string for an absent key, so each missing entry
                    // clears the matching Constant field rather than keeping its old value.
                    Constant.upload_URLlocal = jurl.optString("UploadURL");
                    Constant.Image_download_URL = jurl.optString("DownloadURL");
                    Constant.BaseUrl = jurl.optString("BaseUrl");
                    Constant.PAYMENT_GATEWAY_BASEURL = jurl.optString("PaymentGetwayURL");
                    // The "?" is always appended, so an absent PdfBillUrl leaves
                    // Constant.PdfBillUrl as just "?".
                    Constant.PdfBillUrl = jurl.optString("PdfBillUrl") + "?";
                    Constant.FAQ_URL = jurl.optString("FAQ");
                    Constant.HelpUrl = jurl.optString("HelpUrl");
                    Constant.CustomerServiceNumber = jurl.optString("CustomerServiceNumber");
                    Constant.IsExternalCrashLog = jurl.optString("IsExternalCrashLog");
                    // The whole site-status object is kept as one JSON text, not split into
                    // fields.
                    Constant.ServerMaintainanceDetail = jsitestatus.toString();
                    System.out.println("PdfBillUrl: "+Constant.PdfBillUrl);

                    Constant.FacebookUrl = jurl.optString("FacebookUrl");
                    Constant.TwitterUrl = jurl.optString("TwitterUrl");
                    Constant.YoutubeUrl = jurl.optString("YoutubeUrl");
                    Constant.CompanyUrl = jurl.optString("CompanyUrl");
                    Constant.PaymentExternalUrl = jurl.optString("PaymentExternalUrl");

                    // Fall back to the default FAQ page when the server sends none.
                    if (Constant.FAQ_URL == null || Constant.FAQ_URL.equalsIgnoreCase("")
                            || Constant.FAQ_URL.equalsIgnoreCase("null")) {
                        Constant.FAQ_URL = "http://faq-portal.example/scmportal6.2/FAQ.aspx";
                    }

                }

            } catch (Throwable e) {
                e.printStackTrace();

            }
        }
    }

    public static String ChangePassword(String AccountNumber,
                                        String NewPassword, String OldPassword, String SessionCode,
                                        String Token, String IPAddress) {
        // Posts a password change and returns the ChangePasswordMobResult text, or "" when the
        // post, the read or the parse fails.
        InputStream inputStream = null;
        String ServerResult = "";
        new DataEncryptDecrypt();
        String result = "";
        // Hashtable rejects null keys and values with a NullPointerException. Inside the try
        // below, a null IPAddress, SessionCode or Token stops the filling at that key, and the
        // post still goes out with only the keys added before it. The "" + keys turn a null into
        // the text "null" instead.
        Hashtable HashobjData = new Hashtable();
        try {
            HashobjData.put("IPAddress", IPAddress);
            HashobjData.put("customerid", "" + AccountNumber);
            HashobjData.put("newpassword", ""
                    + NewPassword);
            HashobjData.put("oldpassword", "" + OldPassword);
            HashobjData.put("sessioncode", SessionCode);
            HashobjData.put("Token", Token);

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "UserLogin",
                    "ChangePasswordMob", getUrl(HashobjData));
        } catch (Exception e) {
            e.printStackTrace();

        }
        try {
            ServerResult = convertStreamToString(inputStream);
            System.out.println("result from server :"+ServerResult);
        } catch (IOException e) {
            e.printStackTrace();

        }

        if (!ServerResult.equalsIgnoreCase("")
                && ServerResult != null) {
            try {
                JSONObject jsonobj = new JSONObject(ServerResult);
                ServerResult = jsonobj.getString("ChangePasswordMobResult");
                // result stays "" unless ChangePasswordMobResult is present and its text is not
                // "null".
                if (!ServerResult.equalsIgnoreCase("null")) {
                    String wholeresult = ServerResult;
                    try {
                        System.out.println("wholeresult : "+wholeresult);
                        result = wholeresult;
                    } catch (Throwable e) {

                        e.printStackTrace();

                    }
                }

            } catch (JSONException e) {

                e.printStackTrace();

            }

        }
        logE("" + result);
        return result;
    }




}
