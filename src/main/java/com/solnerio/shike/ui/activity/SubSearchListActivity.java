/*
 * Lists the cities of the province passed in the "prov" extra. The presenter's searchCity request
 * takes its parameters from loadSearchInfo, and searchHasNext turns each city name into a list
 * item. Tapping a city posts a BankNameEvent with the province and city on the default EventBus
 * and closes the screen. The index bar from the shared layout is hidden.
 */
package com.solnerio.shike.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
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
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索详情
 */

public class SubSearchListActivity extends BaseActivity implements SearchUpmpInfoContracts.UpmpInfoView {
    private SearchUpmpInfoPresenter infoPresenter;
    private RecyclerView recyclerSearchItem;
    private String prov;
    /**
     * Shared with the adapter, which is given this same list in initViews; searchHasNext appends
     * to it.
     */
    private ArrayList<BaseBean> beanArrayList = new ArrayList<>();
    private SearchBankAdapter searchBankAdapter;

    @Override
    protected void initViews() {
        prov = getIntent().getStringExtra("prov");
        recyclerSearchItem = findViewById(R.id.recycler_search_item);
        IndexBar indexBar = findViewById(R.id.ib_index);
        searchBankAdapter = new SearchBankAdapter(SubSearchListActivity.this, beanArrayList);
        indexBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

        infoPresenter = new SearchUpmpInfoPresenter(this);
        infoPresenter.searchCity();
        // The progress dialog is closed in searchHasNext once any result arrives.
        progressDialog.show();
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initListener() {
        // Only the second text is used, as the city; the province comes from the intent extra.
        searchBankAdapter.setOnItemClickListener((text1, text2) -> {
            BankNameEvent bankNameEvent = new BankNameEvent();
            bankNameEvent.setProvince(prov);
            bankNameEvent.setCity(text2);
            EventBus.getDefault().post(bankNameEvent);
            finish();
        });

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(infoPresenter);
    }

    @Override
    protected void initToolbar(ShiKeToolBar mShiKeToolBar) {
        mShiKeToolBar.setTitle("搜索详情");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_search_list;
    }

    @Override
    public void searchProvinceHasNext(String result) {

    }

    @Override
    public Map<String, String> loadSearchInfo() {
        // The single parameter the presenter receives is the province from the intent, which may
        // be null when the extra is missing.
        Map<String, String> map = new HashMap<>();
        map.put("province", prov);
        return map;
    }

    @Override
    public void searchBankHasNext(String result) {

    }

    @Override
    public void searchHasNext(String result) {
        progressDialog.dismiss();
        // An empty result or a code other than "0000" leaves the list empty and the RecyclerView
        // without an adapter. Each successful call appends its cities to the list already there.
        if (!StringUtils.isEmpty(result)) {
            CityBean cityBean = new Gson().fromJson(result, CityBean.class);
            if (TextUtils.equals(cityBean.getCode(), "0000")) {
                for (String s : cityBean.getData()) {
                    BankNameModel item = new BankNameModel(s);
                    beanArrayList.add(item);
                }
                recyclerSearchItem.setLayoutManager(new LinearLayoutManager(this));
                recyclerSearchItem.setAdapter(searchBankAdapter);
            }
        }
    }
}
