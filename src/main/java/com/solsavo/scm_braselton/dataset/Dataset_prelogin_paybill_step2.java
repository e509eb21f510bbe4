/*
 * Holds the second pre-login bill-payment step: account and premise numbers, card number, CVV and
 * expiry, the total amount, gas, water and other bill values, billing, payment and default-pay
 * IDs, utility account, login token and session code. All sixteen fields are private text starting
 * as "".
 */
package com.solsavo.scm_braselton.dataset;

public class Dataset_prelogin_paybill_step2 {
	private String AccountNunber = "";
	/**
	 * Card number and CVV are stored as given; this class neither masks nor checks them.
	 */
	private String CardCVV = "";
	private String CardExpiryMonth = "";
	private String CardExpiryYear = "";
	private String CardNo = "";
	private String PremiseNo = "";
	/**
	 * Amounts are text and nothing here adds or rounds them, so a caller totalling this with
	 * GasBills, WaterBill and Othersbill must parse each and treat "" as unset.
	 */
	private String TotalPowerPaymentAmount = "";
	private String BillingID = "";
	private String PaymentID = "";
	private String UtilityAccountNo = "";
	private String DefaultPayID = "";
	private String GasBills = "";
	private String LoginToken = "";
	private String Othersbill = "";
	private String SessionCode = "";
	private String WaterBill = "";

	public String getAccountNunber() {
		return AccountNunber;
	}

	public void setAccountNunber(String accountNunber) {
		this.AccountNunber = accountNunber;
	}

	public String getCardCVV() {
		return CardCVV;
	}

	public void setCardCVV(String cardCVV) {
		this.CardCVV = cardCVV;
	}

	public String getCardExpiryMonth() {
		return CardExpiryMonth;
	}

	public void setCardExpiryMonth(String cardExpiryMonth) {
		this.CardExpiryMonth = cardExpiryMonth;
	}

	public String getCardExpiryYear() {
		return CardExpiryYear;
	}

	public void setCardExpiryYear(String cardExpiryYear) {
		this.CardExpiryYear = cardExpiryYear;
	}

	public String getCardNo() {
		return CardNo;
	}

	public void setCardNo(String cardNo) {
		this.CardNo = cardNo;
	}

	public String getPremiseNo() {
		return PremiseNo;
	}

	public void setPremiseNo(String premiseNo) {
		this.PremiseNo = premiseNo;
	}

	public String getTotalPowerPaymentAmount() {
		return TotalPowerPaymentAmount;
	}

	public void setTotalPowerPaymentAmount(String totalPowerPaymentAmount) {
		this.TotalPowerPaymentAmount = totalPowerPaymentAmount;
	}

	/**
	 * From here on each field has a setter only, so it can be written but not read back through
	 * this class.
	 */
	public void setBillingID(String billingID) {
		this.BillingID = billingID;
	}

	public void setPaymentID(String paymentID) {
		this.PaymentID = paymentID;
	}

	public void setUtilityAccountNo(String utilityAccountNo) {
		this.UtilityAccountNo = utilityAccountNo;
	}

	public void setDefaultPayID(String defaultPayID) {
		this.DefaultPayID = defaultPayID;
	}

	public void setGasBills(String gasBills) {
		this.GasBills = gasBills;
	}

	public void setLoginToken(String loginToken) {
		this.LoginToken = loginToken;
	}

	public void setOthersbill(String othersbill) {
		this.Othersbill = othersbill;
	}

	public void setSessionCode(String sessionCode) {
		this.SessionCode = sessionCode;
	}

	public void setWaterBill(String waterBill) {
		this.WaterBill = waterBill;
	}
}
