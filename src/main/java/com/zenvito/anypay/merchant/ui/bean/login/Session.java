/*
 * Holds a logged-in account's session: its identifiers, access token and times, the stores
 * (Operators) the account works with, and the settle, merchantInfo and merchantReq Merchant
 * objects. save() writes the session under the TAG preference name, then saves the default store
 * and the settle merchant through their own save methods. load() reverses this, rebuilding the
 * store list from Operators.load() and settle from Merchant.load(). clear() removes all three and
 * the app cache. The default store is the one whose state is "3", else the first, and
 * getRealMerchantInfo uses that pick to choose between merchantInfo and merchantReq.
 */
package com.zenvito.anypay.merchant.ui.bean.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.anypay.merchant.ui.bean.merchant.Merchant;
import com.zenvito.anypay.merchant.util.SharedPrefUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Session implements Parcelable {
    /**
     * Preference name passed to SharedPrefUtil.init by save, load and clear, so all three act on
     * the same stored entry.
     */
    private static final String TAG = "LOGIN_USER_SETTLE";

    private String accountId;
    private String account;
    private String accessToken;
    private String createTime;
    private String expiryTime;
    private List<Operators> operatorRelaList; //用于保存所有门店信息
    private Merchant settle;
    /**
     * A second store list, separate from operatorRelaList; save, load, the default-store pick and
     * the parcel methods do not touch it, only its accessors and toString.
     */
    private List<Operators> operatorRelas;

    private String originalMerchant;
    private String originalMerchantInfo;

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

    public List<Operators> getOperatorRelas() {
        return operatorRelas;
    }

    public Session setOperatorRelas(List<Operators> operatorRelas) {
        this.operatorRelas = operatorRelas;
        return this;
    }

    private Merchant merchantInfo;

    /**
     * Chainable setter for the same merchantInfo field that setMerchantInfo writes; it returns
     * this so calls can be strung together.
     */
    public Session setMechantInfo(Merchant mechantInfo) {
        this.merchantInfo = mechantInfo;
        return this;
    }

    public Merchant getMerchantInfo() {
        return this.merchantInfo;
    }
    // 获取真实门店
    public Merchant getRealMerchantInfo(){
        // The default store from getDefaultOperatorRela decides the result: state "3" returns
        // merchantInfo, any other state returns merchantReq. Example: stores [A state "1", B state
        // "3"] pick B and return merchantInfo; [A state "1"] picks A and returns merchantReq; a
        // null or empty list returns null.
        if(operatorRelaList!=null && operatorRelaList.size()>0){
            Operators operator=getDefaultOperatorRela();
            if("3".equals(operator.getState())){
                return merchantInfo;
            }else{
                return merchantReq;
            }
        }
        return null;
    }
    /**
     * Same selection as getDefaultSettle: the first store with state "3", else the first entry,
     * else null for a null or empty list.
     */
    private Operators getDefaultOperatorRela(){
        if(operatorRelaList == null || operatorRelaList.size()==0){
            return null;
        }
        for(Operators operator : operatorRelaList){
            if("3".equals(operator.getState())){
                return operator;
            }
        }
        return operatorRelaList.get(0);
    }

    public void setMerchantInfo(Merchant merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    public Merchant getMerchantReq() {
        return merchantReq;
    }

    public void setMerchantReq(Merchant merchantReq) {
        this.merchantReq = merchantReq;
    }

    /**
     * Merchant returned by getRealMerchantInfo when the default store's state is not "3".
     */
    private Merchant merchantReq;

    public Merchant getSettle() {
        return settle;
    }

    public Session setSettle(Merchant settle) {
        this.settle = settle;
        return this;
    }


    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<Operators> getOperatorRelaList() {
        return operatorRelaList;
    }

    public void setOperatorRelaList(List<Operators> operatorRelaList) {
        this.operatorRelaList = operatorRelaList;
    }
    private boolean hasBind;    // 是否已绑定
    public boolean isHasBind() {
        return hasBind;
    }
    public void setHasBind(boolean hasBind) {
        this.hasBind = hasBind;
    }
    //------------------------------------------------------------------------------//
    public Session() {
    }

    /**
     * 顺序保存会话、门店和商户信息
     */
    public void save() {
        // init is called with TAG here just as in load and clear, so the session is written where
        // load reads it.
        SharedPrefUtil spp = SharedPrefUtil.getInstance().init(AnyPayApplication.getAppContext(), TAG);
        spp.save(this);
        // Only the default store is saved, not the whole list, so after load the list holds that
        // one store at most.
        if (this.operatorRelaList!=null && this.operatorRelaList.size()>0) {
            //保存门店
            Operators operators = this.getDefaultSettle();
              operators.save();
        }
        // settle is written through Merchant's own save; a null settle saves nothing here.
        if (this.settle != null) {
            //保存商户
            Merchant settle = this.settle;
            settle.save();
        }
    }

    public static Session load() {
        SharedPrefUtil spp = SharedPrefUtil.getInstance().init(AnyPayApplication.getAppContext(), TAG);
        Session session = spp.loadObj(Session.class);
        //加载门店
        if (session!= null) {
            // The store list and settle are not taken from the stored session object; they are
            // replaced by what Operators.load() and Merchant.load() return, so the list has zero
            // or one entry and settle may be null.
            List<Operators> list = new ArrayList<Operators>();
            Operators ope = Operators.load();
            if (ope != null) {
                list.add(ope);
            }
            session.setOperatorRelaList(list);
            session.setSettle(Merchant.load());
        }
        return session;
    }

    public static void clear() {
        // Removes the stored session, the store and merchant entries that save writes separately,
        // and then the application cache.
        SharedPrefUtil spp = SharedPrefUtil.getInstance().init(AnyPayApplication.getAppContext(), TAG);
        spp.clearObj(Session.class);
        Operators.clear();
        Merchant.clear();
        AnyPayApplication.getAppContext().clearCache();
    }

    /**
     * 获得当前门店对象：优先返回状态为"3"的门店，否则返回第一个门店
     */
    public Operators getDefaultSettle() {
        // A null or empty list gives null; save calls this only after checking that the list is
        // non-empty.
        if (this.operatorRelaList == null || this.operatorRelaList.size() == 0) {
            return null;
        }
        for(Operators opr : operatorRelaList) {
            if ("3".equals(opr.getState())) {
                return opr;
            }
        }

        return this.operatorRelaList.get(0);
    }
    @Deprecated
    public static boolean isSessionTimeout2() {
        Session session = load(); //是否输入用户信息
        if (session != null) {
            // remaining is fixed at 0L, so the five-minute (300000 ms) check below holds whenever
            // a session loads, and that session is cleared and true returned; with no session,
            // true is returned as well.
            new Date().getTime();
            long remaining = 0L;
            long miniSecond = remaining / 1000 / 60 / 60;
            Logger.d( "剩余有效时间==>%s分钟,是否超时:%s", miniSecond, (remaining < 1000*60*5) ? "超时" : "未超时");
            if (remaining  < 1000*60*5) {
                clear();
                return true;
            }
        } else {
            return true;
        }
        return false;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the reads in Session(Parcel); operatorRelas, merchantInfo and
        // merchantReq are not written, so they come back null after a parcel round trip.
        dest.writeString(this.accountId);
        dest.writeString(this.account);
        dest.writeString(this.accessToken);
        dest.writeString(this.createTime);
        dest.writeString(this.expiryTime);
        dest.writeTypedList(this.operatorRelaList);
        dest.writeParcelable(this.settle, flags);
        dest.writeString(originalMerchantInfo);
        dest.writeString(originalMerchant);
        dest.writeByte(this.hasBind ? (byte) 1 : (byte) 0);
    }

    protected Session(Parcel in) {
        this.accountId = in.readString();
        this.account = in.readString();
        this.accessToken = in.readString();
        this.createTime = in.readString();
        this.expiryTime = in.readString();
        // A list written as null by writeTypedList is read back here as null, not as an empty
        // list.
        this.operatorRelaList = in.createTypedArrayList(Operators.CREATOR);
        this.settle = in.readParcelable(Merchant.class.getClassLoader());
        // originalMerchantInfo is read before originalMerchant, mirroring the write order;
        // swapping either side would exchange the two values.
        originalMerchantInfo = in.readString();
        originalMerchant = in.readString();
        this.hasBind = in.readByte() != 0;
    }

    /**
     * Required by Parcelable: rebuilds a Session through the protected Parcel constructor and
     * allocates arrays for typed reads.
     */
    public static final Parcelable.Creator<Session> CREATOR = new Parcelable.Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel source) {
            return new Session(source);
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };

    @Override
    public String toString() {
        return "Session{" +
                "accountId='" + accountId + '\'' +
                ", account='" + account + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", createTime='" + createTime + '\'' +
                ", expiryTime='" + expiryTime + '\'' +
                ", operatorRelaList=" + operatorRelaList +
                ", settle=" + settle +
                ", operatorRelas=" + operatorRelas +
                ", originalMerchant='" + originalMerchant + '\'' +
                ", originalMerchantInfo='" + originalMerchantInfo + '\'' +
                ", hasBind=" + hasBind +
                ", merchantInfo=" + merchantInfo +
                ", merchantReq=" + merchantReq +
                '}';
    }
}
