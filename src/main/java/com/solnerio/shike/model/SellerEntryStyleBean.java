/*
 * Mutable option item with a display name, a select flag that starts false and a key string; every
 * field has a plain getter and setter.
 */
package com.solnerio.shike.model;

public class SellerEntryStyleBean {
    private String name;
    private boolean select;
    private String key;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
