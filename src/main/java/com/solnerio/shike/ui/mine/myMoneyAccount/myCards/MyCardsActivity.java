/*
 * Shows the user's trial-card balance and a two-column grid of exchange options, and reloads both
 * from the presenter each time the screen resumes. onResume asks the presenter for card info.
 * onGetCardInfoSuccess stores the returned data in cardInfoData, fills the three summary numbers
 * and hands the option list to the adapter. Tapping a grid item or the exchange button opens
 * MyCardsExchangeActivity with the available card count. A grid tap also passes the item's ticket
 * value, while the plain button passes zero, so that screen either prefills the amount or leaves
 * it empty.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myCards;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.model.mine.myMoneyAccount.myCards.MyCardInfoDataBean;
import com.solnerio.shike.presenter.mine.myMoneyAccount.myCards.MyCardsContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import java.util.ArrayList;

public class MyCardsActivity extends BaseActivity202028 implements MyCardsContracts.MyCardsView {

    @BindView(R.id.tvTotalTitle)
    TextView tvTitle;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;

    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    @BindView(R.id.tvValue1)
    TextView tvValue1;

    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.tvValue2)
    TextView tvValue2;

    @BindView(R.id.recycleExchangeMustWinCard)
    RecyclerView recycleExchangeMustWinCard;
    @BindView(R.id.tvGetMore)
    TextView tvGetMore;

    MyCardsExchangeListAdapter adapter;
    /**
     * Latest card data from the presenter; it is null until the first successful load, which is
     * why the exchange button checks it before use.
     */
    MyCardInfoDataBean.DataBean cardInfoData;

    MyCardsContracts.MyCardsPresenter myCardsPresenter;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        // Also kept in a field so onResume can call the presenter directly.
        myCardsPresenter = new MyCardsContracts.MyCardsPresenterImp(this);
        presenters.add(myCardsPresenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_cards;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("当前试用卡片");
        tvTitle1.setText("近三月赚取");
        tvTitle2.setText("近三月兑换");

        // Two columns with vertical scrolling; the item decoration below relies on this count when
        // it treats even positions as the left column.
        recycleExchangeMustWinCard.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        adapter = new MyCardsExchangeListAdapter(this);

        // The listener receives the item as a plain object, so it is cast back to
        // ExchangeItemData; its ticket value becomes the prefilled amount on the exchange screen.
        adapter.setOnItemClickListener((position, data1) -> {

            MyCardInfoDataBean.ExchangeItemData data = (MyCardInfoDataBean.ExchangeItemData) data1;
            Bundle bundle = new Bundle();
            bundle.putInt(MyCardsExchangeActivity.EXTRA_MYCARDSNUM, cardInfoData.getCan_use_card_num());
            bundle.putInt(MyCardsExchangeActivity.EXTRA_EXCHANGENUM, data.getTicket());
            UiHelp2.startActivity(MyCardsExchangeActivity.class, bundle);
        });

        recycleExchangeMustWinCard.setAdapter(adapter);

        recycleExchangeMustWinCard.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Even adapter positions sit in the left column and odd ones in the right; e.g.
                // position 0 gets 14dp left and 20dp right, and position 1 gets 0dp left and 14dp
                // right, keeping both outer edges at 14dp.
                int position = parent.getChildAdapterPosition(view);
                if (position % 2 == 0) {
                    outRect.left = ScreenUtil.dip2px(MyCardsActivity.this, 14);
                    outRect.right = ScreenUtil.dip2px(MyCardsActivity.this, 20);

                } else {
                    outRect.left = ScreenUtil.dip2px(MyCardsActivity.this, 0);
                    outRect.right = ScreenUtil.dip2px(MyCardsActivity.this, 14);
                }

                // With two columns, positions 0 and 1 form the first row and sit flush at the top;
                // position 2 onward gets an 18dp gap above.
                if (position >= 2) {
                    outRect.top = ScreenUtil.dip2px(MyCardsActivity.this, 18);
                }
            }
        });
    }

    @Override
    protected void initViewData() {
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolBar) {
        super.initToolbar(toolBar);
        toolBar.setTitle("我的试用卡片");
    }

    @OnClick({R.id.tvGetMore, R.id.tvExchange})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tvGetMore:
                // Opens the invite URL in the app's web activity.
                UiHelp2.startJJWebActivity(UrlConfig.INVITE_URL);
                break;
            case R.id.tvExchange:
                // Without loaded data there is no card count to pass, so the tap is ignored until
                // the first success callback.
                if (cardInfoData == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putInt(MyCardsExchangeActivity.EXTRA_MYCARDSNUM, cardInfoData.getCan_use_card_num());
                // Zero as the exchange amount makes MyCardsExchangeActivity skip prefilling its
                // input field.
                bundle.putInt(MyCardsExchangeActivity.EXTRA_EXCHANGENUM, 0);
                UiHelp2.startActivity(MyCardsExchangeActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balances are refreshed after returning from the exchange
        // screen.
        myCardsPresenter.getMyCardInfo();
    }

    @Override
    public void onGetCardInfoSuccess(MyCardInfoDataBean cardInfo) {
        hideProgress();
        cardInfoData = cardInfo.getData();
        // The numbers are turned into strings because setText with an int would be read as a
        // resource id.
        tvTotalAmount.setText(cardInfoData.getCan_use_card_num() + "");
        tvValue1.setText(cardInfoData.getBefore_sum_card() + "");
        tvValue2.setText(cardInfoData.getBefore_sum_out_card() + "");
        // setData replaces the whole option list rather than appending to it.
        adapter.setData(cardInfoData.getPay_gold_list());
    }

    @Override
    public void onLoadError(String message) {
        // A failed load only hides progress and toasts the message; values from an earlier load
        // stay on screen.
        hideProgress();
        RunUIToastUtils.setToast(message);
    }
}
