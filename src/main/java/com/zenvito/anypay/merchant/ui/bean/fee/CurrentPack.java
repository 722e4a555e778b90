/*
 * Plain mutable value object for one fee pack, held by MerchantFee as its current pack. It keeps
 * identifiers, the referenced FeeRate, date strings and usage figures, and nothing is validated or
 * derived.
 */
package com.zenvito.anypay.merchant.ui.bean.fee;

import java.io.Serializable;

/**
 * Java serialization also writes the referenced FeeRate, so a non-null pack must itself be
 * serializable or writing throws NotSerializableException.
 */
public class CurrentPack implements Serializable{

	String packId ;
	/**
	 * The accessors are getFeeRate/setFeeRate, so field-based binding sees the name pack while
	 * accessor-based binding sees feeRate.
	 */
	FeeRate pack;
	String packName ;
	String startDate;
	String endDate ;
	String remains ;
	float usagePercent ;
	String usage ;

	public CurrentPack() {
	}

	public FeeRate getFeeRate() {
		return pack;
	}

	public void setFeeRate(FeeRate pack) {
		this.pack = pack;
	}

	public float getUsagePercent() {
		return usagePercent;
	}

	public void setUsagePercent(float usagePercent) {
		this.usagePercent = usagePercent;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getPackId() {
		return packId;
	}

	public void setPackId(String packId) {
		this.packId = packId;
	}

	public String getRemains() {
		return remains;
	}

	public void setRemains(String remains) {
		this.remains = remains;
	}

	public String getUsage() {
		return usage;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getPackName() {
		return packName;
	}

	public void setPackName(String packName) {
		this.packName = packName;
	}

}
