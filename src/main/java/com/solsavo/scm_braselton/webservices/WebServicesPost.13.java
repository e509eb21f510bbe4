package com.solsavo.scm_braselton.webservices;

import android.text.TextUtils;
import android.util.Log;
import com.solsavo.scm_braselton.Handler.Electric_Vehicle_Carlist_Parser;
import com.solsavo.scm_braselton.dataset.Electric_Vehicle_Carlist_Dataset;
import com.solsavo.scm_braselton.dataset.MyAccount_AboutMyBusiness_dataset;
import com.solsavo.scm_braselton.dataset.RelationHomeTypeDataSet;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds form data for the portal service, posts it, and reads back the JSON reply.
 */
public class WebServicesPost {

    /**
     * Returns the unwrapped EnrollLevelPlanMobResult text. Returns "" when the post fails, the
     * reply is empty or not JSON, or that field is missing or null.
     */
    public static String enrollunenroll(String AccountNumber, String SessionCode, String mod, String getthestatus) {
        String restult = "";
        InputStream inputStream;
        DataEncryptDecrypt DED = new DataEncryptDecrypt();
        Hashtable<String, String> mHashtableObj = new Hashtable<String, String>();
        mHashtableObj.put("AccountNumber", AccountNumber);
        mHashtableObj.put("SessionCode", SessionCode);
        mHashtableObj.put("mode", mod);
        mHashtableObj.put("IsAverageBilling", getthestatus);
        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "UserBilling", "EnrollLevelPlanMob", getUrl(mHashtableObj));
        } catch (Exception e1) {
            inputStream = null;
            e1.printStackTrace();
        }
        String result = "";

        try {
            result = convertStreamToString(inputStream);
            System.out.println("result from server :" + result);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        if (!result.equalsIgnoreCase("") && result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String wholeresult = jsonObject.getString("EnrollLevelPlanMobResult");
                // On Android, getString turns a JSON null into the text "null", so this check
                // makes a null reply return "" just like a failed call. A missing key makes
                // getString throw JSONException, which also leaves "".
                if (!wholeresult.equalsIgnoreCase("null")) {
                    try {
                        System.out.println("wholeresult : " + wholeresult);
                        restult = wholeresult;
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        logE(restult);
        return restult;
    }

    /**
     * Same reply handling as enrollunenroll, unwrapping SetPaymentExtensionMobResult.
     */
    public static String SetPaymentExtension(String AccountNumber,String BillingID, String sessionCode) {
        String restult = "";
        InputStream inputStream;
        DataEncryptDecrypt DED = new DataEncryptDecrypt();
        Hashtable<String, String> mHashtableObj = new Hashtable<String, String>();
        mHashtableObj.put("AccountNumber", AccountNumber);
        mHashtableObj.put("BillingID", BillingID);
        mHashtableObj.put("SessionCode", sessionCode);
        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "UserBilling", "SetPaymentExtensionMob", getUrl(mHashtableObj));
        } catch (Exception e1) {
            inputStream = null;
            e1.printStackTrace();
        }
        String result = "";

        try {
            result = convertStreamToString(inputStream);
            System.out.println("result from server :" + result);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        if (!result.equalsIgnoreCase("") && result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String wholeresult = jsonObject.getString("SetPaymentExtensionMobResult");
                if (!wholeresult.equalsIgnoreCase("null")) {
                    try {
                        System.out.println("wholeresult : " + wholeresult);
                        restult = wholeresult;
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        logE(restult);
        return restult;
    }

    /*EV Functionality*/
    public static ArrayList<Electric_Vehicle_Carlist_Dataset> loadVehicleList(String AccountNumber, String token, String sessionCode) {
        // Mode "0" with EVId "0" reads the list from the same endpoint that SaveVehicleList writes
        // to with Mode "1". If reading the reply throws IOException, the empty list created below
        // is returned instead of the parser's result.
        Hashtable mHashtableObj = new Hashtable();
        // Hashtable rejects null values with NullPointerException. The "" prefix turns a null
        // account number into the text "null", but a null token or session code still throws here,
        // outside any try.
        mHashtableObj.put("AccountNumber", "" + AccountNumber);
        mHashtableObj.put("Token", token);
        mHashtableObj.put("SessionCode", sessionCode);
        mHashtableObj.put("Mode", "0");
        mHashtableObj.put("EVId", "0");
        ArrayList<Electric_Vehicle_Carlist_Dataset> jobsList = new ArrayList<Electric_Vehicle_Carlist_Dataset>();
        Electric_Vehicle_Carlist_Parser mParserObj = new Electric_Vehicle_Carlist_Parser();
        InputStream inputStream = null;
        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "ElectricVehicle", "GetSetElectricVehicle_List_Mob",
                    getUrl(mHashtableObj));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // sending data
        String result = "";
        try {
            result = convertStreamToString(inputStream);
            System.out.println("return string : " + result);
            mParserObj.setParserObjIntoObj(result);
            jobsList = mParserObj.fetchJobsList();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogE("-------WebServices-------", "Apply Result :: " + jobsList);
        return jobsList;
    }

    /**
     * Returns the raw reply text without unwrapping any result field, or "" if reading throws
     * IOException. Only an empty string is logged, never the reply.
     */
    public static String SaveVehicleList(String AccountNumber, String token, String sessionCode, String evID) {
        Hashtable mHashtableObj = new Hashtable();
        mHashtableObj.put("AccountNumber", "" + AccountNumber);
        mHashtableObj.put("Token", token);
        mHashtableObj.put("SessionCode", sessionCode);
        mHashtableObj.put("Mode", "1");
        mHashtableObj.put("EVId", evID);
        // sending data
        InputStream input = null;
        try {
            input = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "ElectricVehicle", "GetSetElectricVehicle_List_Mob",
                    getUrl(mHashtableObj));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = "";
        try {
            result = convertStreamToString(input);
            System.out.println("return string : " + result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        logE("");
        return result;

    }

    /**
     * Mode "1" is sent as a fixed value. Reply handling matches enrollunenroll, unwrapping
     * UpdatePaymentInfoMobResult.
     */
    public static String UpdatePayment(String accountNumber, String PayTypeId, String DefaultPayId, String sessionCode,String token) {
        String restult = "";
        InputStream inputStream;
        Hashtable<String, String> mHashtableObj = new Hashtable<String, String>();

        mHashtableObj.put("AccountNumber", accountNumber);
        mHashtableObj.put("Token", token);
        mHashtableObj.put("PayTypeId", PayTypeId);
        mHashtableObj.put("DefaultPayId", DefaultPayId);
        mHashtableObj.put("SessionCode", sessionCode);
        mHashtableObj.put("Mode", "1");
        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "UserAccount", "UpdatePaymentInfoMob", getUrl(mHashtableObj));
        } catch (Exception e1) {
            inputStream = null;
            e1.printStackTrace();
        }
        String result = "";

        try {
            result = convertStreamToString(inputStream);
            System.out.println("result from server :" + result);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        if (!result.equalsIgnoreCase("") && result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String wholeresult = jsonObject.getString("UpdatePaymentInfoMobResult");
                if (!wholeresult.equalsIgnoreCase("null")) {
                    try {
                        System.out.println("wholeresult : " + wholeresult);
                        restult = wholeresult;
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        logE(restult);
        return restult;
    }

    //Dashboard message
    public static String getDashboardMessage(String AccountNumber, String TimeOffSet, String sessionCode,String Token,String zipcode) {
        // Returns DashboardMessageMobResult, or "" on a failed call, an empty or non-JSON reply, a
        // missing field or a JSON null.
        String message = "";
        String result = "";
        InputStream inputStream = null;

        Hashtable<String, String> mHashtableObj = new Hashtable<String, String>();
        mHashtableObj.put("AccountNumber", AccountNumber);
        mHashtableObj.put("Token", Token);
        mHashtableObj.put("TimeOffSet", TimeOffSet);
        mHashtableObj.put("SessionCode", sessionCode);
        mHashtableObj.put("zipcode", zipcode);
        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "UserLogin", "DashboardMessageMob", getUrl(mHashtableObj));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            result = convertStreamToString(inputStream);
            System.out.println("result from server :" + result);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        if (!result.equalsIgnoreCase("") && result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String DashboardMessageMobResult =jsonObject.getString("DashboardMessageMobResult");

                if (!DashboardMessageMobResult.equalsIgnoreCase("null")) {
                    try {
                        System.out.println("wholeresult : " + DashboardMessageMobResult);
                        message = DashboardMessageMobResult;
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        logE(message);
        return message;
    }

    //about my business
    public static String getAboutMyBusiness(String UtilityAccountNumber,String sessionCode, String Token) {
        // Mode "0" reads the workplace details. setAboutMyBusiness posts Mode "1" to the same
        // GetSetWorkplaceDetailMob call, and both unwrap the same result field.
        String message = "";
        String result = "";
        InputStream inputStream = null;
        Hashtable<String, String> mHashtableObj = new Hashtable<String, String>();
        mHashtableObj.put("UtilityAccountNumber", UtilityAccountNumber);
        mHashtableObj.put("Token", Token);
        mHashtableObj.put("Mode", "0");
        mHashtableObj.put("SessionCode", sessionCode);
        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "UserLogin", "GetSetWorkplaceDetailMob", getUrl(mHashtableObj));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            result = convertStreamToString(inputStream);
            System.out.println("result from server :" + result);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        if (!result.equalsIgnoreCase("") && result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String GetSetWorkplaceDetailMobResult =jsonObject.getString("GetSetWorkplaceDetailMobResult");
                if (!GetSetWorkplaceDetailMobResult.equalsIgnoreCase("null")) {
                    try {
                        System.out.println("wholeresult : " + GetSetWorkplaceDetailMobResult);
                        message = GetSetWorkplaceDetailMobResult;
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        logE(message);
        return message;
    }

    /**
     * Returns the unwrapped GetSetWorkplaceDetailMobResult, or "" on a failed post, an empty or
     * non-JSON reply, or a JSON null.
     */
    public static String setAboutMyBusiness(MyAccount_AboutMyBusiness_dataset dataset, String UtilityAccountNumber,String sessionCode, String Token) {
        String message = "";
        String result = "";
        InputStream inputStream = null;
        Hashtable<String, String> mHashtableObj = new Hashtable<String, String>();
        mHashtableObj.put("UtilityAccountNumber", UtilityAccountNumber);
        mHashtableObj.put("Token", Token);
        mHashtableObj.put("Mode", "1");  //For Edit Mode
        mHashtableObj.put("SessionCode", sessionCode);

        // Every getter value must be non-null. Hashtable.put throws NullPointerException on null,
        // and nothing in this method catches it, so one unset field aborts the save before
        // anything is posted.
        mHashtableObj.put("BusinessSize",dataset.getBusinessSize());
        mHashtableObj.put("BusinessType", dataset.getBusinessType());
        mHashtableObj.put("NoOfEmployees", dataset.getNoOfEmployees());
        mHashtableObj.put("OfficeArea", dataset.getOfficeArea());
        mHashtableObj.put("LotSize", dataset.getLotSize());
        mHashtableObj.put("NoOfFloors",dataset.getNoOfFloors());
        mHashtableObj.put("NoOfRestrooms", dataset.getNoOfRestrooms());
        mHashtableObj.put("LandcapeArea", dataset.getLandcapeArea());
        mHashtableObj.put("HasSolarPanels", dataset.getHasSolarPanels());
        mHashtableObj.put("GeneratingCapacity", dataset.getGeneratingCapacity());
        mHashtableObj.put("HasElevator",dataset.getHasElevator());
        mHashtableObj.put("HasHVACSystem", dataset.getHasHVACSystem());
        mHashtableObj.put("HasElectricalSystem", dataset.getHasElectricalSystem());
        mHashtableObj.put("HasPlumingWaterSystem", dataset.getHasPlumingWaterSystem());
        mHashtableObj.put("HasServerRoom", dataset.getHasServerRoom());
        mHashtableObj.put("HasSwimmingPool",dataset.getHasSwimmingPool());

        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "UserLogin", "GetSetWorkplaceDetailMob", getUrl(mHashtableObj));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            result = convertStreamToString(inputStream);
            System.out.println("result from server :" + result);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        if (!result.equalsIgnoreCase("") && result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String GetSetWorkplaceDetailMobResult =jsonObject.getString("GetSetWorkplaceDetailMobResult");
                if (!GetSetWorkplaceDetailMobResult.equalsIgnoreCase("null")) {
                    try {
                        System.out.println("wholeresult : " + GetSetWorkplaceDetailMobResult);
                        message = GetSetWorkplaceDetailMobResult;
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        logE(message);
        return message;
    }

    //color Picker service
    public static String getColorCodes(){
        // Mode "2" is the only parameter; no account, token or session is sent for this call.
        Hashtable<String, String> mHashtableObj = new Hashtable<String, String>();
        mHashtableObj.put("Mode","2");
        InputStream inputStream = null;
        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "Usage", "BindColorCodesMob", getUrl(mHashtableObj));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String result = "";
        try {
            result = convertStreamToString(inputStream);
            System.out.println("Return String From Server : "+result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Unlike the other readers, this has no empty-reply or "null" check. An empty or non-JSON
        // reply makes the JSONObject constructor throw and "" is returned, while a JSON null comes
        // back as the text "null".
        String getResult="";
        try {
            JSONObject jsonObject = new JSONObject(result);
            getResult = jsonObject.getString("BindColorCodesMobResult");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logE(getResult);
        return getResult;
    }

    //Relation ship
    public static ArrayList<RelationHomeTypeDataSet> getRelationshipServiceMoveIn(Hashtable mHashtableObj){
        // Always returns a list, never null. It is empty when the call fails or the result field
        // is missing or empty, since optString gives "" for an absent key. If an element is not a
        // JSON object, parsing stops there and the entries read before it are kept.
        ArrayList<RelationHomeTypeDataSet> getLis=new ArrayList<RelationHomeTypeDataSet>();
        InputStream inputStream = null;
        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "Service", "GetRelationshipMob", getUrl(mHashtableObj));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            String result = convertStreamToString(inputStream);
            JSONObject jsonObject = new JSONObject(result);
            String GetRelationshipMobResult =jsonObject.optString("GetRelationshipMobResult");
            if (!TextUtils.isEmpty(GetRelationshipMobResult)) {
                JSONArray _JsonArray = new JSONArray(GetRelationshipMobResult);
                for (int i =0; i < _JsonArray.length(); i++) {
                    JSONObject _JsonOBJECT = _JsonArray.getJSONObject(i);
                    RelationHomeTypeDataSet Dataset = new RelationHomeTypeDataSet();
                    // The relationship list reads its id from "ID", while the home-type list reads
                    // "Id". optString yields "" when the key is absent.
                    Dataset.setID(_JsonOBJECT.optString("ID"));
                    Dataset.setName(_JsonOBJECT.optString("Name"));
                    getLis.add(Dataset);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return getLis;
    }

    /**
     * Mirrors getRelationshipServiceMoveIn for the GetHomeTypeMob call, including the partial list
     * kept when a bad element stops parsing.
     */
    public static ArrayList<RelationHomeTypeDataSet> getHomeTypeServiceMoveIn(Hashtable mHashtableObj){
        ArrayList<RelationHomeTypeDataSet> getLis=new ArrayList<RelationHomeTypeDataSet>();
        InputStream inputStream = null;
        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "Service", "GetHomeTypeMob", getUrl(mHashtableObj));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            String result = convertStreamToString(inputStream);
            JSONObject jsonObject = new JSONObject(result);
            String GetHomeTypeMobResult =jsonObject.optString("GetHomeTypeMobResult");
            if (!TextUtils.isEmpty(GetHomeTypeMobResult)) {
                JSONArray _JsonArray = new JSONArray(GetHomeTypeMobResult);
                for (int i =0; i < _JsonArray.length(); i++) {
                    JSONObject _JsonOBJECT = _JsonArray.getJSONObject(i);
                    RelationHomeTypeDataSet Dataset = new RelationHomeTypeDataSet();
                    Dataset.setID(_JsonOBJECT.optString("Id"));
                    Dataset.setName(_JsonOBJECT.optString("Name"));
                    getLis.add(Dataset);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return getLis;
    }

    /*Move In / Out*/
    public static String preLoginSendServiceMoveIndata(Hashtable<String, String> param) {
        Hashtable mHashtableObj = new Hashtable();

       // Stays "" when reading or parsing fails, so this pre-login variant never returns null.
       String Result="";
        InputStream input = null;
        try {
            input = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "Service", "GetSetServiceRequestPreLoginMob", getUrl(param));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String result = convertStreamToString(input);
            System.out.println("return string : " + result);
            try {
                // Concatenating with "" turns a null from resultaftersubmit into the text "null",
                // so this method never returns null.
                Result=""+resultaftersubmit(result, "GetSetServiceRequestPreLoginMob");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        logE(Result);
        return Result;
    }
    public static String sendServiceMoveInData(Hashtable<String,String> param) {
        // Starts as null rather than "", so a post or read failure (IOException) or a
        // JSONException returns null here. Callers must check for null, unlike
        // preLoginSendServiceMoveIndata, which returns "" in the same cases.
        String Result = null;

        InputStream input = null;
        try {
            input = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "Service", "SetServiceRequestMob", getUrl(param));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String result = convertStreamToString(input);
            System.out.println("return string : " + result);
            try {
                Result=""+resultaftersubmit(result, "SetServiceRequestMob");    //set Result
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogE("WebServices", "sendServiceMoveInData :: " + Result);
        return Result;
    }

    /**
     * Only URL-encodes as UTF-8, with no encryption. For example, "a b&c" becomes "a+b%26c". If
     * encoding throws, including NullPointerException for null input, the input is returned
     * unchanged.
     */
    public static String encryptValue(String values) {
        String encrypted = values;
        try {
            encrypted = URLEncoder.encode(values, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return encrypted;
    }

    /**
     * Every log line in this class goes through here at error level.
     */
    private static void LogE(String tag, String msg) {
            Log.e(tag, msg);
    }


    /**
     * Uses the tag "WebService", while the other helpers log under "WebServices".
     */
    private static void logE(String getvalue) {
        LogE("WebService", "Result =" + getvalue);

    }

    private static void logE(JSONArray jsonarray) {
        LogE("WebServices", "JSONArray Result :: " + jsonarray);
    }

    /*Connect me section*/

    //Start submit service notification details
    public static String sendconnectmedataOutageNotification(Hashtable<String,String> param) {
        // Posts to the same SetConnectMeMob call as sendconnectmedataregisterProgram; the two
        // differ only in the parameters the caller supplies. Returns null when reading throws
        // IOException or parsing throws JSONException.
        String Result = null;
        InputStream input = null;
        try {
            input = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "Connectme", "SetConnectMeMob", getUrl(param));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String result = convertStreamToString(input);
            System.out.println("return string : " + result);
            try {
                Result=""+resultaftersubmit(result, "SetConnectMeMob");    //set Result
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        logE(Result);
        return Result;
    }

    public static String preloginsendconnectmeOutageViewPager(Hashtable<String,String> param) {
        // Starts as "", so this method never returns null, unlike the two SetConnectMeMob senders.
        String Result = "";
        InputStream input = null;
        try {
            input = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "Connectme", "GetSetConnectMeTopicMob", getUrl(param));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String result = convertStreamToString(input);
            System.out.println("return string : " + result);
            try {
                Result=""+resultaftersubmit(result, "GetSetConnectMeTopicMob");    //set Result
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        logE(Result);
        return Result;
    }

    public static String sendconnectmedataregisterProgram(Hashtable<String,String> param) {
        // Returns null when reading throws IOException or parsing throws JSONException. A null
        // from resultaftersubmit is instead turned into the text "null".
        String Result = null;
        InputStream input = null;
        try {
            input = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "Connectme", "SetConnectMeMob", getUrl(param));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String result = convertStreamToString(input);
            System.out.println("return string : " + result);
            try {
                Result=""+resultaftersubmit(result, "SetConnectMeMob");    //set Result
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        logE(Result);
        return Result;
    }
}
