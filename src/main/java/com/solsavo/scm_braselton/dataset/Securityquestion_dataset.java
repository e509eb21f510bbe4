/*
 * Holds a security question's text and its id, both defaulting to ""; only the text has a getter.
 */
package com.solsavo.scm_braselton.dataset;

public class Securityquestion_dataset {
	private String Question = "";
	private String QuestionId = "";

	public String getQuestion() {
		return Question;
	}

	public void setQuestion(String question) {
		this.Question = question;
	}

	public void setQuestionId(String questionId) {
		this.QuestionId = questionId;
	}
}
