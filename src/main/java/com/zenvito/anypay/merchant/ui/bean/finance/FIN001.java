/*
 * Holds one set of values for a single funCode, passed on to BaseBean by the only constructor, as
 * private fields behind public getter and setter pairs. Every field except oldBalance is a String,
 * so amounts, dates and paging values are kept as unparsed text. Setters store what they are given
 * without checks, and getters return it unchanged. No method reads one field to fill another, so a
 * caller must set each field an operation needs. Unset String fields stay null, and oldBalance
 * stays 0.0.
 */
package com.zenvito.anypay.merchant.ui.bean.finance;

public class FIN001 extends BaseBean {

    private String merchantId;
    private String userId;
    private String userName;
    private String certCode;
    private String bankAccount;
    /**
     * bankAccountBB is a separate field from bankAccount; setting one never changes the other.
     */
    private String bankAccountBB;


    /**
     * These three values are stored side by side, but nothing here links or checks them against
     * each other.
     */
    private String mobileNo;
    private String smsType;
    private String randNum;


    /**
     * pwd and pwdKey are set and read independently, so a caller that needs both must set both.
     */
    private String pwd;
    private String pwdKey;


    private String funCodeType;
    private String taccountId;
    private String tmerDrawId;
    /**
     * bankId and bankid are two distinct fields with their own accessors, getBankId and getBankid;
     * a value written through one is not seen through the other.
     */
    private String bankId;
    private String bankid; //收款银行Id
    /**
     * balance and chargeAmt hold amounts as text, so "100.50" stays a String here and any parsing
     * or rounding happens wherever it is read.
     */
    private String balance;
    private String chargeAmt;
    /**
     * Dates are kept as text in whatever format the caller supplies; no ordering between startDate
     * and endDate is enforced.
     */
    private String startDate;
    private String endDate;
    /**
     * Paging values are strings with no range check, so "0" or "-5" is stored exactly like "1".
     */
    private String pageNum;
    private String pageSize;
    /**
     * passwdType and pwdType further down are separate fields.
     */
    private String passwdType;


    /**
     * newPwd, payPwd and pwdConfirm each pair with their own Key field, and the class never
     * compares them with pwd or with each other.
     */
    private String newPwd;//修改支付密码新密码
    private String newPwdKey;

    private String payPwd;
    private String payPwdKey;

    private String reservedPhone;
    private String pcid;

    private String pwdConfirm;
    private String pwdConfirmKey;

    private String inputApp;

    private String opnBnkDesc;
    private String opnBnkProv;
    private String opnBnkCity;
    private String bankNm;
    private String wcLbnkNo;

    private String type;
    private String autoFlag;

    /**
     * The accessors for randNumType come before its field declaration, which Java allows for
     * instance fields.
     */
    public String getRandNumType() {
        return randNumType;
    }

    public void setRandNumType(String randNumType) {
        this.randNumType = randNumType;
    }

    private String randNumType;  //随机数类型


    private String pwdType;
    private String audit;
    private String openBnk;

    /**
     * oldBalance is the only numeric field and defaults to 0.0, while balance is a String; the
     * class converts neither into the other, so they can hold unrelated values.
     */
    private double oldBalance;

    public double getOldBalance() {
        return oldBalance;
    }

    public void setOldBalance(double oldBalance) {
        this.oldBalance = oldBalance;
    }

    public String getOpenBnk() {
        return openBnk;
    }

    public void setOpenBnk(String openBnk) {
        this.openBnk = openBnk;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPwdKey() {
        return pwdKey;
    }

    public void setPwdKey(String pwdKey) {
        this.pwdKey = pwdKey;
    }

    public String getPwdConfirm() {
        return pwdConfirm;
    }

    public void setPwdConfirm(String pwdConfirm) {
        this.pwdConfirm = pwdConfirm;
    }

    public String getPwdConfirmKey() {
        return pwdConfirmKey;
    }

    public void setPwdConfirmKey(String pwdConfirmKey) {
        this.pwdConfirmKey = pwdConfirmKey;
    }

    public String getPcid() {
        return pcid;
    }

    public void setPcid(String pcid) {
        this.pcid = pcid;
    }

    public String getReservedPhone() {
        return reservedPhone;
    }

    public void setReservedPhone(String reservedPhone) {
        this.reservedPhone = reservedPhone;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getInputApp() {
        return inputApp;
    }

    public void setInputApp(String inputApp) {
        this.inputApp = inputApp;
    }

    public String getOpnBnkDesc() {
        return opnBnkDesc;
    }

    public void setOpnBnkDesc(String opnBnkDesc) {
        this.opnBnkDesc = opnBnkDesc;
    }

    public String getOpnBnkProv() {
        return opnBnkProv;
    }

    public void setOpnBnkProv(String opnBnkProv) {
        this.opnBnkProv = opnBnkProv;
    }

    public String getOpnBnkCity() {
        return opnBnkCity;
    }

    public void setOpnBnkCity(String opnBnkCity) {
        this.opnBnkCity = opnBnkCity;
    }

    public String getBankNm() {
        return bankNm;
    }

    public void setBankNm(String bankNm) {
        this.bankNm = bankNm;
    }

    public String getWcLbnkNo() {
        return wcLbnkNo;
    }

    public void setWcLbnkNo(String wcLbnkNo) {
        this.wcLbnkNo = wcLbnkNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAutoFlag() {
        return autoFlag;
    }

    public void setAutoFlag(String autoFlag) {
        this.autoFlag = autoFlag;
    }

    /**
     * This is the only constructor, so every instance needs a funCode, which goes straight to
     * BaseBean and is not stored in this class.
     */
    public FIN001(String funCode) {
        super(funCode);
    }

    public String getChargeAmt() {
        return chargeAmt;
    }

    public void setChargeAmt(String chargeAmt) {
        this.chargeAmt = chargeAmt;
    }

    public String getBankAccountBB() {
        return bankAccountBB;
    }

    public void setBankAccountBB(String bankAccountBB) {
        this.bankAccountBB = bankAccountBB;
    }

    public String getAudit() {
        return audit;
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCertCode() {
        return certCode;
    }

    public void setCertCode(String certCode) {
        this.certCode = certCode;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getSmsType() {
        return smsType;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    public String getRandNum() {
        return randNum;
    }

    public void setRandNum(String randNum) {
        this.randNum = randNum;
    }

    public String getFunCodeType() {
        return funCodeType;
    }

    public void setFunCodeType(String funCodeType) {
        this.funCodeType = funCodeType;
    }

    public String getTaccountId() {
        return taccountId;
    }

    public void setTaccountId(String taccountId) {
        this.taccountId = taccountId;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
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


    public String getPasswdType() {
        return passwdType;
    }

    public void setPasswdType(String passwdType) {
        this.passwdType = passwdType;
    }

    public String getTmerDrawId() {
        return tmerDrawId;
    }

    public void setTmerDrawId(String tmerDrawId) {
        this.tmerDrawId = tmerDrawId;
    }

    public String getBankid() {
        return bankid;
    }

    public void setBankid(String bankid) {
        this.bankid = bankid;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * newPwdKey's accessors sit before newPwd's, but each still reads and writes only its own
     * field.
     */
    public String getNewPwdKey() {
        return newPwdKey;
    }

    public void setNewPwdKey(String newPwdKey) {
        this.newPwdKey = newPwdKey;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    /**
     * pwdType is read and written only here; passwdType has its own accessors.
     */
    public String getPwdType() {
        return pwdType;
    }

    public void setPwdType(String pwdType) {
        this.pwdType = pwdType;
    }
}
