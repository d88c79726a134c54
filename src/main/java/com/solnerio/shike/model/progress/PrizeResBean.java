/*
 * Holds four lists of TradeBean and makes the whole set Parcelable, so it can be passed between
 * Android components. Each list starts empty. The accessors hand out and replace the same list
 * objects without copying them. writeToParcel and CREATOR must share one field order for the round
 * trip to work.
 */
package com.solnerio.shike.model.progress;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnerio.shike.model.TradeBean;

import java.util.ArrayList;
import java.util.List;

public class PrizeResBean implements Parcelable {


    /**
     * apply : []
     * exchange : []
     * ticket : []
     */

    /**
     * 申请免费样
     */
    private List<TradeBean>apply = new ArrayList<>();
    /**
     * 兑图
     */
    private List<TradeBean>exchange = new ArrayList<>();
    /**
     * 押单
     */
    private List<TradeBean>ticket = new ArrayList<>();
    /**
     * 活动
     */
    private List<TradeBean>hitt = new ArrayList<>();

    public List<TradeBean> getHitt() {
        return hitt;
    }

    public void setHitt(List<TradeBean> hitt) {
        this.hitt = hitt;
    }

    public List<TradeBean> getApply() {
        return apply;
    }

    public void setApply(List<TradeBean> apply) {
        this.apply = apply;
    }

    public List<TradeBean> getExchange() {
        return exchange;
    }

    public void setExchange(List<TradeBean> exchange) {
        this.exchange = exchange;
    }

    public List<TradeBean> getTicket() {
        return ticket;
    }

    public void setTicket(List<TradeBean> ticket) {
        this.ticket = ticket;
    }


    //以下代码都是parcel的意思 勿删

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is apply, exchange, ticket, hitt, and createFromParcel reads in exactly
        // that order, so reordering only one side swaps the lists between fields.
        dest.writeList(this.apply);
        dest.writeList(this.exchange);
        dest.writeList(this.ticket);
        dest.writeList(this.hitt);

    }

    public static final Parcelable.Creator<PrizeResBean> CREATOR = new Parcelable.Creator<PrizeResBean>() {
        @Override
        public PrizeResBean createFromParcel(Parcel source) {
            PrizeResBean obj = new PrizeResBean();
            // readArrayList builds a new list from the values read with TradeBean's class loader.
            // A list written as null comes back null here and replaces the empty default.
            obj.apply = source.readArrayList(TradeBean.class.getClassLoader());
            obj.exchange = source.readArrayList(TradeBean.class.getClassLoader());
            obj.ticket = source.readArrayList(TradeBean.class.getClassLoader());
            obj.hitt= source.readArrayList(TradeBean.class.getClassLoader());

            return obj;
        }

        @Override
        public PrizeResBean[] newArray(int size) {
            return new PrizeResBean[size];
        }
    };
}
