/*
 * Holds one saving tip or promotion: like, share, view and added counts, category, colour, text,
 * image, saving value and a serial number. The counts are kept as strings, so no arithmetic or
 * parsing happens here. The class has setters only, so none of its values can be read back through
 * a method shown here.
 */
package com.solsavo.scm_braselton.dataset;

public class Savingtipsdataset {
	private String AccountNumber = "";
	private String AddedCount = "";
	private String CategoryName = "";
	/**
	 * ColorHEX is stored exactly as given; this class does not check its format.
	 */
	private String ColorHEX = "";
	private String Description = "";
	private String ImageUrl = "";
	private String LikeCount = "";
	private String Program_status = "";
	private String PromotionId = "";
	private String PromotionLike = "";
	private String RebateProgramDesc = "";
	private String SavingValue = "";
	/**
	 * Serialnumber is a primitive int, so an unset value is 0 rather than "" like the other
	 * fields.
	 */
	private int Serialnumber;
	private String ShareCount = "";
	private String Title = "";
	private String Views = "";

	public void setAccountNumber(String accountNumber) {
		this.AccountNumber = accountNumber;
	}

	public void setAddedCount(String addedCount) {
		this.AddedCount = addedCount;
	}

	public void setCategoryName(String categoryName) {
		this.CategoryName = categoryName;
	}

	public void setColorHEX(String colorHEX) {
		this.ColorHEX = colorHEX;
	}

	public void setDescription(String description) {
		this.Description = description;
	}

	public void setImageUrl(String imageUrl) {
		this.ImageUrl = imageUrl;
	}

	public void setLikeCount(String likeCount) {
		this.LikeCount = likeCount;
	}

	public void setProgram_status(String program_status) {
		this.Program_status = program_status;
	}

	public void setPromotionId(String promotionId) {
		this.PromotionId = promotionId;
	}

	public void setPromotionLike(String promotionLike) {
		this.PromotionLike = promotionLike;
	}

	public void setRebateProgramDesc(String rebateProgramDesc) {
		this.RebateProgramDesc = rebateProgramDesc;
	}

	public void setSavingValue(String savingValue) {
		this.SavingValue = savingValue;
	}

	public void setSerialnumber(int serialnumber) {
		this.Serialnumber = serialnumber;
	}

	public void setShareCount(String shareCount) {
		this.ShareCount = shareCount;
	}

	public void setTitle(String title) {
		this.Title = title;
	}

	public void setViews(String views) {
		this.Views = views;
	}
}
