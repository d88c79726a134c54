/*
 * Extends BasicBean with a single String data value, kept in a package-private field and exposed
 * through a getter and setter.
 */
package com.solnerio.shike.model.eval;

import com.solnerio.shike.model.BasicBean;

public class QiniuTokenBean extends BasicBean {

    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
