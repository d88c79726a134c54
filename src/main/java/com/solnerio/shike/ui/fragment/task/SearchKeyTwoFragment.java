/*
 * Shows one search instruction of a task, taken from the TradeBean "copy" argument: keyword, sort
 * order, service filter, price range, area and category. A button copies the keyword to the
 * clipboard. The change-word button steps through the trade's search list and wraps back to the
 * first entry. In inside mode, a shop-name row appears: tapping the check label asks
 * CheckShopPresenter to verify once checkLogin passes. loadCheckInfo builds the token, trade
 * number and typed shop name for that check, and onCheckSuccess shows the outcome as an icon or a
 * dialog.
 */
package com.solnerio.shike.ui.fragment.task;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.checkgoods.CheckShopContracts;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.trade.CheckShopBean;
import com.solnerio.shike.presenter.CheckShopPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.CliBoardCopy;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchKeyTwoFragment extends BaseNoPagerFragment implements CheckShopContracts.CheckShopView {
    private TextView tvTaskSalesVolume, tvTaskSearchServer, tvTaskSearchAmountSection,tv_check_name_right;
    private TextView  tvTaskSearchGoodsArea;
    private TextView tvTaskSearchCate_name;//类目
    private Button btnChangeSearchWord;
    private ImageView ivCheckImgStatus;
    private  EditText ed_input_shop_name;
    private Button btn_copy;
    /**
     * Read only in initViews, so setInsideMode must be called before the views are built.
     */
    private boolean insideMode;
    private TradeBean copy;
    private CheckShopPresenter checkShopPresenter;
    /**
     * Position in the trade search list of the entry now shown; it starts at the first entry.
     */
    private int index = 0;

    private TextView tvTaskSeacrhName;
    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_change_search_word:
                // Advances to the next entry and wraps to 0 after the last, so with three entries
                // the index goes 0, 1, 2, 0. A missing or empty list leaves the display unchanged.
                if (copy.getTrade_search_list()!=null && copy.getTrade_search_list().size()>0){
                    if (index + 1 <=copy.getTrade_search_list().size() - 1) {
                        setSearchDesc(copy.getTrade_search_list().get(index + 1));
                        index += 1;
                    } else {
                        index = 0;
                        setSearchDesc(copy.getTrade_search_list().get(index));
                    }
                }


                break;
                case R.id.tv_check_name_right:
                    // The check starts only after checkLogin passes, and the progress dialog stays
                    // up until onCheckSuccess dismisses it.
                    if (checkLogin()){
                        checkShopPresenter.checkShop();
                        progressDialog.show();
                    }
                    break;
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mIPresenters) {
        // Registers the presenter that initData builds.
        mIPresenters.add(checkShopPresenter);
    }

    @Override
    protected void initData() {
        checkShopPresenter = new CheckShopPresenter(this);
    }

    @Override
    protected void initListeners() {
        setOnClick(btnChangeSearchWord);
        setOnClick(tv_check_name_right);
    }

    @Override
    protected void initViews() {
            tvTaskSeacrhName = (TextView) findView(R.id.tv_task_seacrh_name);
            btnChangeSearchWord = (Button) findView(R.id.btn_change_search_word);
            tvTaskSalesVolume = (TextView) findView(R.id.tv_task_sales_volume);
            tvTaskSearchServer = (TextView) findView(R.id.tv_task_search_server);
            tvTaskSearchAmountSection = (TextView) findView(R.id.tv_task_search_amount_section);
            tvTaskSearchGoodsArea = (TextView) findView(R.id.tv_task_search_goods_area);
            tvTaskSearchCate_name = (TextView) findView(R.id.cate_name);
            ed_input_shop_name= (EditText) findView(R.id.ed_input_shop_name);
            tv_check_name_right= (TextView) findView(R.id.tv_check_name_right);
        // The change-word button starts hidden, and inside mode hides it again below.
        btnChangeSearchWord.setVisibility(View.GONE);
            ivCheckImgStatus=(ImageView) findView(R.id.iv_check_img_status);
            btn_copy= (Button) findView(R.id.btn_copy);

        // Shows the first search entry when the list has any.
        if (copy.getTrade_search_list()!=null && copy.getTrade_search_list().size()>0){
            setSearchDesc(copy.getTrade_search_list().get(0));

        }

        // Inside mode uses the activity background colour and reveals the shop-name check row;
        // otherwise that row is hidden.
        if (insideMode) {
            findView(R.id.btn_change_search_word).setVisibility(View.GONE);
            getConvertView().setBackgroundColor(getResources().getColor(R.color.activtyColor));
            findView(R.id.rl_check_shop_name).setVisibility(View.VISIBLE);
        } else {
            findView(R.id.rl_check_shop_name).setVisibility(View.GONE);
        }



    }

    private void setSearchDesc(final TradeBean.TradeSearchListBean tradeSearchListBean) {
        String kwd = tradeSearchListBean.getKwd();
        tvTaskSeacrhName.setText(kwd);

        tvTaskSalesVolume.setText(tradeSearchListBean.getOrder_way());
        tvTaskSearchServer.setText(tradeSearchListBean.getDiscount());
        String low_price = tradeSearchListBean.getLow_price();
        String high_price = tradeSearchListBean.getHigh_price();
        // For example, a low price of 10 and a high price of 50 give "10-50元". A null price
        // appears as the text null, because string concatenation turns null into "null".
        tvTaskSearchAmountSection.setText(low_price + "-" + high_price + "元");
        tvTaskSearchGoodsArea.setText(tradeSearchListBean.getArea());
        //类目
        tvTaskSearchCate_name.setText(tradeSearchListBean.getCate_name());
        // The copy listener is rebound on every call, so it always copies the keyword of the entry
        // now shown.
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CliBoardCopy.copy(tradeSearchListBean.getKwd(), getActivity());
            }
        });



    }

    @Override
    protected int getLayoutId() {

        if (getArguments()!=null){
            // copy is assigned only here, and initViews reads it directly; without arguments it
            // stays null.
            copy = getArguments().getParcelable("copy");
        }
        return R.layout.task_search;
    }

    public void setInsideMode(boolean insideMode) {
        this.insideMode = insideMode;
    }

    @Override
    public void onCheckSuccess(String result, String msg) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (!StringUtils.isEmpty(result)) {
            Gson gson = new Gson();
            final CheckShopBean checkShopBean = gson.fromJson(result, CheckShopBean.class);
            if (TextUtils.equals(checkShopBean.getCode(), "0000")) {
                ivCheckImgStatus.setImageResource(checkShopBean.getData().isCheck_ok() ? R.drawable.suc : R.drawable.faid);
            } else {
                UiHelp2.showDialog(getActivity(), checkShopBean.getMessage());
            }
        }
    }

    @Override
    public Map<String, String> loadCheckInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        map.put("trade_sn", copy.getTrade_sn());
        map.put("shop_name",ed_input_shop_name.getText().toString().trim());
        return map;
    }
}
