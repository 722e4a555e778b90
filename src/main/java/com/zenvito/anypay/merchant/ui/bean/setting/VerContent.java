/*
 * Holds one version record: id, app type, display name, tips, introduction, what's-new text,
 * version, build, a force-install flag, download url and creation time. It implements Parcelable
 * so Android components can pass it between each other. writeToParcel flattens the fields in a
 * fixed order, and the Parcel constructor reads them back in that same order. CREATOR is the hook
 * Android calls to rebuild single objects and arrays from a Parcel.
 */
package com.zenvito.anypay.merchant.ui.bean.setting;

import android.os.Parcel;
import android.os.Parcelable;

public class VerContent implements Parcelable {

    private String id;
    private String appType;
    private String zhName;
    private String tips;
    private String introduce;
    private String whatsNew;
    private String version;
    private String build;
    /**
     * This is the only non-String field, and it crosses a Parcel as one byte.
     */
    private boolean forceInstall;
    private String url;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getZhName() {
        return zhName;
    }

    public void setZhName(String zhName) {
        this.zhName = zhName;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getWhatsNew() {
        return whatsNew;
    }

    public void setWhatsNew(String whatsNew) {
        this.whatsNew = whatsNew;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public boolean isForceInstall() {
        return forceInstall;
    }

    public void setForceInstall(boolean forceInstall) {
        this.forceInstall = forceInstall;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns 0 to mark that no field holds special content such as a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly; adding, removing or reordering
     * one side alone shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.appType);
        dest.writeString(this.zhName);
        dest.writeString(this.tips);
        dest.writeString(this.introduce);
        dest.writeString(this.whatsNew);
        dest.writeString(this.version);
        dest.writeString(this.build);
        // Encodes true as byte 1 and false as byte 0, which the constructor decodes with a nonzero
        // test.
        dest.writeByte(this.forceInstall ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
        dest.writeString(this.createTime);
    }

    /**
     * Leaves every String null and forceInstall false, ready to be filled through the setters.
     */
    public VerContent() {
    }

    /**
     * Reads in the same order writeToParcel wrote; a String written as null reads back as null.
     */
    protected VerContent(Parcel in) {
        this.id = in.readString();
        this.appType = in.readString();
        this.zhName = in.readString();
        this.tips = in.readString();
        this.introduce = in.readString();
        this.whatsNew = in.readString();
        this.version = in.readString();
        this.build = in.readString();
        // Any nonzero byte reads as true, so true written as 1 gives 1 != 0, which is true.
        this.forceInstall = in.readByte() != 0;
        this.url = in.readString();
        this.createTime = in.readString();
    }

    /**
     * Android looks this field up by the exact name CREATOR, so it must stay public, static and
     * keep that name.
     */
    public static final Creator<VerContent> CREATOR = new Creator<VerContent>() {
        @Override
        public VerContent createFromParcel(Parcel source) {
            return new VerContent(source);
        }

        @Override
        public VerContent[] newArray(int size) {
            // Returns an array of nulls of the requested size for Android to fill.
            return new VerContent[size];
        }
    };
}
