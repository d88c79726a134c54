/*
 * Same shape as BigPhotoItem: one URL exposed through SubItem.getUrl, returned exactly as passed
 * in.
 */
package com.solnerio.shike.model.buyershow;

import com.solnerio.shike.base.SubItem;

public class PhotoItem implements SubItem {
    private String url;

    public PhotoItem(String url) {
        this.url=url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
