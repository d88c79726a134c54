/*
 * Holds a response of code, type and message strings plus a payload, and makes both levels
 * Parcelable so the whole object can travel in an Android Parcel. Each level writes its fields and
 * reads them back in the same order. The payload carries a list of ServiceListBean entries and
 * lists of strings, each written with writeList.
 */
package com.solnerio.shike.model.trade;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AfterStatusBean implements Parcelable{

    private String code;
    private String type;
    private String message;
    private DataBean data;

    public AfterStatusBean() {
    }

    /**
     * The order here (code, type, message, data) must match the reads in CREATOR exactly, because
     * a Parcel stores values by position with no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(type);
        dest.writeString(message);
        // writeParcelable records the class name ahead of the object so readParcelable can find
        // DataBean.CREATOR; a null data is written as a null marker and read back as null.
        dest.writeParcelable(data, flags);
    }

    public static final Creator<AfterStatusBean> CREATOR = new Creator<AfterStatusBean>() {
        @Override
        public AfterStatusBean createFromParcel(Parcel source) {

            // Builds through the no-argument constructor and assigns the private fields directly,
            // which is allowed because CREATOR is nested inside the class.
            AfterStatusBean bean = new AfterStatusBean();
            bean.code = source.readString();
            bean.type = source.readString();
            bean.message = source.readString();
            // Uses the loader that loaded DataBean so the class name written by writeParcelable
            // can be resolved.
            bean.data = source.readParcelable(DataBean.class.getClassLoader());
            return bean;
        }

        @Override
        public AfterStatusBean[] newArray(int size) {
            return new AfterStatusBean[size];
        }
    };

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable{
        private List<ServiceListBean> service_list;
        private List<String> apply_type;
        private List<List<String>> sub_apply_type;

        public DataBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel( Parcel dest, int flags) {
            // writeList tags each element with its type, so ServiceListBean entries go out as
            // Parcelables and strings as strings. The three reads below must come in this same
            // order.
            dest.writeList(service_list);
            dest.writeList(apply_type);
            dest.writeList(sub_apply_type);
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                DataBean bean = new DataBean();
                // Each read needs a class loader that can load the element classes;
                // ServiceListBean's loader is used for its Parcelable entries.
                bean.service_list = source.readArrayList(ServiceListBean.class.getClassLoader());
                bean.apply_type = source.readArrayList(String.class.getClassLoader());
                bean.sub_apply_type = source.readArrayList(String.class.getClassLoader());
                return bean;
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public List<ServiceListBean> getService_list() {
            return service_list;
        }

        public void setService_list(List<ServiceListBean> service_list) {
            this.service_list = service_list;
        }

        public List<String> getApply_type() {
            return apply_type;
        }

        public void setApply_type(List<String> apply_type) {
            this.apply_type = apply_type;
        }

        public List<List<String>> getSub_apply_type() {
            return sub_apply_type;
        }

        public void setSub_apply_type(List<List<String>> sub_apply_type) {
            this.sub_apply_type = sub_apply_type;
        }


    }
}
