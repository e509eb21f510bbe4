package com.solsavo.scm_braselton.dataset;

/**
 * One charge row of a bill: its header name and its value, both kept as text.
 */
public class Billing_detail_dataset {
	public String Key = "", Value = "";

	public String getKey() {
		return Key;
	}

	public void setKey(String key) {
		Key = key;
	}

	public String getValue() {
		return Value;
	}

	public void setValue(String value) {
		Value = value;
	}
}
