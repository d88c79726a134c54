/*
 * Adds no members to BasicBean, so it exposes only what BasicBean declares.
 */
package com.solnerio.shike.model.mine;

import com.solnerio.shike.model.BasicBean;

public class BroadcastMessageDataBean extends BasicBean {
}
