/*
 * Shows one search step of a task: the keyword, sort order, discount, price range, area and
 * category from an entry of the task's search list. One button cycles through the entries and
 * another copies the current keyword. Arguments read in getLayoutId fill copy and poisition, and
 * initViews then uses them to title the step and show the first entry. When insideMode is set
 * before the views are built, a shop-name row appears. Tapping its check button sends the typed
 * name through CheckShopPresenter, and onCheckSuccess shows a pass or fail icon from the JSON
 * reply.
 */
package com.solnerio.shike.ui.fragment.task.jd;

import android.support.v4.content.ContextCompat;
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

public class SearchKeyWordOfJdFragment extends BaseNoPagerFragment implements CheckShopContracts.CheckShopView {
    /**
     * Task data taken from the "copy" argument in getLayoutId; every display and request method
     * reads it, so it must be set before initViews.
     */
    private TradeBean copy;
    /**
     * Step number from the "position" argument, shown in the title as 第N步.
     */
    private int poisition;

    private Button btnChangeSearchWord;
    private TextView tvTaskSeacrhName;
    private Button btn_copy;
    private TextView tvTaskSalesVolume;
    private TextView tvTaskSearchServer;
    private TextView tvTaskSearchAmountSection;
    private TextView tvTaskSearchGoodsArea;
    private TextView tvTaskSearchCate_name;
    /**
     * Read only in initViews, so setInsideMode has an effect only when it is called before the
     * views are built.
     */
    private boolean insideMode;
    private EditText ed_input_shop_name;
    private TextView tv_check_name_right;
    private ImageView ivCheckImgStatus;
    /**
     * Position of the search entry now shown; processClick advances it and wraps it back to zero.
     */
    private int index = 0;

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.btn_change_search_word:
                if (copy.getTrade_search_list() != null && copy.getTrade_search_list().size() > 0) {
                    // Moves to the next entry, or wraps to the first after the last: with three
                    // entries, index 2 gives 3 > 2, so index resets to 0, while index 0 becomes 1
                    // through the compound assignment inside get. A null or empty list leaves the
                    // screen unchanged.
                    if (index + 1 <= copy.getTrade_search_list().size() - 1) {
                        setSearchDesc(copy.getTrade_search_list().get(index += 1));
                    } else {
                        index = 0;
                        setSearchDesc(copy.getTrade_search_list().get(index));
                    }
                }
                break;
            case R.id.tv_check_name_right:
                // Only a logged-in user starts the check; the progress dialog opened here is
                // closed in onCheckSuccess.
                if (checkLogin()) {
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

    private CheckShopPresenter checkShopPresenter;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        // checkShopPresenter is created in initData, so this relies on initData running first;
        // otherwise a null entry would be added to the list.
        mPresenters.add(checkShopPresenter);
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
        tvTaskSeacrhName = findView(R.id.tv_task_seacrh_name);
        btnChangeSearchWord = findView(R.id.btn_change_search_word);
        tvTaskSalesVolume = findView(R.id.tv_task_sales_volume);
        tvTaskSearchServer = findView(R.id.tv_task_search_server);
        tvTaskSearchAmountSection = findView(R.id.tv_task_search_amount_section);
        tvTaskSearchGoodsArea = findView(R.id.tv_task_search_goods_area);
        tvTaskSearchCate_name = findView(R.id.cate_name);
        ed_input_shop_name = findView(R.id.ed_input_shop_name);
        tv_check_name_right = findView(R.id.tv_check_name_right);
        ivCheckImgStatus = findView(R.id.iv_check_img_status);
        btn_copy = findView(R.id.btn_copy);
        TextView tvTitle = findView(R.id.tv_title);
        // The title joins two coloured spans: the step number, then the instruction to open the
        // shopping app and search the keyword to find the item.
        tvTitle.setText(StringUtils.getColorSpan("第" + poisition + "步", "#eb494e").append(StringUtils.getColorSpan(" 打开京东APP，输入关键词搜索找到商品：", "#333333")));
        // Shows the first entry, and with only one entry hides the change button because cycling
        // would show the same entry. With no entries the fields keep their layout defaults.
        if (copy.getTrade_search_list() != null && copy.getTrade_search_list().size() > 0) {
            setSearchDesc(copy.getTrade_search_list().get(0));
            if (copy.getTrade_search_list().size() == 1) {
                btnChangeSearchWord.setVisibility(View.GONE);
            }
        }
        // Inside mode changes the background and reveals the shop-name check row; otherwise that
        // row stays hidden.
        if (insideMode) {
            getConvertView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.activtyColor));
            findView(R.id.rl_check_shop_name).setVisibility(View.VISIBLE);
        } else {
            findView(R.id.rl_check_shop_name).setVisibility(View.GONE);
        }
    }

    private void setSearchDesc(TradeBean.TradeSearchListBean listBean) {
        tvTaskSeacrhName.setText(listBean.getKwd());
        tvTaskSalesVolume.setText(listBean.getOrder_way());
        tvTaskSearchServer.setText(listBean.getDiscount());
        // The price range joins the two bounds with a dash and the yuan sign, so low 10 and high
        // 50 give "10-50元".
        tvTaskSearchAmountSection.setText(listBean.getLow_price() + "-" + listBean.getHigh_price() + "元");
        tvTaskSearchGoodsArea.setText(listBean.getArea());
        tvTaskSearchCate_name.setText(listBean.getCate_name());
        // The copy listener is replaced on each call, so the button copies the keyword of the
        // entry currently shown rather than the first one.
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CliBoardCopy.copy(listBean.getKwd(), getActivity());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this unpacks the arguments; with no arguments copy stays
        // null.
        if (getArguments() != null) {
            copy = getArguments().getParcelable("copy");
            poisition = getArguments().getInt("position");
        }
        return R.layout.task_search;
    }


    public void setInsideMode(boolean insideMode) {
        this.insideMode = insideMode;
    }

    @Override
    public void onCheckSuccess(String jsonData, String apply) {
        // The dialog opened in processClick is closed before the reply is handled, whatever the
        // reply contains.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // An empty reply changes nothing else. Code "0000" sets the status icon from check_ok, and
        // any other code shows the server message in a dialog.
        if (!StringUtils.isEmpty(jsonData)) {
            CheckShopBean shopBean = new Gson().fromJson(jsonData, CheckShopBean.class);
            if (TextUtils.equals(shopBean.getCode(), "0000")) {
                ivCheckImgStatus.setImageResource(shopBean.getData().isCheck_ok() ? R.drawable.suc : R.drawable.faid);
            } else {
                UiHelp2.showDialog(getActivity(), shopBean.getMessage());
            }
        }
    }

    @Override
    public Map<String, String> loadCheckInfo() {
        // Request parameters for the shop check: the session token, the task serial and the typed
        // shop name with surrounding spaces trimmed.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        map.put("trade_sn", copy.getTrade_sn());
        map.put("shop_name", ed_input_shop_name.getText().toString().trim());
        return map;
    }

    /**
     * Always reports true; no state in this fragment changes it.
     */
    public boolean isUpload() {
        return true;
    }
}
