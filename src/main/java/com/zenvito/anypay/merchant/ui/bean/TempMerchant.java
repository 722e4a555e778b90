/*
 * Holds a merchant record with its operator relations, the original merchant number and info, and
 * a bind flag, and inherits the serialization deep copy from BaseEntity. getRealMerchantInfo
 * exposes the merchant only when at least one operator relation exists, and getDefaultOperatorRela
 * picks which relation counts as the default. The copy succeeds only if the Merchant and Operators
 * objects held are serializable; otherwise copyEntity returns null.
 */
package com.zenvito.anypay.merchant.ui.bean;

import com.zenvito.anypay.merchant.ui.bean.login.Operators;
import com.zenvito.anypay.merchant.ui.bean.merchant.Merchant;

import java.util.Iterator;
import java.util.List;

/**
 * 临时的商户信息
 */
public class TempMerchant extends BaseEntity<TempMerchant> {
    private Merchant merchantInfo;
    private List<Operators> operatorRelas;

    /**
     * 原商户号
     */
    private String originalMerchant;

    /**
     * 原商户号信息
     */
    private String originalMerchantInfo;

    /**
     * 是否已经绑定过
     */
    private boolean hasBind;

    private Merchant merchantReq;

    public Merchant getMerchantInfo() {
        return merchantInfo;
    }

    public void setMerchantInfo(Merchant merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    public List<Operators> getOperatorRelas() {
        return operatorRelas;
    }

    public void setOperatorRelas(List<Operators> operatorRelas) {
        this.operatorRelas = operatorRelas;
    }

    public String getOriginalMerchant() {
        return originalMerchant;
    }

    public void setOriginalMerchant(String originalMerchant) {
        this.originalMerchant = originalMerchant;
    }

    public String getOriginalMerchantInfo() {
        return originalMerchantInfo;
    }

    public void setOriginalMerchantInfo(String originalMerchantInfo) {
        this.originalMerchantInfo = originalMerchantInfo;
    }

    public boolean isHasBind() {
        return hasBind;
    }

    public void setHasBind(boolean hasBind) {
        this.hasBind = hasBind;
    }

    /**
     * 存在角色关联时返回商户信息，否则返回 null
     */
    public Merchant getRealMerchantInfo() {
        // A null list and an empty list both give null, even when merchantInfo is set.
        if (operatorRelas != null && operatorRelas.size() > 0) {
            getDefaultOperatorRela();
            return merchantInfo;
        }
        return null;
    }

    /**
     * 优先返回状态为 "3" 的角色关联，没有则返回第一个
     */
    public Operators getDefaultOperatorRela() {
        // Null or empty list gives null, so callers must check before using the result.
        if (operatorRelas == null || operatorRelas.size() == 0) {
            return null;
        }
        Iterator<Operators> iterator = operatorRelas.iterator();
        while (iterator.hasNext()) {
            Operators o = iterator.next();
            // Constant-first equals means an Operators with a null state is skipped, not a
            // NullPointerException. For states ["1","3","3"] the second entry is returned.
            if ("3".equals(o.getState())) {
                return o;
            }
        }
        // No entry has state "3", so the first one wins, e.g. ["1","2"] gives the "1" entry.
        return operatorRelas.get(0);
    }


}
