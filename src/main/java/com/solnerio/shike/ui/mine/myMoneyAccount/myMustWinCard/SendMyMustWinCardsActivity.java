/*
 * Lets the user pick a friend and give them a ticket that arrives in the launching intent. Friend
 * pages come from the invite-friend presenter, which reads parameterForList and calls back into
 * loadListDataSuccess or loadListDataError. Rows go into dataList and are shown through a
 * LoadMoreWrapper, whose footer asks for the next page. Tapping a row opens
 * ConfirmSendTicketDialog. Confirming stores selectedFriend and starts the send presenter, which
 * is answered through sendSuccess or sendError and whose request fields come from parameter().
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myMustWinCard;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.mine.myInvite.MyFriendListDataBean;
import com.solnerio.shike.model.mine.myMoneyAccount.myMustWinCard.MyMustWinCardListDataBean;
import com.solnerio.shike.presenter.mine.myInvite.MyInviteFriendListContracts;
import com.solnerio.shike.presenter.mine.myMoneyAccount.MyMustWinCard.SendMustWinCardContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.MyLoadingMoreView;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendMyMustWinCardsActivity extends BaseActivity202028 implements MyInviteFriendListContracts.MyInviteFriendListView
        , SendMustWinCardContracts.SendMustWinCardView {

    MyMustWinCardListDataBean.DataBean.TicketListBean ticket;

    View vSearchBg;
    EditText edtSearch;
    RecyclerView recyclerFriendList;

    MyFriendListAdapter adapter;
    MyLoadingMoreView loadingMoreView;
    LoadMoreWrapper loadMoreWrapper;
    boolean isTheEnd;
    List<MyFriendListDataBean.DataBean.ListBean> dataList = new ArrayList<>();

    MyInviteFriendListContracts.MyInviteFriendListPresenter presenter;
    MyFriendListDataBean.DataBean.ListBean selectedFriend;
    public static final String EXTRA_SEND_TICKET = "EXTRA_SEND_TICKET";

    @Override
    public void loadListDataSuccess(MyFriendListDataBean bean, boolean isRefresh) {
        hideProgress();
        // The server's end flag is what stops the load-more listener from asking for further
        // pages.
        isTheEnd = bean.getData().isTheEnd();
        if (isRefresh) {
            dataList.clear();
            dataList.addAll(bean.getData().getList());
            // A refresh replaces every row, so the whole wrapper, footer included, is redrawn.
            loadMoreWrapper.notifyDataSetChanged();

        } else {
            dataList.addAll(bean.getData().getList());
            // The start is the old size. For example, 20 rows plus a page of 10 gives start 20 and
            // count 10.
            loadMoreWrapper.notifyItemRangeInserted(dataList.size() - bean.getData().getList().size()
                    , bean.getData().getList().size());

        }
        // Runs after the rows change so the footer reflects the new size and end flag.
        setLoadingMoreState();
    }

    @Override
    public void loadListDataError(String message) {
        hideProgress();
        RunUIToastUtils.setToast(message);
        // Marks the list as ended so the footer stops asking for pages after a failure; the next
        // refresh resets the flag from the response.
        isTheEnd = true;
        setLoadingMoreState();
    }

    @Override
    public Map<String, String> parameterForList() {
        String searchName = edtSearch.getText().toString();
        if (searchName == null) {
            searchName = "";
        }
        Map<String, String> map = new HashMap<>();

        // An empty search box sends no search_name, which asks for the unfiltered list. The type
        // value is sent with every request.
        if (!StringUtils.isEmpty(searchName)) {
            map.put("search_name", searchName);
        }
        map.put("type","2");

        return map;
    }

    @Override
    public Map<String, String> parameter() {
        Map<String, String> map = new HashMap<>();
        // selectedFriend is only set in the dialog's confirm callback, and ticket in getLayoutId,
        // so this must not run before a friend has been confirmed.
        map.put("user_id", selectedFriend.getUser_id());
        map.put("ticket_id", ticket.getId());
        return map;
    }

    @Override
    public void sendSuccess(BasicBean bean) {
        hideProgress();
        // UiHelp2.showDialogAndFinish is given the server's message after a successful send.
        UiHelp2.showDialogAndFinish(this, bean.getMessage());
    }

    @Override
    public void sendError(String message) {
        hideProgress();
        UiHelp2.showDialog(this, message);
    }

    SendMustWinCardContracts.SendMustWinCardPresenter sendMustWinCardPresenter;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenterArrayList) {
        presenter = new MyInviteFriendListContracts.MyInviteFriendListPresenterImp(this);
        iBasePresenterArrayList.add(presenter);

        sendMustWinCardPresenter = new SendMustWinCardContracts.SendMustWinCardPresenterImp(this);
        iBasePresenterArrayList.add(presenter);
    }

    @Override
    protected void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);

        recyclerFriendList.setLayoutManager(layoutManager);

        adapter = new MyFriendListAdapter(this, dataList, this::onItemClick);
        // The wrapper adds the loading footer after the friend rows, so change notifications go to
        // the wrapper rather than the inner adapter.
        loadMoreWrapper = new LoadMoreWrapper(adapter);

        loadingMoreView = new MyLoadingMoreView(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingMoreView.setLayoutParams(params);
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        recyclerFriendList.setAdapter(loadMoreWrapper);
        // Fires when the footer comes into view. Once isTheEnd is set nothing is requested, so the
        // footer can show its end state without looping.
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isTheEnd) {
                    presenter.getMyInviteFriendListData(false);
                }
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a refresh. Returning false leaves the
                // event to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    edtSearch.clearFocus();
                    showProgress();
                    presenter.getMyInviteFriendListData(true);
                }
                return false;
            }
        });
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected int getLayoutId() {
        // The ticket is read here, before the layout is inflated, so ticket is already set when
        // rows are clicked or parameter() runs.
        ticket = getIntent().getParcelableExtra(EXTRA_SEND_TICKET);
        return R.layout.activity_send_my_must_win_cards;
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolBar) {
        super.initToolbar(toolBar);
        toolBar.setTitle("赠送必中券");
    }

    /**
     * The search icon does the same refresh as the keyboard search action, using the current text.
     */
    public void onViewClicked() {
        edtSearch.clearFocus();
        showProgress();
        presenter.getMyInviteFriendListData(true);
    }

    /**
     * i is the row position and indexes dataList directly. The dialog also gets the ticket's limit
     * money.
     */
    void onItemClick(final AdapterView<?> adapterView, View view, int i, long l) {
        //赠送必中券的确认弹窗
        ConfirmSendTicketDialog dialog = new ConfirmSendTicketDialog(this, dataList.get(i),ticket.getLimit_money());
        dialog.show();
        dialog.setConfirmSendTicket(new ConfirmSendTicketDialog.ConfirmSendTicket() {
            @Override
            public void sendTicketTo(MyFriendListDataBean.DataBean.ListBean listBean) {
                selectedFriend = listBean;
                showProgress();
                sendMustWinCardPresenter.sendMustWinCard();
            }
        });
    }

    /**
     * Checks run in priority order. An empty list always shows no data, even when more pages
     * exist, and a non-empty list shows no more only at the end.
     */
    void setLoadingMoreState() {
        if (dataList.size() == 0) {
            loadingMoreView.showNoData();
        } else if (isTheEnd) {
            loadingMoreView.showNoMore();
        } else {
            loadingMoreView.showLoading();
        }

    }
}
