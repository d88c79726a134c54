/*
 * Contract for items that expose a URL through getUrl.
 */
package com.solnerio.shike.base;

public interface SubItem {
    String getUrl();
}
