package com.solnerio.shike.model.searchlist;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class CityBean extends BasicBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
