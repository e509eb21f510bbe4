package com.solsavo.scm_braselton.webservices;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.solsavo.scm_braselton.Handler.MyAccountHandler;
import com.solsavo.scm_braselton.Handler.Properties_detail_Handler;
import com.solsavo.scm_braselton.Handler.Recurring_detail_Handler;
import com.solsavo.scm_braselton.dataset.Logindataset;
import com.solsavo.scm_braselton.dataset.MyAccountdataset;
import com.solsavo.scm_braselton.dataset.Properties_detail_dataset;
import com.solsavo.scm_braselton.dataset.Recurring_detail_dataset;
import com.solsavo.scm_braselton.dataset.UsageMultiMeterDataset;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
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
import com.solsavo.scm_braselton.Handler.Billingparser;
import com.solsavo.scm_braselton.Handler.PEVParser;
import com.solsavo.scm_braselton.Handler.Usages_Water_Hourly_Parser;
import com.solsavo.scm_braselton.dataset.Billing_dataset;
import com.solsavo.scm_braselton.dataset.Pevdataset;
import com.solsavo.scm_braselton.Handler.HistoryHandler;
import com.solsavo.scm_braselton.Handler.InboxdetailHandler;
import com.solsavo.scm_braselton.Handler.InboxgridHandler;
import com.solsavo.scm_braselton.Handler.Paybill_PAyment_Credit_parser;
import com.solsavo.scm_braselton.Handler.Payment_details_Handler;
import com.solsavo.scm_braselton.Handler.SettingInfoParser;
import com.solsavo.scm_braselton.dataset.Historydataset;
import com.solsavo.scm_braselton.dataset.Inboxdetaildataset;
import com.solsavo.scm_braselton.dataset.Inboxgriddataset;
import com.solsavo.scm_braselton.dataset.Paybill_payment_Credit_Dataset;
import com.solsavo.scm_braselton.dataset.Payment_detail_Dataset;
import com.solsavo.scm_braselton.dataset.Paymentgatewaydataset;
import com.solsavo.scm_braselton.dataset.SettingDataSet;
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
import com.solsavo.scm_braselton.Handler.Ecobee_Getdevicehandler;
import com.solsavo.scm_braselton.Handler.Ecobee_Requesttokenhandler;
import com.solsavo.scm_braselton.Handler.SmartHomeDetailparser;
import com.solsavo.scm_braselton.dataset.Ecobee_Getdevicedetaildataset;
import com.solsavo.scm_braselton.dataset.Handetaildatadataset;
import com.solsavo.scm_braselton.dataset.SendSmartHomedataset;
import com.solsavo.scm_braselton.Handler.WeatherHandler;
import com.solsavo.scm_braselton.dataset.GetCity_dataset;
import com.solsavo.scm_braselton.dataset.Securityquestion_dataset;
import com.solsavo.scm_braselton.dataset.Whetherinfodataset;
import com.solsavo.scm_braselton.dataset.ZipCode_dataset;
import com.solsavo.scm_braselton.Handler.BillingHistoryData_Handler;
import com.solsavo.scm_braselton.Handler.BillingRatepopupparser;
import com.solsavo.scm_braselton.Handler.CustomerDashBoardorderDetail_Handler;
import com.solsavo.scm_braselton.Handler.HideShowparser;
import com.solsavo.scm_braselton.Handler.UsageRatepopupparser;
import com.solsavo.scm_braselton.dataset.BillHistoryAll_Dataset;
import com.solsavo.scm_braselton.dataset.Billing_Ratepopup_dataset;
import com.solsavo.scm_braselton.dataset.Billing_ratepopup_detail_dataset;
import com.solsavo.scm_braselton.dataset.CustomDashBoardorderDetail_Dataset;
import com.solsavo.scm_braselton.dataset.DatasetRegisterMyHomeTask;
import com.solsavo.scm_braselton.Handler.MarketPrefparser;
import com.solsavo.scm_braselton.dataset.Connectme_topiclist_dataset;
import com.solsavo.scm_braselton.dataset.ContactUsOutageDataset;
import com.solsavo.scm_braselton.dataset.MarketPref_dataset;
import com.solsavo.scm_braselton.dataset.Outage_Type_Dataset;
import com.solsavo.scm_braselton.dataset.Service_reason_detail_dataset;
import com.solsavo.scm_braselton.Handler.SmartHomeDashboardHandler;
import com.solsavo.scm_braselton.dataset.Dataset_prelogin_paybill_step2;
import com.solsavo.scm_braselton.dataset.Dataset_prelogin_paybill_step2_Bank;
import com.solsavo.scm_braselton.dataset.PreloginPaybilldataset;
import com.solsavo.scm_braselton.dataset.SmartHomeDataset;
import com.solsavo.scm_braselton.dataset.State_PropertyAddress_dataset;
import com.solsavo.scm_braselton.dataset.ZipCode_propertyaddrs_dataset;
import java.text.DecimalFormat;
import com.solsavo.scm_braselton.Handler.Report_water_problem_list_handler;
import com.solsavo.scm_braselton.dataset.LowIncome_Register_dataset;
import com.solsavo.scm_braselton.dataset.Problem_list_dataset;
import android.text.TextUtils;
import com.solsavo.scm_braselton.Handler.Electric_Vehicle_Carlist_Parser;
import com.solsavo.scm_braselton.dataset.Electric_Vehicle_Carlist_Dataset;
import com.solsavo.scm_braselton.dataset.MyAccount_AboutMyBusiness_dataset;
import com.solsavo.scm_braselton.dataset.RelationHomeTypeDataSet;

public class WebServicesPost 
{
	/**
	 * Posts the encrypted query as JSON to mUrl + serviceName + ".svc/" + methodName.
	 * Returns the error stream for HTTP status codes of 400 and above, and an empty
	 * stream if the request fails.
	 */
	public static InputStream executeMultipartPost(String mUrl,	String serviceName, String methodName,	String result) throws Exception 
	{

	                try
	                {
	                	
	                   	StringBuffer buffer = new StringBuffer(mUrl);
	                	
	                	if(!serviceName.equalsIgnoreCase(""))
	                		buffer.append(serviceName +".svc/");
	                	
					   if(!methodName.equalsIgnoreCase(""))
	                		buffer.append(methodName);
	                	
	                	mUrl = buffer.toString();
	                	
	                	System.out.println("URL TO POST DATA :  " + mUrl);
			
			System.out.println("<<<<<<ENCRYPTED VALUE>>>>>>"+result);
			
			
			JSONObject json=new JSONObject();
			json.put("EncType", "A");
			json.put("EncQuery", result);
			
			System.out.println("json onject : "+json.toString());
			
			byte[] sendData = null;
			
			byte[] outputBytes = json.toString().getBytes("UTF-8");
			int lengthOfData = outputBytes.length;

			sendData = outputBytes;
			
		
            URL url = new URL(mUrl);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
          
            conn.setDoOutput(true);
            conn.setInstanceFollowRedirects(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("charset", "utf-8");
            conn.setRequestProperty("Content-Length", Integer.toString(lengthOfData));
            conn.setUseCaches(false);
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(120000);
            
            DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
			
			wr.write(sendData);
						      
            int iResponseCode = conn.getResponseCode();
            conn.getResponseMessage();
            InputStream is=null;
            if(iResponseCode<400)
            {
            	is = conn.getInputStream();
            	
            }
            else
            {
            	 is = conn.getErrorStream();
            }
            	
            return(is);
	                	
	                }
	                catch(Exception e)
	                {
				LogE(e.getClass().getName(),e.getMessage());
	                        return(new ByteArrayInputStream("".getBytes()));
	                }

	}
	
	/**
	 * Uploads the file at path as the multipart part "attachment" and returns the server response.
	 */
	public static String executeMultipartImagePost(String urllink, String path) throws Exception 
	{

	  InputStream in = null;
	  String str = "";
	  URL url = new URL(urllink);
	      if (url.openConnection() instanceof HttpURLConnection) {
	         HttpURLConnection con = (HttpURLConnection) url.openConnection();
	        MultipartEntity mpEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE); 
            File file2 = new File(path);
            ContentBody cbFile = new FileBody(file2, "application/octet-stream");
            mpEntity.addPart("attachment", cbFile);
	            try {
	              con.setReadTimeout(10000 /* milliseconds */);
		          con.setConnectTimeout(15000);
		          con.setRequestMethod("POST");
		          con.setUseCaches(false);
		          con.setDoInput(true);
		          con.setDoOutput(true);
		          con.setRequestProperty("Connection","Keep-Alive");
		          con.addRequestProperty("Content-length", mpEntity.getContentLength()+"");
		          con.addRequestProperty(mpEntity.getContentType().getName(), mpEntity.getContentType().getValue());
		          OutputStream os = con.getOutputStream();
		          mpEntity.writeTo(con.getOutputStream());
		          os.close();
		          con.connect();
		          
		          if(con.getResponseCode() == 200){
		        	  in = con.getInputStream();
		          }else{
		        	  in = con.getErrorStream();
		          }
		          
	           } 
	          catch(Exception e) {
	        	  e.printStackTrace();
	           }
	      }
	       BufferedReader rd = new BufferedReader(new InputStreamReader(in,"UTF-8"));
       StringBuilder sb = new StringBuilder();
       String str1 = "";
       while ((str1 = rd.readLine()) != null) {
        sb.append(str1);
       }
       System.out.println("Response frm server: "+sb);
       try{
           str = sb.toString();
         
       }catch(Exception e){
        e.printStackTrace();
        str = "";
       }
	    return str;
	  }
	
	 public static Bitmap URLToBitmap(String url) {
		    Bitmap bitmap = null;
		    HttpURLConnection urlConnection = null;
		    InputStream mIs = null;
		    try {
		        URL mUrl = new URL(url);
		        urlConnection = (HttpURLConnection) mUrl.openConnection();
		    urlConnection.setRequestMethod("GET");
		    urlConnection.setDoOutput(true);
		    urlConnection.connect();
		    System.setProperty("http.keepAlive", "false");
		    mIs = urlConnection.getInputStream();
		    bitmap = BitmapFactory.decodeStream(mIs);

		}catch(Exception e){
		    e.printStackTrace();
		}

		return bitmap;
		 }
	
	/**
	 * Reads the whole stream as UTF-8; returns an empty string on failure.
	 */
	 public static String convertStreamToString(InputStream inputStream) 
	    throws IOException
	    { 
	    	try{
	    	    ByteArrayOutputStream result = new ByteArrayOutputStream();
	    	    byte[] buffer = new byte[1024];
	    	    int length=0;
	    	    while ((length = inputStream.read(buffer)) != -1) {
	    	        result.write(buffer, 0, length);
	    	    }    	    
	    	    return result.toString("UTF-8");
	    	}
	    	catch(IOException e){
	    		e.printStackTrace();
	    		
	    	}catch(Exception e){
	    		e.printStackTrace();
	    		
	    	}
			return "";
	    	
	    }
	
	/**
	 * Builds a key=value query string with each value encrypted, then encrypts the whole string.
	 * If encrypting the whole string fails, the unencrypted query string is returned.
	 */
	public static String getUrl(Hashtable<String, String> pairs)
	{
		String encrptedValue="";
		DataEncryptDecrypt dataEncryptDecrypt = new DataEncryptDecrypt();
		if(pairs != null && !pairs.isEmpty())
		{
  	        StringBuffer buffer = new StringBuffer();	       
  	        for(Enumeration<String> keys=pairs.keys(); keys.hasMoreElements();)
  	        {
  	        	String key=keys.nextElement();
  		        buffer.append(key+"=");
  		        buffer.append(encryptValue(URLDecoder.decode(pairs.get(key)))+"&");
  	        }
  		        buffer.deleteCharAt(buffer.length() - 1);
   	 	      String tString=buffer.toString();
   	 	      System.out.println("data before encryption : "+pairs.keySet());
   	 	      encrptedValue=tString;
	    	      try {
		    		encrptedValue=dataEncryptDecrypt.Encrypt(tString, Constant.EncryptDecryptKey); 
	    	      } catch (Exception e) {
		    		e.printStackTrace();
	    	      }
   	 	      System.out.println("encrpted data : "+encrptedValue);
	        return(encrptedValue);
  	       
		  }
		else
		{
			try
 			{	
				encrptedValue=dataEncryptDecrypt.Encrypt("", Constant.EncryptDecryptKey);
 			}
 			catch(Exception e)
 			{
 			   e.printStackTrace();
 			}
			System.out.println("encrpted data : "+encrptedValue);
  	       return(encrptedValue);
		}
  }
	
 /******************************************* ALL SERVICE WEB HANDLING FROM HERE ************************************************************/

 	public static String Login(String userid, String  password, String deviceId, int serviceid, String 	IpAddress,	String UpdatedDate,String SessionCode, String LanguageCode)
 	{
 		Hashtable<String, String> hashSet = new Hashtable<String, String>();
 		Logindataset applyResultSet = new Logindataset();
 		String wholeresult="";

 		InputStream is=null;

 		hashSet.put("userid", encryptValue(userid));
 		hashSet.put("password", encryptValue(password));
 		hashSet.put("Deviceid", deviceId);
 		hashSet.put("IPAddress", IpAddress);
 		hashSet.put("UpdatedDate", UpdatedDate);		
 		hashSet.put("TimeOffSet", "0");
 		hashSet.put("LUpdHideShow",  UpdatedDate);
 		hashSet.put("SessionCode", SessionCode);
 		hashSet.put("LanguageCode", LanguageCode);
 		hashSet.put("version", "1");
 		try {

 			is =  executeMultipartPost("https://portal.example/portalservice/", "UserLogin", "ValidateUserLoginMob", getUrl(hashSet));
 		} catch (Exception e) {
 			e.printStackTrace();
 		}

 		String result="";
 	try {
 		result=convertStreamToString(is);
 		System.out.println("result from server :"+result);
 	} catch (IOException e2) {
 		e2.printStackTrace();
 	}



 	JSONObject json;
 	String sResult="";
 	if(result.equalsIgnoreCase("") ||result == null){}
 	else{
 		try {
 			json = new JSONObject(result);   
 			sResult = json.getString("ValidateUserLoginMobResult");
 			
 			if(sResult.equalsIgnoreCase("null"));
 			else
 			{
 		try
 		{		 	
 			System.out.println("wholeresult : "+sResult);
 			wholeresult = sResult;
 		}	
 		catch(Throwable t)
 		{		 	
 			t.printStackTrace();
 		}
 			}

 		} catch (JSONException e) { 
 			e.printStackTrace();
 		}}

 		return wholeresult;
 	}
 	
 	
 	
 	
 	/* **************************** Change UserId Web Method ********************** */
 	public static String ChangeUserId(String CustomerId, String NewUserId, String SessionCode, String Token, String Ipaddress, String OldUserId)
 	{
 		String sResult = "";
 		Hashtable<String, String> hashSet = new Hashtable<String, String>();
 		InputStream is=null;

 		hashSet.put("CustomerId", CustomerId);
 		hashSet.put("NewUserId", URLEncoder.encode(NewUserId));
 		hashSet.put("SessionCode", SessionCode);
 		hashSet.put("Token", Token);
 		hashSet.put("IpAddress", Ipaddress);
 		hashSet.put("OldUserId", URLEncoder.encode(OldUserId));

 		try {

 			is =  executeMultipartPost("https://portal.example/portalservice/", "UserLogin", "UpdateUserIdMob", getUrl(hashSet));
 		} catch (Exception e) {
 			e.printStackTrace();
 		}

 		String result="";
 		try {
 			result=convertStreamToString(is);
 			System.out.println("result from server :"+result);
 		} catch (IOException e2) {
 			e2.printStackTrace();
 		}


 		JSONObject json;
 		if(result.equalsIgnoreCase("") ||result == null){}
 		else{
 			try{
 				json = new JSONObject(result);   
 				String getresult = json.getString("UpdateUserIdMobResult");

 				if(getresult.equalsIgnoreCase("null"));
 				else
 				{

 					try
 					{		 	
 						System.out.println("wholeresult : "+getresult);
 						sResult = getresult;
 					}	
 					catch(Throwable t)
 					{
 						t.printStackTrace();
 					}

 				}
 			} catch (JSONException e) { 
 				e.printStackTrace();
 			}
 		}
 		logE(sResult);
 		return sResult;

 	}
 	
 	
 		/************************************** FORGET PASSWORD DETAILS FROM HERE ************************************************/

 	public static String forgetpassword(String usernameValue)
 	{
 		Hashtable<String, String> hashSet = new Hashtable<String, String>();
 		String sResult = "";
 		InputStream is=null;

 		hashSet.put("UserName", URLEncoder.encode(usernameValue));

 		try {

 			is =  executeMultipartPost("https://portal.example/portalservice/", "UserLogin", "GetPasswordMob", getUrl(hashSet));
 		} catch (Exception e) {
 			e.printStackTrace();
 		}

 		String result="";
 		try {
 			result=convertStreamToString(is);
 			System.out.println("result from server :"+result);
 		} catch (IOException e2) {
 			e2.printStackTrace();
 		}

 		try {
 			String getresult = new JSONObject(result).getString("GetPasswordMobResult");

 			if(!getresult.equalsIgnoreCase("null"))
 			{
 				try
 				{
 					System.out.println("wholeresult : "+getresult);
 				}
 				catch(Throwable t)
 				{
 					t.printStackTrace();
 				}

 				if(!getresult.equalsIgnoreCase("null"))
 				{
 					JSONArray array = new JSONArray(getresult);
 					if(array != null && array.length() > 0)
 					{
 						// the last entry of the result array is returned
 						for(int i = 0; i < array.length(); i++)
 						{
 							if(!array.getString(i).toString().equals(null))
 								sResult = array.getString(i);
 						}
 					}
 				}
 			}
 		} catch (JSONException e) {
 			e.printStackTrace();
 		}
 		logE(sResult);
 		return sResult;
 	}
 	
	/************************************************* MYACCOUNT PROFILE SERVICE CALLING FROM HERE ****************************************/
 	public static ArrayList<MyAccountdataset> loadmyaccount(String mAccountNumber, String mToken, String mSessionCode)
 	{
 		Hashtable<String, String> hashSet = new Hashtable<String, String>();
 		InputStream is=null;
 		hashSet.put("AccountNumber",mAccountNumber);
 		hashSet.put("Token",mToken);
 		hashSet.put("SessionCode",mSessionCode);
 		ArrayList applyResultList = new ArrayList();
 		MyAccountHandler parser = new MyAccountHandler();

 		try {

 			is =  executeMultipartPost("https://portal.example/portalservice/", "UserAccount", "GetMyAccountProfileMob", getUrl(hashSet));
 		} catch (Exception e) {
 			e.printStackTrace();
 		}


 		try {						
 			String result=convertStreamToString(is);
            System.out.println("return string : "+result);			
 			parser.setParserObjIntoObj(result);
 			applyResultList = parser.fetchJobsList();
 		} catch (IOException e) {

 			e.printStackTrace();
 		}

 		LogE("-------WebServices-------", "Apply Result :: "+applyResultList);
 		return applyResultList;

 	}
  
   
   
   
   
    /********************************************************** RECURRING BILLING SERVICE CALLING FROM HERE************************************/
  
  	public static ArrayList<Recurring_detail_dataset> loadrecurringbilling(String AccountNumber)
 	{
 		Hashtable<String, String> hashSet = new Hashtable<String, String>();
 		InputStream is=null;
 		hashSet.put("AccountNumber",AccountNumber);
 		ArrayList<Recurring_detail_dataset> applyResultList = new ArrayList<Recurring_detail_dataset>();
 		Recurring_detail_Handler parser = new Recurring_detail_Handler();

 		try {
 			is =  executeMultipartPost("https://portal.example/portalservice/", "UserAccount", "GetAccountRecurringPaymentMob", getUrl(hashSet));
 		} catch (Exception e) {
 			e.printStackTrace();
 		}


 		try {						
 			String result=convertStreamToString(is);
 			System.out.println("return string length : "+result.length());			
 			parser.setParserObjIntoObj(result);
 			applyResultList = parser.fetchJobsList();
 		} catch (IOException e) {

 			e.printStackTrace();
 		}
 		return applyResultList;

 	}
 	

 	public static String setrecurringbilling(String AccountNumber,String PayTypeId,String PayId,String RecPaymentDate)
 	{

 		Hashtable<String, String> hashSet = new Hashtable<String, String>();

 		InputStream is=null;

 		hashSet.put("AccountNumber", AccountNumber);
 		hashSet.put("PayTypeId", PayTypeId);
 		hashSet.put("PayId", PayId);
 		hashSet.put("RecPaymentDate", RecPaymentDate);		

 		try {

 			is =  executeMultipartPost("https://portal.example/portalservice/", "UserAccount", "SetAccountRecurringPaymentMob", getUrl(hashSet));
 		} catch (Exception e) {
 			e.printStackTrace();
 		}

 			String wholeresult = "";
 			String result="";
 			JSONObject  jsonO = null;
 	       try {
 	    	   result=convertStreamToString(is);
 	    	   	System.out.println("return string : "+result);	    	   
 	    	   jsonO = new JSONObject(result);
 	    	   wholeresult = jsonO.optString("SetAccountRecurringPaymentMobResult");
 	    	   
 	    	   JSONArray array = null;
 	    	   
 	    	   
 				if(wholeresult.equalsIgnoreCase("null"))
 		 		{
 		   
 		 		}
 		 		else{
 		 			
 		 			try
 		 			{		 	
 		 				System.out.println("wholeresult : "+wholeresult);
 		 				array = new JSONArray(wholeresult);
 		 				
 		 				JSONObject jsonObject = array.getJSONObject(0);
 		 				jsonObject.optString("STATUS");
 		 				
 		 			}	
 		 			catch(Exception t)
 		 			{		 	
 		 				t.printStackTrace();
 		 			}		
 		 		}
 		} catch (IOException e) {
 			e.printStackTrace();
 		}
 			catch (JSONException e) {
 			e.printStackTrace();
 			}
 		
 		

 		return wholeresult;

 	}

 	
 	public static String deleterecurringbilling(String AccountNumber,String IsDeleted,String Id)
 	{

 		Hashtable<String, String> hashSet = new Hashtable<String, String>();

 		InputStream is=null;

 		hashSet.put("AccountNumber", AccountNumber);
 		hashSet.put("IsDeleted", IsDeleted);
 		hashSet.put("Id", Id);
 		
 		
 		
 		try {

 			is =  executeMultipartPost("https://portal.example/portalservice/", "UserAccount", "SetAccountRecurringPaymentMob", getUrl(hashSet));
 		} catch (Exception e) {
 			e.printStackTrace();
 		}

 			String sResult = "";

 		String result="";
 		JSONObject  jsonO = null;
           try {
           	result=convertStreamToString(is);
           	System.out.println("return string : "+result);
              
           	
               jsonO = new JSONObject(result);
               sResult = jsonO.optString("SetAccountRecurringPaymentMobResult");
            
 		} catch (IOException e) {
 			e.printStackTrace();
 		}
 			catch (JSONException e) {
 			e.printStackTrace();
 			}
 		

 		return sResult;

 	}
   

 	public static String saveprofile(String UtilityAccountNum, String PremiseId, String CutomerId, String EmailId, String AlternateEmailID , String MobilePhone, String HomePhone, String Token,String SessionCode,String FullName,String HintsAns,String HintsAns2, String SecurityQuestionid, String SecurityQuestionid2)
 	{
 		String sResult = "";
 		Hashtable<String, String> hashSet = new Hashtable<String, String>();
 		InputStream is=null;
 		if(!CutomerId.equalsIgnoreCase("")){
 		hashSet.put("CustId", CutomerId);
 		hashSet.put("EmailId", EmailId);
 		hashSet.put("AlternateEmailID", AlternateEmailID);
 		hashSet.put("MobilePhone", MobilePhone);
 		hashSet.put("HomePhone", HomePhone);
 		hashSet.put("AccountNumber", ""+PremiseId);
 		hashSet.put("UtilityAccountNumber", UtilityAccountNum);
 		hashSet.put("Token", Token);
 		hashSet.put("FullName",encryptValue(FullName));
 		hashSet.put("SessionCode",SessionCode);
 		hashSet.put("HintsAns", encryptValue(HintsAns));
 		hashSet.put("HintsAns2", encryptValue(HintsAns2));
 		hashSet.put("SecurityQuestionId",SecurityQuestionid);
 		hashSet.put("SecurityQuestionId2",SecurityQuestionid2);
 		}
 		else
 		{
 			hashSet.put("AccountNumber", ""+PremiseId);
 			hashSet.put("ismobile","1");
 		}
 		try {

 			is =  executeMultipartPost("https://portal.example/portalservice/", "UserAccount", "SetMyAccountProfileMob", getUrl(hashSet));
 		} catch (Exception e) {
 			e.printStackTrace();
 		}
 		String result="";
 		try {
 			result=convertStreamToString(is);
 			System.out.println("return string : "+result);
 			try {
				
 				sResult = ""+resultaftersubmit(result,"SetMyAccountProfileMob");
 			} catch (JSONException e) {
				e.printStackTrace();
			}

 		} catch (IOException e) {

 			e.printStackTrace();
 		}	
 		logE(sResult);
 		return sResult;

 	}
 	
 	
 	public static ArrayList<Properties_detail_dataset> loadpropertiesdetail(String CustomerId, String web_method)
 	{
 		Hashtable<String, String> hashSet = new Hashtable<String, String>();
 		InputStream is=null;

 		hashSet.put("CustomerId",CustomerId);

 		ArrayList applyResultList = new ArrayList();
 		Properties_detail_Handler parser = new Properties_detail_Handler();

 		try {

 			is =  executeMultipartPost("https://portal.example/portalservice/", "UserBilling", "GetPropertiesMob", getUrl(hashSet));
 		} catch (Exception e) {
 			e.printStackTrace();
 		}


 		try {						
 			String result=convertStreamToString(is);
 			System.out.println("return string : "+result);			
 			parser.setParserObjIntoObj(result);
 			applyResultList = parser.fetchJobsList();
 		} catch (IOException e) {

 			e.printStackTrace();
 		}

 		LogE("-------WebServices-------", "Apply Result :: "+applyResultList);
 		return applyResultList;

 	}

 	
	public static String getMultiMeterResult(String AccountNumber,String Token,String Metertype)
	{
		Hashtable<String, String> hashSet = new Hashtable<String, String>();
		InputStream is=null;
		UsageMultiMeterDataset applyResultSet = new UsageMultiMeterDataset();
		hashSet.put("AccountNumber", AccountNumber);
		hashSet.put("Token", Token);
		hashSet.put("MeterType", Metertype);


		try {

			is =  executeMultipartPost("https://portal.example/portalservice/", "Usage", "GetMultiMeterMob", getUrl(hashSet));
		} catch (Exception e) {
			e.printStackTrace();
		}
		String result = "";
		try {
			result=convertStreamToString(is);
			System.out.println("result from server :"+result);
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		return result;
	}

/********************************************** OUTAGE SERVICE CALLING FROM HERE ***********************************************/

	public static String loadoutagemapdata(String AccountNumber, int IsPlannedOutage, String Offset, String Token)
	{
		Hashtable<String, String> hashSet = new Hashtable<String, String>();
		hashSet.put("AccountNumber", AccountNumber);
		hashSet.put("IsPlannedOutage", ""+IsPlannedOutage);
		hashSet.put("offset", Offset);
		hashSet.put("ismobile", "1");
		hashSet.put("Token", Token);
		
		InputStream is=null;
		try {
			is =  executeMultipartPost("https://portal.example/portalservice/", "Outage", "GetLatLongMob", getUrl(hashSet));
		} catch (Exception e) {
			e.printStackTrace();
		}
		JSONObject json;
		String getresult="";
		String result = "";
		try {
			result=convertStreamToString(is);
			 System.out.println("Return String From Server : "+result); 
		

		} catch (IOException e2) {
			e2.printStackTrace();
		}
		try {
			json = new JSONObject(result);
			getresult = json.getString("GetLatLongMobResult");
			}
		catch (JSONException e) {
			e.printStackTrace();
		}

		if(getresult.equalsIgnoreCase("null"));
		else
		{
		try
		{		 	
			System.out.println("decrypted result : "+is);
		}	
		catch(Throwable t)
		{		 	
			t.printStackTrace();
		}

		} 

		logE(getresult);
		return getresult;

	}


	public static String preloginloadoutagemapdata(int IsPlannedOutage, String Offset, int Mode)
	{
		Hashtable<String, String> hashSet = new Hashtable<String, String>();
		hashSet.put("IsPlannedOutage", ""+IsPlannedOutage);
		hashSet.put("offset", Offset);
		hashSet.put("Mode", ""+Mode);
		
		InputStream is=null;
		try {
			is =  executeMultipartPost("https://portal.example/portalservice/", "Outage", "GetLatLongPreloginMob", getUrl(hashSet));
		} catch (Exception e) {
			e.printStackTrace();
		}
		JSONObject json;
		String getresult="";
		String result = "";
		try {
			result=convertStreamToString(is);
			 System.out.println("Return String From Server : "+result); 
		

		} catch (IOException e2) {
			e2.printStackTrace();
		}
		try {
			json = new JSONObject(result);
			getresult = json.getString("GetLatLongPreloginMobResult");
			}
		catch (JSONException e) {
			e.printStackTrace();
		}

		if(getresult.equalsIgnoreCase("null"));
		else
		{
		try
		{		 	
			System.out.println("decrypted result : "+is);
		}	
		catch(Throwable t)
		{		 	
			t.printStackTrace();
		}

		} 

		logE(getresult);
		return getresult;

	}
	
	
	
	public static String preloginloadoutagecount()
	{
		Hashtable<String, String> hashSet = new Hashtable<String, String>();
		int l_Mode=0,l_IsPlannedOutage=0;
		// device time zone offset in minutes, e.g. "+0530" becomes "+330"
    	Date currentGMTTime=Calendar.getInstance(TimeZone.getTimeZone("GMT"),Locale.getDefault()).getTime();
    	SimpleDateFormat gmtDateFormat=new SimpleDateFormat("Z");
    	String gmtTime=gmtDateFormat.format(currentGMTTime);
    	String sign=gmtTime.substring(0,1);
    	String hours=gmtTime.substring(1,3);
    	String min=gmtTime.substring(3,5);
    	int offset_int=Integer.parseInt(hours)*60+Integer.parseInt(min);
    	String Offset=sign+Integer.toString(offset_int);
		hashSet.put("IsPlannedOutage", ""+l_IsPlannedOutage);
		hashSet.put("offset", Offset);
		hashSet.put("Mode", ""+l_Mode);
		
		InputStream is=null;
		try {
			is =  executeMultipartPost("https://portal.example/portalservice/", "Outage", "GetLatLongPreloginMob", getUrl(hashSet));
		} catch (Exception e) {
			e.printStackTrace();
		}
		JSONObject json;
		String getresult="";
		String result = "";
		try {
			result=convertStreamToString(is);
			 System.out.println("Return String From Server : "+result); 
		

		} catch (IOException e2) {
			e2.printStackTrace();
		}
		try {
			json = new JSONObject(result);
			getresult = json.getString("GetLatLongPreloginMobResult");
			}
		catch (JSONException e) {
			e.printStackTrace();
		}

		logE(getresult);
		return getresult;

	}


    /**
     * Static request helpers. Each one builds a form in a Hashtable, posts it to a service module and
     * method, and reads the JSON reply. Exceptions caught here are printed and swallowed, so callers
     * get a default instead: an empty string, an empty list or a fresh dataset. Hashtable rejects null
     * values, so every argument put without a + "" wrapper must be non-null.
     */

    public static String searchoutagemapdata(String Search_Text, String Customer_Id,
                                             int isPlannedOutage, String Token,
                                             String Entry_By, String SessionCode) {
        InputStream is = null;
        Hashtable<String, String> parameters = new Hashtable<String, String>();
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
                // Title, SuspectEmailT, PhoneNumber, City and zipcode go in unencrypted and must
                // be non-null. The other values here pass through encryptValue.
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

                param.put("PhoneNumber", connectme_programs_rebates_dataset.getPhoneNumber());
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


    /**
     * Static helpers that each build one parameter table, post it to one portal method and hand the
     * reply text to a parser. Checked exceptions from posting and reading are printed and swallowed,
     * so callers get an empty list or string, not a thrown exception.
     */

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


	/**
	 * Every method here follows the same steps. It fills a Hashtable of form fields, posts them
	 * through executeMultipartPost to one service and method, reads the reply as text and then parses
	 * it or returns it. Errors are printed rather than thrown, so callers see an empty string, an
	 * empty list or null instead of an exception.
	 */

	/* ----------------------------------------------------------------------------------------------- */
	/**
	 * Method : sendpaybillconfirm<br>
	 * Result : Paymentgatewaydataset<br>
	 * Pramaters : <br>
	 * 1)accountnumber 2)billid 3)price 4)payid 5)paymentid 6)water amount 7)solid waste amount 8)co2 amount
	 * 9)token 10)session code
	 */
	/* ----------------------------------------------------------------------------------------------- */
	public static Paymentgatewaydataset sendpaybillconfirm(String accNo, String billid, String price, String payid,String paymentid, float waterAmount, float solidWasteAmount, float co2Amount, String token, String sessionCode) {
		InputStream is = null;
		Paymentgatewaydataset paymentdataset = null;
		// Hashtable keeps no insertion order, so the order of the put calls below does not decide
		// the order in which getUrl sees the parameters. Hashtable also rejects null values: a
		// null billid, price, payid, token or sessionCode throws NullPointerException here, before
		// the request and outside any try.
		Hashtable<String, String> param = new Hashtable<String, String>();
		
		// Prefixing with "" turns a null account number into the text "null" instead of throwing.
		// The same holds wherever "" + is used in this class.
		param.put("AccountNumber", "" + accNo);
		param.put("BillingId", billid);
		param.put("PowerAmount", price);
		// String.valueOf on a float gives, for example, 12.5f as "12.5" and 10f as "10.0". From
		// 1.0E7f upward it gives scientific notation, so 12000000f goes out as "1.2E7".
		param.put("WaterAmount", String.valueOf(waterAmount));
		param.put("SolidWasteAmount", String.valueOf(solidWasteAmount));
		param.put("co2amount", String.valueOf(co2Amount));
		param.put("PayID", payid);
		param.put("PaymentTypeId", "" + paymentid);
		param.put("Token", token);
		param.put("SessionCode", sessionCode);
		
		// A failed post is only printed. The stream stays null and the code still goes on to read
		// it.
		try {
			is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/","PaymentGateway","SetPaymentInfoMob", getUrl(param));
		}catch (Exception e) { e.printStackTrace();	}

		try {
			String finalResult = WebServicesPost.convertStreamToString(is);
			System.out.println("return string : " + finalResult);
			try {
				JSONObject jObject = new JSONObject(finalResult);
				// getString throws JSONException when the key is absent. That ends parsing with
				// paymentdataset still null.
				String wholeresult = jObject.getString("SetPaymentInfoMobResult");
				if (wholeresult.equalsIgnoreCase("null")) {
				} else {
					try {
						System.out.println("wholeresult : " + wholeresult);
					} catch (Throwable t) {
						t.printStackTrace();
					}

					if (wholeresult.equalsIgnoreCase("null")) {
					} else {
						// The result field is itself a JSON string holding an array, so it is
						// parsed a second time. A value that is not an array text throws
						// JSONException, which is caught below and leaves the result null.
						JSONArray jarray = new JSONArray(wholeresult);
						if (jarray != null) {
							if (jarray.length() > 0) {
								// only the last entry of the array is returned
								for (int i = 0; i < jarray.length(); i++) {

									paymentdataset = new Paymentgatewaydataset();

									// optString returns "" for a missing key, so a missing field
									// reaches its setter as an empty string, never as null.
									if (!jarray.getJSONObject(i).optString("amount").toString().equals(null))
										paymentdataset.setAmount(jarray.getJSONObject(i).optString("amount"));

									if (!jarray.getJSONObject(i).optString("message").toString().equals(null))
										paymentdataset.setMessage(jarray.getJSONObject(i).optString("message"));

									if (!jarray.getJSONObject(i).optString("status").toString().equals(null))
										paymentdataset.setStatus(jarray.getJSONObject(i).optString("status"));

									if (!jarray.getJSONObject(i).optString("transactionid").toString().equals(null))
										paymentdataset.setTransactionid(jarray.getJSONObject(i).optString("transactionid"));

									if (!jarray.getJSONObject(i).optString("RemainingAmount").toString().equals(null))
										paymentdataset.setRemainingAmount(jarray.getJSONObject(i).optString("RemainingAmount"));

								}

							}

						} else {

							return null;
						}
						
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		// Returns null in these cases: the post failed, the result key is absent, the result is
		// the text "null", the array is empty, or parsing threw. Otherwise it returns the fields
		// of the last array element.
		return paymentdataset;
	}

	/* ----------------------------------------------------------------------------------------------- */
	/**
	 * Method : loadpaymentcreditinfo<br>
	 * Result : ArrayList<Paybill_payment_Credit_Dataset><br>
	 * Pramaters : <br>
	 * 1)accountnumber 2)billid 3)token
	 */

	/* ----------------------------------------------------------------------------------------------- */

	public static ArrayList<Paybill_payment_Credit_Dataset> loadpaymentcreditinfo(String accNo, String billid, String token) {
		
		InputStream is = null;
		Hashtable<String, String> param = new Hashtable<String, String>();
		param.put("AccountNumber", "" + accNo);
		// Key names are sent exactly as written. Here the key is "billingid", while
		// sendpaybillconfirm uses "BillingId".
		param.put("billingid", billid);
		
		param.put("Token", token);
		ArrayList<Paybill_payment_Credit_Dataset> mainarrylst = new ArrayList<Paybill_payment_Credit_Dataset>();
		// Parsing takes two calls: the response is set first, then the list is fetched. If reading
		// the stream throws, the empty list created above is returned.
		Paybill_PAyment_Credit_parser superagencyparser = new Paybill_PAyment_Credit_parser();
		try {
			is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/","UserBilling","GetTransactionDetailsMob", getUrl(param));
		}catch (Exception e) { e.printStackTrace();	}
		try {
			String finalResult = WebServicesPost.convertStreamToString(is);

			System.out.println("return string : " + finalResult);
			superagencyparser.setParserObjIntoObj(finalResult);
			mainarrylst = superagencyparser.fetchJobsList();
		} catch (IOException e) { e.printStackTrace(); }
		LogE("-------WebServices-------", "Apply Result :: " + mainarrylst);
		return mainarrylst;
	}

	/* ----------------------------------------------------------------------------------------------- */
	/* Method : loadhistorydata<br> Result : ArrayList<Historydataset><br> Pramaters : <br> 1)accountnumber 2)token */

	/* ----------------------------------------------------------------------------------------------- */

	public static ArrayList<Historydataset> loadhistorydata(String accNo, String token) {

		InputStream is = null;
		 
		Hashtable<String, String> param = new Hashtable<String, String>();
		param.put("AccountNumber", "" + accNo);
		param.put("ismobile", "1");
		param.put("Token", token);
		
		ArrayList<Historydataset> mainarrylst = new ArrayList<Historydataset>();
		HistoryHandler superagencyparser = new HistoryHandler();
		try {
			is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/","UserBilling","GetBillHistoryMob", getUrl(param));
		}catch (Exception e) { e.printStackTrace();	}
		try {
			String finalResult = WebServicesPost.convertStreamToString(is);

			System.out.println("return string : " + finalResult);
			superagencyparser.setParserObjIntoObj(finalResult);
			mainarrylst = superagencyparser.fetchJobsList();
		} catch (IOException e) { e.printStackTrace(); }
		LogE("-------WebServices-------", "Apply Result :: " + mainarrylst);
		return mainarrylst;
	}

	/* ----------------------------------------------------------------------------------------------- */
	/* Method : GetRoutingNumber<br> Result : String<br> Pramaters : <br> 1)routingnumber 2)token (not sent) */
	/* ----------------------------------------------------------------------------------------------- */
	public static String GetRoutingNumber(String routingmumber, String token) {
		
		String finalResult="";
		
		InputStream is = null;
		Hashtable<String, String> param = new Hashtable<String, String>();
		
		
		// A null routing number throws here, because Hashtable rejects null values.
		param.put("RoutingNumber", routingmumber);
		
		try {
			is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/","UserBilling","GetBankRoutingMob", getUrl(param));
			
		}catch (Exception e) { e.printStackTrace();	}

		try {
			String finaRes = WebServicesPost.convertStreamToString(is);
			System.out.println("return string : " + finaRes);
			try {
				JSONObject jObject = new JSONObject(finaRes);
				// The routing result is returned as the raw string value. "" stands for a failed
				// call, a missing key, a parse error and the text "null" alike.
				String wholeresult = jObject.getString("GetBankRoutingMobResult");
				if (wholeresult.equalsIgnoreCase("null")) {
				} else {
					try {
						System.out.println("wholeresult : " + wholeresult);
						finalResult=wholeresult;
						
					} catch (Throwable t) {
						t.printStackTrace();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		logE(finalResult);
		return finalResult;
	}

	/*-----------------------------------------------------------------------------------------------*/
	/*Method 	: loadsettinginfo<br>
	 * Result 	: ArrayList<SettingDataSet><br>
	 * Pramaters : <br>
			1)accountnumber
			2)custid
			3)token
			4)sessioncode
			5)languagecode
			*/

	/*-----------------------------------------------------------------------------------------------*/

	public static ArrayList<SettingDataSet> loadsettinginfo(String accNo, String custid, String token, String sessionCode,String languageCode) {
		InputStream is = null;

		
		Hashtable<String, String> param = new Hashtable<String, String>();
		param.put("AccountNumber", "" + accNo);
		param.put("CustId", custid);
		param.put("Token", token);
		// The key is "sessioncode" here but "SessionCode" elsewhere. Each method sends its own
		// spelling.
		param.put("sessioncode", sessionCode);
		param.put("languageCode", languageCode);
		
		ArrayList<SettingDataSet> mainarrylst = new ArrayList<SettingDataSet>();
		SettingInfoParser superagencyparser = new SettingInfoParser();
		try {
			is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/","UserAccount","GetMyAccountSettingMob", getUrl(param));
		}catch (Exception e) { e.printStackTrace();	}
		try {
			String finalResult = WebServicesPost.convertStreamToString(is);

			System.out.println("return string : " + finalResult);
			superagencyparser.setParserObjIntoObj(finalResult);
			mainarrylst = superagencyparser.fetchJobsList();
		} catch (IOException e) { 	e.printStackTrace();	}
		LogE("-------WebServices-------", "Apply Result :: " + mainarrylst);
		return mainarrylst;
	}
 
	/*-----------------------------------------------------------------------------------------------*/
	/*Method 	: sendsettingpaymentconfiginfo<br>
	 * Result 	: String<br>
	 * Pramaters : <br>
			1)accountnumber
			2)paymentconfig
			3)token
			*/

	/*-----------------------------------------------------------------------------------------------*/
	
	public static String sendsettingpaymentconfiginfo(String accNo, int paymentconfig, String token) {

		InputStream is = null;
		String finalResult = "";
		Hashtable<String, String> param = new Hashtable<String, String>();
		
		param.put("AccountNumber", "" + accNo);
		// This posts to the same SetAddressProfileMob method as sendsettinginfo but sends only the
		// payment configuration. The result is read under the same method name.
		param.put("Mode", "1");
		param.put("PaymentConfig", "" + paymentconfig);
		param.put("Token", token);
		
		
		try {
			is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/","UserAccount","SetAddressProfileMob", getUrl(param));
		}catch (Exception e) { 	e.printStackTrace();	}

		try {
			String response = WebServicesPost.convertStreamToString(is);
			System.out.println("return string : " + response);
			try {
				// The "" prefix makes a null from resultaftersubmit come back as "null". If it
				// throws JSONException, finalResult stays "".
				finalResult = "" + WebServicesPost.resultaftersubmit(response,"SetAddressProfileMob");
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		logE(finalResult);
		return finalResult;
	}

	/*-----------------------------------------------------------------------------------------------*/
	/*Method 	: sendsettinginfo<br>
	 * Result 	: String<br>
	 * Pramaters : <br>
			1)custid
			2)accountnumber
			3)paymentconfig
			4)paperless_billing
			5)BudgetFiftyNotify
			6)BudgetSeventyFiveNotify
			7)BudgetNinetyNotify
			8)languageCode
			9)BudgetOtherNotify
			10)HoursFrom
			11)HoursTo
			12)IsQuietHours
			13)token
			14)sessionCode
			15)isbtuhcf
			16)isbtugal
			17)jsonXml
			* */

	/*-----------------------------------------------------------------------------------------------*/


	public static String sendsettinginfo(String custid, String accNo,int paymentConfig,String paperless_billing,
			String BudgetFiftyNotify, String BudgetSeventyFiveNotify, String BudgetNinetyNotify, String languageCode, String BudgetOtherNotify, String HoursFrom, String HoursTo, String IsQuietHours, String token, String sessionCode, String isbtuhcf, String isbtugal, String jsonXml) {
		
		InputStream is = null;
		String finalResult = "";
		Hashtable<String, String> param = new Hashtable<String, String>();
		
		param.put("CustId", custid);
		param.put("AccountNumber", "" + accNo);
		// paymentConfig is an int, so it is always sent as a decimal string, for example 2 as "2".
		param.put("PaymentConfig", "" + paymentConfig);
		
		// Each flag is sent as "1" only for "true" in any case. Anything else, such as "yes" or
		// "", becomes "0". A null flag throws NullPointerException before any request is made.
		if(paperless_billing.equalsIgnoreCase("true"))
			param.put("Paperless", "1");
		else
			param.put("Paperless", "0");
		
		if(BudgetFiftyNotify.equalsIgnoreCase("true"))
			param.put("BudgetFiftyNotify", "1");
		else
			param.put("BudgetFiftyNotify", "0");
			
		
		if(BudgetSeventyFiveNotify.equalsIgnoreCase("true"))
			param.put("BudgetSeventyFiveNotify", "1");
		else
			param.put("BudgetSeventyFiveNotify", "0");
			
		
		if(BudgetNinetyNotify.equalsIgnoreCase("true"))
			param.put("BudgetNinetyNotify", "1");
		else
			param.put("BudgetNinetyNotify", "0");
		
		// The xml value must not be null, because Hashtable would throw.
		param.put("xml", jsonXml);
		param.put("DashboardOption", "1");
		param.put("GraphMode", "0");
		
		param.put("LanguageCode", languageCode);
		
		// BudgetOtherNotify and LanguageCode are put without the "" prefix, so null throws. A null
		// HoursFrom or HoursTo is sent as the text "null".
		param.put("BudgetOtherNotify",BudgetOtherNotify);
		param.put("HoursFrom", "" + HoursFrom);
		param.put("HoursTo", "" + HoursTo);
		
		if(IsQuietHours.equalsIgnoreCase("true"))
			param.put("IsQuietHours", "1");
		else
			param.put("IsQuietHours", "0");
		
		param.put("Token", token);
		param.put("SessionCode", sessionCode);
		
		if(isbtuhcf.equalsIgnoreCase("true"))
			param.put("IsShowHCF", "1");
		else
			param.put("IsShowHCF", "0");
		
		if(isbtugal.equalsIgnoreCase("true"))
			param.put("IsShowGallon", "1");
		else
			param.put("IsShowGallon", "0");
		
		
		try {
			is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/","UserAccount","SetAddressProfileMob", getUrl(param));
		}catch (Exception e) { 	e.printStackTrace();	}

		try {
			String response = WebServicesPost.convertStreamToString(is);
			System.out.println("return string : " + response);
			try {
				finalResult = "" + WebServicesPost.resultaftersubmit(response,"SetAddressProfileMob");
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		logE(finalResult);
		return finalResult;
	}

	/*-----------------------------------------------------------------------------------------------*/
	/*Method 	: loadpaymentdetail<br>
	 * Result 	: ArrayList<Payment_detail_Dataset><br>
	 * Pramaters : <br>
			1)accountnumber (not sent)
			2)Insertpaymentmode
			3)customerid
			4)editmode
			5)checking
			6)checkingdata (not sent)
			7)savingdata (not sent)
			*/

	/*-----------------------------------------------------------------------------------------------*/

	public static ArrayList<Payment_detail_Dataset> loadpaymentdetail(String accNo, String Insertpaymentmode, String customerid, Boolean editmode, Boolean checking, String checkingdata, String savingdata ) {
		
		
		InputStream is = null;
		Hashtable<String, String> param = new Hashtable<String, String>();

		param.put("Mode", "1");
		param.put("Customerid",customerid);
		param.put("PaymentJunctionCustId",Insertpaymentmode);

		ArrayList<Payment_detail_Dataset> mainarrylst = new ArrayList<Payment_detail_Dataset>();
		Payment_details_Handler superagencyparser = new Payment_details_Handler();
		try {
			is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/","UserBilling","SetInsertBillPayModeMob", getUrl(param));
		}catch (Exception e) { 	e.printStackTrace();	}
		try {
			String finalResult = WebServicesPost.convertStreamToString(is);

			System.out.println("return string : " + finalResult);
			// editmode and checking go only to the parser and are never sent to the server.
			superagencyparser.setParserObjIntoObj(finalResult, editmode, checking);
			mainarrylst = superagencyparser.fetchJobsList();
		} catch (IOException e) {	e.printStackTrace();	}
		LogE("-------WebServices-------", "Apply Result :: " + mainarrylst);
		return mainarrylst;
	}

	/*-----------------------------------------------------------------------------------------------*/
	/*Method 	: billingloadpaymentdetail<br>
	 * Result 	: String (raw server response)<br>
	 * Pramaters : <br>
			1)accountnumber
			2)checking (not used)
			3)editmode (not used)
			4)token
			5)sessionCode
			*/
	/*-----------------------------------------------------------------------------------------------*/

	public static String billingloadpaymentdetail(String accNo, Boolean checking, Boolean editmode, String Token, String sessionCode ) {

		String result = "";
		InputStream is = null;
		Hashtable<String, String> param = new Hashtable<String, String>();
		// accNo is put without the "" prefix, so a null account number throws here.
		param.put("AccountNumber", accNo);
		param.put("Mode", "0");
		param.put("Token", Token);
		param.put("SessionCode", sessionCode);
		ArrayList<Payment_detail_Dataset> mainarrylst = new ArrayList<Payment_detail_Dataset>();
		new Payment_details_Handler();

		try {
			is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/","UserBilling","GetPaymentsDetailsMob", getUrl(param));
		}catch (Exception e) { 	e.printStackTrace();	}
		try {
			String finalResult = WebServicesPost.convertStreamToString(is);
			// The raw response text is returned unparsed. It stays "" if reading the stream
			// throws.
			result = finalResult;
			System.out.println("return string : " + finalResult);
		} catch (IOException e) { e.printStackTrace(); }
		LogE("-------WebServices-------", "Apply Result :: " + mainarrylst);
		return result;
	}

	/*-----------------------------------------------------------------------------------------------*/
	/*Method 	: sendelectricvehicledata<br>
	 * Result 	: String<br>
	 * Pramaters : <br>
			1)accountnumber
			2)Evid
			3)ison
			4)InteriorTemp
			5)ScheduleChargeTime
			6)Token
			7)SessionCode
	 * */

	/*-----------------------------------------------------------------------------------------------*/

	public static String sendelectricvehicledata(String accNo, int Evid, int ison, String InteriorTemp,
			String ScheduleChargeTime, String Token, String SessionCode) {

		
		InputStream is = null;
		String finalResult = "";

		Hashtable<String, String> param = new Hashtable<String, String>();

		param.put("AccountNumber", "" + accNo);
		// Evid and ison are ints, so they go out as decimal text, for example 42 as "42". IsShow
		// is always "0".
		param.put("EvId","" + Evid);
		param.put("IsOn", "" + ison);
		param.put("IsShow", "0");
		param.put("InteriorTemp",  InteriorTemp);
		param.put("ScheduleChargeTime", ScheduleChargeTime);
		param.put("SessionCode", SessionCode);
		param.put("Token", Token);


		try {
			is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/","ElectricVehicle","SetElectricVehicleMob", getUrl(param));
		}catch (Exception e) { 	e.printStackTrace();	}

		try {
			String response = WebServicesPost.convertStreamToString(is);
			System.out.println("return string : " + response);
			try {
				finalResult = "" + WebServicesPost.resultaftersubmit(response,"SetElectricVehicleMob");
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		logE(finalResult);
		return finalResult;
	}

	/*-----------------------------------------------------------------------------------------------*/
	/* Method : loadinboxdata <br> Result : ArrayList<Inboxgriddataset></br> Pramaters : <br> */
	/*-----------------------------------------------------------------------------------------------*/
	public static ArrayList<Inboxgriddataset> loadinboxdata(String accountnumber, String mailBoxId, String token, int pageCount, String timeOffset) {
		
		InputStream is = null;
		Hashtable<String, String> param = new Hashtable<String, String>();
		
		
		// A null account number is sent as "null", while a null token or timeOffset throws at its
		// put.
		param.put("AccountNumber", "" + accountnumber);
		
		// map the mailbox name to its placeholder id
		if (mailBoxId.equalsIgnoreCase("Outage"))
			mailBoxId = "1";
		if (mailBoxId.equalsIgnoreCase("Connect Me"))
			mailBoxId = "2";
		if (mailBoxId.equalsIgnoreCase("Services"))
			mailBoxId = "3";
		if (mailBoxId.equalsIgnoreCase("Billing"))
			mailBoxId = "4";
		if (mailBoxId.equalsIgnoreCase("Demand Response"))
			mailBoxId = "5";
		if (mailBoxId.equalsIgnoreCase("Inbox"))
			mailBoxId = "7";
		if (mailBoxId.equalsIgnoreCase("Sent"))
			mailBoxId = "8";
		if (mailBoxId.equalsIgnoreCase("Trash"))
			mailBoxId = "9";
		if (mailBoxId.equalsIgnoreCase("Saved"))
			mailBoxId = "10";
		if (mailBoxId.equalsIgnoreCase("Leak Alert"))
			mailBoxId = "13";

		// Matching above ignores case, so "inbox" also becomes "7". "All mail" is sent as an empty
		// PlaceHolderId. Any other unmatched name, such as "Archive", is sent unchanged. A null
		// mailBoxId throws at the first comparison.
		param.put("PlaceHolderId", "" + (mailBoxId.equalsIgnoreCase("All mail") ? "": mailBoxId));
		param.put("Token", token);
		param.put("Sortorder", "");
		param.put("SortColumn", "");
		param.put("PageIndex", String.valueOf(pageCount));
		// The page size is fixed at 10. pageCount is sent exactly as given as the page index.
		param.put("PageSize", "10");
		param.put("Timeoffset", timeOffset);
		
		ArrayList<Inboxgriddataset> mainarrylst = new ArrayList<Inboxgriddataset>();
		InboxgridHandler superagencyparser = new InboxgridHandler();
		try {
			is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/","Notifications","GetInboxMessagesMob", getUrl(param));
		} catch (Exception e) { e.printStackTrace(); }
		
		try {
			String finalResult = WebServicesPost.convertStreamToString(is);

			System.out.println("return string : " + finalResult);
			superagencyparser.setParserObjIntoObj(finalResult);
			mainarrylst = superagencyparser.fetchinboxList();
		} catch (IOException e) { e.printStackTrace(); }
		LogE("-------WebServices-------", "Apply Result :: " + mainarrylst);
		return mainarrylst;
	}

	/*-----------------------------------------------------------------------------------------------*/
	/*Method 	: loadinboxdetaildata<br>
	 * Result 	: ArrayList<Inboxdetaildataset><br>
	 * Pramaters : <br>
			1)accountnumber
			2)messageid
			3)timeoffset
			
			*/
	/*-----------------------------------------------------------------------------------------------*/


	public static ArrayList<Inboxdetaildataset> loadinboxdetaildata(String accNo, String messageid, String diff) {
		
		InputStream is = null;
		Hashtable<String, String> param = new Hashtable<String, String>();
		
		param.put("AccountNumber", "" + accNo);
		param.put("MessageId", "" + messageid);
		// A null time offset or message id behaves differently. diff is put without the "" prefix
		// and throws, while a null messageid is sent as "null".
		param.put("Timeoffset", diff);
		
		ArrayList<Inboxdetaildataset> mainarrylst = new ArrayList<Inboxdetaildataset>();
		InboxdetailHandler superagencyparser = new InboxdetailHandler();

		try {
			is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/","Notifications","GetMessageBodyMob", getUrl(param));
		} catch (Exception e) { e.printStackTrace(); }
		try {
			String finalResult = WebServicesPost.convertStreamToString(is);

			System.out.println("return string : " + finalResult);
			superagencyparser.setParserObjIntoObj(finalResult);
			mainarrylst = superagencyparser.fetchinboxList();

		} catch (IOException e) { e.printStackTrace(); }
		LogE("-------WebServices-------","Apply Result :: " + mainarrylst);
		return mainarrylst;
	}

	/*-----------------------------------------------------------------------------------------------*/
	/*Method 	: updateinboxmsgdetails<br>
	 * Result 	: String<br>
	 * Pramaters : <br>
			1)accountnumber
			2)messageid
			3)messagedetailid
			4)istrashed
			5)isread
			6)issaved
			7)delete
			8)token
			9)sessioncode
			
			*/

	/*-----------------------------------------------------------------------------------------------*/

	public static String updateinboxmsgdetails(String accNo, String messageid, String messagedetailid, String istrashed, String isread, String issaved, String delete, String Token, String SessionCode) {

		InputStream is = null;
		String finalResult = "";

		Hashtable<String, String> param = new Hashtable<String, String>();

		// AccountNumber, MessageID, SessionCode and Token have no "" prefix, so any of them being
		// null throws before the post.
		param.put("AccountNumber", accNo);
		param.put("MessageID",messageid);
		
		// empty flags are left out of the request
		if(!messagedetailid.equalsIgnoreCase("")){
			param.put("MessageDetailId", messagedetailid);
		}
		if(!istrashed.equalsIgnoreCase("")){
			param.put("IsTrashed", istrashed);
		}
		if(!isread.equalsIgnoreCase("")){
			param.put("IsRead", isread);
		}
		if(!issaved.equalsIgnoreCase("")){
			param.put("IsSaved", issaved);
		}
		if(!delete.equalsIgnoreCase("")){
			param.put("IsDelete", delete);
		}
		
		param.put("SessionCode", SessionCode);
		param.put("Token", Token);
		
		try {
			is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/","Notifications","UpdateMessageDetailsMob", getUrl(param));
		} catch (Exception e) { e.printStackTrace(); }

		try {
			String response = WebServicesPost.convertStreamToString(is);
			System.out.println("return string : " + response);
			try {
				finalResult = "" + WebServicesPost.resultaftersubmit(response,"UpdateMessageDetailsMob");
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (IOException e) { e.printStackTrace(); }
		logE(finalResult);
		return finalResult;
	}

	/*-----------------------------------------------------------------------------------------------*/
	/*Method 	: getMailCount<br>
	 * Result 	: String<br>
	 * Pramaters : <br>
			1)accountnumber
			
			*/

	/*-----------------------------------------------------------------------------------------------*/
	
	
	public static String getMailCount(String accountnumber) 
	{
		String result = "";
		InputStream is = null;
		Hashtable<String, String> param = new Hashtable<String, String>();
		
		param.put("AccountNumber", accountnumber);
		param.put("Mode", "1");
		
		try {
			is = WebServicesPost.executeMultipartPost("https://portal.example/portalservice/","Notifications","GetNotificationCountMob", getUrl(param));
		} catch (Exception e) { 	e.printStackTrace();	}
		String finalResult = "";
		try {
			finalResult = WebServicesPost.convertStreamToString(is);
			System.out.println("result from server for mail count :"
					+ finalResult);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Only a non-empty response is parsed. Otherwise the method returns "", which it also does
		// when the result is "null" or parsing throws.
		if (!finalResult.equalsIgnoreCase("") && finalResult != null) {
			
			try {
				JSONObject jObject = new JSONObject(finalResult);
				// getString throws JSONException if GetNotificationCountMobResult is absent,
				// leaving result as "".
				String wholeresult = jObject.getString("GetNotificationCountMobResult");
				if (wholeresult.equalsIgnoreCase("null")) {
				} else {
					try {
						System.out.println("wholeresult : " + wholeresult);
						result = wholeresult;
					} catch (Throwable t) {
						t.printStackTrace();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		logE(result);
		return result;
	}
	
	
	/**
	 * Static wrappers, one per portal service call. Each fills a Hashtable of request fields and posts
	 * it to the shared portal URL under a service name and a method name. It then reads the reply and
	 * takes the "<Method>Result" value from the JSON object. Exceptions are printed and swallowed, so
	 * a caller gets "" or a list instead of an exception.
	 */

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
				String returnString = convertStreamToString(inputStream);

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
				
				String returnString = convertStreamToString(inputStream);
				System.out.println("return string : " + returnString);				
				jdata.setParserObjIntoObj(returnString);
				returnlist = jdata.fetchJobsList();
			} catch (IOException e) {
				e.printStackTrace();
			}
			LogE("-------WebServices-------","Apply Result :: " + returnlist);	
			return returnlist;
			
		}		
		
	
	


    /**
     * Static methods that build request parameters, post them to the portal
     * service and handle the responses.
     */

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
        Ecobee_Requesttokenhandler parser = new Ecobee_Requesttokenhandler();

        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                    "EcobeeService", "RequestTokenMob", getUrl(HashobjData));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ServerResult = convertStreamToString(inputStream);
            System.out.println("return string : "+ServerResult);

            parser.setParserObjIntoObj(ServerResult);

            arr = parser.fetchJobsList();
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
        Ecobee_Getdevicehandler parser = new Ecobee_Getdevicehandler();
        try {
            inputStream = executeMultipartPost("https://utility-portal.example/portalservice/",
                            "EcobeeService", "GetDevicesMob", getUrl(HashobjData));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ServerResult = convertStreamToString(inputStream);
            System.out.println("return string : "+ServerResult);
            parser.setParserObjIntoObj(ServerResult);
            arr = parser.fetchJobsList();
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
                    + encryptValue(NewPassword));
            HashobjData.put("oldpassword", "" + encryptValue(OldPassword));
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





	/**
	 * Static wrappers around the portal service. Each call builds a parameter table, posts it to a
	 * service and method pair, reads the reply as text and takes the field named after the method plus
	 * "Result". Most failures are printed and swallowed, so callers get an empty list or "" instead of
	 * an exception and cannot tell a failed call from an empty answer.
	 */

	/**
	 * Returns the city list; stays empty when the post, the read or the JSON parse fails, or when
	 * the server sends "null".
	 */
	public static ArrayList<GetCity_dataset> GetCityName() {

		ArrayList<GetCity_dataset> applyResult = new ArrayList<GetCity_dataset>();


		InputStream inputStream = null;
		try {

			// If this throws, inputStream stays null and is still passed on to
			// convertStreamToString below.
			inputStream = executeMultipartPost(
					"https://portal.example/portalservice/", "UserLogin", "GetCityMob",
					"");

		} catch (Exception e1) {

			e1.printStackTrace();
		}

		// Starts as "" so that a failed read skips the parse block instead of parsing nothing.
		String result = "";

		try {

			result = convertStreamToString(inputStream);
			System.out.println("result from server :" + result);

		} catch (IOException e) {

			e.printStackTrace();
		}
		if (!result.equalsIgnoreCase("") && result != null) {
			JSONObject jsonObject;

			String GetCityNameResult = null;
			try {

				jsonObject = new JSONObject(result);

				// The result field holds JSON array text inside a string, so it is parsed a second
				// time below.
				GetCityNameResult = jsonObject.getString("GetCityMobResult");

				// The literal text "null" means the server has no data; it is not a parse error.
				if (!GetCityNameResult.equalsIgnoreCase("null")) {
					try {

						System.out.println("wholeresult : "
								+ GetCityNameResult);
					} catch (Throwable e) {
						e.printStackTrace();
					}

					if (!GetCityNameResult.equalsIgnoreCase("null")) {

						JSONArray jArray = new JSONArray(GetCityNameResult);

						for (int i = 0; i < jArray.length(); i++) {

							JSONObject obj = jArray.getJSONObject(i);

							GetCity_dataset setCityName = new GetCity_dataset();

							// optString gives "" for a missing key, so an entry without an id or
							// name is still added, with empty fields.
							setCityName.setCityId(obj.optString("CityId"));

							setCityName.setCityName(obj.optString("CityName"));

							applyResult.add(setCityName);

							System.out.println(""
									+ setCityName.getCityName().toString());

						}

						System.out
								.println(">>>>>>>>>>>>>>>>>>>>>>>>...result is"
										+ applyResult);

					}

				}

			} catch (JSONException e) {

				e.printStackTrace();
			}

		}
		LogE("-------WebServices-------", "Apply Result :: " + applyResult);
		return applyResult;

	}

	/**
	 * Returns the zip codes the server matches for the given value; empty on any failure.
	 */
	public static ArrayList<ZipCode_dataset> GetZipCode(final String zipcode) {

		ArrayList<ZipCode_dataset> applyResult = new ArrayList<ZipCode_dataset>();


		Hashtable<String, String> params = new Hashtable<String, String>();
		try {

			// The "" prefix turns a null argument into the text "null", because a Hashtable
			// rejects null values.
			params.put("ZipCode", "" + zipcode);

		} catch (Exception e) {

			e.printStackTrace();
		}

		InputStream inputStream = null;

		try {
			inputStream = executeMultipartPost("https://portal.example/portalservice/",

			"UserAccount", "GetAutoFillZipCodeMob", getUrl(params));
		} catch (Exception e1) {

			e1.printStackTrace();
		}

		String result = "";

		try {

			result = convertStreamToString(inputStream);
			System.out.println("result from server :" + result);

		} catch (IOException e) {

			e.printStackTrace();
		}
		if (!result.equalsIgnoreCase("") && result != null) {
			JSONObject jsonObject;

			String GetZipCodeResult = null;
			try {

				jsonObject = new JSONObject(result);

				GetZipCodeResult = jsonObject
						.getString("GetAutoFillZipCodeMobResult");

				try {

					// Unlike the city and question lookups, this prints the raw result before the
					// "null" check.
					System.out.println("wholeresult : " + GetZipCodeResult);
				} catch (Throwable e) {
					e.printStackTrace();
				}

				if (!GetZipCodeResult.equalsIgnoreCase("null")) {

					JSONArray jArray = new JSONArray(GetZipCodeResult);

					for (int i = 0; i < jArray.length(); i++) {

						JSONObject obj = jArray.getJSONObject(i);

						ZipCode_dataset setZipCodeDataset = new ZipCode_dataset();

						setZipCodeDataset.setZipCode_value(obj
								.optString("ZipCode"));

						applyResult.add(setZipCodeDataset);

						System.out.println(""
								+ setZipCodeDataset.getZipCode_value()
										.toString());

					}

					System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>...result is"
							+ applyResult);

				}

			} catch (JSONException e) {

				e.printStackTrace();
			}

		}
		LogE("-------WebServices-------", "Apply Result :: " + applyResult);
		return applyResult;

	}

	/**
	 * Returns the security questions for a language code; empty on any failure.
	 */
	public static ArrayList<Securityquestion_dataset> GetSecurityQuestion(
			final String languagecode) {

		ArrayList<Securityquestion_dataset> applyResult = new ArrayList<Securityquestion_dataset>();

		Hashtable<String, String> params = new Hashtable<String, String>();

		// There is no try here, so a null language code makes Hashtable.put throw out of this
		// method.
		params.put("languageCode", languagecode);


		InputStream inputStream = null;
		try {

			inputStream = executeMultipartPost("https://portal.example/portalservice/",
					"UserLogin", "GetSecurityQuestionMob", getUrl(params));

		} catch (Exception e1) {

			e1.printStackTrace();
		}

		String result = "";

		try {

			result = convertStreamToString(inputStream);
			System.out.println("result from server :" + result);

		} catch (IOException e) {

			e.printStackTrace();
		}
		if (!result.equalsIgnoreCase("") && result != null) {
			JSONObject jsonObject;

			String GetSecurityQuestionResult = null;
			try {

				jsonObject = new JSONObject(result);

				GetSecurityQuestionResult = jsonObject
						.getString("GetSecurityQuestionMobResult");

				if (!GetSecurityQuestionResult.equalsIgnoreCase("null")) {
					try {

						System.out.println("wholeresult : "
								+ GetSecurityQuestionResult);
					} catch (Throwable e) {
						e.printStackTrace();
					}

					if (!GetSecurityQuestionResult.equalsIgnoreCase("null")) {

						JSONArray jArray = new JSONArray(GetSecurityQuestionResult);

						for (int i = 0; i < jArray.length(); i++) {

							JSONObject obj = jArray.getJSONObject(i);

							Securityquestion_dataset setsecque = new Securityquestion_dataset();

							setsecque.setQuestionId(obj
									.optString("QuestionId"));

							setsecque.setQuestion(obj
									.optString("Question"));

							applyResult.add(setsecque);

							System.out.println(""
									+ setsecque.getQuestion().toString());

						}

						System.out
								.println(">>>>>>>>>>>>>>>>>>>>>>>>...result is"
										+ applyResult);
					}
				}

			} catch (JSONException e) {

				e.printStackTrace();
			}

		}
		LogE("-------WebServices-------", "Apply Result :: " + applyResult);
		return applyResult;

	}
	
	/**
	 * Registers a customer and returns the server's raw result text, or "" on failure or a "null"
	 * reply.
	 */
	public static String SetCustomerRegistration(final String FirstName,
			final String MiddleName, final String LastName,
			final String Emaild, final String UserId, final String Password,
			final String ConfirmationCode, final String SecurityQusetionId,
			final String HintAnswer, final String Address1,
			final String CityId, final String PhoneType,
			final String PhoneNo, final String SecurityQuesId2,
			final String HintAns2, final String Address2,
			final String BillingAddress, final String DefaultCare,
			final String DefaultPayment, final String PhoneNo3,
			final String UtilityAcctno, final String PhoneNo2,
			final String EmailType, final String AlternateEmailId,
			final String languagecode, final String cityname) {

		String result = "";

		Hashtable<String, String> params = new Hashtable<String, String>();

		try {

			params.put("CustomerId", Constant.CUSTOMER_ID);
			params.put("IsVerfication", "0");
			params.put("IPAddress", Constant.getLocalIpAddress());

			params.put("EmailId", "" + Emaild);
			// Names, addresses, hint answers, the user id and the password go through
			// encryptValue; other ids, e-mail and phone numbers are sent as given.
			params.put("LastName", "" + encryptValue(LastName));
			params.put("MiddleName", "" + encryptValue(MiddleName));
			params.put("FirstName", "" + encryptValue(FirstName));
			params.put("Address1", "" + encryptValue(Address1));
			params.put("Address2", "" + encryptValue(Address2));
			params.put("CityId", "" + CityId);
			params.put("cityname", "" + cityname);
			params.put("MobileNumber", "" + PhoneNo);
			// A missing home phone is sent as an empty value rather than the text "null".
			if (PhoneNo2 == null) {
				params.put("HomePhone", "");
			} else {
				params.put("HomePhone", "" + PhoneNo2);
			}

			// This value is put without the "" prefix, so a null alternate e-mail throws here and
			// every key after it is left out of the request.
			params.put("AlternateEmailId", AlternateEmailId);
			params.put("Userid", "" + encryptValue(UserId));
			params.put("Password", "" + encryptValue(Password));
			params.put("SecurityQuestionId", "" + SecurityQusetionId);
			params.put("HintAns", "" + encryptValue(HintAnswer));

			// A missing second question id is sent empty, while a missing second hint answer still
			// goes through encryptValue.
			if (SecurityQuesId2 == null) {
				params.put("SecurityQuestionId2", "");
			} else {
				params.put("SecurityQuestionId2", "" + SecurityQuesId2);
			}

			params.put("HintsAns2", "" + encryptValue(HintAns2));
			params.put("UtilityAccountNumber", "" + UtilityAcctno);

			params.put("languageCode", "" + languagecode);
			params.put("BillingAddress", "" + BillingAddress);
			params.put("DefaultUsageView", "" + DefaultCare);
			params.put("DefaultpaymentType", "" + DefaultPayment);

		} catch (Exception e) {
			e.printStackTrace();
		}

		InputStream inputStream = null;
		try {

			inputStream = executeMultipartPost("https://portal.example/portalservice/",
					"UserLogin", "SetCustomerRegistrationMob", getUrl(params));

		} catch (Exception e) {

			e.printStackTrace();
		}

		String response = "";

		try {

			response = convertStreamToString(inputStream);
			System.out.println("result from server :" + response);

		} catch (IOException e) {

			e.printStackTrace();
		}

		// The null test runs after equalsIgnoreCase has already dereferenced response, so only the
		// empty check takes effect.
		if (!response.equalsIgnoreCase("") && response != null) {
			JSONObject jsonObject;

			String PostParkResult = null;

			try {

				jsonObject = new JSONObject(response);

				PostParkResult = jsonObject
						.getString("SetCustomerRegistrationMobResult");

				if (!PostParkResult.equalsIgnoreCase("null")) {
					try {

						System.out.println("wholeresult : "
								+ PostParkResult);
						result = "" + PostParkResult;

					} catch (Throwable e) {
						e.printStackTrace();
					}

				}

			} catch (JSONException e) {

				e.printStackTrace();
			}

		}
		logE(result);
		return result;

	}

	/**
	 * Sends the user name to the password recovery method and returns its raw result, or "" on
	 * failure.
	 */
	public static String ForgotPassword(final String email) {

		String applyResult = "";

		Hashtable<String, String> params = new Hashtable<String, String>();
		try {

			params.put("UserName", "" + encryptValue(email));

		} catch (Exception e) {

			e.printStackTrace();
		}

		InputStream inputStream = null;
		try {

			inputStream = executeMultipartPost("https://portal.example/portalservice/",
					"UserLogin", "GetPasswordMob", getUrl(params));
		} catch (Exception e) {

			e.printStackTrace();
		}

		String result = "";

		try {

			result = convertStreamToString(inputStream);
			System.out.println("result from server :" + result);

		} catch (IOException e) {

			e.printStackTrace();
		}
		if (!result.equalsIgnoreCase("") && result != null) {
			JSONObject jsonObject;

			String ForgotPasswordResult = null;
			try {

				jsonObject = new JSONObject(result);

				ForgotPasswordResult = jsonObject
						.getString("GetPasswordMobResult");

				if (!ForgotPasswordResult.equalsIgnoreCase("null")) {
					try {

						System.out.println("wholeresult : "
								+ ForgotPasswordResult);
						applyResult = "" + ForgotPasswordResult;

					} catch (Throwable e) {
						e.printStackTrace();
					}

				}

			} catch (JSONException e) {

				e.printStackTrace();
			}

		}
		logE(applyResult);
		return applyResult;

	}

	/**
	 * Calls the user address method and returns its raw result text.
	 */
	public static String getUserAddress(final String CustId, final String Token) {

		String applyResult = "";

		Hashtable<String, String> params = new Hashtable<String, String>();

		try {

			// CustId gets the "" prefix but Token does not; a null Token throws, is caught below,
			// and the request is sent without it.
			params.put("CustId", "" + CustId);
			params.put("Token", Token);

		} catch (Exception e) {

			e.printStackTrace();
		}

		InputStream inputStream = null;
		try {

			inputStream = executeMultipartPost("https://portal.example/portalservice/",
					"UserAccount", "GetUserAddressMob", getUrl(params));

		} catch (Exception e1) {

			e1.printStackTrace();
		}

		String result = "";

		try {

			result = convertStreamToString(inputStream);
			System.out.println("result from server :" + result);

		} catch (IOException e) {

			e.printStackTrace();
		}
		if (!result.equalsIgnoreCase("") && result != null) {
			JSONObject jsonObject;

			String GetUserAddressResult = null;
			try {

				jsonObject = new JSONObject(result);

				GetUserAddressResult = jsonObject
						.getString("GetUserAddressMobResult");

				if (!GetUserAddressResult.equalsIgnoreCase("null")) {
					try {

						System.out.println("wholeresult : "
								+ GetUserAddressResult);
						applyResult = "" + GetUserAddressResult;

					} catch (Throwable e) {
						e.printStackTrace();
					}

				}

			} catch (JSONException e) {

				e.printStackTrace();
			}

		}
		logE(applyResult);
		return applyResult;

	}

	// ---------------------------------------------PAY LOCATION WEBSERVICE---------------------------------------------------------------
	public static String getPayLocation(final String CustId, final String Token) {

		String applyResult = "";

		Hashtable<String, String> params = new Hashtable<String, String>();

		try {

			params.put("CustomerId", "" + CustId);
			params.put("Token", Token);

		} catch (Exception e) {

			e.printStackTrace();
		}

		InputStream inputStream = null;
		try {

			inputStream = executeMultipartPost("https://portal.example/portalservice/",
					"AdminBilling", "MobGetPaymentLocations", getUrl(params));

		} catch (Exception e1) {

			e1.printStackTrace();
		}

		String result = "";

		try {

			result = convertStreamToString(inputStream);
			System.out.println("result from server :" + result);

		} catch (IOException e) {

			e.printStackTrace();
		}
		if (!result.equalsIgnoreCase("") && result != null) {
			JSONObject jsonObject;

			String GetPayLocationResult = null;
			try {

				jsonObject = new JSONObject(result);

				GetPayLocationResult = jsonObject
						.getString("MobGetPaymentLocationsResult");

				if (!GetPayLocationResult.equalsIgnoreCase("null")) {
					try {

						System.out.println("wholeresult : "
								+ GetPayLocationResult);
						applyResult = GetPayLocationResult;

					} catch (Throwable e) {
						e.printStackTrace();
					}

				}

			} catch (JSONException e) {

				e.printStackTrace();
			}

		}
		logE(applyResult);
		return applyResult;

	}

	// ---------------------------------------------Weather WEBSERVICE---------------------------------------------------------------
	public static ArrayList<Whetherinfodataset> loadWeatherInfo(
			final String accountnumber) {

		Hashtable<String, String> params = new Hashtable<String, String>();

		try {
			params.put("AccountNumber", "" + accountnumber);

		} catch (Exception e) {
			e.printStackTrace();
		}

		ArrayList<Whetherinfodataset> applyResult = new ArrayList<Whetherinfodataset>();

		WeatherHandler handler = new WeatherHandler();

		InputStream inputStream = null;
		try {
			inputStream = executeMultipartPost("https://portal.example/portalservice/",
					"Generation", "GetWeatherCityNameMob", getUrl(params));
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		String returnString;
		try {
			returnString = convertStreamToString(inputStream);
			System.out.println("return string : " + returnString);

			handler.setParserObjIntoObj(returnString);

			applyResult = handler.fetchWeatherList();

		} catch (IOException e) {
			e.printStackTrace();
		}
		LogE("-------WebServices-------", "Apply Result :: " + applyResult);
		return applyResult;

	}

	// ---------------------------------------------USER BEHAVIOUR WEBSERVICE---------------------------------------------------------------

	// Posts a user behaviour (screen audit) record; the reply is parsed but the method always returns an empty string.
	public static String setAudit(final String AccountNumber,
			final String CustomerId, final String SourceURL,
			final String EndURL, final String ScreenName,
			final String ScreenResolution) {

		String AppResult = "";
		// A new formatter is made on each call, so no SimpleDateFormat instance is shared between
		// threads.
		SimpleDateFormat simpleDateFormat;

		Hashtable<String, String> params = new Hashtable<String, String>();

		// There is no try around these puts, so any null argument throws a NullPointerException to
		// the caller before anything is posted.
		params.put("CustomerId", CustomerId);
		params.put("AccountNumber", AccountNumber);
		params.put("SourceURL", SourceURL);
		simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		// The timestamp is in UTC on a 24-hour clock, so it does not depend on the device's time
		// zone.
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
		params.put("DateTimeIN", simpleDateFormat.format(new Date()));
		params.put("DestinationURL", EndURL);
		params.put("ScreenName", ScreenName);

		params.put("OS", "3");
		params.put("OSVersion", android.os.Build.VERSION.RELEASE);
		params.put("ScreenResolution", ScreenResolution);
		params.put("Browser", "");

		InputStream inputStream = null;
		try {
			inputStream = executeMultipartPost("https://portal.example/portalservice/",

			"UserBehaviour", "SetUserBehaviourMob", getUrl(params));

		} catch (Exception e1) {

			e1.printStackTrace();
		}
		String result = null;
		try {
			result = convertStreamToString(inputStream);
			System.out.println("Return String From Server : "
					+ result);

		} catch (IOException e) {

			e.printStackTrace();
		}

		JSONObject jsonObject;

		// The reply is parsed only for its JSONException; the result value is read and thrown
		// away.
		if (result != null && result.length() > 0) {
			try {

				jsonObject = new JSONObject(result);

				jsonObject.getString("SetUserBehaviourMobResult");

			} catch (JSONException e) {

				e.printStackTrace();
			}

		}
		logE(AppResult);
		return AppResult;
	}

	// -------------------------------------Webservices for support Screen--------------------------------------------------------------

	public static String LoginSupport(final String email, final String Messtype,
			final String Messbody, final String sessioncode,
			final String languagecode) {

		String applyResult = "";

		Hashtable<String, String> params = new Hashtable<String, String>();
		try {

			// The puts run in order, so a null argument stops at that key and the request goes out
			// with only the keys before it.
			params.put("LanguageCode", languagecode);
			params.put("type", Messtype);
			params.put("Email", email);
			params.put("SessionCode", sessioncode);

			// only message type 3 carries a message body
			if (Messtype.equalsIgnoreCase("3")) {
				params.put("MessageBody", encryptValue(Messbody));
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		InputStream inputStream = null;
		try {

			inputStream = executeMultipartPost("https://portal.example/portalservice/",
					"UserLogin", "LoginHelpMob", getUrl(params));

		} catch (Exception e1) {

			e1.printStackTrace();
		}

		String result = "";

		try {

			result = convertStreamToString(inputStream);
			System.out.println("result from server :" + result);

		} catch (IOException e) {

			e.printStackTrace();
		}
		if (!result.equalsIgnoreCase("") && result != null) {
			JSONObject jsonObject;

			String GetMessageResult = null;
			try {

				jsonObject = new JSONObject(result);

				GetMessageResult = jsonObject.getString("LoginHelpMobResult");

				if (!GetMessageResult.equalsIgnoreCase("null")) {
					try {

						System.out.println("wholeresult : " + GetMessageResult);
						applyResult = GetMessageResult;

					} catch (Throwable e) {
						e.printStackTrace();
					}

				}

			} catch (JSONException e) {

				e.printStackTrace();
			}

		}
		logE(applyResult);
		return applyResult;

	}

	// ----------------------------------------------Register with Paymentjunction WebService----------------------------------------
	public static String registerOnPayJunction(final String strCustId,
			final String strFirstName, final String strLastName,
			final String strUtility, final String strPhone) {
		
		Hashtable<String, String> params = new Hashtable<String, String>();

		params.put("IsShow", "1");
		params.put("Mode", "2");
		params.put("Customerid", "" + strCustId);

		params.put("firstname", "" + strFirstName);
		params.put("lastname", "" + strLastName);
		params.put("UtilityAccountNumber","" + strUtility);
	
		params.put("phone","" + strPhone);

		InputStream inputStream = null;
		try {
			inputStream = executeMultipartPost("https://portal.example/portalservice/",
					"UserBilling", "SetInsertBillPayModeMob", getUrl(params));

		} catch (Exception e) {
			e.printStackTrace();
		}

		String strResult = "";

		try {

			strResult = convertStreamToString(inputStream);
			System.out.println("return string : " + strResult);

		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// An empty or unreadable reply makes the JSONObject constructor throw, so the method
		// returns "".
		JSONObject jObject = null;
		String stringResult = "";
		try {
			jObject = new JSONObject(strResult);
			// There is no "null" filter here, so a JSON null result reaches the caller as returned
			// by getString.
			stringResult = jObject.getString("SetInsertBillPayModeMobResult");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		logE(stringResult);
		return stringResult;

	}


	// ----------------------------------------UpdatePayment for Bank info WebService----------------------------------------

	public static String UpdatePaymentInfoBank(final String strCustId,
			final String strPayTypeId, final String strIsBankAccount,
			final String strMode, final String strBankName,
			final String strBankAccount, final String strBankRouting,
			final String strAccountHoldName, final int makePrimary,
			final String strToken, final String sessionCode) {

		Hashtable<String, String> params = new Hashtable<String, String>();

		params.put("CustId", strCustId);
		params.put("PayTypeId", strPayTypeId);

		params.put("IsBankAccount", strIsBankAccount);
		params.put("Mode", strMode);
		params.put("BankName", strBankName);
		// Only the account holder name is encrypted; the bank account and routing numbers are sent
		// as given.
		params.put("AccountHolderName", encryptValue(strAccountHoldName));
		params.put("BankAccount", strBankAccount);

		params.put("BankRouting", strBankRouting);

		// The int is sent as its decimal text, for example 1 becomes "1".
		params.put("MakePrimary", "" + makePrimary);

		params.put("Token", strToken);
		params.put("SessionCode", sessionCode);

		InputStream inputStream = null;
		try {
			inputStream = executeMultipartPost("https://portal.example/portalservice/",
					"UserBilling", "SetInsertBillPayModeMob", getUrl(params));

		} catch (Exception e) {
			e.printStackTrace();
		}

		String strResult = "";

		try {

			strResult = convertStreamToString(inputStream);
			System.out.println("return string : " + strResult);

		} catch (IOException e) {
			e.printStackTrace();
		}

		JSONObject jObject = null;
		String stringResult = "";
		try {
			jObject = new JSONObject(strResult);
			stringResult = jObject.getString("SetInsertBillPayModeMobResult");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		logE(stringResult);
		return stringResult;

	}

	// ------------------------------------------------UpdatePayment for CardInfo-----------------------------------------------------------------------
	public static String UpdatePaymentInfoCard(final String strCustId,
			final String strPayTypeId, final String strIsBankAccount,
			final String strMode, final String strBankName,
			final String strAccountNumber, final String strBankRouting,
			final String strAccountHoldName, final String strCardExpMonth,
			final String stCardExpYear, final int makePrimary,
			final String strToken, final String strPaymentJunctionId,
			final String strVaultId) {

		// Only the customer id, expiry month and year, the two external ids and the mode are sent;
		// the other arguments do not reach the request.
		Hashtable<String, String> params = new Hashtable<String, String>();

		params.put("Customerid", strCustId);

		params.put("cardExpMonth", strCardExpMonth);

		params.put("cardExpYear", stCardExpYear);

		params.put("PaymentJunctionCustId", strPaymentJunctionId);

		params.put("Vaultid", strVaultId);

		params.put("Mode", strMode);

		InputStream inputStream = null;
		try {
			inputStream = executeMultipartPost("https://portal.example/portalservice/",
					"UserBilling", "SetInsertBillPayModeMob", getUrl(params));

		} catch (Exception e) {
			e.printStackTrace();
		}

		String strResult = "";
		String stringResult = "";
		// The read and the parse share one outer try, so an IOException skips the parse and
		// returns "".
		try {

			strResult = convertStreamToString(inputStream);
			System.out.println("return string : " + strResult);

			JSONObject jsonObject;

			String SetInsertResult = null;
			try {

				jsonObject = new JSONObject(strResult);

				SetInsertResult = jsonObject
						.getString("SetInsertBillPayModeMobResult");

				// A "null" reply leaves the result as "".
				if (!SetInsertResult.equalsIgnoreCase("null")) {
					try {

						System.out.println("wholeresult : " + SetInsertResult);
						stringResult = SetInsertResult;

					} catch (Throwable e) {
						e.printStackTrace();
					}

				}

			} catch (JSONException e) {

				e.printStackTrace();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		logE(stringResult);
		return stringResult;

	}

	// ---------------------------Delete Payment Info----------------------------------------

	public static String DeletePaymentInfo_CardorBank(final String strCustId,
			final String strVaultID, final String strPaymentId,
			final String strMode, final String strExpmonth,
			final String strExpYear, final String strPayJunctionId,
			final String Email, final String fullname) {

		// Deletion uses the same bill pay method; the request is identified only by the mode, the
		// vault and external ids, and the customer details.
		Hashtable<String, String> params = new Hashtable<String, String>();

		params.put("PaymentJunctionCustId", strPayJunctionId);

		params.put("Mode", strMode);

		params.put("Vaultid", strVaultID);

		params.put("Customerid", strCustId);
		params.put("Emailid", Email);
		params.put("fullname", fullname);
		String stringResult = "";

		InputStream inputStream = null;
		try {
			inputStream = executeMultipartPost("https://portal.example/portalservice/",
					"UserBilling", "SetInsertBillPayModeMob", getUrl(params));

		} catch (Exception e) {
			e.printStackTrace();
		}

		String strResult = "";

		JSONObject jObject;
		// Either a read failure or a parse failure leaves stringResult as "".
		try {

			strResult = convertStreamToString(inputStream);
			System.out.println("return string : " + strResult);

			jObject = new JSONObject(strResult);
			String DeleteResult = jObject.getString("SetInsertBillPayModeMobResult");

			if (!DeleteResult.equalsIgnoreCase("null")) {
				System.out.println("wholeresult : " + DeleteResult);
				stringResult = DeleteResult;
			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		logE(stringResult);
		return stringResult;

	}


    /**
     * get billing history
     */

    /**
     * Posts requests to the portal web services and parses their replies.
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
        nameValuePairs.put("shippingEmail", objaddressAddressBillDataSet.getEmailID() + "");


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

    public static Paymentgatewaydataset sendonetimepaybillconfirm(String accountnumber, String billingid, String amount, String payid, String paymenttypeid, float waterAmount, float solidwasteamount, float co2amount, String token, String sessionCode, String creditcardname, String creditcardnumber, String creditcardmonth, String creditcardyear, String transactionid, String transactionstatus, String transactiondate, String paymentdate) {
        // Sends a one-time bill payment with card and transaction details. PowerAmount carries
        // amount as given, while paymentAmount carries the total of all four amounts.
        InputStream inputStream = null;
        String result = "";
        Paymentgatewaydataset paymentgatewaydatasetobj = null;
        final String methodName = "SetPayRecursiveBillMob";
        final String servicename = "UserBilling";
        Hashtable<String, String> nameValuePairs = new Hashtable<String, String>();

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
                                paymentgatewaydatasetobj = new Paymentgatewaydataset();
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
        return paymentgatewaydatasetobj;

    }


	/**
	 * Static calls to the portal service. Each one builds a Hashtable of form fields, posts it with
	 * executeMultipartPost under a service and method name, and reads the reply text. Exceptions are
	 * printed and swallowed, so callers get a default value (null, "", or an empty or partly filled
	 * list) instead of an error.
	 */

	/**
	 * Method used for getting marketing prefrence data comes from
	 * server*/
	public static ArrayList<MarketPref_dataset> marketprefrence(
			String customerid, String SessionCode) {

		// Hashtable rejects null keys and values, so a null customerid or SessionCode throws
		// before the request is sent.
		Hashtable<String, String> ht = new Hashtable<String, String>();
		ht.put("customerid", customerid);
		ht.put("SessionCode", SessionCode);

		ArrayList<MarketPref_dataset> applyobj = new ArrayList<MarketPref_dataset>();

		InputStream is = null;
		String return_String;

		MarketPrefparser jp = new MarketPrefparser();

		try {
			is = executeMultipartPost(
					"https://portal.example/portalservice/",
					"UserAccount",
					"GetSetMarketingPreferenceMob",
					getUrl(ht));
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {

			return_String = convertStreamToString(is);

			System.out.println("return string : " + return_String);

			jp.setParserObjIntoObj(return_String);

			// The parser's list replaces the empty one. If reading the stream fails, the empty
			// list is returned.
			applyobj = jp.fetchJobsList();

		} catch (IOException e) {
			e.printStackTrace();
		}

		LogE("-------WebServices-------", "Apply Result :: " + applyobj);

		return applyobj;
	}

	/**
	 * Method used for saving user's marketing prefrence data comes
	 * from server*/

	public static JSONArray savemarketprefrence(String custid, String prefid,
			String sessioncode) {

		Hashtable<String, String> ht = new Hashtable<String, String>();
		InputStream is = null;
		JSONArray obj = null;
		JSONObject json_data = null;
		String return_String;
		ht.put("CustomerId", custid);
		ht.put("PreferenceId", prefid);
		ht.put("SessionCode", sessioncode);

		try {
			is = executeMultipartPost(
					"https://portal.example/portalservice/",
					"UserAccount",
					"GetSetMarketingPreferenceMob",
					getUrl(ht));
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {

			return_String = convertStreamToString(is);

			try {
				json_data = new JSONObject(return_String);
			} catch (JSONException e) {
				e.printStackTrace();
				return obj;
			}

			String wholeresult = json_data
					.optString("GetSetMarketingPreferenceMobResult");

			// The result field may hold the text null. That case is skipped and the default return
			// value, null here, is kept. A missing key gives "" from optString, which passes this
			// test and then fails to parse in the inner try.
			if (!wholeresult.equalsIgnoreCase("null")) {
				try {
					System.out.println("wholeresult : " + wholeresult);
					// The result value is itself a JSON text, so it is parsed a second time, as it
					// stands.
					JSONObject decryptedresult = new JSONObject(wholeresult);
					obj = decryptedresult.getJSONArray("STATUS");

				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return obj;
	}

	/**
	 * this method is used to get all the connectme module data for prelogin
	 * screen*/
	public static ContactUsOutageDataset preloginloadconnectmedata(
			String languagecode) {

		Hashtable<String, String> ht = new Hashtable<String, String>();
		ContactUsOutageDataset connectmedataobj = new ContactUsOutageDataset();
		ArrayList<Connectme_topiclist_dataset> contactus_topic_array = new ArrayList<Connectme_topiclist_dataset>();
		ArrayList<Outage_Type_Dataset> contactus_outage_array = new ArrayList<Outage_Type_Dataset>();
		InputStream is = null;
		JSONObject json_data = null;
		String return_String;
		// Keys are sent with the exact casing written here, and that casing differs between calls.
		ht.put("isMobile", "1");
		ht.put("LanguageCode", languagecode);
		ht.put("isPreLogin", "1");

		try {
			is = executeMultipartPost(
					"https://portal.example/portalservice/",
					"Connectme",
					"GetSetConnectMeTopicMob",
					getUrl(ht));
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {

			return_String = convertStreamToString(is);

			try {
				json_data = new JSONObject(return_String);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			String wholeresult = json_data
					.optString("GetSetConnectMeTopicMobResult");

			if (!wholeresult.equalsIgnoreCase("null")) {
				try {
					System.out.println("wholeresult : " + wholeresult);

					System.out.println("decrypted result : " + wholeresult);

					JSONObject decryptedresult = new JSONObject(wholeresult);
					JSONArray jobj_connectme_array = decryptedresult
							.getJSONArray("TopicList");

					JSONArray jobj_outage_array = decryptedresult
							.getJSONArray("OutageList");

					// Both arrays are fetched before either loop, so a missing OutageList also
					// leaves the topics unset.
					for (int i = 0; i < jobj_connectme_array.length(); i++) {

						Connectme_topiclist_dataset connectmedataobj_array = new Connectme_topiclist_dataset();

						// getString throws JSONException when a key is missing, so this test never
						// sees null. A missing TopicId, TopicName or ImageUrl ends the loop in the
						// catch below, and the two lists are never set on the returned dataset.
						if (!jobj_connectme_array
								.getJSONObject(i)
								.getString(
										"TopicId")
								.toString().equals(null)) {
							connectmedataobj_array
									.setTopicId(jobj_connectme_array
											.getJSONObject(i)
											.getString(
													"TopicId"));
						}
						if (!jobj_connectme_array
								.getJSONObject(i)
								.getString(
										"TopicName")
								.toString().equals(null)) {
							connectmedataobj_array
									.setTopicName(jobj_connectme_array
											.getJSONObject(i)
											.getString(
													"TopicName"));
						}

						if (!jobj_connectme_array
								.getJSONObject(i)
								.getString(
										"ImageUrl")
								.toString().equals(null)) {
							connectmedataobj_array
									.setImageUrl(jobj_connectme_array
											.getJSONObject(i)
											.getString(
													"ImageUrl"));
						}
						contactus_topic_array.add(connectmedataobj_array);
					}

					for (int i = 0; i < jobj_outage_array.length(); i++) {
						Outage_Type_Dataset outagetypedata = new Outage_Type_Dataset();

						// The empty-string test keeps parseInt from being called on "", so such an
						// entry keeps its default cause id. A non-numeric id throws
						// NumberFormatException, which also skips both setter calls after the
						// loops.
						if (!jobj_outage_array
								.getJSONObject(i)
								.getString(
										"OutageCauseID")
								.toString().equals(null)
								&& !jobj_outage_array
										.getJSONObject(i)
										.getString(
												"OutageCauseID")
										.toString().equalsIgnoreCase("")) {
							outagetypedata
									.setOutageCauseID(Integer
											.parseInt(jobj_outage_array
													.getJSONObject(i)
													.getString(
															"OutageCauseID")));
						}
						if (!jobj_outage_array
								.getJSONObject(i)
								.getString(
										"OutageCause")
								.toString().equals(null)) {
							outagetypedata
									.setOutageCause(jobj_outage_array
											.getJSONObject(i)
											.getString(
													"OutageCause"));
						}
						if (!jobj_outage_array
								.getJSONObject(i)
								.getString(
										"OutageCauseDescription")
								.toString().equals(null)) {
							outagetypedata
									.setOutageCauseDescription(jobj_outage_array
											.getJSONObject(i)
											.getString(
													"OutageCauseDescription"));
						}
						contactus_outage_array.add(outagetypedata);
					}
					// Both lists are attached only after both loops finish, so any failure returns
					// the dataset without them rather than half filled.
					connectmedataobj
							.setArrayListContactUsOutage(contactus_outage_array);
					connectmedataobj
							.setArrayListContactUsTopic(contactus_topic_array);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return connectmedataobj;
	}

	/**
	 * this method is used to get all the service list data for prelogin screen*/
	public static ArrayList<Service_reason_detail_dataset> preloginloadservicelistdata(
			String languagecode) {

		ArrayList<Service_reason_detail_dataset> carddatalist = null;
		Hashtable<String, String> ht = new Hashtable<String, String>();
		carddatalist = new ArrayList<Service_reason_detail_dataset>();
		InputStream is = null;
		JSONObject json_data = null;
		String return_String;
		ht.put("isMobile", "1");
		ht.put("IsPreLogin", "1");
		ht.put("LanguageCode", languagecode);

		try {
			is = executeMultipartPost(
					"https://portal.example/portalservice/",
					"Service",
					"GetSetServiceRequestPreLoginMob",
					getUrl(ht));
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {

			return_String = convertStreamToString(is);

			try {
				json_data = new JSONObject(return_String);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			String wholeresult = json_data
					.optString("GetSetServiceRequestPreLoginMobResult");

			if (!wholeresult.equalsIgnoreCase("null")) {
				try {
					System.out.println("wholeresult : " + wholeresult);

					// Here the result text is a JSON array, not an object as in the topic call.
					JSONArray decryptedresult = new JSONArray(wholeresult);
					{
						JSONArray jobj = decryptedresult;

						for (int i = 0; i < jobj.length(); i++) {

							Service_reason_detail_dataset connectmedataobj = new Service_reason_detail_dataset();

							// As above, a missing key throws rather than giving null. Items
							// already added stay in carddatalist, so a failure part way returns
							// the entries read so far.
							if (!jobj
									.getJSONObject(i)
									.getString(
											"ReasonId")
									.toString().equals(null)) {
								connectmedataobj
										.setReasonId(jobj
												.getJSONObject(i)
												.getString(
														"ReasonId"));

							}

							if (!jobj
									.getJSONObject(i)
									.getString(
											"ReasonName")
									.toString().equals(null)) {
								connectmedataobj
										.setReasonName(jobj
												.getJSONObject(i)
												.getString(
														"ReasonName"));

							}

							if (!jobj
									.getJSONObject(i)
									.getString(
											"ImageUrl")
									.toString().equals(null)) {
								connectmedataobj
										.setImageUrl(jobj
												.getJSONObject(i)
												.getString(
														"ImageUrl"));

							}
							carddatalist.add(connectmedataobj);

						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		LogE("-------WebServices-------", "Apply Result :: " + carddatalist);

		return carddatalist;
	}

	/**
	 * this method is used to send theft report on server*/
	public static String sendreporttheftdata(
			Hashtable<String, String> hashtable, boolean isreportscreen) {

		InputStream is = null;
		String return_String;
		// Starting from "" means any failure returns an empty string, never null.
		String wholeapplyobj = "";

		try {
			// The flag picks the service method, and the same method name is handed to
			// resultaftersubmit below, so both steps refer to one call.
			if (isreportscreen) {

				is = executeMultipartPost(
						"https://portal.example/portalservice/",
						"Connectme",
						"GetSetConnectMeTopicMob",
						getUrl(hashtable));
			} else {

				is = executeMultipartPost(
						"https://portal.example/portalservice/",
						"Connectme",
						"SetConnectMeMob",
						getUrl(hashtable));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {

			return_String = convertStreamToString(is);
			System.out.println("return string : " + return_String);

			if (isreportscreen) {
				try {
					wholeapplyobj = wholeapplyobj
							+ resultaftersubmit(
									return_String,
									"GetSetConnectMeTopicMob");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {

				try {
					wholeapplyobj = wholeapplyobj
							+ resultaftersubmit(
									return_String,
									"SetConnectMeMob");
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		logE(wholeapplyobj);

		return wholeapplyobj;
	}

	/**
	 * Method used for getting payment location data from server before
	 * login*/
	public static String prelogingetPayLocation() {
		String Result = "";
		InputStream is = null;
		String result = "";
		JSONObject json_data = null;
		// No form fields are added, so the request carries an empty table.
		Hashtable<String, String> ht = new Hashtable<String, String>();

		try {
			is = executeMultipartPost(
					"https://portal.example/portalservice/",
					"AdminBilling",
					"GetPaymentLocationPreLoginMob",
					getUrl(ht));
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			result = convertStreamToString(is);
			System.out.println("result from server :" + result);

		} catch (IOException e) {
			e.printStackTrace();
		}

		// An empty reply skips parsing and returns "". getString throws on a missing result key,
		// which lands in the JSONException catch and also returns "".
		if (!result.equalsIgnoreCase("") && result != null) {
			try {
				json_data = new JSONObject(result);

				String wholeresult = json_data
						.getString("GetPaymentLocationPreLoginMobResult");
				if (!wholeresult.equalsIgnoreCase("null")) {

					try {
						System.out.println("wholeresult : " + wholeresult);
						Result = wholeresult;
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		logE(Result);

		return Result;
	}

	/**
	 * Method used for sending connect me data on server and getting
	 * response of it from server*/
	public static String preloginsendconnectmedata(String firstname,
			String lastname, String phonenumber, String reason,
			String promotionid, String subject, String body,
			String attachmentname, String topicid, String sessioncode,
			String fromemail, String strpincode, String Term_Condition,
			String callername, String SuspectEmailT, String AddressPersonT,
			String reasonTitle, String cityT, String zipcodeT,
			String businessphoneT, String accountnumber) {

		Hashtable<String, String> hashtable = new Hashtable<String, String>();

		InputStream is = null;
		String return_String;
		String wholeapplyobj = "";

		System.out.println("REASONS TOPICS>>>>>>>>>" + reason);

		// Hashtable rejects null values, so every argument put here directly must be non-null, or
		// put throws NullPointerException before any request is made.
		hashtable.put("FirstName", encryptValue(firstname));
		hashtable.put("LastName", encryptValue(lastname));
		hashtable.put("PhoneNumber", phonenumber);
		hashtable.put("Reason", reason);
		hashtable.put("Subject", subject);
		hashtable.put("MessageBody", encryptValue(body));
		hashtable.put("IsShow", "0");
		hashtable.put("SessionCode", sessioncode);
		hashtable.put("IsPreLogin", "1");
		hashtable.put("FromEmail", fromemail);
		hashtable.put("UtilityAccountNumber", accountnumber);
		// An empty promotion id, topic id or attachment name leaves its key out of the request
		// instead of sending a blank value. These three must not be null.
		if (!promotionid.equalsIgnoreCase(""))
			hashtable.put("PromotionId", promotionid);
		if (!topicid.equalsIgnoreCase(""))
			hashtable.put("TopicId", topicid);

		if (!attachmentname.equalsIgnoreCase(""))
			hashtable.put("AttachmentName", attachmentname);

		// Programs and Rebates, in any letter case, add the extra fields. PhoneNumber is replaced
		// with businessphoneT, since put overwrites the entry made above.
		if (reason.equalsIgnoreCase("Programs")
				|| reason.equalsIgnoreCase("Rebates")) {
			hashtable.put("Title", reason);
			hashtable.put("Term_Condition", encryptValue(Term_Condition));
			hashtable.put("PersonNameT", encryptValue(callername));
			hashtable.put("AddressPersonT", encryptValue(AddressPersonT));
			hashtable.put("SuspectEmailT", SuspectEmailT);
			hashtable.put("OtherT", encryptValue(reasonTitle));
			hashtable.put("PhoneNumber", businessphoneT);
			hashtable.put("City", cityT);
			hashtable.put("zipcode", zipcodeT);

		}

		try {

			is = executeMultipartPost(
					"https://portal.example/portalservice/",
					"Connectme",
					"GetSetConnectMeTopicMob",
					getUrl(hashtable));
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {

			return_String = convertStreamToString(is);

			System.out.println("return string : " + return_String);

			try {
				wholeapplyobj = wholeapplyobj
						+ resultaftersubmit(
								return_String,
								"GetSetConnectMeTopicMob");
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		logE(wholeapplyobj);

		return wholeapplyobj;
	}

	/**
	 * The caller builds the whole field table. It is posted unchanged, with no encryption or
	 * defaults added.
	 */
	public static String preloginsendconnectmedataViewPager(Hashtable<String, String> hashtable) {

		InputStream is = null;
		String return_String;
		String wholeapplyobj = "";
		
		try {

			is = executeMultipartPost(
					"https://portal.example/portalservice/",
					"Connectme",
					"GetSetConnectMeTopicMob",
					getUrl(hashtable));
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {

			return_String = convertStreamToString(is);

			System.out.println("return string : " + return_String);

			try {
				wholeapplyobj = wholeapplyobj
						+ resultaftersubmit(
								return_String,
								"GetSetConnectMeTopicMob");
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		logE(wholeapplyobj);

		return wholeapplyobj;
	}
	

	/**
	 * Method used for getting outage map search result data from server
	 * before login*/
	public static String searchoutagemapdata_prelogin(String searchstr,
			String ispalnnedoutage, int mode, String langaugecode) {

		Hashtable<String, String> outagemapdata = new Hashtable<String, String>();
		outagemapdata.put("SearchString", encryptValue(searchstr));
		outagemapdata.put("IsPlannedOutage", ispalnnedoutage);
		// mode is sent as decimal text, so 3 becomes "3".
		outagemapdata.put("Mode", mode + "");
		outagemapdata.put("languageCode", langaugecode);

		InputStream is = null;
		String return_String;
		String wholeapplyobj = "";
		JSONObject json_data = null;

		try {
			is = executeMultipartPost(
					"https://portal.example/portalservice/",
					"Outage",
					"GetLatLongPreloginMob", getUrl(outagemapdata));
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {

			return_String = convertStreamToString(is);
			System.out.println("Return String From Server : " + return_String);
			try {

				json_data = new JSONObject(return_String);
				// The result is not compared with "null" here and is returned as the server sent
				// it. A missing key leaves "".
				wholeapplyobj = wholeapplyobj
						+ json_data
								.getString("GetLatLongPreloginMobResult");

			} catch (JSONException e) {

				e.printStackTrace();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		logE(wholeapplyobj);

		return wholeapplyobj;
	}

	/**
	 * Method used for sending service request data on server
	 *
	 * @param accountnumber
	 *            user's utility account number
	 * @param selectedreason
	 *            selected service request reason
	 * @param datetime
	 *            Current Date and time when service request is sent
	 * @param contactname
	 *            Typed contact name
	 * @param homephonenumber
	 *            typed user's home phone number
	 * @param pets
	 *            Whether user selects pets yes or no
	 * @param lockedgate
	 *            whether user selects locked gate yes or no
	 * @param remarklistlinear
	 *            typed remarks or comments
	 * @param attachmentname
	 *            Typed or selected Attachment name
	 * @param businessphonenumber
	 *            typed user's business phone number
	 * @param sessioncode
	 *            session code of user
	 * @param Stno
	 *            Typed Street number
	 * @param StName
	 *            Typed Street Name
	 * @param City
	 *            Typed City name
	 * @param State
	 *            Typed State name
	 * @param Zip
	 *            Typed Zipcode
	 * @param UnitNumber
	 *            Typrd Unit number
	 * @param MIDate
	 *            Selected Moving In date if user selects Move In service
	 *            request reason
	 * @param mno
	 *            Typed Mailing street number
	 * @param mstreetname
	 *            Typed mailing street name
	 * @param mcity
	 *            Typed mailing city
	 * @param mstate
	 *            Typed mailing state
	 * @param mtxt_zip
	 *            Typed mailing zip code
	 * @param txt_munitno
	 *            Typed mailing uint number
	 * @param email
	 *            Typed user's email id
	 * @param MODate
	 *            Selected Moving out date if user selects move out service
	 *            request reason
	 * @param Mod
	 *            Subtype id if downgrade or upgrade is selected
	 * @param Mmod
	 *            Type of service upgrade or downgrade*/
	public static String preloginsendservicerequestdata(String accountnumber,
			String selectedreason, String datetime, String contactname,
			String homephonenumber, int pets, int lockedgate,
			String remarklistlinear, String attachmentname,
			String businessphonenumber, String sessioncode, String Stno,
			String StName, String City, String State, String Zip,
			String UnitNumber, String MIDate, String mno, String mstreetname,
			String mcity, String mstate, String mtxt_zip, String txt_munitno,
			String email, String MODate, String Mod, String Mmod) {
		InputStream is = null;
		String return_String;
		String wholeapplyobj = "";

		Hashtable<String, String> ht = new Hashtable<String, String>();

		String replacestr = "";

		// Commas are stripped before sending, so "a, b" becomes "a b".
		replacestr = datetime.replaceAll(",", "");
		datetime = replacestr;

		// Concatenating with "" turns a null account number into the text "null" instead of
		// throwing in put.
		ht.put("UtilityAccountNumber", accountnumber + "");
		ht.put("Reason", encryptValue(selectedreason));
		ht.put("DateTime", datetime);
		ht.put("HomePhone", homephonenumber);
		ht.put("BusinessPhone", businessphonenumber);
		ht.put("MessageBody", encryptValue(remarklistlinear));
		ht.put("IsShow", "0");
		ht.put("IsPreLogin", "1");
		ht.put("SessionCode", sessioncode);
		ht.put("FromEMail", encryptValue(email));

		// Reasons match regardless of case. Any reason other than the three named ones falls to
		// the last branch, which adds only pets, locked gate and contact name.
		if (selectedreason.equalsIgnoreCase("Move In")) {

			ht.put("StreetNo", Stno);
			ht.put("StreetName", encryptValue(StName));
			ht.put("City", City);
			ht.put("State", encryptValue(State));
			ht.put("ZipCode", Zip);
			ht.put("UnitNo", UnitNumber);
			ht.put("MovingInDate", MIDate);
			ht.put("MailingStreetNo", mno);
			ht.put("MailingStreetName", mstreetname);
			ht.put("MailingCity", mcity);
			ht.put("MailingState", encryptValue(mstate));
			ht.put("MailingZipCode", mtxt_zip);
			ht.put("MailingUnitNo", txt_munitno);
			ht.put("EmailAddress", encryptValue(email));

		} else if (selectedreason.equalsIgnoreCase("Move Out")) {

			ht.put("MovingOutDate", MODate);
			ht.put("MailingStreetNo", mno);
			ht.put("MailingStreetName", mstreetname);
			ht.put("MailingCity", encryptValue(mcity));
			ht.put("MailingState", encryptValue(mstate));
			ht.put("MailingZipCode", mtxt_zip);
			ht.put("MailingUnitNo", txt_munitno);
			ht.put("EmailAddress", encryptValue(email));

		} else if (selectedreason.equalsIgnoreCase("Service Transfer")) {

			ht.put("MovingInDate", MIDate);
			ht.put("MovingOutDate", MODate);
			ht.put("Mod", Mod);
			ht.put("MailingMod", Mmod);
			ht.put("StreetNo", Stno);
			ht.put("StreetName", encryptValue(StName));
			ht.put("City", encryptValue(City));
			ht.put("State", encryptValue(State));
			ht.put("ZipCode", Zip);
			ht.put("UnitNo", UnitNumber);
			ht.put("MovingInDate", MIDate);
			ht.put("MailingStreetNo", mno);
			ht.put("MailingStreetName", encryptValue(mstreetname));
			ht.put("MailingCity", mcity);
			ht.put("MailingState", encryptValue(mstate));
			ht.put("MailingZipCode", mtxt_zip);
			ht.put("MailingUnitNo", txt_munitno);
			ht.put("EmailAddress", encryptValue(email));

		} else {
			// The int flags go as decimal text, so 1 becomes "1".
			ht.put("Pets", pets + "");
			ht.put("LockedGate", lockedgate + "");
			ht.put("ContactName", encryptValue(contactname));
		}

		if (!attachmentname.equalsIgnoreCase(""))
			ht.put("AttachmentName", attachmentname);

		// This replaces the BusinessPhone entry put above. businessphonenumber must be non-null
		// for the test.
		if (businessphonenumber.equalsIgnoreCase(""))
			ht.put("BusinessPhone", "");
		else
			ht.put("BusinessPhone", businessphonenumber + "");

		try {
			is = executeMultipartPost(
					"https://portal.example/portalservice/",
					"Service",
					"GetSetServiceRequestPreLoginMob",
					getUrl(ht));
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {

			return_String = convertStreamToString(is);
			System.out.println("return string : " + return_String);

			try {
				wholeapplyobj = wholeapplyobj
						+ resultaftersubmit(
								return_String,
								"GetSetServiceRequestPreLoginMob");
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		logE(wholeapplyobj);

		return wholeapplyobj;
	}

	

	/**
	 * These are static calls to the portal service. Each method fills a Hashtable of named fields and
	 * hands it, with a controller name and a method name, to executeMultipartPost. It reads the reply
	 * with convertStreamToString and, in most methods, takes the string member named after the method
	 * plus "Result". Errors are printed, not thrown, so each method returns its empty default on
	 * failure.
	 */

	/*
	 * Load Payment Location from Pre-Login Panel
	 */
	public static String prelogingetPayLocation(String zipcode)
	{
		String result = "";
		Hashtable<String, String> TemphtInput = new Hashtable<String, String>();

		// An empty zipcode leaves the ZipCode field out of the request, and a null zipcode throws
		// NullPointerException here.
		if( !zipcode.equalsIgnoreCase("") )
		{
			TemphtInput.put("ZipCode", zipcode);
		}

		InputStream response = null;
		try
		{
			String strItemUrl = "AdminBilling";
			String strMethodName = "GetPaymentLocationPreLoginMob";

			response = executeMultipartPost("https://utility-portal.example/portalservice/", strItemUrl, strMethodName, getUrl(TemphtInput));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		String returnString = "";
		try
		{
			returnString = convertStreamToString(response);
			System.out.println("result from server :" + returnString);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		if( !returnString.equalsIgnoreCase("") && returnString != null )
		{
			try
			{
				JSONObject JSONObjLoginpay = new JSONObject(returnString);
				String jsonString = JSONObjLoginpay.getString("GetPaymentLocationPreLoginMobResult");
				// The service reports "no data" with the text "null" inside the Result member, and
				// in that case result stays "".
				if( !jsonString.equalsIgnoreCase("null") )
				{
					try
					{
						System.out.println("wholeresult : " + jsonString);

						result = jsonString;
					}
					catch(Throwable e)
					{
						e.printStackTrace();
					}
				}
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
		}
		// The method returns "" when the request, the read or the parse fails.
		logE(result);
		return result;

	}

	/*
	 * Submit one-time bill payment from Pre-Login Panel
	 */

	public static String PreloginPaybill(AddressBillDataSet communication_Addressdetails,
			ArrayList<PreloginPaybilldataset> contactDataset, Dataset_prelogin_paybill_step2 loginDataset,
			String firstname, String lastname, String paymentmode, Dataset_prelogin_paybill_step2_Bank bankdataset,
			String languageCode, String billingid)
	{
		String result = "";

		Hashtable<String, String> TemphtInput = new Hashtable<String, String>();
		// Appending "" turns a null value into the text "null". Without it, a null would make
		// Hashtable.put throw NullPointerException, so the fields put without it (LanguageCode,
		// AccountNumber and the ach fields) must not be null.
		TemphtInput.put("billingFirstName", firstname + "");
		TemphtInput.put("billingLastName", lastname + "");

		TemphtInput.put("billingAddress", communication_Addressdetails.getCommunicationAddress() + "");
		TemphtInput.put("billingCity", communication_Addressdetails.getCommunicationCity() + "");
		TemphtInput.put("billingZip", communication_Addressdetails.getCommunicationZipCode() + "");
		TemphtInput.put("billingIdentifier", loginDataset.getPremiseNo() + "");
		TemphtInput.put("BillingId", billingid + "");
		// Only the first contact entry is read, so contactDataset must hold at least one element
		// or get(0) throws IndexOutOfBoundsException.
		TemphtInput.put("billingPhone", contactDataset.get(0).getPhoneNumber() + "");
		TemphtInput.put("billingState", communication_Addressdetails.getCommunicationState() + "");
		TemphtInput.put("billingCountry", communication_Addressdetails.getCommunicationCountry() + "");
		TemphtInput.put("billingEmail", contactDataset.get(0).getEmailID() + "");
		TemphtInput.put("shippingFirstName", firstname + "");
		TemphtInput.put("shippingLastName", lastname + "");
		TemphtInput.put("shippingPhone", communication_Addressdetails.getPhoneNo() + "");

		TemphtInput.put("shippingAddress", communication_Addressdetails.getServiceAddress() + "");
		TemphtInput.put("shippingCity", communication_Addressdetails.getServiceCity() + "");
		TemphtInput.put("shippingState", communication_Addressdetails.getServiceState() + "");
		TemphtInput.put("shippingZip", communication_Addressdetails.getServiceZipcode() + "");
		TemphtInput.put("shippingCountry", communication_Addressdetails.getServiceCountry() + "");
		TemphtInput.put("shippingEmail", communication_Addressdetails.getEmailID() + "");

		// Only the total travels in amountBase. The per-service amounts are always sent as "0" and
		// IsPreLogin as "1".
		TemphtInput.put("PowerAmount", "0");
		TemphtInput.put("SolidWasteAmount", "0");
		TemphtInput.put("CO2Amount", "0");

		TemphtInput.put("IsPreLogin", "1");
		TemphtInput.put("PayID", "");

		TemphtInput.put("LanguageCode", languageCode);

		// The amount is sent with exactly two decimals. For example, "12.5" becomes "12.50" and
		// "7" becomes "7.00", while null or empty becomes "0.00". Text that is not a number makes
		// Double.parseDouble throw NumberFormatException, which this method does not catch.
		DecimalFormat precision = new DecimalFormat("#0.00");
		String totalAmount;

		totalAmount = loginDataset.getTotalPowerPaymentAmount();
		if( totalAmount != null && !totalAmount.equalsIgnoreCase("") )
		{
			Double amount = Double.parseDouble(totalAmount);
			totalAmount = precision.format(amount);
		}
		else
		{
			totalAmount = "0.00";
		}

		TemphtInput.put("amountBase", totalAmount + "");

		TemphtInput.put("action", "CHARGE");

		TemphtInput.put("AccountNumber", loginDataset.getAccountNunber());
		InputStream response = null;

		// Any paymentmode other than "BANK", in any case, takes the card branch. bankdataset is
		// read only on the bank branch, so it may be null for card payments; paymentmode itself
		// must not be null.
		if( paymentmode.equalsIgnoreCase("BANK") )
		{
			TemphtInput.put("TypeOfPayment", "B");
			TemphtInput.put("PaymentTypeId", "2");

			TemphtInput.put("achAccountType", bankdataset.getBankAccountType());

			TemphtInput.put("achType", "PPD");
			TemphtInput.put("achAccountNumber", bankdataset.getBankAccounttNumber());
			TemphtInput.put("achRoutingNumber", bankdataset.getRoutingNumber());
		}
		else
		{
			TemphtInput.put("TypeOfPayment", "C");

			TemphtInput.put("cvv", "ON");

			TemphtInput.put("PaymentTypeId", "1");
			TemphtInput.put("cardNumber", loginDataset.getCardNo() + "");
			TemphtInput.put("cardExpYear", loginDataset.getCardExpiryYear() + "");
			TemphtInput.put("cardExpMonth", loginDataset.getCardExpiryMonth() + "");

			TemphtInput.put("cardCvv", loginDataset.getCardCVV() + "");
		}

		try
		{
			String strItemUrl = "UserLogin";
			String strMethodName = "OneTimePaymentSubmitMob";

			response = executeMultipartPost("https://utility-portal.example/portalservice/", strItemUrl, strMethodName, getUrl(TemphtInput));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			String returnString = convertStreamToString(response);

			JSONObject JSONObjLoginpay = new JSONObject(returnString);
			// A JSONException here returns "", and the text "null" in the Result member also
			// leaves "".
			String wholeresult = JSONObjLoginpay.getString("OneTimePaymentSubmitMobResult");
			if(!wholeresult.equalsIgnoreCase("null"))
			{
				result = wholeresult;
			}
		}
		catch(JSONException e)
		{
			result = "";
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}

		return result;

	}

	/*
	 * Property Address : services use for get Zip Code from Lat & Long
	 */

	public static ArrayList<String> GetZipCodeFromLatLong(String url)
	{
		ArrayList<String> arryResult = new ArrayList<String>();

		java.io.InputStream is = null;
		String result1 = "";
		JSONObject jObject = new JSONObject();
		try
		{
			// The request body is the empty JSON object "{}", which is 2 bytes, so Content-Length
			// is "2".
			String json = jObject.toString();
			byte[] data = json.getBytes("UTF-8");

			int len = data.length;
			URL obj = new URL(url);

			HttpURLConnection con = (HttpURLConnection) obj.openConnection();
			con.setDoOutput(true);
			// Redirects are not followed, so a 3xx reply is read from getInputStream as the body
			// of that reply itself.
			con.setInstanceFollowRedirects(false);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", "application/json");
			con.setRequestProperty("charset", "utf-8");
			con.setRequestProperty("Content-Length", Integer.toString(len));
			con.setUseCaches(false);
			DataOutputStream wr = new DataOutputStream(con.getOutputStream());
			wr.write(data);

			int HttpResult = con.getResponseCode();
			con.getResponseMessage();
			// Status 400 and above carries its body on the error stream, and getInputStream would
			// throw IOException for those.
			if(HttpResult>=HttpURLConnection.HTTP_BAD_REQUEST)
			{
				is = con.getErrorStream();
			}
			else
			{
				is = con.getInputStream();

			}

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			result1 = convertStreamToString(is);
			System.out.println("result from server123 :" + result1);
		}
		catch(IOException e1)
		{
			e1.printStackTrace();
		}

		if( result1 != null && !result1.equalsIgnoreCase("") )
		{
			try
			{
				JSONObject parentObject = new JSONObject(result1);
				String mStrStatus = parentObject.optString("status").toString();
				if( mStrStatus.equalsIgnoreCase("OK") )
				{

					// Only the first result is used. The list holds every "postal_code" long_name
					// of that result in component order, followed by its formatted_address as the
					// last entry, so one postal code gives [code, address]. It stays empty when
					// status is not "OK" or the call fails.
					JSONArray parentArray = parentObject.optJSONArray("results");
					JSONObject finalObject = parentArray.optJSONObject(0);
					JSONArray address_component_jsonarray = finalObject.optJSONArray("address_components");

					if( address_component_jsonarray.length() > 0 )
					{
						for(int i = 0; i < address_component_jsonarray.length(); i++)
						{
							if( address_component_jsonarray.optJSONObject(i).has("types") )
							{

								JSONArray arrayType = address_component_jsonarray.optJSONObject(i).optJSONArray("types");

								for(int j = 0; j < arrayType.length(); j++)
								{

									if( arrayType.get(j).toString().equalsIgnoreCase("postal_code") )
									{
										arryResult.add(address_component_jsonarray.optJSONObject(i).getString("long_name").toString());
										System.out.println("postal code value from service :"
												+ address_component_jsonarray.optJSONObject(i).getString("long_name").toString());

									}

								}
							}
						}
					}

					// optString gives "" when formatted_address is missing, so the last entry may
					// be empty.
					arryResult.add(finalObject.optString("formatted_address"));

				}

			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}

		}

		LogE("-------WebServices-------", "Apply Result :: " + arryResult);
		return arryResult;

	}

	/*
	 * Property Address : service to get the Zip Code, City name, CityID & State
	 */
	public static ArrayList<ZipCode_propertyaddrs_dataset> GetZipCodePropertyAddress()
	{
		ArrayList<ZipCode_propertyaddrs_dataset> dataset_ZipCodes = new ArrayList<ZipCode_propertyaddrs_dataset>();
		Hashtable<String, String> TemphtInput = new Hashtable<String, String>();

		InputStream response = null;
		try
		{
			String strItemUrl = "UserAccount";
			String strMethodName = "GetAutoFillZipCodeMob";

			response = executeMultipartPost("https://utility-portal.example/portalservice/", strItemUrl, strMethodName, getUrl(TemphtInput));

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		String result = "";
		try
		{
			result = convertStreamToString(response);
			System.out.println("result from server :" + result);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		if( !result.equalsIgnoreCase("") && result != null )
		{
			try
			{
				JSONObject JSONObjLoginpay = new JSONObject(result);
				String wholeresult = JSONObjLoginpay.getString("GetAutoFillZipCodeMobResult");

				try
				{
					System.out.println("wholeresult : " + wholeresult);

				}
				catch(Throwable e)
				{
					e.printStackTrace();
				}

				if( !wholeresult.equalsIgnoreCase("null") )
				{
					JSONArray jsonArray = new JSONArray(wholeresult);

					// Each element becomes one entry, and a missing field becomes "" through
					// optString. If an element is not an object, getJSONObject throws and the
					// entries already added are returned.
					for(int i = 0; i < jsonArray.length(); i++)
					{

						JSONObject object = jsonArray.getJSONObject(i);

						ZipCode_propertyaddrs_dataset dataset_zipCodePropertyAddress = new ZipCode_propertyaddrs_dataset();

						dataset_zipCodePropertyAddress.setZipcode(object.optString("ZipCode"));
						dataset_zipCodePropertyAddress.setCityId(object.optString("CityID"));
						dataset_zipCodePropertyAddress.setCityName(object.optString("CityName"));

						dataset_zipCodePropertyAddress.setState(object.optString("State"));
						dataset_zipCodePropertyAddress.setStateID(object.optString("StateID"));
						dataset_ZipCodes.add(dataset_zipCodePropertyAddress);

					}

					System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>...result is" + dataset_ZipCodes);

				}

			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		LogE("-------WebServices-------", "Apply Result :: " + dataset_ZipCodes);
		return dataset_ZipCodes;

	}

	/*
	 * Save the customer's communication (contact) address
	 */

	public static JSONArray updatecommunicationaddress(String isPOBox, String Address2, String Address3, String CityName, String State, String Zip,
			String newAdr1, String newAdr2, String customerid, String token, String SessionCode)
	{

		Hashtable<String, String> TempHtInput = new Hashtable<String, String>();
		// The Address2 parameter fills the Address1 field, and Address3 fills Address2. Free-text
		// fields go through encryptValue, while zip, ids, token and session code are sent as given
		// and must not be null.
		TempHtInput.put("Address1", encryptValue(Address2));
		TempHtInput.put("Address2", encryptValue(Address3));
		TempHtInput.put("ZipCode", Zip);
		TempHtInput.put("CustomerId", customerid);
		TempHtInput.put("CityName", encryptValue(CityName));
		TempHtInput.put("Token", token);
		TempHtInput.put("StateId", State);

		TempHtInput.put("SessionCode", SessionCode);
		TempHtInput.put("IsPOBox", isPOBox);
		InputStream response = null;
		try
		{
			String strItemUrl = "UserAccount";
			String strMethodName = "SaveContactAddressMob";

			response = executeMultipartPost("https://utility-portal.example/portalservice/", strItemUrl, strMethodName, getUrl(TempHtInput));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// This stays null when the call, the read or either parse fails, or when the service
		// answers "null", so callers must handle a null array.
		JSONArray jsonarray = null;
		try
		{

			String returnString = convertStreamToString(response);
			System.out.println("return string : " + returnString);

			if( returnString != null && returnString.length() > 0 )
			{
				// If the outer parse fails this stays "", and new JSONArray("") then throws a
				// caught JSONException, so the method returns null.
				String jsonstring = "";
				try
				{
					JSONObject Jsonobject = new JSONObject(returnString);
					jsonstring = Jsonobject.getString("SaveContactAddressMobResult");
				}
				catch(JSONException e)
				{
					e.printStackTrace();
				}
				try
				{
					System.out.println("wholeresult : " + jsonstring);

				}
				catch(Throwable e)
				{
					e.printStackTrace();
				}
				if( !jsonstring.equalsIgnoreCase("null") )
				{
					try
					{
						jsonarray = new JSONArray(jsonstring);
					}
					catch(JSONException e1)
					{
						e1.printStackTrace();
					}
				}

			}
		}
		catch(IOException e1)
		{
			e1.printStackTrace();
		}

		logE("");
		return jsonarray;
	}

	/*
	 * Register Step1 : service to validate the address and get the address list from USPS
	 */
	public static JSONArray validateandgetaddress(String PropAd1, String PropAd2, String PropZC, String CityName, String State)
	{
		String result = "";

		Hashtable<String, String> TempHtInput = new Hashtable<String, String>();
		TempHtInput.put("Address1", encryptValue(PropAd1));
		TempHtInput.put("Address2", encryptValue(PropAd2));
		TempHtInput.put("City", encryptValue(CityName));
		TempHtInput.put("State", State);
		TempHtInput.put("Zip", PropZC);
		InputStream response = null;
		try
		{
			String strItemUrl = "USPSService";
			String strMethodName = "ValidateAndGetAddress";

			response = executeMultipartPost("https://utility-portal.example/portalservice/", strItemUrl, strMethodName, getUrl(TempHtInput));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		JSONArray jsonarray = null;
		try
		{

			String returnString = convertStreamToString(response);
			System.out.println("return string : " + returnString);

			if( returnString != null && returnString.length() > 0 )
			{

				try
				{
					JSONObject Jsonobject = new JSONObject(returnString);
					// If the outer parse fails, result stays "" and the method returns null with
					// "" logged.
					result = Jsonobject.getString("ValidateAndGetAddressResult");
				}
				catch(JSONException e)
				{
					e.printStackTrace();
				}
				if( !result.equalsIgnoreCase("null") )
				{
					try
					{
						jsonarray = new JSONArray(result);
					}
					catch(JSONException e1)
					{
						e1.printStackTrace();
					}
				}

			}
		}
		catch(IOException e1)
		{
			e1.printStackTrace();
		}

		logE(result);
		return jsonarray;
	}

	/*
	 * SmartHome - service to get all smart home appliances list ( ex:Fridge,Microwave etc..)
	 */

	public static ArrayList<SmartHomeDataset> loadsmarthomeaddedappliancesdata(String AccountNumber)
	{
		Hashtable<String, String> TempHtInput = new Hashtable<String, String>();
		TempHtInput.put("AccountNumber", AccountNumber + "");

		TempHtInput.put("Mode", "2");

		ArrayList<SmartHomeDataset> jobList = new ArrayList<SmartHomeDataset>();
		SmartHomeDashboardHandler parser = new SmartHomeDashboardHandler();
		InputStream response = null;
		try
		{
			String strItemUrl = "Smart";
			String strMethodName = "GetAppliances";
			response = executeMultipartPost("https://utility-portal.example/portalservice/", strItemUrl, strMethodName, getUrl(TempHtInput));

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			String result = convertStreamToString(response);
			System.out.println("return string : " + result);
			// Parsing of the reply is left to SmartHomeDashboardHandler. On a read failure,
			// jobList stays the empty list created above.
			parser.setParserObjIntoObj(result);
			jobList = parser.fetchJobsList();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		LogE("-------WebServices-------", "Apply Result :: " + jobList);
		return jobList;
	}

	/*
	 * SmartHome - service to add selected appliances to smart home panel
	 */
	public static String sendsmarthomeaddappliancedata(String AccountNumber, String appliancelist)
	{
		Hashtable<String, String> TempHtInput = new Hashtable<String, String>();
		String finalResult = "";
		TempHtInput.put("AccountNumber", AccountNumber + "");
		TempHtInput.put("ApplianceIds", appliancelist);
		// ModelNumber is sent as the literal text "null" rather than left out.
		TempHtInput.put("ModelNumber", "null");

		TempHtInput.put("Mode", "1");


		InputStream response = null;
		try
		{
			String strItemUrl = "Smart";
			String strMethodName = "AddAppliances";
			response = executeMultipartPost("https://utility-portal.example/portalservice/", strItemUrl, strMethodName, getUrl(TempHtInput));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			String returnString = convertStreamToString(response);
			System.out.println("return string : " + returnString);
			if( returnString != null && returnString.length() > 0 )
			{
				JSONObject Jsonobject = null;
				String jsonstring = "";
				try
				{
					Jsonobject = new JSONObject(returnString);
					jsonstring = Jsonobject.getString("AddAppliancesResult");
					System.out.println("wholeresult : " + jsonstring);
				}
				catch(Throwable e)
				{
					e.printStackTrace();
				}
				if( !jsonstring.equalsIgnoreCase("null") )
				{
					try
					{
						JSONArray jsonarray = new JSONArray(jsonstring);
						if( jsonarray != null && jsonarray.length() > 0 )
						{
							// The last element with a non-empty STATUS wins. For
							// [{"STATUS":"A"},{},{"STATUS":"B"}] the result is "B", and no STATUS
							// at all leaves "".
							for(int i = 0; i < jsonarray.length(); i++)
							{
								if( !jsonarray.getJSONObject(i).optString("STATUS").equalsIgnoreCase("") )
								{
									finalResult = jsonarray.getJSONObject(i).optString("STATUS");

								}
							}
						}
					}
					catch(JSONException e)
					{
						e.printStackTrace();
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					finalResult = "";
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		logE(finalResult);
		return finalResult;

	}

	/*
	 * Property Address - get all list of state
	 */

	public static ArrayList<State_PropertyAddress_dataset> GetStatePropertyAddress()
	{
		ArrayList<State_PropertyAddress_dataset> dataset_States = new ArrayList<State_PropertyAddress_dataset>();
		Hashtable<String, String> TempHtInput = new Hashtable<String, String>();

		InputStream response = null;
		try
		{
			String strItemUrl = "UserAccount";
			String strMethodName = "LoadStateMob";

			response = executeMultipartPost("https://utility-portal.example/portalservice/", strItemUrl, strMethodName, getUrl(TempHtInput));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		String result = "";
		try
		{
			result = convertStreamToString(response);
			System.out.println("result from server :" + result);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		if( !result.equalsIgnoreCase("") && result != null )
		{
			try
			{
				JSONObject JSONObjLoginpay = new JSONObject(result);
				String wholeresult = JSONObjLoginpay.getString("LoadStateMobResult");

				try
				{
					System.out.println("wholeresult : " + wholeresult);
				}
				catch(Throwable e)
				{
					e.printStackTrace();
				}

				if( !wholeresult.equalsIgnoreCase("null") )
				{
					JSONArray jsonArray = new JSONArray(wholeresult);
					for(int i = 0; i < jsonArray.length(); i++)
					{

						JSONObject object = jsonArray.getJSONObject(i);
						if( object != null )
						{
							String statename = object.optString("StateName");

							// States with an empty or missing StateName are left out of the list.
							if( !statename.equalsIgnoreCase("") )
							{
								State_PropertyAddress_dataset dataset_stateproperty = new State_PropertyAddress_dataset();

								dataset_stateproperty.setStateId(object.optString("StateId"));
								dataset_stateproperty.setStateName(statename);

								dataset_States.add(dataset_stateproperty);

							}

						}
					}

					System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>...result is" + dataset_States);

				}
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}

		return dataset_States;

	}

	/*
	 * MyHome - About myhome / Move in screen : Service to get the average details of customer
	 */

	public static String MyHomeloadpropertiesdetail(String customerID, boolean isAboutMyHome, String sessionCode, String languageCode)
	{

		// This returns the raw reply body without unwrapping the Result member, and "" when the
		// read fails.
		Hashtable<String, String> TempHtInput = new Hashtable<String, String>();

		TempHtInput.put("CustomerId", customerID);
		TempHtInput.put("sessionCode", sessionCode);
		TempHtInput.put("LanguageCode", languageCode);

		// isAboutMyHome goes out as "1" or "0".
		if( isAboutMyHome )
		{
			TempHtInput.put("IsAboutMyHome", "1");
		}
		else
		{
			TempHtInput.put("IsAboutMyHome", "0");
		}

		InputStream response = null;
		try
		{
			String strItemUrl = "UserLogin";

			String strMethodName = "GetCustomerPropertiesMob";

			response = executeMultipartPost("https://utility-portal.example/portalservice/", strItemUrl, strMethodName, getUrl(TempHtInput));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		String returnString = "";
		try
		{
			returnString = convertStreamToString(response);

			System.out.println("return string : " + returnString);

		}
		catch(IOException e1)
		{
			e1.printStackTrace();
		}

		return returnString;
	}

	/*
	 * Register & User Profile Screen : Service to get the DynamicRegistration Validation
	 */
	public static String GetDynamicRegistration()
	{
		Hashtable<String, String> TempHtInput = new Hashtable<String, String>();
		String result = "";

		TempHtInput.put("Mode", "0");
		InputStream response = null;
		try
		{
			String strItemUrl = "UserLogin";

			String strMethodName = "GetSetRegValidationMob";

			response = executeMultipartPost("https://utility-portal.example/portalservice/", strItemUrl, strMethodName, getUrl(TempHtInput));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		String Jresult = "";
		try
		{
			Jresult = convertStreamToString(response);
			System.out.println("result from server :" + Jresult);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		if( !Jresult.equalsIgnoreCase("") && Jresult != null )
		{
			try
			{
				JSONObject JSONObjLoginpay = new JSONObject(Jresult);
				String wholeresult = JSONObjLoginpay.getString("GetSetRegValidationMobResult");
				if( !wholeresult.equalsIgnoreCase("null") )
				{
					try
					{
						System.out.println("wholeresult : " + wholeresult);

						result = wholeresult;
					}
					catch(Throwable e)
					{
						e.printStackTrace();
					}
				}
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
		}

		return result;
	}

	/*
	 * Get Spending Cycle (Compare your spending / Customize Screen)
	 */

	public static String getCompareSpendingChartType()
	{
		String jsonArray = "";
		Hashtable<String, String> TempHtInput = new Hashtable<String, String>();
		InputStream response = null;
		try
		{
			String strItemUrl = "UserAccount";

			String strMethodName = "GetGUISettingMob";

			response = executeMultipartPost("https://utility-portal.example/portalservice/", strItemUrl, strMethodName, getUrl(TempHtInput));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		String returnString = "";
		try
		{
			returnString = convertStreamToString(response);
			System.out.println("Return String From Server : " + returnString);
		}
		catch(IOException e1)
		{
			e1.printStackTrace();
		}

		try
		{
			JSONObject JSONObjLoginpay = new JSONObject(returnString);
			// Unlike the other methods, the Result text is returned as is, including the literal
			// "null" when the service sends it. It is "" only when the outer parse fails, which
			// includes an empty reply.
			jsonArray = JSONObjLoginpay.getString("GetGUISettingMobResult");
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
		if( !jsonArray.equalsIgnoreCase("null") )
		{
			try
			{

				try
				{
					System.out.println("decrypted result : " + response);

				}
				catch(Throwable e)
				{
					e.printStackTrace();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}

		logE(jsonArray);

		return jsonArray;
	}


    /**
     * Static wrappers over the portal service. Each method fills a Hashtable of form fields, posts it
     * with executeMultipartPost to a service name and method, and reads the reply as text. Network,
     * read and JSON failures are printed and swallowed, so methods return an empty string or empty
     * list instead of throwing. A null field value can still escape as NullPointerException from a
     * Hashtable.put outside a try.
     */

    /**
     * Submits a water-waste report through GetSetConnectMeTopicMob with isPreLogin 1 and IsShow 0.
     * Returns the GetSetConnectMeTopicMobResult text, or the empty string on any failure.
     */
    public static String Send_ReportWaterWaste_Data(String Reason, String TopicId, String subject,
            String MessageBody, String sessioncode, String Address, String latitude, String longi,
            String Description, String languagecode) {
		// Hashtable throws NullPointerException on a null value, so Reason, TopicId, subject,
		// sessioncode, latitude, longi and languagecode must be non-null. These puts sit outside
		// any try, so the exception reaches the caller.
		Hashtable<String, String> params = new Hashtable<String, String>();

		String retval = "";
		InputStream stream = null;
		String result = "";
		params.put("Reason", Reason);
		params.put("IsShow", "0");
		params.put("TopicId", TopicId);
		params.put("FirstName", "");
		params.put("PhoneNumber", "");
		params.put("OutageType", "");
		params.put("StreetNumber", "");
		params.put("StreetName", "");
		params.put("AptUnit", "");
		params.put("zipcode", "");
		params.put("CrossStreet", "");
		params.put("Description", "");
		params.put("Subject", subject);
		// Only the message body and the address pass through encryptValue; every other field is
		// sent as given.
		params.put("MessageBody", encryptValue(MessageBody));
		params.put("SessionCode", sessioncode);
		params.put("AccountNumber", "");
		params.put("AddressT", encryptValue(Address));
		params.put("Latitude", latitude);
		params.put("Longitude", longi);
		params.put("isPreLogin", "1");
		params.put("UtilityAccountNumber", "");
		params.put("LastName", "");
		params.put("City", "");
		params.put("MailTo", "");
		params.put("languageCode", languagecode);

		// The Description argument travels as AttachmentName, and only when it is non-null and
		// non-empty. The Description field above is always sent empty.
		if (Description != null && !Description.equalsIgnoreCase("")) {
			params.put("AttachmentName", Description);
		}

		try {
			stream = WebServicesPost.executeMultipartPost(
					"https://utility-portal.example/portalservice/", "Connectme",
					"GetSetConnectMeTopicMob", getUrl(params));
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			retval = convertStreamToString(stream);

			System.out.println("result from server :" + retval);

		} catch (IOException e) {
			e.printStackTrace();
		}

		if (!retval.equalsIgnoreCase("")) {
			if (retval != null) {

				try {
					JSONObject jo = new JSONObject(retval);

					String wholeresult = jo
							.getString("GetSetConnectMeTopicMobResult");

					// A result whose text is "null" in any letter case counts as no result. The
					// method then returns the empty string, just as for an empty body or
					// unparsable JSON, so callers cannot tell these cases apart.
					if (!wholeresult.equalsIgnoreCase("null")) {

						try {
							System.out.println("wholeresult : " + wholeresult);
							result = wholeresult;
						} catch (Throwable e) {
							e.printStackTrace();
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}

	/**
	 * Fetches the problem list through the same GetSetConnectMeTopicMob method as
	 * Send_ReportWaterWaste_Data, sending only these four fields.
	 * Report_water_problem_list_handler turns the body into datasets.
	 */
	public static ArrayList<Problem_list_dataset> loadReport_problemList_Data(
			String languagecode) {
		Hashtable<String, String> SoapParams = new Hashtable<String, String>();
		ArrayList<Problem_list_dataset> retval = new ArrayList<Problem_list_dataset>();
		Report_water_problem_list_handler handler = new Report_water_problem_list_handler();
		InputStream stream = null;

		SoapParams.put("isMobile", "1");
		SoapParams.put("IsReportWaterWaste", "1");
		SoapParams.put("LanguageCode", languagecode);
		SoapParams.put("Isprelogin", "1");

        try {
            stream = WebServicesPost.executeMultipartPost(
                    "https://utility-portal.example/portalservice/", "Connectme",
                    "GetSetConnectMeTopicMob", getUrl(SoapParams));

        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // On a read failure the empty list created above is returned, so the caller gets no
        // entries rather than an exception.
        try {
            String str = convertStreamToString(stream);
			System.out.println("return string : " + str);
            handler.setParserObjIntoObj(str);
			retval = handler.fetchJobsList();
		} catch (IOException e) {
			e.printStackTrace();
		}

		LogE("-------WebServices-------", "Apply Result :: " + retval);
		return retval;
	}

	/**
	 * Deletes an account address through DeleteAccountAddressMob and returns the Message of the
	 * first result entry. AccountNumber and SessionCode must be non-null, since Hashtable.put
	 * throws on null outside any try.
	 */
	public static String deletePropertiesAddress(String AccountNumber,
			String SessionCode) {
		Hashtable<String, String> params = new Hashtable<String, String>();

		String retval;
		InputStream stream = null;
		params.put("AccountNumber", AccountNumber);
		params.put("SessionCode", SessionCode);

		try {
			stream = WebServicesPost.executeMultipartPost(
					"https://utility-portal.example/portalservice/",
					"UserAccount", "DeleteAccountAddressMob", getUrl(params));
		} catch (Exception e) {
			e.printStackTrace();
		}

        try {
            retval = convertStreamToString(stream);
            System.out.println("return string : " + retval);
        } catch (IOException e) {
            // An empty body makes the JSONObject constructor below throw, so a read failure ends
            // with an empty Result.
            retval = "";
            e.printStackTrace();
        }

		String Result = "";

		try {
			JSONObject jo = new JSONObject(retval);
			Result = jo.getString("DeleteAccountAddressMobResult");
			// The result field holds a JSON array encoded as text, and only the first element's
			// Message is returned. If the array is empty or that element has no Message, the
			// exception leaves Result holding the raw array text from the line above; if the field
			// itself is missing, Result stays empty.
			Result = new JSONArray(Result).getJSONObject(0).getString("Message");

		} catch (JSONException e) {

			e.printStackTrace();
		}

		LogE("--WebServices--", "Apply Result :: " + Result);
		return Result;
	}

	/**
	 * Saves an account address through SaveAccountAddressMob and returns the whole response body
	 * unparsed, or the empty string if reading it fails.
	 */
	public static String addNewAccount(String CustomerId,
			String UtilityAccountNumber, String PostalCode, String SessionCode,
			String SSNNumber, String EmailId, String MeterNumber,
			String MobileNumber, String streetno, String DrivingLicence,
			String languagecode, String ip) {

		Hashtable<String, String> SoapParams = new Hashtable<String, String>();
		String retval="";
		InputStream stream = null;
		String Result = "";

		try {
			// The "" + prefix used here and on some later fields turns a null argument into the
			// text "null" rather than letting Hashtable.put throw NullPointerException. For an
			// unprefixed null value the catch below skips every put after it.
			SoapParams.put("CustomerId", "" + CustomerId);
			SoapParams.put("UtilityAccountNumber", "" + UtilityAccountNumber);
			SoapParams.put("PostalCode", "" + PostalCode);
			SoapParams.put("SessionCode", SessionCode);
			SoapParams.put("LanguageCode", languagecode);
			SoapParams.put("IPAddress", ip);
			SoapParams.put("SSNNumber", SSNNumber);
			SoapParams.put("MeterNumber", MeterNumber);
			SoapParams.put("StreetNumber", "" + streetno);
			SoapParams.put("DrivingLicence", DrivingLicence);
			SoapParams.put("MobileNumber", "" + MobileNumber);
			SoapParams.put("IPAddress", Constant.getLocalIpAddress());
			SoapParams.put("EmailId", EmailId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {

			stream = WebServicesPost.executeMultipartPost(
					"https://utility-portal.example/portalservice/",
					"UserAccount", "SaveAccountAddressMob", getUrl(SoapParams));
		} catch (Exception e) {
			e.printStackTrace();
		}

        try {
            retval = convertStreamToString(stream);
            System.out.println("result from server :" + retval);
        } catch (IOException e) {
            retval = "";
            e.printStackTrace();

        }
		Result = retval;
		LogE("--WebServices--", "Apply Result :: " + Result);
		return Result;
	}

	/**
	 * Posts an empty field table to GetSetFAQMob and returns the raw body. An empty string means
	 * the read failed or the server sent nothing.
	 */
	public static String fqaquestions() {

		Hashtable<String, String> SoapParams = new Hashtable<String, String>();
		String retval="";
		InputStream stream = null;
		String Result = "";
		try {

			stream = WebServicesPost.executeMultipartPost(
					"https://utility-portal.example/portalservice/",
					"UserLogin", "GetSetFAQMob", getUrl(SoapParams));

		} catch (Exception e) {
			e.printStackTrace();
		}

        try {
            retval = convertStreamToString(stream);
            System.out.println("result from server :" + retval);
        } catch (IOException e) {
            retval = "";
            e.printStackTrace();
        }
		Result = retval;
		LogE("--WebServices--", "Apply Result :: " + Result);
		return Result;
	}

	public static String getzipcode() {

		Hashtable<String, String> SoapParams = new Hashtable<String, String>();
		String retval="";
		InputStream stream = null;
		String Result = "";
		// The city name is always sent empty.
		SoapParams.put("CityName", "");
		try {
			stream = WebServicesPost.executeMultipartPost(
					"https://utility-portal.example/portalservice/",
					"UserLogin", "GetZipCodeMob", getUrl(SoapParams));

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			retval = convertStreamToString(stream);
			System.out.println("result from server :" + retval);
		} catch (IOException e) {
			retval = "";
			e.printStackTrace();

		}


		Result = retval;
		LogE("--WebServices--", "Apply Result :: " + Result);
		return Result;
	}

	/**
	 * Sends the applicant household form to GetSetApplicantHouseholdInformationMob and returns the
	 * raw body. Every dataset getter and MyXml must return non-null, because Hashtable.put throws
	 * on null and these puts are outside any try.
	 */
	public static String registerLowIncomeEligibility(String AccountNumber,
			String SessionCode, LowIncome_Register_dataset dataset,
												  String MyXml) {

		Hashtable<String, String> SoapParams = new Hashtable<String, String>();
		String retval="";
		InputStream stream = null;
		String Result = "";
		SoapParams.put("AccountNumber", AccountNumber);
		SoapParams.put("SessionCode", SessionCode);
		SoapParams.put("ApplicantId", dataset.getApplicantId());
		SoapParams.put("HomeAddressLine1", dataset.getHomeAddressLine1());
		SoapParams.put("HomeAddressLine2", dataset.getHomeAddressLine2());
		SoapParams.put("HomeZipCode", dataset.getHomeZipCode());
		SoapParams.put("HomeCity", dataset.getHomeCity());
		SoapParams.put("HomeState", dataset.getHomeState());
		SoapParams.put("HomeCountry", dataset.getHomeCountry());
		SoapParams.put("MailingAddressLine1", dataset.getMailingAddressLine1());
		SoapParams.put("MailingAddressLine2", dataset.getMailingAddressLine2());
		SoapParams.put("MailingZipCode", dataset.getMailingZipCode());
		SoapParams.put("MailingCity", dataset.getMailingCity());
		SoapParams.put("MailingState", dataset.getMailingState());
		SoapParams.put("MailingCountry", dataset.getMailingCountry());
		SoapParams.put("PhoneNumber", dataset.getPhoneNumber());
		SoapParams.put("AlternateNumber", dataset.getAlternateNumber());
		SoapParams.put("EmailID", dataset.getEmailID());
		SoapParams.put("DwellingType", dataset.getDwellingType());
		SoapParams.put("DwellOwnership", dataset.getDwellOwnership());
		SoapParams.put("LandlordsMobileNo", dataset.getLandlordsMobileNo());
		SoapParams.put("LandlordAddress", dataset.getLandlordAddress());
		SoapParams.put("IsIncludeElec", dataset.getIsIncludeElec());
		SoapParams.put("IsLowincomeAssist", dataset.getIsLowincomeAssist());
		SoapParams.put("IsResidentHCare", dataset.getIsResidentHCare());
		SoapParams.put("PrimaryFuelSupplierName",
				dataset.getPrimaryFuelSupplierName());
		SoapParams.put("PrimaryFuelTypeID", dataset.getPrimaryFuelTypeID());
		SoapParams.put("PrimaryFuelAccount", dataset.getPrimaryFuelAccount());
		SoapParams.put("SecondaryFuelSupplierName",
				dataset.getSecondaryFuelSupplierName());
		SoapParams.put("SecondaryFuelAccount",
				dataset.getSecondaryFuelAccount());
		SoapParams.put("SecondaryFuelTypeID", dataset.getSecondaryFuelTypeID());
		SoapParams.put("MyXML", MyXml);
		try {
			stream = WebServicesPost.executeMultipartPost(
					"https://utility-portal.example/portalservice/",
					"UserLogin", "GetSetApplicantHouseholdInformationMob",
					getUrl(SoapParams));

		} catch (Exception e) {
			e.printStackTrace();
		}


        try {
            retval = convertStreamToString(stream);
            System.out.println("result from server :" + retval);

        } catch (IOException e) {
            retval = "";
            e.printStackTrace();
        }

		Result = retval;
		LogE("--WebServices--", "Apply Result :: " + Result);
		return Result;
	}

	/**
	 * Checks a password through validatePasswordMob and returns the ValidatePasswordMobResult
	 * text. Returns the empty string when the body is empty, not JSON, lacks that field or holds
	 * "null". All five arguments must be non-null for Hashtable.put.
	 */
	public static String validatepassword(String username, String pwd,
	                                      String ipaddress, String flag, String Sessionkey) {
		String retval = "";
		InputStream stream = null;
		String retval1 = "";
		Hashtable<String, String> SoapParams = new Hashtable<String, String>();
		SoapParams.put("UserId", encryptValue(username));
		SoapParams.put("password", encryptValue(pwd));
		SoapParams.put("IPAddress", ipaddress);
		SoapParams.put("flag", flag);
		SoapParams.put("SessionCode", Sessionkey);

		try {
			stream = WebServicesPost.executeMultipartPost(
					"https://utility-portal.example/portalservice/", "userlogin",
					"validatePasswordMob", getUrl(SoapParams));
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			retval = convertStreamToString(stream);

			System.out.println("result from server :" + retval);

		} catch (IOException e) {
			e.printStackTrace();
		}

		if (!retval.equalsIgnoreCase("")
				&& retval != null) {

			try {
				JSONObject jo = new JSONObject(retval);
				String wholeresult1 = jo
						.getString("ValidatePasswordMobResult");

				if (!wholeresult1.equalsIgnoreCase("null")) {

					try {
						System.out
								.println("wholeresult : " + wholeresult1);
						retval1 = wholeresult1;
					} catch (Throwable t) {
						t.printStackTrace();
					}
				}

			} catch (JSONException e) {

				e.printStackTrace();
			}
		}
		logE(retval1);
		return retval1;
	}

	/**
	 * Reads the household form through GetApplicantHouseholdInformationMob and returns the raw
	 * body, or the empty string if reading fails. Both arguments must be non-null.
	 */
	public static String gethouseholdinfo(String accountNumber,
			String SessionCode) {


		Hashtable<String, String> SoapParams = new Hashtable<String, String>();
		String retval="";
		InputStream stream = null;
		String Result = "";
		SoapParams.put("AccountNumber", accountNumber);

		SoapParams.put("SessionCode", SessionCode);

		try {

			stream = WebServicesPost.executeMultipartPost(
					"https://utility-portal.example/portalservice/",
					"UserLogin", "GetApplicantHouseholdInformationMob",
					getUrl(SoapParams));

		} catch (Exception e) {
			e.printStackTrace();
		}


        try {
            retval = convertStreamToString(stream);
            System.out.println("result from server :" + retval);

		} catch (IOException e) {
			retval = "";
			e.printStackTrace();

		}

		Result = retval;
		LogE("--WebServices--", "Apply Result :: " + Result);
		return Result;
	}

	/**
	 * Sends no fields; returns the raw body of GetPrimaryFuelTypeMob, or the empty string if
	 * reading fails.
	 */
	public static String getprimaryfueltype() {


		Hashtable<String, String> SoapParams = new Hashtable<String, String>();
		String retval="";
		InputStream stream = null;
		String Result = "";

		try {

			stream = WebServicesPost.executeMultipartPost(
					"https://utility-portal.example/portalservice/",
					"UserLogin", "GetPrimaryFuelTypeMob", getUrl(SoapParams));

		} catch (Exception e) {
			e.printStackTrace();
		}


        try {
            retval = convertStreamToString(stream);
            System.out.println("result from server :" + retval);


        } catch (IOException e) {
            retval = "";
            e.printStackTrace();

        }

		Result = retval;
		LogE("--WebServices--", "Apply Result :: " + Result);
		return Result;
	}


	/**
	 * Sends no fields; returns the raw body of GetSecondryFuelTypeMob, or the empty string if
	 * reading fails.
	 */
	public static String getsecondaryfueltype() {


		Hashtable<String, String> SoapParams = new Hashtable<String, String>();
		String retval="";
		InputStream stream = null;
		String Result = "";

		try {

			stream = WebServicesPost.executeMultipartPost(
					"https://utility-portal.example/portalservice/",
					"UserLogin", "GetSecondryFuelTypeMob", getUrl(SoapParams));

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			retval = convertStreamToString(stream);
			System.out.println("result from server :" + retval);

		} catch (IOException e) {
			retval = "";
			e.printStackTrace();

		}

		Result = retval;
		LogE("--WebServices--", "Apply Result :: " + Result);
		return Result;
	}


	/**
	 * Sends no fields; returns the raw body of GetDwellingTypeMob, or the empty string if reading
	 * fails.
	 */
	public static String getdwellinginfo() {


		Hashtable<String, String> SoapParams = new Hashtable<String, String>();
		String retval="";
		InputStream stream = null;
		String Result = "";

		try {

			stream = WebServicesPost.executeMultipartPost(
					"https://utility-portal.example/portalservice/",
					"UserLogin", "GetDwellingTypeMob", getUrl(SoapParams));

		} catch (Exception e) {
			e.printStackTrace();
		}

        try {
            retval = convertStreamToString(stream);
            System.out.println("result from server :" + retval);

        } catch (IOException e) {
            retval = "";
            e.printStackTrace();
        }

		Result = retval;
		LogE("--WebServices--", "Apply Result :: " + Result);
		return Result;
	}


	/**
	 * Sends no fields; returns the raw body of GetApplicantOftenPaidMob, or the empty string if
	 * reading fails.
	 */
	public static String getoftenpaidinfo() {


		Hashtable<String, String> SoapParams = new Hashtable<String, String>();
		String retval="";
		InputStream stream = null;
		String Result = "";

		try {
			stream = WebServicesPost.executeMultipartPost(
					"https://utility-portal.example/portalservice/",
					"UserLogin", "GetApplicantOftenPaidMob", getUrl(SoapParams));

		} catch (Exception e) {
			e.printStackTrace();
		}

        try {
            retval = convertStreamToString(stream);
            System.out.println("result from server :" + retval);

        } catch (IOException e) {
            retval = "";
            e.printStackTrace();

        }


		Result = retval;
		LogE("--WebServices--", "Apply Result :: " + Result);
		return Result;
	}

	/**
	 * Looks up by zip code through GetCityStateAndCountryMob and returns the raw body. zipcode
	 * must be non-null for Hashtable.put.
	 */
	public static String getcitystateandcountry(String zipcode) {


		Hashtable<String, String> SoapParams = new Hashtable<String, String>();
		String retval="";
		InputStream stream = null;
		String Result = "";
		SoapParams.put("ZipCode", zipcode);
		try {

			stream = WebServicesPost.executeMultipartPost(
					"https://utility-portal.example/portalservice/",
					"UserLogin", "GetCityStateAndCountryMob",
					getUrl(SoapParams));

		} catch (Exception e) {
			e.printStackTrace();
		}


        try {
            retval = convertStreamToString(stream);
            System.out.println("result from server :" + retval);

        } catch (IOException e) {
            retval = "";
            e.printStackTrace();

        }


		Result = retval;
		LogE("--WebServices--", "Apply Result :: " + Result);
		return Result;
	}


	/**
	 * Same request as the four-argument overload plus EarnedXML and UnEarnedXML, which must also
	 * be non-null. Both overloads post to the same service method.
	 */
	public static String registerLowIncomeEligibility(String AccountNumber,
			String SessionCode, LowIncome_Register_dataset dataset,
			String MyXml, String earnedXml, String unearnedXml) {

		Hashtable<String, String> SoapParams = new Hashtable<String, String>();
		String retval="";
		InputStream stream = null;
		String Result = "";
		SoapParams.put("AccountNumber", AccountNumber);
		SoapParams.put("SessionCode", SessionCode);
		SoapParams.put("ApplicantId", dataset.getApplicantId());
		SoapParams.put("HomeAddressLine1", dataset.getHomeAddressLine1());
		SoapParams.put("HomeAddressLine2", dataset.getHomeAddressLine2());
		SoapParams.put("HomeZipCode", dataset.getHomeZipCode());
		SoapParams.put("HomeCity", dataset.getHomeCity());
		SoapParams.put("HomeState", dataset.getHomeState());
		SoapParams.put("HomeCountry", dataset.getHomeCountry());
		SoapParams.put("MailingAddressLine1", dataset.getMailingAddressLine1());
		SoapParams.put("MailingAddressLine2", dataset.getMailingAddressLine2());
		SoapParams.put("MailingZipCode", dataset.getMailingZipCode());
		SoapParams.put("MailingCity", dataset.getMailingCity());
		SoapParams.put("MailingState", dataset.getMailingState());
		SoapParams.put("MailingCountry", dataset.getMailingCountry());
		SoapParams.put("PhoneNumber", dataset.getPhoneNumber());
		SoapParams.put("AlternateNumber", dataset.getAlternateNumber());
		SoapParams.put("EmailID", dataset.getEmailID());
		SoapParams.put("DwellingType", dataset.getDwellingType());
		SoapParams.put("DwellOwnership", dataset.getDwellOwnership());
		SoapParams.put("LandlordsMobileNo", dataset.getLandlordsMobileNo());
		SoapParams.put("LandlordAddress", dataset.getLandlordAddress());
		SoapParams.put("IsIncludeElec", dataset.getIsIncludeElec());
		SoapParams.put("IsLowincomeAssist", dataset.getIsLowincomeAssist());
		SoapParams.put("IsResidentHCare", dataset.getIsResidentHCare());
		SoapParams.put("PrimaryFuelSupplierName",
				dataset.getPrimaryFuelSupplierName());
		SoapParams.put("PrimaryFuelTypeID", dataset.getPrimaryFuelTypeID());
		SoapParams.put("PrimaryFuelAccount", dataset.getPrimaryFuelAccount());
		SoapParams.put("SecondaryFuelSupplierName",
				dataset.getSecondaryFuelSupplierName());
		SoapParams.put("SecondaryFuelAccount",
				dataset.getSecondaryFuelAccount());
		SoapParams.put("SecondaryFuelTypeID", dataset.getSecondaryFuelTypeID());
		SoapParams.put("MyXML", MyXml);
		SoapParams.put("EarnedXML", earnedXml);
		SoapParams.put("UnEarnedXML", unearnedXml);
		try {
			stream = WebServicesPost.executeMultipartPost(
					"https://utility-portal.example/portalservice/",
					"UserLogin", "GetSetApplicantHouseholdInformationMob",
					getUrl(SoapParams));

		} catch (Exception e) {
			e.printStackTrace();
		}

        try {
            retval = convertStreamToString(stream);
            System.out.println("result from server :" + retval);

        } catch (IOException e) {
            retval = "";
            e.printStackTrace();

        }

		Result = retval;
		LogE("--WebServices--", "Apply Result :: " + Result);
		return Result;
	}

	/**
	 * Posts to EnrollLevelPlanMob with the given mode and returns EnrollLevelPlanMobResult.
	 * Parsing follows validatepassword: the empty string on any failure or a "null" result.
	 */
	public static String enrolllevelplan(String AccNo, String SessionCode,
			String mode) {
		String retval1 = "";
		Hashtable<String, String> SoapParams = new Hashtable<String, String>();
		SoapParams.put("AccountNumber", AccNo);
		SoapParams.put("SessionCode", SessionCode);
		SoapParams.put("mode", mode);

		InputStream stream = null;
		try {
			stream = WebServicesPost.executeMultipartPost(
					"https://utility-portal.example/portalservice/",
					"UserBilling", "EnrollLevelPlanMob", getUrl(SoapParams));

		} catch (Exception e) {
			e.printStackTrace();
		}

		String retval = "";
		try {
			retval = convertStreamToString(stream);

			System.out.println("result from server :" + retval);

		} catch (IOException e) {
			e.printStackTrace();
		}

		if (!retval.equalsIgnoreCase("")
				&& retval != null) {

			try {
				JSONObject jo = new JSONObject(retval);
				String wholeresult1 = jo
						.getString("EnrollLevelPlanMobResult");

				if (!wholeresult1.equalsIgnoreCase("null")) {

					try {
						System.out
								.println("wholeresult : " + wholeresult1);
						retval1 = wholeresult1;
					} catch (Throwable t) {
						t.printStackTrace();
					}
				}

			} catch (JSONException e) {

				e.printStackTrace();
			}
		}

		logE(retval1);
		return retval1;
	}

	/**
	 * Same pattern as enrolllevelplan for GetAvgBillMob, without a mode field; returns
	 * GetAvgBillMobResult or the empty string.
	 */
	public static String getavgbill(String AccNo, String SessionCode) {

		String retval1 = "";
		Hashtable<String, String> SoapParams = new Hashtable<String, String>();
		SoapParams.put("AccountNumber", AccNo);
		SoapParams.put("SessionCode", SessionCode);

		InputStream stream = null;
		try {

			stream = WebServicesPost.executeMultipartPost(
					"https://utility-portal.example/portalservice/",
					"UserBilling", "GetAvgBillMob", getUrl(SoapParams));

		} catch (Exception e) {
			e.printStackTrace();
		}

		String retval = "";
		try {
			retval = convertStreamToString(stream);
			System.out.println("result from server :" + retval);

		} catch (IOException e) {
			e.printStackTrace();
		}

		if (!retval.equalsIgnoreCase("")
				&& retval != null) {

			try {
				JSONObject jo = new JSONObject(retval);
				String wholeresult1 = jo.getString("GetAvgBillMobResult");

				if (!wholeresult1.equalsIgnoreCase("null")) {

					try {
						System.out.println("wholeresult : " + wholeresult1);
						retval1 = wholeresult1;
					} catch (Throwable t) {
						t.printStackTrace();
					}
				}

			} catch (JSONException e) {

				e.printStackTrace();
			}
		}

		logE(retval1);
		return retval1;
	}

    /**
     * Builds form data for the portal service, posts it, and reads back the JSON reply.
     */

    /**
     * Returns the unwrapped EnrollLevelPlanMobResult text. Returns "" when the post fails, the
     * reply is empty or not JSON, or that field is missing or null.
     */
    public static String enrollunenroll(String AccountNumber, String SessionCode, String mod, String getthestatus) {
        String restult = "";
        InputStream inputStream;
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
