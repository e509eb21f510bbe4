/*
 * Groups outage area points by outage id in one map, starting empty.
 */
package com.solsavo.scm_braselton.dataset;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The area points of the outages, keyed by outage id.
 */
public class OutageMapdataset {
	private HashMap<String, ArrayList<Zipcodelatlong_dataset>> latlongdata = new HashMap<String, ArrayList<Zipcodelatlong_dataset>>();

	public HashMap<String, ArrayList<Zipcodelatlong_dataset>> getLatlongdata() {
		return latlongdata;
	}

	/**
	 * Putting an id again replaces its earlier list; the getter hands out this live map.
	 */
	public void setLatlongdata(String outageId, ArrayList<Zipcodelatlong_dataset> points) {
		latlongdata.put(outageId, points);
	}
}
