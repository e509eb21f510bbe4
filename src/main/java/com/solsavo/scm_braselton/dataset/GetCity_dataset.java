/*
 * Holds a city's name and ID as text; the ID has a setter but no getter.
 */
package com.solsavo.scm_braselton.dataset;

public class GetCity_dataset {
	private String CityName = "";
	private String CityId = "";

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String cityName) {
		this.CityName = cityName;
	}

	public void setCityId(String cityId) {
		this.CityId = cityId;
	}
}
