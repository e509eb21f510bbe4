/*
 * Holds one payment location: name, website, two address lines, city, phone, latitude and
 * longitude, and a from-day and to-day. Every field is private text starting as "", with a getter
 * and a setter.
 */
package com.solsavo.scm_braselton.dataset;

/**
 * One payment location of the pre-login payment-location list.
 */
public class PayLocation_dataset {

	private String LocationName = "";
	/**
	 * The website is stored as given; nothing here checks that it is a valid URL.
	 */
	private String PaymentLocWebsite = "";
	private String Address1 = "";
	private String Address2 = "";
	private String Cityname = "";
	private String ContactNo = "";
	/**
	 * Coordinates are text, so a map caller must parse them; Double.parseDouble("") throws
	 * NumberFormatException, so an unset point has to be skipped first.
	 */
	private String PaymentLatitude = "";
	private String PaymentLongitude = "";
	/**
	 * The from-day and to-day are text; nothing here checks that they are real day names or in
	 * order.
	 */
	private String PaymentFromDay = "";
	private String PaymentToDay = "";

	public String getLocationName() {
		return LocationName;
	}

	public void setLocationName(String locationName) {
		this.LocationName = locationName;
	}

	public String getPaymentLocWebsite() {
		return PaymentLocWebsite;
	}

	public void setPaymentLocWebsite(String paymentLocWebsite) {
		this.PaymentLocWebsite = paymentLocWebsite;
	}

	public String getAddress1() {
		return Address1;
	}

	public void setAddress1(String address1) {
		this.Address1 = address1;
	}

	public String getAddress2() {
		return Address2;
	}

	public void setAddress2(String address2) {
		this.Address2 = address2;
	}

	public String getCityname() {
		return Cityname;
	}

	public void setCityname(String cityname) {
		this.Cityname = cityname;
	}

	public String getContactNo() {
		return ContactNo;
	}

	public void setContactNo(String contactNo) {
		this.ContactNo = contactNo;
	}

	public String getPaymentLatitude() {
		return PaymentLatitude;
	}

	public void setPaymentLatitude(String paymentLatitude) {
		this.PaymentLatitude = paymentLatitude;
	}

	public String getPaymentLongitude() {
		return PaymentLongitude;
	}

	public void setPaymentLongitude(String paymentLongitude) {
		this.PaymentLongitude = paymentLongitude;
	}

	public String getPaymentFromDay() {
		return PaymentFromDay;
	}

	public void setPaymentFromDay(String paymentFromDay) {
		this.PaymentFromDay = paymentFromDay;
	}

	public String getPaymentToDay() {
		return PaymentToDay;
	}

	public void setPaymentToDay(String paymentToDay) {
		this.PaymentToDay = paymentToDay;
	}
}
