/*
 * Shows a paged list of cash-back tasks that can be pulled to refresh, with rows fetched through
 * GetGoldMoneyPresenter.getMoney. initData creates the presenter and sends the first request.
 * initViews builds an inner adapter wrapped in a LoadMoreWrapper, and both that wrapper's
 * load-more callback and onRefresh send later requests. The presenter reads the token and page
 * from parameter() and answers through loadSuccess or RequestError. loadSuccess parses the reply
 * with Gson, replaces the rows on page 1 or appends them otherwise, and turns the loading footer
 * off once is_the_end is 1.
 */
package com.solnerio.shike.ui.activity.MakeGold;

import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.getgoldandmoney.GetGoldContracts;
import com.solnerio.shike.model.GetGoldMoney.GetGoldBean;
import com.solnerio.shike.presenter.GetGoldMoneyPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 返现任务
 * */
public class RewardCashActivity extends BaseActivity implements GetGoldContracts.getGoldMoneyView,
		SwipeRefreshLayout.OnRefreshListener{
	/**
	 * page is the 1-based page sent with the next request. end holds is_the_end from the last
	 * reply and starts at 2, so load-more stays idle until the first reply. A reply is read
	 * against page, so only one list request is out at a time.
	 */
	private int page=1;
	private int end=2;
	/**
	 * loading is set while a list request is out. reload is set when onRefresh runs meanwhile; the
	 * reply then out is dropped and the reload is sent.
	 */
	private boolean loading;
	private boolean reload;
	/**
	 * Both views are assigned in initViews.
	 */
	SwipeRefreshLayout refreshLayout;
	RecyclerView recycle;
	private LoadMoreWrapper mLoadMoreWrapper;
	private GetGoldMoneyPresenter presenter;
	/**
	 * Rows on screen; cleared only when a page-1 reply brings at least one item.
	 */
	private List<GetGoldBean.DataBean.ListBean> goodlist=new ArrayList<>();
	/**
	 * One map is reused for every request; parameter() rewrites token and page on each call.
	 */
	private Map<String,String> map=new HashMap<>();
	@Override
	protected int getLayoutId() {
		return R.layout.activity_reward_cash;
	}

	@Override
	protected void initToolbar(ShiKeToolBar toolBar) {
		toolBar.setTitle("返现任务");

	}

	@Override
	protected void initPresenters(ArrayList<IBasePresenter> arrayList) {
		arrayList.add(presenter);
	}

	@Override
	protected void initData() {
		presenter=new GetGoldMoneyPresenter(this);
		loading=true;
		presenter.getMoney();
	}

	@Override
	protected void initViews() {
		refreshLayout=(SwipeRefreshLayout) findView(R.id.refresh);
		refreshLayout.setOnRefreshListener(this);
		recycle=(RecyclerView) findView(R.id.recycler_cash_task);
		// With no rows it reports one item of view type 1 (the empty_list layout); otherwise each
		// goodlist entry is one item of type 0.
		RecyclerView.Adapter mAdapter=new RecyclerView.Adapter() {
			@Override
			public int getItemCount() {
				// An empty list still yields one item, so the empty placeholder is drawn instead
				// of a blank list.
				if (goodlist.size()==0){
					return 1;
				}
				return goodlist.size();
			}

			@Override
			public int getItemViewType(int position) {
				if (goodlist.size()==0){
					return 1;
				}else {
					return 0;
				}
			}

			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				if (viewType==0) {
					View view = LayoutInflater.from(RewardCashActivity.this).inflate(R.layout.layout_makegold_list_item2, parent, false);
					return new ViewHolder(RewardCashActivity.this,view);
				}else {
					View view = LayoutInflater.from(RewardCashActivity.this).inflate(R.layout.empty_list, parent, false);
					return new ViewHolder(RewardCashActivity.this,view);
				}
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
				// The placeholder row has no data to bind.
				if (goodlist.size()==0){
					return;
				}
				final GetGoldBean.DataBean.ListBean listBean=goodlist.get(position);
				ImageView im_goood=holder.itemView.findViewById(R.id.im_goood);
				ImageView im_plat=holder.itemView.findViewById(R.id.im_plat_attr);
				TextView tv_store_name=(TextView) holder.itemView.findViewById(R.id.tv_store_name);
				TextView tv_older=(TextView) holder.itemView.findViewById(R.id.tv_older);
				TextView tv_good_name=(TextView) holder.itemView.findViewById(R.id.tv_good_name);
				TextView tv_attr=(TextView) holder.itemView.findViewById(R.id.tv_attr);
				TextView tv_amount=(TextView) holder.itemView.findViewById(R.id.tv_amount);
				TextView tv_gold=(TextView) holder.itemView.findViewById(R.id.tv_gold);
				TextView tv_time=(TextView) holder.itemView.findViewById(R.id.tv_time);
				TextView tv_apply=(TextView) holder.itemView.findViewById(R.id.tv_go_apply);
				TextView tv_price=(TextView) holder.itemView.findViewById(R.id.tv_price);
				TextView tv_reward_type=(TextView) holder.itemView.findViewById(R.id.tv_reward_type);
				PlatUtil.setPlat(RewardCashActivity.this, listBean.getPlat_id(), im_plat);
				Glide.with(RewardCashActivity.this).load(listBean.getGoods_img()).into(im_goood);
				tv_store_name.setText(listBean.getShop_name());
				tv_older.setText(listBean.getTrade_sn());
				tv_good_name.setText(listBean.getGoods_name());
				// A blank attr shows a fallback label in place of the spec.
				tv_attr.setText("规格："+(TextUtils.isEmpty(listBean.getAttr())?"任意规格":listBean.getAttr()));
				tv_amount.setText("数量："+listBean.getTotal_num());
				tv_price.setText("￥"+listBean.getPrice());
				// Both views get their visibility set on every bind, because holders are recycled
				// and a row without a reward would otherwise keep the previous row's text;
				// INVISIBLE keeps their space in the layout.
				if (!TextUtils.isEmpty(listBean.getAll_deposit_reward())) {
					tv_reward_type.setVisibility(View.VISIBLE);
					tv_gold.setVisibility(View.VISIBLE);
					tv_reward_type.setText("任务返现：");
					tv_gold.setText(listBean.getAll_deposit_reward() + "元");
				}else {
					tv_reward_type.setVisibility(View.INVISIBLE);
					tv_gold.setVisibility(View.INVISIBLE);
				}
				// time_over is read as seconds by the divisions below, e.g. 90061 gives
				// 90061/86400 = 1 day, 3661/3600 = 1 hour, 61/60 = 1 minute, and leftover seconds
				// are dropped; text that is not a whole number makes parseLong throw
				// NumberFormatException.
				long time=Long.parseLong(listBean.getTime_over());
				tv_time.setText(Html.fromHtml("距活动结束还剩: <font color='#eb494e'>"+
						(int)(time/86400)+"</font>天<font color='#eb494e'>"+(int)(time%86400/3600)+"</font>时<font color='#eb494e'>"+
						(int)(time%3600/60)+"</font>分"));
				// A new listener is set on each bind so the button opens the item now bound, not
				// one from an earlier bind of this holder.
				tv_apply.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						UiHelp2.openGoodsDetail(listBean.getTrade_type(),listBean.getTrade_sn());
					}
				});
			}
		};
		LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
		recycle.setLayoutManager(linearLayoutManager);
		// 10 dp converted to pixels and used as a bottom gap under every child of the list.
		int space = ScreenUtil.dip2px(this,10);
		recycle.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				outRect.set(0, 0, 0, space);
			}
		});
		// The wrapper adds a footer row after the inner adapter's rows and calls
		// onLoadMoreRequested as that footer is bound.
		mLoadMoreWrapper=new LoadMoreWrapper(mAdapter);
		mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
		mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// 1: last page reached, 2: nothing loaded yet. Nothing is sent while a list request
				// is out, so no reply is read against a page it was not sent for.
				if (end!=1&&end!=2&&!loading){
					page++;
					// parameter() writes page again when the request is built, so both hold the
					// same value.
					map.put("page",page+"");
					loading=true;
					presenter.getMoney();
				}
			}
		});
		// The wrapper is what the list sees, so loadSuccess notifies the wrapper, which also
		// covers the footer.
		recycle.setAdapter(mLoadMoreWrapper);
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void processClick(View v) {

	}

	@Override
	public void onRefresh() {
		// While a list request is out, the reload is sent when its reply arrives, and that reply is
		// dropped.
		page=1;
		if (loading){
			reload=true;
		}else {
			loading=true;
			presenter.getMoney();
		}
		if (refreshLayout != null) {
			// The spinner is also shown when onRefresh is called from loadSuccess or RequestError
			// rather than by a swipe.
			refreshLayout.setRefreshing(true);
		}
	}

	@Override
	public void loadSuccess(String data, String message) {
		// The spinner stops on every reply, including a dropped one; the onRefresh below turns it
		// on again.
		if (refreshLayout != null) {
			refreshLayout.setRefreshing(false);
		}
		loading=false;
		// The reply to a request sent before a reload is dropped, and the reload is sent now.
		if (reload){
			reload=false;
			onRefresh();
			return;
		}
		// A null body changes nothing but has already cleared loading.
		if (data!=null){
			GetGoldBean bean=new Gson().fromJson(data,GetGoldBean.class);
			// Only code "0000" updates rows and end; any other code leaves both as they were.
			if (bean.getCode().equals("0000")){
				List<GetGoldBean.DataBean.ListBean> list=bean.getData().getList();
				// An empty or missing list leaves goodlist as it is, even on page 1.
				if (list!=null&&list.size()>0){
					if (page==1){
						goodlist.clear();
					}
					goodlist.addAll(list);
				}
				// Example: a reply with is_the_end 1 sets end to 1, hides the footer through
				// setLoadMoreView(0) and blocks further load-more; any other value restores the
				// loading footer.
				end=bean.getData().getIs_the_end();
				if (end==1){
					mLoadMoreWrapper.setLoadMoreView(0);
				}else {
					mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
				}
				mLoadMoreWrapper.notifyDataSetChanged();
			}
		}
	}


	@Override
	public void RequestError(String msg) {
		// The base class handles msg before local state is reset.
		super.RequestError(msg);
		if (refreshLayout != null) {
			refreshLayout.setRefreshing(false);
		}
		// A failed list request is no longer out, and a reload that waited for it is sent now.
		loading=false;
		if (reload){
			reload=false;
			onRefresh();
		}
	}

	@Override
	public Map<String, String> parameter(String method) {
		// The token is read from shared preferences on each request.
		map.put("token", SharedPreferencesUtils.getToken(this));
		map.put("page",page+"");
		return map;
	}
}
