/*
 * Holds one contact topic's ID, name and image URL as text, set through setters only; the class
 * offers no getters.
 */
package com.solsavo.scm_braselton.dataset;

public class Connectme_topiclist_dataset {
	private String ImageUrl = "";
	private String TopicId = "";
	private String TopicName = "";

	public void setImageUrl(String imageUrl) {
		this.ImageUrl = imageUrl;
	}

	public void setTopicId(String topicId) {
		this.TopicId = topicId;
	}

	public void setTopicName(String topicName) {
		this.TopicName = topicName;
	}
}
