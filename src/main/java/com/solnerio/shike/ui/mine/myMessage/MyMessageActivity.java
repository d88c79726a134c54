/*
 * Shows a messages screen split into recent and older groups, each with system, activity and
 * account entries, and opens MyMessageListActivity when any entry is tapped.
 * MyMessageActivity_ViewBinding assigns the layout fields and click handlers. initViews then wraps
 * each entry view in a MyItemViewHolder, whose own binding finds that entry's icon and text views.
 */
package com.solnerio.shike.ui.mine.myMessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.mine.myMessage.myMessageList.MyMessageListActivity;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import java.util.ArrayList;

public class MyMessageActivity extends BaseActivity202028 {

    LinearLayout llEmpty; // 空页面
    LinearLayout llRecentMessage; // 近期消息
    LinearLayout llOldMessage; // 更早之前消息
    View vRecentSystemMessage; // 近期系统消息
    /**
     * Each holder pairs with the entry view declared just above it and is created in initViews.
     */
    MyItemViewHolder recentSystemMessageViewHolder;
    View vRecentActiveMessage; // 近期活动消息
    MyItemViewHolder recentActiveMessageViewHolder;
    View vRecentAccountMessage; // 近期帐号消息
    MyItemViewHolder recentAccountMessageViewHolder;
    View vOldSystemMessage; // 更早之前系统消息
    MyItemViewHolder oldSystemMessageViewHolder;
    View vOldActiveMessage; // 更早之前活动消息
    MyItemViewHolder oldActiveMessageViewHolder;
    View vOldAccountMessage; // 更早之前账号消息
    MyItemViewHolder oldAccountMessageViewHolder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initViews() {
        // Needs the six entry views to be assigned already, since each holder looks up its
        // children inside the view it receives.
        recentSystemMessageViewHolder = new MyItemViewHolder(vRecentSystemMessage);
        recentActiveMessageViewHolder = new MyItemViewHolder(vRecentActiveMessage);
        recentAccountMessageViewHolder = new MyItemViewHolder(vRecentAccountMessage);
        oldSystemMessageViewHolder = new MyItemViewHolder(vOldSystemMessage);
        oldActiveMessageViewHolder = new MyItemViewHolder(vOldActiveMessage);
        oldAccountMessageViewHolder = new MyItemViewHolder(vOldAccountMessage);
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 shiKeToolBar200228) {
        super.initToolbar(shiKeToolBar200228);
        shiKeToolBar200228.setTitle("消息");
    }

    @Override
    protected void initViewData() {

    }

    // Bound to all six message entries by MyMessageActivity_ViewBinding
    public void onViewClicked(View view) {
        // The switch has only a default branch, so every entry, recent or older, opens the same
        // list screen whatever its id.
        switch (view.getId()) {
            default:
                UiHelp2.startActivity(MyMessageListActivity.class);
                break;
        }
    }

    /**
     * Holds the icon, type label, time and content views of one entry; the constructor fills them
     * from that entry's view through MyMessageActivity$MyItemViewHolder_ViewBinding.
     */
    static class MyItemViewHolder {
        ImageView imgMessageType;
        TextView tvMessageType;
        TextView tvTime;
        TextView tvContent;

        MyItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
