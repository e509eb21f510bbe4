/*
 * Pairs a generation date with its value. Both are held as text exactly as set, and both start as
 * empty strings rather than null.
 */
package com.solsavo.scm_braselton.dataset;

public class generation_dataset {
	private String GenerationDate = "";
	private String GenerationValue = "";

	public String getGenerationDate() {
		return GenerationDate;
	}

	public void setGenerationDate(String generationDate) {
		this.GenerationDate = generationDate;
	}

	public String getGenerationValue() {
		return GenerationValue;
	}

	public void setGenerationValue(String generationValue) {
		this.GenerationValue = generationValue;
	}
}
