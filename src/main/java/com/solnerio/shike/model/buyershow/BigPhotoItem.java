/*
 * Holds one image URL as a SubItem, and getUrl returns the constructor's string unchanged.
 */
package com.solnerio.shike.model.buyershow;

import com.solnerio.shike.base.SubItem;

public class BigPhotoItem implements SubItem {
    private String url;
    public BigPhotoItem(String url) {
        this.url=url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
