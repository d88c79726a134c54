/*
 * Wraps one ReplyInfoBean nested under BuyerCommBean's InfoBean. The field is private with no
 * setter, so outside code cannot replace the reference after construction.
 */
package com.solnerio.shike.model.buyershow;

public class SubCommentModel {
    private BuyerCommBean.DataBean.InfoBean.ReplyInfoBean replyInfoBean;

    public SubCommentModel(BuyerCommBean.DataBean.InfoBean.ReplyInfoBean replyInfoBean) {
        this.replyInfoBean = replyInfoBean;
    }

    public BuyerCommBean.DataBean.InfoBean.ReplyInfoBean getReplyInfoBean() {
        return replyInfoBean;
    }
}
