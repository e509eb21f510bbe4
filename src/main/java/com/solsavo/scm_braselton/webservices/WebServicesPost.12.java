package com.solsavo.scm_braselton.webservices;

import com.solsavo.scm_braselton.Handler.Report_water_problem_list_handler;
import com.solsavo.scm_braselton.dataset.LowIncome_Register_dataset;
import com.solsavo.scm_braselton.dataset.Problem_list_dataset;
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
 * Static wrappers over the portal service. Each method fills a Hashtable of form fields, posts it
 * with executeMultipartPost to a service name and method, and reads the reply as text. Network,
 * read and JSON failures are printed and swallowed, so methods return an empty string or empty
 * list instead of throwing. A null field value can still escape as NullPointerException from a
 * Hashtable.put outside a try.
 */
public class WebServicesPost {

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

		DataEncryptDecrypt ob = new DataEncryptDecrypt();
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

		DataEncryptDecrypt ob = new DataEncryptDecrypt();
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

        DataEncryptDecrypt ob = new DataEncryptDecrypt();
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

		DataEncryptDecrypt ob = new DataEncryptDecrypt();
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

		DataEncryptDecrypt ob = new DataEncryptDecrypt();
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
		DataEncryptDecrypt ob = new DataEncryptDecrypt();
		Hashtable<String, String> SoapParams = new Hashtable<String, String>();
		SoapParams.put("UserId", username);
		SoapParams.put("password", pwd);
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
		DataEncryptDecrypt ob = new DataEncryptDecrypt();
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
		DataEncryptDecrypt ob = new DataEncryptDecrypt();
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
}
