/*
 * Holds a ticket list reply: a can_send int, a boolean end flag, a ticket_list and a ticket_num
 * summary. Each ticket implements Parcelable, so single tickets can be passed between Android
 * components through a Parcel, while DataBean and TicketNumBean do not implement it. writeToParcel
 * and CREATOR must handle the same six strings in the same order.
 */
package com.solnerio.shike.model.mine.myMoneyAccount.myMustWinCard;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class MyMustWinCardListDataBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int kept beside a boolean end flag, so the two are tested differently: can_send
         * against a number, isTheEnd directly.
         */
        private int can_send;
        private boolean isTheEnd;
        private List<TicketListBean> ticket_list;
        private TicketNumBean ticket_num;

        public int getCan_send() {
            return can_send;
        }

        public boolean isTheEnd() {
            return isTheEnd;
        }

        public List<TicketListBean> getTicket_list() {
            return ticket_list;
        }

        public TicketNumBean getTicket_num() {
            return ticket_num;
        }

        public static class TicketListBean implements Parcelable {
            private String id;
            private String cate_name;
            private String limit_money;
            private String start_time;
            private String end_time;
            private String status;

            public String getId() {
                return id;
            }

            public String getCate_name() {
                return cate_name;
            }

            public String getLimit_money() {
                return limit_money;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getStatus() {
                return status;
            }

            @Override
            public int describeContents() {
                // Returns 0 because the written fields are only strings and include no file
                // descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.cate_name);
                dest.writeString(this.limit_money);
                dest.writeString(this.start_time);
                dest.writeString(this.end_time);
                dest.writeString(this.status);
            }

            /**
             * Android looks up this static CREATOR field by name to rebuild the object, so it must
             * stay public, static and named CREATOR.
             */
            public static final Parcelable.Creator<TicketListBean> CREATOR = new Parcelable.Creator<TicketListBean>() {
                @Override
                public TicketListBean createFromParcel(Parcel source) {
                    TicketListBean bean = new TicketListBean();
                    bean.id = source.readString();
                    bean.cate_name = source.readString();
                    bean.limit_money = source.readString();
                    bean.start_time = source.readString();
                    bean.end_time = source.readString();
                    bean.status = source.readString();
                    return bean;
                }

                @Override
                public TicketListBean[] newArray(int size) {
                    // Returns an array of nulls of the requested size for the platform to fill.
                    return new TicketListBean[size];
                }
            };
        }

        public static class TicketNumBean {
            private String not_used_ticket_num;
            private String used_ticket_num;
            private String over_ticket_num;

            public String getNot_used_ticket_num() {
                return not_used_ticket_num;
            }

            public String getUsed_ticket_num() {
                return used_ticket_num;
            }

            public String getOver_ticket_num() {
                return over_ticket_num;
            }
        }
    }
}
