/*
 * Shows one month of invite-income records for the type passed in the intent, loading pages
 * through a presenter and showing the total the server reports. incomeType picks the toolbar title
 * and the row delegate, and together with the selected month it forms the request parameters. Each
 * request either replaces the list (on start, or after a month is picked in ChoseMonthActivity) or
 * appends a page on load-more. The success callback then updates dataList, isTheEnd and the footer
 * together. Rows are drawn through a LoadMoreWrapper around an EmptyWrapper around the adapter, so
 * change notices go to the outer wrapper.
 */
package com.solnerio.shike.ui.mine.myInvite.myInviteIncome.inviteIncomeDetails;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.general.RecordType;
import com.solnerio.shike.model.mine.myInvite.myInviteIncome.InviteIncomeDetailDataBean;
import com.solnerio.shike.presenter.mine.myInvite.myInviteIncome.inviteIncomeDetail.InviteIncomeDetailContracts;
import com.solnerio.shike.ui.mine.myMoneyAccount.myPrincipal.ChoseMonthActivity;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.utils.downLoadApk.SystemParams;
import com.solnerio.shike.widget.MyListEmptyView;
import com.solnerio.shike.widget.MyLoadingMoreView;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MyInviteIncomeDetailsActivity extends BaseActivity202028
        implements InviteIncomeDetailContracts.InviteIncomeDetailView {

    /**
     * These values are sent unchanged as the type request parameter and are matched in both switch
     * statements.
     */
    public static final String EXTRA_INVITE_INCOME_TYPE = "EXTRA_INVITE_INCOME_TYPE";
    public static final String EXTRA_INVITE_INCOME_TYPE_COMMISSION = "1";
    public static final String EXTRA_INVITE_INCOME_TYPE_TICKET = "2";
    public static final String EXTRA_INVITE_INCOME_TYPE_CARD = "3";

    /**
     * Read from the intent in getLayoutId. Switching on a null String throws NullPointerException,
     * so the launching intent must carry EXTRA_INVITE_INCOME_TYPE.
     */
    String incomeType;


    InviteIncomeDetailContracts.InviteIncomeDetailPresenter presenter;


    @BindView(R.id.tvMonth)
    TextView tvMonth;

    @BindView(R.id.tvOut)
    TextView tvOut;

    @BindView(R.id.imgCalendar)
    ImageView imgCalendar;

    @BindView(R.id.recyclerIncomeDetails)
    RecyclerView recyclerIncomeDetails;

    /**
     * This same list instance is handed to the adapter, so clearing or adding here changes what
     * the adapter shows once a notify call is made.
     */
    List<InviteIncomeDetailDataBean.DataBean.ListBean> dataList = new ArrayList<>();
    MyInviteIncomeDetailsAdapter adapter;
    LoadMoreWrapper loadMoreWrapper;
    MyLoadingMoreView loadingMoreView;

    /**
     * Set from the server's isTheEnd flag after each success. While it is true, load-more requests
     * are ignored.
     */
    boolean isTheEnd;

    /**
     * Non-letter characters in a SimpleDateFormat pattern are copied literally. Any day of a month
     * therefore formats to the same first-of-month string, ending in 01.
     */
    SimpleDateFormat formatForParam = new SimpleDateFormat("yyyyMM01");
    Date selectedDate = new Date();
    /**
     * Built when the field is initialised, so the first request asks for the current month.
     */
    String selectedDateStr = formatForParam.format(selectedDate);
    /**
     * Year, then the month number without zero padding, with literal characters between them. Used
     * only for the label in tvMonth.
     */
    SimpleDateFormat format1 = new SimpleDateFormat("yyyy\u5e74M\u6708");


    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenters) {
        presenter = new InviteIncomeDetailContracts.InviteIncomeDetailPresenterImp(this);
        // Registered with the base class's list as well as kept in the field, which the load-more
        // listener and the callbacks use directly.
        iBasePresenters.add(presenter);

        // The first request replaces the list (refresh true) and shows the progress indicator
        // until a success or error callback.
        showProgress();
        presenter.getInviteIncomeDetailData(true);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initViews() {
        // Shows the current month before any data arrives. The success callback rewrites it from
        // selectedDate.
        tvMonth.setText(format1.format(new Date()));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerIncomeDetails.setLayoutManager(layoutManager);

        adapter = new MyInviteIncomeDetailsAdapter(this, dataList);

        // No default case: any other type leaves the delegate null, and the adapter then binds
        // nothing into its rows.
        switch (incomeType) {
            case EXTRA_INVITE_INCOME_TYPE_CARD:
                adapter.setDelegate(new BindCardHolderDelegate());
                break;

            case EXTRA_INVITE_INCOME_TYPE_COMMISSION:
                // Prefer the server-provided record types, fall back to the bundled asset
                String recordTypeStr = SystemParams.getInstance().getString("commission_record_action_type");
                if (StringUtils.isEmpty(recordTypeStr)) {
                    recordTypeStr = StringUtils.getAssetsFileData(getApplicationContext(), "commission_record_action_type");
                }
                Gson gson = new Gson();

                // Gson maps the JSON text onto RecordType; the delegate stores the result but does
                // not read it while binding.
                adapter.setDelegate(new BindCommissionHolderDelegate(gson.fromJson(recordTypeStr, RecordType.class)));
                break;

            case EXTRA_INVITE_INCOME_TYPE_TICKET:
                adapter.setDelegate(new BindTicketHolderDalegate());
                break;
        }

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The empty view appears only while the adapter reports zero items, so an empty month
        // shows the message and image instead of a blank list.
        final EmptyWrapper emptyWrapper = new EmptyWrapper<>(adapter);
        MyListEmptyView listEmptyView = new MyListEmptyView(this);
        listEmptyView.setLayoutParams(lp);
        listEmptyView.setBtVisible(View.INVISIBLE);
        listEmptyView.setMessageText("\u6682\u65f6\u6ca1\u6709\u4efb\u4f55\u6570\u636e");
        listEmptyView.setImgResource(R.drawable.icon_empty_common);
        listEmptyView.setBackGroundViewColor();
        emptyWrapper.setEmptyView(listEmptyView);
        // The outer wrapper is the one set on the RecyclerView. All later notify calls go to it,
        // not to the inner adapter.
        loadMoreWrapper = new LoadMoreWrapper(emptyWrapper);
        loadingMoreView = new MyLoadingMoreView(this);
        loadingMoreView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        recyclerIncomeDetails.setAdapter(loadMoreWrapper);
        // false asks for the next page, which is appended. The isTheEnd check stops further
        // requests once the server has flagged the last page.
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isTheEnd) {
                    presenter.getInviteIncomeDetailData(false);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // incomeType is read here so that it is set before initViews, initToolbar and parameter()
        // switch on it or send it.
        incomeType = getIntent().getStringExtra(EXTRA_INVITE_INCOME_TYPE);
        return R.layout.activity_invite_income_details;
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolBar) {
        super.initToolbar(toolBar);

        switch (incomeType) {
            case EXTRA_INVITE_INCOME_TYPE_CARD:
                toolBar.setTitle("\u8bd5\u7528\u5361\u7247\u6536\u76ca\u660e\u7ec6");
                break;

            case EXTRA_INVITE_INCOME_TYPE_COMMISSION:
                toolBar.setTitle("\u4f63\u91d1\u6536\u76ca\u660e\u7ec6");
                break;

            case EXTRA_INVITE_INCOME_TYPE_TICKET:
                toolBar.setTitle("\u5fc5\u4e2d\u5238\u6536\u76ca\u660e\u7ec6");
                break;
        }

    }

    @OnClick(R.id.imgCalendar)
    public void onViewClicked() {
        // The request code 0 is not checked when the result comes back.
        startActivityForResult(new Intent(this, ChoseMonthActivity.class), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves the month and the list unchanged. On OK, the chosen Date
        // replaces both the label and the request parameter before the full reload.
        if (resultCode == Activity.RESULT_OK) {
            selectedDate = (Date) data.getSerializableExtra("EXTRA_SELECTED_DATE");
            selectedDateStr = formatForParam.format(selectedDate);
            tvMonth.setText(format1.format(selectedDate));
            showProgress();
            presenter.getInviteIncomeDetailData(true);
        }
    }

    /**
     * Hides the footer when the list is empty, so the empty view shows alone. Otherwise it shows
     * the no-more state on the last page, or the loading state when more pages may follow.
     */
    void setLoadingMoreState() {
        if (dataList.size() == 0) {
            loadingMoreView.setVisibility(View.GONE);
        } else if (isTheEnd) {
            loadingMoreView.setVisibility(View.VISIBLE);
            loadingMoreView.showNoMore();
        } else {
            loadingMoreView.setVisibility(View.VISIBLE);
            loadingMoreView.showLoading();
        }
    }

    @Override
    public void getInviteIncomeDetailDataSuccess(InviteIncomeDetailDataBean incomeDataBean, boolean isRefresh) {
        hideProgress();
        tvMonth.setText(format1.format(selectedDate));

        // Only the value 1 counts as the last page; any other value allows more load-more
        // requests.
        isTheEnd = incomeDataBean.getData().getIsTheEnd() == 1;

        // %.2f always prints two decimals, so a total of 3.5 appears as 3.50 after the label text.
        tvOut.setText(String.format(Locale.CHINA, "\u7d2f\u8ba1\u6536\u76ca%.2f", Float.valueOf(incomeDataBean.getData().getTotal_money())));

        // A refresh replaces all rows at once. A page load appends rows and notifies only the new
        // range, so the existing rows keep their positions.
        if (isRefresh) {
            dataList.clear();
            dataList.addAll(incomeDataBean.getData().getList());
            loadMoreWrapper.notifyDataSetChanged();
        } else {
            dataList.addAll(incomeDataBean.getData().getList());
            // Start index is the old size. For example, 20 rows plus a page of 10 gives 30 - 10 =
            // 20, so 10 rows are inserted from position 20.
            loadMoreWrapper.notifyItemRangeInserted(dataList.size() - incomeDataBean.getData().getList().size(), incomeDataBean.getData().getList().size());
        }
        setLoadingMoreState();
    }

    @Override
    public void getInviteIncomeDetailDataError(String msg) {
        hideProgress();
        // isTheEnd is left as it was, so a failed page keeps the previous footer state and a later
        // scroll can retry.
        setLoadingMoreState();
        RunUIToastUtils.setToast(msg);
    }

    @Override
    public Map<String, String> parameter() {
        Map<String, String> map = new HashMap<>();
        map.put("type", incomeType);
        map.put("record_date", selectedDateStr);
        return map;
    }
}
