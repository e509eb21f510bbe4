package com.solsavo.scm_braselton.webservices;
import com.solsavo.scm_braselton.Handler.MarketPrefparser;
import com.solsavo.scm_braselton.dataset.Connectme_topiclist_dataset;
import com.solsavo.scm_braselton.dataset.ContactUsOutageDataset;
import com.solsavo.scm_braselton.dataset.MarketPref_dataset;
import com.solsavo.scm_braselton.dataset.Outage_Type_Dataset;
import com.solsavo.scm_braselton.dataset.Service_reason_detail_dataset;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static calls to the portal service. Each one builds a Hashtable of form fields, posts it with
 * executeMultipartPost under a service and method name, and reads the reply text. Exceptions are
 * printed and swallowed, so callers get a default value (null, "", or an empty or partly filled
 * list) instead of an error.
 */
public class WebServicesPost {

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
		DataEncryptDecrypt base64 = new DataEncryptDecrypt();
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
		DataEncryptDecrypt base64 = new DataEncryptDecrypt();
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
		DataEncryptDecrypt base64 = new DataEncryptDecrypt();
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
		DataEncryptDecrypt base64 = new DataEncryptDecrypt();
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
		DataEncryptDecrypt base64 = new DataEncryptDecrypt();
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

	
}
