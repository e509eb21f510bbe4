package com.solsavo.scm_braselton.webservices;
import com.solsavo.scm_braselton.Handler.GenerationHandler;
import com.solsavo.scm_braselton.Handler.NetUsage_seasonal_data_handler;
import com.solsavo.scm_braselton.Handler.NetUsagesDailyparser;
import com.solsavo.scm_braselton.Handler.NetUsagesHourlyparser;
import com.solsavo.scm_braselton.Handler.NetUsagesMonthlyparser;
import com.solsavo.scm_braselton.Handler.UsageDailyParser;
import com.solsavo.scm_braselton.Handler.UsageMonthlyParser;
import com.solsavo.scm_braselton.Handler.Usage_seasonal_data_handler;
import com.solsavo.scm_braselton.Handler.UsagesHourlyParser;
import com.solsavo.scm_braselton.Handler.UsagesMinuteParser;
import com.solsavo.scm_braselton.Handler.UsagesRangeParser;
import com.solsavo.scm_braselton.dataset.NetUsageSeasonaldataset;
import com.solsavo.scm_braselton.dataset.NetUsagesDailydataset;
import com.solsavo.scm_braselton.dataset.NetUsagesHourlydataset;
import com.solsavo.scm_braselton.dataset.NetUsagesMonthlydataset;
import com.solsavo.scm_braselton.dataset.UsageDailydataset;
import com.solsavo.scm_braselton.dataset.UsageHourlydataset;
import com.solsavo.scm_braselton.dataset.UsageMinutesdataset;
import com.solsavo.scm_braselton.dataset.UsageMonthlydataset;
import com.solsavo.scm_braselton.dataset.UsageSeasonaldataset;
import com.solsavo.scm_braselton.dataset.UsagesRangeDataset;
import com.solsavo.scm_braselton.dataset.generation_dataset;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that each build one parameter table, post it to one portal method and hand the
 * reply text to a parser. Checked exceptions from posting and reading are printed and swallowed,
 * so callers get an empty list or string, not a thrown exception.
 */
public class WebServicesPost {

    /**
     * Returns the raw reply text of GetServiceRequestMob. An IOException while reading gives "".
     */
    public static String loadservicerequest(String accountno, String token, String languagecode) {
        // Hashtable keeps no insertion order, so the order of the put calls does not fix any
        // parameter order.
        Hashtable<String, String> requestParams = new Hashtable<String, String>();
        // Prefixing "" turns a null account number into the text "null" instead of letting
        // Hashtable.put throw. Values put directly, such as the token, throw NullPointerException
        // when null.
        requestParams.put("AccountNumber", "" + accountno);
        // IsShow and ismobile are always sent as "1". Keys are case-sensitive and their casing
        // varies from key to key, so keep each one exactly as written.
        requestParams.put("IsShow", "1");
        requestParams.put("ismobile", "1");
        requestParams.put("Token", token);
        requestParams.put("LanguageCode", languagecode);

        String response;
        InputStream is = null;
        try {
            is = executeMultipartPost("https://utility-portal.example/portalservice/", "Service", "GetServiceRequestMob", getUrl(requestParams));

        } catch (Exception e) {
            // A failed post is only printed, and execution still goes on to the read with is
            // unchanged.
            e.printStackTrace();
        }
        try {
            response = convertStreamToString(is);
        } catch (IOException e) {
            e.printStackTrace();
            response = "";
        }

        return response;
    }

    /**
     * Asks GetPowerRangeMob for the range of one account. The account number is the only parameter
     * sent.
     */
    public static ArrayList<UsagesRangeDataset> loadUsagerange(String AccountNumber,String token) {

        Hashtable<String, String> requestParams = new Hashtable<>();
        requestParams.put("AccountNumber", "" + AccountNumber);
        // Starts as an empty list, so an IOException while reading returns this empty list rather
        // than null.
        ArrayList<UsagesRangeDataset> result = new ArrayList<UsagesRangeDataset>();
        String response;
        InputStream is = null;
        // The parser gets the same method name as the post below. Keep the two in step when
        // changing the endpoint.
        UsagesRangeParser myparser=new UsagesRangeParser("GetPowerRangeMob");
        try {
            is = executeMultipartPost("https://utility-portal.example/portalservice/", "Usage", "GetPowerRangeMob", getUrl(requestParams));

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            response = convertStreamToString(is);
            System.out.println("return string : " + response);

            myparser.setParserObjIntoObj(response);

            result=myparser.fetchusagerangeList();

        } catch (IOException e) {
            e.printStackTrace();
        }
        LogE("-------WebServices-------", "Apply Result :: " + result);

        return result;
    }

    /**
     * Returns the GetUsageGenerationTentativeMobResult field of the JSON reply as text.
     */
    public static String loadusagesdashboarddetail(String accountno, String token) {
        Hashtable<String, String> requestParams = new Hashtable<String, String>();
        new DataEncryptDecrypt();
        requestParams.put("AccountNumber", "" + accountno);
        requestParams.put("Token", token);

        // Stays "" when the reply is not JSON or lacks the field, because JSONException is caught
        // below.
        String result = "";
        InputStream is = null;
        try {
            is = executeMultipartPost("https://utility-portal.example/portalservice/", "Usage", "GetUsageGenerationTentativeMob", getUrl(requestParams));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts as "", so a failed read leaves text that new JSONObject rejects. That case ends
        // in the JSONException catch, with result still "".
        String response = "";
        try {
            response = convertStreamToString(is);
            System.out.println("Return String From Server : " + response);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // getString throws JSONException when the key is absent, which leaves result at "".
            result = new JSONObject(response).getString("GetUsageGenerationTentativeMobResult");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Compares against the literal text "null", ignoring case. Only other values enter the
        // block.
        if (!result.equalsIgnoreCase("null")) {
            try {
                System.out.println("decrypted result : " + is);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        logE(result);

        return result;
    }

    /**
     * Sends the same parameters to the same method as loadusagesdashboarddetail and reads the same
     * result field.
     */
    public static String getCompareSpendingDetailsResult(String accountno, String token) {
        Hashtable<String, String> requestParams = new Hashtable<String, String>();
        new DataEncryptDecrypt();
        requestParams.put("AccountNumber", "" + accountno);
        requestParams.put("Token", token);

        String result = "";
        InputStream is = null;
        try {
            is = executeMultipartPost("https://utility-portal.example/portalservice/", "Usage", "GetUsageGenerationTentativeMob", getUrl(requestParams));

        } catch (Exception e) {
            e.printStackTrace();
        }
        String response = "";
        try {
            response = convertStreamToString(is);
            System.out.println("Return String From Server : " + response);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            result = new JSONObject(response).getString("GetUsageGenerationTentativeMobResult");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        result.equalsIgnoreCase("null");
        logE(result);

        return result;
    }


    /**
     * Minute-level data from GetUsageGenerationMob. Here type fills Type, whereas the hourly and
     * daily calls put it in UsageOrGeneration.
     */
    public static ArrayList<UsageMinutesdataset> loadUsageMinute(String accountno, String type, String mode,
                                                                 String date, String token, String isweather, String metar_number) {
        Hashtable<String, String> requestParams = new Hashtable<String, String>();
        requestParams.put("AccountNumber", "" + accountno);
        requestParams.put("Type", type);
        requestParams.put("Mode", mode);
        requestParams.put("MeterNumber", metar_number);
        // An empty date leaves the date key out entirely. A null date throws NullPointerException
        // here, before any request is made.
        if (!date.equalsIgnoreCase("")) {
            requestParams.put("date", date);
        }
        requestParams.put("Token", token);


        ArrayList<UsageMinutesdataset> result = new ArrayList<UsageMinutesdataset>();

        String response;
        InputStream is = null;
        UsagesMinuteParser myparser = new UsagesMinuteParser();
        try {
            is = executeMultipartPost("https://utility-portal.example/portalservice/", "Usage", "GetUsageGenerationMob", getUrl(requestParams));

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            response = convertStreamToString(is);
            System.out.println("return string : " + response);

            myparser.setParserObjIntoObj(response);

            result = myparser.fetchJobsList();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogE("-------WebServices-------", "Apply Result :: "
                + result);

        return result;
    }

    /**
     * Hourly data from GetUsageGenerationMob. ishourly fills Type and type fills
     * UsageOrGeneration.
     */
    public static ArrayList<UsageHourlydataset> loadUsagehourly(String accountno, String type,
                                                                String ishourly, String mode, String date, String token, String isweather, String metar_number) {
        Hashtable<String, String> requestParams = new Hashtable<String, String>();
        requestParams.put("AccountNumber", "" + accountno);
        requestParams.put("UsageOrGeneration", type);
        requestParams.put("Type", ishourly);
        requestParams.put("Mode", mode);
        requestParams.put("MeterNumber", metar_number);


        requestParams.put("IsWeatherEnable", isweather);
        // Same rule as the other calls: an empty date omits the key, and a null date throws.
        if (!date.equalsIgnoreCase("")) {
            requestParams.put("date", date);
        }
        requestParams.put("Token", token);
        // SeasonType and HourlyType are fixed for this call. The seasonal methods pass their own
        // SeasonType from the caller.
        requestParams.put("SeasonType", "0");
        requestParams.put("HourlyType", "F");


        ArrayList<UsageHourlydataset> result = new ArrayList<UsageHourlydataset>();

        String response;
        InputStream is = null;
        UsagesHourlyParser myparser = new UsagesHourlyParser();
        try {
            is = executeMultipartPost("https://utility-portal.example/portalservice/", "Usage", "GetUsageGenerationMob", getUrl(requestParams));

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            response = convertStreamToString(is);
            System.out.println("return string : " + response);

            myparser.setParserObjIntoObj(response);

            result = myparser.fetchJobsList();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogE("-------WebServices-------", "Apply Result :: "
                + result);

        return result;
    }

    /**
     * Daily data. It uses the same keys as the hourly call, without the fixed SeasonType and
     * HourlyType.
     */
    public static ArrayList<UsageDailydataset> loadUsageDaily(String accountno, String type, String ishourly, String mode,
                                                              String date, String token, String isweather, String metar_number) {
        Hashtable<String, String> requestParams = new Hashtable<String, String>();
        requestParams.put("AccountNumber", "" + accountno);
        requestParams.put("UsageOrGeneration", type);
        requestParams.put("Type", ishourly);
        requestParams.put("Mode", mode);

        requestParams.put("MeterNumber", metar_number);
        if (!date.equalsIgnoreCase("")) {
            requestParams.put("date", date);
        }
        requestParams.put("Token", token);
        requestParams.put("IsWeatherEnable", isweather);


        ArrayList<UsageDailydataset> result = new ArrayList<UsageDailydataset>();

        String response;
        InputStream is = null;
        // The method name given to the parser must match the one posted to below.
        UsageDailyParser myparser = new UsageDailyParser("GetUsageGenerationMob");
        try {
            is = executeMultipartPost("https://utility-portal.example/portalservice/", "Usage", "GetUsageGenerationMob", getUrl(requestParams));

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            response = convertStreamToString(is);
            System.out.println("return string : " + response);
            myparser.setParserObjIntoObj(response);
            result = myparser.fetchJobsList();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogE("-------WebServices-------", "Apply Result :: "
                + result);

        return result;
    }

    /**
     * Monthly data. month fills Type, and no date key is ever sent.
     */
    public static ArrayList<UsageMonthlydataset> loadUsageMonthly(String accountno,
                                                                  String usageorgeneration, String month, String mode, String token, String metar_number) {
        Hashtable<String, String> requestParams = new Hashtable<String, String>();
        requestParams.put("AccountNumber", "" + accountno);
        requestParams.put("UsageOrGeneration", usageorgeneration);
        requestParams.put("Type", month);
        requestParams.put("Mode", mode);

        requestParams.put("MeterNumber", metar_number);

        requestParams.put("Token", token);


        ArrayList<UsageMonthlydataset> result = new ArrayList<UsageMonthlydataset>();

        String response;
        InputStream is = null;
        UsageMonthlyParser myparser = new UsageMonthlyParser("GetUsageGenerationMob");
        try {
            is = executeMultipartPost("https://utility-portal.example/portalservice/", "Usage", "GetUsageGenerationMob", getUrl(requestParams));

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            response = convertStreamToString(is);
            System.out.println("return string : " + response);
            myparser.setParserObjIntoObj(response);
            result = myparser.fetchJobsList();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogE("WebServices", "Apply Result :: "
                + result);

        return result;
    }

    /**
     * Seasonal usage or generation. season fills SeasonType and decides whether a year is sent.
     */
    public static ArrayList<UsageSeasonaldataset> loadUsageSeasonal(String accountno,
                                                                    String usageorgeneration, String month, String mode, String token, String season, String year, String metar_number) {
        Hashtable<String, String> requestParams = new Hashtable<String, String>();
        requestParams.put("AccountNumber", "" + accountno);
        requestParams.put("UsageOrGeneration", usageorgeneration);
        requestParams.put("Type", month);
        requestParams.put("Mode", mode);
        requestParams.put("MeterNumber", metar_number);
        requestParams.put("Token", token);
        requestParams.put("SeasonType", season);
        // year is added only when season is not "0". For example, season "0" sends no year key,
        // and season "1" sends year as given. A null season throws NullPointerException here.
        if (!season.equalsIgnoreCase("0")) {
            requestParams.put("year", year);
        }


        ArrayList<UsageSeasonaldataset> result = new ArrayList<UsageSeasonaldataset>();

        String response;
        InputStream is = null;
        Usage_seasonal_data_handler myparser = new Usage_seasonal_data_handler("GetUsageGenerationMob");
        try {
            is = executeMultipartPost("https://utility-portal.example/portalservice/", "Usage", "GetUsageGenerationMob", getUrl(requestParams));

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            response = convertStreamToString(is);
            System.out.println("return string : " + response);
            myparser.setParserObjIntoObj(response);
            result = myparser.fetchUsage_seasonal_datalist();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogE("-------WebServices-------", "Apply Result :: "
                + result);

        return result;
    }

    /**
     * Net seasonal data. Unlike the plain seasonal call, it sends HourlyType fixed at "H" and no
     * UsageOrGeneration key.
     */
    public static ArrayList<NetUsageSeasonaldataset> loadNetUsageSeasonal(String accountno,
                                                                          String month, String mode, String token, String season, String year, String metar) {
        Hashtable<String, String> requestParams = new Hashtable<String, String>();
        requestParams.put("AccountNumber", "" + accountno);
        requestParams.put("HourlyType", "H");
        requestParams.put("Type", month);
        requestParams.put("Mode", mode);
        requestParams.put("MeterNumber", metar);
        requestParams.put("Token", token);
        requestParams.put("SeasonType", season);
        if (!season.equalsIgnoreCase("0")) {
            requestParams.put("year", year);
        }


        ArrayList<NetUsageSeasonaldataset> result = new ArrayList<NetUsageSeasonaldataset>();
        String response;
        InputStream is = null;
        // The parser name matches the post to GetNetUsageGenerationMob below.
        NetUsage_seasonal_data_handler myparser = new NetUsage_seasonal_data_handler("GetNetUsageGenerationMob");
        try {
            is = executeMultipartPost("https://utility-portal.example/portalservice/", "Usage", "GetNetUsageGenerationMob", getUrl(requestParams));

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            response = convertStreamToString(is);
            System.out.println("return string : " + response);
            myparser.setParserObjIntoObj(response);
            result = myparser.fetchUsage_seasonal_datalist();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogE("-------WebServices-------", "Apply Result :: "
                + result);

        return result;
    }

    /**
     * Water seasonal data. The account goes under WaterAccountNumber instead of AccountNumber, and
     * sessioncode is added.
     */
    public static ArrayList<UsageSeasonaldataset> loadWaterUsageSeasonal(String wateraccountno,
                                                                         String type, String mode, String token, String season, String year, String metar_number, String sessioncode) {
        Hashtable<String, String> requestParams = new Hashtable<String, String>();
        requestParams.put("MeterNumber", metar_number);
        requestParams.put("WaterAccountNumber", "" + wateraccountno);
        requestParams.put("Type", type);
        requestParams.put("Mode", mode);
        requestParams.put("sessioncode", sessioncode);
        requestParams.put("Token", token);
        requestParams.put("SeasonType", season);
        if (!season.equalsIgnoreCase("0")) {
            requestParams.put("year", year);
        }


        ArrayList<UsageSeasonaldataset> result = new ArrayList<UsageSeasonaldataset>();

        String response;
        InputStream is = null;
        // Reuses the seasonal parser, but with GetWaterUsageMob as its method name.
        Usage_seasonal_data_handler myparser = new Usage_seasonal_data_handler("GetWaterUsageMob");
        try {
            is = executeMultipartPost("https://utility-portal.example/portalservice/", "Usage", "GetWaterUsageMob", getUrl(requestParams));

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            response = convertStreamToString(is);
            System.out.println("return string : " + response);
            myparser.setParserObjIntoObj(response);
            result = myparser.fetchUsage_seasonal_datalist();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogE("-------WebServices-------", "Apply Result :: "
                + result);

        return result;
    }

    /**
     * Gas seasonal data from GetGasUsageMob. gasorwater fills Type.
     */
    public static ArrayList<UsageSeasonaldataset> loadGasUsageSeasonal(String accountno,
                                                                       String gasorwater, String mode, String token, String season, String year, String mete_number) {
        Hashtable<String, String> requestParams = new Hashtable<String, String>();
        requestParams.put("AccountNumber", "" + accountno);
        requestParams.put("Type", gasorwater);
        requestParams.put("Mode", mode);
        requestParams.put("MeterNumber", mete_number);
        requestParams.put("Token", token);
        requestParams.put("SeasonType", season);
        if (!season.equalsIgnoreCase("0")) {
            requestParams.put("year", year);
        }


        ArrayList<UsageSeasonaldataset> result = new ArrayList<UsageSeasonaldataset>();

        String response;
        InputStream is = null;
        Usage_seasonal_data_handler myparser = new Usage_seasonal_data_handler("GetGasUsageMob");
        try {
            is = executeMultipartPost("https://utility-portal.example/portalservice/", "Usage", "GetGasUsageMob", getUrl(requestParams));

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            response = convertStreamToString(is);
            System.out.println("return string : " + response);
            myparser.setParserObjIntoObj(response);
            result = myparser.fetchUsage_seasonal_datalist();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogE("WebServices", "Apply Result :: "
                + result);

        return result;
    }


    /**
     * Net hourly data. type fills Type directly, and the post goes to GetNetUsageGenerationMob.
     */
    public static ArrayList<NetUsagesHourlydataset> loadNetUsagehourly(String accountno, String type,
                                                                       String mode, String date, String token, String isweather, String metar_numer) {
        Hashtable<String, String> requestParams = new Hashtable<String, String>();
        requestParams.put("AccountNumber", "" + accountno);
        requestParams.put("Type", type);
        requestParams.put("Mode", mode);
        requestParams.put("MeterNumber", metar_numer);

        if (!date.equalsIgnoreCase("")) {
            requestParams.put("date", date);
        }

        requestParams.put("Token", token);
        requestParams.put("IsWeatherEnable", isweather);


        ArrayList<NetUsagesHourlydataset> result = new ArrayList<NetUsagesHourlydataset>();

        String response;
        InputStream is = null;

        NetUsagesHourlyparser myparser=new NetUsagesHourlyparser();
        try {
            is = executeMultipartPost("https://utility-portal.example/portalservice/", "Usage", "GetNetUsageGenerationMob", getUrl(requestParams));

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            response = convertStreamToString(is);
            System.out.println("return string : " + response);

            myparser.setParserObjIntoObj(response);

            result = myparser.fetchJobsList();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogE("-------WebServices-------", "Apply Result :: "
                + result);

        return result;
    }


    /**
     * Net daily data. It has the same keys as net hourly and posts to the same method.
     */
    public static ArrayList<NetUsagesDailydataset> loadNetUsageDaily(String accountno, String type, String mode,
                                                                     String date, String token, String isweatherenable, String metarnumber) {
        Hashtable<String, String> requestParams = new Hashtable<String, String>();
        requestParams.put("AccountNumber", "" + accountno);
        requestParams.put("Type", type);
        requestParams.put("Mode", mode);

        requestParams.put("MeterNumber", metarnumber);
        requestParams.put("IsWeatherEnable", isweatherenable);

        if (!date.equalsIgnoreCase("")) {
            requestParams.put("date", date);
        }
        requestParams.put("Token", token);

        ArrayList<NetUsagesDailydataset> result = new ArrayList<NetUsagesDailydataset>();

        String response;
        InputStream is = null;

        NetUsagesDailyparser myparser=new NetUsagesDailyparser();
        try {
            is = executeMultipartPost("https://utility-portal.example/portalservice/", "Usage", "GetNetUsageGenerationMob", getUrl(requestParams));

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            response = convertStreamToString(is);
            System.out.println("return string : " + response);

            myparser.setParserObjIntoObj(response);

            result = myparser.fetchJobsList();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogE("WebServices", "Apply Result :: "
                + result);

        return result;
    }

    /**
     * Net monthly data. usageorgeneration fills Type and duration fills Mode. No date key is sent.
     */
    public static ArrayList<NetUsagesMonthlydataset> loadNetUsageMonthly(
            String accountno, String usageorgeneration, String duration, String token, String metarnumber) {
        Hashtable<String, String> requestParams = new Hashtable<String, String>();
        requestParams.put("AccountNumber", "" + accountno);
        requestParams.put("Type", usageorgeneration);
        requestParams.put("Mode", duration);
        requestParams.put("MeterNumber", metarnumber);
        requestParams.put("Token", token);

        ArrayList<NetUsagesMonthlydataset> result = new ArrayList<NetUsagesMonthlydataset>();

        String response;
        InputStream is = null;
        // Every net variant posts to GetNetUsageGenerationMob. Only the parser class decides how
        // the reply is read.
        NetUsagesMonthlyparser myparser = new NetUsagesMonthlyparser();
        try {
            is = executeMultipartPost("https://utility-portal.example/portalservice/", "Usage",
                    "GetNetUsageGenerationMob", getUrl(requestParams));

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            response = convertStreamToString(is);
            System.out.println("return string : " + response);

            myparser.setParserObjIntoObj(response);

            result = myparser.fetchJobsList();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogE("-------WebServices-------", "Apply Result :: "
                + result);

        return result;
    }

    /**
     * Generation data from GetGeneratedAndExpectedMob. isyesterday fills IsLastTendays,
     * isweatherenable fills IsUSD, and enabled fills IsWeatherEnable.
     */
    public static ArrayList<generation_dataset> loadgenerationdata(
            String accountno, int isyesterday, int isweatherenable, String date,String token, String enabled,String metar_number) {
        Hashtable<String, String> requestParams = new Hashtable<String, String>();
        requestParams.put("AccountNumber", "" + accountno);
        // The int flags go out as decimal text, so 1 becomes "1" and 0 becomes "0".
        requestParams.put("IsLastTendays", "" + isyesterday);
        requestParams.put("IsUSD", "" + isweatherenable);

        requestParams.put("IsWeatherEnable", enabled);
        requestParams.put("MeterNumber", metar_number);

        if (!date.equalsIgnoreCase("")) {
            // The "" prefix is redundant here, since date is already non-null once
            // equalsIgnoreCase has run.
            requestParams.put("date", "" + date);
        }
        requestParams.put("Token", token);


        ArrayList<generation_dataset> result = new ArrayList<generation_dataset>();

        String response;
        InputStream is = null;

        GenerationHandler myparser=new GenerationHandler();
        try {
            is = executeMultipartPost("https://utility-portal.example/portalservice/", "Generation", "GetGeneratedAndExpectedMob", getUrl(requestParams));

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            response = convertStreamToString(is);
            System.out.println("return string : " + response);

            myparser.setParserObjIntoObj(response);

            result = myparser.fetchgenerationList();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogE("-------WebServices-------", "Apply Result :: "
                + result);

        return result;
    }

    /**
     * Water range for one account from GetWaterRangeMob. Only the account number is sent, with no
     * token.
     */
    public static ArrayList<UsagesRangeDataset> loadWaterUsagerange(String AccountNumber) {

        Hashtable<String, String> requestParams = new Hashtable<>();
        requestParams.put("AccountNumber", "" + AccountNumber);
        ArrayList<UsagesRangeDataset> result = new ArrayList<UsagesRangeDataset>();
        String response;
        InputStream is = null;
        // The parser name matches the post to GetWaterRangeMob below.
        UsagesRangeParser myparser=new UsagesRangeParser("GetWaterRangeMob");
        try {
            is = executeMultipartPost("https://utility-portal.example/portalservice/", "Usage", "GetWaterRangeMob", getUrl(requestParams));

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            response = convertStreamToString(is);
            System.out.println("return string : " + response);

            myparser.setParserObjIntoObj(response);
            result=myparser.fetchusagerangeList();

        } catch (IOException e) {
            e.printStackTrace();
        }
        LogE("-------WebServices-------", "Apply Result :: " + result);

        return result;
    }

}
