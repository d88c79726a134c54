package com.solnerio.shike.model.general;

import com.solnerio.shike.model.BasicBean;

import java.util.Map;

/**
 * Record type table (a publicXxxConf reply kept in SystemParams): data maps each action_type code to
 * the text shown for it.
 */
public class RecordType extends BasicBean {
    private Map<String, String> data;

    public String getActionType(String actionType) {
        return data == null ? null : data.get(actionType);
    }
}
