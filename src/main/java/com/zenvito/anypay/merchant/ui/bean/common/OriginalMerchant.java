/*
 * Holds the taken-over merchant record as twenty-four text fields with plain getters and setters,
 * plus save, load and clear, which persist one copy through SharedPrefUtil under the store name in
 * TAG. Each of those three calls first initializes SharedPrefUtil with the application context and
 * TAG and only then acts, so a caller needs no setup beforehand, and load and clear need no
 * instance. None of the setters validates or trims its value, so whatever the JSON or a caller
 * supplies is exactly what save writes.
 */
package com.zenvito.anypay.merchant.ui.bean.common;

import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.anypay.merchant.util.SharedPrefUtil;

/**
 * 原商户信息: the flat record of a merchant taken over from the old system. The same JSON is also
 * read as Basic and as Statements, so the names match theirs. id is the old merchant number.
 */
public class OriginalMerchant {
    /**
     * Store name passed to SharedPrefUtil.init by save, load and clear alike; if one of them used
     * a different string, load would not find what save wrote.
     */
    private static final String TAG = "ORIGINAL_MERCHANT";

    private String bankAcc;
    private String bankAccType;
    private String bankName;
    private String bizAddr;
    private String bizLicEndDate;
    private String bizLicenseID;
    private String busLtcImg;
    private String cashierImg;
    private String category;
    private String cityName;
    private String contactPhone;
    private String corpIDEndDate;
    private String corporate;
    private String corporateID;
    private String doorHeadImg;
    private String id;
    private String idCardFrontImg;
    private String idCardOppositeImg;
    private String inStoreImg;
    private String legalPersonId;
    private String name;
    private String provName;
    private String shortName;
    private String validityOfIdCard;

    public String getBankAcc() {
        return bankAcc;
    }

    public void setBankAcc(String bankAcc) {
        this.bankAcc = bankAcc;
    }

    public String getBankAccType() {
        return bankAccType;
    }

    public void setBankAccType(String bankAccType) {
        this.bankAccType = bankAccType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getLegalPersonId() {
        return legalPersonId;
    }

    public void setLegalPersonId(String legalPersonId) {
        this.legalPersonId = legalPersonId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getValidityOfIdCard() {
        return validityOfIdCard;
    }

    public void setValidityOfIdCard(String validityOfIdCard) {
        this.validityOfIdCard = validityOfIdCard;
    }

    /**
     * Kept in its own store, like Session.
     */
    public void save() {
        // init with TAG runs right before save on every call, so the write goes to the store named
        // by TAG; save receives the object itself rather than selected fields.
        SharedPrefUtil spp = SharedPrefUtil.getInstance().init(AnyPayApplication.getAppContext(), TAG);
        spp.save(this);
    }

    /**
     * Static, so it can be called before any OriginalMerchant exists; it returns whatever loadObj
     * yields for this class from the TAG store, with no defaults filled in.
     */
    public static OriginalMerchant load() {
        SharedPrefUtil spp = SharedPrefUtil.getInstance().init(AnyPayApplication.getAppContext(), TAG);
        return spp.loadObj(OriginalMerchant.class);
    }

    /**
     * Static and paired with save: it initializes the same TAG store and hands this class to
     * clearObj, so it works on the same entry that save and load use.
     */
    public static void clear() {
        SharedPrefUtil spp = SharedPrefUtil.getInstance().init(AnyPayApplication.getAppContext(), TAG);
        spp.clearObj(OriginalMerchant.class);
    }
}
