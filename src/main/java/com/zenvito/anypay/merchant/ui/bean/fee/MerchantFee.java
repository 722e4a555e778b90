/*
 * Collects a merchant's fee-pack state for the UI: a has-pack flag, the current pack as a
 * CurrentPack, a list of FeeRate options, reminder flags, a warning level, and decision and tips
 * text. Every member is a plain accessor with no checks or computation.
 */
package com.zenvito.anypay.merchant.ui.bean.fee;

import java.util.ArrayList;

public class MerchantFee {

	private String merchantNo;
	/**
	 * Nothing here keeps hasPack consistent with currentPack; each is set on its own, so callers
	 * should not infer one from the other.
	 */
	private boolean hasPack;
	private CurrentPack currentPack;
	/**
	 * getPacks returns this list itself rather than a copy, so changes made through it change this
	 * object.
	 */
	private ArrayList<FeeRate> packs ;
	private boolean remindRenew;
	private int warningLevel;
	private boolean remindUpgrade ;
	private String decision;
	private String tips;

	public boolean isRemindUpgrade() {
		return remindUpgrade;
	}

	public void setRemindUpgrade(boolean remindUpgrade) {
		this.remindUpgrade = remindUpgrade;
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public String getDecision() {
		return decision;
	}

	public void setDecision(String decision) {
		this.decision = decision;
	}

	public int getWarningLevel() {
		return warningLevel;
	}

	public void setWarningLevel(int warningLevel) {
		this.warningLevel = warningLevel;
	}

	public boolean isHasPack() {
		return hasPack;
	}

	public void setHasPack(boolean hasPack) {
		this.hasPack = hasPack;
	}

	public String getMerchantNo() {
		return merchantNo;
	}

	public void setMerchantNo(String merchantNo) {
		this.merchantNo = merchantNo;
	}

	public ArrayList<FeeRate> getPacks() {
		return packs;
	}

	public void setPacks(ArrayList<FeeRate> packs) {
		this.packs = packs;
	}

	public CurrentPack getCurrentPack() {
		return currentPack;
	}

	public void setCurrentPack(CurrentPack currentPack) {
		this.currentPack = currentPack;
	}

	public boolean isRemindRenew() {
		return remindRenew;
	}

	public void setRemindRenew(boolean remindRenew) {
		this.remindRenew = remindRenew;
	}

}
