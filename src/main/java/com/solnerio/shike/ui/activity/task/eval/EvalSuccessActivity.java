/*
 * Shows a three-column grid of items fetched by PopularListPresenter for the trade whose serial
 * number arrives in the "sn" intent extra. getLayoutId captures sn, and loadInfo turns it and the
 * stored token into the request map. onListSuccess parses the JSON reply into PopularBeanTwo and
 * appends its list to beanArrayList, which the adapter reads directly. The button, the toolbar's
 * left button and the back key each post an EvalRefreshEvent on the default EventBus before
 * finishing, so subscribers elsewhere can reload.
 */
package com.solnerio.shike.ui.activity.task.eval;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.popular.PopularContracts;
import com.solnerio.shike.event.EvalRefreshEvent;
import com.solnerio.shike.model.PopularBeanTwo;
import com.solnerio.shike.presenter.PopularListPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.adapter.PopularAdapter;
import com.solnerio.shike.utils.NoDoubleClickListener;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.utils.Urlutil;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EvalSuccessActivity extends BaseActivity implements PopularContracts.PopularListView {
    private RecyclerView recyclerContent;
    private PopularAdapter popularAdapter;
    /**
     * Shared with PopularAdapter by reference: onListSuccess mutates this list in place and then
     * notifies the adapter, so the field must not be replaced by a new list instance.
     */
    private ArrayList<BaseBean> beanArrayList=new ArrayList<>();
    private TextView tvGoToEval;
    private PopularListPresenter presenter;
    /**
     * Trade serial number from the intent; if the extra is absent it stays null and is sent as a
     * null trade_sn value.
     */
    private String sn;

    @Override
    protected void initData() {
        // Relies on initViews having already assigned recyclerContent, which the grid setup below
        // dereferences.
        presenter=new PopularListPresenter(this);
        presenter.getPopList();
        recyclerContent.setLayoutManager(new GridLayoutManager(this,3));
        popularAdapter=new PopularAdapter(this,beanArrayList);
        recyclerContent.setAdapter(popularAdapter);
        recyclerContent.addItemDecoration(new SpacesItemDecoration(16, SpacesItemDecoration.MODETHREE));
    }

    @Override
    protected void initListener() {
        tvGoToEval.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                EventBus.getDefault().post(new EvalRefreshEvent());
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        recyclerContent = (RecyclerView)findViewById(R.id.recycler_content);
        recyclerContent.setNestedScrollingEnabled(false);
        tvGoToEval = findView(R.id.tv_go_to_eval);

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(presenter);
    }

    @Override
    protected void initToolbar(ShiKeToolBar myToolbar) {
        myToolbar.setTitle("评价成功");
        myToolbar.getLeftButton().setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                EventBus.getDefault().post(new EvalRefreshEvent());
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The intent extra is captured as a side effect of supplying the layout.
        sn = getIntent().getStringExtra("sn");
        return R.layout.activity_eval_success;
    }

    @Override
    public Map<String, String> loadInfo() {
        Map<String,String> param=new HashMap<>();
        // Request parameters for the view contract: the saved login token plus the trade serial
        // number.
        param.put("token",SharedPreferencesUtils.getToken(EvalSuccessActivity.this));
        param.put("trade_sn",sn);
        return param;
    }

    @Override
    public void onListSuccess(String data) {
        // An empty reply is treated as a network failure and only shows a toast.
        if(!StringUtils.isEmpty(data)){
            Gson gson=new Gson();
            PopularBeanTwo popularBeanTwo=gson.fromJson(data, PopularBeanTwo.class);
            // "0000" is the success code; even then a message of "NotfoundError" diverts to a web
            // error page (url=5) instead of filling the grid.
            if(TextUtils.equals(popularBeanTwo.getCode(),"0000")){
                if (popularBeanTwo.getMessage().equals("NotfoundError")) {
                    UiHelp2.startJJWebActivity(Urlutil.getUrl("Notfound/error?url=5"));
                    return;
                }
                // Appends rather than replaces, so a second successful reply would add its items
                // after the first set.
                beanArrayList.addAll(popularBeanTwo.getData().getList());
                popularAdapter.notifyDataSetChanged();
            }else{
                UiHelp2.showDialog(EvalSuccessActivity.this,popularBeanTwo.getMessage());
            }
        }else{
            RunUIToastUtils.setToast("网络不给力,请检查网络连接");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled like the other exits: the refresh event is posted, the activity finishes
        // and the super handler is skipped; every other key falls through to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                EventBus.getDefault().post(new EvalRefreshEvent());
                finish();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
