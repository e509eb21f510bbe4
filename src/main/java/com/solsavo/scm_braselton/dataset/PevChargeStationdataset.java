/*
 * Holds one charging station: name, two address lines, distance, latitude and longitude, rate and
 * unit. Only the name has a getter; the other seven fields have setters only.
 */
package com.solsavo.scm_braselton.dataset;

public class PevChargeStationdataset {
	private String LocationName = "";
	private String Address1 = "";
	private String Address2 = "";
	/**
	 * Distance, coordinates and rate are text, so nothing here parses, compares or sorts them as
	 * numbers.
	 */
	private String Distance = "";
	private String Latitude = "";
	private String Longitude = "";
	private String Rate = "";
	private String UOM = "";

	public String getLocationName() {
		return LocationName;
	}

	public void setLocationName(String locationName) {
		this.LocationName = locationName;
	}

	public void setAddress1(String address1) {
		this.Address1 = address1;
	}

	public void setAddress2(String address2) {
		this.Address2 = address2;
	}

	public void setDistance(String distance) {
		this.Distance = distance;
	}

	public void setLatitude(String latitude) {
		this.Latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.Longitude = longitude;
	}

	public void setRate(String rate) {
		this.Rate = rate;
	}

	public void setUOM(String uOM) {
		this.UOM = uOM;
	}
}
