/*
 * Shows a drop-down filter panel for the invite list, with two option rows (friend type and friend
 * state) in one grid, and reports the chosen pair through MyInviteScreenOptionSelected.
 * showPopupWindow builds the window on first use and binds the views, and later calls reuse it.
 * The header tabs set typeOrState, which picks the row that OptionsAdapter renders and that
 * onItemClick edits. Reset or confirm calls returnResult, which reads the selected entry of each
 * row, calls the listener and dismisses the window. Selections stay in the option arrays between
 * shows.
 */
package com.solnerio.shike.ui.mine.myInvite;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.solnerio.shike.R;
import com.solnerio.shike.config.Constants;

public class MyInviteScreenPop {

    /**
     * inviteType receives the flag of the selected type option, and friendState receives the name
     * of the selected state option; either is "" when the first entry "全部" is selected.
     */
    public interface MyInviteScreenOptionSelected {
        void selected(String inviteType, String friendState);
    }

    MyInviteScreenOptionSelected optionSelectedListener;

    public void setOptionSelectedListener(MyInviteScreenOptionSelected listener) {
        optionSelectedListener = listener;
    }

    /**
     * 0 好友类型 1 好友状态
     */
    int typeOrState;

    /**
     * Built lazily on the first show and then kept, so its height is computed only once, from the
     * first anchor, and the option selections survive between shows.
     */
    private PopupWindow window = null;
    Activity activity;
    @BindView(R.id.tvFriendType)
    TextView tvFriendType;
    @BindView(R.id.imgArrow1)
    ImageView imgArrow1;
    @BindView(R.id.tvFriendState)
    TextView tvFriendState;
    @BindView(R.id.imgArrow2)
    ImageView imgArrow2;
    @BindView(R.id.gridOptions)
    GridView gridOptions;

    /**
     * The flag is what returnResult reports as inviteType. The first entry starts selected and has
     * flag "", which means no type filter.
     */
    Option optionTypes[] = {
            new Option("全部", true, ""),
            new Option("试客", "2"),
            new Option("商家", "1"),
    };
    /**
     * Every flag here is "", so returnResult reports the option name rather than the flag for this
     * row.
     */
    Option optionStates[] = {
            new Option("全部", true, ""),
            new Option("注册未申请", ""),
            new Option("已申请试用", ""),
            new Option("已成功下单", ""),
            new Option("已成功领奖", ""),
            new Option("已冻结", ""),
            new Option("未开通初级试客", ""),
            new Option("已开通初级试客", ""),
    };
    /**
     * Row 0 holds types and row 1 holds states, matching the values of typeOrState.
     */
    Option options[][] = {optionTypes, optionStates};


    /**
     * Shows the panel below v with row currentType (0 or 1) active. The window and the grid are
     * built only when window is still null.
     */
    public void showPopupWindow(Activity activity, final int currentType, final View v) {
        this.activity = activity;
        if (window == null) {
            View popView = View.inflate(activity, R.layout.layout_my_invite_screen_pop, null);
            int[] location = new int[2];
            v.getLocationInWindow(location);
            // The panel height runs from the anchor's top y in the window to above the navigation
            // bar; for example, a screen height of 1920, an anchor at y 300 and a bar of 120 give
            // 1500 px.
            int px = Constants.screenHight - location[1] - ImmersionBar.getNavigationBarHeight(activity);
            window = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, px, true);
            //设置popupwindow半透明蒙层
            window.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            window.setOutsideTouchable(true);
            window.setFocusable(true);
            window.setTouchable(true);
            ButterKnife.bind(this, popView);
            initGridVIew();
            // This runs only for touches that no child view consumes, such as the dimmed empty
            // area, and any such touch closes the panel. Returning false leaves the event
            // unconsumed.
            popView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (window.isShowing()) {
                        window.dismiss();
                    }
                    return false;
                }
            });
        }
        // typeOrState must be set before the adapter refresh, because getCount and getView read
        // the row it selects.
        setTypeOrState(currentType);

        adapter.notifyDataSetChanged();
        window.showAsDropDown(v, 0, 0);

    }

    /**
     * The tab ids switch the visible row. tvReset returns both rows to "全部" and reports that at
     * once, while tvConfirm reports the current picks. The closing refresh redraws the grid in
     * every case.
     */
    @OnClick({R.id.tvFriendType, R.id.tvFriendState, R.id.tvReset, R.id.tvConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvFriendType:

                setTypeOrState(0);
                break;
            case R.id.tvFriendState:
                setTypeOrState(1);

                break;
            case R.id.tvReset:
                reset();
                returnResult();
                break;
            case R.id.tvConfirm:
                returnResult();
                break;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The two-argument constructor leaves selected false, so only the entries built with true
     * start selected.
     */
    class Option {
        String name;
        boolean selected;
        String flag;

        public Option(String name, String flag) {
            this.name = name;
            this.flag = flag;
        }

        public Option(String name, boolean selected, String flag) {
            this.name = name;
            this.selected = selected;
            this.flag = flag;
        }
    }

    /**
     * Colours the active tab with the theme colour and shows the up arrow on it, and dims the
     * other tab. It does not refresh the grid, so callers follow it with notifyDataSetChanged.
     */
    private void setTypeOrState(int type) {
        typeOrState = type;
        int theme = activity.getResources().getColor(R.color.theme_text_color);
        int tran = activity.getResources().getColor(R.color.tran_text_color);
        tvFriendType.setTextColor(type == 0 ? theme : tran);
        tvFriendState.setTextColor(type == 1 ? theme : tran);
        imgArrow1.setImageResource(type == 0 ? R.drawable.arrow_up_theme : R.drawable.arrow_down);
        imgArrow2.setImageResource(type == 1 ? R.drawable.arrow_up_theme : R.drawable.arrow_down);

    }

    /**
     * Restores the initial state: index 0 of each row is selected and all other entries are
     * cleared, so each row again has exactly one selection.
     */
    private void reset() {
        options[0][0].selected = true;
        options[1][0].selected = true;
        for (int i = 1; i < options[0].length; i++) {
            options[0][i].selected = false;
        }
        for (int i = 1; i < options[1].length; i++) {
            options[1][i].selected = false;
        }

    }

    /**
     * Takes the first selected entry in each row. For example, "试客" with "已冻结" gives ("2", "已冻结"),
     * while both rows at "全部" give ("", ""). A row with nothing selected also yields "".
     */
    private void returnResult() {
        String inviteType = "";
        Option[] option = options[0];
        for (Option op : option) {
            if (op.selected) {
                inviteType = op.flag;
                break;
            }
        }
        String friendState = "";
        option = options[1];
        for (Option op : option) {
            if (op.selected) {
                friendState = op.name;
                break;
            }
        }
        // The state row reports names, so the all-states entry is mapped back to an empty filter
        // here.
        if (friendState.equals("全部")) {
            friendState="";
        }
        if (optionSelectedListener != null) {
            optionSelectedListener.selected(inviteType, friendState);
        }
        window.dismiss();
    }

    OptionsAdapter adapter;

    /**
     * Reads options[typeOrState] on every call, so switching tabs only needs a data-set refresh,
     * not a new adapter.
     */
    class OptionsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return options[typeOrState].length;
        }

        @Override
        public Object getItem(int i) {
            return options[typeOrState][i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Row views are reused through the ViewHolder stored in the tag, so the findViewById
            // lookups run only when a view is first inflated.
            ViewHolder viewHolder = null;
            if (view == null) {
                view = LayoutInflater.from(activity).inflate(R.layout.layout_item_my_invite_screen_option, null);
                viewHolder = new ViewHolder();
                viewHolder.selectedFlag = view.findViewById(R.id.imgSelected);
                viewHolder.optionName = view.findViewById(R.id.tvOption);
                viewHolder.clOptionBg = view.findViewById(R.id.clOptionBg);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            Option o = options[typeOrState][i];
            // The marker and the background are set in both branches, because a reused view still
            // carries the state of the option it showed before.
            if (o.selected) {
                viewHolder.selectedFlag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.selectedFlag.setVisibility(View.GONE);
            }
            viewHolder.optionName.setText(o.name);
            if (o.selected) {
                viewHolder.clOptionBg.setBackground(activity.getResources().getDrawable(R.drawable.shape_my_invite_option_selected));
            } else {
                viewHolder.clOptionBg.setBackground(activity.getResources().getDrawable(R.drawable.shape_my_invite_option_unselected));
            }
            return view;
        }
    }

    class ViewHolder {
        ImageView selectedFlag;
        TextView optionName;
        ConstraintLayout clOptionBg;
    }

    private void initGridVIew() {
        adapter = new OptionsAdapter();
        gridOptions.setAdapter(adapter);
        gridOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Single choice within the visible row: the tapped index becomes selected and the
                // rest of that row are cleared, while the other row is left unchanged.
                for (int j = 0; j < options[typeOrState].length; j++) {
                    if (j == i) {
                        options[typeOrState][j].selected = true;
                    } else {
                        options[typeOrState][j].selected = false;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
