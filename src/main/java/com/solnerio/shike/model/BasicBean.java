/*
 * Only code and message go into the parcel, in that order. CREATOR always builds a plain
 * BasicBean, so a subclass's own fields, such as data, are not written, and unparcelling one gives
 * back the base type.
 */
package com.solnerio.shike.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply envelope shared by the beans: code and message. Parcelable, so a screen can take one from
 * its intent extras.
 */
public class BasicBean implements Parcelable {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    /**
     * Reads must follow writeToParcel's order: code first, then message.
     */
    public static final Parcelable.Creator<BasicBean> CREATOR = new Parcelable.Creator<BasicBean>() {
        @Override
        public BasicBean createFromParcel(Parcel source) {
            BasicBean bean = new BasicBean();
            bean.code = source.readString();
            bean.message = source.readString();
            return bean;
        }

        @Override
        public BasicBean[] newArray(int size) {
            return new BasicBean[size];
        }
    };
}
