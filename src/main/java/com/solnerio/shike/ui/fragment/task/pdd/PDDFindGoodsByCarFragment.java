/*
 * Shows a task step in which the user finds the item among the personal favourites using the given
 * keyword, order and price range, then enters the shop name and submits a shop check. The
 * TradeBean parcelled as "copy" is read in getLayoutId and used by initViews, the change button
 * and loadCheckInfo. CheckShopPresenter, made in initData, runs the check and answers through
 * onCheckSuccess. A description toggle shows or hides an extra panel, tracked by ishide. Unlike
 * PDDFindGoodsAndCheckFragment, a passed check only shows the result icon and sets no upload flag.
 */
package com.solnerio.shike.ui.fragment.task.pdd;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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

public class PDDFindGoodsByCarFragment extends BaseNoPagerFragment implements CheckShopContracts.CheckShopView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des_type)
    TextView tvDesType;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_key)
    TextView tvKey;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_ordle_by)
    TextView tvOrdleBy;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ed_store_name)
    EditText edStoreName;
    Unbinder unbinder;
    @BindView(R.id.im_image)
    ImageView im_image;
    @BindView(R.id.ll_ishide)
    LinearLayout llIshide;
    /**
     * Next search-list entry for the change button; 1 after initViews since entry 0 is shown
     * first.
     */
    private int index;//记录当前查看的点击
    /**
     * Null when there are no arguments, while initViews and loadCheckInfo dereference it.
     */
    private TradeBean copy;
    /**
     * True while llIshide is shown; starts false, so the first tv_des click opens the panel.
     */
    private boolean ishide = false;


    private CheckShopPresenter checkShopPresenter;


    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        // Adds the presenter from initData, which must already have run for the entry to be
        // non-null.
        presenters.add(checkShopPresenter);
    }

    @Override
    protected void initData() {
        checkShopPresenter = new CheckShopPresenter(this);
    }


    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        // E.g. position 3 gives 第3步 in #eb494e ahead of the caption in #333333.
        String s = "第" + getArguments().getInt("position") + "步";

        tvTitle.setText(StringUtils.getColorSpan(s, "#eb494e").append(StringUtils.getColorSpan("在个人收藏中找到宝贝", "#333333")));
        // Needs copy set and at least one search entry. The change button stays visible even with
        // one entry; its clicks then do nothing.
        tvKey.setText(copy.getTrade_search_list().get(0).getKwd());
        tvOrdleBy.setText(copy.getTrade_search_list().get(0).getOrder_way());
        tvPrice.setText(copy.getTrade_search_list().get(0).getLow_price() + "~" + copy.getTrade_search_list().get(0).getHigh_price());

        index++;
    }

    @Override
    protected int getLayoutId() {
        if (getArguments() != null) {
            copy = getArguments().getParcelable("copy");
        }
        return R.layout.fragment_pdd_findgoodsbycar;
    }



    @Override
    protected void initListeners() {

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_des, R.id.tv_key, R.id.tv_change, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_des:
                // Each click flips the panel and swaps the arrow, up while open and down while
                // closed; the padding of 3 is in pixels.
                if (ishide) {
                    llIshide.setVisibility(View.GONE);
                    ishide = false;
                    Drawable drawable = getResources().getDrawable(R.drawable.pdd_icon_down);
                    tvDes.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    tvDes.setCompoundDrawablePadding(3);
                } else {
                    llIshide.setVisibility(View.VISIBLE);
                    ishide = true;
                    Drawable drawable = getResources().getDrawable(R.drawable.pdd_icon_up);
                    tvDes.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    tvDes.setCompoundDrawablePadding(3);
                }
                break;
            case R.id.tv_key:
                // Copies the keyword of the entry currently displayed.
                CliBoardCopy.copy(tvKey.getText().toString(), getActivity());
                break;
            case R.id.tv_change:
                if (copy.getTrade_search_list() != null && copy.getTrade_search_list().size() > 1) {
                    // With two entries, starting from 1 the clicks show entries 1, 0, 1 and so on,
                    // because 2 % 2 is 0.
                    index = index % copy.getTrade_search_list().size();
                    tvKey.setText(copy.getTrade_search_list().get(index).getKwd());
                    tvOrdleBy.setText(copy.getTrade_search_list().get(index).getOrder_way());
                    tvPrice.setText(copy.getTrade_search_list().get(index).getLow_price() + "~" + copy.getTrade_search_list().get(index).getHigh_price());
                    index++;
                }
                break;
            case R.id.tv_submit:
                // Only a logged-in user can submit; the dialog shown here is closed in
                // onCheckSuccess.
                if (checkLogin()) {
                    checkShopPresenter.checkShop();
                    progressDialog.show();
                }
                break;
        }
    }


    @Override
    protected void initToolBar(ShiKeToolBar shiKeToolBar) {
        // Hidden without calling super; the step's title lives in tvTitle instead.
        shiKeToolBar.setVisibility(View.GONE);
    }

    @Override
    public void onCheckSuccess(String response, String trade_sn) {

        // Closed before parsing so an empty response still clears the dialog.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(response)) {
            CheckShopBean bean = new Gson().fromJson(response, CheckShopBean.class);
            // Code 0000 shows the success or failure icon according to check_ok; other codes show
            // the server message.
            if (TextUtils.equals(bean.getCode(), "0000")) {
                im_image.setVisibility(View.VISIBLE);
                im_image.setImageResource(bean.getData().isCheck_ok() ? R.drawable.suc : R.drawable.faid);
            } else {
                UiHelp2.showDialog(getActivity(), bean.getMessage());
            }
        }
    }

    @Override
    public Map<String, String> loadCheckInfo() {
        Map<String, String> param = new HashMap<>();
        param.put("token", SharedPreferencesUtils.getToken(getActivity()));
        param.put("trade_sn", copy.getTrade_sn());
        param.put("shop_name", edStoreName.getText().toString().trim());
        return param;
    }
}
