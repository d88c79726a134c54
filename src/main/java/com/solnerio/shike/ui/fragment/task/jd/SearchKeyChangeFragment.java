/*
 * Shows the search instructions for a task step from the TradeBean passed as "copy": keyword, sort
 * order, discount, price range, area and category, with a button that copies the keyword to the
 * clipboard. The entries of its trade search list can be cycled in order. When insideMode is set,
 * a shop-name row appears where the user enters a shop name and starts a check through
 * CheckShopPresenter. loadCheckInfo supplies the token, trade number and shop name, and
 * onCheckSuccess shows a pass or fail icon, or an error dialog.
 */
package com.solnerio.shike.ui.fragment.task.jd;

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

public class SearchKeyChangeFragment extends BaseNoPagerFragment implements CheckShopContracts.CheckShopView {


    private TextView tvTaskSeacrhName;
    private Button btnChangeSearchWord;
    private TextView tvTaskSalesVolume;
    private TextView tvTaskSearchServer;
    private TextView tvTaskSearchAmountSection;
    private TextView tvTaskSearchGoodsArea;
    private TextView tvTaskSearchCate_name;
    /**
     * Index of the search entry now shown; it wraps to 0 after the last entry.
     */
    private int index = 0;
    private TextView tv_check_name_right;
    private EditText ed_input_shop_name;

    private TradeBean copy;
    private ImageView ivCheckImgStatus;
    private CheckShopPresenter checkShopPresenter;
    private Button btn_copy;


    @Override
    protected int getLayoutId() {
        if (getArguments() != null) {
            // initViews reads copy without a null check, so the fragment needs a "copy" argument.
            copy = getArguments().getParcelable("copy");
        }
        return R.layout.task_search;
    }

    /**
     * Read only in initViews, so setInsideMode must be called before the views are built for it to
     * take effect.
     */
    private boolean insideMode;

    public void setInsideMode(boolean insideMode) {
        this.insideMode = insideMode;

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(checkShopPresenter);
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        checkShopPresenter = new CheckShopPresenter(this);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check_name_right:  //查询店铺
                // Without a login the tap does nothing; otherwise the check starts and the
                // progress dialog is shown, which onCheckSuccess dismisses.
                if (!checkLogin())
                    return;
                checkShopPresenter.checkShop();
                progressDialog.show();
                break;

            case R.id.btn_change_search_word: //换一个搜索词
                // Moves to the next search entry and wraps to the first. With 3 entries, index
                // goes 0, 1, 2, and the next tap shows entry 0 again; a null or empty list leaves
                // the display unchanged.
                if (copy.getTrade_search_list() != null && copy.getTrade_search_list().size() > 0) {
                    if (index + 1 <= copy.getTrade_search_list().size() - 1) {
                        setSearchDesc(copy.getTrade_search_list().get(index + 1));
                        index++;
                    } else {
                        index = 0;
                        setSearchDesc(copy.getTrade_search_list().get(index));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListeners() {
        setOnClick(btnChangeSearchWord);
        setOnClick(tv_check_name_right);
    }

    @Override
    protected void initViews() {
        tvTaskSeacrhName = findView(R.id.tv_task_seacrh_name);
        btnChangeSearchWord = findView(R.id.btn_change_search_word);
        tvTaskSalesVolume = findView(R.id.tv_task_sales_volume);
        tvTaskSearchServer = findView(R.id.tv_task_search_server);
        tvTaskSearchAmountSection = findView(R.id.tv_task_search_amount_section);
        tvTaskSearchGoodsArea = findView(R.id.tv_task_search_goods_area);
        tvTaskSearchCate_name = findView(R.id.cate_name);
        ed_input_shop_name = findView(R.id.ed_input_shop_name);
        tv_check_name_right = findView(R.id.tv_check_name_right);

        btnChangeSearchWord.setVisibility(View.GONE);
        ivCheckImgStatus = findView(R.id.iv_check_img_status);
        btn_copy = findView(R.id.btn_copy);
        // The first search entry is shown at start; with no entries the fields keep their layout
        // text.
        if (copy.getTrade_search_list() != null && copy.getTrade_search_list().size() > 0) {
            setSearchDesc(copy.getTrade_search_list().get(0));
        }
        // In insideMode the shop-check row is shown on the activity background colour; otherwise
        // that row is hidden.
        if (insideMode) {
            findView(R.id.btn_change_search_word).setVisibility(View.GONE);
            getConvertView().setBackgroundColor(getResources().getColor(R.color.activtyColor));
            findView(R.id.rl_check_shop_name).setVisibility(View.VISIBLE);
        } else {
            findView(R.id.rl_check_shop_name).setVisibility(View.GONE);
        }

    }

    /**
     * Fills the fields from one entry; the price range is low-high followed by 元, so 10 and 50
     * give "10-50元". The copy listener is replaced on each call, so it copies the keyword now
     * shown.
     */
    private void setSearchDesc(TradeBean.TradeSearchListBean tradeSearchListBean) {
        tvTaskSeacrhName.setText(tradeSearchListBean.getKwd());
        tvTaskSalesVolume.setText(tradeSearchListBean.getOrder_way());
        tvTaskSearchServer.setText(tradeSearchListBean.getDiscount());
        tvTaskSearchAmountSection.setText(tradeSearchListBean.getLow_price() + "-" + tradeSearchListBean.getHigh_price() + "元");
        tvTaskSearchGoodsArea.setText(tradeSearchListBean.getArea());
        tvTaskSearchCate_name.setText(tradeSearchListBean.getCate_name());
        btn_copy.setOnClickListener(v -> {
            CliBoardCopy.copy(tradeSearchListBean.getKwd(), getActivity());
        });
    }

    @Override
    public void onCheckSuccess(String json, String msg) {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        // An empty response only dismisses the dialog. Code "0000" sets the status icon to suc or
        // faid by check_ok, and any other code shows the server message in a dialog.
        if (!StringUtils.isEmpty(json)) {
            CheckShopBean checkShopBean = new Gson().fromJson(json, CheckShopBean.class);
            if (TextUtils.equals(checkShopBean.getCode(), "0000")) {
                ivCheckImgStatus.setImageResource(checkShopBean.getData().isCheck_ok() ? R.drawable.suc : R.drawable.faid);
            } else {
                UiHelp2.showDialog(getActivity(), checkShopBean.getMessage());
            }
        }
    }

    @Override
    public Map<String, String> loadCheckInfo() {
        // The shop-check parameters are the stored login token, the task's trade_sn and the
        // trimmed shop name.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        map.put("trade_sn", copy.getTrade_sn());
        map.put("shop_name", ed_input_shop_name.getText().toString().trim());
        return map;
    }
}
