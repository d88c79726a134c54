/*
 * Holds five buyer-show profiles, one per field, each a ShowBeautyBean with the same set of
 * fields. A profile is null when the reply leaves it out. The outer and nested classes are both
 * Serializable, so the whole object can go into an intent extra or Bundle unchanged.
 */
package com.solnerio.shike.model;

import java.io.Serializable;
import java.util.List;

public class BuyerShowBean implements Serializable{
    private ShowBeautyBean show_beauty;
    private ShowBeautyBean show_hunk;
    private ShowBeautyBean show_child;
    private ShowBeautyBean show_babymama;
    private ShowBeautyBean show_oldman;

    public ShowBeautyBean getShow_beauty() {
        return show_beauty;
    }

    public ShowBeautyBean getShow_hunk() {
        return show_hunk;
    }

    public ShowBeautyBean getShow_child() {
        return show_child;
    }

    public ShowBeautyBean getShow_babymama() {
        return show_babymama;
    }

    public ShowBeautyBean getShow_oldman() {
        return show_oldman;
    }

    /**
     * Every value, numeric-looking ones such as tall, weight and the sizes included, is kept as
     * text exactly as it arrives; nothing is parsed or checked here.
     */
    public static class ShowBeautyBean implements Serializable{
        private String sex;
        /**
         * The only non-String field: a list of style strings, null when absent.
         */
        private List<String> style;
        private String birthday;
        private String body_type;
        private String tall;
        private String weight;
        private String foot_size;
        /**
         * three_size1 to three_size3 are three separate String values, read one by one through
         * their own getters.
         */
        private String three_size1;
        private String three_size2;
        private String three_size3;
        private String clothes_size;
        private String period;
        private String marriage;
        private String vocation;
        private String car_type;
        private String baby_age2;
        private String salary;
        private String childness;
        private String comments;
        /**
         * pic plus pict1 to pict5 make six picture fields. Only pict1 has a setter, so it alone
         * can be changed after the bean is read.
         */
        private String pic;
        private String pict1;
        private String pict2;
        private String pict3;
        private String pict4;
        private String pict5;

        public String getSex() {
            return sex;
        }

        public List<String> getStyle() {
            return style;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getBody_type() {
            return body_type;
        }

        public String getTall() {
            return tall;
        }

        public String getWeight() {
            return weight;
        }

        public String getFoot_size() {
            return foot_size;
        }

        public String getThree_size1() {
            return three_size1;
        }

        public String getThree_size2() {
            return three_size2;
        }

        public String getThree_size3() {
            return three_size3;
        }

        public String getClothes_size() {
            return clothes_size;
        }

        public String getPeriod() {
            return period;
        }

        public String getMarriage() {
            return marriage;
        }

        public String getVocation() {
            return vocation;
        }

        public String getCar_type() {
            return car_type;
        }

        public String getBaby_age2() {
            return baby_age2;
        }

        public String getSalary() {
            return salary;
        }

        public String getChildness() {
            return childness;
        }

        public String getComments() {
            return comments;
        }

        public String getPic() {
            return pic;
        }

        public String getPict1() {
            return pict1;
        }

        /**
         * The only setter in the class; it lets a caller replace pict1, and the new value is
         * carried along when the bean is serialized.
         */
        public void setPict1(String pict1) {
            this.pict1 = pict1;
        }

        public String getPict2() {
            return pict2;
        }

        public String getPict3() {
            return pict3;
        }

        public String getPict4() {
            return pict4;
        }

        public String getPict5() {
            return pict5;
        }
    }
}
