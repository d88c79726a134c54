/*
 * Adds no members to BasicBean, so it exposes only what BasicBean declares.
 */
package com.solnerio.shike.model.mine.withDraw;

import com.solnerio.shike.model.BasicBean;

public class WithDrawResultBean extends BasicBean {
}
