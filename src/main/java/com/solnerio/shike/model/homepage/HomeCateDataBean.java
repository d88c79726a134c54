/*
 * Pairs a category id with a name; both are set once in the constructor and no setter changes
 * them.
 */
package com.solnerio.shike.model.homepage;

public class HomeCateDataBean {
    private String cateId;
    private String name;

    public HomeCateDataBean(String cateId, String name) {
        this.cateId = cateId;
        this.name = name;
    }

    public String getCateId() {
        return cateId;
    }

    public String getName() {
        return name;
    }
}
