/*
 * Explains the 捡漏 rules in one of two layouts chosen by the position passed in, fills in counts
 * from a JianLouNumberBean and wires three action buttons. onCreate picks dialog_leak for position
 * 0 and dialog_leak2 otherwise. setInitPopuView branches on the same field, so each branch looks
 * up only ids from its own layout. The invite and VIP buttons go either to the password login
 * screen or to a web page, depending on the stored token, and the apply button posts an EventBus
 * message.
 */
package com.solnerio.shike.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.musrbe.JianLouNumberBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.login.PwdLoginActivity;
import com.solnerio.shike.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;

public class LeakDialog extends Dialog {

    /**
     * 0 selects the first layout and its text-filling branch; any other value selects the second.
     */
    private int poisition;
    private Context context;

    /**
     * Both branches dereference getData() on this bean, so the caller must supply one whose data
     * is non-null.
     */
    private JianLouNumberBean infoBean;

    public LeakDialog(Context context, JianLouNumberBean infoBean, int pos) {
        super(context, R.style.guideDialog);
        this.poisition = pos;
        this.context = context;
        this.infoBean = infoBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.popupAnimation);
        if (poisition == 0) {
            // The two layouts have different ids, and setInitPopuView relies on this choice
            // matching poisition.
            setContentView(R.layout.dialog_leak);
        } else {
            setContentView(R.layout.dialog_leak2);
        }
        ImageView close = (ImageView) findViewById(R.id.im_close);
        setInitPopuView(context, infoBean);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Both branches tolerate missing check data. The other branch keeps the layout's text for
     * the first two lines when getCheck_data() or getReturn_data() is null.
     */
    private void setInitPopuView(Context activity, JianLouNumberBean bean) {
        TextView tvGoInvite = (TextView) findViewById(R.id.tv_go_invite);
        TextView tvGoOpenVip = (TextView) findViewById(R.id.tv_go_open_vip);
        TextView tvGoapply = (TextView) findViewById(R.id.tv_go_apply);
        if (poisition == 0) {
            TextView tv23 = (TextView) findViewById(R.id.tv_2_3);
            Spanned itemText = null;
            if (bean.getData().getCheck_data() != null && bean.getData().getCheck_data().getReturn_data() != null) {
                // With data, order_cnt 2 and need_cnt 3 read "今日已申请2次任务，再申请3次…", with both numbers
                // coloured #eb494e through Html.fromHtml.
                itemText = Html.fromHtml("3、今日已申请<font color='#eb494e'>" + bean.getData().getCheck_data().getReturn_data().getOrder_cnt() + "</font>次任务，再申请<font color='#eb494e'>" + bean.getData().getCheck_data().getReturn_data().getNeed_cnt() + "</font>次可获得一次捡漏机会。");
                tv23.setText(itemText);
            } else {
                // Without check data, the sentence falls back to fixed counts: 0 applied and 5
                // still needed.
                itemText = Html.fromHtml("3、今日已申请<font color='#eb494e'>" + 0 + "</font>次任务，再申请<font color='#eb494e'>" + 5 + "</font>次可获得一次捡漏机会。");
                tv23.setText(itemText);
            }

            TextView tv34 = (TextView) findViewById(R.id.tv_3_4);
            // The span range comes from the text already in the layout, so the highlighted phrase
            // must appear verbatim in tv_3_4.
            String processRight= tv34.getText().toString();
            SpannableString spannableString = new SpannableString(processRight);
            //“20分钟内”这5个字符高亮
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.sub_theme_text_color)), processRight.indexOf("20分钟内"), processRight.indexOf("20分钟内") + 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv34.setText(spannableString);
        } else {
            TextView tv11 = (TextView) findViewById(R.id.tv_1_1);
            TextView tv12 = (TextView) findViewById(R.id.tv_1_2);
            TextView tv311 = (TextView) findViewById(R.id.tv_3_1_1);
            TextView tv33 = (TextView) findViewById(R.id.tv_3_3);

            if (bean.getData().getCheck_data() != null && bean.getData().getCheck_data().getReturn_data() != null) {
                // Counts are inserted as returned: a vip_pickup_cnt of 3 gives "…每人每日最高3次捡漏机会".
                tv11.setText("1.【初级试客】每人每日最高" + bean.getData().getCheck_data().getReturn_data().getVip_pickup_cnt() + "次捡漏机会");
                tv12.setText("2.【普通试客】每人每日最高" + bean.getData().getCheck_data().getReturn_data().getOrdinary_pickup_cnt() + "次捡漏机会");
            }
            // These two lines are always rewritten with fixed text, with the time range and the 20
            // coloured #e54163.
            tv311.setText(Html.fromHtml("1、捡漏专区每日开场时间：<font color='#e54163'>11:00~23:30</font>"));
            tv33.setText(Html.fromHtml("3、捡漏中奖需要在<font color='#e54163'>20</font>分钟内提交任务，否则则超时取消"));
        }

        // tv_go_apply may be absent from a layout, so it is null-checked. tv_go_invite and
        // tv_go_open_vip are not checked and must exist in both layouts.
        if (tvGoapply != null) {
            tvGoapply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the "home_hB" message with a null first argument and leaves the dialog
                    // open.
                    EventBus.getDefault().post(new MessageEvent(null, "home_hB"));
                }
            });
        }
        tvGoInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = SharedPreferencesUtils.getToken(activity);
                // A stored token equal to the literal "token" opens PwdLoginActivity; any other
                // value opens INVITE_URL in the web activity. The token is read at tap time, not
                // when the dialog opens.
                if (TextUtils.equals(token, "token")) {
                    UiHelp2.startActivity(PwdLoginActivity.class);
                } else {
                    UiHelp2.startJJWebActivity(UrlConfig.INVITE_URL);
                }
            }
        });
        tvGoOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = SharedPreferencesUtils.getToken(activity);
                // Same check as the invite button, but opens VIP_INTRODUCE_URL instead.
                if (TextUtils.equals(token, "token")) {
                    UiHelp2.startActivity(PwdLoginActivity.class);
                } else {
                    UiHelp2.startJJWebActivity(UrlConfig.VIP_INTRODUCE_URL);
                }
            }
        });
    }
}
