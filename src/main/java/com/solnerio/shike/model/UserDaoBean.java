/*
 * Plain holder for one person entry: nickname, address name and mobile, a registration flag, a
 * face string and the sort letters used to order or group entries. It has no logic beyond getters
 * and setters, and every field starts null.
 */
package com.solnerio.shike.model;

public class UserDaoBean {
    private String nickname;
    private String addr_name;
    private String addr_mobile;
    private String sortLetters;  //显示数据拼音的首字母
    /**
     * Kept as text, so callers compare string values instead of testing a boolean.
     */
    private String is_reg;
    private String face;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAddr_name() {
        return addr_name;
    }

    public void setAddr_name(String addr_name) {
        this.addr_name = addr_name;
    }

    public String getAddr_mobile() {
        return addr_mobile;
    }

    public void setAddr_mobile(String addr_mobile) {
        this.addr_mobile = addr_mobile;
    }

    public String getIs_reg() {
        return is_reg;
    }

    public void setIs_reg(String is_reg) {
        this.is_reg = is_reg;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }
}
