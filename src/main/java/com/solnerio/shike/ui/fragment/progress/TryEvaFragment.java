/*
 * Shows a trial-goods evaluation screen: the user's trial orders, split into four collapsible
 * lists. The lists are waiting to submit, under review, passed (to copy), and rejected (to
 * resubmit). One request through EvalListPresenter fills all four lists and their count labels,
 * and a swipe or an EvalRefreshEvent repeats it. Tapping a section header toggles its list, except
 * that the first tap on the submit or copy header shows a one-time paged guide, recorded in the
 * "app" preferences. An after-service click in two of the adapters stores the order, asks
 * AfterServicePresenter for its status, then opens the detail or apply screen.
 */
package com.solnerio.shike.ui.fragment.progress;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.hubert.library.Controller;
import com.app.hubert.library.NewbieGuide;
import com.app.hubert.library.OnGuideChangedListener;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.evalgoodstask.EvalListContracts;
import com.solnerio.shike.contracts.service.AfterServiceContracts;
import com.solnerio.shike.event.EvalRefreshEvent;
import com.solnerio.shike.model.EvalBean;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.progress.CheckingModel;
import com.solnerio.shike.model.progress.CopyEvalModel;
import com.solnerio.shike.model.progress.RejectEvalModel;
import com.solnerio.shike.model.progress.WaitEvalModel;
import com.solnerio.shike.model.trade.AfterStatusBean;
import com.solnerio.shike.presenter.AfterServicePresenter;
import com.solnerio.shike.presenter.EvalListPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.AfterServiceDetailActivity;
import com.solnerio.shike.ui.activity.ApplyAfterServiceActivity;
import com.solnerio.shike.ui.adapter.progress.CheckingEvalAdapter;
import com.solnerio.shike.ui.adapter.progress.CopyEvalAdapter;
import com.solnerio.shike.ui.adapter.progress.RejectEvalAdapter;
import com.solnerio.shike.ui.adapter.progress.WaitEvalAdapter;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.utils.Urlutil;
import com.solnerio.shike.widget.ItemDecoration.ProgressOneColumeItemDecoration;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.SubRecclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * Acts as the view for both presenters: it supplies their request parameters through loadInfo and
 * loadServiceInfo, and receives their results in onListSuccess, RequestError and onServiceSuccess.
 */
public class TryEvaFragment extends BaseNoPagerFragment implements EvalListContracts.EvalListView,
		AfterServiceContracts.AfterServiceView {
	private TextView tvProgressMissionEvaluation, tvTryGoodsNum;
	private ImageView ivProgressMissionTryIcon;
	private RelativeLayout rlWaitEvalSubmit, rlEvalWaitCheck, rlEvalWaitCopy, rlEvalSubmitAgain;
	private TextView tvSubTryEvalWaitCommit, tvSubTryEvalAlreadyCommit, tvSubTryEvalPassCommit;
	private SubRecclerView recyclerTryWaitSubmitEval, recyclerTryWaitCheckEval, recyclerTryWaitCopyEval, recyclerTrySubmitEvalAgain;
	private ImageView im_wait, im_shenhe, im_copy, im_again;
	private TextView tvWaitEvalNum, tvCheckEvalNum, tvCopyEvalNum, tvRejectEvalNum;

	private EvalListPresenter evalListPresenter;
	private AfterServicePresenter afterServicePresenter;
	private SwipeRefreshLayout swipeRefreshView;
	private CheckingEvalAdapter checkingEvalAdapter;
	private WaitEvalAdapter waitEvalAdapter;
	private CopyEvalAdapter copyEvalAdapter;
	private RejectEvalAdapter rejectEvalAdapter;
	private TradeBean tradeBean;

	/**
	 * Backing lists handed to the four adapters in initData; onListSuccess clears and refills
	 * these same instances, so the adapters only need notifyDataSetChanged rather than new lists.
	 */
	ArrayList<BaseBean> evalResList = new ArrayList<>();
	ArrayList<CheckingModel> evalReviewList = new ArrayList<>();
    ArrayList<CopyEvalModel> evalCopyList = new ArrayList<>();
	ArrayList<RejectEvalModel> evalRejectEvalList = new ArrayList<>();

	@Override
	protected void processClick(View v) {
		// True while the guide for the tapped section has not been seen yet, that is, while its
		// preference still holds the default "-1".
		boolean isEngouh;
		switch (v.getId()) {
			case R.id.rl_wait_eval_submit:
				is_back = false;
				// The guide's onShowed writes "1" under this key, so only the first tap shows the
				// guide and later taps toggle the list directly.
				isEngouh = getActivity().getSharedPreferences("app", 0).getString("submit_evl", "-1").equals("-1");
				if (!isEngouh) {
					// is_back is cleared before this branch and set again afterwards, so it is
					// false only while a guide is pending or on screen.
					showAttentionListAll(recyclerTryWaitSubmitEval, isShow, im_wait);
					isShow = !isShow;
					is_back = true;
				} else {
					is_back = false;
					setSumitEvlGuide();
				}
				break;
			case R.id.rl_eval_wait_check:
				showAttentionListAll(recyclerTryWaitCheckEval, isShowWait, im_shenhe);
				isShowWait = !isShowWait;
				break;
			case R.id.rl_eval_wait_copy:
				isEngouh = getActivity().getSharedPreferences("app", 0).getString("copy_evl", "-1").equals("-1");
				if (!isEngouh) {
					showAttentionListAll(recyclerTryWaitCopyEval, isShowCopy, im_copy);
					isShowCopy = !isShowCopy;
					is_back = true;
				} else {
					setCopyEvlGuide();
				}
				break;
			case R.id.rl_eval_submit_again:
				showAttentionListAll(recyclerTrySubmitEvalAgain, isShowReject, im_again);
				isShowReject = !isShowReject;
				break;
		}
	}

	@Override
	protected void initToolBar(ShiKeToolBar toolbar) {
		toolbar.setTitle("试用商品评价");
	}

	@Override
	protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
		mPresenters.add(evalListPresenter);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_sub_try_eval;
	}

	@Override
	protected boolean registerEvent() {
		return true;
	}

	/**
	 * The flag means the list is shown now, so a true flag hides the list with an up arrow and a
	 * false flag shows it with a down arrow. Flags start false, so the first tap gives VISIBLE
	 * with arrow_down, and the caller then flips the flag to true so the next tap hides the list
	 * again.
	 */
	private void showAttentionListAll(SubRecclerView list, boolean isShowAttention, ImageView iv_icon) {
		list.setVisibility(isShowAttention ? View.GONE : View.VISIBLE);
		if (isShowAttention) {
			iv_icon.setImageResource(R.drawable.arrow_up);
		} else {
			iv_icon.setImageResource(R.drawable.arrow_down);
		}
		list.scheduleLayoutAnimation();
	}

	/**
	 * One open/closed flag per section, each flipped by its caller right after
	 * showAttentionListAll; the guide callbacks flip isShow and isShowCopy the same way.
	 */
	private boolean isShow, isShowWait, isShowCopy, isShowReject;

	@Override
	protected void initData() {
		waitEvalAdapter = new WaitEvalAdapter(getActivity(), evalResList);
		recyclerTryWaitSubmitEval.setAdapter(waitEvalAdapter);

		checkingEvalAdapter = new CheckingEvalAdapter(getActivity(), evalReviewList);
		recyclerTryWaitCheckEval.setAdapter(checkingEvalAdapter);

		copyEvalAdapter = new CopyEvalAdapter(getActivity(), evalCopyList);
		recyclerTryWaitCopyEval.setAdapter(copyEvalAdapter);

		rejectEvalAdapter = new RejectEvalAdapter(getActivity(), evalRejectEvalList);
		recyclerTrySubmitEvalAgain.setAdapter(rejectEvalAdapter);

		// The presenter must exist before requestEvalList below uses it, so this creation stays
		// ahead of the first request.
		evalListPresenter = new EvalListPresenter(this);

		requestEvalList();

		afterServicePresenter = new AfterServicePresenter(this);
		// The stored order_sn and tradeBean are read later by loadServiceInfo and
		// onServiceSuccess, so they must be set before getServiceStatus is called.
		waitEvalAdapter.setAfterServiceClick((tradeBean) -> {
			order_sn = tradeBean.getOrder_sn();
			this.tradeBean = tradeBean;
			afterServicePresenter.getServiceStatus();
		});

		checkingEvalAdapter.setAfterServiceClick(tradeBean -> {
			order_sn = tradeBean.getOrder_sn();
			this.tradeBean = tradeBean;
			afterServicePresenter.getServiceStatus();
		});
	}

	/**
	 * Reloads the lists when an EvalRefreshEvent arrives on the main thread; unlike
	 * requestEvalList, it does not show the refresh spinner.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EvalRefreshEvent event) {
		if (event != null) {
			evalListPresenter.getEvalList();
		}
	}


	/**
	 * Starts the spinner together with the request; onListSuccess and RequestError are the two
	 * places that stop it again.
	 */
	private void requestEvalList() {
		evalListPresenter.getEvalList();
		swipeRefreshView.setRefreshing(true);
	}

	@Override
	protected void initListeners() {
		setOnClick(rlWaitEvalSubmit);
		setOnClick(rlEvalWaitCheck);
		setOnClick(rlEvalWaitCopy);
		setOnClick(rlEvalSubmitAgain);
		swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				requestEvalList();
			}
		});
	}

	@Override
	protected void initViews() {
		im_wait = findView(R.id.im_wait);
		im_shenhe = findView(R.id.im_shenhe);
		im_copy = findView(R.id.im_copy);
		im_again = findView(R.id.im_again);

		ivProgressMissionTryIcon = findView(R.id.iv_progress_mission_try_icon);
		tvProgressMissionEvaluation = findView(R.id.tv_progress_mission_evaluation);
		tvTryGoodsNum = findView(R.id.tv_try_goods_num);
		rlWaitEvalSubmit = findView(R.id.rl_wait_eval_submit);
		tvSubTryEvalWaitCommit = findView(R.id.tv_sub_try_eval_wait_commit);
		recyclerTryWaitSubmitEval = findView(R.id.recycler_try_wait_submit_eval);
		rlEvalWaitCheck = findView(R.id.rl_eval_wait_check);
		tvSubTryEvalAlreadyCommit = findView(R.id.tv_sub_try_eval_already_commit);
		recyclerTryWaitCheckEval = findView(R.id.recycler_try_wait_check_eval);
		rlEvalWaitCopy = findView(R.id.rl_eval_wait_copy);
		tvSubTryEvalPassCommit = findView(R.id.tv_sub_try_eval_pass_commit);
		recyclerTryWaitCopyEval = findView(R.id.recycler_try_wait_copy_eval);
		recyclerTrySubmitEvalAgain = findView(R.id.recycler_try_submit_eval_again);
		rlEvalSubmitAgain = findView(R.id.rl_eval_submit_again);

		recyclerTryWaitSubmitEval.setLayoutManager(new LinearLayoutManager(getActivity()));
		// Each list has nested scrolling turned off so it scrolls with the surrounding page
		// instead of on its own.
		recyclerTryWaitSubmitEval.setNestedScrollingEnabled(false);
		recyclerTryWaitSubmitEval.addItemDecoration(new ProgressOneColumeItemDecoration());

		recyclerTryWaitCheckEval.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerTryWaitCheckEval.setNestedScrollingEnabled(false);
		recyclerTryWaitCheckEval.addItemDecoration(new ProgressOneColumeItemDecoration());

		recyclerTryWaitCopyEval.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerTryWaitCopyEval.setNestedScrollingEnabled(false);
		recyclerTryWaitCopyEval.addItemDecoration(new ProgressOneColumeItemDecoration());

		recyclerTrySubmitEvalAgain.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerTrySubmitEvalAgain.setNestedScrollingEnabled(false);
		recyclerTrySubmitEvalAgain.addItemDecoration(new ProgressOneColumeItemDecoration());
		tvWaitEvalNum = findView(R.id.tv_wait_eval_num);
		tvCheckEvalNum = findView(R.id.tv_check_eval_num);
		tvCopyEvalNum = findView(R.id.tv_copy_eval_num);
		tvRejectEvalNum = findView(R.id.tv_reject_eval_num);


		swipeRefreshView = findView(R.id.swipe_refresh);
		// The same theme color is passed four times, so every phase of the refresh spinner's
		// animation uses it.
		int color = ContextCompat.getColor(getActivity(), R.color.theme_color);
		swipeRefreshView.setColorSchemeColors(color, color, color, color);

	}

	@Override
	public Map<String, String> loadInfo() {
		// The list request sends only the login token.
		Map<String, String> params = new HashMap<>();
		params.put("token", SharedPreferencesUtils.getToken(getActivity()));
		return params;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Clearing isLoader on each resume lets a later NotfoundError reply open the error page
		// again after the user returns from it.
		isLoader = false;
	}

	/**
	 * Guards the NotfoundError redirect so that a single visit to the fragment opens the error
	 * page at most once.
	 */
	private boolean isLoader = false;

	@Override
	public void onListSuccess(String result, String msg) {
		swipeRefreshView.setRefreshing(false);
		// The spinner is stopped above in every case, but the lists change only for a non-empty
		// result whose code is "0000"; any other code leaves the previous data on screen.
		if (!StringUtils.isEmpty(result)) {
			EvalBean eval = new Gson().fromJson(result, EvalBean.class);
			if (eval.getCode().equals("0000")) {
				// A NotfoundError reply opens the error web page and returns before the lists are
				// touched. If isLoader is already true, the method falls through and rebuilds the
				// lists from this reply.
				if (eval.getMessage().equals("NotfoundError") && !isLoader) {
					UiHelp2.startJJWebActivity(Urlutil.getUrl("Notfound/error?url=10"));//访问错误跳转网页
					isLoader = true;
					return;
				}
				// Each of the four sections follows the same steps. It clears the list, wraps
				// every TradeBean in that section's model, writes the count as "(n)" and notifies
				// the adapter. A null or empty server list leaves the section empty with "(0)".
				evalResList.clear();
				if (eval.getData().getEval_res() != null && eval.getData().getEval_res().size() > 0) {
					for (TradeBean tradeBean : eval.getData().getEval_res()) {
						evalResList.add(new WaitEvalModel(tradeBean));
					}
				}
				tvWaitEvalNum.setText("(" + String.valueOf(evalResList.size()) + ")");
				waitEvalAdapter.notifyDataSetChanged();

				evalReviewList.clear();
				if (eval.getData().getEval_review_res() != null && eval.getData().getEval_review_res().size() > 0) {
					for (TradeBean tradeBean : eval.getData().getEval_review_res()) {
						evalReviewList.add(new CheckingModel(tradeBean));
					}
				}
				tvCheckEvalNum.setText("(" + String.valueOf(evalReviewList.size()) + ")");
				checkingEvalAdapter.notifyDataSetChanged();

				evalCopyList.clear();
				if (eval.getData().getEval_passed_res() != null && eval.getData().getEval_passed_res().size() > 0) {
					for (TradeBean tradeBean : eval.getData().getEval_passed_res()) {
						evalCopyList.add(new CopyEvalModel(tradeBean));
					}
				}
				tvCopyEvalNum.setText("(" + evalCopyList.size() + ")");
				copyEvalAdapter.notifyDataSetChanged();

				evalRejectEvalList.clear();
				if (eval.getData().getEval_reject_res() != null && eval.getData().getEval_reject_res().size() > 0) {
					for (TradeBean tradeBean : eval.getData().getEval_reject_res()) {
						evalRejectEvalList.add(new RejectEvalModel(tradeBean));
					}
				}
				tvRejectEvalNum.setText("(" + String.valueOf(evalRejectEvalList.size()) + ")");
				rejectEvalAdapter.notifyDataSetChanged();
				// The header total sums all four sections; for example 2 waiting, 1 under review,
				// 0 passed and 3 rejected give "(6)".
				int size = evalResList.size() + evalReviewList.size() + evalCopyList.size()
						+ evalRejectEvalList.size();
				tvTryGoodsNum.setText("(" + String.valueOf(size) + ")");

			}
		}
	}

	@Override
	public void RequestError(String msg) {
		super.RequestError(msg);
		swipeRefreshView.setRefreshing(false);
	}


	@Override
	public void onServiceSuccess(String result) {
		Log.i("TryEvaFragment", "Nimbus.onServiceSuccess: " + result);
		AfterStatusBean bean = new Gson().fromJson(result, AfterStatusBean.class);
		// tradeBean and order_sn come from the adapter click that started this request. The bundle
		// copies the goods fields from that order and adds the parsed status under "service".
		if (TextUtils.equals(bean.getCode(), "0000")) {
			Bundle bundle = new Bundle();
			bundle.putParcelable("service", bean);
			bundle.putString("name", tradeBean.getGoods_name());
			bundle.putString("attr", tradeBean.getAttr());
			bundle.putString("num", tradeBean.getBuy_num());
			bundle.putString("price", tradeBean.getPrice());
			bundle.putString("img", tradeBean.getGoods_img());
			bundle.putString("sn", order_sn);
			// If the order already has after-service records, the detail screen opens; if it has
			// none, the apply screen opens with the same bundle.
			if (bean.getData().getService_list().size() > 0) {
				Intent intent = new Intent(getActivity(), AfterServiceDetailActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
			} else {
				Intent intent = new Intent(getActivity(), ApplyAfterServiceActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		} else {
			// For any code other than "0000", the server message is shown in a dialog and no
			// screen opens.
			UiHelp2.showDialog(getActivity(), bean.getMessage());
		}
	}

	/**
	 * Set by the after-service click handlers in initData and read when the status request is
	 * built and when its reply is handled.
	 */
	private String order_sn;

	@Override
	public Map<String, String> loadServiceInfo() {
		Map<String, String> params = new HashMap<>();
		params.put("token", SharedPreferencesUtils.getToken(getActivity()));
		params.put("order_sn", order_sn);
		return params;
	}

	private Subscription mSubscription;

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mSubscription != null && !mSubscription.isUnsubscribed()) {
			mSubscription.unsubscribe();
		}
	}
	/**
	 * Builds a three-page guide under its own label. With alwaysShow(false), the library gets no
	 * instruction to show the guide on every call.
	 */
	private void setCopyEvlGuide() {
		NewbieGuide.with(this)
				.setLabel("TryEvaFragment_copy_evl")
				.alwaysShow(false)
				.setOnGuideChangedListener(new OnGuideChangedListener() {
					@Override
					public void onShowed(Controller controller) {
						// Storing "1" under "copy_evl" as soon as the guide appears makes
						// processClick skip the guide on later taps, even if the guide is not
						// finished.
						is_back = false;
						getActivity().getSharedPreferences("app", 0).edit().putString("copy_evl", "1").commit();
					}

					// Once the guide closes, the copy list is toggled as if the original tap had
					// gone straight through, and is_back is restored.
					@Override
					public void onRemoved(Controller controller) {
						is_back = true;
						showAttentionListAll(recyclerTryWaitCopyEval, isShowCopy, im_copy);
						isShowCopy = !isShowCopy;
					}
				})
				.setLayoutRes(R.layout.guide_evl_b, R.id.guide_evl)
				.setEveryWhereCancelable(false)
				.asPage()
				.setLayoutRes(R.layout.guide_evl_c, R.id.guide_evl)
				.setEveryWhereCancelable(false)
				.asPage()
				.setLayoutRes(R.layout.guide_evl_d, R.id.guide_evl)
				.setEveryWhereCancelable(false)
				.asPage()
				.show();
	}

	/**
	 * Works the same way as setCopyEvlGuide, but for the waiting-to-submit section, with two pages
	 * and the "submit_evl" key.
	 */
	private void setSumitEvlGuide() {
		NewbieGuide.with(this)
				.setLabel("TryEvaFragment_submit_evl")
				.alwaysShow(false)
				.setOnGuideChangedListener(new OnGuideChangedListener() {
					@Override
					public void onShowed(Controller controller) {
						is_back = false;
						// Storing "1" here is what makes the isEngouh check in processClick fail
						// on later taps, so this guide opens from processClick only while the key
						// still holds "-1".
						getActivity().getSharedPreferences("app", 0).edit().putString("submit_evl", "1").commit();
					}

					@Override
					public void onRemoved(Controller controller) {
						is_back = true;
						// Toggles the waiting-to-submit list when the guide closes, so the tap
						// that opened the guide still opens or closes the list.
						showAttentionListAll(recyclerTryWaitSubmitEval, isShow, im_wait);
						isShow = !isShow;
					}
				})
				.setLayoutRes(R.layout.guide_submitevl_a, R.id.guide_evl)
				.setEveryWhereCancelable(false)
				.asPage()
				.setLayoutRes(R.layout.guide_submitevl_b, R.id.guide_evl)
				.setEveryWhereCancelable(false)
				.asPage()
				.show();
	}

	/**
	 * Starts true and is false only while a guide is pending or showing; getBzState exposes it as
	 * a boxed Boolean.
	 */
	private boolean is_back=true;
	public Boolean getBzState(){
		return is_back;
	}
}
