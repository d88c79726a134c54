/*
 * Wraps a single url string and moves it between Android components as a Parcelable.
 */
package com.solnerio.shike.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageUpModel implements Parcelable {

    /**
     * Set only by the one-argument constructor or while unparcelling, since the class has no
     * setter.
     */
    private String url;

    public ImageUpModel(String url) {
        this.url = url;

    }

    public ImageUpModel() {


    }

    public String getUrl() {
        return url;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    public static final Parcelable.Creator<ImageUpModel> CREATOR = new Parcelable.Creator<ImageUpModel>() {
        @Override
        public ImageUpModel createFromParcel(Parcel source) {
            // Uses the empty constructor, then assigns the url read back; a null url stays null.
            ImageUpModel bean = new ImageUpModel();
            bean.url = source.readString();
            return bean;
        }

        @Override
        public ImageUpModel[] newArray(int size) {
            return new ImageUpModel[size];
        }
    };
}
