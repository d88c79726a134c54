/*
 * Describes a response of code and message plus a data section. The data holds five option tables
 * as string-to-string maps (body type, style tags, children, marriage and period), a BuyerShowBean
 * and a Tags object of eight string fields. The maps keep whatever pairs they are given, so their
 * contents come from the source and their iteration order from the map implementation. mData and
 * Tags are inner classes, so building one by hand needs an enclosing SellerShowBean. All members
 * are plain getters and setters with no copying or checks.
 */
package com.solnerio.shike.model;

import java.io.Serializable;
import java.util.Map;

public class SellerShowBean {

    private String code;
    private String message;
    private mData data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public mData getData() {
        return data;
    }

    public void setData(mData data) {
        this.data = data;
    }

    public class mData implements Serializable{

        /**
         * Map.get returns null for an unknown key, and each map is itself null until set, so
         * lookups must guard against both.
         */
        private Map<String,String> body_type;
        private Map<String,String> style_tag_list;
        private Map<String,String> children_list;
        private Map<String,String> marriage_list;
        private Map<String,String> period_list;
        /**
         * Only a reference to another model type; nothing here reads into it.
         */
        private BuyerShowBean buyer_show;
        /**
         * Tags keeps eight values as Strings; none is parsed here, so callers decide how each one
         * is read.
         */
        private Tags tags;

        public Tags getTags() {
            return tags;
        }

        public void setTags(Tags tags) {
            this.tags = tags;
        }

        public Map<String, String> getBody_type() {
            return body_type;
        }

        public void setBody_type(Map<String, String> body_type) {
            this.body_type = body_type;
        }

        public Map<String, String> getChildren_list() {
            return children_list;
        }

        public void setChildren_list(Map<String, String> children_list) {
            this.children_list = children_list;
        }

        public Map<String, String> getMarriage_list() {
            return marriage_list;
        }

        public void setMarriage_list(Map<String, String> marriage_list) {
            this.marriage_list = marriage_list;
        }

        public Map<String, String> getPeriod_list() {
            return period_list;
        }

        public void setPeriod_list(Map<String, String> period_list) {
            this.period_list = period_list;
        }

        public Map<String, String> getStyle_tag_list() {
            return style_tag_list;
        }

        public void setStyle_tag_list(Map<String, String> style_tag_list) {
            this.style_tag_list = style_tag_list;
        }

        public BuyerShowBean getBuyer_show() {
            return buyer_show;
        }

        public void setBuyer_show(BuyerShowBean buyer_show) {
            this.buyer_show = buyer_show;
        }
    }

    public class Tags implements Serializable{
        private String good_buyer_show;
        private String good_comment_img;
        private String show_babymama;
        private String show_beauty;
        private String show_child;
        private String show_hunk;
        private String show_model;
        private String show_oldman;

        public String getGood_buyer_show() {
            return good_buyer_show;
        }

        public void setGood_buyer_show(String good_buyer_show) {
            this.good_buyer_show = good_buyer_show;
        }

        public String getGood_comment_img() {
            return good_comment_img;
        }

        public void setGood_comment_img(String good_comment_img) {
            this.good_comment_img = good_comment_img;
        }

        public String getShow_babymama() {
            return show_babymama;
        }

        public void setShow_babymama(String show_babymama) {
            this.show_babymama = show_babymama;
        }

        public String getShow_beauty() {
            return show_beauty;
        }

        public void setShow_beauty(String show_beauty) {
            this.show_beauty = show_beauty;
        }

        public String getShow_child() {
            return show_child;
        }

        public void setShow_child(String show_child) {
            this.show_child = show_child;
        }

        public String getShow_hunk() {
            return show_hunk;
        }

        public void setShow_hunk(String show_hunk) {
            this.show_hunk = show_hunk;
        }

        public String getShow_model() {
            return show_model;
        }

        public void setShow_model(String show_model) {
            this.show_model = show_model;
        }

        public String getShow_oldman() {
            return show_oldman;
        }

        public void setShow_oldman(String show_oldman) {
            this.show_oldman = show_oldman;
        }
    }
}
