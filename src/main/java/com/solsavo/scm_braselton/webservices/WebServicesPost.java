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
   	 	      System.out.println("data before encryption : "+tString);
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
 		DataEncryptDecrypt dataEncryptDecrypt = new DataEncryptDecrypt();
 		String wholeresult="";

 		InputStream is=null;

 		hashSet.put("userid", userid);
 		hashSet.put("password", password);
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
 		DataEncryptDecrypt dataEncryptDecrypt = new DataEncryptDecrypt();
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
 			System.out.println("return string : "+result);			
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
 		DataEncryptDecrypt dataEncryptDecrypt = new DataEncryptDecrypt();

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
 		DataEncryptDecrypt dataEncryptDecrypt = new DataEncryptDecrypt();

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
		DataEncryptDecrypt dataEncryptDecrypt = new DataEncryptDecrypt();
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
		DataEncryptDecrypt dataEncryptDecrypt = new DataEncryptDecrypt();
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
		DataEncryptDecrypt dataEncryptDecrypt = new DataEncryptDecrypt();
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

 }
