/*
 * Serves one of three list pickers, chosen by the SEARCH_MODE int extra: bank names, provinces, or
 * sub-branches of a bank in a city. getLayoutId stores the mode, and initViews and initViewData
 * branch on it. initViewData sends the matching presenter request and shows the progress dialog.
 * The presenter answers through the three *HasNext callbacks, which dismiss the dialog, refill
 * beanArrayList and refresh the list. Selecting an item posts a BankNameEvent on EventBus and
 * closes the screen, except in province mode, which opens SubSearchSelectListActivity for city
 * selection.
 */
package com.solnerio.shike.ui.mine.mySolnerio.myBankCard;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.searchupmpinfo.SearchUpmpInfoContracts;
import com.solnerio.shike.event.BankNameEvent;
import com.solnerio.shike.model.bank.BankNameInfoBean;
import com.solnerio.shike.model.searchlist.BankNameBean;
import com.solnerio.shike.model.searchlist.BankNameModel;
import com.solnerio.shike.model.searchlist.SubBankBean;
import com.solnerio.shike.presenter.SearchUpmpInfoPresenter;
import com.solnerio.shike.ui.adapter.search.SearchBankAdapter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.IndexBar;
import com.solnerio.shike.widget.PinyinCollections;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SearchSelectListActivity extends BaseActivity202028 implements SearchUpmpInfoContracts.UpmpInfoView {

    /**
     * Values for the SEARCH_MODE extra; any other value, including the -1 default, matches no
     * mode, hides the search box and sends no request.
     */
    public static final int MODE_BANK_NAME = 1024;
    public static final int MODE_BANK_CITY = 1025;
    public static final int MODE_SUB_NAME = 1026;
    public static final String SEARCH_MODE = "SEARCH_MODE";


    EditText ed_search;
    RecyclerView recyclerSearchItem;
    IndexBar ib_index;

    /**
     * The single list shared by every adapter created here; callbacks and the text filter clear
     * and refill it in place and then notify the adapter.
     */
    private ArrayList<BaseBean> beanArrayList = new ArrayList<>();
    private String prov, short_name, city;
    private LinearLayoutManager manager;


    private int extra;
    /**
     * Full sub-branch response kept apart from beanArrayList, so the text filter can rebuild the
     * visible list from it after each edit.
     */
    private List<SubBankBean.DataBean> beanList;
    private SearchBankAdapter subBank;
    private SearchUpmpInfoPresenter upmpInfoPresenter;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(upmpInfoPresenter);
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolBar200228) {
        super.initToolbar(toolBar200228);
        toolBar200228.setTitle("搜索列表");
    }

    @Override
    protected void initViews() {

        // Only the sub-branch mode gets free-text filtering.
        if (extra == MODE_SUB_NAME) {
            ed_search.setVisibility(View.VISIBLE);
        } else {
            ed_search.setVisibility(View.GONE);
        }


        manager = new LinearLayoutManager(this);

        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String data = s.toString();
                // The visible list is cleared before each rebuild, so results never pile up across
                // keystrokes.
                beanArrayList.clear();
                if (data.length() > 0) {
                    getSearchData(data);
                } else {
                    setSubBankList();
                }
            }
        });

        // Jump to the first entry whose pinyin starts with the chosen letter
        ib_index.setOnQuickStatusChangedListener(letter -> {
            RunUIToastUtils.setToast(letter);
            for (int i = 0; i < beanArrayList.size(); i++) {
                // Compares the chosen letter with the first character of each entry's pinyin. It
                // scrolls to the first match only, and does nothing if no entry matches.
                if (TextUtils.equals(letter, String.valueOf(((BankNameModel) beanArrayList.get(i)).getPinyin().charAt(0)))) {
                    manager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });

    }

    @Override
    protected void initViewData() {

        upmpInfoPresenter = new SearchUpmpInfoPresenter(this);

        switch (extra) {
            case MODE_BANK_NAME:
                beanArrayList.clear();

                upmpInfoPresenter.searchBank();
                progressDialog.show();
                SearchBankAdapter bankAdapter = new SearchBankAdapter(this, beanArrayList);
                Collections.sort(beanArrayList, new PinyinCollections());
                recyclerSearchItem.setLayoutManager(manager);
                recyclerSearchItem.setAdapter(bankAdapter);
                // The bank's short name and display name travel in the event as code and name.
                bankAdapter.setOnItemClickListener((shortName, name) -> {
                    BankNameEvent bankNameEvent = new BankNameEvent();
                    bankNameEvent.setCode(shortName);
                    bankNameEvent.setName(name);
                    EventBus.getDefault().post(bankNameEvent);
                    finish();
                });
                break;
            case MODE_BANK_CITY:

                upmpInfoPresenter.searchProvince();
                progressDialog.show();
                SearchBankAdapter provAdapter = new SearchBankAdapter(this, beanArrayList);

                Collections.sort(beanArrayList, new PinyinCollections());
                recyclerSearchItem.setLayoutManager(manager);
                recyclerSearchItem.setAdapter(provAdapter);
                provAdapter.setOnItemClickListener((shortName, name) -> {
                    // Selecting a province hands the flow to the city picker with the province
                    // name, and this screen is closed so going back skips it.
                    Intent intent = new Intent(SearchSelectListActivity.this, SubSearchSelectListActivity.class);
                    intent.putExtra("prov", name);
                    startActivity(intent);
                    finish();
                });
                break;
            case MODE_SUB_NAME:
                // This adapter is set on the RecyclerView only once sub-branch data arrives in
                // searchHasNext.
                subBank = new SearchBankAdapter(this, beanArrayList);
                // These extras are kept in fields because loadSearchInfo returns them as the
                // request parameters.
                prov = getIntent().getStringExtra("prov");
                short_name = getIntent().getStringExtra("short_name");
                city = getIntent().getStringExtra("city");

                upmpInfoPresenter.searchSubBank();
                progressDialog.show();

                subBank.setOnItemClickListener((shortName, name) -> {
                    BankNameEvent bankNameSubEvent = new BankNameEvent();
                    bankNameSubEvent.setSub_branch(name);
                    EventBus.getDefault().post(bankNameSubEvent);
                    finish();
                });
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // The mode is read here because initViews and initViewData both branch on extra.
        extra = getIntent().getIntExtra(SEARCH_MODE, -1);

        return R.layout.activity_search_list;
    }

    /**
     * Keeps the sub-branches whose name contains the typed text, as a case-sensitive substring
     * match. For example, "East" matches "East Road Branch" and "Northeast Branch". Before any
     * response arrives, beanList is null and the list stays empty.
     */
    private void getSearchData(String data) {
        if (beanList == null) {
            return;
        }
        for (SubBankBean.DataBean bean : beanList) {
            if (bean.getSub_branch().contains(data)) {
                beanArrayList.add(new BankNameModel(bean.getSub_branch(), bean.getBank_code()));
            }
        }
        subBank.notifyDataSetChanged();
    }

    /**
     * Restores the full sub-branch list when the search box is cleared.
     */
    private void setSubBankList() {
        if (beanList == null) {
            return;
        }
        for (SubBankBean.DataBean bean : beanList) {
            beanArrayList.add(new BankNameModel(bean.getSub_branch(), bean.getBank_code()));
        }
        subBank.notifyDataSetChanged();
    }

    @Override
    public void searchHasNext(String response) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the response is empty, which leaves the list empty.
        beanArrayList.clear();
        if (!StringUtils.isEmpty(response)) {
            SubBankBean subBankBean = new Gson().fromJson(response, SubBankBean.class);
            // Saved for later filtering. A response with no data shows a toast and leaves the list
            // empty.
            beanList = subBankBean.getData();
            if (beanList != null && beanList.size() > 0) {
                for (SubBankBean.DataBean bean : beanList) {
                    beanArrayList.add(new BankNameModel(bean.getSub_branch(), bean.getBank_code()));
                }
                recyclerSearchItem.setLayoutManager(new LinearLayoutManager(this));
                recyclerSearchItem.setAdapter(subBank);
            } else {

                RunUIToastUtils.setToast("无查询数据");
            }


        }
    }

    @Override
    public void searchBankHasNext(String response) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        beanArrayList.clear();
        if (!StringUtils.isEmpty(response)) {
            BankNameInfoBean nameInfoBean = new Gson().fromJson(response, BankNameInfoBean.class);
            List<BankNameInfoBean.DataBean> dataLists = nameInfoBean.getData();
            for (BankNameInfoBean.DataBean b : dataLists) {
                // Bank entries go into the list as they are, without wrapping, and the adapter
                // that initViewData set is refreshed.
                beanArrayList.add(b);
            }
            recyclerSearchItem.getAdapter().notifyDataSetChanged();

        }
    }

    @Override
    public void searchProvinceHasNext(String response) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        beanArrayList.clear();
        if (!StringUtils.isEmpty(response)) {
            BankNameBean bankNameBean = new Gson().fromJson(response, BankNameBean.class);
            for (int i = 0; i < bankNameBean.getData().getProvince_info().size(); i++) {
                BankNameBean.Province province = bankNameBean.getData().getProvince_info().get(i);
                // Each province gets its 1-based position as its code. The first gets "1", and the
                // third gets "3".
                beanArrayList.add(new BankNameModel(province.getProvince_name(), String.valueOf(i + 1)));
            }

            recyclerSearchItem.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public Map<String, String> loadSearchInfo() {

        Map<String, String> paramsMap = new HashMap<>();
        // Outside the sub-branch mode these fields were never set, so all three values are null.
        paramsMap.put("province", prov);
        paramsMap.put("short_name", short_name);
        paramsMap.put("city", city);
        return paramsMap;
    }

}
