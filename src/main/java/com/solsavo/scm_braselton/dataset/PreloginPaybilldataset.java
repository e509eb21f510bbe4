/*
 * Holds a customer's contact and account details as strings, each starting as an empty string so a
 * getter returns "" until its setter runs. Because it implements Serializable and every field is a
 * String, the whole object can be written and rebuilt with Java serialization. No serialVersionUID
 * is declared, so the runtime computes one from the class shape, and adding or removing a field
 * changes it.
 */
package com.solsavo.scm_braselton.dataset;

import java.io.Serializable;

public class PreloginPaybilldataset implements Serializable {
	/**
	 * Fields start as "" rather than null, so callers can compare or join them before any setter
	 * runs; a setter given null still stores null.
	 */
	private String AccountNumber = "";
	private String Address = "";
	private String CityName = "";
	private String EmailID = "";
	private String LoginToken = "";
	private String Name = "";
	private String PhoneNumber = "";
	private String StateName = "";
	private String UtilityAccountnumber = "";
	private String ZipCode = "";
	private String Addressid = "";
	private String CustomerType = "";
	private String CustomerTypeDesc = "";
	private String Customerid = "";

	public String getAccountNumber() {
		return AccountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.AccountNumber = accountNumber;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		this.Address = address;
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String cityName) {
		this.CityName = cityName;
	}

	public String getEmailID() {
		return EmailID;
	}

	public void setEmailID(String emailID) {
		this.EmailID = emailID;
	}

	public String getLoginToken() {
		return LoginToken;
	}

	public void setLoginToken(String loginToken) {
		this.LoginToken = loginToken;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}

	public String getPhoneNumber() {
		return PhoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.PhoneNumber = phoneNumber;
	}

	public String getStateName() {
		return StateName;
	}

	public void setStateName(String stateName) {
		this.StateName = stateName;
	}

	public String getUtilityAccountnumber() {
		return UtilityAccountnumber;
	}

	public void setUtilityAccountnumber(String utilityAccountnumber) {
		this.UtilityAccountnumber = utilityAccountnumber;
	}

	public String getZipCode() {
		return ZipCode;
	}

	public void setZipCode(String zipCode) {
		this.ZipCode = zipCode;
	}

	/**
	 * The four setters from here to the end store values that no getter in this class returns;
	 * those values still travel with the object when it is serialized.
	 */
	public void setAddressid(String addressid) {
		this.Addressid = addressid;
	}

	public void setCustomerType(String customerType) {
		this.CustomerType = customerType;
	}

	public void setCustomerTypeDesc(String customerTypeDesc) {
		this.CustomerTypeDesc = customerTypeDesc;
	}

	public void setCustomerid(String customerid) {
		this.Customerid = customerid;
	}
}
