/*
 * Nests two static classes that declare no fields or methods.
 */
package com.solnerio.shike.model;

public class MustWinBean {

    public static class DataBean {

        public static class TicketListBean {
        }
    }
}
