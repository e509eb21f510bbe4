/*
 * Holds a state's id and name as strings that default to ""; only the name has a getter.
 */
package com.solsavo.scm_braselton.dataset;

public class State_PropertyAddress_dataset {
	private String StateId = "";
	private String StateName = "";

	public void setStateId(String stateId) {
		this.StateId = stateId;
	}

	public String getStateName() {
		return StateName;
	}

	public void setStateName(String stateName) {
		this.StateName = stateName;
	}
}
