/*
 * Holds a single nested static class that declares no members.
 */
package com.solnerio.shike.model.buyershow;

public class GuessLikeBean {

    public static class DataBean {
    }
}
