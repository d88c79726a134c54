/*
 * Holds one parsed progress response (code, type, message and a nested data block) and keeps one
 * process-wide instance that screens read with getProgressData and replace with setProgressData.
 * The nested DataBean groups counters in ProgressCntBean, continue and prize results, a finish
 * rate, an account name and three TradeBean lists. Every level implements Parcelable and writes
 * its fields in one fixed order that its Parcel constructor reads back in the same order, so the
 * whole tree can be rebuilt from a Parcel.
 */
package com.solnerio.shike.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.solnerio.shike.model.progress.ContinueResBean;
import com.solnerio.shike.model.progress.PrizeResBean;

import java.util.ArrayList;
import java.util.List;

public class TryProgressIndexBean implements Parcelable {
    /**
     * Shared instance; stays null until the first getProgressData call or a setProgressData call.
     */
    private static TryProgressIndexBean progressData;

    /**
     * Creates an empty instance on first use, checking for null again inside the class lock so two
     * threads that both pass the outer check still create only one. Its data field stays null
     * until setData is called or setProgressData installs another instance.
     */
    public static TryProgressIndexBean getProgressData() {
        if (progressData == null) {
            synchronized (TryProgressIndexBean.class) {
                if (progressData == null) {
                    progressData = new TryProgressIndexBean();
                }
            }
        }
        return progressData;
    }

    /**
     * Private, so code outside this class cannot call new; instances come from getProgressData or
     * the Parcel CREATOR.
     */
    private TryProgressIndexBean() {
    }

    /**
     * Replaces the shared instance outright; passing null makes the next getProgressData call
     * build a new empty one.
     */
    public static void setProgressData(TryProgressIndexBean progressData) {
        TryProgressIndexBean.progressData = progressData;
    }

    private String code;
    private String type;
    private String message;
    private DataBean data;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering only one side would
     * shift every value that follows.
     */
    private TryProgressIndexBean(Parcel in) {
        code = in.readString();
        type = in.readString();
        message = in.readString();
        // The DataBean class loader lets the nested parcelable be recreated; a null data that
        // writeParcelable wrote comes back as null.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(type);
        dest.writeString(message);
        dest.writeParcelable(data, flags);
    }

    /**
     * No file descriptors are carried, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel readers rebuild the object through the private Parcel constructor; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<TryProgressIndexBean> CREATOR = new Creator<TryProgressIndexBean>() {
        @Override
        public TryProgressIndexBean createFromParcel(Parcel in) {
            return new TryProgressIndexBean(in);
        }

        @Override
        public TryProgressIndexBean[] newArray(int size) {
            return new TryProgressIndexBean[size];
        }
    };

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

    /**
     * Payload of the response. The no-arg constructor keeps the non-null defaults below, while the
     * Parcel constructor overwrites every field with what was written, including null where the
     * sender held null.
     */
    public static class DataBean implements Parcelable {

        /**
         * These defaults give a freshly made DataBean non-null nested objects, a zero rate, an
         * empty name and empty lists.
         */
        private ProgressCntBean progress_cnt = new ProgressCntBean();
        private ContinueResBean continue_res = new ContinueResBean();
        private float finish_rate = 0.0f;
        private PrizeResBean prize_res = new PrizeResBean();
        private String account_name = "";

        /**
         * Written with writeList and read back with readArrayList, which rebuilds each element
         * through TradeBean's class loader.
         */
        private List<TradeBean> waiting_res = new ArrayList<>();
        private List<TradeBean> finish_res = new ArrayList<>();
        private List<TradeBean> paid_res = new ArrayList<>();

        /**
         * Order must mirror writeToParcel: three parcelables interleaved with the float and the
         * string, then the three lists.
         */
        private DataBean(Parcel in) {
            progress_cnt = in.readParcelable(ProgressCntBean.class.getClassLoader());
            continue_res = in.readParcelable(ContinueResBean.class.getClassLoader());
            finish_rate = in.readFloat();
            prize_res = in.readParcelable(PrizeResBean.class.getClassLoader());
            account_name = in.readString();
            waiting_res = in.readArrayList(TradeBean.class.getClassLoader());
            finish_res = in.readArrayList(TradeBean.class.getClassLoader());
            paid_res = in.readArrayList(TradeBean.class.getClassLoader());
        }

        public DataBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(progress_cnt, flags);
            dest.writeParcelable(continue_res, flags);
            dest.writeFloat(finish_rate);
            dest.writeParcelable(prize_res, flags);
            dest.writeString(account_name);
            // A null list is written as a length of -1 and read back as null, not as an empty
            // list.
            dest.writeList(waiting_res);
            dest.writeList(finish_res);
            dest.writeList(paid_res);

        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public List<TradeBean> getFinish_res() {
            return finish_res;
        }

        public void setFinish_res(List<TradeBean> finish_res) {
            this.finish_res = finish_res;
        }

        public List<TradeBean> getPaid_res() {
            return paid_res;
        }

        public void setPaid_res(List<TradeBean> paid_res) {
            this.paid_res = paid_res;
        }

        public ProgressCntBean getProgress_cnt() {
            return progress_cnt;
        }

        public void setProgress_cnt(ProgressCntBean progress_cnt) {
            this.progress_cnt = progress_cnt;
        }

        public ContinueResBean getContinue_res() {
            return continue_res;
        }

        public void setContinue_res(ContinueResBean continue_res) {
            this.continue_res = continue_res;
        }

        public float getFinish_rate() {
            return finish_rate;
        }

        public void setFinish_rate(float finish_rate) {
            this.finish_rate = finish_rate;
        }

        public PrizeResBean getPrize_res() {
            return prize_res;
        }

        public void setPrize_res(PrizeResBean prize_res) {
            this.prize_res = prize_res;
        }

        public String getAccount_name() {
            return account_name;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public List<TradeBean> getWaiting_res() {
            return waiting_res;
        }

        public void setWaiting_res(List<TradeBean> waiting_res) {
            this.waiting_res = waiting_res;
        }

        public static class ProgressCntBean implements Parcelable {
            /**
             * continue : 0
             * waiting : 0
             * prize : 0
             * waiting_send : 0
             * eval : 0
             */

            @SerializedName("continue")
            private String continueX = "0";
            private String waiting = "0";
            private String prize = "0";
            private String waiting_send = "0";
            private String eval = "0";
            /**
             * The int totals default to 0 and are parcelled after the five strings, in declaration
             * order.
             */
            private int total;
            private int eval_total;
            private int chase_total;
            private int goods_ask_cnt;
            private int finish_cnt;

            /**
             * Five readString calls then five readInt calls, matching writeToParcel; the string
             * counts stay text, so callers that need numbers must parse them.
             */
            private ProgressCntBean(Parcel in) {
                continueX = in.readString();
                waiting = in.readString();
                prize = in.readString();
                waiting_send = in.readString();
                eval = in.readString();
                total = in.readInt();
                eval_total = in.readInt();
                chase_total = in.readInt();
                goods_ask_cnt = in.readInt();
                finish_cnt = in.readInt();
            }

            /**
             * Leaves every string count at "0" and every total at 0.
             */
            ProgressCntBean() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(continueX);
                dest.writeString(waiting);
                dest.writeString(prize);
                dest.writeString(waiting_send);
                dest.writeString(eval);
                dest.writeInt(total);
                dest.writeInt(eval_total);
                dest.writeInt(chase_total);
                dest.writeInt(goods_ask_cnt);
                dest.writeInt(finish_cnt);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public int getFinish_cnt() {
                return finish_cnt;
            }

            public void setFinish_cnt(int finish_cnt) {
                this.finish_cnt = finish_cnt;
            }

            public static final Creator<ProgressCntBean> CREATOR = new Creator<ProgressCntBean>() {
                @Override
                public ProgressCntBean createFromParcel(Parcel in) {
                    return new ProgressCntBean(in);
                }

                @Override
                public ProgressCntBean[] newArray(int size) {
                    return new ProgressCntBean[size];
                }
            };

            public String getContinueX() {
                return continueX;
            }

            public void setContinueX(String continueX) {
                this.continueX = continueX;
            }

            public String getWaiting() {
                return waiting;
            }

            public void setWaiting(String waiting) {
                this.waiting = waiting;
            }

            public String getPrize() {
                return prize;
            }

            public void setPrize(String prize) {
                this.prize = prize;
            }

            public String getWaiting_send() {
                return waiting_send;
            }

            public void setWaiting_send(String waiting_send) {
                this.waiting_send = waiting_send;
            }

            public String getEval() {
                return eval;
            }

            public void setEval(String eval) {
                this.eval = eval;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getEval_total() {
                return eval_total;
            }

            public void setEval_total(int eval_total) {
                this.eval_total = eval_total;
            }

            public int getChase_total() {
                return chase_total;
            }

            public void setChase_total(int chase_total) {
                this.chase_total = chase_total;
            }

            public int getGoods_ask_cnt() {
                return goods_ask_cnt;
            }

            public void setGoods_ask_cnt(int goods_ask_cnt) {
                this.goods_ask_cnt = goods_ask_cnt;
            }
        }

    }
}
