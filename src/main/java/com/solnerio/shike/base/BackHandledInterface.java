/*
 * Declares a single back-press hook whose boolean result is left to implementers.
 */
package com.solnerio.shike.base;

public interface BackHandledInterface {

    public abstract boolean onBackPressed();
}
