/*
 * Holds a programs-and-rebates form as nine private text fields, including a person's name and
 * address, contact details, a title and terms. Each starts as "" and has a getter only.
 */
package com.solsavo.scm_braselton.dataset;

public class Connectme_Programs_Rebates_dataset {
	private String AddressPersonT = "";
	private String City = "";
	private String OtherT = "";
	private String PersonNameT = "";
	private String PhoneNumber = "";
	private String SuspectEmailT = "";
	/**
	 * Acceptance of the terms is held as text, not a boolean, and is not checked here.
	 */
	private String Term_Condition = "";
	private String Title = "";
	private String Zipcode = "";

	public String getAddressPersonT() {
		return AddressPersonT;
	}

	public String getCity() {
		return City;
	}

	public String getOtherT() {
		return OtherT;
	}

	public String getPersonNameT() {
		return PersonNameT;
	}

	public String getPhoneNumber() {
		return PhoneNumber;
	}

	public String getSuspectEmailT() {
		return SuspectEmailT;
	}

	public String getTerm_Condition() {
		return Term_Condition;
	}

	public String getTitle() {
		return Title;
	}

	public String getZipcode() {
		return Zipcode;
	}
}
