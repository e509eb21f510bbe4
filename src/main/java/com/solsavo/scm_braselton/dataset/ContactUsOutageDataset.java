/*
 * Bundles the outage-cause list and the topic list, both starting empty.
 */
package com.solsavo.scm_braselton.dataset;

import java.util.ArrayList;

public class ContactUsOutageDataset {
	private ArrayList<Outage_Type_Dataset> ArrayListContactUsOutage = new ArrayList<Outage_Type_Dataset>();
	private ArrayList<Connectme_topiclist_dataset> ArrayListContactUsTopic = new ArrayList<Connectme_topiclist_dataset>();

	/**
	 * Each setter keeps the caller's list itself, not a copy, so later edits to that list show
	 * here, and null replaces the empty default.
	 */
	public void setArrayListContactUsOutage(ArrayList<Outage_Type_Dataset> arrayListContactUsOutage) {
		this.ArrayListContactUsOutage = arrayListContactUsOutage;
	}

	public void setArrayListContactUsTopic(ArrayList<Connectme_topiclist_dataset> arrayListContactUsTopic) {
		this.ArrayListContactUsTopic = arrayListContactUsTopic;
	}
}
