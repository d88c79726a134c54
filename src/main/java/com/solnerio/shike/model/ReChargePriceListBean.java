/*
 * Holds a parsed price-list response: the inherited BasicBean part plus a DataBean with the gold
 * packages on offer and the accepted pay type strings. Each PayGoldListBean mixes values read from
 * the response (give, price, gold and the default flag) with a selection flag that other code can
 * toggle on the same object.
 */
package com.solnerio.shike.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReChargePriceListBean extends BasicBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<PayGoldListBean> pay_gold_list;
        private List<String>  pay_types;

        public List<String> getPay_types() {
            return pay_types;
        }

        public void setPay_types(List<String> pay_types) {
            this.pay_types = pay_types;
        }

        public List<PayGoldListBean> getPay_gold_list() {
            return pay_gold_list;
        }

        public void setPay_gold_list(List<PayGoldListBean> pay_gold_list) {
            this.pay_gold_list = pay_gold_list;
        }

        public static class PayGoldListBean {

            private int give;
            /**
             * Boxed Float, so a missing price can stay null, whereas give and gold fall back to 0;
             * unboxing a null price into a float throws NullPointerException.
             */
            private Float price;
            private int gold;
            /**
             * The JSON key is default, which is a Java keyword, so the field needs another name
             * and this annotation maps the key back to it.
             */
            @SerializedName("default")
            private boolean defaultX;
            /**
             * Not annotated, so the response can fill it only under a key literally named
             * isSelected; otherwise it starts false until setSelected is called.
             */
            private boolean isSelected;

            public boolean isDefaultX() {
                return defaultX;
            }

            public void setDefaultX(boolean defaultX) {
                this.defaultX = defaultX;
            }

            public int getGive() {
                return give;
            }

            public void setGive(int give) {
                this.give = give;
            }

            public int getGold() {
                return gold;
            }

            public void setGold(int gold) {
                this.gold = gold;
            }

            public Float getPrice() {
                return price;
            }

            public void setPrice(Float price) {
                this.price = price;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }
        }
    }
}
