/*
 * Holds one outage cause: its name, description and numeric ID, through setters only.
 */
package com.solsavo.scm_braselton.dataset;

public class Outage_Type_Dataset {
	private String OutageCause = "";
	private String OutageCauseDescription = "";
	/**
	 * An int with no initializer, so an unset cause reads as 0.
	 */
	private int OutageCauseID;

	public void setOutageCause(String outageCause) {
		this.OutageCause = outageCause;
	}

	public void setOutageCauseDescription(String outageCauseDescription) {
		this.OutageCauseDescription = outageCauseDescription;
	}

	public void setOutageCauseID(int outageCauseID) {
		this.OutageCauseID = outageCauseID;
	}
}
