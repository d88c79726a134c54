/*
 * Shows the user's phone contacts in a letter-grouped list and lets them invite unregistered ones
 * by SMS. initPresenters asks the presenter for the address book with the stored token.
 * getAddressBookSuccess appends the rows to mPhoneDtos, which the adapter holds by reference, and
 * saves the invite text. The side bar scrolls the list to a letter group, and the adapter's invite
 * button calls setInviteMsg, which opens an SMS app with that text.
 */
package com.solnerio.shike.ui.mine.myInvite.myAddressBook;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.MailModel;
import com.solnerio.shike.model.UserDaoBean;
import com.solnerio.shike.presenter.mine.myInvite.myAddressBoook.MyAddressBookContracts;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.solnerio.shike.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:我的通讯录
 */
public class MyAddressBookActivity extends BaseActivity202028 implements MyAddressBookContracts.MyAddressBookView {

    @BindView(R.id.imgBanner)
    ImageView imgBanner;
    @BindView(R.id.recyclerMyAddressBook)
    RecyclerView recyclerMyAddressBook;
    @BindView(R.id.sbAddressBook)
    SideBar sbAddressBook;

    /**
     * This is the same list object the adapter reads, so rows added here show after
     * notifyDataSetChanged without handing a new list over.
     */
    List<UserDaoBean> mPhoneDtos = new ArrayList<>();

    MyAddressBookAdapter addressBookAdapter;

    /**
     * Invite text from the address book response; it stays null until getAddressBookSuccess runs.
     */
    String messageInfo;

    MyAddressBookContracts.MyAddressBookPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_address_book;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        presenter = new MyAddressBookContracts.MyAddressBookPresenterImp(this);
        mPresenters.add(presenter);
        presenter.getAddressBook(SharedPreferencesUtils.getToken(this));
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolBarCommon) {
        super.initToolbar(toolBarCommon);
        toolBarCommon.setTitle("通讯录");
    }

    @Override
    protected void initViews() {
        // Scrolls to the first row whose sort letter matches the touched one, ignoring case. With
        // rows A, A, B, C a touch on "b" finds index 2, and a letter with no rows leaves n at 0,
        // so the list goes to the top.
        sbAddressBook.setOnTouchingLetterChangedListener(s -> {
            s = s.toUpperCase();
            int n = 0;
            for (int i = 0; i < mPhoneDtos.size(); i++) {
                if (mPhoneDtos.get(i).getSortLetters().toUpperCase().equals(s)) {
                    n = i;
                    break;
                }
            }
            recyclerMyAddressBook.scrollToPosition(n);
        });

        //线性布局，分割线
        recyclerMyAddressBook.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        addressBookAdapter = new MyAddressBookAdapter(mPhoneDtos, this);
        addressBookAdapter.setListener(this::setInviteMsg);
        recyclerMyAddressBook.setAdapter(addressBookAdapter);

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_bg));
        recyclerMyAddressBook.addItemDecoration(decoration);
    }

    @Override
    protected void initViewData() {
    }

    @Override
    public void getAddressBookSuccess(MailModel data) {
        // Appends rather than replaces, and needs addressBookAdapter from initViews to exist
        // already.
        mPhoneDtos.addAll(data.getData().getData());
        messageInfo = data.getData().getMsg();
        addressBookAdapter.notifyDataSetChanged();
    }


    void setInviteMsg(String phoneNum) {
        // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to phoneNum, with
        // sms_body prefilled from messageInfo.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("smsto:" + phoneNum));
        intent.putExtra("sms_body", messageInfo);
        startActivity(intent);
    }
}
