/*
 * Holds a merchant's basic profile as thirty-one text fields with plain getters and setters, none
 * of which checks or trims its value. It is Serializable with a fixed serialVersionUID because
 * Merchant writes it into a Parcel with writeSerializable and reads it back with readSerializable.
 * save persists the object through SharedPrefUtil under the store named by TAG, initializing
 * SharedPrefUtil on each call; this class defines no load or clear of its own.
 */
package com.zenvito.anypay.merchant.ui.bean.merchant;

import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.anypay.merchant.util.SharedPrefUtil;

import java.io.Serializable;

/**
 * 商户基本信息. Every value is text; image fields hold the server's file id, or "" when cleared.
 * validityOfIdCard is "start/end", or the end alone such as "长期".
 */
public class Basic implements Serializable {
    /**
     * Fixed at 1 so a serialized Basic can still be read after compatible edits such as adding a
     * field; changing the type of an existing field makes older serialized data unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The store name save passes to SharedPrefUtil.init; code reading the saved basic data has to
     * use the same string to reach it.
     */
    private static final String TAG = "MERCHANT_BASIC";

    private String accManagerPhone;
    private String auditTrails;
    private String bizAddr;
    private String bizLicEndDate;
    private String bizLicenseID;
    /**
     * Like the other image fields, this holds a server file id as text; "" means the image was
     * cleared, while null, the default, means the field was never set.
     */
    private String busLtcImg;
    private String cashierImg;
    private String category;
    /**
     * cityCode and cityName, like provCode and provName, are separate fields and no setter keeps a
     * code and its name in step, so a caller changing one must set the other too.
     */
    private String cityCode;
    private String cityName;
    private String contactPhone;
    private String corpIDEndDate;
    private String corporate;
    private String corporateID;
    private String doorHeadImg;
    private String idCardFrontImg;
    private String idCardOppositeImg;
    private String inStoreImg;
    private String littleMerchant;
    private String name;
    private String orgID;
    private String provCode;
    private String provName;
    private String shortName;
    private String state;
    private String taxRegID;
    private String threePartsBillImg;
    private String type;
    /**
     * To get the end date, take the text after the "/" or the whole value when there is none, so
     * "长期" comes back unchanged.
     */
    private String validityOfIdCard;
    private String merchantType;
    private String qr;

    public String getAccManagerPhone() {
        return accManagerPhone;
    }

    public void setAccManagerPhone(String accManagerPhone) {
        this.accManagerPhone = accManagerPhone;
    }

    public String getAuditTrails() {
        return auditTrails;
    }

    public void setAuditTrails(String auditTrails) {
        this.auditTrails = auditTrails;
    }

    public String getBizAddr() {
        return bizAddr;
    }

    public void setBizAddr(String bizAddr) {
        this.bizAddr = bizAddr;
    }

    public String getBizLicEndDate() {
        return bizLicEndDate;
    }

    public void setBizLicEndDate(String bizLicEndDate) {
        this.bizLicEndDate = bizLicEndDate;
    }

    public String getBizLicenseID() {
        return bizLicenseID;
    }

    public void setBizLicenseID(String bizLicenseID) {
        this.bizLicenseID = bizLicenseID;
    }

    public String getBusLtcImg() {
        return busLtcImg;
    }

    public void setBusLtcImg(String busLtcImg) {
        this.busLtcImg = busLtcImg;
    }

    public String getCashierImg() {
        return cashierImg;
    }

    public void setCashierImg(String cashierImg) {
        this.cashierImg = cashierImg;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getCorpIDEndDate() {
        return corpIDEndDate;
    }

    public void setCorpIDEndDate(String corpIDEndDate) {
        this.corpIDEndDate = corpIDEndDate;
    }

    public String getCorporate() {
        return corporate;
    }

    public void setCorporate(String corporate) {
        this.corporate = corporate;
    }

    public String getCorporateID() {
        return corporateID;
    }

    public void setCorporateID(String corporateID) {
        this.corporateID = corporateID;
    }

    public String getDoorHeadImg() {
        return doorHeadImg;
    }

    public void setDoorHeadImg(String doorHeadImg) {
        this.doorHeadImg = doorHeadImg;
    }

    public String getIdCardFrontImg() {
        return idCardFrontImg;
    }

    public void setIdCardFrontImg(String idCardFrontImg) {
        this.idCardFrontImg = idCardFrontImg;
    }

    public String getIdCardOppositeImg() {
        return idCardOppositeImg;
    }

    public void setIdCardOppositeImg(String idCardOppositeImg) {
        this.idCardOppositeImg = idCardOppositeImg;
    }

    public String getInStoreImg() {
        return inStoreImg;
    }

    public void setInStoreImg(String inStoreImg) {
        this.inStoreImg = inStoreImg;
    }

    public String getLittleMerchant() {
        return littleMerchant;
    }

    public void setLittleMerchant(String littleMerchant) {
        this.littleMerchant = littleMerchant;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgID() {
        return orgID;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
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

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTaxRegID() {
        return taxRegID;
    }

    public void setTaxRegID(String taxRegID) {
        this.taxRegID = taxRegID;
    }

    public String getThreePartsBillImg() {
        return threePartsBillImg;
    }

    public void setThreePartsBillImg(String threePartsBillImg) {
        this.threePartsBillImg = threePartsBillImg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValidityOfIdCard() {
        return validityOfIdCard;
    }

    public void setValidityOfIdCard(String validityOfIdCard) {
        this.validityOfIdCard = validityOfIdCard;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getQr() {
        return qr;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }

    /**
     * Kept in its own store, like Session.
     */
    public void save() {
        // init with TAG runs right before save on every call; Merchant also keeps a Basic in its
        // basic field and has its own save, and neither save method calls the other.
        SharedPrefUtil spp = SharedPrefUtil.getInstance().init(AnyPayApplication.getAppContext(), TAG);
        spp.save(this);
    }
}
