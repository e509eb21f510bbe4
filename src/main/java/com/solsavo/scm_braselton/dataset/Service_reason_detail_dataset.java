/*
 * Holds one service reason's id, name and image URL as strings that default to "". The id and name
 * can be read back, while the image URL has only a setter.
 */
package com.solsavo.scm_braselton.dataset;

public class Service_reason_detail_dataset {
	private String ImageUrl = "";
	private String ReasonId = "";
	private String ReasonName = "";

	public void setImageUrl(String imageUrl) {
		this.ImageUrl = imageUrl;
	}

	public String getReasonId() {
		return ReasonId;
	}

	public String getReasonName() {
		return ReasonName;
	}

	public void setReasonId(String reasonId) {
		this.ReasonId = reasonId;
	}

	public void setReasonName(String reasonName) {
		this.ReasonName = reasonName;
	}
}
