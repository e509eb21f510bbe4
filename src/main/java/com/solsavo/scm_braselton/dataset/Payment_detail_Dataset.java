/*
 * Holds one saved payment method: bank fields for its ID, name, account, routing number, type and
 * holder, card fields for its ID, number, type, expiry, CVV and names, plus verification, primary
 * and profile fields. Twelve fields can be read back; the other eleven have setters only.
 */
package com.solsavo.scm_braselton.dataset;

/**
 * One saved card or bank account of the customer. Every field starts as "", because the
 * handler and the screens call equalsIgnoreCase on the getters of every row.
 */
public class Payment_detail_Dataset {

	/**
	 * Each setter stores its argument as given, null included, so the "" start holds only for
	 * fields no setter has touched.
	 */
	private String AccountHolderName = "", AccountType = "", AddressId = "", BankAccount = "",
			BankAccountID = "", BankName = "", BankRoutingNumber = "", CCType = "",
			CVVNumber = "", CardExpDate = "", CardName = "", CardNumber = "",
			CardType = "", CreditCardId = "", ExpiryDate = "", IsVerified = "",
			Makeprimary = "", NameOfCard = "", NameOnCard = "", PayMentTypeId = "",
			PaymentJunctionCustId = "", ServicefeeUserprofileid = "", Userprofileid = "";

	/**
	 * AccountHolderName, AccountType and AddressId can be written but not read back through this
	 * class.
	 */
	public void setAccountHolderName(String accountHolderName) {
		this.AccountHolderName = accountHolderName;
	}

	public void setAccountType(String accountType) {
		this.AccountType = accountType;
	}

	public void setAddressId(String addressId) {
		this.AddressId = addressId;
	}

	public String getBankAccount() {
		return BankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.BankAccount = bankAccount;
	}

	public String getBankAccountID() {
		return BankAccountID;
	}

	public void setBankAccountID(String bankAccountID) {
		this.BankAccountID = bankAccountID;
	}

	public String getBankName() {
		return BankName;
	}

	public void setBankName(String bankName) {
		this.BankName = bankName;
	}

	public String getBankRoutingNumber() {
		return BankRoutingNumber;
	}

	public void setBankRoutingNumber(String bankRoutingNumber) {
		this.BankRoutingNumber = bankRoutingNumber;
	}

	/**
	 * CCType and CardType are separate fields with their own getters; setting one leaves the other
	 * "".
	 */
	public String getCCType() {
		return CCType;
	}

	public void setCCType(String cCType) {
		this.CCType = cCType;
	}

	/**
	 * CVVNumber, CardExpDate and CardName have no getters, while the similar ExpiryDate and
	 * NameOnCard do; setting one of a pair does not fill the other.
	 */
	public void setCVVNumber(String cVVNumber) {
		this.CVVNumber = cVVNumber;
	}

	public void setCardExpDate(String cardExpDate) {
		this.CardExpDate = cardExpDate;
	}

	public void setCardName(String cardName) {
		this.CardName = cardName;
	}

	public String getCardNumber() {
		return CardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.CardNumber = cardNumber;
	}

	public String getCardType() {
		return CardType;
	}

	public void setCardType(String cardType) {
		this.CardType = cardType;
	}

	public String getCreditCardId() {
		return CreditCardId;
	}

	public void setCreditCardId(String creditCardId) {
		this.CreditCardId = creditCardId;
	}

	public String getExpiryDate() {
		return ExpiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.ExpiryDate = expiryDate;
	}

	/**
	 * Verification is text, not a boolean; this class fixes no encoding for it.
	 */
	public String getIsVerified() {
		return IsVerified;
	}

	public void setIsVerified(String isVerified) {
		this.IsVerified = isVerified;
	}

	/**
	 * Makeprimary, NameOfCard, PaymentJunctionCustId, ServicefeeUserprofileid and Userprofileid
	 * have setters only, so none can be read back through this class.
	 */
	public void setMakeprimary(String makeprimary) {
		this.Makeprimary = makeprimary;
	}

	public void setNameOfCard(String nameOfCard) {
		this.NameOfCard = nameOfCard;
	}

	public String getNameOnCard() {
		return NameOnCard;
	}

	public void setNameOnCard(String nameOnCard) {
		this.NameOnCard = nameOnCard;
	}

	public String getPayMentTypeId() {
		return PayMentTypeId;
	}

	public void setPayMentTypeId(String payMentTypeId) {
		this.PayMentTypeId = payMentTypeId;
	}

	public void setPaymentJunctionCustId(String paymentJunctionCustId) {
		this.PaymentJunctionCustId = paymentJunctionCustId;
	}

	public void setServicefeeUserprofileid(String servicefeeUserprofileid) {
		this.ServicefeeUserprofileid = servicefeeUserprofileid;
	}

	public void setUserprofileid(String userprofileid) {
		this.Userprofileid = userprofileid;
	}
}
