/*
 * Holds a card to be saved for a customer, together with a login token. Card number, customer ID,
 * expiry month and year and first name can be read back; card type, CVV, name on card and login
 * token have setters only.
 */
package com.solsavo.scm_braselton.dataset;

public class Dataset_insertCreditCard {
	private String CardNumber = "";
	private String CustomerID = "";
	/**
	 * Month and year are separate text fields; nothing here checks their range, so "13" or "" is
	 * stored as given.
	 */
	private String ExpiryMonth = "";
	private String ExpiryYear = "";
	private String FirstName = "";
	private String CardType = "";
	private String CvvCode = "";
	private String NameOnCard = "";
	private String LoginToken = "";

	public String getCardNumber() {
		return CardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.CardNumber = cardNumber;
	}

	public String getCustomerID() {
		return CustomerID;
	}

	public void setCustomerID(String customerID) {
		this.CustomerID = customerID;
	}

	public String getExpiryMonth() {
		return ExpiryMonth;
	}

	public void setExpiryMonth(String expiryMonth) {
		this.ExpiryMonth = expiryMonth;
	}

	public String getExpiryYear() {
		return ExpiryYear;
	}

	public void setExpiryYear(String expiryYear) {
		this.ExpiryYear = expiryYear;
	}

	public String getFirstName() {
		return FirstName;
	}

	public void setFirstName(String firstName) {
		this.FirstName = firstName;
	}

	public void setCardType(String cardType) {
		this.CardType = cardType;
	}

	public void setCvvCode(String cvvCode) {
		this.CvvCode = cvvCode;
	}

	public void setNameOnCard(String nameOnCard) {
		this.NameOnCard = nameOnCard;
	}

	public void setLoginToken(String loginToken) {
		this.LoginToken = loginToken;
	}
}
