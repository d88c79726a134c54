/*
 * Binds each order row in a RecyclerView list: two Glide images, shop and goods text, a gold-bean
 * reward, optional status and notice lines, and up to two action buttons described by the server.
 * Each button's text, colors and click action come from the row's order_btn entries. Clicks go
 * through operation, which either hands a give_up action to the CancelClickListener passed to the
 * constructor or opens the button's URL in a web page. onBindViewHolder also asks the optional
 * load-more listener for the next page whenever the last row is bound.
 */
package com.solnerio.shike.ui.progress.likes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.progress.OtherTypeTaskListBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

public class LikeTaskProgressAdapter extends CommonAdapter<OtherTypeTaskListBean.DataBean.ListBean> {
    /**
     * Receives the row's bind_id, trade_sn and ask_type when a give_up button is clicked;
     * operation calls it directly.
     */
    private CancelClickListener mClickListener;
    /**
     * Optional paging callback, set through setListener; while it is null, binding the last row
     * triggers nothing.
     */
    LoadMoreWrapper.OnLoadMoreListener listener;
    public void setListener(LoadMoreWrapper.OnLoadMoreListener listener) {
        this.listener = listener;
    }
    public LikeTaskProgressAdapter(Context context, int layoutId, List<OtherTypeTaskListBean.DataBean.ListBean> datas, CancelClickListener mClickListener) {
        super(context, layoutId, datas);
        this.mClickListener = mClickListener;
    }
    /**
     * Runs for every bound row, and row views are recycled, so every branch below sets visibility
     * explicitly. That way a row never keeps the status, notice or buttons of a row previously
     * shown in the same views.
     */
    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final OtherTypeTaskListBean.DataBean.ListBean listBean, int position) {
        // Both images show default_good while loading and on failure; dontAnimate shows the result
        // without a transition.
        Glide.with(mContext)
                .load(listBean.getPlat_img())
                .placeholder(mContext.getResources().getDrawable(R.drawable.default_good))   //占位图
                .error(mContext.getResources().getDrawable(R.drawable.default_good))
                .dontAnimate().into((ImageView) holder.getView(R.id.imgPlat));
        ((TextView)holder.getView(R.id.tvShopName)).setText(listBean.getShop_name());
        Glide.with(mContext)
                .load(listBean.getGoods_img())
                .placeholder(mContext.getResources().getDrawable(R.drawable.default_good))   //占位图
                .error(mContext.getResources().getDrawable(R.drawable.default_good))
                .dontAnimate().into((ImageView) holder.getView(R.id.imgGoods));
        ((TextView)holder.getView(R.id.tvPrice)).setText(listBean.getOrder_type_name());
        ((TextView)holder.getView(R.id.tvTitlePrincipal)).setText("奖励：");
        ((TextView)holder.getView(R.id.tvPrincipal)).setText(listBean.getGold_reword()+"金豆");
        ((TextView)holder.getView(R.id.tvOrderSn)).setText(listBean.getOrder_sn());
        ((TextView)holder.getView(R.id.tvGoodsName)).setText(listBean.getGoods_name());
        // The status line is shown only when StringUtils.isEmpty reports the text as non-empty;
        // otherwise it is GONE so it takes no space. The notice line below follows the same rule.
        if(!StringUtils.isEmpty(listBean.getOrder_description_operation().getOrder_description().getOrder_status())){
            ((TextView)holder.getView(R.id.tvState)).setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.tvState)).setText(listBean.getOrder_description_operation().getOrder_description().getOrder_status());
        }else{
            ((TextView)holder.getView(R.id.tvState)).setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(listBean.getOrder_description_operation().getOrder_description().getOrder_status_txt())){
            ((TextView)holder.getView(R.id.tvNotice)).setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.tvNotice)).setText(listBean.getOrder_description_operation().getOrder_description().getOrder_status_txt());
        }else{
            ((TextView)holder.getView(R.id.tvNotice)).setVisibility(View.GONE);
        }
        // Button layout by count: with two or more entries, entry 0 drives saleAfter and entry 1
        // drives tvApply, and further entries are not shown. With exactly one entry only tvApply
        // is used and saleAfter is hidden. With none, both buttons are hidden.
        if(listBean.getOrder_description_operation().getOrder_btn().size()>1){
            ((TextView)holder.getView(R.id.tvApply)).setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.saleAfter)).setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.saleAfter)).setText(listBean.getOrder_description_operation().getOrder_btn().get(0).getTxt());
            ((TextView)holder.getView(R.id.saleAfter)).setTextColor(Color.parseColor("#"+listBean.getOrder_description_operation().getOrder_btn().get(0).getFont_color()));
            ((TextView)holder.getView(R.id.saleAfter)).setBackground(getDrawable(Color.parseColor("#"+listBean.getOrder_description_operation().getOrder_btn().get(0).getColor()),
                    Color.parseColor("#"+listBean.getOrder_description_operation().getOrder_btn().get(0).getBorder_color())));
            ((TextView)holder.getView(R.id.tvApply)).setText(listBean.getOrder_description_operation().getOrder_btn().get(1).getTxt());
            ((TextView)holder.getView(R.id.tvApply)).setTextColor(Color.parseColor("#"+listBean.getOrder_description_operation().getOrder_btn().get(1).getFont_color()));
            ((TextView)holder.getView(R.id.tvApply)).setBackground(getDrawable(Color.parseColor("#"+listBean.getOrder_description_operation().getOrder_btn().get(1).getColor()),
                    Color.parseColor("#"+listBean.getOrder_description_operation().getOrder_btn().get(1).getBorder_color())));
            ((TextView)holder.getView(R.id.saleAfter)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Listeners are replaced on every bind, so each acts on this row's listBean,
                    // which the anonymous class captures through the final parameter.
                    operation(listBean.getOrder_description_operation().getOrder_btn().get(0).getName(),
                            listBean.getOrder_description_operation().getOrder_btn().get(0).getUrl(),
                            listBean.getBind_id(),listBean.getTrade_sn(),listBean.getAsk_type());
                }
            });
            ((TextView)holder.getView(R.id.tvApply)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operation(listBean.getOrder_description_operation().getOrder_btn().get(1).getName(),
                            listBean.getOrder_description_operation().getOrder_btn().get(1).getUrl(),
                            listBean.getBind_id(),listBean.getTrade_sn(),listBean.getAsk_type());
                }
            });
        }else if(listBean.getOrder_description_operation().getOrder_btn().size()==1){
            ((TextView)holder.getView(R.id.saleAfter)).setVisibility(View.GONE);
            ((TextView)holder.getView(R.id.tvApply)).setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.tvApply)).setText(listBean.getOrder_description_operation().getOrder_btn().get(0).getTxt());
            ((TextView)holder.getView(R.id.tvApply)).setTextColor(Color.parseColor("#"+listBean.getOrder_description_operation().getOrder_btn().get(0).getFont_color()));
            ((TextView)holder.getView(R.id.tvApply)).setBackground(getDrawable(Color.parseColor("#"+listBean.getOrder_description_operation().getOrder_btn().get(0).getColor()),
                    Color.parseColor("#"+listBean.getOrder_description_operation().getOrder_btn().get(0).getBorder_color())));
            ((TextView)holder.getView(R.id.tvApply)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operation(listBean.getOrder_description_operation().getOrder_btn().get(0).getName(),
                            listBean.getOrder_description_operation().getOrder_btn().get(0).getUrl(),
                            listBean.getBind_id(),listBean.getTrade_sn(),listBean.getAsk_type());
                }
            });
        }else{
            ((TextView)holder.getView(R.id.saleAfter)).setVisibility(View.GONE);
            ((TextView)holder.getView(R.id.tvApply)).setVisibility(View.GONE);
        }
    }

    /**
     * Callback for give_up clicks; the three strings are taken unchanged from the clicked row's
     * bean.
     */
    public interface CancelClickListener{
        void onClick(String bind_id,String trade_sn,String ask_type);
    }
    /**
     * Click decision. Names that are empty, "service" or "tips" do nothing. "give_up" goes to
     * mClickListener and ignores the URL. Any other name opens the URL through
     * UiHelp2.startJJWebActivity, but only if the URL is non-empty. For example, a "detail" button
     * with an empty url does nothing.
     */
    private void operation(String name, String url,String bind_id,String trade_sn,String ask_type){
        if(!TextUtils.isEmpty(name)&&!name.equals("service")&&!name.equals("tips")){
            if(name.equals("give_up")){
                mClickListener.onClick(bind_id,trade_sn,ask_type);
            }else if(!TextUtils.isEmpty(url)){
                UiHelp2.startJJWebActivity(url);
            }
        }
    }

    /**
     * Rounded-rectangle button background: a fill of color, a 1 px border in borderColor and a 10
     * px corner radius, since GradientDrawable takes both sizes in pixels.
     */
    private GradientDrawable getDrawable(int color,int borderColor){
        GradientDrawable drawableNormal = new GradientDrawable();
        drawableNormal.setColor(color);
        drawableNormal.setStroke(1,borderColor);
        drawableNormal.setCornerRadius(10);
        drawableNormal.setShape(GradientDrawable.RECTANGLE);//画矩形
        return drawableNormal;
    }

    /**
     * After the normal bind, reaching the last index of mDatas requests more data.
     */
    @Override
    public void onBindViewHolder(com.zhy.adapter.recyclerview.base.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // This fires every time that last row is bound, including rebinds from scrolling back or
        // from data changes, so the listener can receive repeated calls for the same page.
        if (position == mDatas.size() - 1){
        if (listener != null){
        listener.onLoadMoreRequested();
        }
        }
    }
}
