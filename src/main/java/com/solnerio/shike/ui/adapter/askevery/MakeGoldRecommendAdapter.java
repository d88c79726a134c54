/*
 * Binds a mixed list of two recommendation bean types into rows of a multi-type RecyclerView
 * adapter, picking each row's layout by the item's runtime class. Each delegate fills its row from
 * the bean, loads the goods image through Glide with one shared rounded transform, rounds the
 * row's corners by position, and wires the apply button to a single listener that the host sets
 * after construction. Both bean types reach that listener as a plain Object, so the handler has to
 * check which type it received.
 */
package com.solnerio.shike.ui.adapter.askevery;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.askevery.MakeGoldIndexBean;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.widget.GlideRoundTransform;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The list is typed Object so both bean types can share it; each delegate below claims its items
 * with an instanceof test.
 */
public class MakeGoldRecommendAdapter extends MultiItemTypeAdapter<Object> {

    private static final String[] trade_types = new String[]{
            "试用追评", "回答问题", "提问问题", "评论点赞",
            "关注问题", "赏金任务", "返现任务"
    };
    /**
     * Read when a button is tapped rather than at bind time, so a listener set after rows are
     * bound still receives their clicks.
     */
    private RecommendItemButtonClickListener recommendItemButtonClickListener;

    public MakeGoldRecommendAdapter(Context context, List<Object> datas) {
        super(context, datas);

        addItemViewDelegate(new ItemViewDelegate<Object>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.layout_makegold_list_item1;
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                return item instanceof MakeGoldIndexBean.DataBean.Recommend1Bean;
            }

            @Override
            public void convert(ViewHolder holder, Object item, int position) {
                final MakeGoldIndexBean.DataBean.Recommend1Bean dataBean = (MakeGoldIndexBean.DataBean.Recommend1Bean) item;
                // Set to GONE on every bind, so this row type never shows the answer-type label,
                // even in a recycled view.
                holder.itemView.findViewById(R.id.tv_answer_type).setVisibility(View.GONE);
                ImageView goodImage = holder.getView(R.id.im_good_image);
                TextView goodName = holder.getView(R.id.tv_task_good_name);
                TextView taskType = holder.getView(R.id.tv_task_type);
                TextView visitType = holder.getView(R.id.tv_visit_type);
                TextView rewardNum = holder.getView(R.id.tv_reward_num);
                TextView rewardType = holder.getView(R.id.tv_reward_type);
                TextView leftTaskNum = holder.getView(R.id.tv_left_task_num);
                TextView goApply = holder.getView(R.id.tv_go_apply);
                ProgressBar taskProgress = holder.getView(R.id.pb_task_progress);

                Glide.with(mContext).load(dataBean.getGoods_img()).transform(transform).into(goodImage);
                goodName.setText(dataBean.getGoods_name());
                taskType.setText(dataBean.getTrade_type());
                visitType.setText(dataBean.getEnter_shop_text());
                rewardNum.setText("" + dataBean.getReward());
                // Remaining count is released minus applied, e.g. rel_cnt 10 and apply_cnt 3 show
                // 剩余 :7单.
                leftTaskNum.setText("剩余" + " :" + (dataBean.getRel_cnt() - dataBean.getApply_cnt()) + "单");
                // Integer percentage with the multiply done first so the result is not truncated
                // to zero: 3 applied of 10 gives 300 / 10 = 30.
                taskProgress.setProgress(dataBean.getApply_cnt() * 100 / dataBean.getRel_cnt());
                // The click hands over the bean captured for this bind, so a recycled view reports
                // the item it currently shows.
                goApply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (recommendItemButtonClickListener != null) {
                            recommendItemButtonClickListener.onClickButtonWitnDatabean(dataBean);
                        }
                    }
                });
                // round the bottom corners of the last item and the top corners of the first one
                float mRadius = ScreenUtil.dip2px(holder.getConvertView().getContext(), 10);
                // setCornerRadii takes four x/y pairs in the order top-left, top-right,
                // bottom-right, bottom-left, so the first four values are the top corners and the
                // last four the bottom ones.
                float[] radius;
                // With 4 items, position 4 gets rounded bottom corners, position 1 rounded top
                // corners and any other position square corners; with a single item, position 1
                // equals the size, so this branch wins and only the bottom is rounded.
                if (position == getDatas().size()) {
                    radius = new float[]{0.0f, 0.0f, 0.0f, 0.0f, mRadius, mRadius, mRadius, mRadius};
                } else if (position == 1) {
                    radius = new float[]{mRadius, mRadius, mRadius, mRadius, 0.0f, 0.0f, 0.0f, 0.0f};

                } else {
                    radius = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
                }
                // A fresh white drawable is built on every bind so a recycled row takes the
                // corners of its new position; here it becomes the background of the whole item
                // view.
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadii(radius);
                gd.setColor(holder.getConvertView().getContext().getResources().getColor(R.color.white));
                holder.getConvertView().setBackground(gd);
            }
        });


        addItemViewDelegate(new ItemViewDelegate<Object>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.layout_makegold_list_item2;
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                return item instanceof MakeGoldIndexBean.DataBean.Recommend2Bean;
            }

            @Override
            public void convert(ViewHolder holder, Object item, int position) {
                final MakeGoldIndexBean.DataBean.Recommend2Bean dataBean = (MakeGoldIndexBean.DataBean.Recommend2Bean) item;
                ImageView goodImage = holder.getView(R.id.im_goood);
                ImageView platAttr = holder.getView(R.id.im_plat_attr);
                TextView storeName = holder.getView(R.id.tv_store_name);
                TextView older = holder.getView(R.id.tv_older);
                TextView goodName = holder.getView(R.id.tv_good_name);
                TextView attr = holder.getView(R.id.tv_attr);
                TextView amount = holder.getView(R.id.tv_amount);
                TextView gold = holder.getView(R.id.tv_gold);
                TextView time = holder.getView(R.id.tv_time);
                TextView goApply = holder.getView(R.id.tv_go_apply);
                TextView price = holder.getView(R.id.tv_price);
                TextView rewardType = holder.getView(R.id.tv_reward_type);
                // Sets the platform icon from plat_id; context here is the constructor parameter
                // captured by the anonymous class.
                PlatUtil.setPlat(context, dataBean.getPlat_id(), platAttr);

                Glide.with(mContext).load(dataBean.getGoods_img()).transform(transform).into(goodImage);
                storeName.setText(dataBean.getShop_name());
                older.setText(dataBean.getTrade_sn());
                goodName.setText(dataBean.getGoods_name());
                // A null or empty attr shows 任意规格 instead of a blank spec.
                attr.setText("规格：" + (TextUtils.isEmpty(dataBean.getAttr()) ? "任意规格" : dataBean.getAttr()));
                amount.setText("数量：" + dataBean.getTotal_num());
                price.setText("¥" + dataBean.getPrice());
                rewardType.setText(dataBean.getTrade_type());
                // Bounty tasks (trade type 赏金任务) show the total gold reward with the 金豆 unit;
                // every other trade type shows the total deposit reward in 元.
                if (dataBean.getTrade_type().equals("赏金任务")) {
                    gold.setText(dataBean.getAll_gold_reward() + "金豆");
                } else {
                    gold.setText(dataBean.getAll_deposit_reward() + "元");
                }

                // time_over is compared with the current time in seconds, so it is an
                // epoch-seconds value; while it is still in the future it is turned into the
                // seconds left.
                long time_over = dataBean.getTime_over();
                if (time_over > (System.currentTimeMillis()) / 1000) {
                    time_over -= (System.currentTimeMillis() / 1000);
                }
                // Splits the seconds into days, hours and minutes, each number in red: 90061 gives
                // 90061 / 86400 = 1 day, 90061 % 86400 / 3600 = 1 hour and 90061 % 3600 / 60 = 1
                // minute, with leftover seconds dropped.
                time.setText(Html.fromHtml(
                        "距活动结束还剩<font color='#eb494e'>" + (int) (time_over / (24 * 3600)) + "</font>天<font color='#eb494e'>" +
                                (int) (time_over % (24 * 3600) / 3600) + "</font>时<font color='#eb494e'>" +
                                (int) (time_over % 3600 / 60) + "</font>分"));
                goApply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (recommendItemButtonClickListener != null) {
                            recommendItemButtonClickListener.onClickButtonWitnDatabean(dataBean);
                        }
                    }
                });
                // Same corner rule as the first row type: the position equal to the data size
                // rounds the bottom, position 1 rounds the top.
                float mRadius = ScreenUtil.dip2px(holder.getConvertView().getContext(), 10);
                float[] radius;
                if (position == getDatas().size()) {
                    radius = new float[]{0.0f, 0.0f, 0.0f, 0.0f, mRadius, mRadius, mRadius, mRadius};
                } else if (position == 1) {
                    radius = new float[]{mRadius, mRadius, mRadius, mRadius, 0.0f, 0.0f, 0.0f, 0.0f};

                } else {
                    radius = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
                }
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadii(radius);
                gd.setColor(holder.getConvertView().getContext().getResources().getColor(R.color.white));
                // Unlike the first row type, the background goes on the inner item_layer view
                // rather than on the item root.
                holder.getConvertView().findViewById(R.id.item_layer).setBackground(gd);
            }
        });
    }

    public RecommendItemButtonClickListener getRecommendItemButtonClickListener() {
        return recommendItemButtonClickListener;
    }

    public void setRecommendItemButtonClickListener(RecommendItemButtonClickListener recommendItemButtonClickListener) {
        this.recommendItemButtonClickListener = recommendItemButtonClickListener;
    }

    /**
     * Field initializers run after the super constructor, so mContext is already set here; this
     * one instance, built with radius argument 5, is reused by both delegates.
     */
    GlideRoundTransform transform = new GlideRoundTransform(mContext, 5);

    /**
     * Implemented by the host to react to the apply button of either row type; the argument is the
     * bean bound to that row.
     */
    public interface RecommendItemButtonClickListener {
        void onClickButtonWitnDatabean(Object dataBean);
    }
}
