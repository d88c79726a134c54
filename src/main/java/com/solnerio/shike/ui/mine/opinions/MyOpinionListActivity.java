/*
 * Lists the user's feedback records from mDataList in a vertical RecyclerView and shows a
 * placeholder with a message and an image when the list is empty. MyOpinionListAdapter is wrapped
 * in EmptyWrapper, which supplies that placeholder. A tap on a row passes the record at that
 * position to MyOpinionDetailActivity. The tvGoFeedBack button opens InputOpinionActivity.
 */
package com.solnerio.shike.ui.mine.opinions;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.widget.MyListEmptyView;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * description：我的意见反馈列表
 */
public class MyOpinionListActivity extends BaseActivity202028 {
    /**
     * The adapter receives this list by reference, and the row click handler reads it too, so pos
     * indexes this same list.
     */
    List<BasicBean> mDataList = new ArrayList<>();
    @BindView(R.id.recyclerMyOpinions)
    RecyclerView recyclerMyOpinions;
    EmptyWrapper emptyWrapper;


    @Override
    protected void initViews() {
        recyclerMyOpinions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        MyOpinionListAdapter adapter = new MyOpinionListAdapter(mDataList, this);
        // The RecyclerView gets this wrapper instead of the adapter, so it shows emptyView
        // whenever the wrapped adapter reports zero items.
        emptyWrapper = new EmptyWrapper<>(adapter);

        MyListEmptyView emptyView = new MyListEmptyView(this);
        // The placeholder's button is hidden, which leaves only the message and the image.
        emptyView.setBtVisible(View.GONE);
        emptyView.setMessageText("您还没有任何反馈");
        emptyView.setImgResource(R.mipmap.message_empty);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        emptyWrapper.setEmptyView(emptyView);
        recyclerMyOpinions.setAdapter(emptyWrapper);
        // A click on a row opens the detail screen with that row's record.
        adapter.setListener((itemView, pos) -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable(MyOpinionDetailActivity.EXTRA_OPINION_DATA, mDataList.get(pos));
            UiHelp2.startActivity(MyOpinionDetailActivity.class, bundle);
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_opinion_list;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initViewData() {

    }

    @OnClick(R.id.tvGoFeedBack)
    public void onViewClicked() {
        UiHelp2.startActivity(InputOpinionActivity.class);
    }


}
