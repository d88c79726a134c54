/*
 * Shows the invited-friends list filtered by a search keyword passed in the launching intent, with
 * paging through a load-more footer. The presenter calls back loadListDataSuccess or
 * loadListDataError, which update the shared dataList and the isTheEnd flag. setLoadingMoreState
 * then picks the footer state. onLoadMoreRequested asks for the next page only while isTheEnd is
 * false. parameterForList supplies the query map, and the keyword is its search_name entry.
 */
package com.solnerio.shike.ui.mine.myInvite.myInviteSearchList;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.mine.myInvite.MyFriendListDataBean;
import com.solnerio.shike.presenter.mine.myInvite.MyInviteFriendListContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.mine.myInvite.MyInviteListAdapter;
import com.solnerio.shike.ui.mine.myInvite.hisInvite.HisInviteActivity;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.MyLoadingMoreView;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class myInviteSearchListActivity extends BaseActivity202028 implements MyInviteFriendListContracts.MyInviteFriendListView {
    /**
     * Intent extra key under which the caller puts the search keyword read in getLayoutId.
     */
    public static final String EXTRA_SEARCH_KEYWORD = "EXTRA_SEARCH_KEYWORD";
    MyInviteFriendListContracts.MyInviteFriendListPresenter listPresenter;
    /**
     * The one backing list handed to the adapter; it is changed in place, never replaced, so the
     * adapter always sees the current rows.
     */
    List<MyFriendListDataBean.DataBean.ListBean> dataList = new ArrayList<>();


    MyInviteListAdapter adapter;
    /**
     * Wraps the adapter and adds a footer row after the data rows, and it is the adapter set on
     * the RecyclerView. Change notifications therefore go to the wrapper, not to the inner
     * adapter.
     */
    LoadMoreWrapper loadMoreWrapper;
    MyLoadingMoreView loadingMoreView;
    @BindView(R.id.recyclerMyInvite)
    RecyclerView recyclerMyInvite;
    /**
     * Copied from each successful response and forced to true on error; once true, load-more
     * requests are ignored.
     */
    boolean isTheEnd;
    String searchKeyWord="";

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenterList) {
        // The presenter gets this activity as its view, so its results arrive through
        // loadListDataSuccess and loadListDataError.
        listPresenter = new MyInviteFriendListContracts.MyInviteFriendListPresenterImp(this);
        presenterList.add(listPresenter);
    }

    @Override
    protected void initViews() {

        //列表
        recyclerMyInvite.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MyInviteListAdapter(this, dataList);
        // The wrapper must exist before the footer view is attached to it and before it is set as
        // the RecyclerView adapter.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadingMoreView = new MyLoadingMoreView(this);
        // Full width and wrap height let the footer span the list like an ordinary row.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        loadingMoreView.setLayoutParams(params);
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        recyclerMyInvite.setAdapter(loadMoreWrapper);
        // Row clicks go to onItemClick below.
        adapter.setListener(this::onItemClick);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if(!isTheEnd) {
                    // false marks a next-page request, so loadListDataSuccess appends the results
                    // instead of replacing the list.
                    listPresenter. getMyInviteFriendListData(false);
                }
            }
        });
    }
    /**
     * Each row opens the same screen; position and id are not passed on.
     */
    void onItemClick(AdapterView<?> parent, View view, int position, long id){
        UiHelp2.startActivity(HisInviteActivity.class);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolbar) {
        super.initToolbar(toolbar);
        toolbar.setTitle("搜索结果");
    }


    @Override
    protected int getLayoutId() {
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // default with null.
        searchKeyWord=getIntent().getStringExtra(EXTRA_SEARCH_KEYWORD);
        return R.layout.activity_my_invite_search_list;
    }

    /**
     * An empty list shows the no-data footer. After the last page the footer is removed by setting
     * a null load-more view. Otherwise the footer shows the loading state.
     */
    void setLoadingMoreState(){
        if(dataList.size()==0){
            loadingMoreView.showNoData();
        }else{
            //上啦加载结束状态
            if(isTheEnd) {
                //不显示这个加载控件
                loadMoreWrapper.setLoadMoreView(null);
            }else{
                //显示正在加载
                loadingMoreView.showLoading();
            }
        }
    }

    @Override
    public void loadListDataSuccess(MyFriendListDataBean dataBean,boolean isRefresh) {

        hideProgress();
        // Read before the list is updated so that setLoadingMoreState sees the flag for this page.
        isTheEnd=dataBean.getData().isTheEnd();
        // A refresh clears and refills the list and redraws everything, while a next page only
        // appends.
        if(isRefresh) {
            dataList.clear();
            dataList.addAll(dataBean.getData().getList());
            loadMoreWrapper.notifyDataSetChanged();
        }else{
            dataList.addAll(dataBean.getData().getList());
            // The insert range starts at the old size: with 10 rows and a 5-row page, size becomes
            // 15, so the call is notifyItemRangeInserted(10, 5).
            loadMoreWrapper.notifyItemRangeInserted(dataList.size()-dataBean.getData().getList().size(),dataBean.getData().getList().size());
        }

        setLoadingMoreState();
    }

    @Override
    public void loadListDataError(String msg) {
        hideProgress();
        RunUIToastUtils.setToast(msg);
        // Setting the end flag after a failure stops the footer from requesting more pages again.
        isTheEnd = true;
        setLoadingMoreState();
    }

    @Override
    public Map<String, String> parameterForList() {
        Map<String,String> parameterMap=new HashMap<>();
        parameterMap.put("type","1");
        parameterMap.put("type_id","");
        parameterMap.put("type_status","");
        // All other entries are fixed, and search_name carries the keyword, null if the intent had
        // none.
        parameterMap.put("search_name",searchKeyWord);
        return parameterMap;
    }
}
