/*
 * Describes one store link of the account and moves it three ways: as a Parcel between Android
 * components, as a Serializable object, and through SharedPrefUtil under the TAG store with save,
 * load and clear. Each of those three persistence calls initializes SharedPrefUtil with TAG first,
 * so it needs no prior setup.
 */
package com.zenvito.anypay.merchant.ui.bean.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.anypay.merchant.util.SharedPrefUtil;

import java.io.Serializable;

/**
 * 门店: the account's relation to one store. id is the relation, operatorId the operator sent as
 * the OID header, state the store's state ("3" approved) and userRoleId the role.
 */
public class Operators implements Parcelable, Serializable {
    /**
     * Fixed at 1 so serialized copies stay readable after edits that Java serialization treats as
     * compatible, such as adding a field.
     */
    private static final long serialVersionUID = 1L;
    private static final String TAG = "LOGIN_OPERATORS";

    private String id;
    private String operatorId;
    private String name;
    private String shortName;
    private String state;
    private String userRoleId;

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one
     * must stay for code that builds an empty instance.
     */
    public Operators() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getUserRoleId() {
        return userRoleId;
    }

    public void setUserRoleId(String userRoleId) {
        this.userRoleId = userRoleId;
    }

    public void save() {
        SharedPrefUtil spp = SharedPrefUtil.getInstance().init(AnyPayApplication.getAppContext(), TAG);
        spp.save(this);
    }

    /**
     * Null when nothing was saved.
     */
    public static Operators load() {
        SharedPrefUtil spp = SharedPrefUtil.getInstance().init(AnyPayApplication.getAppContext(), TAG);
        return spp.loadObj(Operators.class);
    }

    public static void clear() {
        SharedPrefUtil spp = SharedPrefUtil.getInstance().init(AnyPayApplication.getAppContext(), TAG);
        spp.clearObj(Operators.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the six strings in a fixed order that the Parcel constructor reads back one for
        // one; adding or moving a field means changing both places in step.
        dest.writeString(this.id);
        dest.writeString(this.operatorId);
        dest.writeString(this.name);
        dest.writeString(this.shortName);
        dest.writeString(this.state);
        dest.writeString(this.userRoleId);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, since a Parcel holds no field names;
     * swapping two lines would put name into shortName and shortName into name.
     */
    protected Operators(Parcel in) {
        this.id = in.readString();
        this.operatorId = in.readString();
        this.name = in.readString();
        this.shortName = in.readString();
        this.state = in.readString();
        this.userRoleId = in.readString();
    }

    public static final Parcelable.Creator<Operators> CREATOR = new Parcelable.Creator<Operators>() {
        @Override
        public Operators createFromParcel(Parcel source) {
            return new Operators(source);
        }

        @Override
        public Operators[] newArray(int size) {
            return new Operators[size];
        }
    };

    @Override
    public String toString() {
        // Leaves out shortName and userRoleId, so two objects that print alike may still differ in
        // those fields.
        return "Operators{" +
                "id='" + id + '\'' +
                ", operatorId='" + operatorId + '\'' +
                ", name='" + name + '\'' +
                ", state='" + state + '\'' +
                '}';
    }
}
