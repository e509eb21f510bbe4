/*
 * Turns a saved payment methods response into Payment_detail_Dataset entries and hands them out as
 * card, bank or combined lists. setParserObjIntoObj parses the result string as a JSON object and
 * walks its Table1 (cards) and Table2 (banks) arrays. Each entry goes into jobsList and into
 * CardList or BankList. The fetch methods then read those shared lists: fetchCardList and
 * fetchBankList prune them in place, and fetchJobsList builds its combined list from them. Calling
 * a prune first therefore changes what fetchJobsList returns.
 */
package com.solsavo.scm_braselton.Handler;

import android.content.Context;

import com.solsavo.scm_braselton.dataset.Payment_detail_Dataset;
import com.solsavo.scm_braselton.utilities.GlobalAccess;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the saved payment methods response into card and bank entries. Each instance holds its
 * own lists.
 */
public class Payment_details_Handler {
	JSONObject wholedata = null;
	GlobalAccess globalAccess;
	private ArrayList<Payment_detail_Dataset> jobsList, CardList,
			BankList;
	Payment_detail_Dataset paymentObject = null;
	JSONArray paymentArrayCARD, paymentArrayBANK;
	Context context = GlobalAccess.getAppContext();

	/**
	 * Starts with empty lists. Create a new handler before each parse, or entries from the
	 * previous response pile up.
	 */
	public Payment_details_Handler() {
		jobsList = new ArrayList<Payment_detail_Dataset>();
		CardList = new ArrayList<Payment_detail_Dataset>();
		BankList = new ArrayList<Payment_detail_Dataset>();
	}

	/**
	 * Fills the lists from one response. A JSONException is caught and printed, leaving the lists
	 * as they were. It comes from a malformed json1, a result that is not a JSON object, or a
	 * missing Table1 or Table2.
	 */
	public void setParserObjIntoObj(String json1, Boolean ispaging,
			Boolean isofflineData) {

		try {
			wholedata = new JSONObject(json1);
			String wholeresult = wholedata
					.optString("SetInsertBillPayModeMobResult");
			JSONObject wholeresultObj = null;

			// The result is itself a JSON string. When the service sends JSON null, optString
			// gives the text "null", and that case adds nothing. A missing key gives "" instead,
			// which fails the JSONObject parse below and lands in the catch.
			if (!wholeresult.equalsIgnoreCase("null")) {
				if (!wholeresult.equalsIgnoreCase("null")) {
					wholeresultObj = new JSONObject(wholeresult);

					// Both arrays are fetched before either loop runs. A response lacking Table2
					// throws here, so it adds no cards either.
					paymentArrayCARD = wholeresultObj.getJSONArray("Table1");

					paymentArrayBANK = wholeresultObj.getJSONArray("Table2");

				
					if ( paymentArrayCARD != null && paymentArrayCARD.length() > 0) {

						for (int i = 0; i < paymentArrayCARD.length(); i++) {
							JSONObject jobj = paymentArrayCARD
									.optJSONObject(i);
							paymentObject = new Payment_detail_Dataset();

							// Each key is copied only if present, so an absent key leaves that
							// field at whatever Payment_detail_Dataset starts with. A present JSON
							// null is copied as the text "null", which the fetch methods filter
							// on.
							if (jobj.has("Cardnumber")) {
								paymentObject.setCardNumber(jobj
										.optString("Cardnumber"));
							}

							if (jobj.has("CardType")) {
								paymentObject.setCardType(jobj
										.optString("CardType"));
							}

							if (jobj.has("CreditCardid")) {
								paymentObject.setCreditCardId(jobj
										.optString("CreditCardid"));
							}

							if (jobj.has("PaymentJunctionCustId")) {
								paymentObject.setPaymentJunctionCustId(jobj
										.optString("PaymentJunctionCustId"));
							}
							if (jobj.has("ExpiryDate")) {
								paymentObject.setExpiryDate(jobj
										.optString("ExpiryDate"));
							}
							if (jobj.has("IsVerified")) {
								paymentObject.setIsVerified(jobj
										.optString("IsVerified"));
							}
							if (jobj.has("Makeprimary")) {
								paymentObject.setMakeprimary(jobj
										.optString("Makeprimary"));
							}
							if (jobj.has("AddressId")) {
								paymentObject.setAddressId(jobj
										.optString("AddressId"));
							}
							if (jobj.has("AddressId")) {
								paymentObject.setAddressId(jobj
										.optString("AddressId"));
							}
							if (jobj.has("NameOnCard")) {
								paymentObject.setNameOnCard(jobj
										.optString("NameOnCard"));
							}
							if (jobj.has("CardName")) {
								paymentObject.setCardName(jobj
										.optString("CardName"));
							}
							if (jobj.has("CardExpDate")) {
								paymentObject.setCardExpDate(jobj
										.optString("CardExpDate"));
							}
							if (jobj.has("CardExpDate")) {
								paymentObject.setCardExpDate(jobj
										.optString("CardExpDate"));
							}
							if (jobj.has("CVVNumber")) {
								paymentObject.setCVVNumber(jobj
										.optString("CVVNumber"));
							}
							// CardType is stored a second time through setCCType, so both fields
							// carry the same text.
							if (jobj.has("CardType")) {
								paymentObject.setCCType(jobj
										.optString("CardType"));
							}
							if (jobj.has("PaymentTypeID")) {
								paymentObject.setPayMentTypeId(jobj
										.optString("PaymentTypeID"));
							}

							if (jobj.has("Userprofileid")) {
								paymentObject.setUserprofileid(jobj
										.optString("Userprofileid"));
							}
							if (jobj.has("ServicefeeUserprofileid")) {
								paymentObject.setServicefeeUserprofileid(jobj
										.optString("ServicefeeUserprofileid"));
							}
							if (jobj.has("NameOfCard")) {
								paymentObject.setNameOfCard(jobj
										.optString("NameOfCard"));
							}

							// The same object goes into both lists, so a change made through one
							// list shows in the other.
							jobsList.add(paymentObject);
							CardList.add(paymentObject);

						}
					}
					if ( paymentArrayBANK != null && paymentArrayBANK.length() > 0) {

						for (int i = 0; i < paymentArrayBANK.length(); i++) {
							JSONObject jobj = paymentArrayBANK
									.optJSONObject(i);
							paymentObject = new Payment_detail_Dataset();

							// Bank entries follow the same copy-if-present rule as cards, with
							// account, routing and holder fields in place of card fields.
							if (jobj.has("BankAccount")) {
								String bacAcno = jobj
										.optString("BankAccount");
								paymentObject.setBankAccount("");
								paymentObject.setBankAccount(bacAcno);
							}

							if (jobj.has("AddressId")) {
								paymentObject.setAddressId(jobj
										.optString("AddressId"));
							}

							if (jobj.has("BankAccountID")) {
								paymentObject.setBankAccountID(jobj
										.optString("BankAccountID"));
							}

							if (jobj.has("BankName")) {
								paymentObject.setBankName(jobj
										.optString("BankName"));
							}

							if (jobj.has("accountType")) {
								paymentObject.setAccountType(jobj
										.optString("accountType"));
							}

							if (jobj.has("BankRoutingNumber")) {
								String routingNum = jobj
										.optString("BankRoutingNumber");
								paymentObject
										.setBankRoutingNumber(routingNum);
							}
							if (jobj.has("IsVerified")) {
								paymentObject.setIsVerified(jobj
										.optString("IsVerified"));
							}
							if (jobj.has("Makeprimary")) {
								paymentObject.setMakeprimary(jobj
										.optString("Makeprimary"));
							}

							if (jobj.has("Accountholdername")) {
								paymentObject.setAccountHolderName(jobj
										.optString("Accountholdername"));
							}

							if (jobj.has("PaymentTypeID")) {
								paymentObject.setPayMentTypeId(jobj
										.optString("PaymentTypeID"));
							}

							if (jobj.has("Userprofileid")) {
								paymentObject.setUserprofileid(jobj
										.optString("Userprofileid"));
							}
							if (jobj.has("ServicefeeUserprofileid")) {
								paymentObject.setServicefeeUserprofileid(jobj
										.optString("ServicefeeUserprofileid"));
							}
							if (jobj.has("PaymentJunctionCustId")) {
								paymentObject.setPaymentJunctionCustId(jobj
										.optString("PaymentJunctionCustId"));
							}

							jobsList.add(paymentObject);
							
							BankList.add(paymentObject);

						}
					}

			
				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/* START COMBINED PAYMENT */
	public ArrayList<Payment_detail_Dataset> fetchJobsList() {

		// Cards come first, then banks, in a fresh list. Removals here do not touch CardList or
		// BankList, though the entries themselves are shared.
		ArrayList<Payment_detail_Dataset> jobsList1 = new ArrayList<Payment_detail_Dataset>();
		
		jobsList1.addAll(CardList);
		
		jobsList1.addAll(BankList);
		
		for (int i = 0; i < jobsList1.size(); i++) {
			Payment_detail_Dataset object = jobsList1.get(i);
			
			// An entry is dropped when its card number or its bank account is "null" in any letter
			// case. Unlike the single-list fetches, an empty string is kept.
			if (object.getCardNumber().equalsIgnoreCase("null")
					|| object.getBankAccount().equalsIgnoreCase("null")) {
				jobsList1.remove(i);
				// Stepping back after a removal makes the next pass recheck the same index, which
				// now holds the following entry. For example, with [A, B] and A removed at i = 0,
				// i becomes -1, then 0, and B is checked.
				i--;
			}
			

		}
		return jobsList1;
	}

	/* END COMBINED PAYMENT */

	/* START CARD PAYMENT */
	public ArrayList<Payment_detail_Dataset> fetchCardList() {
		// Prunes CardList in place, removing entries with an empty or "null" card
		// number. It returns that same list, not a copy.
		for (int i = 0; i < CardList.size(); i++) {
			Payment_detail_Dataset object = CardList.get(i);
			if (object.getCardNumber().equalsIgnoreCase("")
					|| object.getCardNumber().equalsIgnoreCase("null")) {
				CardList.remove(i);
				i--;
			}
		}

		return CardList;

	}

	/* END CARD PAYMENT */

        /* START BANK PAYMENT */

	public ArrayList<Payment_detail_Dataset> fetchBankList() {
		// Prunes BankList in place by bank account, with the same rules and the same
		// kind of return value as fetchCardList.
		for (int i = 0; i < BankList.size(); i++) {
			Payment_detail_Dataset object = BankList.get(i);
			
			if (object.getBankAccount().equalsIgnoreCase("")
					|| object.getBankAccount().equalsIgnoreCase("null")) {
				BankList.remove(i);
				i--;
			}
		}

	

		return BankList;

	}
        /* End BANK PAYMENT */
}
