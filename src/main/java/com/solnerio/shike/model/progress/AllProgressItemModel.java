/*
 * Holds one list entry tagged by mCurrentType with one of the constants 1, 2 or 3, next to three
 * public payload fields of different bean types.
 */
package com.solnerio.shike.model.progress;

import com.solnerio.shike.model.mine.MineGuessLikeBean;

public class AllProgressItemModel {

    public final static int type_top = 1;
    public final static int type_middle = 2;
    public final static int type_bottom = 3;


    /**
     * mCurrentType starts at 0, which matches none of the constants. Nothing ties it to which of
     * the three payload fields is set.
     */
    public int mCurrentType;

    public ProgressListBean.DataBean.ListBean progressListBean;
    public MineGuessLikeBean.DataBean.ListBean guessLikeBean;
    public MiddleListBean middleListBean;


    public int getmCurrentType() {
        return mCurrentType;
    }

    public void setmCurrentType(int mCurrentType) {
        this.mCurrentType = mCurrentType;
    }
}
