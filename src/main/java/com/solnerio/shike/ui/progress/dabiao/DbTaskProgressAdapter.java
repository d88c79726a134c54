/*
 * Binds each task-progress row from a ListBean: two Glide image loads, shop, goods, reward and
 * order text, optional status and notice lines, and zero, one or two action buttons whose text and
 * colors come from the bean's order_btn list. Button clicks go through operation. Depending on the
 * button, operation hands the row's bind id and trade number to the CancelClickListener given at
 * construction, opens the button's url, or does nothing. Binding the final row calls the optional
 * load-more listener set through setListener.
 */
package com.solnerio.shike.ui.progress.dabiao;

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

public class DbTaskProgressAdapter extends CommonAdapter<OtherTypeTaskListBean.DataBean.ListBean> {
    /**
     * Set only by the constructor; operation calls it directly for give_up buttons, so it must be
     * non-null whenever such a button can appear.
     */
    private CancelClickListener mClickListener;
    /**
     * Stays null until setListener is called, and while null, reaching the last row requests
     * nothing.
     */
    LoadMoreWrapper.OnLoadMoreListener listener;

    public void setListener(LoadMoreWrapper.OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public DbTaskProgressAdapter(Context context, int layoutId, List<OtherTypeTaskListBean.DataBean.ListBean> datas, CancelClickListener clickListener) {
        super(context, layoutId, datas);
        this.mClickListener = clickListener;
    }

    @Override
    protected void convert(ViewHolder holder, OtherTypeTaskListBean.DataBean.ListBean bean, int position) {
        // The same placeholder drawable covers both the loading and the failed state; dontAnimate
        // turns off Glide's fade, so a recycled row swaps images at once.
        Glide.with(mContext)
                .load(bean.getPlat_img())
                .placeholder(mContext.getResources().getDrawable(R.drawable.default_good))
                .error(mContext.getResources().getDrawable(R.drawable.default_good))
                .dontAnimate()
                .into((ImageView) holder.getView(R.id.imgPlat));


        ((TextView) holder.getView(R.id.tvShopName)).setText(bean.getShop_name());
        Glide.with(mContext)
                .load(bean.getGoods_img())
                .placeholder(mContext.getResources().getDrawable(R.drawable.default_good))
                .error(mContext.getResources().getDrawable(R.drawable.default_good))
                .dontAnimate()
                .into((ImageView) holder.getView(R.id.imgGoods));
        ((TextView) holder.getView(R.id.tvPrice)).setText(bean.getOrder_type_name());
        ((TextView) holder.getView(R.id.tvTitlePrincipal)).setText("奖励：");
        ((TextView) holder.getView(R.id.tvPrincipal)).setText(bean.getGold_reword() + "金豆");
        ((TextView) holder.getView(R.id.tvOrderSn)).setText(bean.getOrder_sn());
        ((TextView) holder.getView(R.id.tvGoodsName)).setText(bean.getGoods_name());

        // Each line is shown only when its text is non-empty and set to GONE otherwise, so a
        // recycled row never keeps another bean's status; getOrder_description_operation and
        // getOrder_description must not return null here.
        if(!StringUtils.isEmpty(bean.getOrder_description_operation().getOrder_description().getOrder_status())){
            ((TextView) holder.getView(R.id.tvState)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tvState)).setText(bean.getOrder_description_operation().getOrder_description().getOrder_status());
        }else {
            ((TextView) holder.getView(R.id.tvState)).setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(bean.getOrder_description_operation().getOrder_description().getOrder_status_txt())){
            ((TextView) holder.getView(R.id.tvNotice)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tvNotice)).setText(bean.getOrder_description_operation().getOrder_description().getOrder_status_txt());
        }else {
            ((TextView) holder.getView(R.id.tvNotice)).setVisibility(View.GONE);
        }

        // With two or more buttons, entry 0 goes to saleAfter and entry 1 to tvApply, and further
        // entries are not shown; one button uses tvApply alone, and an empty list hides both.
        // Every color field is a hex string without its '#', e.g. "FF5500" becomes "#FF5500";
        // Color.parseColor throws IllegalArgumentException on text it cannot parse.
        if (bean.getOrder_description_operation().getOrder_btn().size() > 1){
            ((TextView) holder.getView(R.id.tvApply)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.saleAfter)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.saleAfter)).setText(bean.getOrder_description_operation().getOrder_btn().get(0).getTxt());
            ((TextView) holder.getView(R.id.saleAfter)).setTextColor(Color.parseColor("#"+bean.getOrder_description_operation().getOrder_btn().get(0).getFont_color()));
            ((TextView) holder.getView(R.id.saleAfter)).setBackground(getDrawable(Color.parseColor("#"+bean.getOrder_description_operation().getOrder_btn().get(0).getColor())
                    ,Color.parseColor("#"+bean.getOrder_description_operation().getOrder_btn().get(0).getBorder_color())));

            ((TextView) holder.getView(R.id.tvApply)).setText(bean.getOrder_description_operation().getOrder_btn().get(1).getTxt());
            ((TextView) holder.getView(R.id.tvApply)).setTextColor(Color.parseColor("#"+bean.getOrder_description_operation().getOrder_btn().get(1).getFont_color()));
            ((TextView) holder.getView(R.id.tvApply)).setBackground(getDrawable(Color.parseColor("#"+bean.getOrder_description_operation().getOrder_btn().get(1).getColor())
                    ,Color.parseColor("#"+bean.getOrder_description_operation().getOrder_btn().get(1).getBorder_color())));

            ((TextView) holder.getView(R.id.saleAfter)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler reads the button from the bean when tapped and passes it with
                    // the row's bind id and trade number.
                    operation(bean.getOrder_description_operation().getOrder_btn().get(0).getName(),bean.getOrder_description_operation().getOrder_btn().get(0).getUrl(),bean.getBind_id(),bean.getTrade_sn());

                }
            });
            ((TextView) holder.getView(R.id.tvApply)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operation(bean.getOrder_description_operation().getOrder_btn().get(1).getName(),bean.getOrder_description_operation().getOrder_btn().get(1).getUrl(),bean.getBind_id(),bean.getTrade_sn());
                }
            });
        }else if (bean.getOrder_description_operation().getOrder_btn().size() == 1){
            ((TextView) holder.getView(R.id.saleAfter)).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.tvApply)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tvApply)).setText(bean.getOrder_description_operation().getOrder_btn().get(0).getTxt());
            ((TextView) holder.getView(R.id.tvApply)).setTextColor(Color.parseColor("#"+bean.getOrder_description_operation().getOrder_btn().get(0).getFont_color()));
            ((TextView) holder.getView(R.id.tvApply)).setBackground(getDrawable(Color.parseColor("#"+bean.getOrder_description_operation().getOrder_btn().get(0).getColor())
                    ,Color.parseColor("#"+bean.getOrder_description_operation().getOrder_btn().get(0).getBorder_color())));
            ((TextView) holder.getView(R.id.tvApply)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The single button gets the same handling as entry 0 in the two-button case,
                    // only on tvApply instead of saleAfter.
                    operation(bean.getOrder_description_operation().getOrder_btn().get(0).getName(),bean.getOrder_description_operation().getOrder_btn().get(0).getUrl(),bean.getBind_id(),bean.getTrade_sn());
                }
            });
        }else {
            ((TextView) holder.getView(R.id.saleAfter)).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.tvApply)).setVisibility(View.GONE);
        }
    }
    // "give_up" goes to the cancel listener; other buttons open their url, "service" and "tips" do nothing
    private void operation(String name,String url,String bind_id,String trade_sn){
        // isEmpty is tested first, so a null or empty name returns early instead of reaching
        // equals.
        if(TextUtils.isEmpty(name)|| name.equals("service")|| name.equals("tips"))
            return;
        if(name.equals("give_up")){
            // The adapter changes no data itself; the listener receives bind_id and trade_sn
            // exactly as the bean held them.
            mClickListener.onClick(bind_id,trade_sn);
            return;}
        // Any other button with an empty url does nothing.
        if(!TextUtils.isEmpty(url)){
            UiHelp2.startJJWebActivity(url);
        }
    }

    /**
     * Builds a rectangle with a solid fill, a 1-pixel border in strokeColor and 10-pixel corners,
     * used as the background of both action buttons; both sizes are raw pixels, not dp.
     */
    private GradientDrawable getDrawable(int solidColor,int strokeColor){
        GradientDrawable drawable = new GradientDrawable();
             drawable.setColor(solidColor);
             drawable.setStroke(1,strokeColor);
             drawable.setCornerRadius(10);
             drawable.setShape(GradientDrawable.RECTANGLE);
                return drawable;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // super binds the row through convert first, so the load-more request comes after the last
        // row is filled.
        super.onBindViewHolder(holder, position);

        // binding the last item asks for the next page
        if(position == mDatas.size()-1){
            // Runs on every bind of the last position, so scrolling back to that row repeats the
            // request, and the listener must handle repeats; an empty list gives -1, which no
            // position matches.
            if(listener!=null)
                listener.onLoadMoreRequested();
        }
    }

    /**
     * Receives the bind id and trade number of a row whose give_up button was tapped.
     */
    public interface CancelClickListener {
        void onClick(String bindid,String trade_sn);
    }
}
