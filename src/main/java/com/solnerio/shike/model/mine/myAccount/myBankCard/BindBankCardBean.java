/*
 * Holds a reply whose info object reuses UserInfo.DataBean.BankCardBean, so the card data arrives
 * in the same shape as in UserInfo.
 */
package com.solnerio.shike.model.mine.myAccount.myBankCard;

import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.UserInfo;

/**
 * Reply whose payload sits under data.info, as in general.InfoDataBean.
 */
public class BindBankCardBean extends BasicBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private UserInfo.DataBean.BankCardBean info;

        public UserInfo.DataBean.BankCardBean getInfo() {
            return info;
        }
    }
}
