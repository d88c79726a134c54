/*
 * Holds three TradeBean lists, common, high and follow, and makes them Parcelable so they can
 * cross an Android Parcel. writeToParcel writes the lists in that order, and CREATOR reads them
 * back in the same order into a fresh instance.
 */
package com.solnerio.shike.model.progress;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnerio.shike.model.TradeBean;

import java.util.ArrayList;
import java.util.List;

public class ContinueResBean implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in createFromParcel; swapping two writes
        // would, for example, load high's entries into common.
        dest.writeList(common);
        dest.writeList(high);
        dest.writeList(follow);
    }

    public static final Creator<ContinueResBean> CREATOR = new Creator<ContinueResBean>() {
        @Override
        public ContinueResBean createFromParcel(Parcel in) {
            ContinueResBean bean = new ContinueResBean();
            // readArrayList uses TradeBean's class loader to rebuild each element. A list set to
            // null is written as null and comes back null rather than empty.
            bean.common = in.readArrayList(TradeBean.class.getClassLoader());
            bean.high = in.readArrayList(TradeBean.class.getClassLoader());
            bean.follow = in.readArrayList(TradeBean.class.getClassLoader());
            return bean;
        }

        @Override
        public ContinueResBean[] newArray(int size) {
            return new ContinueResBean[size];
        }
    };




    private List<TradeBean> common = new ArrayList<>();
    private List<TradeBean> high = new ArrayList<>();
    private List<TradeBean> follow = new ArrayList<>();

    public List<TradeBean> getCommon() {
        return common;
    }

    public void setCommon(List<TradeBean> common) {
        this.common = common;
    }

    public List<TradeBean> getHigh() {
        return high;
    }

    public void setHigh(List<TradeBean> high) {
        this.high = high;
    }

    public List<TradeBean> getFollow() {
        return follow;
    }

    public void setFollow(List<TradeBean> follow) {
        this.follow = follow;
    }

}
