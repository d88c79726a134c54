/*
 * Adapter for the address book list. Each row shows the contact name, a letter header at the start
 * of each sort-letter group, either a registered nickname or an invite button, and an avatar.
 * Clicking invite hands the contact's mobile number to a SendMsgListener, which the activity
 * implements by opening an SMS app.
 */
package com.solnerio.shike.ui.mine.myInvite.myAddressBook;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.UserDaoBean;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.GlideCircleTransform;

import java.util.List;

public class MyAddressBookAdapter extends RecyclerView.Adapter<MyAddressBookAdapter.MyAddressBookViewHolder> {
    /**
     * Held by reference and never copied, so the owner's changes appear after a notify call.
     */
    List<UserDaoBean> mPhoneData;
    Context context;

    /**
     * Must be set before any invite click, since the click handler calls it without a null check.
     */
    SendMsgListener listener;

    public void setListener(SendMsgListener listener) {
        this.listener = listener;
    }

    public MyAddressBookAdapter(List<UserDaoBean> mPhoneData, Context context) {
        this.mPhoneData = mPhoneData;
        this.context = context;
    }

    public interface SendMsgListener {
        void sendMsg(String phoneNum);
    }

    @Override
    public MyAddressBookViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new MyAddressBookViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_address_book, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyAddressBookViewHolder viewHolder, int i) {
        final UserDaoBean userdto = mPhoneData.get(i);
        UserDaoBean lastUserDto;
        if (i > 0) {
            lastUserDto = mPhoneData.get(i - 1);
        } else {
            lastUserDto = null;
        }
        // The header shows when the row is first or its sort letter differs, ignoring case, from
        // the previous row's. For letters A, a, B, rows 0 and 2 show headers and row 1 hides it,
        // so the list must already be sorted by letter for each group to get one header.
        if (lastUserDto == null || !lastUserDto.getSortLetters().toUpperCase().equals(userdto.getSortLetters().toUpperCase())) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(userdto.getSortLetters());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        /*设置内容*/
        viewHolder.tvName.setText(userdto.getAddr_name());
        // Both branches set the nickname text and the invite visibility, so a recycled holder
        // never keeps the previous contact's state. Any value other than "Y" counts as not
        // registered.
        if (userdto.getIs_reg().equals("Y")) {
            viewHolder.tvNickName.setText("昵称：" + userdto.getNickname());
            viewHolder.tvInvite.setVisibility(View.GONE);
        } else {
            viewHolder.tvNickName.setText("未注册");
            viewHolder.tvInvite.setVisibility(View.VISIBLE);
        }
        // Each branch loads something into imgHeader, replacing the image a recycled holder last
        // showed.
        if (!StringUtils.isEmpty(userdto.getFace())) {
            Glide.with(context).load(userdto.getFace()).transform(new GlideCircleTransform(context)).into(viewHolder.imgHeader);
        } else {
            Glide.with(context).load(R.drawable.head_default).into(viewHolder.imgHeader);
        }
        viewHolder.tvInvite.setOnClickListener(view -> {
            // The number is read at click time from the row captured at bind time; an empty or
            // null number is ignored.
            String phoneNum = userdto.getAddr_mobile();
            if (!TextUtils.isEmpty(phoneNum)) {
                listener.sendMsg(phoneNum);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPhoneData.size();
    }

    public static class MyAddressBookViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvLetter)
        TextView tvLetter;
        @BindView(R.id.imgHeader)
        ImageView imgHeader;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvNickName)
        TextView tvNickName;
        @BindView(R.id.tvInvite)
        TextView tvInvite;

        public MyAddressBookViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
