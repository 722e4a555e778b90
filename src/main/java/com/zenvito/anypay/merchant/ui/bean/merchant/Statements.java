/*
 * Holds one merchant's settlement record as plain string fields: the bank account and its holder,
 * the bank and branch, province and city codes with their names, a set of image fields, and a few
 * operator and payment flags. Getters and setters pass values in and out without checking them, so
 * any field may be null or empty. save() writes the whole object, as it stands, through
 * SharedPrefUtil opened with TAG. The object must be filled before that call, because setter calls
 * made afterwards are not stored on their own.
 */
package com.zenvito.anypay.merchant.ui.bean.merchant;

import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.anypay.merchant.util.SharedPrefUtil;

import java.io.Serializable;

/**
 * 结算信息: the settlement account and its photos. bankAccType is "0" for a public account and "1"
 * for a private one.
 */
public class Statements implements Serializable {
    /**
     * Fixed at 1 so Java serialization keeps reading earlier stored forms after compatible changes
     * such as added fields; changing it makes old serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Key that save() passes to SharedPrefUtil.init; renaming it points save() at a different
     * store and leaves data written under the old name behind.
     */
    private static final String TAG = "MERCHANT_STATEMENTS";

    /**
     * The image fields here and below (accOpeningImg, crpAboveImg, crpBelowImg, the principal ones
     * and the settle card ones) are plain strings; nothing in this class loads, opens or checks
     * them.
     */
    private String accOpeningImg;
    private String bankAcc;
    private String bankAccName;
    /**
     * Stored as text, so a caller must compare it against the string values named in the class
     * comment; the setter accepts any other value unchanged.
     */
    private String bankAccType;
    private String bankID;
    private String bankName;
    private String cityCode;
    private String cityName;
    private String crpAboveImg;
    private String crpBelowImg;
    private String legalPersonId;
    private String principalByHandImg;
    private String principalIdCardFrontImg;
    private String principalIdCardOppositeImg;
    private String principalImg;
    /**
     * Province and city each come as a code plus a display name; the setters do not keep each pair
     * in step, so a caller changing one should set the other too.
     */
    private String provCode;
    private String provName;
    private String settleCardFrontImg;
    private String settleCardOppositeImg;
    private String subbranchName;
    private String subbranchNo;
    /**
     * Like the fields above, these are free-form strings; the two payment flags are text, not
     * booleans, and no value is checked here.
     */
    private String adminID;
    private String alipayFlg;
    private String qc;
    private String usrOprMbl;
    private String wxpayFlg;

    public String getAccOpeningImg() {
        return accOpeningImg;
    }

    public void setAccOpeningImg(String accOpeningImg) {
        this.accOpeningImg = accOpeningImg;
    }

    public String getBankAcc() {
        return bankAcc;
    }

    public void setBankAcc(String bankAcc) {
        this.bankAcc = bankAcc;
    }

    public String getBankAccName() {
        return bankAccName;
    }

    public void setBankAccName(String bankAccName) {
        this.bankAccName = bankAccName;
    }

    public String getBankAccType() {
        return bankAccType;
    }

    public void setBankAccType(String bankAccType) {
        this.bankAccType = bankAccType;
    }

    public String getBankID() {
        return bankID;
    }

    public void setBankID(String bankID) {
        this.bankID = bankID;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCrpAboveImg() {
        return crpAboveImg;
    }

    public void setCrpAboveImg(String crpAboveImg) {
        this.crpAboveImg = crpAboveImg;
    }

    public String getCrpBelowImg() {
        return crpBelowImg;
    }

    public void setCrpBelowImg(String crpBelowImg) {
        this.crpBelowImg = crpBelowImg;
    }

    public String getLegalPersonId() {
        return legalPersonId;
    }

    public void setLegalPersonId(String legalPersonId) {
        this.legalPersonId = legalPersonId;
    }

    public String getPrincipalByHandImg() {
        return principalByHandImg;
    }

    public void setPrincipalByHandImg(String principalByHandImg) {
        this.principalByHandImg = principalByHandImg;
    }

    public String getPrincipalIdCardFrontImg() {
        return principalIdCardFrontImg;
    }

    public void setPrincipalIdCardFrontImg(String principalIdCardFrontImg) {
        this.principalIdCardFrontImg = principalIdCardFrontImg;
    }

    public String getPrincipalIdCardOppositeImg() {
        return principalIdCardOppositeImg;
    }

    public void setPrincipalIdCardOppositeImg(String principalIdCardOppositeImg) {
        this.principalIdCardOppositeImg = principalIdCardOppositeImg;
    }

    public String getPrincipalImg() {
        return principalImg;
    }

    public void setPrincipalImg(String principalImg) {
        this.principalImg = principalImg;
    }

    public String getProvCode() {
        return provCode;
    }

    public void setProvCode(String provCode) {
        this.provCode = provCode;
    }

    public String getProvName() {
        return provName;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }

    public String getSettleCardFrontImg() {
        return settleCardFrontImg;
    }

    public void setSettleCardFrontImg(String settleCardFrontImg) {
        this.settleCardFrontImg = settleCardFrontImg;
    }

    public String getSettleCardOppositeImg() {
        return settleCardOppositeImg;
    }

    public void setSettleCardOppositeImg(String settleCardOppositeImg) {
        this.settleCardOppositeImg = settleCardOppositeImg;
    }

    public String getSubbranchName() {
        return subbranchName;
    }

    public void setSubbranchName(String subbranchName) {
        this.subbranchName = subbranchName;
    }

    public String getSubbranchNo() {
        return subbranchNo;
    }

    public void setSubbranchNo(String subbranchNo) {
        this.subbranchNo = subbranchNo;
    }

    public String getAdminID() {
        return adminID;
    }

    public void setAdminID(String adminID) {
        this.adminID = adminID;
    }

    public String getAlipayFlg() {
        return alipayFlg;
    }

    public void setAlipayFlg(String alipayFlg) {
        this.alipayFlg = alipayFlg;
    }

    public String getQc() {
        return qc;
    }

    public void setQc(String qc) {
        this.qc = qc;
    }

    public String getUsrOprMbl() {
        return usrOprMbl;
    }

    public void setUsrOprMbl(String usrOprMbl) {
        this.usrOprMbl = usrOprMbl;
    }

    public String getWxpayFlg() {
        return wxpayFlg;
    }

    public void setWxpayFlg(String wxpayFlg) {
        this.wxpayFlg = wxpayFlg;
    }

    /**
     * Kept in its own store, like Session.
     */
    public void save() {
        // Uses the application context rather than an Activity's, so save() can be called from any
        // screen without being handed a Context.
        SharedPrefUtil spp = SharedPrefUtil.getInstance().init(AnyPayApplication.getAppContext(), TAG);
        // Stores the whole object in one call; values set after this line are not stored until
        // save() runs again.
        spp.save(this);
    }
}
