/*
 * Lists the user's trades that are still waiting for a prize draw in a RecyclerView, with an
 * empty-state view and a button back to the goods list. The list data comes from two places: the
 * cached progress data read in initData, and WaitPrizeEvent posts from EventBus. Both store the
 * data in waiting_res and send message 0 to WaitPrizeHandler. The handler copies waiting_res into
 * beanArrayList, the list the adapter was built on, then refreshes the adapter and switches
 * between the list and the empty view.
 */
package com.solnerio.shike.ui.fragment.progress;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.base.BaseFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.WaitPrizeEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.TryProgressIndexBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.adapter.progress.WaitPrzeAdapter;
import com.solnerio.shike.widget.ItemDecoration.ProgressOneColumeItemDecoration;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitPrizeFragment extends BaseFragment {

    private RecyclerView recyclerview_wait_prize_attention;
    private View layout_no_goods;
    /**
     * Latest snapshot of waiting trades. initData or onEvent replaces it as a whole, and the
     * handler copies it into beanArrayList.
     */
    ArrayList<TradeBean> waiting_res;
    private WaitPrzeAdapter waitPrzeAdapter;
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place and never
     * reassigned. Item clicks index into it.
     */
    private ArrayList<BaseBean> beanArrayList = new ArrayList<>();
    private TextView tv_progress_win_togo_goods;

    /**
     * The handler keeps only a weak reference to the fragment. It delivers messages on the looper
     * of the thread that constructs the fragment.
     */
    private WaitPrizeHandler waitPrizeHandler = new WaitPrizeHandler(this);

    @Override
    protected void initData() {

        TryProgressIndexBean progressData = DatasManager.getProgressData();
        // Without progress data nothing is posted, and the list stays as it was when initViews
        // built it.
        if (progressData != null && progressData.getData() != null) {

            waiting_res = (ArrayList<TradeBean>) progressData.getData().getWaiting_res();
            waitPrizeHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    /**
     * Runs on the main thread. A new waiting list from the event replaces waiting_res and triggers
     * the same refresh as initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WaitPrizeEvent event) {
        if (event != null) {
            waiting_res = event.getWaiting_res();
            waitPrizeHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void initListeners() {
        waitPrzeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position maps straight into beanArrayList because the adapter displays that
                // list in the same order.
                TradeBean tradeBean = (TradeBean) beanArrayList.get(position);
                UiHelp2.openGoodsDetail(tradeBean.getTrade_type(),tradeBean.getTrade_sn());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Hands the go-to-goods text to setOnClick, and processClick handles its id.
        setOnClick(tv_progress_win_togo_goods);
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> mPresenters) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.child_fragment_waitprize;
    }

    @Override
    protected void processClick(View view) {
        if (view.getId() == R.id.tv_progress_win_togo_goods) {
            // Posts a MessageEvent carrying 1 and the key go_home_withIndex on the default
            // EventBus; this fragment does not navigate by itself.
            EventBus.getDefault().post(new MessageEvent(1,"go_home_withIndex"));
        }
    }

    @Override
    protected void initViews() {
        tv_progress_win_togo_goods = findView(R.id.tv_progress_win_togo_goods);
        tv_progress_win_togo_goods.setVisibility(View.VISIBLE);
        layout_no_goods = findView(R.id.layout_no_goods);
        recyclerview_wait_prize_attention = findView(R.id.recyclerview_wait_prize_attention);
        // The adapter is built on beanArrayList before any data arrives. initListeners
        // dereferences waitPrzeAdapter, so it relies on initViews having run first.
        waitPrzeAdapter = new WaitPrzeAdapter(getActivity(), beanArrayList);

        recyclerview_wait_prize_attention.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview_wait_prize_attention.setAdapter(waitPrzeAdapter);
        recyclerview_wait_prize_attention.addItemDecoration(new ProgressOneColumeItemDecoration());
        // Marks the view as ready and visible before calling the base class lazyLoad.
        isInitView = true;
        isVisible = true;
        super.lazyLoad();
    }


    private static class WaitPrizeHandler extends Handler {
        WeakReference<WaitPrizeFragment> reference;

        WaitPrizeHandler(WaitPrizeFragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            WaitPrizeFragment fragment = reference.get();
            fragment.beanArrayList.clear();
            fragment.beanArrayList.addAll(fragment.waiting_res);
            // The adapter is refreshed only once initViews has created it.
            if (fragment.waitPrzeAdapter != null){
                Log.i("WaitPrizeHandler", "Tyranny.handleMessage: 111111111");
                fragment.waitPrzeAdapter.notifyDataSetChanged();
            }
            fragment.layout_no_goods.setVisibility(fragment.waiting_res.size() > 0 ? View.GONE : View.VISIBLE);
            fragment.recyclerview_wait_prize_attention.setVisibility(fragment.waiting_res.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
