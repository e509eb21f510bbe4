package com.solsavo.scm_braselton.webservices;
import com.solsavo.scm_braselton.Handler.Ecobee_Rereshtokenhandler;
import com.solsavo.scm_braselton.Handler.Ecobee_requestpin_handler;
import com.solsavo.scm_braselton.Handler.Eobee_thermostathandler;
import com.solsavo.scm_braselton.Handler.PevChargeStationParser;
import com.solsavo.scm_braselton.Handler.Usages_Gas_Dailyparser;
import com.solsavo.scm_braselton.Handler.Usages_Gas_Hourly_parser;
import com.solsavo.scm_braselton.Handler.Usages_Gas_Monthlyparser;
import com.solsavo.scm_braselton.Handler.searchevchargingstationhandler;
import com.solsavo.scm_braselton.dataset.Dataset_insertCreditCard;
import com.solsavo.scm_braselton.dataset.Ecobee_requestpin_dataset;
import com.solsavo.scm_braselton.dataset.Ecobee_thermostatdataset;
import com.solsavo.scm_braselton.dataset.Ecobeee_Requesttokendataset;
import com.solsavo.scm_braselton.dataset.PevChargeStationdataset;
import com.solsavo.scm_braselton.dataset.Usages_Gas_Dailydataset;
import com.solsavo.scm_braselton.dataset.Usages_Gas_Hourly_dataset;
import com.solsavo.scm_braselton.dataset.Usages_Gas_Monthly_dataset;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static wrappers, one per portal service call. Each fills a Hashtable of request fields and posts
 * it to the shared portal URL under a service name and a method name. It then reads the reply and
 * takes the "<Method>Result" value from the JSON object. Exceptions are printed and swallowed, so
 * a caller gets "" or a list instead of an exception.
 */
public class WebServicesPost {
	
	
	public static String replyinboxmsg(String messageby, String messageid, String messagebody, String attachmentname, String messagefiledata, String attachmentbody,String sessioncode) 
	{
		
		// Hashtable rejects null keys and values with NullPointerException. So every argument put
		// without a ""+ prefix must be non-null; the prefix turns a null into the text "null".
		Hashtable<String, String> hTable = new Hashtable<String, String>();
		
		String returnString = "";
		hTable.put("CreatedBy", messageby);
		hTable.put("MessageId", messageid);
		// Only the message body is passed through encryptValue; the other fields go as given.
		hTable.put("MessageBody",encryptValue(messagebody));
		hTable.put("AttachmentName", attachmentname);
		hTable.put("SessionCode", sessioncode);

		InputStream inputStream = null;
		String result = null;
		try {

			String url_select = "https://portal.utility.example/portalservice/";

			inputStream = executeMultipartPost(
					url_select, "Notifications",
					"MsgReplyMob", getUrl(hTable));

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			result = convertStreamToString(inputStream);
			System.out.println("return string : " + result);

			try {

				// resultaftersubmit throws JSONException when the Result value is neither "null"
				// nor a JSON array; returnString then stays "".
				returnString = "" + resultaftersubmit(result,
						"MsgReplyMob");

			} catch (JSONException e) {

				e.printStackTrace();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		logE(returnString);

		return returnString;

	}
	////////LOAD BUDGET ANNUALY GOAL
	public static String loadbudgetannualygoal(String AccountNumber, String token) {
		Hashtable<String, String> hTable = new Hashtable<String, String>();

		new DataEncryptDecrypt();
		hTable.put("AccountNumber",""+AccountNumber);
		hTable.put("Token", token);

		InputStream inputStream = null;
		// Starts as "" so that an IOException while reading leaves text that new JSONObject
		// rejects. The method then returns "" instead of failing.
		String result = "";
		try {

			String url_select = "https://portal.utility.example/portalservice/";

			inputStream = executeMultipartPost(
					url_select, "UserBilling",
					"GetMyYearlyGoalMob", getUrl(hTable));

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			result = convertStreamToString(inputStream);
			System.out.println("Return String From Server : "+result);
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}

		String returnString;
		try {
			JSONObject object = new JSONObject(result);
			// getString throws JSONException when the key is absent, which also yields "".
			returnString = object.getString("GetMyYearlyGoalMobResult");
			
		} catch (JSONException e) {
			e.printStackTrace();
			returnString = "";
		}

		// A literal "null" result is still returned as is; this check only decides whether the log
		// line below runs.
		if(returnString.equalsIgnoreCase("null"))
		{}
		else
		{
		
		try {
			System.out.println("decrypted result : " + inputStream);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		}

		logE(returnString);
		
		return returnString;
	
	}
	//////////LIKE SAVING TIPS
	public static String likesavingtips(String AccountNumber, String promotionid,String likeval,String token) {
		Hashtable<String, String> hTable = new Hashtable<String, String>();

		String returnString = "";

		hTable.put("PromotionId", promotionid);
		hTable.put("AccountNumber", AccountNumber);
		// ""+ turns a null likeval into "null" rather than letting Hashtable throw.
		hTable.put("IsLike",""+likeval);
		hTable.put("Token",token);

		InputStream inputStream = null;
		String result = null;
		try {

			String url_select = "https://portal.utility.example/portalservice/";

			inputStream = executeMultipartPost(
					url_select, "EnergyEfficiency",
					"LikeSavingTipMob", getUrl(hTable));

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			result = convertStreamToString(inputStream);
			System.out.println("return string : " + result);

			try {

				returnString = "" + resultaftersubmit(result,
						"LikeSavingTipMob");

			} catch (JSONException e) {

				e.printStackTrace();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		logE(returnString);

		return returnString;
	} 
	///////////VIEW SERVICE
	public static String viewedservice(String promotionid) {
		Hashtable<String, String> hTable = new Hashtable<String, String>();

		String returnString = "";
		// Only PromotionId is sent; this call carries no account number or token.
		hTable.put("PromotionId", promotionid);

		InputStream inputStream = null;
		String result = null;
		try {

			String url_select = "https://portal.utility.example/portalservice/";

			inputStream = executeMultipartPost(
					url_select, "EnergyEfficiency",
					"ViewSavingTipMob", getUrl(hTable));

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			result = convertStreamToString(inputStream);
			System.out.println("return string : " + result);

			try {

				returnString = "" + resultaftersubmit(result,
						"ViewSavingTipMob");

			} catch (JSONException e) {

				e.printStackTrace();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		logE(returnString);

		return returnString;
	} 
	
	
	///////////BUDGET MY BILL MONTHLY GOAL/////
	public static String loadbudgetmybill_monthlygoal(String AccountNumber, String token,String sessioncode) {
		Hashtable<String, String> hTable = new Hashtable<String, String>();

		new DataEncryptDecrypt();
		hTable.put("AccountNumber",AccountNumber);
		hTable.put("SessionCode", sessioncode);
		hTable.put("Token", token);

		InputStream inputStream = null;
		// Starts as "" so a failed read reaches the JSON step and ends as "" rather than throwing.
		String result = "";
		try {

			String url_select = "https://portal.utility.example/portalservice/";

			inputStream = executeMultipartPost(
					url_select, "UserBilling",
					"GetMyBudgetBillMob", getUrl(hTable));

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			result = convertStreamToString(inputStream);
			System.out.println("Return String From Server : "+result);
		}
		catch (IOException e) 
		{
		e.printStackTrace();
		}

		String returnString;
		try {
		JSONObject object = new JSONObject(result);
		returnString = object.getString("GetMyBudgetBillMobResult");
		
		} catch (JSONException e) {
			e.printStackTrace();
			returnString = "";
		}

		// A literal "null" result is returned unchanged; the branch only guards logging.
		if(returnString.equalsIgnoreCase("null"))
		{}
		else
		{
		
		try {
			System.out.println("decrypted result : " + inputStream);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		}

		logE(returnString);
		
		return returnString;
	
	}
	
	//////////////Webservice - Send BILLingBUDGET
	public static String sendBillingbudget(String AccountNumber, int notify, String amount,String token) {
		Hashtable<String, String> hTable = new Hashtable<String, String>();

		String returnString = "";
		hTable.put("AccountNumber", ""+AccountNumber);
		hTable.put("Amount", ""+amount);
		// Notify travels as its decimal text, for example 1 becomes "1".
		hTable.put("Notify",  Integer.toString(notify));
		hTable.put("Token",token);

		InputStream inputStream = null;
		String result = null;
		try {

			String url_select = "https://portal.utility.example/portalservice/";

			inputStream = executeMultipartPost(
					url_select, "UserBilling", "SetMyBudgetBillMob",
					getUrl(hTable));

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			result = convertStreamToString(inputStream);
			System.out.println("return string: " + result);

			try {

				returnString = "" + resultaftersubmit(result,
						"SetMyBudgetBillMob");

			} catch (JSONException e) {

				e.printStackTrace();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		logE(returnString);

		return returnString;

	} 
	
   ///LOAD BUDGET EFFICIENCY RANK///
	
	
	
	public static String loadbudget_efficiencyrank(String AccountNumber, String token) {
		Hashtable<String, String> hTable = new Hashtable<String, String>();

		new DataEncryptDecrypt();
		hTable.put("AccountNumber",""+AccountNumber);
		hTable.put("Token", token);

		InputStream inputStream = null;
		// Starts as "" so a failed read turns into an empty result through the JSONException path.
		String result = "";
		try {

			String url_select = "https://portal.utility.example/portalservice/";

			inputStream = executeMultipartPost(
					url_select, "UserBilling",
					"GetEfficiencyRankMob", getUrl(hTable));

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			result = convertStreamToString(inputStream);
			System.out.println("Return String From Server : "+result);
		}
		catch (IOException e) 
		{
		e.printStackTrace();
		}

		String returnString;
		try {
		JSONObject object = new JSONObject(result);
		returnString = object.getString("GetEfficiencyRankMobResult");
		
		} catch (JSONException e) {
			e.printStackTrace();
			returnString = "";
		}

		if(returnString.equalsIgnoreCase("null"))
		{}
		else
		{
		
		try {
			System.out.println("decrypted result : " + inputStream);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		}

		logE(returnString);
		
		return returnString;
	
	}
	
	//WEBSERVICE - LOAD EV CHARGING STATION DATA//
	
	
	
	public static ArrayList<PevChargeStationdataset> loadelectricvehiclechargingstation(String latitude,String longitude,String AccountNumber,String token)
	{

		Hashtable<String, String> hTable = new Hashtable<String, String>();

		hTable.put("AccountNumber",""+AccountNumber);
		// Keys here are lowercase (latitude, longitude), unlike AccountNumber; Hashtable keys are
		// case-sensitive, so the spelling is kept exactly.
		hTable.put("latitude",""+latitude);
		hTable.put("longitude", ""+longitude);
		hTable.put("Token", token);
		// Stays empty if reading the reply fails with IOException, so the caller gets an empty
		// list, not null.
		ArrayList<PevChargeStationdataset>returnlist= new ArrayList<PevChargeStationdataset>();

		PevChargeStationParser jdata = new PevChargeStationParser();
  
		InputStream inputStream = null;
		String result = null;
		try {

			String url_select = "https://portal.utility.example/portalservice/";

			inputStream = executeMultipartPost(
					url_select, "ElectricVehicle",
					"GetGPSChargingStationsMob", getUrl(hTable));

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			result = convertStreamToString(inputStream);
			System.out.println("return string : " + result);
			
			 // The parser is fed the raw reply text; the list is fetched only after parsing.
			 jdata.setParserObjIntoObj(result);
			
			 returnlist=jdata.fetchJobsList(); 
		
		} catch (IOException e) {
			e.printStackTrace();
		}
		LogE("-------WebServices-------","Apply Result :: " + returnlist);	
		return returnlist;
		
	}
			
	
//////////////////Webservice - Search EV Charging Station//////////////////////
		
	
	public static ArrayList<PevChargeStationdataset> searchelectricvehiclechargingstation(String searchtxt, String acccountnumber,String token)
	{

		Hashtable<String, String> hTable = new Hashtable<String, String>();

		// The search text is encrypted before sending; accountnumber uses a lowercase key, unlike
		// the other calls.
		hTable.put("searchtext",""+encryptValue(searchtxt));
		hTable.put("accountnumber",""+acccountnumber);
		hTable.put("Token", token);
		// Remains empty when reading the reply throws IOException.
		ArrayList<PevChargeStationdataset>returnlist= new ArrayList<PevChargeStationdataset>();

		searchevchargingstationhandler jdata = new searchevchargingstationhandler();
  
		InputStream inputStream = null;
		String result = null;
		try {

			
			String url_select = "https://portal.utility.example/portalservice/";
		
			
			inputStream = executeMultipartPost(
					url_select,"ElectricVehicle","SearchChargingStationsMob",
							getUrl(hTable));

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			result = convertStreamToString(inputStream);
			System.out.println("return string : " + result);
			
			 jdata.setParserObjIntoObj(result);
			
			 returnlist=jdata.fetchJobsList(); 
		
		} catch (IOException e) {
			e.printStackTrace();
		}
		LogE("-------WebServices-------","Apply Result :: " + returnlist);	
		return returnlist;
		
	}
	
	public static String insertpaycreditcard(Dataset_insertCreditCard d,String fullname,String paymentjuctnid) {
		Hashtable<String, String> hTable = new Hashtable<String, String>();
		
		String returnString = "";
		new DataEncryptDecrypt();
		hTable.put("Customerid", d.getCustomerID());
		hTable.put("cardNumber", d.getCardNumber());
		hTable.put("cardExpMonth", d.getExpiryMonth());
		hTable.put("cardExpYear", d.getExpiryYear());
		hTable.put("PaymentJunctionCustId", paymentjuctnid);
		// Mode and the field set sent here go to the same SetInsertBillPayModeMob method as
		// insertpaycardofbank.
		hTable.put("Mode", "3");
		hTable.put("Emailid", fullname);
		hTable.put("fullname", d.getFirstName());
		InputStream inputStream = null;
		String result = null;
		try {

			String url_select = "https://portal.utility.example/portalservice/";

			inputStream = executeMultipartPost(
					url_select,"UserBilling",
					"SetInsertBillPayModeMob",getUrl(hTable));

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {

			result = convertStreamToString(inputStream);
			System.out.println("return string : " + result);

			try {
				JSONObject object = new JSONObject(result);
				result = object.getString("SetInsertBillPayModeMobResult");

				// A literal "null" result maps to "", so callers see "" for both failure and a
				// null result.
				if (result.equalsIgnoreCase("null")) {
				} else {

					try {
						System.out.println("wholeresult : " + result);
						returnString = result;

					} catch (Throwable e) {

						e.printStackTrace();
					}
				}
			}

			catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		logE(returnString);
		
		return returnString;
	}
	
	// Returns the "<methodnm>Result" value of the server reply, or "" for an empty reply
	public static String resultaftersubmit(String result,String methodnm) throws JSONException
	{
		String returnString="";
		new DataEncryptDecrypt();
		// Guards new JSONObject, which would throw on an empty string.
		if(result!=null && result.length()>0)
		{
		JSONObject object = new JSONObject(result);
		// Throws JSONException when the reply lacks the "<methodnm>Result" key.
		result = object.getString(methodnm+"Result");
		returnString = result;
		try {
			System.out.println("wholeresult : " + result);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		if (result.equalsIgnoreCase("null")) {
		} else {

			
			// Parsing here throws when the Result is not a JSON array. Even though returnString is
			// already set, the exception makes callers fall back to "".
			JSONArray j=new JSONArray(result);
			if(j!=null && j.length()>0)
			{
				for (int i = 0; i < j.length(); i++) {
					// Each element is read with getString; a JSONException raised here also
					// propagates to the caller.
					j.getString(i).toString().equals(null);
				}
			}
		}
		}
		return returnString;
	}
	
	public static String insertpaycardofbank(String customerid, String name,
			String type, String accountnumber, String routingnumber,
			String mode, String emailid, String fullname,String paymentjuctnid,String acctype) {
		Hashtable<String, String> hTable = new Hashtable<String, String>();

		hTable.put("Customerid", customerid);
		hTable.put("achRoutingNumber", routingnumber);
		hTable.put("achAccountNumber", accountnumber);
		hTable.put("achAccountType", acctype);
		// achType and Mode are fixed for this call; Mode "3" matches insertpaycreditcard.
		hTable.put("achType", "PPD");
		// Overwritten below: a second put on the same key replaces this value, so paymentjuctnid
		// is what remains.
		hTable.put("PaymentJunctionCustId", ""+customerid);
		hTable.put("Mode", "3");
		hTable.put("Emailid", ""+emailid);
		hTable.put("fullname", ""+fullname);
		hTable.put("PaymentJunctionCustId", ""+paymentjuctnid);
		
		InputStream inputStream = null;
		// Starts as "" so a read failure falls through to the JSONException branch and returns "".
		String result = "";
		try {

			String url_select = "https://portal.utility.example/portalservice/";

			inputStream = executeMultipartPost(
					url_select,"UserBilling", "SetInsertBillPayModeMob",
					getUrl(hTable));

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			result = convertStreamToString(inputStream);
			
			System.out.println("return string : " + result);

		} catch (IOException e) {
			e.printStackTrace();
		}

		String returnString;
		try {
		JSONObject object = new JSONObject(result);
		// The raw Result text is returned, including a literal "null"; no array check is made
		// here.
		returnString = object.getString("SetInsertBillPayModeMobResult");
		
		} catch (JSONException e) {
			e.printStackTrace();
			returnString = "";
		}

		logE(returnString);

		return returnString;
	}
	
	///////////WEBSERVICE - LOAD GAS USAGES HOURLY DATA//////////////////
	
	public static ArrayList<Usages_Gas_Hourly_dataset> loadGasUsagehourly(String accountnumber,String type,String mode,String date,String token ,String weather,String MeterNumber)
	{

		Hashtable<String, String> hTable = new Hashtable<String, String>();

		hTable.put("AccountNumber",""+accountnumber);
		hTable.put("Type",type);
		hTable.put("Mode",mode);
		hTable.put("MeterNumber", MeterNumber);
		hTable.put("IsWeatherEnable", weather);
		// date must be non-null, since equalsIgnoreCase is called on it. An empty date leaves the
		// field out of the request entirely.
		if(!date.equalsIgnoreCase(""))
		{
			hTable.put("date", date);

		}
		hTable.put("Token", token);
		// Hourly requests always carry HourlyType "F"; the daily and monthly calls do not send it.
		hTable.put("HourlyType", "F");
		ArrayList<Usages_Gas_Hourly_dataset>returnlist= new ArrayList<Usages_Gas_Hourly_dataset>();

		Usages_Gas_Hourly_parser jdata = new Usages_Gas_Hourly_parser();
  
		InputStream inputStream = null;
		String result = null;
		try {

			String url_select = "https://portal.utility.example/portalservice/";

			// All three gas loaders call the same GetGasUsageMob method. They differ only in the
			// fields sent and in the parser used on the reply.
			inputStream = executeMultipartPost(
					url_select,"Usage","GetGasUsageMob",getUrl(hTable));

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			result = convertStreamToString(inputStream);
			System.out.println("return string : " + result);
			
			
			jdata.setParserObjIntoObj(result);
			
			 returnlist=jdata.fetchJobsList(); 
		
		} catch (IOException e) {
			e.printStackTrace();
		}
		LogE("-------WebServices-------","Apply Result :: " + returnlist);	
		return returnlist;
		
	}

	
	///////////WEBSERVICE - LOAD GAS USAGES DAILY DATA//////////////////
	
	public static ArrayList<Usages_Gas_Dailydataset> loadGasUsageDaily(String accountnumber,String type,String mode,String date,String token ,String weather,String MeterNumber)
	{

		Hashtable<String, String> hTable = new Hashtable<String, String>();

		hTable.put("AccountNumber",""+accountnumber);
		hTable.put("Type",type);
		hTable.put("Mode",mode);
		hTable.put("MeterNumber", MeterNumber);
		hTable.put("IsWeatherEnable", weather);
		// Same rule as the hourly call: date must be non-null, and an empty date is omitted.
		if(!date.equalsIgnoreCase(""))
		{
			hTable.put("date", date);

		}
		hTable.put("Token", token);
		ArrayList<Usages_Gas_Dailydataset>returnlist= new ArrayList<Usages_Gas_Dailydataset>();

		// The parser is given the method name, matching the "<Method>Result" key of this reply.
		Usages_Gas_Dailyparser jdata = new Usages_Gas_Dailyparser("GetGasUsageMob");
  
		InputStream inputStream = null;
		String result = null;
		try {

			String url_select = "https://portal.utility.example/portalservice/";

			inputStream = executeMultipartPost(
					url_select,"Usage","GetGasUsageMob",getUrl(hTable));

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			result = convertStreamToString(inputStream);
			System.out.println("return string : " + result);
			
			
			jdata.setParserObjIntoObj(result);
			
			 returnlist=jdata.fetchJobsList(); 
		
		} catch (IOException e) {
			e.printStackTrace();
		}
		LogE("-------WebServices-------","Apply Result :: " + returnlist);	
		return returnlist;
		
	}
	
	///////////WEBSERVICE - LOAD GAS USAGES MONTHLY DATA//////////////////
	
	public static ArrayList<Usages_Gas_Monthly_dataset> loadGasUsageMonthly(String accountnumber,String type,String mode,String token ,String MeterNumber)
	{

		Hashtable<String, String> hTable = new Hashtable<String, String>();

		// Monthly requests send neither date nor IsWeatherEnable.
		hTable.put("AccountNumber",""+accountnumber);
		hTable.put("Type",type);
		hTable.put("Mode",mode);
		hTable.put("MeterNumber", MeterNumber);
		hTable.put("Token", token);
		ArrayList<Usages_Gas_Monthly_dataset>returnlist= new ArrayList<Usages_Gas_Monthly_dataset>();

		// Built with the same method name as the daily parser, since the call is the same.
		Usages_Gas_Monthlyparser jdata = new Usages_Gas_Monthlyparser("GetGasUsageMob");
  
		InputStream inputStream = null;
		String result = null;
		try {

			String url_select = "https://portal.utility.example/portalservice/";

			inputStream = executeMultipartPost(
					url_select,"Usage","GetGasUsageMob",getUrl(hTable));

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			result = convertStreamToString(inputStream);
			System.out.println("return string : " + result);
			
			
			jdata.setParserObjIntoObj(result);
			
			 returnlist=jdata.fetchJobsList(); 
		
		} catch (IOException e) {
			e.printStackTrace();
		}
		LogE("-------WebServices-------","Apply Result :: " + returnlist);	
		return returnlist;
		
	}		
		/////////CHECK REFRESH TOKEN/////////
		
		
		public static String ecobee_checkrefreshtokendata(String customerid,String token) {
		     Hashtable<String, String> hTable = new Hashtable<String, String>();
		new DataEncryptDecrypt();
			// Holds the value returned to the caller. It stays "" unless a Status is found in the
			// first array element.
			String result="";
		
		        hTable.put("customerid", ""+customerid);
		        hTable.put("Token", token);

		        // Starts as "" so that a failed read skips the JSON block entirely.
		        String returnString = "";

		        
		        InputStream inputStream = null;
		        
		        try {

		            String url_select = "https://portal.utility.example/portalservice/";

		            inputStream = executeMultipartPost(
		                    url_select, "EcobeeService", "CheckRefreshTokenMob",
		                    getUrl(hTable));

		        } catch (Exception e) {
		            e.printStackTrace();
		        }

		        try {

		            returnString = convertStreamToString(inputStream);
		            
		            System.out.println("result from server :"+returnString);
		        } catch (IOException e) {
		            e.printStackTrace();
		        }

		        // An empty reply skips parsing, and the method returns "".
		        if(!returnString.equalsIgnoreCase("") && returnString!=null)
		        {
		            
		            try {
		                JSONObject object = new JSONObject(returnString);
		                returnString = object.getString("CheckRefreshTokenMobResult");

		                // A literal "null" Result is reported to the caller as "".
		                if (returnString.equalsIgnoreCase("null")) {
		                    result = "";
		                } else {

		                    try {
		                        System.out.println("wholeresult : " + returnString);

		                    } catch (Throwable e) {

		                        e.printStackTrace();
		                    }

		                    if (!returnString.equalsIgnoreCase("null")) {
		    				// Only the first element is read. An empty array makes
		    				// getJSONObject(0) throw, which ends in the catch below with result
		    				// still "".
		    				JSONObject jresult=new JSONArray(returnString).getJSONObject(0);
		    				if(jresult!=null && !jresult.toString().equalsIgnoreCase("null")
		    						&& !jresult.getString("Status").toString().equals(null))
		    				{
		    					// Status is the only value returned; the rest of the element is
		    					// ignored.
		    					result=jresult.getString("Status");
		    				}
		                    }
		                }
		            }

		            catch (JSONException e) {
		                e.printStackTrace();
		            }
		        }
		        
		        logE(result);

		        return result;
		    }
		
		public static ArrayList<Ecobeee_Requesttokendataset> ecobee_refrshtokendata(String refreshtoken,
	            String customerid, String token) {
	        Hashtable<String, String> hTable = new Hashtable<String, String>();

	      
	        hTable.put("refreshtoken", refreshtoken);
	        hTable.put("customerid", customerid);
	        hTable.put("Token", token);

	        // Holds the raw reply text passed to the parser, not a Result value.
	        String returnString = "";
	        ArrayList<Ecobeee_Requesttokendataset> returnlist = new ArrayList<Ecobeee_Requesttokendataset>();
	        InputStream inputStream = null;
	        // The parser receives the whole reply and extracts the list itself.
	        Ecobee_Rereshtokenhandler overviewparser = new Ecobee_Rereshtokenhandler();

	        try {

	            String url_select ="https://portal.utility.example/portalservice/";

	            inputStream = executeMultipartPost(
	                    url_select, "EcobeeService", "RefreshTokenMob",
	                    getUrl(hTable));

	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	        try {

	            returnString = convertStreamToString(inputStream);
	           
	            overviewparser.setParserObjIntoObj(returnString);
	             returnlist = overviewparser.fetchJobsList();

	        } catch (IOException e) {
	            e.printStackTrace();
	        }

	        LogE("-------WebServices-------", "Apply Result :: " + returnlist);
	        return returnlist;

	    }
		

		
		//////////////// ECOBEE LOAD REQUEST PIN DATA ///////////
		public static ArrayList<Ecobee_requestpin_dataset> ecobee_requestpindata() {
			// Sent empty; RequestPinMob takes no fields from this side.
			Hashtable<String, String> hTable = new Hashtable<String, String>();

			// Returned empty if reading the reply fails with IOException.
			ArrayList<Ecobee_requestpin_dataset> returnlist = new ArrayList<Ecobee_requestpin_dataset>();

			InputStream inputStream = null;
			Ecobee_requestpin_handler jdata = new Ecobee_requestpin_handler();

			try {

				String url_select = "https://portal.utility.example/portalservice/";

				
				inputStream = executeMultipartPost(
						url_select, "EcobeeService", "RequestPinMob",getUrl(hTable));

			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				String returnString = "";
				returnString = convertStreamToString(inputStream);

				System.out.println("return string : " + returnString);

				jdata.setParserObjIntoObj(returnString);

				returnlist= jdata.fetchJobsList();

			} catch (IOException e) {
				e.printStackTrace();
			}

			LogE("-------WebServices-------", "Apply Result :: " + returnlist);

			return returnlist;
		}
		
		
		

		/////////////// ECOBEE GET THERMOSTAT DATA //////////////////
		
		
		
		public static ArrayList<Ecobee_thermostatdataset> ecobee_getthermostatdata(String accesstok, String thermost)
		{

			// Neither account number nor Token is sent; only the access token and thermostat
			// value.
			Hashtable<String, String> hTable = new Hashtable<String, String>();

			hTable.put("accesstoken",accesstok);
			hTable.put("thermostat", thermost);

			// Stays empty when the reply cannot be read.
			ArrayList<Ecobee_thermostatdataset>returnlist= new ArrayList<Ecobee_thermostatdataset>();

			Eobee_thermostathandler jdata = new Eobee_thermostathandler();
	  
			InputStream inputStream = null;
			

			try {

				String url_select = "https://portal.utility.example/portalservice/";

				inputStream = executeMultipartPost(
						url_select, "EcobeeService","GetThermostatMob", getUrl(hTable));
																				 

			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				
				String returnString = "";
				returnString = convertStreamToString(inputStream);
				System.out.println("return string : " + returnString);				
				jdata.setParserObjIntoObj(returnString);
				returnlist = jdata.fetchJobsList();
			} catch (IOException e) {
				e.printStackTrace();
			}
			LogE("-------WebServices-------","Apply Result :: " + returnlist);	
			return returnlist;
			
		}		
		
	
	
}
