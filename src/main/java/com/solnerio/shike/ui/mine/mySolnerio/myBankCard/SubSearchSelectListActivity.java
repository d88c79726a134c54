/*
 * Lists the cities of the province passed in the "prov" extra and reports the chosen one.
 * initViews reads the province and builds the adapter, and initViewData creates the presenter and
 * asks it for cities. searchHasNext fills the list. A tap posts a BankNameEvent holding the
 * province and city, then closes the screen. The bank and province callbacks are left empty
 * because this screen only requests cities.
 */
package com.solnerio.shike.ui.mine.mySolnerio.myBankCard;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.searchupmpinfo.SearchUpmpInfoContracts;
import com.solnerio.shike.event.BankNameEvent;
import com.solnerio.shike.model.searchlist.BankNameModel;
import com.solnerio.shike.model.searchlist.CityBean;
import com.solnerio.shike.presenter.SearchUpmpInfoPresenter;
import com.solnerio.shike.ui.adapter.search.SearchBankAdapter;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.IndexBar;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SubSearchSelectListActivity extends BaseActivity202028 implements SearchUpmpInfoContracts.UpmpInfoView {
    RecyclerView recyclerSearchItem;
    IndexBar ibIndex;
    private SearchUpmpInfoPresenter infoPresenter;
    private SearchBankAdapter searchBankAdapter;
    private ArrayList<BaseBean> beanArrayList = new ArrayList<>();
    /**
     * Read in initViews. It is used both as the request parameter and as part of the event sent
     * when a city is chosen.
     */
    private String prov;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(infoPresenter);
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolBar200228) {
        super.initToolbar(toolBar200228);
        toolBar200228.setTitle("搜索详情");
    }

    @Override
    protected void initViews() {
        prov = getIntent().getStringExtra("prov");
        searchBankAdapter = new SearchBankAdapter(this, beanArrayList);
        // The letter index bar is hidden because the city list is not grouped by letter.
        ibIndex.setVisibility(View.GONE);
        // Only the second callback argument is used, and it becomes the event's city.
        searchBankAdapter.setOnItemClickListener((code, city) -> {
            BankNameEvent bankNameEvent = new BankNameEvent();
            bankNameEvent.setProvince(prov);
            bankNameEvent.setCity(city);
            EventBus.getDefault().post(bankNameEvent);
            finish();
        });
    }

    @Override
    protected void initViewData() {
        infoPresenter = new SearchUpmpInfoPresenter(this);
        // loadSearchInfo returns the province as this request's only parameter.
        infoPresenter.searchCity();
        progressDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_search_list;
    }

    @Override
    public void searchHasNext(String response) {
        progressDialog.dismiss();
        if (!StringUtils.isEmpty(response)) {
            CityBean cityBean = new Gson().fromJson(response, CityBean.class);
            // Cities are listed only when the response code is "0000"; any other code leaves the
            // list empty, with no message shown.
            if (TextUtils.equals(cityBean.getCode(), "0000")) {
                List<String> data = cityBean.getData();
                for (String s : data) {
                    // Each city name becomes one list entry. The adapter is attached only after
                    // the entries are added.
                    beanArrayList.add(new BankNameModel(s));
                }
                recyclerSearchItem.setLayoutManager(new LinearLayoutManager(this));
                recyclerSearchItem.setAdapter(searchBankAdapter);
            }
        }
    }

    @Override
    public void searchBankHasNext(String response) {

    }

    @Override
    public void searchProvinceHasNext(String response) {

    }

    @Override
    public Map<String, String> loadSearchInfo() {
        // The key is "province", the same key the sub-branch search uses for its province value.
        Map<String, String> map = new HashMap<>();
        map.put("province", prov);
        return map;
    }
}
