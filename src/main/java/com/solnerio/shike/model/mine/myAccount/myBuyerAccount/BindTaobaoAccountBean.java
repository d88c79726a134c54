/*
 * Holds a reply whose info object reuses UserInfo.DataBean.BindAccountBean, so the returned
 * account has the same shape as in UserInfo and code written for that type can take it.
 */
package com.solnerio.shike.model.mine.myAccount.myBuyerAccount;

import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.UserInfo;

/**
 * Reply whose payload sits under data.info, as in general.InfoDataBean.
 */
public class BindTaobaoAccountBean extends BasicBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private UserInfo.DataBean.BindAccountBean info;

        public UserInfo.DataBean.BindAccountBean getInfo() {
            return info;
        }
    }
}
