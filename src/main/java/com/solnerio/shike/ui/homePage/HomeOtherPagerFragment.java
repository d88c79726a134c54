/*
 * Shows one top-level category's goods in a pull-to-refresh two-column grid, with a four-column
 * grid of sub-categories placed above it as a header. The presenter calls back into this view: it
 * fetches sub-categories and pages of goods and reads its query from listParameter. Selecting a
 * sub-category or pulling to refresh reloads the list with the clear flag set. Load-more passes
 * false. loadListDataSuccess then either replaces or appends the shared recommendDataList, and
 * updates isTheEnd and the footer state.
 */
package com.solnerio.shike.ui.homePage;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment200401;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.FreeBean;
import com.solnerio.shike.model.homepage.HomeSubCateBean;
import com.solnerio.shike.model.homepage.RecommendDataBean;
import com.solnerio.shike.presenter.homepage.HomeOtherPageContracts;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.widget.MyListEmptyView;
import com.solnerio.shike.widget.MyLoadingMoreView;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeOtherPagerFragment extends BaseFragment200401 implements HomeOtherPageContracts.HomeOtherPageView {

    /**
     * Argument key under which the creator passes the top-level category id.
     */
    public static String EXTRA_CATE_ID = "EXTRA_CATE_ID";

    @BindView(R.id.recycler)
    PullToRefreshRecyclerView recycler;

    HomeAdapter adapter;
    EmptyWrapper emptyWrapper;
    MyLoadingMoreView loadingMoreView;
    HomeOtherPageContracts.HomeOtherPagePresenter presenter;
    Unbinder unbinder, unbinder1;
    String cateId;
    /**
     * An empty string means no sub-category filter; listParameter sends it as secondCate as it is.
     */
    String subCateId = "";
    CommonAdapter subCateAdapter;
    List<HomeSubCateBean.DataBean> subCateList;
    List<FreeBean.DataBean.ListBean> recommendDataList = new ArrayList<>();//推荐列表数据
    /**
     * Set from each page response and forced true on error. While true, load-more requests are
     * skipped.
     */
    boolean isTheEnd;


    @Override
    protected void initPresenter(ArrayList<IBasePresenter> presenters) {
        presenter = new HomeOtherPageContracts.HomeOtherPagePresenterImp(this);
        presenters.add(presenter);
    }

    /**
     * Passes true, the same flag that sub-category selection and pull-to-refresh use to clear the
     * list.
     */
    @Override
    protected void initData() {
        presenter.getSubCateData(cateId);
        presenter.getGoodsListData(true);
    }


    @Override
    protected void initViews() {

        ViewGroup.LayoutParams lp = new ViewGroup.
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A two-column grid, which matches the pairing rule in HomeItemDecoration.
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false));
        adapter = new HomeAdapter(getContext(), recommendDataList);
        // The goods adapter is wrapped so that an empty list shows the empty view. Notifications
        // therefore go through recycler.getAdapter() and not through adapter.
        emptyWrapper = new EmptyWrapper(adapter);
        MyListEmptyView emptyView = new MyListEmptyView(getContext());
        emptyView.setLayoutParams(lp);
        emptyView.setBtVisible(View.INVISIBLE);
        emptyView.setTopMargin(100);
        emptyView.setMessageText("暂时没有相关商品");
        emptyView.setImgResource(R.mipmap.home_good_list_empty);
        emptyView.setBackGroundViewColor();
        emptyWrapper.setEmptyView(emptyView);
        recycler.addHeaderView(getHeaderSubCateRecycler());
        loadingMoreView = new MyLoadingMoreView(getContext());
        loadingMoreView.setLayoutParams(lp);
        // Paging is driven by the goods adapter reaching its last row rather than by the library's
        // own load-more, which is disabled below.
        adapter.setListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isTheEnd) {
                    presenter.getGoodsListData(false);
                }
            }


        });
        recycler.setAdapter(emptyWrapper);
        recycler.addFooterView(loadingMoreView);
        // Treats the first two layout positions as headers, so they get no gutters.
        recycler.addItemDecoration(new HomeItemDecoration(getContext(), 2));
        recycler.setLoadingMoreEnabled(false);
        recycler.setRefreshLimitHeight(ScreenUtil.dip2px(getContext(), 70));

        recycler.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing drops any selected sub-category, so the reloaded list is the whole
                // top-level category.
                subCateId = "";
                presenter.getGoodsListData(true);


            }

            @Override
            public void onLoadMore() {

            }
        });


    }

    @Override
    protected int getLayoutId() {

        // initData and listParameter read cateId, which is set only here. When the key is missing
        // it defaults to "".
        cateId = getArguments().getString(EXTRA_CATE_ID, "");

        return R.layout.fragment_home_other_pager;
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setVisibility(View.GONE);
    }


    @OnClick(R.id.btTop)
    public void onViewClicked() {
        recycler.scrollToPosition(0);

    }

    /**
     * Builds the sub-category header with 20dp side margins and a 10dp bottom margin. It also
     * creates subCateList, so getSubCateData must not run before this method.
     */
    RecyclerView getHeaderSubCateRecycler() {
        RecyclerView recyclerView = new RecyclerView(getContext());
        ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = ScreenUtil.dip2px(getContext(), 10);
        mlp.setMargins(margin * 2, 0, margin * 2, margin);
        recyclerView.setLayoutParams(mlp);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        subCateList = new ArrayList<>();
        subCateAdapter = new CommonAdapter<HomeSubCateBean.DataBean>(getContext(), R.layout.item_home_other_pager_subcate, subCateList) {
            @Override
            protected void convert(ViewHolder holder, final HomeSubCateBean.DataBean cateBean, int position) {

                ImageView imgSubCate = holder.getView(R.id.imgSubCate);
                TextView tvSubCate = holder.getView(R.id.tvSubCate);
                Glide.with(getContext()).load(cateBean.getImg()).into(imgSubCate);
                tvSubCate.setText(cateBean.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selects the tapped sub-category and reloads the first page for it.
                        selectSubCate(cateBean.getId());

                    }
                });
            }
        };

        recyclerView.setAdapter(subCateAdapter);


        return recyclerView;
    }

    void selectSubCate(String subCateId) {
        this.subCateId = subCateId;
        presenter.getGoodsListData(true);

    }

    @Override
    public void getSubCateData(HomeSubCateBean bean) {
        // Appends without clearing, so each call adds to the entries already shown.
        subCateList.addAll(bean.getData().getInfo());
        subCateAdapter.notifyDataSetChanged();
    }

    @Override
    public Map<String, String> listParameter() {
        Map<String, String> map = new HashMap<>();
        map.put("firstCate", cateId);

        map.put("secondCate", subCateId);


        return map;
    }

    /**
     * Stops the refresh indicator first, then reads is_the_end: 1 marks the last page and any
     * other value leaves paging open.
     */
    @Override
    public void loadListDataSuccess(RecommendDataBean bean, boolean isNeedClearData) {

        recycler.setRefreshComplete();
        isTheEnd = bean.getData().getIs_the_end() == 1;//是否最后一页
        // True replaces the current rows, for example after a refresh or a sub-category change.
        // False appends the new page after the rows already shown.
        if (isNeedClearData) {//需要清除数据
            recommendDataList.clear();
            recommendDataList.addAll(bean.getData().getList());
            recycler.getAdapter().notifyDataSetChanged();

        } else {
            recommendDataList.size();
            recommendDataList.addAll(bean.getData().getList());
            recycler.getAdapter().notifyDataSetChanged();


        }
        setLoadingMoreState();
    }

    @Override
    public void loadListDataError(String error) {
        // Treating an error as the end keeps the adapter's last-row binds from requesting the same
        // page again and again.
        isTheEnd = true;
        recycler.setRefreshComplete();
        setLoadingMoreState();

    }

    /**
     * An empty list hides the footer, the last page shows the no-more state, and otherwise the
     * footer shows loading.
     */
    void setLoadingMoreState() {
        if (recommendDataList.size() == 0) {
            loadingMoreView.setVisibility(View.INVISIBLE);
            loadingMoreView.showNoData();
        } else if (isTheEnd) {
            loadingMoreView.setVisibility(View.VISIBLE);
            loadingMoreView.showNoMore();
        } else {
            loadingMoreView.setVisibility(View.VISIBLE);
            loadingMoreView.showLoading();
        }


    }
}
