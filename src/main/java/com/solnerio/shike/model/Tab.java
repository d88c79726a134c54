/*
 * Holds one category tab with a name, a resId string, an image string and an id; the constructor
 * fills every field except the image, which stays null until setCate_img is called.
 */
package com.solnerio.shike.model;

import com.solnerio.shike.base.BaseBean;

public class Tab implements BaseBean {
    private String cate_name;
    private String resId;
    private String cate_img;
    private String cate_id;

    public String getCate_img() {
        return cate_img;
    }

    public void setCate_img(String cate_img) {
        this.cate_img = cate_img;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    /**
     * This is the only constructor and it takes arguments, so every Tab created with new must
     * supply the name, resId and id up front.
     */
    public Tab(String cate_name, String resId, String cate_id) {
        this.cate_name = cate_name;
        this.resId = resId;
        this.cate_id = cate_id;
    }
}
