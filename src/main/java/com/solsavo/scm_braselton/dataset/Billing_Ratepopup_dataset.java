/*
 * Holds three lists of Billing_ratepopup_detail_dataset entries, one each for power, water and
 * gas.
 */
package com.solsavo.scm_braselton.dataset;

import java.util.ArrayList;

public class Billing_Ratepopup_dataset {
	/**
	 * Lists are created empty, so getters return null only after a setter is given null; getters
	 * hand out the live list, and setters keep the passed reference rather than a copy.
	 */
	public ArrayList<Billing_ratepopup_detail_dataset> powerList = new ArrayList<Billing_ratepopup_detail_dataset>();
	public ArrayList<Billing_ratepopup_detail_dataset> waterList = new ArrayList<Billing_ratepopup_detail_dataset>();
	public ArrayList<Billing_ratepopup_detail_dataset> gasList = new ArrayList<Billing_ratepopup_detail_dataset>();

	public ArrayList<Billing_ratepopup_detail_dataset> getPowerList() {
		return powerList;
	}

	public void setPowerList(
			ArrayList<Billing_ratepopup_detail_dataset> powerList) {
		this.powerList = powerList;
	}

	public ArrayList<Billing_ratepopup_detail_dataset> getWaterList() {
		return waterList;
	}

	public void setWaterList(
			ArrayList<Billing_ratepopup_detail_dataset> waterList) {
		this.waterList = waterList;
	}

	public ArrayList<Billing_ratepopup_detail_dataset> getGasList() {
		return gasList;
	}

	public void setGasList(ArrayList<Billing_ratepopup_detail_dataset> gasList) {
		this.gasList = gasList;
	}


}
