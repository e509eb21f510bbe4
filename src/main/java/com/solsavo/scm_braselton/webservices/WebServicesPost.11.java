package com.solsavo.scm_braselton.webservices;

import com.solsavo.scm_braselton.Handler.SmartHomeDashboardHandler;
import com.solsavo.scm_braselton.dataset.AddressBillDataSet;
import com.solsavo.scm_braselton.dataset.Dataset_prelogin_paybill_step2;
import com.solsavo.scm_braselton.dataset.Dataset_prelogin_paybill_step2_Bank;
import com.solsavo.scm_braselton.dataset.PreloginPaybilldataset;
import com.solsavo.scm_braselton.dataset.SmartHomeDataset;
import com.solsavo.scm_braselton.dataset.State_PropertyAddress_dataset;
import com.solsavo.scm_braselton.dataset.ZipCode_propertyaddrs_dataset;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * These are static calls to the portal service. Each method fills a Hashtable of named fields and
 * hands it, with a controller name and a method name, to executeMultipartPost. It reads the reply
 * with convertStreamToString and, in most methods, takes the string member named after the method
 * plus "Result". Errors are printed, not thrown, so each method returns its empty default on
 * failure.
 */
public class WebServicesPost
{

	/*
	 * Load Payment Location from Pre-Login Panel
	 */
	public static String prelogingetPayLocation(String zipcode)
	{
		String result = "";
		new DataEncryptDecrypt();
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
		TemphtInput.put("shippingEmail=", communication_Addressdetails.getEmailID() + "");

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
		new DataEncryptDecrypt();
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

		new DataEncryptDecrypt();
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

		new DataEncryptDecrypt();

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
		new DataEncryptDecrypt();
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
		new DataEncryptDecrypt();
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
		new DataEncryptDecrypt();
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

}
