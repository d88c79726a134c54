/*
 * Shows a full-screen, dimmed popup explaining the daily pickup-chance rules, choosing one of two
 * layouts from the position given to the constructor. showPopupWindow inflates the layout, shows
 * it centred over the Activity, and then has setInitPopuView fill its text from the
 * JianLouNumberBean counts and wire the buttons. Position 1 gets the counts-and-apply layout, and
 * every other value gets the general rules layout. Both layouts share an invite button and an
 * open-VIP button, and the window's dismissal is passed on to the optional listener from
 * setOnDismissListener.
 */
package com.solnerio.shike.dialogs;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.musrbe.JianLouNumberBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.login.PwdLoginActivity;
import com.solnerio.shike.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;

public class SurplusHotPopupWindow {
    private PopupWindow window;
    private OnDismissListener onDismissListener;
/**
 * Set only in the constructor, so one object always uses the same layout: 1 selects
 * popuwindow_surplus_hot and its fill code, and any other value selects popuwindow_surplus_good.
 */
private int poisition;
    public SurplusHotPopupWindow(int poisition) {
        this.poisition = poisition;
        }

    /**
     * Each call builds a new PopupWindow and overwrites the field. The window must be assigned
     * before setInitPopuView runs, because that method attaches the dismiss listener through it.
     * The bean's getData().getCheck_data().getReturn_data() chain is dereferenced without checks.
     */
    public void showPopupWindow(Activity activity, JianLouNumberBean jianLouNumberBean) {
        View view = null;
        if (poisition == 1) {
            view = View.inflate(activity, R.layout.popuwindow_surplus_hot, null);
        } else {
            view = View.inflate(activity, R.layout.popuwindow_surplus_good, null);
        }
        // With focusable true and MATCH_PARENT in both directions, the popup covers the whole
        // screen and takes input. The 0xb0000000 background is black at alpha 176 of 255, about
        // 69% opaque.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        window.setBackgroundDrawable(new ColorDrawable(0xb0000000));

        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setTouchable(true);

        // The decor view serves only as the parent for the window token; CENTER with zero offsets
        // places the popup in the middle of the screen.
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        setInitPopuView(activity, jianLouNumberBean, view);
    }

    private void setInitPopuView(Activity activity, JianLouNumberBean jianLouNumberBean, View view) {
        // Both layouts must contain these two ids, because their click listeners are set below
        // without a null check.
        TextView tv_go_invite = (TextView) view.findViewById(R.id.tv_go_invite);
        TextView tv_go_open_vip = (TextView) view.findViewById(R.id.tv_go_open_vip);

        if (poisition == 1) {
            TextView tv_go_apply = (TextView) view.findViewById(R.id.tv_go_apply);
            TextView tv_3_1_1 = (TextView) view.findViewById(R.id.tv_3_1_1);
            TextView tv_3_2_2 = (TextView) view.findViewById(R.id.tv_3_2_2);
            TextView tv_3_3_1 = (TextView) view.findViewById(R.id.tv_3_3_1);
            TextView tv_2_2 = (TextView) view.findViewById(R.id.tv_2_2);
            TextView tv_2_3 = (TextView) view.findViewById(R.id.tv_2_3);
            // All five counts come from the same return_data object and feed the formatted lines
            // below.
            int sumcnt = jianLouNumberBean.getData().getCheck_data().getReturn_data().getSum_cnt();
            int used_cnt = jianLouNumberBean.getData().getCheck_data().getReturn_data().getUsed_cnt();
            int max_cnt = jianLouNumberBean.getData().getCheck_data().getReturn_data().getMax_cnt();
            int order_cnt = jianLouNumberBean.getData().getCheck_data().getReturn_data().getOrder_cnt();
            int need_cnt = jianLouNumberBean.getData().getCheck_data().getReturn_data().getNeed_cnt();
            // Remaining is sum - used and still obtainable is max - sum. For example, sum 3, used
            // 1, max 5 shows 2 remaining and 2 obtainable. The differences are printed as
            // computed, with no floor at zero.
            tv_2_2.setText(Html.fromHtml("2、今日已获得<font color='#eb494e'>" + jianLouNumberBean.getData().getCheck_data().getReturn_data().getSum_cnt() + "<font/>次捡漏机会,已使用<font color='#eb494e'>" + jianLouNumberBean.getData().getCheck_data().getReturn_data().getUsed_cnt() + "<font/>次,剩余<font color='#eb494e'>" + (sumcnt - used_cnt) + "<font/>次,还可获得<font color='#eb494e'>" + (max_cnt - sumcnt) + "<font/>次机会。"));
            tv_2_3.setText(Html.fromHtml("3、今日已申请<font color='#eb494e'>" + order_cnt + "<font/>次任务，再申请<font color='#eb494e'>" + need_cnt + "<font/>次可获得一次捡漏机会。"));
            // Here vip_pickup_cnt and ordinary_pickup_cnt are shown as the number of first-day
            // tasks per chance; the other layout shows the same two values as daily caps.
            tv_3_1_1.setText("1、当前每完成" + jianLouNumberBean.getData().getCheck_data().getReturn_data().getVip_pickup_cnt() + "个第一天申请任务，可获得一次参与捡漏机会。");
            tv_3_2_2.setText("2、当前每完成" + jianLouNumberBean.getData().getCheck_data().getReturn_data().getOrdinary_pickup_cnt() + "个第一天申请任务，可获得一次参与捡漏机会。");
            tv_3_3_1.setText("1、每人每日最高可获取" + max_cnt + "次捡漏机会（所有试客）。");

            tv_go_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts a MessageEvent tagged "home_hB" to the default EventBus for whatever
                    // subscriber handles it; the popup is not dismissed here.
                    EventBus.getDefault().post(new MessageEvent(null, "home_hB"));
                }
            });
        } else {
            TextView tv_1_1 = (TextView) view.findViewById(R.id.tv_1_1);
            TextView tv_1_2 = (TextView) view.findViewById(R.id.tv_1_2);
            TextView tv_3_1_1 = (TextView) view.findViewById(R.id.tv_3_1_1);
            TextView tv_3_3 = (TextView) view.findViewById(R.id.tv_3_3);

            tv_1_1.setText("1.【初级试客】每人每日最高" + jianLouNumberBean.getData().getCheck_data().getReturn_data().getVip_pickup_cnt() + "次捡漏机会");
            tv_1_2.setText("2.【普通试客】每人每日最高" + jianLouNumberBean.getData().getCheck_data().getReturn_data().getOrdinary_pickup_cnt() + "次捡漏机会");
            // The opening hours and the 20-minute limit are fixed in the markup, not read from the
            // bean.
            tv_3_1_1.setText(Html.fromHtml("1、捡漏专区每日开场时间：<font color='#e54163'>11:00~23:30</font>"));
            tv_3_3.setText(Html.fromHtml("3、捡漏中奖需要在<font color='#e54163'>20</font>分钟内提交任务，否则则超时取消"));
        }


        tv_go_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored token equal to the literal "token" sends the user to PwdLoginActivity;
                // any other value opens the invite page in the web activity.
                if (TextUtils.equals(SharedPreferencesUtils.getToken(activity), "token")) {
                    UiHelp2.startActivity(PwdLoginActivity.class);
                } else {
                    UiHelp2.startJJWebActivity(UrlConfig.INVITE_URL);
                }
            }
        });

        tv_go_open_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same token test as the invite button, opening the VIP introduction page
                // instead.
                if (TextUtils.equals(SharedPreferencesUtils.getToken(activity), "token")) {
                    UiHelp2.startActivity(PwdLoginActivity.class);
                } else {
                    UiHelp2.startJJWebActivity(UrlConfig.VIP_INTRODUCE_URL);
                }
            }
        });

        // setInitPopuView is called only from showPopupWindow after the window is assigned, so
        // this guard passes there.
        if(null!= window) {
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The listener is read when the dismissal happens, so setOnDismissListener
                    // works whether it is called before or after the popup is shown.
                    if (null != onDismissListener) {
                        onDismissListener.onDismiss();
                    }
                }
            });
        }

    }


    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

}
