/*
 * Shows a category grid in a full-screen popup placed below an anchor view and reports the chosen
 * category through a listener. showPopupWindow inflates the layout, fills a three-column grid with
 * each category's image and name, then places the popup. Picking an item passes the category id
 * and name to the listener if one is set, then dismisses the popup.
 */
package com.solnerio.shike.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.model.CateDataBean;
import com.solnerio.shike.utils.AppUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CatePopupWindow {
    /**
     * The popup from the latest showPopupWindow call; each call replaces it, and the item click
     * handler dismisses whichever one is current.
     */
    private PopupWindow window;
    private onClickListener onClickListener;

    public CatePopupWindow(boolean flag) {}

    public void showPopupWindow(Activity activity,List<CateDataBean.DataBean.CateListBean> list,View v) {
        //设置contentView
        View contentView = View.inflate(activity, R.layout.popuwindow_free_type,null);
        //重新设置内容
        setInitPopuView(activity,list, contentView);
        //1.构造一个PopupWindow，参数依次是加载的View, 宽高
        window = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        //点击外部可关闭pw 2.设置PopupWindow的背景
        window.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        //3.设置点击外部和点击返回键能否关闭PopupWindow
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setTouchable(true);
        // With clipping off the popup can be placed and sized beyond the normal screen bounds.
        window.setClippingEnabled(false);
        //4.显示的位置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0以上的展示方式
            int[] a = new int[2];
            v.getLocationOnScreen(a);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){//7.1以上的展示方式
                WindowManager wm = (WindowManager) AppUtils.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                if (wm != null) {
                    wm.getDefaultDisplay().getMetrics(metrics);
                }
                int screenHight =  Constants.screenHight;
                // On 7.1 and later the height is cut to the space below the anchor: with
                // Constants.screenHight 1920, an anchor top of 300 and an anchor height of 100,
                // the popup is 1520 tall and shown at y 400.
                window.setHeight(screenHight - a[1] - v.getHeight());
            }
            window.showAtLocation(v, Gravity.NO_GRAVITY, 0, a[1] + v.getHeight());
        } else {//7.0以下的展示方式
            window.showAsDropDown(v);
        }
        // A tap on the popup's own background, outside the grid items, closes it.
        window.getContentView().setOnClickListener(view -> {
            window.dismiss();
        });
    }

    private void setInitPopuView(Activity activity,List<CateDataBean.DataBean.CateListBean> list,View view) {
        //商品分类
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        initGride(activity,list,recyclerview);

    }
    /*分类适配器*/
    private void initGride(Activity activity,List<CateDataBean.DataBean.CateListBean> list,
                           RecyclerView recyclerview) {
        recyclerview.setLayoutManager(new GridLayoutManager(activity, 3));
        // A null or empty list sets no adapter, leaving the grid blank.
        if(list!=null && list.size()>0){
            CommonAdapter<CateDataBean.DataBean.CateListBean> adapter = new CommonAdapter<CateDataBean.DataBean.CateListBean>(activity,
                    R.layout.adapter_freetype_popupwindow, list) {
                @Override
                protected void convert(ViewHolder holder, CateDataBean.DataBean.CateListBean bean, int position) {
                    ImageView im_goods_img = holder.getView(R.id.im_goods_img);
                    TextView tv_good_name = holder.getView(R.id.tv_good_name);
                    Glide.with(activity).load(bean.getCate_img()).into(im_goods_img);
                    tv_good_name.setText(bean.getCate_name() + "");
                }
            };
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    if(onClickListener!=null){
                        // The listener receives the tapped category's id and name, and the popup
                        // is dismissed whether or not a listener is set.
                        onClickListener.onclick(list.get(position).getCate_id(),list.get(position).getCate_name());
                    }
                    if (window != null) {
                        window.dismiss();
                    }
                }
                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Long presses are not consumed.
                    return false;
                }
            });
            recyclerview.setAdapter(adapter);
        }
    }
    public void setOnClickListener(onClickListener listener){
        onClickListener = listener;
    }
    public interface onClickListener{
        void onclick(String id,String name);
    }
}
