package com.solnerio.shike.model.progress;

import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.TradeBean;

import java.util.List;

public class ProgressListDataBean extends BasicBean {
    private List<TradeBean> data;

    public List<TradeBean> getData() {
        return data;
    }
}
