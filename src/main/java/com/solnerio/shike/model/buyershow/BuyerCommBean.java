/*
 * Nests three levels of static classes that declare no members.
 */
package com.solnerio.shike.model.buyershow;

public class BuyerCommBean {

    public static class DataBean {

        public static class InfoBean {

            public static class ReplyInfoBean {
            }
        }
    }
}
