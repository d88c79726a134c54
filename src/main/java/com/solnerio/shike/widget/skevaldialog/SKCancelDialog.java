/*
 * A LinearLayout holding a cancel form: a RecyclerView of single-choice reasons, a free-text box,
 * confirm and cancel buttons, and a description line. The close icon and the cancel button both
 * call SKCancelListener.cancel. Confirm passes the typed text, and each row tap passes that row's
 * label to voiceOpinion. Selection lives in each DialogMenuItem's mResId (1 selected, 0 not),
 * which the adapter rewrites on every tap. setCallBack and setDataList must both run before the
 * user can click, since the listeners read those fields when a click happens.
 */
package com.solnerio.shike.widget.skevaldialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.utils.NoDoubleClickListener;
import com.solnerio.shike.widget.dialog.material.DialogMenuItem;

import java.util.ArrayList;

public class SKCancelDialog extends LinearLayout {
    private ImageView tvDialogDissmiss;
    private RecyclerView listReason;
    private EditText edOtherReason;
    private TextView tvSubmitComfirm;
    private TextView tvCancelSubmit;
    private TextView cancle_des;
    private ArrayList<DialogMenuItem> items = new ArrayList<>();
    private CancelAdapter cancelAdapter;
    private String reason;
    /**
     * Updated after every edit; it stays null until the user types, so confirm then receives null.
     */
    private String otherReason;
    SKCancelListener skEvalListener;


    public SKCancelDialog(Context context) {
        super(context);
        initView();
    }

    public SKCancelDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SKCancelDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        initView();
    }

    private void initView() {
        Context mContext = getContext();
        // Inflated with this as the parent, so the form's views become children of this layout.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.cancel_task, this);
        tvDialogDissmiss = (ImageView) inflate.findViewById(R.id.tv_dialog_dissmiss);
        listReason = (RecyclerView) inflate.findViewById(R.id.list_reason);
        edOtherReason = (EditText) inflate.findViewById(R.id.ed_other_reason);
        tvSubmitComfirm = (TextView) inflate.findViewById(R.id.tv_submit_comfirm);
        tvCancelSubmit = (TextView) inflate.findViewById(R.id.tv_cancel_submit);
        cancle_des = (TextView) inflate.findViewById(R.id.tv_cancle_des);
        listReason.setLayoutManager(new LinearLayoutManager(mContext));
        tvDialogDissmiss.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                skEvalListener.cancel();
            }
        });
        tvCancelSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                skEvalListener.cancel();
            }
        });
        tvSubmitComfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only the typed text is sent; the chosen list row reaches the caller separately
                // through voiceOpinion.
                skEvalListener.confirm(otherReason);
            }
        });
        edOtherReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                otherReason = s.toString();
            }
        });

    }


    public void setCallBack(SKCancelListener callBack) {
        this.skEvalListener = callBack;
    }

    public interface SKCancelListener {
        void cancel();
        void confirm(String reason);
        void voiceOpinion(String operName);
    }

    /**
     * The caller's list is shared by reference with the adapter, so taps change the caller's
     * DialogMenuItems. Each call builds a new adapter.
     */
    public void setDataList(ArrayList<DialogMenuItem> mData,String beanCount) {
        items = mData;
        cancelAdapter = new CancelAdapter(items,getContext(),this);
        listReason.setAdapter(cancelAdapter);
        cancelAdapter.notifyDataSetChanged();
        //从Adapt中获取点击事件
        cancelAdapter.setClick(cancelsuccess -> skEvalListener.voiceOpinion(cancelAdapter.mOperName));
       // A null count hides the description line entirely.
       if(beanCount !=null){
           String des = "放弃任务后将不可再兑换/申请此试用!放弃系统返还兑换花费的"+beanCount+"金豆";
           // start is just past "花费的" and stop is at the "金" of "金豆", so only the count is
           // colored: with beanCount "20", just "20" turns red.
           int start =des.indexOf("花费的")+3;
           int stop =des.indexOf("金");
           SpannableStringBuilder style =new SpannableStringBuilder(des);
           style.setSpan(new ForegroundColorSpan(Color.RED),start,stop, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
           cancle_des.setText(style);
       }else {
           cancle_des.setVisibility(GONE);
       }


    }




    /**
     * Holds the shared item list, the row-click callback and the label of the most recently tapped
     * row.
     */
    static class CancelAdapter extends RecyclerView.Adapter<CancelAdapter.CancelVH>{
        ArrayList<DialogMenuItem> items;
        Context context;
        SKCancelDialog skCancelDialog;
        private CancelVH cancelVH;
        CanceladapterItemClick itemClick;
        /**
         * Written before itemClick fires, so the callback set in setDataList reads the label just
         * tapped.
         */
        private String mOperName;
        void setClick(CanceladapterItemClick itemClick){
            this.itemClick = itemClick;
        }

        CancelAdapter(ArrayList<DialogMenuItem> items,Context context,SKCancelDialog skCancelDialog){
            this.items = items;
            this.context = context;
            this.skCancelDialog =skCancelDialog;
        }


        @Override
        public CancelVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.reason_item, parent, false);
            cancelVH = new CancelVH(inflate,this);
            return cancelVH;
        }

        @Override
        public void onBindViewHolder(CancelVH holder, int position) {
            // The whole list and the position are passed so that the row's click listener can
            // reset every selection flag.
            holder.setData(items.get(position), items,position,holder.itemView);
        }


        @Override
        public int getItemCount() {
            return items.size();
        }

        static class CancelVH extends RecyclerView.ViewHolder {
            private RadioButton cbSelect;
            private TextView tvSelect;
            CancelAdapter cancelAdapter;
            CancelVH(View itemView, CancelAdapter cancelAdapter) {
                super(itemView);
                this.cancelAdapter = cancelAdapter;
                cbSelect = (RadioButton) itemView.findViewById(R.id.cb_select);
                tvSelect = (TextView) itemView.findViewById(R.id.tv_select);
            }



            public void setData(final DialogMenuItem dhi, final ArrayList<DialogMenuItem> mContents, int position,View itemView) {
                // The checked state comes only from mResId. The radio button itself is not
                // clickable, so only a row tap changes selection.
                cbSelect.setChecked(dhi.mResId == 1);
                tvSelect.setText(dhi.mOperName);
                cbSelect.setClickable(false);

              // Each bind captures that row's position; the rebind triggered by
              // notifyDataSetChanged refreshes every row's listener.
              itemView.setOnClickListener(new NoDoubleClickListener() {
                  @Override
                  public void onNoDoubleClick(View v) {
                      cbSelect.setChecked(true);
                      //遍历列表，只勾选当前点击的位置
                      for(int i = 0;i<mContents.size();i++){
                          if(i == position){
                              mContents.get(i).mResId =1;
                          }else {
                              mContents.get(i).mResId =0;
                          }
                          cancelAdapter.notifyDataSetChanged();
                      }

                      cancelAdapter.mOperName = dhi.mOperName;
                      // itemClick must already be set; setDataList does this right after creating
                      // the adapter.
                      cancelAdapter.itemClick.onItemClick(cancelAdapter.mOperName);
                  }
              });
            }
        }
        interface CanceladapterItemClick{
            void onItemClick(String operName);
        }

    }



}
