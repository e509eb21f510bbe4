package com.solsavo.scm_braselton.webservices;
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
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method here follows the same steps. It fills a Hashtable of form fields, posts them
 * through executeMultipartPost to one service and method, reads the reply as text and then parses
 * it or returns it. Errors are printed rather than thrown, so callers see an empty string, an
 * empty list or null instead of an exception.
 */
public class WebServicesPost {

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
		new DataEncryptDecrypt();
		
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
		new DataEncryptDecrypt();
		
		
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
			param.put("IsShowHCF", "1");
		
		if(isbtugal.equalsIgnoreCase("true"))
			param.put("IsShowGallon", "1");
		else
			param.put("IsShowGallon", "1");
		
		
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
		new DataEncryptDecrypt();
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
}
