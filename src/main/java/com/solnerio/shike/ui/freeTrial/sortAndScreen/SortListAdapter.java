/*
 * Lists the filter groups with one of two row types, chosen by search_key: the group keyed "price"
 * gets two text fields, and every other group gets a four-column grid of option chips run by
 * SubSortListAdapter. Both row types write into the group's own OptionBean objects, the same ones
 * ScreenOptionsPopupWindow reads on confirm and resets on clear. In the price row, field ed_dm is
 * tied to the first option and ed_gm to the last; an edit stores the text as that option's value
 * and marks it selected.
 */
package com.solnerio.shike.ui.freeTrial.sortAndScreen;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.model.FreeTrialConfigBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SortListAdapter extends MultiItemTypeAdapter<FreeTrialConfigBean.DataBean.SearchMoreBean> {
    public SortListAdapter(final Context context, final List<FreeTrialConfigBean.DataBean.SearchMoreBean> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<FreeTrialConfigBean.DataBean.SearchMoreBean>() {
            @Override
            public boolean isForViewType(FreeTrialConfigBean.DataBean.SearchMoreBean item, int position) {
                // The two delegates test exact opposites, so each group matches one row type; a
                // null search_key would throw here.
                return item.getSearch_key().equals("price");
            }

            @Override
            public void convert(ViewHolder holder, final FreeTrialConfigBean.DataBean.SearchMoreBean searchMoreBean, int position) {
                ((TextView) holder.getView(R.id.optionName)).setText(searchMoreBean.getTitle());

                // With no options the fields are left blank and no watchers are added, so typing
                // changes nothing. With one option, first and last are the same object: typing 10
                // in ed_dm and then 50 in ed_gm leaves that option's value as "50".
                if (searchMoreBean.getOption().size() > 0) {
                    // Show the selected values so the fields match what confirm will report. A field
                    // that holds text keeps it, as setText would run the watchers of an earlier bind.
                    if (searchMoreBean.getOption().get(0).isSelected() && ((EditText) holder.getView(R.id.ed_dm)).length() == 0) {
                        ((EditText) holder.getView(R.id.ed_dm)).setText(searchMoreBean.getOption().get(0).getValue());
                    }
                    if (searchMoreBean.getOption().get(searchMoreBean.getOption().size()-1).isSelected() && ((EditText) holder.getView(R.id.ed_gm)).length() == 0) {
                        ((EditText) holder.getView(R.id.ed_gm)).setText(searchMoreBean.getOption().get(searchMoreBean.getOption().size()-1).getValue());
                    }
                    ((EditText) holder.getView(R.id.ed_dm)).addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // This also runs for programmatic changes such as clear's setText(""),
                            // which leaves the option selected with an empty value.
                            searchMoreBean.getOption().get(0).setValue(s.toString());
                            searchMoreBean.getOption().get(0).setSelected(true);
                        }
                    });
                    ((EditText) holder.getView(R.id.ed_gm)).addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Same as the first field, but for the last option in the group.
                            searchMoreBean.getOption().get(searchMoreBean.getOption().size()-1).setValue(s.toString());
                            searchMoreBean.getOption().get(searchMoreBean.getOption().size()-1).setSelected(true);
                        }
                    });
                }
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_sort_list_edit_price;
            }
        });
        addItemViewDelegate(new ItemViewDelegate<FreeTrialConfigBean.DataBean.SearchMoreBean>() {
            @Override
            public boolean isForViewType(FreeTrialConfigBean.DataBean.SearchMoreBean item, int position) {
                return !item.getSearch_key().equals("price");
            }

            @Override
            public void convert(ViewHolder holder, final FreeTrialConfigBean.DataBean.SearchMoreBean searchMoreBean, int position) {
                ((TextView) holder.getView(R.id.optionName)).setText(searchMoreBean.getTitle());
                final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.subRecyclerview);

                // Vertical scrolling is turned off so the chip grid does not scroll on its own
                // inside the outer list; options wrap four to a row, so ten options take three
                // rows.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // The adapter gets the group's own option list, so chip taps change the beans
                // confirm reads; getMultiple decides between toggling and single choice.
                SubSortListAdapter subSortListAdapter = new SubSortListAdapter(mContext, R.layout.item_options, searchMoreBean.getOption(), searchMoreBean.getMultiple());
               
                // Selection is done by each chip's own click listener in SubSortListAdapter, so
                // the row click does nothing.
                subSortListAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                recyclerView.setAdapter(subSortListAdapter);
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_sort_list;
            }
        });


    }
}
