package com.solsavo.scm_braselton.webservices;

import com.solsavo.scm_braselton.Handler.WeatherHandler;
import com.solsavo.scm_braselton.dataset.GetCity_dataset;
import com.solsavo.scm_braselton.dataset.Securityquestion_dataset;
import com.solsavo.scm_braselton.dataset.Whetherinfodataset;
import com.solsavo.scm_braselton.dataset.ZipCode_dataset;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.TimeZone;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static wrappers around the portal service. Each call builds a parameter table, posts it to a
 * service and method pair, reads the reply as text and takes the field named after the method plus
 * "Result". Most failures are printed and swallowed, so callers get an empty list or "" instead of
 * an exception and cannot tell a failed call from an empty answer.
 */
public class WebServicesPost {

	/**
	 * Returns the city list; stays empty when the post, the read or the JSON parse fails, or when
	 * the server sends "null".
	 */
	public static ArrayList<GetCity_dataset> GetCityName() {

		ArrayList<GetCity_dataset> applyResult = new ArrayList<GetCity_dataset>();

		new DataEncryptDecrypt();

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

		new DataEncryptDecrypt();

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

		new DataEncryptDecrypt();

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
			// Names, addresses and hint answers go through encryptValue; ids, e-mail, phone
			// numbers and the password are sent as given.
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
			params.put("Userid", "" + UserId);
			params.put("Password", "" + Password);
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
		new DataEncryptDecrypt();
		try {

			params.put("UserName", "" + email);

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
	 * Despite the name, this calls the user address method and returns its raw result text.
	 */
	public static String getMeterType(final String CustId, final String Token) {

		String applyResult = "";
		new DataEncryptDecrypt();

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

			String GetMeterTypeResult = null;
			try {

				jsonObject = new JSONObject(result);

				GetMeterTypeResult = jsonObject
						.getString("GetUserAddressMobResult");

				if (!GetMeterTypeResult.equalsIgnoreCase("null")) {
					try {

						System.out.println("wholeresult : "
								+ GetMeterTypeResult);
						applyResult = "" + GetMeterTypeResult;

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
		new DataEncryptDecrypt();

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

		new DataEncryptDecrypt();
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
		new DataEncryptDecrypt();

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

		new DataEncryptDecrypt();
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

}
