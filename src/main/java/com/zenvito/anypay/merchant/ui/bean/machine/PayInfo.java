/*
 * Carries one payment record between Android components: 25 string fields such as order ids,
 * amount, status, bank and payer details, plus a nested PayBean in yshExt. Every value stays a
 * string, and nothing here parses amounts or times. writeToParcel and the Parcel constructor move
 * 24 of the strings and then yshExt in one fixed order, and sendTm is the only field left out of
 * that exchange. CREATOR connects the constructor to the Parcelable framework.
 */
package com.zenvito.anypay.merchant.ui.bean.machine;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvito.anypay.merchant.ui.bean.pay.PayBean;

public class PayInfo implements Parcelable {
    /**
     * Nested payment details; yshExt is the last item in the parcel and is read back with
     * PayBean's class loader.
     */
    private PayBean yshExt;

    /**
     * sendTm is set and read only through these accessors; it is not written to the parcel, so a
     * PayInfo rebuilt from a Parcel has sendTm null.
     */
    public String getSendTm() {
        return sendTm;
    }

    public void setSendTm(String sendTm) {
        this.sendTm = sendTm;
    }

    public PayBean getYshExt() {
        return yshExt;
    }

    public void setYshExt(PayBean yshExt) {
        this.yshExt = yshExt;
    }

    private String sendTm;
    /**
     * retSign is carried as a plain string; this class does no signing or checking with it.
     */
    private String retSign;



    public String getBnkNm() {
        return bnkNm;
    }

    public void setBnkNm(String bnkNm) {
        this.bnkNm = bnkNm;
    }

    private String bnkNm;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * These fields are plain values set from outside; their declaration order does not matter,
     * only the write and read order in the parcel methods does.
     */
    private String version ;
    private String tradecode;
    private String status;
    private String bankAccount;
    private String currency;
    /**
     * amount is kept as text, so formatting and arithmetic are left to the caller.
     */
    private String amount;
    private String tradeTime;
    private String name ;
    private String certNo;
    private String mobileNo;
    private String orderId;
    private String aplId ;
    private String subMechId ;
    private String mechNotifyUrl ;
    private String merchOrderId ;
    private String merchantid ;
    private String payChannel ;
    private String orderDesc ;
    private String createTime ;
    private String lastModifyTime ;
    private String accountState ;
    private String checkState ;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAccountState() {
        return accountState;
    }

    public void setAccountState(String accountState) {
        this.accountState = accountState;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAplId() {
        return aplId;
    }

    public void setAplId(String aplId) {
        this.aplId = aplId;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getCheckState() {
        return checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public String getMechNotifyUrl() {
        return mechNotifyUrl;
    }

    public void setMechNotifyUrl(String mechNotifyUrl) {
        this.mechNotifyUrl = mechNotifyUrl;
    }

    public String getMerchOrderId() {
        return merchOrderId;
    }

    public void setMerchOrderId(String merchOrderId) {
        this.merchOrderId = merchOrderId;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getRetSign() {
        return retSign;
    }

    public void setRetSign(String retSign) {
        this.retSign = retSign;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubMechId() {
        return subMechId;
    }

    public void setSubMechId(String subMechId) {
        this.subMechId = subMechId;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getTradecode() {
        return tradecode;
    }

    public void setTradecode(String tradecode) {
        this.tradecode = tradecode;
    }
    /**
     * No-arg constructor for building a PayInfo field by field through the setters; unset fields
     * stay null and are written to a parcel as null strings.
     */
    public PayInfo() {
    }

    @Override
    public int describeContents() {
        // 0 tells the framework that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values go out in a fixed sequence ending with version, bnkNm and yshExt; PayInfo(Parcel)
        // must read them in exactly this sequence, so a new field has to be added at the same
        // position in both methods or every later value shifts.
        dest.writeString(this.accountState);
        dest.writeString(this.amount);
        dest.writeString(this.aplId);
        dest.writeString(this.bankAccount);
        dest.writeString(this.certNo);
        dest.writeString(this.checkState);
        dest.writeString(this.createTime);
        dest.writeString(this.currency);
        dest.writeString(this.lastModifyTime);
        dest.writeString(this.mechNotifyUrl);
        dest.writeString(this.merchOrderId);
        dest.writeString(this.merchantid);
        dest.writeString(this.mobileNo);
        dest.writeString(this.name);
        dest.writeString(this.orderDesc);
        dest.writeString(this.orderId);
        dest.writeString(this.payChannel);
        dest.writeString(this.retSign);
        dest.writeString(this.status);
        dest.writeString(this.subMechId);
        dest.writeString(this.tradeTime);
        dest.writeString(this.tradecode);
        dest.writeString(this.version);
        dest.writeString(this.bnkNm);
        // writeParcelable stores the PayBean class name with its data, and writes a null marker
        // when yshExt is null.
        dest.writeParcelable(this.yshExt, flags);

    }

    protected PayInfo(Parcel in) {
        // Reads mirror writeToParcel one for one; reading amount before accountState, for example,
        // would put the account state into amount and the amount into accountState.
        this.accountState = in.readString();
        this.amount = in.readString();
        this.aplId = in.readString();
        this.bankAccount = in.readString();
        this.certNo = in.readString();
        this.checkState = in.readString();
        this.createTime = in.readString();
        this.currency = in.readString();
        this.lastModifyTime = in.readString();
        this.mechNotifyUrl = in.readString();
        this.merchOrderId = in.readString();
        this.merchantid = in.readString();
        this.mobileNo = in.readString();
        this.name = in.readString();
        this.orderDesc = in.readString();
        this.orderId = in.readString();
        this.payChannel = in.readString();
        this.retSign = in.readString();
        this.status = in.readString();
        this.subMechId = in.readString();
        this.tradeTime = in.readString();
        this.tradecode = in.readString();
        this.version = in.readString();
        this.bnkNm = in.readString();
        // The PayBean class loader lets the stored class name resolve; a null marker gives a null
        // yshExt.
        this.yshExt = in.readParcelable(PayBean.class.getClassLoader());

    }

    /**
     * Required by Parcelable: createFromParcel calls the protected constructor and newArray
     * allocates an array of the given size.
     */
    public static final Parcelable.Creator<PayInfo> CREATOR = new Parcelable.Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel(Parcel source) {
            return new PayInfo(source);
        }

        @Override
        public PayInfo[] newArray(int size) {
            return new PayInfo[size];
        }
    };
}
