package com.solsavo.scm_braselton.dataset;

/**
 * One point of an outage area (an entry of the inner LatLongData array), as text.
 */
public class Zipcodelatlong_dataset {
	private String Arealattitude = "", Arealongitude = "";

	public void setArealattitude(String arealattitude) {
		Arealattitude = arealattitude;
	}

	public void setArealongitude(String arealongitude) {
		Arealongitude = arealongitude;
	}
}
