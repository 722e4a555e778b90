/*
 * Carries values for one funCode, handed to BaseBean by the only constructor, in String fields
 * with plain getters and setters. Amounts such as payAmt, balance and chargeAmt stay text, and no
 * method checks, parses or links fields.
 */
package com.zenvito.anypay.merchant.ui.bean.finance;

public class FIN002 extends BaseBean {

    private String userId;
    private String taccountId;
    private String bankid;
    private String cardId;
    /**
     * cardPwd and cardPwdKey, like payPwd and payPwdKey, are set separately, so filling one leaves
     * its partner null.
     */
    private String cardPwd;
    private String cardPwdKey;

    private String payPwd;
    private String payPwdKey;

    /**
     * Three amount fields are kept apart; setting payAmt does not change balance or chargeAmt.
     */
    private String payAmt;
    private String balance;
    private String chargeAmt;
    private String passwdType;
    private String mobileNo;

    private String funCodeType;

    private String tmerDrawId;

    /**
     * The funCode argument is passed to BaseBean and not kept in a field here.
     */
    public FIN002(String funCode) {
        super(funCode);
    }

    public String getFunCodeType() {
        return funCodeType;
    }

    public void setFunCodeType(String funCodeType) {
        this.funCodeType = funCodeType;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTaccountId() {
        return taccountId;
    }

    public void setTaccountId(String taccountId) {
        this.taccountId = taccountId;
    }

    public String getTmerDrawId() {
        return tmerDrawId;
    }

    public void setTmerDrawId(String tmerDrawId) {
        this.tmerDrawId = tmerDrawId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardPwd() {
        return cardPwd;
    }

    public void setCardPwd(String cardPwd) {
        this.cardPwd = cardPwd;
    }

    public String getCardPwdKey() {
        return cardPwdKey;
    }

    public void setCardPwdKey(String cardPwdKey) {
        this.cardPwdKey = cardPwdKey;
    }

    public String getChargeAmt() {
        return chargeAmt;
    }

    public void setChargeAmt(String chargeAmt) {
        this.chargeAmt = chargeAmt;
    }

    public String getPasswdType() {
        return passwdType;
    }

    public void setPasswdType(String passwdType) {
        this.passwdType = passwdType;
    }

    public String getBankid() {
        return bankid;
    }

    public void setBankid(String bankid) {
        this.bankid = bankid;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public String getPayPwdKey() {
        return payPwdKey;
    }

    public void setPayPwdKey(String payPwdKey) {
        this.payPwdKey = payPwdKey;
    }

    /**
     * Returns the stored text unchanged, or null if setPayAmt was never called.
     */
    public String getPayAmt() {

        return payAmt;
    }

    public void setPayAmt(String payAmt) {
        this.payAmt = payAmt;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
