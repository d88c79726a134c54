/*
 * Shows a pick list of banks, provinces or bank sub-branches, chosen by the SEARCH_MODE intent
 * extra. initData asks SearchUpmpInfoPresenter for the data and shows the progress dialog. Results
 * arrive in searchBankHasNext, searchProvinceHasNext or searchHasNext, which parse the JSON with
 * Gson into BankNameModel rows in the shared beanArrayList and refresh the adapter. A bank or
 * sub-branch pick is posted as a BankNameEvent and the screen closes, while a province pick opens
 * SubSearchListActivity. In sub-branch mode a search box filters the loaded branches; the index
 * bar jumps to the first row of a letter.
 */
package com.solnerio.shike.ui.activity;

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
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.searchupmpinfo.SearchUpmpInfoContracts;
import com.solnerio.shike.event.BankNameEvent;
import com.solnerio.shike.model.searchlist.BankNameBean;
import com.solnerio.shike.model.searchlist.BankNameModel;
import com.solnerio.shike.model.searchlist.SubBankBean;
import com.solnerio.shike.presenter.SearchUpmpInfoPresenter;
import com.solnerio.shike.ui.adapter.search.SearchBankAdapter;
import com.solnerio.shike.utils.PinyinUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.IndexBar;
import com.solnerio.shike.widget.PinyinCollections;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SearchListActivity extends BaseActivity implements SearchUpmpInfoContracts.UpmpInfoView {
    /**
     * Values expected in the SEARCH_MODE extra. Any other value, including the -1 default read in
     * getLayoutId, matches no case in initData, so nothing is requested and the search box stays
     * hidden.
     */
    public static final int MODE_BANK_NAME = 1024;
    public static final int MODE_BANK_CITY = 1025;
    public static final int MODE_SUB_NAME = 1026;
    public static final String SEARCH_MODE = "SEARCH_MODE";
    /**
     * Created in initViews and attached to the bank and province lists; the index bar scrolls
     * through this same manager.
     */
    private LinearLayoutManager manager;

    private RecyclerView recyclerSearchItem;
    /**
     * One row list shared by every mode. The adapters are built on this same instance, so the
     * callbacks clear and refill it in place and then notify, rather than replacing it.
     */
    private ArrayList<BaseBean> beanArrayList = new ArrayList<>();
    /**
     * Read from the intent in getLayoutId, which has to run before initViews and initData because
     * both branch on it.
     */
    private int extra;

    private String[] bankName = new String[]{"中国农业银行", "中国银行", "招商银行", "交通银行", "中国工商银行", "中国邮政储蓄银行", "上海浦东发展银行",
            "平安银行", "中国建设银行", "中国民生银行", "中信银行", "中国光大银行", "兴业银行", "广东发展银行", "华夏银行"};
    private String[] bankShortName = new String[]{"ABC","BOC","CMB","COMM","ICBC","PSBC","SPDB","SZPAB","CCB","CMBC","CITIC","CEB","CIB","GDB","HXB"};
    private String[] city = new String[]{"北京市", "天津市", "上海市", "重庆市", "河北省", "山西省", "台湾省", "辽宁省", "吉林省", "黑龙江省", "江苏省",
            "浙江省", "安徽省", "福建省", "江西省", "山东省", "河南省", "湖北省", "湖南省", "广东省", "甘肃省", "四川省", "贵州省", "海南省", "云南省",
            "青海省", "陕西省", "广西壮族自治区", "西藏自治区", "宁夏回族自治区", "新疆维吾尔自治", "内蒙古自治区", "澳门特别行政区", "香港特别行政区"};
    private SearchBankAdapter subBank;
    /**
     * Query values for the sub-branch lookup, taken from the launching intent; they are set only
     * in sub-branch mode and stay null otherwise.
     */
    private String short_name;
    private String prov;
    private String city1;
    private IndexBar ib_index;
    private SearchUpmpInfoPresenter upmpInfoPresenter;
    private EditText ed_search;
    /**
     * Full parsed sub-branch list, kept as the source that filtering rebuilds rows from; it stays
     * null until searchHasNext receives data, which is why both filter methods check it.
     */
    private List<SubBankBean.DataBean> beanList;

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        extra = getIntent().getIntExtra(SEARCH_MODE, -1);
        return R.layout.activity_search_list;
    }

    @Override
    protected void initData() {
        // The presenter is first created here, so initPresenters adds a non-null entry only if it
        // runs after initData.
        upmpInfoPresenter = new SearchUpmpInfoPresenter(this);
        switch (extra) {
            case MODE_BANK_NAME://搜索银行名
                beanArrayList.clear();
                upmpInfoPresenter.searchBank();
                progressDialog.show();
                SearchBankAdapter bankAdapter = new SearchBankAdapter(this, beanArrayList);

                // searchBankHasNext fills and sorts this list again once the reply arrives, then
                // refreshes this adapter through getAdapter.
                Collections.sort(beanArrayList, new PinyinCollections());
                recyclerSearchItem.setLayoutManager(manager);
                recyclerSearchItem.setAdapter(bankAdapter);
                // Sends the chosen bank's code and name to EventBus subscribers, then closes this
                // screen.
                bankAdapter.setOnItemClickListener((code, bank_name) -> {
                    BankNameEvent event = new BankNameEvent();
                    event.setCode(code);
                    event.setName(bank_name);
                    EventBus.getDefault().post(event);
                    finish();
                });
                break;
            case MODE_BANK_CITY://选择省级
                //网络请求

                upmpInfoPresenter.searchProvince();
                progressDialog.show();

                SearchBankAdapter provAdapter = new SearchBankAdapter(this, beanArrayList);
                Collections.sort(beanArrayList, new PinyinCollections());
                recyclerSearchItem.setLayoutManager(manager);
                recyclerSearchItem.setAdapter(provAdapter);
                // Only the province name is passed on; the position-based code built in
                // getProvinceName is not used by this handler.
                provAdapter.setOnItemClickListener((code, provName) -> {
                    Intent intent = new Intent(SearchListActivity.this, SubSearchListActivity.class);
                    intent.putExtra("prov", provName);
                    startActivity(intent);
                    finish();
                });

                break;
            // Sub-branch mode expects prov, short_name and city extras from the caller;
            // loadSearchInfo returns them as the query map.
            case MODE_SUB_NAME:
                // This adapter is attached only when results arrive in searchHasNext, so the list
                // shows nothing until then.
                subBank = new SearchBankAdapter(this, beanArrayList);
                prov = getIntent().getStringExtra("prov");
                short_name = getIntent().getStringExtra("short_name");
                city1 = getIntent().getStringExtra("city");
                // 网络请求
                upmpInfoPresenter.searchSubBank();
                progressDialog.show();
                // Only the sub-branch name is set on the event before it is posted.
                subBank.setOnItemClickListener((code, sub_branch) -> {
                    BankNameEvent event = new BankNameEvent();
                    event.setSub_branch(sub_branch);
                    EventBus.getDefault().post(event);
                    finish();
                });
                break;
        }
    }

    @Override
    protected void initViews() {
        ed_search = (EditText) findView(R.id.ed_search);
        // The search box is visible only in sub-branch mode, so its text listener only takes
        // effect there.
        if (extra == MODE_SUB_NAME) {
            ed_search.setVisibility(View.VISIBLE);
        } else {
            ed_search.setVisibility(View.GONE);
        }

        recyclerSearchItem = (RecyclerView) findView(R.id.recycler_search_item);
        manager = new LinearLayoutManager(this);
        ib_index = (IndexBar) findView(R.id.ib_index);
    }

    @Override
    protected void initListener() {
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit rebuilds beanArrayList from beanList. Non-empty text keeps the branches
            // whose name contains it, and empty text restores all branches. The text is not
            // trimmed, so a lone space keeps only names that contain a space.
            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString();
                beanArrayList.clear();
                if (trim.length() > 0) {
                    getSearchData(trim);
                } else {
                    setSubBankList();
                }
            }
        });

        // Toasts the letter, then scans for the first row whose pinyin starts with it and scrolls
        // that row to the top. Because the bank and province lists are sorted by pinyin, the first
        // match starts the letter's group; if nothing matches, the list does not move. Every row
        // must be a BankNameModel with a non-empty pinyin for charAt(0).
        ib_index.setOnQuickStatusChangedListener((letter) -> {
            RunUIToastUtils.setToast(letter);
            for (int i = 0; i < beanArrayList.size(); i++) {
                BankNameModel bankNameModel = (BankNameModel) beanArrayList.get(i);
                if (TextUtils.equals(letter, String.valueOf(bankNameModel.getPinyin().charAt(0)))) {
                    manager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        });
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(upmpInfoPresenter);
    }

    @Override
    protected void initToolbar(ShiKeToolBar toolBar) {
        toolBar.setTitle("搜索列表");
    }

    @Override
    public Map<String, String> loadSearchInfo() {
        HashMap<String, String> map = new HashMap<>();

        map.put("province", prov);
        map.put("short_name", short_name);
        map.put("city", city1);

        return map;
    }

    @Override
    public void searchHasNext(String rspStr) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        beanArrayList.clear();
        if (!StringUtils.isEmpty(rspStr)) {
            Gson gson = new Gson();
            SubBankBean bean = gson.fromJson(rspStr, SubBankBean.class);
            beanList = bean.getData();
            if (beanList != null && beanList.size() > 0) {
                for (SubBankBean.DataBean dataBean : beanList) {
                    beanArrayList.add(new BankNameModel(dataBean.getSub_branch(),dataBean.getBank_code()));
                }
                // Attaching subBank after filling is what makes the rows appear; the filter
                // methods notify this same adapter.
                recyclerSearchItem.setLayoutManager(new LinearLayoutManager(this));
                recyclerSearchItem.setAdapter(subBank);
            } else {
                RunUIToastUtils.setToast("无查询数据");
            }
        }
    }

    /**
     * Case-sensitive substring match on the branch name, keeping the reply's order; for example,
     * with branches A1, B1 and A2 and the text "A", rows A1 and A2 remain.
     */
    private void getSearchData(String trim) {
        // the sub-branch list may not have been loaded yet
        if (beanList != null) {
            for (SubBankBean.DataBean dataBean : beanList) {
                if (dataBean.getSub_branch().contains(trim)) {
                    beanArrayList.add(new BankNameModel(dataBean.getSub_branch(), dataBean.getBank_code()));
                }
            }
        }
        subBank.notifyDataSetChanged();
    }

    /**
     * Restores every loaded branch once the search box is emptied; the caller has already cleared
     * beanArrayList.
     */
    private void setSubBankList() {
        if (beanList != null) {
            for (SubBankBean.DataBean dataBean : beanList) {
                beanArrayList.add(new BankNameModel(dataBean.getSub_branch(), dataBean.getBank_code()));
            }
        }
        subBank.notifyDataSetChanged();
    }

    @Override
    public void searchBankHasNext(String bankStr) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        beanArrayList.clear();

        if (!StringUtils.isEmpty(bankStr)) {
            Gson gson = new Gson();
            BankNameBean bankNameBean = gson.fromJson(bankStr, BankNameBean.class);
            for (BankNameModel model : bankNameBean.getData().getBank_info()) {
                model.setPinyin(PinyinUtil.getPinyin(model.getBank_name()));
                beanArrayList.add(model);
            }

            Collections.sort(beanArrayList, new PinyinCollections());
            recyclerSearchItem.getAdapter().notifyDataSetChanged();

        }
    }

    @Override
    public void searchProvinceHasNext(String rspStr) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        beanArrayList.clear();

        if (!StringUtils.isEmpty(rspStr)) {
            Gson gson = new Gson();
            BankNameBean bean = gson.fromJson(rspStr, BankNameBean.class);
            getProvinceName(bean);
            Collections.sort(beanArrayList, new PinyinCollections());
            recyclerSearchItem.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Each code is the 1-based position in the reply; for example, the third province gets "3".
     */
    private void getProvinceName(BankNameBean bean) {

        for (int i = 0; i < bean.getData().getProvince_info().size(); i++) {
            BankNameBean.Province option = bean.getData().getProvince_info().get(i);
            beanArrayList.add(new BankNameModel(option.getProvince_name(), String.valueOf(i + 1)));
        }
    }
}
