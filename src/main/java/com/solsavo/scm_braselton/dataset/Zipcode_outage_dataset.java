/*
 * Holds one outage's details as text fields and its map position as two numbers. Values are stored
 * exactly as set and read back through the getters, with no parsing or checks in between.
 */
package com.solsavo.scm_braselton.dataset;

/**
 * One outage from the outage map reply (an entry of LatLongDetails).
 */
public class Zipcode_outage_dataset {
	/**
	 * Every text field starts as an empty string. A getter therefore returns "" rather than null
	 * for any field that was not filled, unless a setter was given null.
	 */
	private String ZipCode = "", Title = "", Position = "", Area = "", Status = "", RestorationTime = "",
			Outagedate = "", OutageReportInfo = "", Circuit = "", Restorationdate = "", CommunityAffected = "",
			CustomersAffected = "";
	/**
	 * The coordinates are primitives, so an outage whose position was never set reads as 0.0, 0.0.
	 * Callers cannot tell an unset position from a real zero.
	 */
	private double OutageLatitude, OutageLongitude;

	public void setZipCode(String zipCode) {
		ZipCode = zipCode;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setPosition(String position) {
		Position = position;
	}

	public String getArea() {
		return Area;
	}

	public void setArea(String area) {
		Area = area;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public void setRestorationTime(String restorationTime) {
		RestorationTime = restorationTime;
	}

	public String getOutagedate() {
		return Outagedate;
	}

	public void setOutagedate(String outagedate) {
		Outagedate = outagedate;
	}

	public String getOutageReportInfo() {
		return OutageReportInfo;
	}

	public void setOutageReportInfo(String outageReportInfo) {
		OutageReportInfo = outageReportInfo;
	}

	public String getCircuit() {
		return Circuit;
	}

	public void setCircuit(String circuit) {
		Circuit = circuit;
	}

	public String getRestorationdate() {
		return Restorationdate;
	}

	public void setRestorationdate(String restorationdate) {
		Restorationdate = restorationdate;
	}

	public String getCommunityAffected() {
		return CommunityAffected;
	}

	public void setCommunityAffected(String communityAffected) {
		CommunityAffected = communityAffected;
	}

	/**
	 * The count is kept as the reply's text and is not checked to be a number. Parse it before
	 * doing arithmetic with it.
	 */
	public String getCustomersAffected() {
		return CustomersAffected;
	}

	public void setCustomersAffected(String customersAffected) {
		CustomersAffected = customersAffected;
	}

	public double getOutageLatitude() {
		return OutageLatitude;
	}

	public void setOutageLatitude(double outageLatitude) {
		OutageLatitude = outageLatitude;
	}

	public double getOutageLongitude() {
		return OutageLongitude;
	}

	public void setOutageLongitude(double outageLongitude) {
		OutageLongitude = outageLongitude;
	}
}
