/*
 * Holds a reply whose data carries four red-point values, one per section, all as Strings; callers
 * must compare or parse the text, and a missing key makes its getter return null.
 */
package com.solnerio.shike.model.GetGoldMoney;

import com.solnerio.shike.model.BasicBean;

public class RedMessageBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String chase_red_point;
        private String good_ask_red_point;
        private String gold_reward_red_point;
        private String deposit_reward_red_point;

        public String getChase_red_point() {
            return chase_red_point;
        }

        public String getGood_ask_red_point() {
            return good_ask_red_point;
        }

        public String getGold_reward_red_point() {
            return gold_reward_red_point;
        }

        public String getDeposit_reward_red_point() {
            return deposit_reward_red_point;
        }
    }
}
