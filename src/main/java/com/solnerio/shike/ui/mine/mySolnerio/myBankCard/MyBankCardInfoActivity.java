/*
 * Shows the bank name and a masked card number for the user held by DatasManager, and opens the
 * card-binding screen when the change-card view is tapped. The views are filled by the companion
 * binding class before initViewData runs. That binding also routes the debounced tap to
 * onViewClicked.
 */
package com.solnerio.shike.ui.mine.mySolnerio.myBankCard;

import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.model.UserInfo;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import java.util.ArrayList;

public class MyBankCardInfoActivity extends BaseActivity202028{


    TextView tvBankName;
    TextView tvChangeBankCard;
    TextView tvBankCardNo;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolBar200228) {
        super.initToolbar(toolBar200228);
        toolBar200228.setTitle("我的银行卡");

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initViewData() {

        UserInfo.DataBean user= DatasManager.getUser().getData();

        // If there is no user or no bank card, both text views keep whatever text the layout gives
        // them; each field is also skipped on its own when it is empty.
        if (user!=null&&user.getBank_card()!=null)
        {
            if(!StringUtils.isEmpty(user.getBank_card().getBank_name()))
            {
                tvBankName.setText(user.getBank_card().getBank_name());
            }
            if(!StringUtils.isEmpty(user.getBank_card().getCard_no()))
            {
                // Mask the leading digits of the card number
                StringBuilder bank_card_no=new StringBuilder(user.getBank_card().getCard_no());
                // Only the first eight characters are overwritten, so "1234567890123456" becomes
                // "**** **** **** 90123456". StringBuilder.replace clamps the end index, so a
                // number shorter than eight characters is replaced entirely by the mask.
                bank_card_no.replace(0,8,"**** **** **** ");
                tvBankCardNo.setText(bank_card_no.toString());

            }

        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank_card_info;
    }



    /**
     * Called by the click listener that the binding class attaches to tvChangeBankCard.
     */
    public void onViewClicked() {
        UiHelp2.startActivity(BindBankCardActivity.class);
    }
}
