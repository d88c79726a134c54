/*
 * Shows a confirmation dialog that asks whether to give a must-win ticket of the given price to
 * the given friend. On confirm, it passes that friend to the registered ConfirmSendTicket
 * callback. The constructor stores the friend and price, and onCreate builds the view and fills
 * the message from them. onViewClicked is wired to the close, cancel and confirm views by the
 * binding class, and it closes the dialog in every case.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myMustWinCard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnerio.shike.R;
import com.solnerio.shike.model.mine.myInvite.MyFriendListDataBean;

public class ConfirmSendTicketDialog extends Dialog {
    TextView tvMessage;
    private MyFriendListDataBean.DataBean.ListBean friend;
    private String ticketPrice;
    private Context context;

    public interface ConfirmSendTicket {
        void sendTicketTo(MyFriendListDataBean.DataBean.ListBean friend);
    }

    private ConfirmSendTicket confirmSendTicket;

    public void setConfirmSendTicket(ConfirmSendTicket confirmSendTicket) {
        this.confirmSendTicket = confirmSendTicket;
    }

    public ConfirmSendTicketDialog(@NonNull Context context, MyFriendListDataBean.DataBean.ListBean friend, String ticketPrice) {
        super(context, R.style.guideDialog);
        this.context = context;
        this.friend = friend;
        this.ticketPrice = ticketPrice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.popupAnimation);
        setContentView(R.layout.dialog_confirm_send_my_card);
        // Binding must come after setContentView because views are looked up in the window. It
        // must also come before the setText below, which would otherwise hit a null tvMessage.
        ButterKnife.bind(this);
        tvMessage.setText(String.format("确认赠送%s必中券给%s吗？", ticketPrice, friend.getNickname()));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgClose:
                this.dismiss();
                break;
            case R.id.tvCancel:
                this.dismiss();
                break;
            case R.id.tvConfirm:
                // The dialog is dismissed before the callback runs. With no callback set,
                // confirming only closes the dialog.
                this.dismiss();
                if (confirmSendTicket != null) {
                    confirmSendTicket.sendTicketTo(friend);
                }
                break;
        }
    }
}
