/*
 * Wraps one zip code string, which is empty until set, with a getter and a setter.
 */
package com.solsavo.scm_braselton.dataset;

public class ZipCode_dataset {
	private String ZipCode_value = "";

	public String getZipCode_value() {
		return ZipCode_value;
	}

	public void setZipCode_value(String zipCode_value) {
		this.ZipCode_value = zipCode_value;
	}
}
