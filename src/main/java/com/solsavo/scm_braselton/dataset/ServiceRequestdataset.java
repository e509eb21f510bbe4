/*
 * Holds the fields of a service request: the requester's first, middle and last names, account
 * number, business and home phones, email, requested date and time, and address with zip code and
 * city. Each field is a string that starts empty and has a plain getter and setter, so nothing is
 * checked, trimmed or formatted here. RequestDate and RequestTime are kept as two separate strings
 * rather than one combined date value.
 */
package com.solsavo.scm_braselton.dataset;

public class ServiceRequestdataset {
	/**
	 * With "" as the default, a getter returns an empty string for any part of the form that was
	 * never set; passing null to a setter still stores null.
	 */
	private String FirstName = "";
	private String LastName = "";
	private String MiddleName = "";
	private String AccountNumber = "";
	private String BusinessPhone = "";
	private String HomePhone = "";
	private String EmailId = "";
	private String RequestDate = "";
	private String RequestTime = "";
	private String Address1 = "";
	private String ZipCode = "";
	private String CityName = "";

	public String getFirstName() {
		return FirstName;
	}

	public void setFirstName(String firstName) {
		this.FirstName = firstName;
	}

	public String getLastName() {
		return LastName;
	}

	public void setLastName(String lastName) {
		this.LastName = lastName;
	}

	public String getMiddleName() {
		return MiddleName;
	}

	public void setMiddleName(String middleName) {
		this.MiddleName = middleName;
	}

	public String getAccountNumber() {
		return AccountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.AccountNumber = accountNumber;
	}

	public String getBusinessPhone() {
		return BusinessPhone;
	}

	public void setBusinessPhone(String businessPhone) {
		this.BusinessPhone = businessPhone;
	}

	public String getHomePhone() {
		return HomePhone;
	}

	public void setHomePhone(String homePhone) {
		this.HomePhone = homePhone;
	}

	public String getEmailId() {
		return EmailId;
	}

	public void setEmailId(String emailId) {
		this.EmailId = emailId;
	}

	/**
	 * The date and time are stored as given, so their format is whatever the caller supplies.
	 */
	public String getRequestDate() {
		return RequestDate;
	}

	public void setRequestDate(String requestDate) {
		this.RequestDate = requestDate;
	}

	public String getRequestTime() {
		return RequestTime;
	}

	public void setRequestTime(String requestTime) {
		this.RequestTime = requestTime;
	}

	public String getAddress1() {
		return Address1;
	}

	public void setAddress1(String address1) {
		this.Address1 = address1;
	}

	public String getZipCode() {
		return ZipCode;
	}

	public void setZipCode(String zipCode) {
		this.ZipCode = zipCode;
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String cityName) {
		this.CityName = cityName;
	}
}
