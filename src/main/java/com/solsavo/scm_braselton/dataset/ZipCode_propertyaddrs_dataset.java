/*
 * Holds a zip code with its city id, city name, state name and state id, all strings that default
 * to ""; the class offers setters only, with no getters.
 */
package com.solsavo.scm_braselton.dataset;

public class ZipCode_propertyaddrs_dataset {
	private String CityId = "";
	private String CityName = "";
	private String State = "";
	private String StateID = "";
	private String Zipcode = "";

	public void setCityId(String cityId) {
		this.CityId = cityId;
	}

	public void setCityName(String cityName) {
		this.CityName = cityName;
	}

	public void setState(String state) {
		this.State = state;
	}

	public void setStateID(String stateID) {
		this.StateID = stateID;
	}

	public void setZipcode(String zipcode) {
		this.Zipcode = zipcode;
	}
}
