/*
 * Holds a balance-and-profit reply: balance and fund-share amounts, several profit and income
 * figures, two ProfitList series, and the envelope fields seq, funCode, sign, retCode and retMsg.
 * It does not extend BaseBean, so it keeps its own copies of those envelope fields. Every member
 * is a plain accessor.
 */
package com.zenvito.anypay.merchant.ui.bean.finance;

import java.util.List;

public class BalanceProfit {

	/**
	 * These four fields are capitalised only in the field names. Their accessors, such as
	 * getAvaiBal, yield lower-case properties like avaiBal, so field-based and accessor-based
	 * mapping use different names. The setters assign without this because the parameter differs
	 * in case.
	 */
	private double AvaiFundShare ;
	private double FundShare ;
	private double WorkingBal ;
	private double AvaiBal ;
	private String seq ;
	private String retMsg ;
	private double sumBalance ;
	private String funCode ;
	private String sign ;
	private String retCode ;
	private double yestProfit ;
	private double sevenIncome ;
	private double millionOfIncome ;
	private double sumProfit ;
	/**
	 * Both lists are stored and returned as given, without copying, so a null from the source
	 * stays null.
	 */
	private List<ProfitList> millionList ;
	private List<ProfitList> sevenList ;
	
	
	public double getSevenIncome() {
		return sevenIncome;
	}
	public void setSevenIncome(double sevenIncome) {
		this.sevenIncome = sevenIncome;
	}
	public double getSumProfit() {
		return sumProfit;
	}
	public void setSumProfit(double sumProfit) {
		this.sumProfit = sumProfit;
	}
	public double getYestProfit() {
		return yestProfit;
	}
	public void setYestProfit(double yestProfit) {
		this.yestProfit = yestProfit;
	}
	public List<ProfitList> getMillionList() {
		return millionList;
	}
	public void setMillionList(List<ProfitList> millionList) {
		this.millionList = millionList;
	}
	public double getAvaiBal() {
		return AvaiBal;
	}
	public void setAvaiBal(double avaiBal) {
		AvaiBal = avaiBal;
	}
	public List<ProfitList> getSevenList() {
		return sevenList;
	}
	public void setSevenList(List<ProfitList> sevenList) {
		this.sevenList = sevenList;
	}
	public String getSign() {
		return sign;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public double getMillionOfIncome() {
		return millionOfIncome;
	}
	public void setMillionOfIncome(double millionOfIncome) {
		this.millionOfIncome = millionOfIncome;
	}
	public String getRetCode() {
		return retCode;
	}
	public void setRetCode(String retCode) {
		this.retCode = retCode;
	}
	public double getWorkingBal() {
		return WorkingBal;
	}
	public void setWorkingBal(double workingBal) {
		WorkingBal = workingBal;
	}
	public String getFunCode() {
		return funCode;
	}
	public void setFunCode(String funCode) {
		this.funCode = funCode;
	}
	public String getRetMsg() {
		return retMsg;
	}
	public void setRetMsg(String retMsg) {
		this.retMsg = retMsg;
	}
	public String getSeq() {
		return seq;
	}
	public void setSeq(String seq) {
		this.seq = seq;
	}
	public double getFundShare() {
		return FundShare;
	}
	public void setFundShare(double fundShare) {
		FundShare = fundShare;
	}
	public double getAvaiFundShare() {
		return AvaiFundShare;
	}
	public void setAvaiFundShare(double avaiFundShare) {
		AvaiFundShare = avaiFundShare;
	}
	public double getSumBalance() {
		return sumBalance;
	}
	public void setSumBalance(double sumBalance) {
		this.sumBalance = sumBalance;
	}
	
	
	
	
	
}
