/*
 * Holds one nested payload object whose five values are all kept as strings and exposed through
 * plain getters and setters with no validation or conversion. The outer class adds only the data
 * field to what it inherits from BasicBean.
 */
package com.solnerio.shike.model;

public class BuyInfoBean extends BasicBean {

    /**
     * Null until setData is called; getData returns whatever was last stored, including null.
     */
    private mData data;


    /**
     * mData is a non-static inner class, so code that creates one needs an enclosing instance, as
     * in outer.new mData(); the five strings are stored and returned unchanged.
     */
    public class mData {

        private String sesame_credit;
        private String account_level;
        private String account_status;
        private String naughty_status;
        private String naughty_value;

        public String getSesame_credit() {
            return sesame_credit;
        }

        public void setSesame_credit(String sesame_credit) {
            this.sesame_credit = sesame_credit;
        }

        public String getAccount_level() {
            return account_level;
        }

        public void setAccount_level(String account_level) {
            this.account_level = account_level;
        }

        public String getAccount_status() {
            return account_status;
        }

        public void setAccount_status(String account_status) {
            this.account_status = account_status;
        }

        public String getNaughty_status() {
            return naughty_status;
        }

        public void setNaughty_status(String naughty_status) {
            this.naughty_status = naughty_status;
        }

        public String getNaughty_value() {
            return naughty_value;
        }

        public void setNaughty_value(String naughty_value) {
            this.naughty_value = naughty_value;
        }
    }

    public mData getData() {
        return data;
    }

    public void setData(mData data) {
        this.data = data;
    }


}
