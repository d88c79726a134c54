/*
 * Shows a grid of categories as a drop-down under an anchor view, covering the screen height below
 * it with a dimmed background. showPopupWindow inflates the layout and fills a three-column
 * RecyclerView from the category list. It then computes the height left below the anchor and shows
 * the window there. Tapping a cell passes that category's id and name to the listener from
 * setOnClickListener and dismisses the window, and tapping the content view itself also dismisses
 * it.
 */
package com.solnerio.shike.dialogs;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.model.CommonDataBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TypePopupWindow {
    private PopupWindow window;
    /**
     * Chooses what is subtracted below the anchor's top when sizing the popup:
     * Constants.toolbarHight when true, otherwise the anchor's own height.
     */
    private boolean toolbar;
    private onClickListener onClickListener;
    public TypePopupWindow(boolean toolbar) {
       this.toolbar = toolbar;
    }

    public void showPopupWindow(Activity activity, List<CommonDataBean.DataBean.CateListBean> mList,View v) {
        View view = View.inflate(activity,R.layout.popuwindow_free_type, null);

        setInitPopuView(activity,mList,view);
        // location[1] is the anchor's top y in its window. With screenHight 1920, a top of 200 and
        // an anchor height of 100, the height is 1920 - 200 - 100 = 1620.
        int[] location = new int[2];
        v.getLocationInWindow(location);
        int h;
        if(toolbar){
         h = Constants.screenHight - location[1]-Constants.toolbarHight;
        }else{
            h = Constants.screenHight - location[1]-v.getHeight();
        }
        // The grid is filled before the window exists. The item click handler reads the window
        // field only when a cell is tapped, by which time it has been set.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,h, true);

        window.setBackgroundDrawable(new ColorDrawable(0xb0000000));

        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setTouchable(true);
        window.showAsDropDown(v,0,0);

        //点击空白区域消失
        window.getContentView().setOnClickListener(clicked -> window.dismiss());
    }

    private void setInitPopuView(Activity activity,List<CommonDataBean.DataBean.CateListBean> mList,View view){
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        initGride(activity,mList,recyclerView);
    }

    private void initGride(Activity activity, List<CommonDataBean.DataBean.CateListBean> mList, RecyclerView recyclerview) {
        recyclerview.setLayoutManager(new GridLayoutManager(activity, 3));
        // A null or empty list leaves the grid with no adapter, but the window is still shown,
        // empty.
        if (mList != null && mList.size() > 0) {
            //绑定布局
            CommonAdapter<CommonDataBean.DataBean.CateListBean> adapter = new CommonAdapter<CommonDataBean.DataBean.CateListBean>(activity, R.layout.adapter_freetype_popupwindow, mList) {
                @Override
                protected void convert(ViewHolder holder, final CommonDataBean.DataBean.CateListBean rb, final int position) {
                    ImageView im_goods_img = holder.getView(R.id.im_goods_img); //产品图片
                    TextView tv_good_name = holder.getView(R.id.tv_good_name);  //产品名称
                    // Glide loads the image on the Activity's lifecycle, so loads stop when that
                    // Activity is destroyed.
                    Glide.with(activity).load(rb.getImg()).into(im_goods_img);
                    // Appending "" turns a null name into the text "null" instead of passing null
                    // to setText.
                    tv_good_name.setText(rb.getName()+"");
                }
            };

            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    if(null!= onClickListener) {
                        // position indexes mList, the same list the adapter binds, so id and name
                        // match the tapped cell as long as that list is not changed while the
                        // popup is open.
                        onClickListener.onclick(mList.get(position).getId(),mList.get(position).getName());
                    }
                    if(null!= window) {
                        window.dismiss();
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning false leaves long presses unconsumed.
                    return false;
                }
            });
            recyclerview.setAdapter(adapter);
        }
    }

    public void setOnClickListener(TypePopupWindow.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface onClickListener{
        void onclick(String id,String name);
    }
}
