/*
 * Holds one property of a customer: account and address ids, the customer's default account and
 * address, meter type, premise number, zip code and map coordinates. The text fields default to
 * "", and the two coordinates are doubles that default to 0.0 until set.
 */
package com.solsavo.scm_braselton.dataset;

public class PropertyDetaildataset {
	private String AccountNumber = "";
	private String AddressDetails = "";
	private String AddressId = "";
	private String Custid = "";
	private String DefaultAccountNumber = "";
	private String DefaultAddressId = "";
	/**
	 * An unset coordinate reads as 0.0, which is the same value as a coordinate that was set to
	 * 0.0.
	 */
	private double Latitude;
	private double Longitude;
	private String MeterType = "";
	private String PremiseNumber = "";
	private String ZipCode = "";

	public void setAccountNumber(String accountNumber) {
		this.AccountNumber = accountNumber;
	}

	public void setAddressDetails(String addressDetails) {
		this.AddressDetails = addressDetails;
	}

	public void setAddressId(String addressId) {
		this.AddressId = addressId;
	}

	public void setCustid(String custid) {
		this.Custid = custid;
	}

	public void setDefaultAccountNumber(String defaultAccountNumber) {
		this.DefaultAccountNumber = defaultAccountNumber;
	}

	public void setDefaultAddressId(String defaultAddressId) {
		this.DefaultAddressId = defaultAddressId;
	}

	public void setLatitude(double latitude) {
		this.Latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.Longitude = longitude;
	}

	public void setMeterType(String meterType) {
		this.MeterType = meterType;
	}

	public void setPremiseNumber(String premiseNumber) {
		this.PremiseNumber = premiseNumber;
	}

	public void setZipCode(String zipCode) {
		this.ZipCode = zipCode;
	}

	/**
	 * Getters exist for six fields; AddressDetails, AddressId, DefaultAddressId and both
	 * coordinates have setters only.
	 */
	public String getAccountNumber() {
		return AccountNumber;
	}

	public String getCustid() {
		return Custid;
	}

	public String getDefaultAccountNumber() {
		return DefaultAccountNumber;
	}

	public String getPremiseNumber() {
		return PremiseNumber;
	}

	public String getMeterType() {
		return MeterType;
	}

	public String getZipCode() {
		return ZipCode;
	}
}
