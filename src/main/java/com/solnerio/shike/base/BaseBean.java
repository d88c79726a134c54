/*
 * Empty marker interface; it declares no members for implementers to provide.
 */
package com.solnerio.shike.base;

public interface BaseBean {
}
