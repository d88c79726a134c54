/*
 * A horizontal row of session cells, one per entry in sessionList, each sized to a fifth of the
 * screen width. The cell at mClickPositon is drawn in the highlighted style and the others in the
 * plain style; changePostion moves that highlight and rebinds every row. Each bind stores the
 * row's position as the item view's tag, and onClick reads it back to report the tapped position
 * to the listener set through setOnItemCickLinter. Register that listener before the first tap, or
 * the click is dropped.
 */
package com.solnerio.shike.ui.adapter.mustbe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.model.CateBean;
import com.solnerio.shike.utils.ScreenUtil;

import java.util.List;

public class DouExchangeTimeAdapter extends RecyclerView.Adapter<DouExchangeTimeAdapter.AgeViewHolder> implements View.OnClickListener {

    private Context context;
    private View view;
    private List<Integer> cntlist;
    /**
     * Defaults to 0, so the first cell is highlighted until changePostion is called.
     */
    private int mClickPositon; //根据外部点击事自动刷新RecycelView

    private boolean flagSelected;

    /**
     * Stores the flag and rebinds all rows; onBindViewHolder never reads it, so only getType
     * exposes it.
     */
    public void setType(boolean flagSelected) {
        this.flagSelected = flagSelected;
        notifyDataSetChanged();
    }

    public boolean getType() {
        return flagSelected;
    }

    private List<CateBean.DataBean.VipSessionListBean> sessionList;

    /**
     * Both lists are held by reference. sessionList sets the item count, while cntlist only limits
     * which rows show an amount.
     */
    public DouExchangeTimeAdapter(Context context, List<Integer> cntlist, List<CateBean.DataBean.VipSessionListBean> sessionList) {
        super();
        this.context = context;
        this.cntlist = cntlist;
        this.sessionList = sessionList;

    }

    /**
     * A full rebind is needed because both the old and the new highlighted cell must be repainted.
     */
    public void changePostion(int postion) {
        this.mClickPositon = postion;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AgeViewHolder holder, int position) {
        CateBean.DataBean.VipSessionListBean listBean = sessionList.get(position);
        ViewGroup.LayoutParams layoutParams = holder.ll_item_all.getLayoutParams();
        // The cast requires ll_item_all to sit inside a LinearLayout in adapter_select_time.
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
        // For example, a 1080-pixel-wide screen gives cells 216 pixels wide.
        layoutParams2.width = ScreenUtil.getScreenWidth(context) / 5;
        if (mClickPositon == position) {
            //点击状态的样式
            holder.ll_item_all.setBackgroundResource(R.drawable.bg_gold_beans_timer);
            holder.tv_time.setTextColor(context.getResources().getColor(R.color.theme_color));
            holder.tv_amount.setTextColor(context.getResources().getColor(R.color.theme_color));
        } else {
            //未点击状态的样式
            holder.tv_time.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_amount.setTextColor(context.getResources().getColor(R.color.white));
            holder.ll_item_all.setBackgroundColor(context.getResources().getColor(R.color.theme_color));
        }
        //赋值
        if (listBean.getTitle_time().equals("")) {
            holder.tv_time.setText("");

        } else {
            holder.tv_time.setText(listBean.getTitle_time());

        }
        // Only rows before the last cntlist index show a title. With cntlist of size 4, rows 0 to
        // 2 show it and rows 3 onward get empty text. In that branch visibility is not reset, so a
        // recycled view keeps whatever visibility it had.
        if (position < cntlist.size() - 1) {
            if (listBean.getTitle().equals("")) {
                holder.tv_amount.setVisibility(View.GONE);
            } else {
                holder.tv_amount.setVisibility(View.VISIBLE);
                holder.tv_amount.setText(listBean.getTitle());
            }
        } else {
            holder.tv_amount.setText("");
        }

        // Reset on every bind so a recycled view reports its current position, not the one it was
        // created for.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return sessionList.size();
    }


    @Override
    public AgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The field keeps only the most recently inflated view.
        view = LayoutInflater.from(context).inflate(R.layout.adapter_select_time, parent, false);
        // The adapter itself handles clicks for every item view, so all of them share one
        // listener.
        view.setOnClickListener(this);
        return new AgeViewHolder(view);
    }

    @Override
    public void onClick(View v) {
        if (linister != null) {
            //注意这里使用getTag方法获取position
            linister.click(v, (int) v.getTag());
        }
    }


    static class AgeViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_time;
        private TextView tv_amount;
        LinearLayout ll_item_all;

        AgeViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            ll_item_all = itemView.findViewById(R.id.ll_item_all);

        }
    }

    //定义回调接口
    public interface OnItemClickLinister {
        void click(View view, int position);
    }

    //回调对象
    private OnItemClickLinister linister;

    //点击设置方法
    public void setOnItemCickLinister(OnItemClickLinister linister) {
        this.linister = linister;
    }

}
