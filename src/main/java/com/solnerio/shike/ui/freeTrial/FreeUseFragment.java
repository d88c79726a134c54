/*
 * Shows a paged, filterable two-column list of free-trial goods, driven by a config bean passed in
 * the fragment arguments. onCreate copies the config's rank and search tag lists. initViews then
 * builds a tab row (a sort tab, one tab per search tag, and a final filter tab titled "筛选") and
 * stacks the goods adapter inside header, empty-view and load-more wrappers. Tab clicks, popup
 * choices and the public entry points update the shared filter fields that listParameter reads,
 * then ask the list presenter for a fresh first page. Results arrive through loadListDataSuccess
 * or loadListDataError, and follow toggles go through the attention presenter.
 */
package com.solnerio.shike.ui.freeTrial;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment200401;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.FreeTrialConfigBean;
import com.solnerio.shike.model.FreeTrialListBean;
import com.solnerio.shike.model.FreeTrialMiddleTabBean;
import com.solnerio.shike.presenter.AttentionContracts;
import com.solnerio.shike.presenter.FreeTrialListContracts;
import com.solnerio.shike.ui.freeTrial.sortAndScreen.OrderPopupWindow;
import com.solnerio.shike.ui.freeTrial.sortAndScreen.ScreenOptionsPopupWindow;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.FreeTrialImageBanner;
import com.solnerio.shike.widget.MyEmptyWrapper;
import com.solnerio.shike.widget.MyListEmptyView;
import com.solnerio.shike.widget.MyLoadingMoreView;
import com.solnerio.shike.widget.MySmartRefreshLayout;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

//我要免费试
public class FreeUseFragment extends BaseFragment200401 implements FreeTrialListContracts.FreeTrialListView,AttentionContracts.AttentionView {

    @BindView(R.id.rvTabLayout)
    RecyclerView rvTabLayout;
    @BindView(R.id.refresh)
    MySmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Inflated banner header; it sits at adapter position 0 above the goods, which is why list
     * indexes and adapter positions differ by one.
     */
    private View headerview;
    private FreeTrialConfigBean.DataBean dataBean;
    private List<FreeTrialConfigBean.DataBean.SearchTagBean> searchTagBeanList = new ArrayList<>();
    private List<FreeTrialConfigBean.DataBean.RankBean> rankBeanList = new ArrayList<>();
    private List<FreeTrialMiddleTabBean> middleTabBeanList = new ArrayList<>();
    /**
     * Values of the currently selected search tag tabs, sent as search_tag; toggling a tab adds or
     * removes its value here.
     */
    private List<String> searchTagList=new ArrayList<>();
    /**
     * Selections from the filter popup or a home click, keyed by search_key and mapped to the
     * chosen option values; it is replaced as a whole rather than merged.
     */
    private Map<String,List<String>> searchMore = new HashMap<>();
    private List<FreeTrialListBean.DataBean.ListBean> freeTrialListData = new ArrayList<>();
    private FreeTrialListAdapter adapter ;
    private TabAdapter tabAdapter;
    private FreeTrialListContracts.FreeTrialListPresenter freeTrialListPresenter;
    private LoadMoreWrapper loadMoreWrapper;
    private MyLoadingMoreView loadingMoreView;

    private int listType;
    /**
     * Sort value sent as rank; stays null until the sort popup is first opened or an option is
     * chosen.
     */
    private String rankType;
    /**
     * cateId and searchKeyword stay null until cateIdRefresh or searchGoods set them, and are sent
     * as they are.
     */
    private String cateId;
    private String searchKeyword;
    /**
     * Trade number and adapter position of the item whose follow button was last tapped;
     * attentionSuccess reads both.
     */
    private String tradeSn;
    private int mposition ;

    private AttentionContracts.AttentionPresenter attentionPresenter;
    /**
     * Set when the server reports is_the_end == 1 or a load fails; while it is true the adapter's
     * load-more callback requests nothing.
     */
    private boolean isTheEnd;
    private OrderPopupWindow orderPopupWindow;
    private ScreenOptionsPopupWindow screenOptionsPopupWindow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Config arrives as a Parcelable under "config"; initViews and the tab clicks read
        // dataBean, so the fragment expects this argument.
        if (getArguments() != null){
            dataBean = getArguments().getParcelable("config");
            if (dataBean != null)
            initCongfig() ;
        }

    }

    private void initCongfig() {
        listType = dataBean.getList_type();

        // Lists are replaced only when the config has entries, so an empty rank or tag list leaves
        // the earlier contents in place.
        if (dataBean.getSearch_tag().size()>0){
            searchTagBeanList.clear();
            searchTagBeanList.addAll(dataBean.getSearch_tag());
        }
        if (dataBean.getRank().size()>0){
            rankBeanList.clear();
            rankBeanList.addAll(dataBean.getRank());
        }

    }

    /**
     * Tab order is fixed: index 0 is the sort tab titled with the first rank entry, then one tab
     * per search tag carrying its value, and the filter tab last. With 3 tags that gives 5 tabs,
     * exactly one row of the 5-column grid. Requires rankBeanList to be non-empty.
     */
    private void initTabLayout() {
        middleTabBeanList.clear();
        FreeTrialMiddleTabBean freeTrialMiddleTabBean1 = new FreeTrialMiddleTabBean();
        freeTrialMiddleTabBean1.setTitle(rankBeanList.get(0).getTitle());
        middleTabBeanList.add(freeTrialMiddleTabBean1);
        for (int i=0;i<searchTagBeanList.size();i++){
            FreeTrialMiddleTabBean freeTrialMiddleTabBean = new FreeTrialMiddleTabBean();
            freeTrialMiddleTabBean.setTitle(searchTagBeanList.get(i).getTitle());
            freeTrialMiddleTabBean.setValue(searchTagBeanList.get(i).getValue());
            middleTabBeanList.add(freeTrialMiddleTabBean);
        }
        FreeTrialMiddleTabBean freeTrialMiddleTabBean2 = new FreeTrialMiddleTabBean();
        freeTrialMiddleTabBean2.setTitle("筛选");
        middleTabBeanList.add(freeTrialMiddleTabBean2);

        tabAdapter = new TabAdapter(getContext(), R.layout.item_custom_tab, middleTabBeanList);
        // Five tabs per row with vertical scrolling turned off, so the tab row does not scroll.
        rvTabLayout.setLayoutManager(new GridLayoutManager(getContext(),5){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvTabLayout.setAdapter(tabAdapter);
    }

    @Override
    protected void initToolBar(ShiKeToolBar sktoolbar) {
        super.initToolBar(sktoolbar);
        sktoolbar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_free_use;
    }
    @Override
    protected void initPresenter(ArrayList<IBasePresenter> presenters) {
        // Both presenters go into the base class's list, with this fragment acting as the view for
        // each.
        freeTrialListPresenter = new FreeTrialListContracts.FreeTrialListPresenterImp(this);
        presenters.add(freeTrialListPresenter);
        attentionPresenter = new AttentionContracts.AttentionPresenterImp(this);
        presenters.add(attentionPresenter);
    }

    @Override
    protected void initData() {
        // The first load takes the refresh path, so loadListDataSuccess replaces the list and
        // scrolls to the top.
        freeTrialListPresenter.getGoodsListData(true);
    }

    @Override
    protected void initViews() {
        initTabLayout();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setEnableOverScrollDrag(false);
        // The layout's own pull-up load-more is off; paging is driven by the adapter listener set
        // below, while pull-down refresh reloads page one.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                showProgress();
                freeTrialListPresenter.getGoodsListData(true);
            }
        });
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL){
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // An IndexOutOfBoundsException thrown during layout is printed and swallowed
                // instead of propagating.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        // GAP_HANDLING_NONE keeps items in the columns they were placed in rather than moving them
        // to fill gaps, and the null item animator removes change animations, for example after a
        // follow toggle.
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerview.setItemAnimator(null);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.addItemDecoration(new FreeTrialItemDecoration(getContext(),5));
        adapter = new FreeTrialListAdapter(getContext(),freeTrialListData,new FreeTrialListAdapter.ClickListener(){

            @Override
            public void onClick(String tradeSn, int position) {
                // The code treats this position as counted with the header at slot 0:
                // attentionSuccess uses mposition - 1 for the list and mposition for notifying the
                // outer adapter.
                mposition = position ;
                FreeUseFragment.this.tradeSn = tradeSn;
                showProgress();
                attentionPresenter.goAttention();
            }
        });
        // Called by the adapter when it wants the next page; ignored once isTheEnd is set, and the
        // false flag makes the response append.
        adapter.setListener(()->{
            if (!isTheEnd) {
                freeTrialListPresenter.getGoodsListData(false);
            }
        });

        // Wrapping order matters: goods adapter, then header, then empty view, then load-more
        // footer outermost, so the header shifts goods by one and the footer follows everything.
        HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper<>(adapter);

        headerview = LayoutInflater.from(getContext()).inflate(R.layout.layout_free_use_list_header, null);
        headerview.setLayoutParams(params);
        headerAndFooterWrapper.addHeaderView(headerview);

        MyEmptyWrapper emptyWrapper = new MyEmptyWrapper(headerAndFooterWrapper);
        MyListEmptyView emptyView = new MyListEmptyView(getContext());
        emptyView.setLayoutParams(params);
        emptyView.setBtVisible(View.INVISIBLE);
        emptyView.setTopMargin(280);
        emptyView.setMessageText("暂时没有任何数据");
        emptyView.setTips("可能是打开方式不对");
        emptyView.setImgResource(R.drawable.icon_empty_free_trial);
        emptyView.setBackGroundViewColor();
        emptyWrapper.setEmptyView(emptyView);
        loadMoreWrapper = new LoadMoreWrapper<>(emptyWrapper);
        loadingMoreView = new MyLoadingMoreView(getContext());
        loadingMoreView.setLayoutParams(params);
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        recyclerview.setAdapter(loadMoreWrapper);

        // initHeadView reads headerview, so it must run after the header is inflated above.
        initHeadView();
    }
    private void initHeadView() {
        FreeTrialImageBanner mBanner = (FreeTrialImageBanner) headerview.findViewById(R.id.banner);
        // The banner is shown and auto-scrolled only when the config has banner entries; otherwise
        // it is hidden.
        if (dataBean.getBanner().size()>0){
            mBanner.setVisibility(View.VISIBLE);
            mBanner.setSource(dataBean.getBanner()).startScroll();
        }else {
            mBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public Map listParameter() {
        // Builds request parameters from the current filter fields; unset strings go in as null,
        // and the tag list and filter map are put in as the same objects the fragment holds.
        Map<String,Object> map = new HashMap<>();
        map.put("list_type",""+listType);
        map.put("search_keyword",searchKeyword);
        map.put("cate_id",cateId);
        map.put("search_tag",searchTagList);
        map.put("search_more",searchMore);
        map.put("rank",rankType);
        return map;
    }

    @Override
    public void loadListDataSuccess(FreeTrialListBean bean, boolean isRefresh) {
        hideProgress();
        // Only 1 counts as the end; any other value keeps paging open.
        isTheEnd = bean.getData().getIs_the_end() == 1 ? true: false;
        if (isRefresh){
            // Refresh: jump to the top, stop the pull indicator, replace the whole list and redraw
            // everything.
            recyclerview.scrollToPosition(0);
            if (refreshLayout != null)
                refreshLayout.finishRefresh(true);
            freeTrialListData.clear();
            freeTrialListData.addAll(bean.getData().getList());
            if (recyclerview.getAdapter() != null)
            recyclerview.getAdapter().notifyDataSetChanged();

        }else {
            // Append: new rows start after the existing ones plus the header. Example: with 20
            // items loaded and 10 arriving, 10 rows are reported inserted starting at position 21.
            int positionStart ;
            positionStart = freeTrialListData.size();
            freeTrialListData.addAll(bean.getData().getList());
            loadMoreWrapper.notifyItemRangeInserted(positionStart+1,bean.getData().getList().size());
        }
        setLoadingMoreState();
    }
    void setLoadingMoreState(){
        // Footer is hidden when there are no items, shows "no more" at the end, and a loading
        // state otherwise.
        if (freeTrialListData.size() == 0){
            loadingMoreView.setVisibility(View.INVISIBLE);//如果没数据直接影藏加载更多
            loadingMoreView.showNoData();
        }else {
            if (isTheEnd){
                loadingMoreView.setVisibility(View.VISIBLE);
                loadingMoreView.showNoMore();
            }else{
                loadingMoreView.setVisibility(View.VISIBLE);
                loadingMoreView.showLoading();
            }
        }
    }

    @Override
    public void loadListDataError(String msg) {
        hideProgress();
        // Marking the end stops load-more requests until a later successful response recomputes
        // isTheEnd.
        isTheEnd = true;
        setLoadingMoreState();
        // The pull indicator is finished, reporting failure, only if it is running.
        if (refreshLayout != null && refreshLayout.isRefreshing())
            refreshLayout.finishRefresh(false);
    }


    @Override
    public Map<String, String> getAttentionParams() {
        // The follow request identifies the item by trade number and list type.
        Map<String,String> map = new HashMap<>();
        map.put("list_type",""+listType);
        map.put("trade_sn",tradeSn);
        return map;
    }

    @Override
    public void attentionSuccess(String result) {
        hideProgress();
        // "add" marks the item followed and "cancel" unfollowed; any other result is shown as a
        // toast with no flag change, though the row is still redrawn.
        if (result.equals("add")) {
            RunUIToastUtils.setToast("已关注");
            freeTrialListData.get(mposition - 1).setIs_follow(1);
        }else if (result.equals("cancel")) {
            RunUIToastUtils.setToast("已取消关注");
            freeTrialListData.get(mposition - 1).setIs_follow(0);
        }else{
            RunUIToastUtils.setToast(result);
        }
        if (recyclerview.getAdapter()!= null)
        recyclerview.getAdapter().notifyItemChanged(mposition);
    }

    @Override
    public void attentionError(String msg) {
        hideProgress();
        RunUIToastUtils.setToast("关注失败");
    }

    /**
     * Renders the tab row and handles its clicks; position 0 is the sort tab, position 1 gets the
     * hot badge, the filter tab is recognised by its title, and the rest toggle search tags.
     */
    private class TabAdapter extends CommonAdapter<FreeTrialMiddleTabBean> {

        public TabAdapter(Context context, int layoutId, List<FreeTrialMiddleTabBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, FreeTrialMiddleTabBean freeTrialMiddleTabBean, int position) {
            TextView tabtext = (TextView) holder.getView(R.id.tabtext);
            tabtext.setText(freeTrialMiddleTabBean.getTitle());
            // The sort tab is always drawn selected with its arrow, tab 1 only gets its hot badge
            // here, and later tabs mirror their bean's selected flag.
            if (position == 0){
                holder.itemView.setSelected(true);
                holder.getView(R.id.tabicon).setVisibility(View.VISIBLE);
            }else if (position == 1){
                holder.getView(R.id.hot).setVisibility(View.VISIBLE);
            }else {
                holder.itemView.setSelected(freeTrialMiddleTabBean.isSelected());
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 0){
                        // The popup is created once; on that first open the first rank option is
                        // marked selected and its value becomes rankType before showing. Later
                        // opens reuse it with the same rank list.
                        if (orderPopupWindow == null) {
                            orderPopupWindow = new OrderPopupWindow();
                            dataBean.getRank().get(0).setSelected(true);
                            rankType = dataBean.getRank().get(0).getValue();
                            orderPopupWindow.showPopupWindow(getActivity(), dataBean.getRank(), rvTabLayout);
                        }else{
                            orderPopupWindow.showPopupWindow(getActivity(),dataBean.getRank(),rvTabLayout);
                        }
                        // The arrow points up while the popup is open and back down on dismissal;
                        // the listeners are reattached on every click, replacing earlier ones.
                        if (orderPopupWindow.getWindow().isShowing()) {
                            holder.getView(R.id.tabicon).setBackground(getResources().getDrawable(R.drawable.arrow_up_red));
                        }
                        orderPopupWindow.getWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                holder.getView(R.id.tabicon).setBackground(getResources().getDrawable(R.drawable.arrow_down_red));
                            }
                        });
                        orderPopupWindow.setOptionSelectedListener(new OrderPopupWindow.OptionSelected() {
                            @Override
                            public void selected(String selectContent,String selectValue) {
                                // Choosing a sort option renames tab 0 to it, stores its value as
                                // rankType and reloads page one.
                                middleTabBeanList.get(0).setTitle(selectContent);
                                rankType = selectValue;
                                tabAdapter.notifyItemChanged(0);
                                showProgress();
                                freeTrialListPresenter.getGoodsListData(true);
                            }
                        });
                    }else {
                        // The filter tab is found by its title, not by its position.
                        if (freeTrialMiddleTabBean.getTitle().equals("筛选")) {
                            if (screenOptionsPopupWindow == null) {
                                screenOptionsPopupWindow = new ScreenOptionsPopupWindow();
                            }
                            screenOptionsPopupWindow.showPopupWindow(getActivity(), dataBean.getSearch_more(), rvTabLayout);
                            if (screenOptionsPopupWindow.getWindow().isShowing()) {
                                v.setSelected(true);
                            }
                            screenOptionsPopupWindow.getWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    holder.itemView.setSelected(false);
                                }
                            });
                            screenOptionsPopupWindow.setScreenOptions(new ScreenOptionsPopupWindow.ScreenOptions() {
                                @Override
                                public void getSelectedOptions(Map<String,List<String>> stringSetMap) {
                                    // The popup's map replaces searchMore as a whole before page
                                    // one reloads.
                                    searchMore = stringSetMap;
                                    showProgress();
                                    freeTrialListPresenter.getGoodsListData(true);
                                }
                            });
                        } else {
                            // Other tabs toggle: selecting adds the tag's value to searchTagList,
                            // deselecting removes one occurrence of it; either way page one
                            // reloads.
                            if (freeTrialMiddleTabBean.isSelected()) {
                                freeTrialMiddleTabBean.setSelected(false);
                                v.setSelected(false);
                                searchTagList.remove(freeTrialMiddleTabBean.getValue());
                                showProgress();
                                freeTrialListPresenter.getGoodsListData(true);
                            } else {
                                freeTrialMiddleTabBean.setSelected(true);
                                v.setSelected(true);
                                searchTagList.add(freeTrialMiddleTabBean.getValue());
                                showProgress();
                                freeTrialListPresenter.getGoodsListData(true);
                            }
                        }
                    }
                }
            });

        }
    }
    //首页分分类选中更新
    public void cateIdRefresh(String result){
        // Stores the category and reloads page one, keeping every other filter.
        cateId = result;
        showProgress();
        freeTrialListPresenter.getGoodsListData(true);
    }
    //首页hot位置子选中项点击更新
    public void homeClickRefresh(String result){
        // Marks the filter tab, found by title, as selected so it shows as active.
        for (int i=0;i<middleTabBeanList.size();i++){
            if (!StringUtils.isEmpty(middleTabBeanList.get(i).getTitle())) {
                if (middleTabBeanList.get(i).getTitle().equals("筛选")) {
                    middleTabBeanList.get(i).setSelected(true);
                    tabAdapter.notifyItemChanged(i);
                }
            }
        }
        // In the search_more config only the group whose search_key is "plat" changes: its option
        // whose title equals result becomes selected and all its other options are cleared. Other
        // groups keep their selections.
        if (dataBean!= null && dataBean.getSearch_more().size()>0){
            List<FreeTrialConfigBean.DataBean.SearchMoreBean> searchMoreBeanList = dataBean.getSearch_more();
            for (int i=0;i<searchMoreBeanList.size();i++) {
                if (!StringUtils.isEmpty(searchMoreBeanList.get(i).getSearch_key())) {
                    if (searchMoreBeanList.get(i).getSearch_key().equals("plat")) {
                        for (int j = 0; j < searchMoreBeanList.get(i).getOption().size(); j++) {
                            if (result.equals(searchMoreBeanList.get(i).getOption().get(j).getTitle())) {
                                searchMoreBeanList.get(i).getOption().get(j).setSelected(true);
                            } else {
                                searchMoreBeanList.get(i).getOption().get(j).setSelected(false);
                            }
                        }
                    }
                }
            }
            // searchMore is rebuilt from the selected option values of every group, keyed by
            // search_key. Example: if "plat" has options titled A and B and result is "B", plat
            // maps to B's value, and groups with nothing selected map to an empty list.
            searchMore = new HashMap<>();
            for (int i=0;i<searchMoreBeanList.size();i++){
                List<String> stringList = new ArrayList<>();
                List<FreeTrialConfigBean.DataBean.SearchMoreBean.OptionBean> option = searchMoreBeanList.get(i).getOption();
                for (int j=0;j<option.size();j++){
                    if (option.get(j).isSelected()){
                        stringList.add(option.get(j).getValue());
                    }
                }
                searchMore.put(searchMoreBeanList.get(i).getSearch_key(),stringList);
            }
        }
        // The reload runs even when the config has no filter groups, in which case searchMore is
        // left as it was.
        showProgress();
        freeTrialListPresenter.getGoodsListData(true);
    }
    //搜索关键词
    public void searchGoods(String result){
        // Stores the keyword, sent as search_keyword with the other filters kept.
        searchKeyword = result;
        showProgress();
        freeTrialListPresenter.getGoodsListData(true);
    }
    public void refreshList(){
        // Reloads page one with the current filters unchanged.
        showProgress();
        freeTrialListPresenter.getGoodsListData(true);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
