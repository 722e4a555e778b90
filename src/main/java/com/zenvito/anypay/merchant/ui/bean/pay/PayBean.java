package com.zenvito.anypay.merchant.ui.bean.pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The payment plug-in's extra data kept in PayInfo.yshExt. Nothing reads its content yet, so
 * only its presence travels in a parcel.
 */
public class PayBean implements Parcelable {

    public PayBean() {
    }

    protected PayBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<PayBean> CREATOR = new Parcelable.Creator<PayBean>() {
        @Override
        public PayBean createFromParcel(Parcel source) {
            return new PayBean(source);
        }

        @Override
        public PayBean[] newArray(int size) {
            return new PayBean[size];
        }
    };
}
