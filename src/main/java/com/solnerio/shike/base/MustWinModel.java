/*
 * Wraps a single ticket-list entry from MustWinBean so that it can be handled as a BaseBean.
 */
package com.solnerio.shike.base;

import com.solnerio.shike.model.MustWinBean;

public class MustWinModel implements BaseBean {
    private MustWinBean.DataBean.TicketListBean listBean;

    public MustWinModel(MustWinBean.DataBean.TicketListBean listBean) {
        this.listBean = listBean;
    }
    public MustWinBean.DataBean.TicketListBean getListBean() {
        return listBean;
    }
}
