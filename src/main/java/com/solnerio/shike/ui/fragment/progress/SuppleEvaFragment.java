/*
 * Shows a user's follow-up product reviews in four lists: pending, under review, to confirm, and
 * rejected. Each list has its own count label and adapter. initData creates the presenter and
 * starts a load. initViews must run before initListeners, because the listeners are attached to
 * adapters that initViews creates. The presenter reads request parameters from loadSuppleInfo and
 * returns raw JSON to onSuppleEvalSuccess, which rebuilds all four lists and the totals in place.
 * A swipe refresh or a SubmitSuccessEvent repeats the load.
 */
package com.solnerio.shike.ui.fragment.progress;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.suppleeval.SuppleEvalContracts;
import com.solnerio.shike.event.SubmitSuccessEvent;
import com.solnerio.shike.model.eval.CheckSuppleModel;
import com.solnerio.shike.model.eval.CopySuppleModel;
import com.solnerio.shike.model.eval.RejectSuppleModel;
import com.solnerio.shike.model.eval.SuppleEvalBean;
import com.solnerio.shike.model.eval.WaitSuppleModel;
import com.solnerio.shike.presenter.SuppleEvalPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.adapter.supple.CheckSuppleAdapter;
import com.solnerio.shike.ui.adapter.supple.CopySuppleAdapter;
import com.solnerio.shike.ui.adapter.supple.RejectSuppleAdapter;
import com.solnerio.shike.ui.adapter.supple.WaitSuppleAdapter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.SubRecclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * 补评页
 */

public class SuppleEvaFragment extends BaseNoPagerFragment implements SuppleEvalContracts.SuppleEvalView {
	/**
	 * Created in initData and reused by every later load, including swipe refreshes and
	 * event-driven reloads.
	 */
	private SuppleEvalPresenter suppleEvalPresenter;
	private RelativeLayout rlEvalSubmitAgain, rlWaitEvalSubmit, rlEvalWaitCheck,
			rlEvalWaitCopy;
	private SwipeRefreshLayout swipeRefreshView;
	private SubRecclerView recyclerSuppleSubmitEvalAgain, recyclerSuppleWaitSubmitEval,
			recyclerSuppleWaitCheckEval, recyclerSuppleWaitCopyEval;
	/**
	 * Read once in initData and sent on every request through loadSuppleInfo.
	 */
	private String token;
	private LinearLayout llNoApply;
	private Subscription mSubscription;
	private TextView tvPursueGoodsNum, tvRejectSuppleEvalNum, tvWaitSuppleEvalNum,
			tvCheckSuppleEvalNum, tvCopySuppleEvalNum;

	/**
	 * The adapters in initViews receive these four list instances. The lists are only cleared and
	 * refilled afterwards, never reassigned, so the adapters always see the current data.
	 */
	ArrayList<RejectSuppleModel> rejectSuppleModels = new ArrayList<>();
	ArrayList<WaitSuppleModel> waitSuppleModels = new ArrayList<>();
	ArrayList<CheckSuppleModel> checkSuppleModels = new ArrayList<>();
	ArrayList<CopySuppleModel> copySuppleModels = new ArrayList<>();
	private RejectSuppleAdapter rejectSuppleAdapter;
	private WaitSuppleAdapter waitSuppleAdapter;
	private CheckSuppleAdapter checkSuppleAdapter;
	private CopySuppleAdapter copySuppleAdapter;


	@Override
	protected int getLayoutId() {
		return R.layout.fragment_supple_eval;
	}

	@Override
	protected boolean registerEvent() {
		return true;
	}

	@Override
	protected void initToolBar(ShiKeToolBar toolBar) {
		toolBar.setTitle("追评商品评价");
	}

	@Override
	protected void initPresenters(ArrayList<IBasePresenter> presenters) {
		presenters.add(suppleEvalPresenter);
	}

	@Override
	protected void processClick(View v) {
		switch (v.getId()) {
			case R.id.rl_eval_submit_again:   //重新提交信息
				break;
			case R.id.rl_wait_eval_submit:   //待补评 提交信息
				break;
			default:
				break;
		}
	}

	/**
	 * Starts a load and turns the swipe spinner on. onSuppleEvalSuccess and RequestError turn it
	 * off again.
	 */
	private void requestSuppleEvalList() {
		suppleEvalPresenter.getSuppleEvalList();
		swipeRefreshView.setRefreshing(true);
	}

	@Override
	protected void initData() {
		suppleEvalPresenter = new SuppleEvalPresenter(this);
		// When the stored token equals the literal "token", no request is sent and a re-login
		// toast is shown instead.
		token = SharedPreferencesUtils.getToken(getActivity());
		if (!TextUtils.equals("token", token))
			requestSuppleEvalList();
		else
			RunUIToastUtils.setToast("登录失效，请重新登录");

	}

	@Override
	protected void initListeners() {
		setOnClick(rlEvalSubmitAgain);
		setOnClick(rlWaitEvalSubmit);
		setOnClick(rlEvalWaitCheck);
		setOnClick(rlEvalWaitCopy);
		// Item clicks and long clicks on the rejected and to-confirm lists do nothing; returning
		// false means long presses are not consumed.
		rejectSuppleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}
		});
		copySuppleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}
		});
		swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				requestSuppleEvalList();
			}
		});
	}

	@Override
	protected void initViews() {
		llNoApply = findView(R.id.ll_no_apply);
		tvPursueGoodsNum = findView(R.id.tv_pursue_goods_num);
		rlEvalSubmitAgain = findView(R.id.rl_eval_submit_again);
		tvRejectSuppleEvalNum = findView(R.id.tv_reject_supple_eval_num);
		recyclerSuppleSubmitEvalAgain = findView(R.id.recycler_supple_submit_eval_again);
		// Nested scrolling is disabled on each of the four lists.
		recyclerSuppleSubmitEvalAgain.setNestedScrollingEnabled(false);
		rlWaitEvalSubmit = findView(R.id.rl_wait_eval_submit);
		tvWaitSuppleEvalNum = findView(R.id.tv_wait_supple_eval_num);
		recyclerSuppleWaitSubmitEval = findView(R.id.recycler_supple_wait_submit_eval);
		recyclerSuppleWaitSubmitEval.setNestedScrollingEnabled(false);
		rlEvalWaitCheck = findView(R.id.rl_eval_wait_check);
		tvCheckSuppleEvalNum = findView(R.id.tv_check_supple_eval_num);
		recyclerSuppleWaitCheckEval = findView(R.id.recycler_supple_wait_check_eval);
		recyclerSuppleWaitCheckEval.setNestedScrollingEnabled(false);
		rlEvalWaitCopy = findView(R.id.rl_eval_wait_copy);
		tvCopySuppleEvalNum = findView(R.id.tv_copy_supple_eval_num);
		recyclerSuppleWaitCopyEval = findView(R.id.recycler_supple_wait_copy_eval);
		recyclerSuppleWaitCopyEval.setNestedScrollingEnabled(false);

		// Every adapter is built over its matching field list, so changes to those lists appear
		// after notifyDataSetChanged.
		rejectSuppleAdapter = new RejectSuppleAdapter(getActivity(), rejectSuppleModels);
		waitSuppleAdapter = new WaitSuppleAdapter(getActivity(), waitSuppleModels);
		checkSuppleAdapter = new CheckSuppleAdapter(getActivity(), checkSuppleModels);
		copySuppleAdapter = new CopySuppleAdapter(getActivity(), copySuppleModels);
		setRecyclerRes(recyclerSuppleSubmitEvalAgain, rejectSuppleAdapter);
		setRecyclerRes(recyclerSuppleWaitSubmitEval, waitSuppleAdapter);
		setRecyclerRes(recyclerSuppleWaitCheckEval, checkSuppleAdapter);
		setRecyclerRes(recyclerSuppleWaitCopyEval, copySuppleAdapter);
		swipeRefreshView = findView(R.id.swipe_refresh);
		// The same theme color is passed four times, so the spinner stays one color instead of
		// cycling.
		int colorResourceId = ContextCompat.getColor(getActivity(), R.color.theme_color);
		swipeRefreshView.setColorSchemeColors(colorResourceId, colorResourceId, colorResourceId, colorResourceId);
	}

	/**
	 * Gives each list a vertical LinearLayoutManager before its adapter is attached.
	 */
	private void setRecyclerRes(RecyclerView recyclerView, RecyclerView.Adapter adpater) {
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(adpater);
	}

	@Override
	public void onSuppleEvalSuccess(String result) {
		// The spinner is stopped before parsing, so it ends on both an empty reply and an error
		// code.
		swipeRefreshView.setRefreshing(false);
		if (!StringUtils.isEmpty(result)) {
			SuppleEvalBean baseModel = new Gson().fromJson(result, SuppleEvalBean.class);
			if (TextUtils.equals(baseModel.getCode(), "0000")) {
				List<SuppleEvalBean.DataBean.ChaseAddBean> chase_add = baseModel.getData().getChase_add();
				// Each list is cleared before it is refilled, so repeated loads replace entries
				// instead of appending duplicates.
				waitSuppleModels.clear();
				if (chase_add.size() > 0) {
					// Streams and method references need API 24 (N). Older devices build the same
					// models with a plain loop.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						waitSuppleModels.addAll(chase_add.stream().map(WaitSuppleModel::new).collect(Collectors.toList()));
					} else {
						for (SuppleEvalBean.DataBean.ChaseAddBean chaseAddBean : chase_add) {
							waitSuppleModels.add(new WaitSuppleModel(chaseAddBean));
						}
					}
				}
				// Count labels use the form "(n)"; an empty list shows "(0)".
				tvWaitSuppleEvalNum.setText("(" + chase_add.size() + ")");
				waitSuppleAdapter.notifyDataSetChanged();

				// The under-review list is built from chase_check and shown by the check adapter.
				List<SuppleEvalBean.DataBean.ChaseAddBean> chaseAddBeanList = baseModel.getData().getChase_check();
				checkSuppleModels.clear();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					checkSuppleModels.addAll(chaseAddBeanList.stream().map(CheckSuppleModel::new).collect(Collectors.toList()));
				} else {
					for (SuppleEvalBean.DataBean.ChaseAddBean chaseAddBean : chaseAddBeanList) {
						checkSuppleModels.add(new CheckSuppleModel(chaseAddBean));
					}
				}
				tvCheckSuppleEvalNum.setText("(" + chaseAddBeanList.size() + ")");
				checkSuppleAdapter.notifyDataSetChanged();

				copySuppleModels.clear();
				// The to-confirm list is built from chase_confirm and shown by the copy adapter.
				List<SuppleEvalBean.DataBean.ChaseAddBean> chaseAddBeanList1 = baseModel.getData().getChase_confirm();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
					copySuppleModels.addAll(chaseAddBeanList1.stream().map(CopySuppleModel::new).collect(Collectors.toList()));
				else {
					for (SuppleEvalBean.DataBean.ChaseAddBean chaseAddBean : chaseAddBeanList1) {
						copySuppleModels.add(new CopySuppleModel(chaseAddBean));
					}
				}
				tvCopySuppleEvalNum.setText("(" + chaseAddBeanList1.size() + ")");
				copySuppleAdapter.notifyDataSetChanged();

				// The rejected list is built from chase_reject.
				List<SuppleEvalBean.DataBean.ChaseAddBean> chaseAddBeanList2 = baseModel.getData().getChase_reject();
				rejectSuppleModels.clear();
				if (chaseAddBeanList2.size() > 0) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
					rejectSuppleModels.addAll(chaseAddBeanList2.stream().map(RejectSuppleModel::new).collect(Collectors.toList()));
					else{
						for (SuppleEvalBean.DataBean.ChaseAddBean chaseAddBean : chaseAddBeanList2) {
							rejectSuppleModels.add(new RejectSuppleModel(chaseAddBean));
						}
					}
				}
				tvRejectSuppleEvalNum.setText("(" + chaseAddBeanList2.size() + ")");
				rejectSuppleAdapter.notifyDataSetChanged();
				// The header total sums all four lists. For example, 2 pending, 1 under review, 0
				// to confirm and 3 rejected give "(6)".
				int total = chase_add.size() + chaseAddBeanList.size() + chaseAddBeanList1.size() + chaseAddBeanList2.size();
				tvPursueGoodsNum.setText("(" + total + ")");
				// The empty-state view is shown only when all four lists are empty; one entry
				// anywhere hides it.
				if (chase_add.size() > 0 || chaseAddBeanList.size() > 0 || chaseAddBeanList1.size() > 0 || chaseAddBeanList2.size() > 0) {
					llNoApply.setVisibility(View.GONE);
				} else
					llNoApply.setVisibility(View.VISIBLE);
			} else {
				UiHelp2.showDialog(getActivity(), baseModel.getMessage());
			}
		} else {
			// An empty reply shows a poor-network toast and leaves the existing lists unchanged.
			RunUIToastUtils.setToast("网络不给力,请检查网络连接");
		}
	}

	/**
	 * Delivered on the main thread, so the views can be updated directly from the reply.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(SubmitSuccessEvent event) {
		if (event != null) {
			// Reloads all four lists without turning the spinner on. The reply still passes
			// through onSuppleEvalSuccess, which sets refreshing to false.
			suppleEvalPresenter.getSuppleEvalList();
		}
	}

	@Override
	public void RequestError(String msg) {
		// Runs the base class's error handling first, then stops the spinner that
		// requestSuppleEvalList started.
		super.RequestError(msg);
		swipeRefreshView.setRefreshing(false);
	}

	@Override
	public Map<String, String> loadSuppleInfo() {
		Map<String, String> map = new HashMap<>();
		map.put("token", token);
		return map;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unsubscribes only when a subscription exists and is still active.
		if (mSubscription != null && !mSubscription.isUnsubscribed()) {
			mSubscription.unsubscribe();
		}
	}
}
