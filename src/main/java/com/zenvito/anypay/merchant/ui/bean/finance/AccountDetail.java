/*
 * Carries one account ledger entry for display: amount, balance and old-balance figures, bank
 * account and name fields, order id, type, state, memo, timing strings and paging values. Each
 * field has a getter and setter, and the class does no work of its own.
 */
package com.zenvito.anypay.merchant.ui.bean.finance;

public class AccountDetail {
	/**
	 * Under JavaBeans naming, getAMT maps to the property AMT, because a name whose first two
	 * letters are upper case keeps its case, so the field and accessor names agree.
	 */
	private double AMT ;
	private double balance ;
	private String bankAct ;
	private String bankName ;
	/**
	 * Dates and times are held as already formatted strings; nothing here parses them or applies a
	 * time zone.
	 */
	private String expectArriveDayStr ;
	private String memo ;
	private String orderTime ;
	private String torderId;
	private String type ;
	private double oldBalance ;
	/**
	 * Paging values travel on each entry rather than on a list wrapper; pageNum is an int while
	 * pageCount is a long.
	 */
	private int pageNum;
	private long pageCount ;
	private String bankNm ;
	private String startDayStr ;

	private String state ;
	
	
	
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public double getAMT() {
		return AMT;
	}
	public void setAMT(double aMT) {
		AMT = aMT;
	}
	public double getBalance() {
		return balance;
	}
	public void setBalance(double balance) {
		this.balance = balance;
	}
	public String getBankAct() {
		return bankAct;
	}
	public void setBankAct(String bankAct) {
		this.bankAct = bankAct;
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getExpectArriveDayStr() {
		return expectArriveDayStr;
	}
	public void setExpectArriveDayStr(String expectArriveDayStr) {
		this.expectArriveDayStr = expectArriveDayStr;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public String getOrderTime() {
		return orderTime;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public String getTorderId() {
		return torderId;
	}
	public void setTorderId(String torderId) {
		this.torderId = torderId;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	public double getOldBalance() {
		return oldBalance;
	}
	public void setOldBalance(double oldBalance) {
		this.oldBalance = oldBalance;
	}
	public int getPageNum() {
		return pageNum;
	}
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}
	
	public long getPageCount() {
		return pageCount;
	}
	public void setPageCount(long pageCount) {
		this.pageCount = pageCount;
	}
	public String getBankNm() {
		return bankNm;
	}
	public void setBankNm(String bankNm) {
		this.bankNm = bankNm;
	}
	public String getStartDayStr() {
		return startDayStr;
	}
	public void setStartDayStr(String startDayStr) {
		this.startDayStr = startDayStr;
	}
	
	
	
}
