/*
 * Adds spacing around RecyclerView items according to a layout mode fixed at construction.
 * getItemOffsets switches on the mode and calls one helper. The grid helpers find an item's column
 * from its position modulo the column count: the outer edge of an outside column gets the full
 * space, and the edges between columns get half. A mode matching no constant leaves outRect as it
 * was passed in.
 */
package com.solnerio.shike.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {


    /**
     * The mode passed to the constructor must equal one of these constants for any offsets to be
     * set.
     */
    public static final int MODEONE = 1;//RecycleView的item为一列的样式 ModeOne ： The style of item in the RecycleView is recyclerView list

    public static final int MODETWO = 2;//RecycleView的item为两列

    public static final int MODETHREE = 3;//RecycleView的item为三列

    public static final int MODETHREEWITHHEADER = 4;//RecycleView的item为三列，头布局

    public static final int MODEFORE = 555;//RecycleView的item为四列，不设间距

    /**
     * Offsets are written straight into outRect, so space is in pixels; halves use integer
     * division, so 15 gives 7.
     */
    private int space;
    private int mode;

    public SpacesItemDecoration(int space, int mode) {
        this.space = space ;
        this.mode = mode;
    }

    @Override
    public void getItemOffsets( Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (mode) {
            case MODEONE:
                modeOne( outRect,  view,  parent);
                break;
            case MODETWO:
                modeTwo( outRect,  view,  parent);
                break;
            case MODETHREE:
                modeThree( outRect,  view,  parent);
                break;
            case MODETHREEWITHHEADER:
                modeThreeWithHeader( outRect,  view,  parent);
                break;
            case MODEFORE:
                modeFore( outRect,  view,  parent);
                break;
        }
    }

    /**
     * 四列样式，不设间距
     */
    private void modeFore(Rect outRect, View view, RecyclerView parent){
    }

    /**
     * 头布局，三列in Columns
     */

    private void modeThreeWithHeader( Rect outRect, View view,  RecyclerView parent){
        // Position 0 is a header that gets no offsets; grid items start at position 1.
        int position = parent.getChildLayoutPosition(view);
        if(position == 0){
            outRect.bottom = 0;
            outRect.right = 0 ;
            outRect.left = 0 ;
            outRect.top = 0 ;
            return;
        }


        // With the header at 0, the first row is positions 1, 2 and 3: remainder 1 is the left
        // column, 2 the middle and 0 the right.
        int posit = (position ) % 3;
        // With space 20 the middle column gets 10 on each side, the left column 20 left and 10
        // right, and the right column 10 left and 20 right. Only the first row gets a full top.
        if (posit == 2) {
            if(position == 2){
                outRect.top =  space;
            }else {
                outRect.top =  space / 2 ;
            }
            outRect.left = space / 2 ;
            outRect.right = space / 2;
            outRect.bottom = space / 2;
        } else if (posit == 0) {
            if(position == 3){
                outRect.top =  space;
            }else{
                outRect.top =  space / 2;//相较于左边的格子加上上面的间距

            }
            outRect.left = space / 2 ;//相较于左边的格子加上间距
            outRect.right = space  ;//相较于左边的格子加上间距
            outRect.bottom = space / 2;

        } else {
            if(position == 1){
                outRect.top = space ;
            }else{
                outRect.top =  space / 2;//相较于其他的格子加上上面的间距

            }
            outRect.bottom = space / 2 ;
            outRect.left = space ;//相较于其他的格子加上间距
            outRect.right = space / 2;
        }
    }

    /**
     * 三列
     */
    private void modeThree( Rect outRect, View view,  RecyclerView parent){
        // Adding 1 makes positions one-based, so item 0 maps to remainder 1 and the same column
        // mapping as the header mode applies with no header.
        int position = parent.getChildLayoutPosition(view) + 1 ;

        int posit = (position ) % 3;
        if (posit == 2) {
            if(position == 2){
                outRect.top =  space;
            }else {
                outRect.top =  space / 2 ;
            }
            outRect.left = space / 2 ;
            outRect.right = space / 2;
            outRect.bottom = space / 2;
        } else if (posit == 0) {
            if(position == 3){
                outRect.top =  space;
            }else{
                outRect.top =  space / 2;//相较于左边的格子加上上面的间距

            }
            outRect.left = space / 2 ;//相较于左边的格子加上间距
            outRect.right = space  ;//相较于左边的格子加上间距
            outRect.bottom = space / 2;

        } else {
            if(position == 1){
                outRect.top = space ;
            }else{
                outRect.top =  space / 2;//相较于其他的格子加上上面的间距

            }
            outRect.bottom = space / 2 ;
            outRect.left = space ;//相较于其他的格子加上间距
            outRect.right = space / 2;
        }
    }

    /**
     * 两列
     */

    private void modeTwo( Rect outRect, View view,  RecyclerView parent){
        // One-based position, so odd values are the first column. Neither column gets a top
        // offset.
        int position = parent.getChildLayoutPosition(view) + 1 ;

            // With space 20 a first-column item gets 10 left and 20 right, and a second-column
            // item gets 20 left and 10 right; both get 20 at the bottom.
            if (position % 2 == 1) {
                outRect.left = space / 2 ;
                outRect.right = space ;
                outRect.bottom = space ;
            } else {
                outRect.bottom = space;
                outRect.left = space;//相较于其他的格子加上间距
                outRect.right = space / 2 ;
            }
    }

    /**
     * 一列并且有间隔
     */
    private void modeOne( Rect outRect, View view,  RecyclerView parent){
        // Both branches give every item space on left, right and bottom and nothing on top.
        if (parent.getChildLayoutPosition(view) != 0) {
            outRect.set(space, 0, space, space);
        } else {
            outRect.set(space, 0, space, space);
        }
    }

}
