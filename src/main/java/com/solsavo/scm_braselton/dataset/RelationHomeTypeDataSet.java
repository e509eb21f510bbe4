/*
 * Pairs an id string with a name string, both starting empty, and gives each a getter and a
 * setter.
 */
package com.solsavo.scm_braselton.dataset;

public class RelationHomeTypeDataSet {
	private String ID = "";
	private String Name = "";

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		this.ID = iD;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}
}
