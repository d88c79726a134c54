/*
 * Shows a vertical list of messages and an empty-state view when there are none. initViews builds
 * the chain RecyclerView, EmptyWrapper, then MyMessageListAdapter over dataList, the list the
 * adapter takes its row count from.
 */
package com.solnerio.shike.ui.mine.myMessage.myMessageList;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.widget.MyListEmptyView;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class MyMessageListActivity extends BaseActivity202028 {

    RecyclerView recyclerMyMessageList;
    EmptyWrapper emptyWrapper;
    /**
     * The adapter shares this list by reference; while it stays empty, the wrapper shows the empty
     * view instead of rows.
     */
    List<Object> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message_list;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initViews() {
        // Requires recyclerMyMessageList to be assigned by MyMessageListActivity_ViewBinding
        // first.
        recyclerMyMessageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        MyMessageListAdapter adapter = new MyMessageListAdapter(dataList, this);
        // EmptyWrapper shows its empty view when the wrapped adapter reports zero items, so the
        // RecyclerView must receive the wrapper, not the adapter.
        emptyWrapper = new EmptyWrapper(adapter);
        MyListEmptyView myListEmptyView = new MyListEmptyView(this);
        // The empty view gets GONE for its button visibility, plus the no-messages text and image.
        myListEmptyView.setBtVisible(android.view.View.GONE);
        myListEmptyView.setMessageText("暂时没有任何消息");
        myListEmptyView.setImgResource(R.mipmap.message_empty);
        myListEmptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        emptyWrapper.setEmptyView(myListEmptyView);
        recyclerMyMessageList.setAdapter(emptyWrapper);
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 shiKeToolBar200228) {
        super.initToolbar(shiKeToolBar200228);
        shiKeToolBar200228.setTitle("消息");
    }

    @Override
    protected void initViewData() {

    }
}
