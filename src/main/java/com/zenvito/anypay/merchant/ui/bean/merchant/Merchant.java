/*
 * Holds a merchant's identity, review state and its Basic and Statements parts, and moves it three
 * ways: as a Parcel, as a Serializable object, and through SharedPrefUtil under TAG with save,
 * load and clear. In the Parcel the three strings go as strings while basic and statements go
 * through writeSerializable, so both nested types must stay Serializable.
 */
package com.zenvito.anypay.merchant.ui.bean.merchant;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.anypay.merchant.util.SharedPrefUtil;

import java.io.Serializable;

/**
 * 商户: its number (id), the running number of its application, its state ("1" incomplete, "2"
 * under review, "3" approved, "4" rejected), and its basic and settlement data. Persisted like
 * Session, under its own store.
 */
public class Merchant implements Parcelable, Serializable {
    /**
     * Fixed at 1 so serialized copies survive compatible edits such as adding a field.
     */
    private static final long serialVersionUID = 1L;
    private static final String TAG = "LOGIN_MERCHANT";

    private String id;
    private String runningNo;
    private String state;
    private Basic basic;
    private Statements statements;

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-arg constructor.
     */
    public Merchant() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRunningNo() {
        return runningNo;
    }

    public void setRunningNo(String runningNo) {
        this.runningNo = runningNo;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Basic getBasic() {
        return basic;
    }

    public void setBasic(Basic basic) {
        this.basic = basic;
    }

    public Statements getStatements() {
        return statements;
    }

    public void setStatements(Statements statements) {
        this.statements = statements;
    }

    public void save() {
        SharedPrefUtil spp = SharedPrefUtil.getInstance().init(AnyPayApplication.getAppContext(), TAG);
        spp.save(this);
    }

    /**
     * Null when nothing was saved.
     */
    public static Merchant load() {
        SharedPrefUtil spp = SharedPrefUtil.getInstance().init(AnyPayApplication.getAppContext(), TAG);
        return spp.loadObj(Merchant.class);
    }

    public static void clear() {
        SharedPrefUtil spp = SharedPrefUtil.getInstance().init(AnyPayApplication.getAppContext(), TAG);
        spp.clearObj(Merchant.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.runningNo);
        dest.writeString(this.state);
        // Uses Java serialization of the whole nested object, so any field inside a Basic or
        // Statements that is neither Serializable nor transient makes this write throw.
        dest.writeSerializable(this.basic);
        dest.writeSerializable(this.statements);
    }

    protected Merchant(Parcel in) {
        this.id = in.readString();
        this.runningNo = in.readString();
        this.state = in.readString();
        // The casts assume the Parcel came from writeToParcel above; a null written for either
        // part is read back as null.
        this.basic = (Basic) in.readSerializable();
        this.statements = (Statements) in.readSerializable();
    }

    public static final Parcelable.Creator<Merchant> CREATOR = new Parcelable.Creator<Merchant>() {
        @Override
        public Merchant createFromParcel(Parcel source) {
            return new Merchant(source);
        }

        @Override
        public Merchant[] newArray(int size) {
            return new Merchant[size];
        }
    };

    @Override
    public String toString() {
        // Omits basic and statements, so logging a Merchant prints no profile data.
        return "Merchant{" +
                "id='" + id + '\'' +
                ", runningNo='" + runningNo + '\'' +
                ", state='" + state + '\'' +
                '}';
    }
}
