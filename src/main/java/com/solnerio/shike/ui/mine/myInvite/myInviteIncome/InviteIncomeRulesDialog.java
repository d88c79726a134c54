/*
 * Shows the invite-income rules as a padded text view built in code, and dismisses itself when
 * that text is tapped.
 */
package com.solnerio.shike.ui.mine.myInvite.myInviteIncome;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * 邀请收益规则说明，点击任意处关闭
 */
public class InviteIncomeRulesDialog extends Dialog {

    /**
     * themeResId is passed straight to Dialog and sets the window's style.
     */
    public InviteIncomeRulesDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(getContext());
        // 16 dp is converted to pixels and truncated: density 2.625 gives 42 px, and density 3
        // gives 48 px.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText("收益规则\n\n1.佣金：邀请好友获得的佣金收益；\n"
                + "2.必中券：邀请好友获得的必中券奖励；\n"
                + "3.试用卡片：邀请好友获得的试用卡片奖励；\n"
                + "点击各项可查看收益明细。");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(textView);
    }
}
