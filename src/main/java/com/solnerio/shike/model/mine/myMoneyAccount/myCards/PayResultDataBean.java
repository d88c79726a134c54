/*
 * Adds no members to BasicBean, so it exposes only what BasicBean declares.
 */
package com.solnerio.shike.model.mine.myMoneyAccount.myCards;

import com.solnerio.shike.model.BasicBean;

public class PayResultDataBean extends BasicBean {
}
