/*
 * Lists address-book contacts grouped by a sort letter, showing a letter header on the first row
 * of each group. Contacts that are not registered get an invite button. getView takes the row's
 * letter from getSectionForPosition and compares the row with getPositionForSection to decide
 * whether the header shows. updateListView swaps in a new list together with the SMS text that the
 * invite button sends, so ems stays null until it is first called.
 */
package com.solnerio.shike.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.model.UserDaoBean;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List<UserDaoBean> list = null;
    private Context mContext;
    /**
     * SMS body for the invite button; set only through updateListView.
     */
    private String ems;

    public SortAdapter(Context mContext, List<UserDaoBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(List<UserDaoBean> list, String ems) {
        this.list = list;
        this.ems = ems;
        // Stores the caller's list reference and redraws every visible row.
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        final UserDaoBean mContent = list.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sort_listview, null);
            viewHolder.imHeader = view.findViewById(R.id.im_header);
            viewHolder.tvLetter = view.findViewById(R.id.tv_letter);
            viewHolder.tv_name = view.findViewById(R.id.tv_name);
            viewHolder.tv_nick_phone = view.findViewById(R.id.tv_nick_phone);
            viewHolder.tv_button = view.findViewById(R.id.tv_button);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //获取当前位置分类首字母的char值
        int section = getSectionForPosition(position);


        //判断如果当前的位置等于该分类首字母首次出现的位置 则显示其字母
        if (position == getPositionForSection(section)) {
            // Example: sort letters A, A, B give sections 65, 65, 66; rows 0 and 2 are the first
            // of their letter and show a header, while row 1 hides it.
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getSortLetters());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        viewHolder.tv_name.setText(mContent.getAddr_name());
        // Only an explicit "N" counts as unregistered; null or any other value shows the nickname
        // instead.
        if (mContent.getIs_reg() != null && mContent.getIs_reg().equals("N")) {
            viewHolder.tv_button.setText("邀请");//未注册则显示为邀请
            viewHolder.tv_button.setVisibility(View.VISIBLE);
            viewHolder.tv_nick_phone.setText("未注册");
        } else {
            viewHolder.tv_button.setText("");
            viewHolder.tv_button.setVisibility(View.GONE);
            viewHolder.tv_nick_phone.setText(mContent.getNickname());
        }

        // The listener is reattached on each bind because a recycled view would otherwise keep the
        // previous contact's listener; a GONE button still gets one but receives no taps.
        viewHolder.tv_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String addr_mobile = mContent.getAddr_mobile();
                // A null or empty number opens no SMS screen.
                if (!TextUtils.isEmpty(addr_mobile)) {
                    sendSmsWithBody(mContext, addr_mobile, ems);
                }
            }
        });
        return view;

    }


    //根据位置获取分类首字母的char值
    public int getSectionForPosition(int position) {
        // Returns the char code of the first letter, e.g. 'B' gives 66; empty sort letters throw
        // StringIndexOutOfBoundsException.
        return list.get(position).getSortLetters().charAt(0);
    }

    //根据区域得到该区域首个标志首次出现的位置
    public int getPositionForSection(int section) {
        // Scans linearly from the top, so the result is the first match and each bound row costs
        // one scan; returns -1 when no row starts with that letter.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }


    /**
     * 获取第一个固定首字母
     *
     * @param str
     * @return
     */
    private String getAlpha(String str) {
        // Trims, takes the first character upper-cased, and returns it when it is A–Z, otherwise
        // "#"; e.g. " zhang" gives "Z" and "张三" gives "#". An empty or blank string throws in
        // substring.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }


    @Override
    public Object[] getSections() {
        // Returns no section array; only the two position lookups above are implemented.
        return null;
    }


    public void sendSmsWithBody(Context context, String phoneNumber, String body) {
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the number, and the
        // sms_body extra prefills the text.
        smsIntent.setData(Uri.parse("smsto:" + phoneNumber));
        smsIntent.putExtra("sms_body", body);
        context.startActivity(smsIntent);
    }

    static final class ViewHolder {
        ImageView imHeader;//头像
        TextView tvLetter;//标头
        TextView tv_name;//名字
        TextView tv_nick_phone;
        TextView tv_button;
    }
}
