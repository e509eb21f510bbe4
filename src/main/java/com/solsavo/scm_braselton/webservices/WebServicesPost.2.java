package com.solsavo.scm_braselton.webservices;
import android.util.Log;

import com.solsavo.scm_braselton.Handler.AddressBillHandler;
import com.solsavo.scm_braselton.Handler.ConnectMeHandler;
import com.solsavo.scm_braselton.Handler.Connectme_Demandresponse_handler;
import com.solsavo.scm_braselton.Handler.Efficiency_Modules_Parser;
import com.solsavo.scm_braselton.Handler.PreLoginPayBillhandler;
import com.solsavo.scm_braselton.Handler.PreLoginSavingTipshandler;
import com.solsavo.scm_braselton.Handler.SavingTipshandler;
import com.solsavo.scm_braselton.dataset.AddressBillDataSet;
import com.solsavo.scm_braselton.dataset.ConnectMeDataset;
import com.solsavo.scm_braselton.dataset.Connectme_Demand_response_dataset;
import com.solsavo.scm_braselton.dataset.Connectme_Outage_dataset;
import com.solsavo.scm_braselton.dataset.Connectme_Programs_Rebates_dataset;
import com.solsavo.scm_braselton.dataset.Connectme_Report_Water_Theft_dataset;
import com.solsavo.scm_braselton.dataset.Dataset_prelogin_paybill_step1;
import com.solsavo.scm_braselton.dataset.Efficiency_Module_Dataset;
import com.solsavo.scm_braselton.dataset.Savingtipsdataset;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static request helpers. Each one builds a form in a Hashtable, posts it to a service module and
 * method, and reads the JSON reply. Exceptions caught here are printed and swallowed, so callers
 * get a default instead: an empty string, an empty list or a fresh dataset. Hashtable rejects null
 * values, so every argument put without a + "" wrapper must be non-null.
 */
public class WebServicesPost {

    public static String searchoutagemapdata(String Search_Text, String Customer_Id,
                                             int isPlannedOutage, String Token,
                                             String Entry_By, String SessionCode) {
        InputStream is = null;
        Hashtable<String, String> parameters = new Hashtable<String, String>();
        new DataEncryptDecrypt();
        parameters.put("offset", Entry_By);
        // Only the search text is encrypted; the id, flag, token and session values are sent as
        // given.
        parameters.put("SearchString", encryptValue(Search_Text));
        parameters.put("CustId", Customer_Id);
        // The int is sent as its decimal text, for example 1 becomes "1".
        parameters.put("IsPlannedOutage", isPlannedOutage + "");
        parameters.put("Token", Token);
        parameters.put("SessionCode ", SessionCode);
        try {
            is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/", "Outage",
                    "GetLocationSearchMob",
                    WebServicesPost.getUrl(parameters));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String xml = "";
        try {
            xml = WebServicesPost.convertStreamToString(is);
            System.out.println("Return String From Server : " + xml);
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        JSONObject jsonpayment = null;
        String jsonArray = "";
        try {
            jsonpayment = new JSONObject(xml);
            // getString throws if the key is absent, and the exception is caught. The method then
            // returns "", so "" covers a failed post, a failed read and a missing key alike.
            jsonArray = jsonpayment.getString("GetLocationSearchMobResult");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The logged value is exactly the returned one.
        logE(jsonArray);

        return jsonArray;
    }

    public static ArrayList<Savingtipsdataset> loadpreloginsavingtipsdetail(
            int categoryid) {
        InputStream is = null;
        Hashtable<String, String> param = new Hashtable<String, String>();
        param.put("CategoryId", "" + categoryid);

        // The list starts empty, so an IOException while reading returns an empty list, never
        // null.
        ArrayList<Savingtipsdataset> jobsList = new ArrayList<Savingtipsdataset>();
        PreLoginSavingTipshandler parser = new PreLoginSavingTipshandler();
        try {
            is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/", "EnergyEfficiency",
                    "GetEnergyEfficiencyPreloginMob",
                    WebServicesPost.getUrl(param));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String xml = WebServicesPost.convertStreamToString(is);
            System.out.println("return string : " + xml);
            parser.setParserObjIntoObj(xml);
            // Whatever the handler returns replaces the empty default, so callers get exactly the
            // handler's result.
            jobsList = parser.fetchJobsList();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Logging the list calls its toString, which includes each element's toString.
        LogE("-------WebServices-------", "Apply Result :: " + jobsList);
        return jobsList;
    }

    public static Dataset_prelogin_paybill_step1 loadpreloginpaybill(
            Dataset_prelogin_paybill_step1 dataset_prelogin_paybill_step1, String LanguageCode) {
        InputStream is = null;
        Hashtable<String, String> param = new Hashtable<>();
        // Concatenating with "" turns a null account number into the text "null", so this put
        // cannot throw. The same holds for the phone number and language code.
        param.put("AccountNumber",
                dataset_prelogin_paybill_step1.getAccountNumber() + "");
        param.put("MobilePhone", dataset_prelogin_paybill_step1.getPhoneNumber() + "");
        param.put("LanguageCode", "" + LanguageCode);
        param.put("version", "1");
        PreLoginPayBillhandler parser = new PreLoginPayBillhandler();
        try {
            is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/", "UserLogin",
                    "ValidateOnetimepaymentMob",
                    WebServicesPost.getUrl(param));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The caller's dataset is read only for its account and phone number and is then replaced
        // by a fresh one. The caller's object is never modified, so results reach the caller only
        // through the returned object.
        dataset_prelogin_paybill_step1 = new Dataset_prelogin_paybill_step1();
        String xml = "";
        JSONObject json;
        String onejobjectresponse = "";
        // The same response text is parsed twice: once by the handler for the bill list, then
        // again directly below for status or token. Both parses depend on the same xml value, so a
        // read failure leaves both empty.
        try {
            xml = WebServicesPost.convertStreamToString(is);
            parser.setParserObjIntoObj(xml);
            dataset_prelogin_paybill_step1.setArraypaybilldata(parser.fetchJobsList());
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            json = new JSONObject(xml);
            // On a missing key, onejobjectresponse stays "", which leads to the parse failure
            // described at the check below.
            onejobjectresponse = json.getString("ValidateOnetimepaymentMobResult");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If the result key was missing, onejobjectresponse is still "", which passes this check.
        // new JSONArray("") then throws, and the catch below absorbs it, so status, token and
        // parsing success are all left unset. On Android, getString returns the text "null" for a
        // JSON null, and that case skips parsing entirely.
        if (!onejobjectresponse.equalsIgnoreCase("null")) {
            try {
                JSONArray jsonArray = new JSONArray(onejobjectresponse);

                // An empty result array makes getJSONObject(0) throw. setParsingSuccess(true) is
                // therefore reached only when the first entry exists and was read.
                JSONObject jsonObject = jsonArray.getJSONObject(0);

                // Only the first entry is looked at. If it has a STATUS key, it is stored as
                // status plus message; otherwise it is read as customer id plus login token. A
                // response never fills both pairs.
                if (jsonObject.has("STATUS")) {
                    String statuscode = jsonObject.optString("STATUS");
                    String message = jsonObject.optString("Message");
                    dataset_prelogin_paybill_step1.setStatus(statuscode);
                    dataset_prelogin_paybill_step1.setMessage(message);
                } else {
                    dataset_prelogin_paybill_step1.setCustomerID(
                            jsonArray.optJSONObject(0).optString("Customerid"));
                    dataset_prelogin_paybill_step1.setToken(
                            jsonArray.optJSONObject(0).optString("LoginToken"));
                }

                // This is set even when the entry only carried a status and message, so success
                // means "parsed", not "validated".
                dataset_prelogin_paybill_step1.setParsingSuccess(true);
                System.out.println("decrypted result : " + is);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        logE(onejobjectresponse);
        return dataset_prelogin_paybill_step1;
    }

    public static AddressBillDataSet loadAddressData(String acno, String loginUserId) {
        InputStream is = null;
        Hashtable<String, String> param = new Hashtable<String, String>();

        // The + "" keeps a null account number from reaching Hashtable, which would throw.
        param.put("AccountNumber", acno + "");

        AddressBillHandler parser = new AddressBillHandler();
        // A fresh dataset is returned if reading the reply fails. Callers cannot tell a failed
        // read from an empty address.
        AddressBillDataSet address = new AddressBillDataSet();

        try {

            is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/",
                    "UserBilling",
                    "GetServiceMaillingAddressMob", WebServicesPost.getUrl(param));

        } catch (Exception e) {

            e.printStackTrace();
        }

        try {
            String xml = WebServicesPost.convertStreamToString(is);

            parser.setParserObjIntoObj(xml);
            // Whatever fetchAddress returns replaces the default, so callers get the handler's
            // result as is.
            address = parser.fetchAddress();
        } catch (IOException e1) {

            e1.printStackTrace();
        }

        return address;
    }

    public static ArrayList<Efficiency_Module_Dataset> loadEfficiency_Module_List(
            String Session_code, String LanguageCode, String acno) {
        InputStream is = null;
        Hashtable<String, String> param = new Hashtable<String, String>();
        // All three values go in unwrapped, so a null session code, account number or language
        // code throws here, before any request.
        param.put("SessionCode", Session_code);
        param.put("AccountNumber", acno);
        param.put("LanguageCode", LanguageCode);

        ArrayList<Efficiency_Module_Dataset> jobsList = new ArrayList<Efficiency_Module_Dataset>();
        Efficiency_Modules_Parser parser = new Efficiency_Modules_Parser();
        try {
            is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/", "EnergyEfficiency",
                    "AddPromotionCategoryMob",
                    WebServicesPost.getUrl(param));

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String xml = WebServicesPost.convertStreamToString(is);
            System.out.println("return string : " + xml);
            parser.setParserObjIntoObj(xml);
            // An IOException leaves the empty list from above; otherwise the handler's list is
            // returned.
            jobsList = parser.fetchJobsList();
        } catch (IOException e) {
            e.printStackTrace();
        }

        LogE("-------WebServices-------", "Apply Result :: " + jobsList);
        return jobsList;
    }


    public static ArrayList<Savingtipsdataset> loadsavingtipsdetail(String accountnumber,
                                                                    int categoryid, String token) {
        InputStream is = null;
        Hashtable<String, String> param = new Hashtable<String, String>();

        // The account number and category id are wrapped, but token is not and must be non-null.
        param.put("AccountNumber", accountnumber + "");
        param.put("CategoryId", "" + categoryid);
        param.put("Token", token);
        ArrayList<Savingtipsdataset> jobsList = new ArrayList<Savingtipsdataset>();
        SavingTipshandler parser = new SavingTipshandler();
        try {
            is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/", "EnergyEfficiency",
                    "GetEnergyEfficiencyMob",
                    WebServicesPost.getUrl(param));

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String xml = WebServicesPost.convertStreamToString(is);
            System.out.println("return string : " + xml);
            parser.setParserObjIntoObj(xml);
            // Same fallback as the other list loaders: an empty list on a read failure.
            jobsList = parser.fetchJobsList();
        } catch (IOException e) {
            e.printStackTrace();
        }

        LogE("-------WebServices-------", "Apply Result :: " + jobsList);
        return jobsList;
    }

    // Returns the raw service result; only the status found in it is logged.
    public static String addtipstogoal(String account_number, String promotionid, String token,
                                       String sessioncode) {
        InputStream is = null;
        new DataEncryptDecrypt();
        Hashtable<String, String> param = new Hashtable<String, String>();
        // promotionid, account_number, sessioncode and token must all be non-null, because none of
        // them is wrapped in + "".
        param.put("PromotionId", promotionid);
        param.put("AccountNumber", account_number);
        // Adding and removing a tip both go to AddSavingTipsMob. Only IsDeleted tells them apart:
        // "0" here and "1" in deletetipstogoal.
        param.put("IsDeleted", "0");
        param.put("SessionCode", sessioncode);
        param.put("Token", token);
        String wholeres = "";
        String jsonArray = "";
        JSONObject json = null;
        try {
            is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/", "EnergyEfficiency",
                    "AddSavingTipsMob",
                    WebServicesPost.getUrl(param));

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String xml = WebServicesPost.convertStreamToString(is);
            System.out.println("return string : " + xml);
            // A null or empty body skips all parsing. The method then returns "" and logs "".
            if (xml != null && xml.length() > 0) {
                try {

                    json = new JSONObject(xml);
                    wholeres = json.getString("AddSavingTipsMobResult");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    System.out.println("wholeresult : " + wholeres);

                } catch (Throwable t) {
                    t.printStackTrace();
                }
                // wholeres is still "" when the key was missing or the body was empty. new
                // JSONArray("") then throws and is caught, so the logged value stays "". A JSON
                // null result arrives as the text "null" and takes the else branch.
                if (!wholeres.equalsIgnoreCase("null")) {

                    try {
                        JSONArray jsonArray1 = new JSONArray(wholeres);
                        if (jsonArray1 != null && jsonArray1.length() > 0) {
                            // The loop keeps the last non-empty Status, not the first. For
                            // [{"Status":"A"},{"Status":""},{"Status":"B"}] the logged value is
                            // "B". Only that value is logged; the method still returns wholeres.
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                if (!jsonArray1.getJSONObject(i).optString("Status")
                                        .equalsIgnoreCase("")) {
                                    jsonArray = jsonArray1.getJSONObject(i).optString("Status");
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    jsonArray = "";
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        logE(jsonArray);

        // The raw result string is returned unparsed; the Status extracted below is only logged.
        return wholeres;
    }

    // Returns the raw service result; only the message found in it is logged.
    public static String deletetipstogoal(String account_number, String promotionid, String token,
                                          String sessioncode) {
        InputStream is = null;
        new DataEncryptDecrypt();

        Hashtable<String, String> param = new Hashtable<String, String>();
        param.put("PromotionId", promotionid);
        param.put("AccountNumber", account_number);
        // "1" marks removal; everything else matches the request sent by addtipstogoal.
        param.put("IsDeleted", "1");
        param.put("SessionCode", sessioncode);
        param.put("Token", token);
        String wholeres = "";
        String jsonArray = "";
        JSONObject json = null;
        try {
            is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/", "EnergyEfficiency",
                    "AddSavingTipsMob",
                    WebServicesPost.getUrl(param));

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String xml = WebServicesPost.convertStreamToString(is);
            System.out.println("return string : " + xml);
            if (xml != null && xml.length() > 0) {
                try {

                    json = new JSONObject(xml);
                    wholeres = json.getString("AddSavingTipsMobResult");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    System.out.println("wholeresult : " + wholeres);

                } catch (Throwable t) {
                    t.printStackTrace();
                }
                if (!wholeres.equalsIgnoreCase("null")) {

                    try {
                        JSONArray jsonArray1 = new JSONArray(wholeres);
                        if (jsonArray1 != null && jsonArray1.length() > 0) {
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                // As in addtipstogoal, the last non-empty Message in the array
                                // wins. For [{"Message":"x"},{"Message":"y"}] the logged value is
                                // "y".
                                if (!jsonArray1.getJSONObject(i).optString("Message")
                                        .equalsIgnoreCase("")) {
                                    jsonArray = jsonArray1.getJSONObject(i).optString("Message");
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    jsonArray = "";
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        logE(jsonArray);
        // The raw result is returned; the extracted Message is only logged.
        return wholeres;
    }

    ///////////////////////ConnectMe Module///////////////////////////////////

    public static ArrayList<ConnectMeDataset> loadconnectmedata(String accountnumber, String token,
                                                                String SessionCode) {
        InputStream is = null;
        Hashtable<String, String> param = new Hashtable<String, String>();
        // token and SessionCode are put unwrapped and must be non-null.
        param.put("AccountNumber", accountnumber + "");
        param.put("Token", token);
        param.put("IsShow", "1");
        param.put("SessionCode", SessionCode);
        ArrayList<ConnectMeDataset> jobsList = new ArrayList<ConnectMeDataset>();
        ConnectMeHandler parser = new ConnectMeHandler();
        try {
            is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/",
                    "Connectme",
                    "GetConnectMeMob",
                    WebServicesPost.getUrl(param));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String xml = WebServicesPost.convertStreamToString(is);
            System.out.println("return string : " + xml);
            parser.setParserObjIntoObj(xml);
            // An empty list is returned if reading the reply fails.
            jobsList = parser.fetchJobsList();
        } catch (IOException e) {
            e.printStackTrace();
        }

        LogE("-------WebServices-------", "Apply Result :: " + jobsList);
        return jobsList;
    }

    public static ArrayList<Connectme_Demand_response_dataset> loadconnectmedemandresponsedata(
            String promotionid, String accountnumber) {
        InputStream is = null;
        Hashtable<String, String> param = new Hashtable<String, String>();
        // Both values are wrapped, so null ids are sent as the text "null" rather than throwing.
        param.put("PromotionId", "" + promotionid);
        param.put("accountnumber", "" + accountnumber);

        ArrayList<Connectme_Demand_response_dataset> jobsList =
                new ArrayList<Connectme_Demand_response_dataset>();
        Connectme_Demandresponse_handler parser = new Connectme_Demandresponse_handler();
        try {
            is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/",
                    "DRProgram",
                    "GetDRProgramMob",
                    WebServicesPost.getUrl(param));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String xml = WebServicesPost.convertStreamToString(is);
            System.out.println("return string : " + xml);
            parser.setParserObjIntoObj(xml);
            // Same fallback: an empty list on a read failure.
            jobsList = parser.fetchJobsList();
        } catch (IOException e) {
            e.printStackTrace();
        }

        LogE("-------WebServices-------", "Apply Result :: " + jobsList);
        return jobsList;
    }

    /**
     * Same service method as loadconnectmedemandresponsedata; this request also carries the token.
     */
    public static ArrayList<Connectme_Demand_response_dataset> LoadProgramDetails(
            String promotionid, String accountnumber, String token) {
        InputStream is = null;
        Hashtable<String, String> param = new Hashtable<String, String>();
        param.put("PromotionId", "" + promotionid);
        param.put("accountnumber", "" + accountnumber);
        param.put("Token", "" + token);
        ArrayList<Connectme_Demand_response_dataset> jobsList =
                new ArrayList<Connectme_Demand_response_dataset>();
        Connectme_Demandresponse_handler parser = new Connectme_Demandresponse_handler();
        try {
            is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/",
                    "DRProgram",
                    "GetDRProgramMob",
                    WebServicesPost.getUrl(param));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String xml = WebServicesPost.convertStreamToString(is);
            System.out.println("return string : " + xml);
            parser.setParserObjIntoObj(xml);
            // Same fallback: an empty list on a read failure.
            jobsList = parser.fetchJobsList();
        } catch (IOException e) {
            e.printStackTrace();
        }

        LogE("-------WebServices-------", "Apply Result :: " + jobsList);
        return jobsList;
    }

    public static String sendconnectmedata(String serviceaccount_number, String accountnumber,
                                           String custname, String reason, String promotionId,
                                           String subject, String messagebody, String attachmentname,
                                           String latitude, String longitude, String connectID,
                                           String token, String sessioncode, String isDrMode,
                                           String oldFirstName, String oldLastName,
                                           String oldPhoneNumber, String oldOutageType,
                                           String oldAdditionalInfo, String oldStreetNumber,
                                           String oldStreetName, String oldAptUnit, String oldCity,
                                           String oldZipcode, String oldCrossStreet,
                                           Connectme_Programs_Rebates_dataset
                                                   connectme_programs_rebates_dataset,
                                           Connectme_Report_Water_Theft_dataset
                                                   connectme_report_water_theft_dataset,
                                           Connectme_Outage_dataset
                                                   connectme_outage_dataset) {
        InputStream is = null;
        String result = "";
        Hashtable<String, String> param = new Hashtable<String, String>();
        System.out.println("REASONS TOPICS>>>>>>>>>" + reason);

        // serviceaccount_number is put unwrapped and must be non-null, as must token, isDrMode and
        // sessioncode below.
        param.put("ServiceAccountnumber", serviceaccount_number);
        param.put("AccountNumber", accountnumber + "");
        param.put("custname", encryptValue(custname));
        // MailTo receives the account number text, wrapped so that a null becomes "null".
        param.put("MailTo", accountnumber + "");
        // A null reason makes this put throw NullPointerException before any request is sent.
        param.put("Reason", reason);
        param.put("Subject", encryptValue(subject));
        param.put("MessageBody", encryptValue(messagebody));
        param.put("Token", token);
        // IsShow is "0" when submitting, while loadconnectmedata sends "1" when fetching.
        param.put("IsShow", "0");
        param.put("IsDrMode", isDrMode);
        param.put("sessioncode", sessioncode);
        // The form always marks the submission as made after login.
        param.put("IsPreLogin", "0");

        // promotionId, connectID and attachmentname must be non-null, because equalsIgnoreCase is
        // called on them. An empty string means the key is left out of the form, not sent empty.
        if (!promotionId.equalsIgnoreCase("")) {
            param.put("PromotionId", promotionId);
        }
        if (!connectID.equalsIgnoreCase("")) {
            param.put("TopicId", connectID);
        }
        // Coordinates default to "0.0" only when null. They are sent only together with an
        // attachment name, so without one they are never sent.
        if (latitude == null) {
            latitude = "0.0";
        }
        if (longitude == null) {
            longitude = "0.0";
        }
        if (!attachmentname.equalsIgnoreCase("")) {
            param.put("AttachmentName", attachmentname);
            param.put("Latitude", latitude);
            param.put("Longitude", longitude);
        }

        // The reason text, compared ignoring case, decides which dataset adds fields. Datasets
        // passed for the other reasons are ignored, and a null dataset adds nothing. reason itself
        // must be non-null, since it is also put into the Hashtable.
        if (reason.equalsIgnoreCase("Report Water Theft")) {
            if (connectme_report_water_theft_dataset != null) {
                // Only the values wrapped in encryptValue are sent encrypted; the rest go as
                // given. Moving a field between the two groups changes what the service receives
                // under that key.
                param.put("AddressT", encryptValue(
                        connectme_report_water_theft_dataset.getAddressT()));
                param.put("DescriptionT", encryptValue(
                        connectme_report_water_theft_dataset.getDescriptionT()));
                // DateT, OtherT, SuspectEmailT, ReporterPhone and ReporterEmailT are put
                // unencrypted and unwrapped, so each must be non-null.
                param.put("DateT", connectme_report_water_theft_dataset.getDateT());
                param.put("OtherT", connectme_report_water_theft_dataset.getOtherT());
                param.put("PersonNameT", encryptValue(
                        connectme_report_water_theft_dataset.getPersonNameT()));
                param.put("AddressPersonT", encryptValue(
                        connectme_report_water_theft_dataset.getAddressPersonT()));
                param.put("SuspectEmailT",
                        connectme_report_water_theft_dataset.getSuspectEmailT());
                param.put("OccupationPersonT", encryptValue(
                        connectme_report_water_theft_dataset.getOccupationPersonT()));
                param.put("ReporterNameT", encryptValue(
                        connectme_report_water_theft_dataset.getReporterNameT()));
                param.put("ReporterAddressT", encryptValue(
                        connectme_report_water_theft_dataset.getReporterAddressT()));
                param.put("ReporterPhone",
                        connectme_report_water_theft_dataset.getReporterPhone());
                param.put("ReporterEmailT",
                        connectme_report_water_theft_dataset.getReporterEmailT());
                param.put("SuspectRelationT", encryptValue(
                        connectme_report_water_theft_dataset.getSuspectRelationT()));
                Log.d("@tagg", "Report Water Theft");
            }
        }


        // The outage fields are sent only for the "Outage" reason with a dataset present. The old*
        // arguments are only logged and never sent.
        if (reason.equalsIgnoreCase("Outage")) {
            if (connectme_outage_dataset != null) {
                param.put("FirstName",
                        encryptValue(connectme_outage_dataset.getFirstName()));
                param.put("LastName", encryptValue(connectme_outage_dataset.getLastName()));
                param.put("OutageType", encryptValue(connectme_outage_dataset.getOutageType()));
                // PhoneNumber, StreetNumber, AptUnit, zipcode and CrossStreet are sent as given
                // and must be non-null.
                param.put("PhoneNumber", connectme_outage_dataset.getPhoneNumber());
                param.put("OutageAdditionalInformation", encryptValue(
                        connectme_outage_dataset.getOutageAdditionalInformation()));
                param.put("StreetNumber", connectme_outage_dataset.getStreetNumber());
                param.put("StreetName", encryptValue(connectme_outage_dataset.getStreetName()));
                param.put("AptUnit", connectme_outage_dataset.getAptUnit());
                param.put("City", encryptValue(connectme_outage_dataset.getCity()));
                param.put("zipcode", connectme_outage_dataset.getZipcode());
                param.put("CrossStreet", connectme_outage_dataset.getCrossStreet());
                param.put("Description", encryptValue(connectme_outage_dataset.getDescription()));
                Log.d("@tagg", "Outage");
                Log.i("@all new Data ", connectme_outage_dataset.getFirstName() + " "
                        + connectme_outage_dataset.getLastName() + " "
                        + connectme_outage_dataset.getOutageType() + " "
                        + connectme_outage_dataset.getPhoneNumber() + " "
                        + connectme_outage_dataset.getOutageAdditionalInformation() + " "
                        + connectme_outage_dataset.getStreetNumber() + " "
                        + connectme_outage_dataset.getStreetName() + " "
                        + connectme_outage_dataset.getAptUnit() + " "
                        + connectme_outage_dataset.getCity() + connectme_outage_dataset.getZipcode()
                        + " "
                        + connectme_outage_dataset.getCrossStreet() + " "
                        + connectme_outage_dataset.getDescription());

                Log.i("@ old data ", oldFirstName + " " + oldLastName + " " + oldOutageType + " "
                        + oldPhoneNumber + " " + oldAdditionalInfo + " " + oldStreetNumber + " "
                        + oldStreetName + " " + oldAptUnit + " " + oldCity + " " + oldZipcode + " "
                        + oldCrossStreet + " " + oldCrossStreet);

            }
        }


        // The programs dataset fills some keys that the water-theft branch also uses. Because each
        // reason matches only one branch, those keys are never set twice in one request.
        if (reason.equalsIgnoreCase("Programs")) {
            if (connectme_programs_rebates_dataset != null) {
                // Title, SuspectEmailT, City and zipcode go in unencrypted and must be non-null.
                // The other values here pass through encryptValue.
                param.put("Title",
                        connectme_programs_rebates_dataset.getTitle());
                param.put("Term_Condition",
                        encryptValue(connectme_programs_rebates_dataset.getTerm_Condition()));
                param.put("PersonNameT",
                        encryptValue(connectme_programs_rebates_dataset.getPersonNameT()));
                param.put("AddressPersonT", encryptValue(
                        connectme_programs_rebates_dataset.getAddressPersonT()));
                param.put("SuspectEmailT",
                        connectme_programs_rebates_dataset.getSuspectEmailT());
                param.put("OtherT", encryptValue(connectme_programs_rebates_dataset.getOtherT()));

                param.put("PhoneNumber", connectme_programs_rebates_dataset.getPersonNameT());
                param.put("City", connectme_programs_rebates_dataset.getCity());
                param.put("zipcode", connectme_programs_rebates_dataset.getZipcode());
                Log.d("@ tagg", "Programs  Rebates ");
            }

        }

        try {
            is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/",
                    "Connectme",
                    "SetConnectMeMob",
                    WebServicesPost.getUrl(param));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String xml = WebServicesPost.convertStreamToString(is);
            System.out.println("return string : " + xml);

            try {
                // String concatenation turns a null from resultaftersubmit into the text "null".
                // Callers therefore get "null", never a null reference, and "" only when reading
                // or parsing failed.
                result = "" + resultaftersubmit(xml, "SetConnectMeMob");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // The logged value is the same string that is returned.
        logE(result);

        return result;

    }

    /**
     * The caller supplies the complete form; nothing is added or checked here. Every value in
     * param must already be non-null, since Hashtable cannot hold null.
     */
    public static String sendconnectmedataviewpager(Hashtable<String, String> param,
                                                    boolean IsPersonal) {
        InputStream is = null;
        String result = "";
        try {
            is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/",
                    "Connectme",
                    "SetConnectMeMob",
                    WebServicesPost.getUrl(param));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String xml = WebServicesPost.convertStreamToString(is);
            System.out.println("return string : " + xml);

            try {
                // Same handling of the reply as sendconnectmedata, including the "null" text when
                // the parsed result is null.
                result = "" + resultaftersubmit(xml, "SetConnectMeMob");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        logE(result);

        return result;

    }

}
