package com.solsavo.scm_braselton.webservices;
import android.util.Log;
import com.solsavo.scm_braselton.Handler.BillingHistoryData_Handler;
import com.solsavo.scm_braselton.Handler.BillingRatepopupparser;
import com.solsavo.scm_braselton.Handler.CustomerDashBoardorderDetail_Handler;
import com.solsavo.scm_braselton.Handler.HideShowparser;
import com.solsavo.scm_braselton.Handler.UsageRatepopupparser;
import com.solsavo.scm_braselton.dataset.AddressBillDataSet;
import com.solsavo.scm_braselton.dataset.BillHistoryAll_Dataset;
import com.solsavo.scm_braselton.dataset.Billing_Ratepopup_dataset;
import com.solsavo.scm_braselton.dataset.Billing_ratepopup_detail_dataset;
import com.solsavo.scm_braselton.dataset.CustomDashBoardorderDetail_Dataset;
import com.solsavo.scm_braselton.dataset.DatasetRegisterMyHomeTask;
import com.solsavo.scm_braselton.dataset.Paymentgatewaydataset;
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
 * Posts requests to the portal web services and parses their replies.
 */
public class WebServicesPost {

    /**
     * get billing history
     */

    public static BillHistoryAll_Dataset GetBillingHistory(String AccountNumber, String Token) {
        InputStream inputStream = null;
        String result = "";
        final String methodName = "GetHistoryMob";
        final String servicename = "UserBilling";

        // This starts as an empty dataset so the caller gets a non-null object when reading throws
        // an IOException. Only IOException is caught, so any other exception from the handler
        // reaches the caller.
        BillHistoryAll_Dataset objBillHistoryAll_Dataset = new BillHistoryAll_Dataset();
        BillingHistoryData_Handler obj1 = new BillingHistoryData_Handler();
        Hashtable<String, String> nameValuePairs = new Hashtable<String, String>();
        // AccountNumber and Token must be non-null, because Hashtable rejects null values.
        nameValuePairs.put("AccountNumber", AccountNumber);
        nameValuePairs.put("Token", Token);

        // Failures while posting are only printed. Execution always goes on to read whatever
        // stream was obtained.
        try {
            inputStream = executeMultipartPost("https://portal.example/portalservice/", servicename, methodName, getUrl(nameValuePairs));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            result = convertStreamToString(inputStream);
            System.out.println("result from server :" + result);
            obj1.setParserObjIntoObj(result);
            objBillHistoryAll_Dataset = obj1.fetchJobsList();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (result.equalsIgnoreCase("")) {
        }
        LogE("-------WebServices-------", "Apply Result :: " + objBillHistoryAll_Dataset);
        return objBillHistoryAll_Dataset;
    }

    /**
     * Get Convenience Fee
     *
     * @param str_input_amount
     * @return Get Convenience Fee
     */

    public static String GetConvenienceFee(String str_input_amount) {
        InputStream inputStream = null;
        String result = "";
        final String methodName = "GetConviniencefee";
        final String servicename = "PaymentGateway";
        String json = "";
        String keys = "GetConviniencefeeResult";
        String result_str = "";
        Hashtable<String, String> nameValuePairs = new Hashtable<String, String>();
        // str_input_amount must be non-null, because Hashtable rejects null values.
        nameValuePairs.put("amountbase", str_input_amount);
        try {
            inputStream = executeMultipartPost("https://portal.example/portalservice/", servicename, methodName, getUrl(nameValuePairs));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            result = convertStreamToString(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (result.equalsIgnoreCase("")) {
            } else {
                json = result;
                JSONObject e = new JSONObject(json);
                // getString throws JSONException when the key is missing. That exception is caught
                // below, and the fee then comes back as an empty string.
                result_str = e.getString(keys);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogE("-------WebServices-------", "Apply Result :: " + result);
        return result_str;
    }

    /**
     * Sends a card charge with action CHARGE. Billing fields come from the communication address
     * of the dataset and shipping fields from its service address, and both use the same split
     * card holder name. Returns the SetPaymentInfoMobResult text, or an empty string when the
     * reply is empty, unparsable, missing that key or a JSON null.
     */
    public static String SetBillingPayment(AddressBillDataSet objaddressAddressBillDataSet,
                                           String AccountNumber, String Token, String BillingId, String PayID, String PaymentTypeId, float PowerAmount,
                                           float WaterAmount, float SolidWasteAmount, float CO2Amount, String sessionCode,
                                           String date, String cvv_varification, String str_input_amount, String vault_id, String email, String cust_id, String credit_card_name,String Cvv,String LANGG) {

        InputStream inputStream = null;
        String result = "";
        final String methodName = "SetPaymentInfoMob";
        final String servicename = "PaymentGateway";
        String json = "";
        String keys = "SetPaymentInfoMobResult";
        String result_str = "";
        String billingfirstname = "", billinglastname = "";
        // split the card holder name into first name and the rest
        if (!credit_card_name.equalsIgnoreCase("")) {
            if (credit_card_name.contains(" ")) {
                // Splitting on runs of whitespace turns "Mary Ann Lee" into first name "Mary" and
                // last name "Ann Lee " with a trailing space, because each later part is appended
                // with a space. A leading space gives an empty first token, so " Mary Lee" yields
                // an empty first name and "Mary Lee " as the last name.
                String[] arr = credit_card_name.split("\\s+");
                int i = arr.length;
                billingfirstname = arr[0];
                for (int x = 1; x < i; x++) {
                    billinglastname = billinglastname + arr[x] + " ";
                }
            }
        }

        Hashtable<String, String> nameValuePairs = new Hashtable<String, String>();
        nameValuePairs.put("billingFirstName", billingfirstname + "");
        nameValuePairs.put("billingLastName", billinglastname + "");
        nameValuePairs.put("billingAddress", objaddressAddressBillDataSet.getCommunicationAddress() + "");
        nameValuePairs.put("billingCity", objaddressAddressBillDataSet.getCommunicationCity() + "");
        nameValuePairs.put("billingZip", objaddressAddressBillDataSet.getCommunicationZipCode() + "");
        nameValuePairs.put("billingIdentifier", objaddressAddressBillDataSet.getPremiseNo() + "");
        nameValuePairs.put("billingPhone", objaddressAddressBillDataSet.getPhoneNo() + "");
        nameValuePairs.put("billingState", objaddressAddressBillDataSet.getCommunicationState() + "");
        nameValuePairs.put("billingCountry", objaddressAddressBillDataSet.getCommunicationCountry() + "");
        nameValuePairs.put("billingEmail", objaddressAddressBillDataSet.getEmailID() + "");

        nameValuePairs.put("shippingFirstName", billingfirstname + "");
        nameValuePairs.put("shippingLastName", billinglastname + "");
        nameValuePairs.put("shippingPhone", objaddressAddressBillDataSet.getPhoneNo() + "");
        nameValuePairs.put("shippingAddress", objaddressAddressBillDataSet.getServiceAddress() + "");
        nameValuePairs.put("shippingCity", objaddressAddressBillDataSet.getServiceCity() + "");
        nameValuePairs.put("shippingState", objaddressAddressBillDataSet.getServiceState() + "");
        nameValuePairs.put("shippingZip", objaddressAddressBillDataSet.getServiceZipcode() + "");
        nameValuePairs.put("shippingCountry", objaddressAddressBillDataSet.getServiceCountry() + "");
        nameValuePairs.put("shippingEmail=", objaddressAddressBillDataSet.getEmailID() + "");


        // Hashtable rejects null values with a NullPointerException, so BillingId, PayID,
        // AccountNumber, str_input_amount, Token, vault_id, cust_id, email and LANGG must all be
        // non-null. The fields above append "", so a null getter is sent as the text "null"
        // instead of throwing.
        nameValuePairs.put("BillingId", BillingId);
        nameValuePairs.put("PayID", PayID);
        nameValuePairs.put("AccountNumber", AccountNumber);
        nameValuePairs.put("PaymentTypeId", "" + PaymentTypeId);
        // String.valueOf(float) prints 12.5f as "12.5" but switches to exponent form from ten
        // million up, so 12000000f is sent as "1.2E7".
        nameValuePairs.put("PowerAmount", String.valueOf(PowerAmount));
        nameValuePairs.put("amountBase", str_input_amount);
        nameValuePairs.put("SolidWasteAmount", String.valueOf(SolidWasteAmount));
        nameValuePairs.put("CO2Amount", String.valueOf(CO2Amount));
        nameValuePairs.put("Token", Token);
        nameValuePairs.put("vaultId", vault_id);
        nameValuePairs.put("Customerid", cust_id);
        nameValuePairs.put("email", email);
        nameValuePairs.put("LanguageCode", LANGG);
        nameValuePairs.put("Isprelogin", "0");
        nameValuePairs.put("fullname",credit_card_name);


        nameValuePairs.put("action", "CHARGE");
        // The CVV pairs are sent only when the flag is "1"; any other value, including "0" or
        // empty, leaves both keys out. cvv_varification must be non-null.
        if (cvv_varification.equalsIgnoreCase("1")) {
            nameValuePairs.put("cvv", "ON");
            nameValuePairs.put("cardCvv", Cvv);
        }
        try {
            inputStream = executeMultipartPost("https://portal.example/portalservice/", servicename, methodName, getUrl(nameValuePairs));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            result = convertStreamToString(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (result.equalsIgnoreCase("")) {
            } else {
                json = result;
                JSONObject e = new JSONObject(json);
                String payResult = e.getString(keys);
                // A JSON null comes back from getString as the text "null". That case, like an
                // empty reply, bad JSON or a missing key, leaves the return value as an empty
                // string, so callers cannot tell these outcomes apart.
                if (!payResult.equalsIgnoreCase("null")) {
                    try {
                        Log.e("BILL PAYMENT :: ", "" + payResult);
                        result_str = payResult;
                    } catch (Throwable e1) {
                        e1.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result_str;
    }

    /**
     * Fetches the application labels as a JSON array, or returns null when none could be read.
     */
    public static JSONArray getDynamicLabels() {
        InputStream inputStream = null;
        String result = "";
        final String methodName = "GetApplicationLabelsMob";
        final String servicename = "Multilingual";

        JSONArray jsonObjMain = null;
        String keys = "GetApplicationLabelsMobResult";
        // No parameters are put, so the labels request carries an empty set.
        Hashtable<String, String> nameValuePairs = new Hashtable<String, String>();
        try {
            inputStream = executeMultipartPost("https://portal.example/portalservice/", servicename, methodName, getUrl(nameValuePairs));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            result = convertStreamToString(inputStream);
            System.out.print("RESULT =  " + result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (result.equalsIgnoreCase("")) {
            } else {
                JSONObject obj = new JSONObject(result);
                // optJSONArray gives null when the key is absent or does not hold an array. The
                // method therefore returns null in that case as well as for an empty or unparsable
                // reply.
                jsonObjMain = obj.optJSONArray(keys);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObjMain;
    }


    /**
     * Saves the home profile from the dataset. Returns the SetHomeInfoMobResult text, or an empty
     * string when the reply is empty, unparsable, missing that key or a JSON null.
     */
    public static String SaveAbouthomeregister(DatasetRegisterMyHomeTask registerdataset) {
        InputStream inputStream = null;
        String result = "";
        final String methodName = "SetHomeInfoMob";
        final String servicename = "UserLogin";
        String json = "";
        String keys = "SetHomeInfoMobResult";
        String wholeresult = "";
        Hashtable<String, String> nameValuePairs = new Hashtable<String, String>();
        DataEncryptDecrypt edsc = new DataEncryptDecrypt();
        nameValuePairs.put("CustomerId", registerdataset.getCustomerID());
        nameValuePairs.put("HomeInfoStatus", registerdataset.getHomeInfoStatus());
        nameValuePairs.put("accountnumber", registerdataset.getAccountNumber());
        nameValuePairs.put("HomeType", registerdataset.getHomeType());
        nameValuePairs.put("NoOfResidents", registerdataset.getNoOfResidents());
        nameValuePairs.put("AreaDefined", registerdataset.getAreaDefined());
        nameValuePairs.put("SessionCode", registerdataset.getSessionCode());
        nameValuePairs.put("Floors", registerdataset.getFloors());
        nameValuePairs.put("Yearbuilt", registerdataset.getYearBuilt());
        nameValuePairs.put("Numberofbathrooms", registerdataset.getNumberOfBathrooms());
        nameValuePairs.put("Numberofhighefficiencyappliances", registerdataset.getNumberOfHighEfficiencyAppliances());
        nameValuePairs.put("LotSize", registerdataset.getLotSize());
        nameValuePairs.put("LandscapeArea", registerdataset.getLandscapeArea());
        nameValuePairs.put("SpecialLandscapeArea", registerdataset.getSpecialLandscapeArea());
        nameValuePairs.put("ElectricVehicle", registerdataset.getElectricVehicle());
        nameValuePairs.put("Pool", registerdataset.getHavePool());
        // SolarPanels is the only field with a default: null or empty becomes "0". The other
        // getters go straight into the Hashtable, so a null among them throws a
        // NullPointerException before the request is sent.
        if (registerdataset.getSolarPanels() != null && !registerdataset.getSolarPanels().equalsIgnoreCase("")) {
            nameValuePairs.put("SolarPanels", registerdataset.getSolarPanels());
        } else {
            nameValuePairs.put("SolarPanels", "0");
        }


        try {
            inputStream = executeMultipartPost("https://portal.example/portalservice/", servicename, methodName, getUrl(nameValuePairs));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            result = convertStreamToString(inputStream);
            System.out.println("result from server :" + result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (result.equalsIgnoreCase("") || result == null) {
            } else {
                json = result;
                JSONObject e = new JSONObject(json);
                String resultvalue = e.getString(keys);
                if (!resultvalue.equalsIgnoreCase("null")) {
                    try {
                        System.out.println("wholeresult : " + resultvalue);
                        wholeresult = resultvalue;
                    } catch (Throwable e1) {
                        e1.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logE(wholeresult);
        return wholeresult;
    }

    /**
     * Sends the registration verification step with IsVerfication fixed to "1". Returns the
     * SetCustomerRegistrationMobResult text, or an empty string when the reply is empty,
     * unparsable, missing that key or a JSON null.
     */
    public static String VerifyCustomerRegistrationStep1(String SSNNumber, String
            UtilityAccountNumber, String PostalCode, String EmailId, String SessionCode, String
                                                                 MeterNumber, String MobileNumber, String streenumber, String drivingallcense, String  LanguageCode) {
        InputStream inputStream = null;
        String result = "";
        final String methodName = "SetCustomerRegistrationMob";
        final String servicename = "UserLogin";
        String json = "";
        String keys = "SetCustomerRegistrationMobResult";
        String wholeresult = "";
        DataEncryptDecrypt edsc = new DataEncryptDecrypt();
        Hashtable<String, String> nameValuePairs = new Hashtable<String, String>();
        // Any exception here is only printed, including the NullPointerException that Hashtable
        // throws for a null LanguageCode, SessionCode or IP address. The pairs put before the
        // failure stay, and the request below is still sent without the rest.
        try {
            nameValuePairs.put("SSNNumber", SSNNumber + "");
            nameValuePairs.put("UtilityAccountNumber", UtilityAccountNumber + "");
            nameValuePairs.put("EmailId", EmailId + "");
            nameValuePairs.put("LanguageCode", LanguageCode);
            nameValuePairs.put("PostalCode", PostalCode + "");
            nameValuePairs.put("IsVerfication", "1");
            nameValuePairs.put("SessionCode", SessionCode);
            nameValuePairs.put("IPAddress", Constant.getLocalIpAddress());
            nameValuePairs.put("MeterNumber", MeterNumber + "");
            nameValuePairs.put("StreetNumber", streenumber + "");
            nameValuePairs.put("DrivingLicence", drivingallcense + "");
            nameValuePairs.put("MobileNumber", MobileNumber + "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            inputStream = executeMultipartPost("https://portal.example/portalservice/", servicename, methodName, getUrl(nameValuePairs));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            result = convertStreamToString(inputStream);
            System.out.println("result from server :" + result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (result.equalsIgnoreCase("") || result == null) {
            } else {
                json = result;
                JSONObject e = new JSONObject(json);
                String resultvalue = e.getString(keys);
                if (!resultvalue.equalsIgnoreCase("null")) {
                    try {
                        System.out.println("wholeresult : " + resultvalue);
                        wholeresult = resultvalue;
                    } catch (Throwable e1) {
                        e1.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logE(wholeresult);
        return wholeresult;
    }

    /**
     * Fetches the hide/show flags of a module.
     *
     * @param ModuleID
     */
    public static JSONArray loadhideshow(String ModuleID) {
        InputStream inputStream = null;
        String result = "";
        final String methodName = "MobConfigureBilling";
        final String servicename = "AdminBilling";
        JSONArray array = null;

        Hashtable<String, String> nameValuePairs = new Hashtable<String, String>();
        nameValuePairs.put("ModuleID", ModuleID);
        HideShowparser hideshowhandler_obj = new HideShowparser();
        try {
            inputStream = executeMultipartPost("https://portal.example/portalservice/", servicename, methodName, getUrl(nameValuePairs));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            result = convertStreamToString(inputStream);
            System.out.println("return string : " + result);
            hideshowhandler_obj.setParserObjIntoObj(result);
            array = hideshowhandler_obj.fetchJobsList();
        } catch (IOException e) {
            e.printStackTrace();
        }
        logE(array);
        return array;
    }

    /**
     * Fetches the hide/show flags of a module for an account.
     *
     * @param ModuleID
     */
    public static JSONArray loadhideshowforusage(String ModuleID, String Accountnumber) {
        InputStream inputStream = null;
        String result = "";
        final String methodName = "MobConfigureBilling";
        final String servicename = "AdminBilling";
        JSONArray array = null;
        Hashtable<String, String> nameValuePairs = new Hashtable<String, String>();

        // This uses the same service method as loadhideshow; the only difference is the added
        // AccountNumber.
        nameValuePairs.put("ModuleID", ModuleID);
        nameValuePairs.put("AccountNumber", Accountnumber);
        HideShowparser hideshowhandler_obj = new HideShowparser();
        try {
            inputStream = executeMultipartPost("https://portal.example/portalservice/", servicename, methodName, getUrl(nameValuePairs));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            result = convertStreamToString(inputStream);
            System.out.println("return string : " + result);
            hideshowhandler_obj.setParserObjIntoObj(result);
            array = hideshowhandler_obj.fetchJobsList();
        } catch (IOException e) {
            e.printStackTrace();
        }
        logE(array);
        return array;
    }

    /**
     * Fetches the payment hide/show flags of a module.
     *
     * @param ModuleID
     */
    public static JSONArray paymentloadhideshow(String ModuleID) {
        InputStream inputStream = null;
        String result = "";
        final String methodName = "MobConfigureBilling";
        final String servicename = "AdminBilling";
        JSONArray array = null;
        Hashtable<String, String> nameValuePairs = new Hashtable<String, String>();

        nameValuePairs.put("ModuleID", ModuleID);
        HideShowparser hideshowhandler_obj = new HideShowparser();
        try {
            inputStream = executeMultipartPost("https://portal.example/portalservice/", servicename, methodName, getUrl(nameValuePairs));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            result = convertStreamToString(inputStream);
            System.out.println("return string : " + result);
            hideshowhandler_obj.setParserObjIntoObj(result);
            // This is the same request as loadhideshow, but the reply is read through
            // fetchpaymentArray rather than fetchJobsList.
            array = hideshowhandler_obj.fetchpaymentArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        logE((JSONArray) null);
        return array;
    }

    /**
     * This function is used to get order details on CustomerDashBoard Screen
     */
    public static ArrayList<CustomDashBoardorderDetail_Dataset>
    CustomerDashBoardorderDetail(String customerId, String IsUpdated, String Module_code, String Token, String Accnumber, String Zipcode) {
        // The list stays null unless parsing completes, so callers must handle a null list when
        // reading the reply throws an IOException.
        ArrayList<CustomDashBoardorderDetail_Dataset> result_objarry = null;
        InputStream inputStream = null;
        String result = "";
        final String methodName = "CustomerDashBoardorderDetailMob";
        final String servicename = "UserLogin";
        Hashtable<String, String> nameValuePairs = new Hashtable<String, String>();
        CustomerDashBoardorderDetail_Handler obj = new CustomerDashBoardorderDetail_Handler();

        nameValuePairs.put("CustomerID", customerId);
        nameValuePairs.put("DashBoradOption", "4");
        nameValuePairs.put("IsUpdated", IsUpdated);
        nameValuePairs.put("Token", Token);

        nameValuePairs.put("ModuleCode", Module_code);
        nameValuePairs.put("AccountNumber", Accnumber);
        nameValuePairs.put("zipcode", Zipcode);


        try {
            inputStream = executeMultipartPost("https://portal.example/portalservice/", servicename, methodName, getUrl(nameValuePairs));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            result = convertStreamToString(inputStream);
            System.out.println("result from server :" + result);
            result_objarry = obj.setParserObjIntoObj(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (result.equalsIgnoreCase("")) {
        }
        LogE("-------WebServices-------", "Apply Result ::CustomerDashBoardorderDetail " + result);
        return result_objarry;
    }

    public static ArrayList<Billing_Ratepopup_dataset> loadratepopupbilling(String Account, String Token) {
        // The list starts empty so a failed read still returns a non-null list.
        ArrayList<Billing_Ratepopup_dataset> arr_rate = new ArrayList<Billing_Ratepopup_dataset>();
        InputStream inputStream = null;
        String result = null;
        final String methodName = "GetUsageRatePlanMob";
        final String servicename = "Usage";
        BillingRatepopupparser ratepopupparserobj = new BillingRatepopupparser();
        Hashtable<String, String> nameValuePairs = new Hashtable<String, String>();
        nameValuePairs.put("AccountNumber", "" + Account);
        nameValuePairs.put("Token", Token);
        try {

            inputStream = executeMultipartPost("https://portal.example/portalservice/", servicename, methodName, getUrl(nameValuePairs));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            result = convertStreamToString(inputStream);
            System.out.println("return string : " + result);
            ratepopupparserobj.setParserObjIntoObj(result);
            arr_rate = ratepopupparserobj.fetchJobsList();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogE("-------WebServices-------", "Apply Result :: " + arr_rate);
        return arr_rate;
    }

    public static String loadrequestpaymentextensiondatatask(String Account) {
        InputStream inputStream = null;
        String result = null;
        final String methodName = "SetRequestPaymentMob";
        final String servicename = "UserBilling";
        Hashtable<String, String> nameValuePairs = new Hashtable<String, String>();
        nameValuePairs.put("AccountNumber", "" + Account);
        nameValuePairs.put("IsExtDueDate", "1");
        try {

            inputStream = executeMultipartPost("https://portal.example/portalservice/", servicename, methodName, getUrl(nameValuePairs));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            result = convertStreamToString(inputStream);
            System.out.println("return string : " + result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /* ------------------------------------------- Usage Rate Action ------------------------------------------- */

    public static ArrayList<Billing_ratepopup_detail_dataset> loadratepopupusage(String Account, String Token, String type) {
        // The list starts empty so a failed read still returns a non-null list.
        ArrayList<Billing_ratepopup_detail_dataset> arr_rate = new ArrayList<Billing_ratepopup_detail_dataset>();
        InputStream inputStream = null;
        String result = null;
        final String methodName = "GetCurrentRateMob";
        final String servicename = "Usage";
        UsageRatepopupparser ratepopupparserobj = new UsageRatepopupparser();
        Hashtable<String, String> nameValuePairs = new Hashtable<String, String>();
        nameValuePairs.put("AccountNumber", "" + Account);
        nameValuePairs.put("Token", Token);
        nameValuePairs.put("type", type);
        try {

            inputStream = executeMultipartPost("https://portal.example/portalservice/", servicename, methodName, getUrl(nameValuePairs));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            result = convertStreamToString(inputStream);
            System.out.println("return string : " + result);
            ratepopupparserobj.setParserObjIntoObj(result);
            arr_rate = ratepopupparserobj.fetchJobsList();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogE("-------WebServices-------", "Apply Result :: " + arr_rate);
        return arr_rate;
    }


    /* ------------------------------------------- Set Onetime Payment Pay Bill Confirm ------------------------------------------- */

    public static String sendonetimepaybillconfirm(String accountnumber, String billingid, String amount, String payid, String paymenttypeid, float waterAmount, float solidwasteamount, float co2amount, String token, String sessionCode, String creditcardname, String creditcardnumber, String creditcardmonth, String creditcardyear, String transactionid, String transactionstatus, String transactiondate, String paymentdate) {
        // Sends a one-time bill payment with card and transaction details. PowerAmount carries
        // amount as given, while paymentAmount carries the total of all four amounts.
        InputStream inputStream = null;
        String result = "";
        final String methodName = "SetPayRecursiveBillMob";
        final String servicename = "UserBilling";
        Hashtable<String, String> nameValuePairs = new Hashtable<String, String>();
        DataEncryptDecrypt edsc = new DataEncryptDecrypt();

        nameValuePairs.put("AccountNumber", "" + accountnumber);
        nameValuePairs.put("BillingId", billingid);
        nameValuePairs.put("PowerAmount", amount);
        nameValuePairs.put("WaterAmount", String.valueOf(waterAmount));
        nameValuePairs.put("SolidWasteAmount", String.valueOf(solidwasteamount));
        nameValuePairs.put("co2amount", String.valueOf(co2amount));
        nameValuePairs.put("PayID", payid);
        nameValuePairs.put("PaymentTypeId", "" + paymenttypeid);
        nameValuePairs.put("Token", token);
        nameValuePairs.put("SessionCode", sessionCode);
        nameValuePairs.put("NameOnCard", creditcardname);
        nameValuePairs.put("CardNumber", creditcardnumber);
        nameValuePairs.put("CardExpiryMonth", creditcardmonth);
        nameValuePairs.put("CardExpiryYear", creditcardyear);
        nameValuePairs.put("TransactionID", transactionid);
        nameValuePairs.put("TransactionStatus", transactionstatus);
        nameValuePairs.put("TransactionDate", transactiondate);
        nameValuePairs.put("PaymentDate", paymentdate);
        // This runs outside any try block, so an amount that is null or not a number throws to the
        // caller before the request is made. For example, amount "50.25" with 10, 5 and 0 for
        // water, solid waste and CO2 gives 65.25. The float sum can round in the last digits.
        float totalpayamount = Float.parseFloat(amount) + waterAmount + solidwasteamount + co2amount;
        nameValuePairs.put("paymentAmount", String.valueOf(totalpayamount));
        nameValuePairs.put("PaymentMode", "0");
        try {

            inputStream = executeMultipartPost("https://portal.example/portalservice/", servicename, methodName, getUrl(nameValuePairs));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            result = convertStreamToString(inputStream);
            System.out.println("return string : " + result);

            String keys = "SetPayRecursiveBillMobResult";
            String wholeresult = "";
            String json = result;
            try {
                JSONObject e = new JSONObject(json);
                // getString throws when the key is missing, which skips the array parse below.
                wholeresult = e.getString(keys);
                if (!wholeresult.equalsIgnoreCase("null")) {
                    try {
                        System.out.println("wholeresult : " + wholeresult);
                    } catch (Throwable e1) {
                        e1.printStackTrace();
                    }

                    if (!wholeresult.equalsIgnoreCase("null")) {

                        // The result value is itself JSON text holding an array. Text that is not
                        // an array throws JSONException, which is caught below.
                        JSONArray jsonarray = new JSONArray(wholeresult);
                        if (jsonarray != null && jsonarray.length() > 0) {
                            for (int i = 0; i < jsonarray.length(); i++) {
                                Paymentgatewaydataset paymentgatewaydatasetobj = new Paymentgatewaydataset();
                                if (!jsonarray.getJSONObject(i).optString("amount").toString().equals(null)) {
                                    paymentgatewaydatasetobj.setAmount(jsonarray.getJSONObject(i).optString("amount"));
                                }
                                if (!jsonarray.getJSONObject(i).optString("message").toString().equals(null)) {
                                    paymentgatewaydatasetobj.setMessage(jsonarray.getJSONObject(i).optString("message"));
                                }
                                if (!jsonarray.getJSONObject(i).optString("status").toString().equals(null)) {
                                    paymentgatewaydatasetobj.setStatus(jsonarray.getJSONObject(i).optString("status"));
                                }
                                if (!jsonarray.getJSONObject(i).optString("transactionid").toString().equals(null)) {
                                    paymentgatewaydatasetobj.setTransactionid(jsonarray.getJSONObject(i).optString("transactionid"));
                                }
                                if (!jsonarray.getJSONObject(i).optString("RemainingAmount").toString().equals(null)) {
                                    paymentgatewaydatasetobj.setRemainingAmount(jsonarray.getJSONObject(i).optString("RemainingAmount"));
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";

    }

}
