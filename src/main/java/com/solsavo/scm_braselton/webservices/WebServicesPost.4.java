package com.solsavo.scm_braselton.webservices;

import com.solsavo.scm_braselton.Handler.Billingparser;
import com.solsavo.scm_braselton.Handler.PEVParser;
import com.solsavo.scm_braselton.Handler.UsageDailyParser;
import com.solsavo.scm_braselton.Handler.UsageMonthlyParser;
import com.solsavo.scm_braselton.Handler.Usages_Water_Hourly_Parser;
import com.solsavo.scm_braselton.dataset.Billing_dataset;
import com.solsavo.scm_braselton.dataset.Pevdataset;
import com.solsavo.scm_braselton.dataset.UsageDailydataset;
import com.solsavo.scm_braselton.dataset.UsageHourlydataset;
import com.solsavo.scm_braselton.dataset.UsageMonthlydataset;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import org.json.JSONException;
import org.json.JSONObject;

public class WebServicesPost {

	public static ArrayList<UsageHourlydataset> loadWaterUsageHourly(String AccountNumber,
																	 String Type, String Mode, String Date, String Token,String IsWeatherEnable,String MeterNumber)
	{
		String ReturnString = null;
		ArrayList<UsageHourlydataset> UsageArrayList=new ArrayList<UsageHourlydataset>();
		// Hashtable throws NullPointerException on a null value, and these puts sit outside the
		// try blocks. A null Type, Mode, MeterNumber, IsWeatherEnable or Token therefore reaches
		// the caller as an exception. Values written as ""+x never throw: a null x is sent as the
		// text "null".
		Hashtable<String, String> args = new Hashtable<String, String>();
		args.put("WaterAccountNumber",""+AccountNumber);
		args.put("Type", Type);
		args.put("Mode",Mode);
		args.put("MeterNumber",MeterNumber);
		args.put("IsWeatherEnable",IsWeatherEnable);
		// Both null and empty Date leave out the "date" key, so the server then gets no date at
		// all.
		if(Date != null && !Date.isEmpty()){
			args.put("date", Date);
		}
		args.put("Token", Token);
		UsageArrayList=new ArrayList<UsageHourlydataset>();
		Usages_Water_Hourly_Parser UsageParser=new Usages_Water_Hourly_Parser();
		InputStream result = null;
		try {
			// getUrl runs inside the try, so a failure while building the arguments is caught
			// along with a failed post, and result stays null.
			String generatedUrl=getUrl(args);
			String strServiceURL="Usage";
			String strServiceMethodName="GetWaterUsageMob";
			result = executeMultipartPost("https://portal.example/portalservice/",strServiceURL,strServiceMethodName,generatedUrl);

		}catch(Exception e)
		{
			e.printStackTrace();
		}
		// result is null here whenever the post above threw. Only IOException is caught in this
		// block, so any other exception from the parser reaches the caller.
		try {
			ReturnString = convertStreamToString(result);
			System.out.println("return string : " + ReturnString);
			UsageParser.setParserObjIntoObj(ReturnString);
			UsageArrayList = UsageParser.fetchJobsList();
		}  catch (IOException e) {
			e.printStackTrace();
		}

		// The list is either the empty list made above or whatever fetchJobsList returned.
		LogE("-------WebServices-------", "Apply Result :: " + UsageArrayList);
		return UsageArrayList;

	}

	public static ArrayList<UsageDailydataset> loadWaterUsageDaily(String AccountNumber, String Type,
																   String Mode, String Date, String Token, String IsWeatherEnable, String MeterNumber)
	{
		String ReturnString = null;
		ArrayList<UsageDailydataset> UsageArrayList = new ArrayList<UsageDailydataset>();
		Hashtable<String, String> args = new Hashtable<String, String>();
		args.put("WaterAccountNumber",""+ AccountNumber);
		args.put("Type", Type);
		args.put("Mode",Mode);
		args.put("IsWeatherEnable", IsWeatherEnable);
		args.put("MeterNumber", MeterNumber);
		// Date must not be null here, because equalsIgnoreCase is called on it and this sits
		// outside any try. An empty Date leaves out the "date" key.
		if(!Date.equalsIgnoreCase("")){
			args.put("date", Date);
		}
		args.put("Token", Token);
		UsageArrayList=new ArrayList<UsageDailydataset>();
		// Hourly, daily and monthly all call "GetWaterUsageMob" and differ only in their
		// arguments. Monthly sends neither date nor IsWeatherEnable.
		UsageDailyParser UsageParser=new UsageDailyParser("GetWaterUsageMob");
		InputStream result = null;

		try {
			String generatedUrl=getUrl(args);
			String strServiceURL="Usage";
			String strServiceMethodName="GetWaterUsageMob";
			result = executeMultipartPost("https://portal.example/portalservice/",strServiceURL,strServiceMethodName,generatedUrl);

		}catch(Exception e)
		{
			e.printStackTrace();
		}
		try {
			ReturnString = convertStreamToString(result);
			System.out.println("return string : " + ReturnString);
			UsageParser.setParserObjIntoObj(ReturnString);
			UsageArrayList = UsageParser.fetchJobsList();
		}  catch (IOException e) {
			e.printStackTrace();
		}

		LogE("-------WebServices-------", "Apply Result :: " + UsageArrayList);
		return UsageArrayList;

	}

	public static ArrayList<UsageMonthlydataset> loadWaterUsageMonthly(String AccountNumber, String Type,
																	   String Mode,String Token,String MeterNumber)
	{
		String ReturnString = null;
		ArrayList<UsageMonthlydataset> UsageArrayList=new ArrayList<UsageMonthlydataset>();
		Hashtable<String, String> args = new Hashtable<String, String>();
		args.put("WaterAccountNumber",""+ AccountNumber);
		args.put("Type", Type);
		args.put("Mode",Mode);
		args.put("MeterNumber",MeterNumber);
		args.put("Token", Token);
		UsageArrayList=new ArrayList<UsageMonthlydataset>();
		UsageMonthlyParser UsageParser = new UsageMonthlyParser("GetWaterUsageMob");
		InputStream result = null;

		try {
			String generatedUrl=getUrl(args);
			String strServiceURL="Usage";
			String strServiceMethodName="GetWaterUsageMob";
			result = executeMultipartPost("https://portal.example/portalservice/",strServiceURL,strServiceMethodName,generatedUrl);

		}catch(Exception e)
		{
			e.printStackTrace();
		}
		try {
			ReturnString = convertStreamToString(result);
			System.out.println("return string : " + ReturnString);
			UsageParser.setParserObjIntoObj(ReturnString);
			UsageArrayList = UsageParser.fetchJobsList();
		}  catch (IOException e) {
			e.printStackTrace();
		}

		LogE("-------WebServices-------", "Apply Result :: " + UsageArrayList);
		return UsageArrayList;

	}

	public static ArrayList<Pevdataset> loadelectricvehicle(String AccountNumber,
															String Token, String SessionCode) {
		String ReturnString = null;
		ArrayList<Pevdataset> PevArrayList = new ArrayList<Pevdataset>();
		Hashtable<String, String> args = new Hashtable<String, String>();
		args.put("AccountNumber", "" + AccountNumber);
		args.put("IsShow","1");
		args.put("ismobile", "1");
		args.put("Token", Token);
		// The key is "sessioncode" in lower case, unlike "SessionCode" in the other calls.
		args.put("sessioncode", SessionCode);
		PevArrayList = new ArrayList<Pevdataset>();
		PEVParser PevParser = new PEVParser();
		InputStream result = null;

		try {
			String generatedUrl=getUrl(args);
			String strServiceURL="ElectricVehicle";
			String strServiceMethodName="GetElectricVehicleMob";
			result = executeMultipartPost("https://portal.example/portalservice/",strServiceURL,strServiceMethodName,generatedUrl);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		try {
			ReturnString = convertStreamToString(result);
			System.out.println("return string : " + ReturnString);
			PevParser.setParserObjIntoObj(ReturnString);
			PevArrayList = PevParser.fetchJobsList();
		}  catch (IOException e) {
			e.printStackTrace();
		}

		LogE("-------WebServices-------", "Apply Result :: " + PevArrayList);
		return PevArrayList;
	}

	public static String loadfootprint(String AccountNumber, String Lat,
									   String Long, String Token) {
		String ReturnString = "";
		Hashtable<String, String> args = new Hashtable<String, String>();
		DataEncryptDecrypt decryptdata=new DataEncryptDecrypt();
		args.put("AccountNumber", "" + AccountNumber);
		// A null Lat or Long is sent as the text "null".
		args.put("latitude", "" + Lat);
		args.put("longitude", "" + Long);
		args.put("Token", Token);
		InputStream result = null;

		try {
			String generatedUrl=getUrl(args);
			String strServiceURL="MyFootPrint";
			String strServiceMethodName="GetGPSMyFootPrintMob";
			result = executeMultipartPost("https://portal.example/portalservice/",strServiceURL,strServiceMethodName,generatedUrl);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		try {
			ReturnString = convertStreamToString(result);
			System.out.println("Return String From Server : " + ReturnString);
		}  catch (IOException e) {
			e.printStackTrace();
		}

		String strResult="";
		try {
			// ReturnString stays "" when the stream could not be read, and org.json rejects ""
			// with a JSONException. That exception is caught here, so the method then returns "".
			JSONObject jsonObject = new JSONObject(ReturnString);
			strResult = jsonObject.getString("GetGPSMyFootPrintMobResult");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// String.equalsIgnoreCase(null) is always false, so only the literal text "null" takes
		// this branch. Both branches return strResult unchanged.
		if (strResult.equalsIgnoreCase(null) || strResult.equalsIgnoreCase("null")) {
			System.out.println("Result is NULL..");

		} else {
			try{
				System.out.println("decrypted result : " + result);
			}catch(Throwable e){
				e.printStackTrace();
			}

		}

		logE(strResult);
		return strResult;

	}

	public static String searchmyfootprintdata(String SearchText, String AccountNumber,
											   String Token) {
		String ReturnString = "";
		Hashtable<String, String> args = new Hashtable<String, String>();
		DataEncryptDecrypt decryptdata=new DataEncryptDecrypt();
		// Only searchtext goes through encryptValue; the account number and token are sent as
		// given.
		args.put("searchtext", encryptValue(SearchText));
		args.put("AccountNumber", AccountNumber);
		args.put("Token", Token);
		InputStream result = null;

		try {
			String generatedUrl=getUrl(args);
			String strServiceURL="MyFootPrint";
			String strServiceMethodName="SearchMyFootPrintMob";
			result = executeMultipartPost("https://portal.example/portalservice/",strServiceURL,strServiceMethodName,generatedUrl);

		}catch(Exception e)
		{
			e.printStackTrace();
		}
		try {
			ReturnString = convertStreamToString(result);
			System.out.println("Return String From Server : " + ReturnString);
		}  catch (IOException e) {
			e.printStackTrace();
		}

		String strResult="";
		try {
			JSONObject jsonObject = new JSONObject(ReturnString);
			strResult = jsonObject.getString("SearchMyFootPrintMobResult");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (strResult.equalsIgnoreCase(null) || strResult.equalsIgnoreCase("null")) {

		} else {
			try{
				System.out.println("decrypted result : " + result);
			}catch(Throwable e){
				e.printStackTrace();
			}

		}

		logE(strResult);
		return strResult;

	}

	public static String loadcomparespendingdata(String AccountNumber, String Type, String Token){

		String ReturnString="";
		Hashtable<String, String> args = new Hashtable<String, String>();
		DataEncryptDecrypt decryptdata=new DataEncryptDecrypt();
		args.put("AccountNumber", AccountNumber);
		args.put("Type", Type);
		args.put("Token", Token);
		InputStream result = null;
		try {
			String generatedUrl=getUrl(args);
			String strServiceURL="CompareSpending";
			String strServiceMethodName="GetCompareSpendingPowerMob";
			result = executeMultipartPost("https://portal.example/portalservice/",strServiceURL,strServiceMethodName,generatedUrl);

		}catch(Exception e){
			e.printStackTrace();
		}
		try {
			ReturnString = convertStreamToString(result);
			System.out.println("Return String From Server : " + ReturnString);
		} catch (IOException e) {
			e.printStackTrace();
		}

		String strResult = "";
		try {
			JSONObject jsonObject = new JSONObject(ReturnString);
			strResult = jsonObject.getString("GetCompareSpendingPowerMobResult");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (strResult.equalsIgnoreCase("null")) {

		} else {
			try {
				System.out.println("decrypted result : " + result);
			} catch (Throwable e) {
				e.printStackTrace();
			}

		}

		logE(strResult);
		return strResult;
	}

	public static String loadCompareSpendingWaterDataBioMonthly(String AccountNumber,
																String Type, String Token, String Mode, String sessionCode){
		String ReturnString="";
		Hashtable<String, String> args = new Hashtable<String, String>();
		DataEncryptDecrypt decryptdata=new DataEncryptDecrypt();
		args.put("AccountNumber", AccountNumber);
		args.put("Type", Type);
		args.put("Token", Token);
		// Hashtable keys are case-sensitive and are sent exactly as spelled, so "MODE" and
		// "SessionCode" must keep this casing.
		args.put("MODE",Mode);
		args.put("SessionCode",sessionCode);
		InputStream result = null;
		try {
			String generatedUrl=getUrl(args);
			String strServiceURL="CompareSpending";
			// Uses the same service method as loadcomparespendingwaterdata, but also sends MODE
			// and SessionCode.
			String strServiceMethodName="GetCompareSpendingWaterMob";
			result = executeMultipartPost("https://portal.example/portalservice/",strServiceURL,strServiceMethodName,generatedUrl);

		}catch(Exception e){
			e.printStackTrace();
		}
		try {
			ReturnString = convertStreamToString(result);
			System.out.println("Return String From Server : " + ReturnString);
		} catch (IOException e) {
			e.printStackTrace();
		}

		String strResult = "";
		try {
			JSONObject jsonObject = new JSONObject(ReturnString);
			strResult = jsonObject.getString("GetCompareSpendingWaterMobResult");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (strResult.equalsIgnoreCase("null")) {

		} else {
			try {
				System.out.println("decrypted result : " + result);
			} catch (Throwable e) {
				e.printStackTrace();
			}

		}

		logE(strResult);
		return strResult;
	}

	public static String loadcomparespendinggasdata(String AccountNumber,
													String Type, String Token){

		String ReturnString="";
		Hashtable<String, String> args = new Hashtable<String, String>();
		DataEncryptDecrypt decryptdata=new DataEncryptDecrypt();
		args.put("AccountNumber", AccountNumber);
		args.put("Type", Type);
		args.put("Token", Token);
		InputStream result = null;
		try {
			String generatedUrl=getUrl(args);
			String strServiceURL="CompareSpending";
			String strServiceMethodName="GetCompareSpendingCo2GasMob";
			result = executeMultipartPost("https://portal.example/portalservice/",strServiceURL,strServiceMethodName,generatedUrl);

		}catch(Exception e){
			e.printStackTrace();
		}
		try {
			ReturnString = convertStreamToString(result);
			System.out.println("Return String From Server : " + ReturnString);
		} catch (IOException e) {
			e.printStackTrace();
		}

		String strResult = "";
		try {
			JSONObject jsonObject = new JSONObject(ReturnString);
			strResult = jsonObject.getString("GetCompareSpendingCo2GasMobResult");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (strResult.equalsIgnoreCase("null")) {

		} else {
			try {
				System.out.println("decrypted result : " + result);
			} catch (Throwable e) {
				e.printStackTrace();
			}

		}

		logE(strResult);
		return strResult;
	}

	public static String loadcomparespendingwaterdata(String AccountNumber,
													  String Type, String Token){
		String ReturnString="";
		Hashtable<String, String> args = new Hashtable<String, String>();
		DataEncryptDecrypt decryptdata=new DataEncryptDecrypt();
		args.put("AccountNumber", AccountNumber);
		args.put("Type", Type);
		args.put("Token", Token);
		InputStream result = null;
		try {
			String generatedUrl=getUrl(args);
			String strServiceURL="CompareSpending";
			String strServiceMethodName="GetCompareSpendingWaterMob";
			result = executeMultipartPost("https://portal.example/portalservice/",strServiceURL,strServiceMethodName,generatedUrl);

		}catch(Exception e){
			e.printStackTrace();
		}
		try {
			ReturnString = convertStreamToString(result);
			System.out.println("Return String From Server : " + ReturnString);
		} catch (IOException e) {
			e.printStackTrace();
		}

		String strResult = "";
		try {
			JSONObject jsonObject = new JSONObject(ReturnString);
			strResult = jsonObject.getString("GetCompareSpendingWaterMobResult");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (strResult.equalsIgnoreCase("null")) {

		} else {
			try {
				System.out.println("decrypted result : " + result);
			} catch (Throwable e) {
				e.printStackTrace();
			}

		}

		logE(strResult);
		return strResult;
	}

	/**
	 * DateTime, attachedimage, BusinessPhone, Reason and IsPreLogin must be non-null, because
	 * methods are called on them directly. HomePhone, Reason, IsPreLogin and EmailAddress must
	 * also be non-null, because Hashtable rejects null values.
	 */
	public static String sendservicerequestdata(String ReasonId, String MailTo, String ServiceAccountNumber, String Reason, String DateTime, String Name, String HomePhone, int pets, int LockedGate, String MessageBody, String attachedimage, String Latitude, String Longitude, String BusinessPhone, String Token, String sessioncode, String StreetNo, String StreetName, String City, String State, String ZipCode, String UnitNo,
												String MovingDate, String MailingStreetNo, String MailingStreetName, String MailingCity, String MailingState, String MailingZipCode, String MailingUnitNo,
												String EmailAddress, String MovingOutDate, String Mod, String MailingMod, String IsPreLogin, String LanguageCode) {
		String ReturnResponse = "";
		String ReturnString = null;

		Hashtable<String, String> args = new Hashtable<String, String>();
		String Description=DateTime;
		// Commas are stripped before sending, e.g. "12, 30" becomes "12 30".
		String DateTime1=Description.replaceAll(",", "");
		args.put("ReasonID",""+ReasonId);
		args.put("FromEMail",EmailAddress);
		args.put("LanguageCode",""+LanguageCode);
		args.put("Reason",Reason);
		args.put("DateTime",DateTime1);
		args.put("HomePhone",HomePhone);
		args.put("MessageBody",encryptValue(MessageBody));
		args.put("IsShow", "0");
		args.put("IsPreLogin",IsPreLogin);
		String Lat=Latitude;
		// A missing position is sent as "0.0" rather than left out.
		if(Lat==null){
			Lat="0.0";
		}
		String Long=Longitude;
		if(Long==null){
			Long="0.0";
		}
		// Both branches put the same three keys, so AttachmentName, Latitude and Longitude are
		// always sent, even when no image is attached.
		if(!attachedimage.equalsIgnoreCase("")){
			args.put("AttachmentName",""+attachedimage);
			args.put("Latitude",""+Lat);
			args.put("Longitude",""+Long);
		}else{
			args.put("AttachmentName",""+attachedimage);
			args.put("Latitude",""+Lat);
			args.put("Longitude",""+Long);
		}
		if(BusinessPhone.equalsIgnoreCase("")){
			args.put("BusinessPhone","");
		}else{
			args.put("BusinessPhone",""+BusinessPhone);
		}
		// Reason is matched case-insensitively against three fixed texts. Any other reason falls
		// to the last branch, which sends Pets, LockedGate, Name and Phone. Phone carries
		// BusinessPhone, and the ints are sent as text, e.g. 1 becomes "1".
		if(Reason.equalsIgnoreCase("Move In")){
			args.put("StreetNo",StreetNo);
			args.put("StreetName",encryptValue(StreetName));
			args.put("City",City);
			args.put("State",encryptValue(State));
			args.put("ZipCode",ZipCode);
			args.put("UnitNo",""+UnitNo);
			args.put("MovingInDate",MovingDate);
			args.put("MailingStreetNo",MailingStreetNo);
			args.put("MailingStreetName",encryptValue(MailingStreetName));
			args.put("MailingCity",MailingCity);
			args.put("MailingState",encryptValue(MailingState));
			args.put("MailingZipCode",MailingZipCode);
			args.put("MailingUnitNo",MailingUnitNo);
			args.put("EmailAddress", EmailAddress);
		}else if(Reason.equalsIgnoreCase("Move Out")){
			args.put("MovingOutDate",MovingOutDate);
			args.put("MailingStreetNo",MailingStreetNo);
			args.put("MailingStreetName",encryptValue(MailingStreetName));
			args.put("MailingCity",encryptValue(MailingCity));
			args.put("MailingState",encryptValue(MailingState));
			args.put("MailingZipCode",MailingZipCode);
			args.put("MailingUnitNo",MailingUnitNo);
			args.put("EmailAddress", EmailAddress);
		}else if(Reason.equalsIgnoreCase("Service Transfer")){

			args.put("MovingInDate",MovingDate);
			args.put("MovingOutDate",MovingOutDate);
			args.put("Mod",""+Mod);
			args.put("MailingMod",""+MailingMod);
			// A transfer sends the same address twice, under the lower-case new* keys and under
			// the plain keys.
			args.put("newstreetno",""+StreetNo);
			args.put("newstreetname",encryptValue(StreetName));
			args.put("newcity",""+City);
			args.put("newstate",encryptValue(State));
			args.put("newzipcode",ZipCode);
			args.put("newunitno",UnitNo);
			args.put("StreetNo",""+StreetNo);
			args.put("StreetName",encryptValue(StreetName));
			args.put("City",""+City);
			args.put("State",encryptValue(State));
			args.put("ZipCode",ZipCode);
			args.put("UnitNo",UnitNo);
			args.put("MovingInDate",MovingDate);
			args.put("MailingStreetNo",MailingStreetNo);
			args.put("MailingStreetName",encryptValue(MailingStreetName));
			args.put("MailingCity",MailingCity);
			args.put("MailingState",encryptValue(MailingState));
			args.put("MailingZipCode",MailingZipCode);
			args.put("MailingUnitNo",MailingUnitNo);
			args.put("EmailAddress", EmailAddress);
		}else{
			args.put("Pets",""+pets);
			args.put("LockedGate",""+LockedGate);
			args.put("Name",encryptValue(Name));
			args.put("Phone",BusinessPhone);
		}
		InputStream result = null;

		try {
			// Only "1" selects the pre-login method. That call sends the account as
			// UtilityAccountNumber and adds no Token, SessionCode or MailTo.
			if(IsPreLogin.equalsIgnoreCase("1")){
				args.put("UtilityAccountNumber",""+""+ServiceAccountNumber);
				String generatedUrl = getUrl(args);
				String strServiceURL = "Service";
				String strServiceMethodName = "GetSetServiceRequestPreLoginMob";
				result = executeMultipartPost("https://portal.example/portalservice/", strServiceURL, strServiceMethodName, generatedUrl);
			}
			else{
				args.put("ServiceAccountNumber",""+ServiceAccountNumber);
				args.put("MailTo",""+MailTo);
				args.put("SessionCode",sessioncode);
				// MailTo is sent under both MailTo and AccountNumber.
				args.put("AccountNumber",""+MailTo);
				args.put("Token", Token);
				String generatedUrl=getUrl(args);
				String strServiceURL="Service";
				String strServiceMethodName="SetServiceRequestMob";
				result = executeMultipartPost("https://portal.example/portalservice/",strServiceURL,strServiceMethodName,generatedUrl);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		try {
			ReturnString = convertStreamToString(result);
			System.out.println("return string : " + ReturnString);
			try {
				// The method name passed to resultaftersubmit must match the one used in the post
				// above, so both IsPreLogin checks have to stay in step.
				if(IsPreLogin.equalsIgnoreCase("1")){
					ReturnResponse = ""+ resultaftersubmit(ReturnString,"GetSetServiceRequestPreLoginMob");
				}else{
					ReturnResponse = ""+ resultaftersubmit(ReturnString,"SetServiceRequestMob");
				}
			} catch (JSONException e) {

				e.printStackTrace();
			}
		}  catch (IOException e) {
			e.printStackTrace();
		}

		// ReturnResponse stays "" if reading or parsing the response threw.
		logE(ReturnResponse);
		return ReturnResponse;
	}

	public static ArrayList<Billing_dataset> loadbilling(String AccountNumber,
														 String Token, String languageCode) {
		String ReturnString = null;
		ArrayList<Billing_dataset> BillingArrayList = new ArrayList<Billing_dataset>();
		Hashtable<String, String> args = new Hashtable<String, String>();
		args.put("AccountNumber", "" + AccountNumber);
		args.put("ismobile", "1");
		// languageCode is put without a "" prefix, so a null value throws NullPointerException
		// before any request is made.
		args.put("LanguageCode", languageCode);
		args.put("Token", Token);
		BillingArrayList = new ArrayList<Billing_dataset>();
		Billingparser BillingParser = new Billingparser();
		InputStream result = null;
		try {
			String generatedUrl=getUrl(args);
			String strServiceURL="UserBilling";
			String strServiceMethodName="GetBillMob";
			result = executeMultipartPost("https://portal.example/portalservice/",strServiceURL,strServiceMethodName,generatedUrl);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		try {
			ReturnString = convertStreamToString(result);
			System.out.println("return string : " + ReturnString);
			BillingParser.setParserObjIntoObj(ReturnString);
			BillingArrayList = BillingParser.fetchJobsList();
		}  catch (IOException e) {
			e.printStackTrace();
		}

		LogE("-------WebServices-------", "Apply Result :: " + BillingArrayList);
		return BillingArrayList;

	}

}
