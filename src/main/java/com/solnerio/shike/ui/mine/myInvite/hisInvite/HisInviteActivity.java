/*
 * Screen showing one friend's profile, invite counts and the list of people that friend invited.
 * The presenter loads the profile through loadsSuccess and the list pages through
 * loadListDataSuccess, and it reads its request parameters back from parameterForStatistics and
 * parameterForList. The list runs through a LoadMoreWrapper whose footer asks for the next page
 * while isTheEnd is false. dataList is shared between the adapter and the load callbacks, and
 * setLoadingMoreState keeps the footer in step with it.
 */
package com.solnerio.shike.ui.mine.myInvite.hisInvite;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.mine.myInvite.MyFriendListDataBean;
import com.solnerio.shike.model.mine.myInvite.herInvite.HerInviteDataBean;
import com.solnerio.shike.presenter.mine.myInvite.herInvite.HerInviteDataContracts;
import com.solnerio.shike.ui.mine.myInvite.MyInviteListAdapter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.GlideCircleTransform;
import com.solnerio.shike.widget.MyLoadingMoreView;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HisInviteActivity extends BaseActivity202028 implements HerInviteDataContracts.HerInviteView {

    /**
     * Intent extra key under which the caller passes the friend's id; getLayoutId reads it into
     * friendId.
     */
    public static final String EXTRA_FRIEND_ID = "extra_friend_id";
    @BindView(R.id.imgHisHead)
    ImageView imgHisHead;
    @BindView(R.id.tvHisNick)
    TextView tvHisNick;
    @BindView(R.id.tvHisAct)
    TextView tvHisAct;
    @BindView(R.id.tvHisTotalInviteNum)
    TextView tvHisTotalInviteNum;
    @BindView(R.id.tvHisSuccessInviteNum)
    TextView tvHisSuccessInviteNum;
    @BindView(R.id.tvHisFailedInviteNum)
    TextView tvHisFailedInviteNum;
    @BindView(R.id.recyclerHisInviteRecord)
    RecyclerView recyclerHisInviteRecord;


    HerInviteDataContracts.HerInvitePresenter presenter;
    String friendId;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenter = new HerInviteDataContracts.HerInvitePresenterImp(this);
        presenters.add(presenter);
        // The profile request starts as soon as the presenter is registered; the list pages arrive
        // later through loadListDataSuccess.
        presenter.getHerInviteData();
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initViews() {
        recyclerHisInviteRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MyInviteListAdapter(this, dataList);
        // The wrapper adds a footer row after the adapter's items and calls onLoadMoreRequested
        // when that footer comes into view.
        loadMoreWrapper = new LoadMoreWrapper<MyInviteListAdapter>(adapter);

        loadingMoreView = new MyLoadingMoreView(this);
        loadingMoreView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        recyclerHisInviteRecord.setAdapter(loadMoreWrapper);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // isTheEnd blocks further page requests once the server reports the last page or a
                // load fails. Passing false asks for an appended page rather than a refresh.
                if (!isTheEnd) {
                    presenter.getHerInviteFriendListData(false);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        Intent intent = getIntent();
        // friendId is captured here from the launching Intent. Both parameter maps read it and
        // would put a null other_id if this had not yet run.
        friendId = intent.getStringExtra(EXTRA_FRIEND_ID);
        return R.layout.activity_his_invite;
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolbar) {
        super.initToolbar(toolbar);
        toolbar.setTitle("TA的邀请");
    }

    @OnClick({R.id.ll1, R.id.ll2, R.id.ll3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll1:
                break;
            case R.id.ll2:
                break;
            case R.id.ll3:
                break;
        }
    }

    @Override
    public void loadsSuccess(HerInviteDataBean herInviteDataBean) {
        HerInviteDataBean.DataBean.UserInfoBean user_info = herInviteDataBean.getData().getUser_info();
        Glide.with(this).load(user_info.getFace()).transform(new GlideCircleTransform(this)).into(imgHisHead);
        tvHisNick.setText(user_info.getNickname());
        String reg_time = String.format("%s加入",user_info.getReg_time());
        // Builds the activity line, for example "X加入" alone, or "X加入/Y最后申请任务" when a last task
        // time is present.
        if (!StringUtils.isEmpty(user_info.getLast_task_time())) {
            reg_time = String.format("%s/%s最后申请任务",reg_time,user_info.getLast_task_time());
        }
        tvHisAct.setText(reg_time);
        HerInviteDataBean.DataBean.InviteVarsBean invite_vars = herInviteDataBean.getData().getInvite_vars();
        // The three counters come straight from invite_vars and go into the three summary text
        // views.
        tvHisTotalInviteNum.setText(invite_vars.getInvite_cnt());
        tvHisSuccessInviteNum.setText(invite_vars.getSuccess_cnt());
        tvHisFailedInviteNum.setText(invite_vars.getUnsuccess_cnt());
    }

    @Override
    public void loadsError(String error) {
        RunUIToastUtils.setToast(error);
    }

    @Override
    public Map<String, String> parameterForStatistics() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("other_id", friendId);
        return map;
    }

    @Override
    public Map<String, String> parameterForList() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", "6");
        map.put("other_id", friendId);
        return map;
    }


    MyInviteListAdapter adapter;
    List<MyFriendListDataBean.DataBean.ListBean> dataList = new ArrayList<>();
    LoadMoreWrapper loadMoreWrapper;
    MyLoadingMoreView loadingMoreView;
    boolean isTheEnd;

    @Override
    public void loadListDataSuccess(MyFriendListDataBean myFriendListDataBean, boolean isRefresh) {
        hideProgress();
        // The flag from the server decides whether the footer keeps requesting pages.
        isTheEnd = myFriendListDataBean.getData().isTheEnd();
        if (isRefresh) {
            dataList.clear();
            dataList.addAll(myFriendListDataBean.getData().getList());
            loadMoreWrapper.notifyDataSetChanged();
        } else {
            dataList.addAll(myFriendListDataBean.getData().getList());
            // Only the new rows are announced. For example, 10 existing rows plus a page of 5 make
            // dataList.size() 15, so the inserted range starts at 15 - 5 = 10 with a count of 5.
            loadMoreWrapper.notifyItemRangeInserted(dataList.size() - myFriendListDataBean.getData().getList().size(), myFriendListDataBean.getData().getList().size());
        }

        setLoadingMoreState();
    }

    @Override
    public void loadListDataError(String error) {
        hideProgress();
        RunUIToastUtils.setToast(error);
        // Treating a failure as the end stops the footer from retrying in a loop; a later
        // successful load sets the flag again.
        isTheEnd = true;
        setLoadingMoreState();
    }

    void setLoadingMoreState() {

        // The empty check comes first, so an empty list shows the no-data footer even when
        // isTheEnd is also true.
        if (dataList.size() == 0) {
            loadingMoreView.showNoData();
        } else if (isTheEnd) {
            loadingMoreView.showNoMore();
        } else {
            loadingMoreView.showLoading();
        }
    }
}
