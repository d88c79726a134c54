/*
 * Declares only an empty nesting, ExchangeBean.DataBean.ExchangeRecordListBean, with no fields or
 * methods at any level.
 */
package com.solnerio.shike.model.personal;

public class ExchangeBean {

    public static class DataBean {

        public static class ExchangeRecordListBean {
        }
    }
}
