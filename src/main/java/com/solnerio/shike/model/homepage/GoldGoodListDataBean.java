/*
 * Declares no members of its own beyond extending BasicBean.
 */
package com.solnerio.shike.model.homepage;

import com.solnerio.shike.model.BasicBean;

public class GoldGoodListDataBean extends BasicBean {
}
