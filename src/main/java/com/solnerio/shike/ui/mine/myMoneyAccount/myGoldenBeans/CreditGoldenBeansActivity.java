/*
 * Shows the user's golden-bean balance and a two-column grid of recharge packages, lets the user
 * pick one, and hands payment off to an external browser page. After a login check, initData reads
 * the stored user, builds the adapter and then asks the presenter for the price list.
 * loadListSuccess fills the shared data list and marks the server's default package as selected.
 * The adapter's convert reads each selected flag to record selectedprice and update the submit
 * button text. The submit click sets isActive, so the next onResume queries the pay result, and
 * presenter callbacks report outcomes through toasts or dialogs.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myGoldenBeans;

import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.ShikeApplication;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.model.ReChargePriceListBean;
import com.solnerio.shike.model.UserInfo;
import com.solnerio.shike.model.mine.myMoneyAccount.myCards.PayResultDataBean;
import com.solnerio.shike.presenter.mine.myMoneyAccount.myGoldenBeans.RechargeGoldContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 充值金豆 页面
 */
public class CreditGoldenBeansActivity extends BaseActivity implements RechargeGoldContracts.RechargeGoldView {


    /**
     * Assigned by CreditGoldenBeansActivity_ViewBinding when ButterKnife.bind runs;
     * package-private so that class can write it.
     */
    TextView myGold;
    RecyclerView mCriditPriceList;
    TextView mEntrySubmit;

    private RechargeGoldContracts.RechargeGoldPresenter presenter;
    private CommonAdapter adapter;
    /**
     * Always two decimals, e.g. 12.5f formats as "12.50" and 100f as "100.00".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Shared by reference with the adapter: loadListSuccess appends to it, and the click handler
     * flips selection flags on these same beans.
     */
    private List<ReChargePriceListBean.DataBean.PayGoldListBean> data = new ArrayList<>();
    /**
     * Price of the selected item most recently bound in convert; it becomes the value parameter of
     * the payment URL.
     */
    private Float selectedprice;
    private ReChargePriceListBean.DataBean.PayGoldListBean selectedDataBean;
    /**
     * Set when the user leaves for the payment page, so that the next onResume asks for the pay
     * result once.
     */
    private boolean isActive = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_golden_beans;
    }

    @Override
    protected void initViews() {
        // 绑定初始化ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initToolbar(ShiKeToolBar toolbarRoot) {
        toolbarRoot.setTitle("充值金豆");
        toolbarRoot.setViewBackground(R.color.white);
        toolbarRoot.getViewTitle().setTextColor(getResources().getColor(R.color.defaultTextColor));
        toolbarRoot.setLeftButtonIcon(R.drawable.left_back_gray);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> rPresenters) {
        // 此处注册Presenter
        rPresenters.add(presenter);
    }

    @Override
    protected void initData() {
        // Returns before the presenter is created, which is why onDestroy checks presenter for
        // null.
        if (!checkLogin()) {
            return;
        }
        // The adapter is attached here, before the request, because loadListSuccess refreshes it
        // through mCriditPriceList.getAdapter().
        init();
        presenter = new RechargeGoldContracts.RechargeGoldPresenterImp(this);
        showProgress();
        presenter.getPriceListData();

    }

    private void init() {
        UserInfo.DataBean userInfo = UserInfo.getUser().getData();
        // Without stored user data the screen closes instead of showing a balance.
        if (userInfo == null) {
            finish();
            return;
        }
        // user_gold is a string, e.g. "100" parses to 100.0 and displays as "100.00".
        myGold.setText(decimalFormat.format(Float.parseFloat(userInfo.getUser_gold())));
        userInfo.getGroup_id();
        // Each grid cell binds one package, and the selected flag on the bean decides which cell
        // is highlighted.
        adapter = new CommonAdapter<ReChargePriceListBean.DataBean.PayGoldListBean>(this, R.layout.item_credit_golden_price, data) {
            @Override
            protected void convert(ViewHolder holder, ReChargePriceListBean.DataBean.PayGoldListBean s, final int position) {
                TextView tvCreditNum = holder.getView(R.id.tvCreditNum);
                TextView tvGift = holder.getView(R.id.tvGift);
                TextView tvPrice = holder.getView(R.id.tvPrice);
                tvCreditNum.setText("¥" + s.getGold());
                // The selected item records itself as the current choice whenever it is bound, so
                // selectedprice and the button text follow the data after every refresh.
                if (s.isSelected()) {
                    holder.getConvertView().setSelected(true);
                    selectedprice = s.getPrice();
                    selectedDataBean = s;
                    mEntrySubmit.setText("确认支付 ¥" + decimalFormat.format(data.get(position).getPrice()));

                } else {
                    holder.getConvertView().setSelected(false);
                }
                // The bonus label appears only when the package gives extra beans, e.g. give 20
                // shows "+20金豆".
                if (s.getGive() != 0) {
                    tvGift.setVisibility(View.VISIBLE);
                    tvGift.setText("+" + s.getGive() + "金豆");
                } else {
                    tvGift.setVisibility(View.GONE);
                }
                tvPrice.setText(decimalFormat.format(s.getPrice()) + "金豆");
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears every flag first so only the tapped package stays selected; the
                        // full refresh then rebinds cells so convert picks up the new
                        // selectedprice.
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setSelected(false);
                        }
                        data.get(position).setSelected(true);
                        adapter.notifyDataSetChanged();
                        mEntrySubmit.setText("确认支付 ¥" + decimalFormat.format(data.get(position).getPrice()));
                    }
                });

            }
        };
        // Two packages per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mCriditPriceList.setLayoutManager(layoutManager);
        mCriditPriceList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A leftover progress dialog is dismissed on each resume, then shown again only when
        // returning from the payment page.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.cancel();
        }if (isActive){
            progressDialog.show();
            // Cleared before the query so that a later resume does not ask again.
            isActive = false;
            presenter.getPayResult();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.unSubscrible();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.entry_submit:
                // Marks that payment was launched; the result is fetched in onResume once the user
                // comes back.
                isActive = true;
                String token = SharedPreferencesUtils.getToken(ShikeApplication.getContext());
                // The selected price and the stored token travel as query parameters, e.g. a price
                // of 30.0f gives value=30.0.
                UiHelp2.openChrome(Uri.parse(Constants.BASE+"Pay/main?key=gold&value="+ selectedprice+"&token="+token));
                break;
            default:
                break;
        }
    }

    @Override
    public void loadListSuccess(ReChargePriceListBean mCreditList) {
        // Appends the server list, then turns each server default into the selected flag, which
        // convert reads to set the initial choice and button text.
        data.addAll(mCreditList.getData().getPay_gold_list());
        for (int i = 0; i < data.size(); i++) {
            ReChargePriceListBean.DataBean.PayGoldListBean listBean = data.get(i);
            boolean aDefault = listBean.isDefaultX();
            if (aDefault) {
                listBean.setSelected(true);
            }
        }
        mCriditPriceList.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void loadListError(String error) {
        RunUIToastUtils.setToast(error);
    }

    @Override
    public void getPayResultSuccess(PayResultDataBean data) {
        // A successful result shows its message and then closes this screen.
        UiHelp2.showDialogAndFinish(this,data.getMessage());
    }

    @Override
    public void getPayResultError(String err) {
        UiHelp2.showDialog(this,err);
    }
}
