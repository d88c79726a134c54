package com.solnerio.shike.event;

/**
 * The bank, sub-branch or province/city chosen in the bank search lists; only the fields the
 * sender set are filled.
 */
public class BankNameEvent {
    private String code;
    private String name;
    private String sub_branch;
    private String province;
    private String city;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSub_branch(String sub_branch) {
        this.sub_branch = sub_branch;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
