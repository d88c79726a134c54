/*
 * Shows a full-screen dialog that lists buyer accounts and reports the one the user picks. A
 * caller builds it with newInstance, which puts the list and listener straight into fields.
 * onCreateView stretches the window and binds views through SelectAccountDialog_ViewBinding.
 * onViewCreated fills the list, sets the heading and wires the add-account link. What a row click
 * does depends on the account's is_apply value: it may do nothing, open a web page for that
 * account, or close the dialog and pass the account to the listener.
 */
package com.solnerio.shike.ui.ask;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnerio.shike.R;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.model.ask.AskBuyerAccountListBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 选择买手帐号
 */
public class SelectAccountDialog extends DialogFragment {
    /**
     * Set in onCreateView and used in onDestroyView to release the bound view fields.
     */
    Unbinder unbinder;
    RecyclerView recyclerAccountList;

    TextView tvAddAccount;
    TextView tvSelectAccount;

    List<AskBuyerAccountListBean.DataBean> accountList;
    selectAccountListener listener;

    /**
     * The list is kept by reference, so the rows and the add-account limit reflect the list object
     * as passed in.
     */
    public static SelectAccountDialog newInstance(List<AskBuyerAccountListBean.DataBean> accountList, selectAccountListener listener) {
        SelectAccountDialog dialog = new SelectAccountDialog();
        dialog.accountList = accountList;
        dialog.listener = listener;
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDiaglog1);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Width and height are both MATCH_PARENT, so the dialog window covers the whole screen,
        // with its look coming from the style set in newInstance.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        View view = inflater.inflate(R.layout.dialog_select_account, container, false);
        // Fills recyclerAccountList, tvAddAccount and tvSelectAccount and hooks the close icon;
        // those fields stay null until this runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The heading is a prompt when there is at least one account and an empty notice when
        // there are none.
        if (accountList.size() > 0) {
            tvSelectAccount.setText("请选择买号");
        } else {
            tvSelectAccount.setText("暂无买号");
        }
        recyclerAccountList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerAccountList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL));
        // Rows are drawn straight from accountList, and position indexes into that same list.
        recyclerAccountList.setAdapter(new CommonAdapter<AskBuyerAccountListBean.DataBean>(getContext(), R.layout.item_ask_account_list, accountList) {
            @Override
            protected void convert(ViewHolder holder, AskBuyerAccountListBean.DataBean data, int position) {
                ((TextView) holder.getView(R.id.tvAccountName)).setText(data.getName());
                TextView tvAccountStatus = holder.getView(R.id.tvAccountStatus);
                // The status label is set only for a non-empty status name; otherwise the text
                // from the row layout stays.
                if (!StringUtils.isEmpty(data.getIs_apply_name())) {
                    tvAccountStatus.setText(data.getIs_apply_name());
                }
                // With no listener every row click is ignored, including the web-page case.
                holder.getConvertView().setOnClickListener(v -> {
                    if (listener != null) {
                        // Example: an is_apply of 2 for account id 7 opens ADD_ASK_ACCOUnt + "/7"
                        // and closes the dialog. A value of 0 or 3 leaves the dialog open. Any
                        // other value, such as 1, closes it and hands the account on.
                        switch (data.getIs_apply()) {
                            case 0:
                            case 3:
                                break;
                            case 2:
                                UiHelp2.startJJWebActivity(UrlConfig.ADD_ASK_ACCOUnt + "/" + data.getId());
                                dismiss();
                                break;
                            default:
                                // dismiss runs before the callback, so the listener acts while the
                                // dialog is already closing.
                                dismiss();
                                listener.accountSelected(accountList.get(position));
                                break;
                        }
                    }
                });
            }
        });
        // The add link shows only for fewer than five accounts: with 4 accounts it is visible,
        // with 5 it is hidden.
        if (accountList != null && accountList.size() < 5) {
            tvAddAccount.setVisibility(View.VISIBLE);
        } else {
            tvAddAccount.setVisibility(View.GONE);
        }
        tvAddAccount.setOnClickListener(v -> {
            // Opens the add-account page with no account id, unlike the per-row case, then closes
            // the dialog.
            UiHelp2.startJJWebActivity(UrlConfig.ADD_ASK_ACCOUnt);
            dismiss();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the close icon's listener; a second call would throw.
        unbinder.unbind();
    }

    /**
     * Bound to the close icon, so tapping it only closes the dialog.
     */
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Receives the picked account; it is called only for rows whose is_apply is not 0, 2 or 3.
     */
    public interface selectAccountListener {
        void accountSelected(AskBuyerAccountListBean.DataBean account);
    }
}
