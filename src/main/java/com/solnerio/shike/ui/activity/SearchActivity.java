/*
 * Runs a search screen that shows the stored search history, tappable hot-keyword chips and a
 * ranked hot list under a shared header view. Two presenters request data at setup, and their
 * success callbacks fill the ranked list and the keyword chips. A term chosen by the keyboard
 * search action, a history chip or a keyword chip is posted on EventBus. When the "type" extra is
 * "折扣", it is posted as a RefushSealTaskEvent and the screen closes; otherwise it is posted as a
 * MessageEvent tagged "searchhot" and the screen stays open. Typed and keyword searches also
 * update listStr, which mirrors the JSON string list kept under "search" in shared preferences and
 * holds at most five entries.
 */
package com.solnerio.shike.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.RefushSealTaskEvent;
import com.solnerio.shike.model.HotSearchKeyWordsBean;
import com.solnerio.shike.model.HotSearchListBean;
import com.solnerio.shike.presenter.HotSearchDataContracts;
import com.solnerio.shike.presenter.HotSearchKeyWordsContracts;
import com.solnerio.shike.ui.adapter.search.HotSearchRankAdapter;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.FlowGroupView;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.solnerio.shike.widget.dialog.CustomDialog;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity202028 implements HotSearchDataContracts.HotSearchDataView, HotSearchKeyWordsContracts.HotSearchKeyWordsView {
    /**
     * Stays null unless the launching intent carries a "type" extra, and null takes the
     * MessageEvent branch.
     */
    private String type;
    /**
     * History, oldest first; each add that pushes it past five drops index 0.
     */
    private List<String> listStr = new ArrayList<>();

    /**
     * Inflated in initViews and read by initHeadView, so it must exist before that call.
     */
    private View headerview;
    HotSearchDataContracts.HotSearchDataPresenter presenter;
    HotSearchKeyWordsContracts.HotSearchKeyWordsPresenter hotSearchKeyWordsPresenter;
    HotSearchRankAdapter hotSearchRankAdapter;
    /**
     * Backing list for hotSearchRankAdapter; refresh results replace its contents in place.
     */
    List<HotSearchListBean.DataBean.HotListBean> HotSearchDataList = new ArrayList<>();
    /**
     * Taken from the header view in initHeadView, not from the view binding.
     */
    FlowGroupView recycleLike;
    /**
     * etSearch, imgClear and recycleHot are assigned by SearchActivity_ViewBinding.
     */
    RecyclerView recycleHot;
    ImageView imgClear;
    EditText etSearch;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenters) {
        presenter = new HotSearchDataContracts.HotSearchDataPresenterImp(this);
        hotSearchKeyWordsPresenter = new HotSearchKeyWordsContracts.HotSearchKeyWordsPresenterImp(this);
        // Registering both presenters in the base list hands them to the base activity along with
        // the requests started below.
        iBasePresenters.add(presenter);
        iBasePresenters.add(hotSearchKeyWordsPresenter);
        presenter.getHotSearchData(true);
        hotSearchKeyWordsPresenter.getHotSearchKeyWordsData(true);
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolbar) {
        super.initToolbar(toolbar);

        // The base toolbar is hidden on this screen.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        if (SearchActivity.this.getIntent().hasExtra("type")) {
            type = SearchActivity.this.getIntent().getStringExtra("type");
        }

        recycleHot.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        hotSearchRankAdapter = new HotSearchRankAdapter(this, R.layout.layout_item_search_rank, HotSearchDataList);
        // The wrapper puts headerview above the ranked rows, so it is the wrapper, not the rank
        // adapter, that the RecyclerView holds.
        HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(hotSearchRankAdapter);
        headerview = LayoutInflater.from(this).inflate(R.layout.layout_search_header, null);
        // The header is inflated with no parent and so has no layout params; full width is set
        // explicitly.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerview.setLayoutParams(layoutParams);
        headerAndFooterWrapper.addHeaderView(headerview);

        recycleHot.setAdapter(headerAndFooterWrapper);

        initHeadView();

        // Only the IME search action is consumed; returning false lets other actions keep their
        // default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                clickSearch();
                return true;
            }
            return false;
        });


    }

    private void initHeadView() {

        recycleLike = headerview.findViewById(R.id.recycle_like);
        FlowGroupView recycle_history = headerview.findViewById(R.id.recycle_history);

        // The stored value is the JSON array written by clickSearch, the keyword chips or the
        // cancel button.
        String string = (String) SharedPreferencesUtils.getParam(this, "search", "");

        Gson gson = new Gson();
        List<String> yourBean = gson.fromJson(string, new TypeToken<List<String>>() {
        }.getType());
        recycle_history.removeAllViews();

        // With a list that parses non-empty, listStr is seeded from it and one chip is built per
        // entry, in stored order.
        if (yourBean != null && yourBean.size() !=0) {
            listStr.addAll(yourBean);
            for (int i = 0; i < yourBean.size(); i++) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.layout_search_item_history, recycle_history, false);
                TextView tvName = inflate.findViewById(R.id.tv_name);
                tvName.setText(listStr.get(i));
                recycle_history.addView(inflate);
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The term comes from the tapped chip's own text; tapping history does not
                        // change or re-save listStr.
                        TextView name = v.findViewById(R.id.tv_name);
                        String string = name.getText().toString();
                        String typee = type;
                        if (typee != null && typee.equals("折扣")) {
                            EventBus.getDefault().post(new RefushSealTaskEvent(string));
                            finish();
                        } else {
                            EventBus.getDefault().post(new MessageEvent(string, "searchhot"));
                        }

                    }
                });
            }
        }

        // Confirming clears the stored history and the on-screen chips; cancelling leaves both
        // untouched.
        headerview.findViewById(R.id.im_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomDialog.Builder(SearchActivity.this)
                        .setMessage("确定要清空吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Removing the key makes the next initHeadView find no history.
                                SharedPreferencesUtils.clearParam(SearchActivity.this, "search");

                                listStr.clear();
                                recycle_history.removeAllViews();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .create().show();

            }
        });
    }

    private void clickSearch() {
        hintKbTwo();
        // An empty field still posts its event below; only the history update is skipped.
        String mselect = etSearch.getText().toString();
        if (mselect == null) {
            mselect = "";
        }

        boolean empty = StringUtils.isEmpty(mselect);

        if (!empty) {

            // Counts matches so a term already in history is not added again; with
            // ["a","b","c","d","e"], searching "c" leaves the list as is.
            int i = 0;
            for (int j = 0; j < listStr.size(); j++) {
                if (listStr.get(j).equals(mselect)) {
                    i++;
                }
            }
            if (i == 0) {
                listStr.add(mselect);
            }
            // Searching "f" on that five-entry list adds it as a sixth, then removing index 0
            // gives ["b","c","d","e","f"].
            if (listStr.size() > 5) {
                listStr.remove(0);
            }
            // Saved at once, so history survives even if the screen closes through the 折扣 branch.
            SharedPreferencesUtils.setParam(this, "search", new Gson().toJson(listStr));
        }
        String typee = type;
        if (typee != null && typee.equals("折扣")) {
            EventBus.getDefault().post(new RefushSealTaskEvent(mselect));
            SearchActivity.this.finish();
        } else {
            EventBus.getDefault().post(new MessageEvent(mselect, "searchhot"));

        }
    }

    @Override
    protected void initViewData() {

    }

    /**
     * Receives clicks wired by the view binding and tells them apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                hintKbTwo();
                // Cancel re-saves listStr before closing, keeping stored history in line with
                // memory.
                SharedPreferencesUtils.setParam(this, "search", new Gson().toJson(listStr));
                finish();
                break;
            case R.id.imgClear:
                // Clearing only empties the field; history and results stay as they are.
                etSearch.setText("");
                break;


        }
    }

    /**
     * Hides the soft keyboard if it is showing for the focused view.
     */
    private void hintKbTwo(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token of the focused view is required to hide the keyboard, so nothing is done
        // without focus or token.
        if(imm.isActive()&&getCurrentFocus()!=null){
            if (getCurrentFocus().getWindowToken()!=null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void loadHotSearchListDataError(String msg) {

    }

    @Override
    public void loadHotSearchListDataSuccess(HotSearchListBean response, boolean isReflush) {
        // Results that do not arrive as a refresh are ignored; a refresh replaces the whole list.
        if (isReflush) {
            HotSearchDataList.clear();
            HotSearchDataList.addAll(response.getData().getHot_list());
            // Notifies the wrapper, so the header stays at position 0 and the rank rows follow it.
            recycleHot.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public Map getHotSearchListParameter() {
        Map<String, String> params = new HashMap<>();
        // This map is the request parameter set passed to the hot-list presenter.
        params.put("list_type", "1");
        return params;
    }

    @Override
    public void loadKeyWordsDataSuccess(HotSearchKeyWordsBean response, boolean isReflush) {
        if (response == null) {
            return;
        }
        List<HotSearchKeyWordsBean.DataBean.HotSearchBean> hot_search = response.getData().getHot_search();

        // An empty keyword list keeps whatever chips are already shown.
        if (hot_search.size() > 0) {
            recycleLike.removeAllViews();
            for (int i = 0; i < hot_search.size(); i++) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.layout_search_item_like, recycleLike, false);
                TextView tvName = inflate.findViewById(R.id.tv_name);
                tvName.setText(hot_search.get(i).getSearch_kwd());
                recycleLike.addView(inflate);
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView name = v.findViewById(R.id.tv_name);
                        String string = name.getText().toString();
                        // Same rule as clickSearch: add only if absent, then drop the oldest once
                        // past five, and save.
                        int i = 0;
                        for (int j = 0; j < listStr.size(); j++) {
                            if (listStr.get(j).equals(string)) {
                                i++;
                            }
                        }
                        if (i == 0) {
                            listStr.add(string);
                        }
                        if (listStr.size() > 5) {
                            listStr.remove(0);
                        }
                        SharedPreferencesUtils.setParam(SearchActivity.this, "search", new Gson().toJson(listStr));
                        // Keyword taps branch on type exactly as typed searches do.
                        String typee = type;
                        if (typee != null && typee.equals("折扣")) {
                            EventBus.getDefault().post(new RefushSealTaskEvent(string));
                            SearchActivity.this.finish();
                        } else {
                            EventBus.getDefault().post(new MessageEvent(string, "searchhot"));

                        }
                    }
                });

            }
        }
    }

    @Override
    public void loadKeyWordsDataError(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
