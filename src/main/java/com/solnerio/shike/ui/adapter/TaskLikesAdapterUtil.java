/*
 * Builds the RecyclerView adapter for the like-task list. Each GetGoldBean list item is bound to
 * its goods image, platform icon, shop, order number, name, reward, remaining quota, progress bar
 * and countdown. The accept button passes the item's trade number and position to one static
 * LikeClickListner. Every adapter built here therefore reports to whichever listener
 * setLikeCallBack set last, and clicks are ignored while none is set.
 */
package com.solnerio.shike.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.model.GetGoldMoney.GetGoldBean;
import com.solnerio.shike.utils.DpUtil;
import com.solnerio.shike.utils.PlatUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TaskLikesAdapterUtil {
    /**
     * Static and shared by every adapter built here; it is read at click time, so it can be set
     * before or after the adapter is built.
     */
    private static LikeClickListner likeClickListner;

    public static CommonAdapter getGoodAdapter(final Activity context, List<GetGoldBean.DataBean.ListBean> list) {
        CommonAdapter commonAdapter = new CommonAdapter<GetGoldBean.DataBean.ListBean>(context, R.layout.adapter_like_task_item, list) {
            @Override
            protected void convert(ViewHolder holder, final GetGoldBean.DataBean.ListBean goldListItem, final int position) {
                ImageView getGoodIdMiv = (ImageView) holder.getView(R.id.im_goood);
                ImageView getTypeIdTvSee = (ImageView) holder.getView(R.id.im_plat_attr);
                TextView getMerchantTvSee = (TextView) holder.getView(R.id.tv_store_name);
                TextView getOrderIdTv = (TextView) holder.getView(R.id.tv_older);
                TextView getCommodityTvSee = (TextView) holder.getView(R.id.tv_good_name);
                TextView getStatusTv = (TextView) holder.getView(R.id.tv_gold);

                ProgressBar pbTaskProgress = (ProgressBar) holder.getView(R.id.pb_task_progress);
                TextView tvLeftTaskNum = (TextView) holder.getView(R.id.tv_left_task_num);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tvGoApply = (TextView) holder.getView(R.id.tv_go_apply);
                // Remaining equals the released count minus the applied count; e.g. 50 released
                // and 20 applied shows 剩余：30.
                tvLeftTaskNum.setText("剩余：" + (goldListItem.getRel_cnt() - goldListItem.getApply_cnt()));
                // Percentage with integer division, guarded against a zero released count; e.g. 20
                // applied of 50 gives 40.
                pbTaskProgress.setProgress(goldListItem.getRel_cnt() > 0 ? goldListItem.getApply_cnt() * 100 / goldListItem.getRel_cnt() : 0);
                PlatUtil.setPlat(context, goldListItem.getPlat_id(), getTypeIdTvSee);

                tvGoApply.setText("立即接手");

                Glide.with(context).
                        load(goldListItem.getGoods_img()).into(getGoodIdMiv);
                getMerchantTvSee.setText(goldListItem.getShop_name());
                getOrderIdTv.setText(goldListItem.getTrade_sn());
                String goodsName = goldListItem.getGoods_name();
                // The trailing space goes only into the displayed text; the measurement below uses
                // the raw name.
                getCommodityTvSee.setText(goodsName + " ");

                // 按文字宽度调整商品名控件宽度，超出时限制在最大宽度内
                Paint paint = new Paint();
                // The text size of 14 here is in pixels, and the measured width is then treated as
                // dp and converted with dp2px.
                paint.setTextSize(14);
                Rect rect = new Rect();
                paint.getTextBounds(goodsName, 0, goodsName.length(), rect);
                int textPxWidth = DpUtil.dp2px(context, rect.width());
                int pxMaxTextWidth = Constants.screenWidth - DpUtil.dp2px(context, 100);
                int pxDefaultWidth = DpUtil.dp2px(context, 16);
                // The width is capped at the screen width minus 100 dp, less the 16 dp margin;
                // otherwise the text width plus 18 px is used. E.g. a 1080 px screen at density 3
                // gives a cap of 1080-300-48 = 732 px. The casts below need the name view's parent
                // to be a LinearLayout.
                if (textPxWidth + pxDefaultWidth > pxMaxTextWidth) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getCommodityTvSee.getLayoutParams();
                    layoutParams.width = pxMaxTextWidth - pxDefaultWidth;
                    getCommodityTvSee.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getCommodityTvSee.getLayoutParams();
                    layoutParams.width = textPxWidth + 18;
                    getCommodityTvSee.setLayoutParams(layoutParams);
                }
                // The reward row shows only when the reward string is non-empty.
                if (!TextUtils.isEmpty(goldListItem.getFabulous_reward())) {
                    getStatusTv.setVisibility(View.VISIBLE);
                    getStatusTv.setText(Html.fromHtml("任务赏金：" + "<font color='#e54163'>" + goldListItem.getFabulous_reward() + "金豆" + "</font>"));
                } else {
                    getStatusTv.setVisibility(View.GONE);
                }
                String timeOver = goldListItem.getTime_over();
                // time_over is a count of seconds; a null or non-numeric value throws
                // NumberFormatException during binding.
                long l = Long.parseLong(timeOver);
                // Splits the seconds into days, hours and minutes and drops the leftover seconds;
                // e.g. 90061 gives 1 day, 1 hour, 1 minute.
                long day = l / (24 * 3600);
                long hour = l % (24 * 3600) / 3600;
                long minute = l % 3600 / 60;
                tvTime.setText(Html.fromHtml("距活动结束还剩: "+"<font color='#eb494e'>"+ (int) day + "</font>"+ "天"+"<font color='#eb494e'>" + (int) hour + "</font>"+ "时"+"<font color='#eb494e'>" + (int)minute + "</font>"+ "分"));
                tvGoApply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (likeClickListner != null) {
                            // position is the bind-time value captured by this listener.
                            likeClickListner.onLikeClick(goldListItem.getTrade_sn(), position);
                        }
                    }
                });
            }
        };
        return commonAdapter;
    }

    public static void setLikeCallBack(LikeClickListner likeClickListner) {
        TaskLikesAdapterUtil.likeClickListner = likeClickListner;
    }

    public interface LikeClickListner {
        void onLikeClick(String tradeSn, int position);
    }
}
