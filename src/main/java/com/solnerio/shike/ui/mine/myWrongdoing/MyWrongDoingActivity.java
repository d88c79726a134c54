/*
 * Shows the user's violation records in a vertical list under the title "我的违规". initViews wraps
 * MyWrongdoingListAdapter in an EmptyWrapper. While the list is empty, the wrapper shows a
 * MyListEmptyView with the message "没有违规记录" and no button. The activity and the adapter hold the
 * same dataList object, so items added to it show up once the wrapper is told of the change.
 */
package com.solnerio.shike.ui.mine.myWrongdoing;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.widget.MyListEmptyView;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class MyWrongDoingActivity extends BaseActivity202028 {

    @BindView(R.id.recyclerMyWrongdoing)
    RecyclerView recyclerMyWrongdoing;

    /**
     * Starts empty and is passed to the adapter by reference; the adapter's item count follows its
     * size.
     */
    List<Object> dataList =new ArrayList<>();

    EmptyWrapper emptyWrapper;

    @Override
    protected void initViews() {
        recyclerMyWrongdoing.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        MyWrongdoingListAdapter adapter =new MyWrongdoingListAdapter(dataList,this);
        // The RecyclerView is given the wrapper rather than the adapter, so that the empty view
        // can stand in when the adapter reports zero items.
        emptyWrapper = new EmptyWrapper(adapter);
        MyListEmptyView myListEmptyView = new MyListEmptyView(this);
        myListEmptyView.setBtVisible(View.GONE);
        myListEmptyView.setMessageText("没有违规记录");
        myListEmptyView.setImgResource(R.mipmap.message_empty);
        // The empty view fills the list's width but takes only its own height.
        myListEmptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        emptyWrapper.setEmptyView(myListEmptyView);
        recyclerMyWrongdoing.setAdapter(emptyWrapper);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 mToolbar) {
        // The base setup runs first, so the title set next is the one that shows.
        super.initToolbar(mToolbar);
        mToolbar.setTitle("我的违规");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wrongdoing;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenters) {
    }


}
