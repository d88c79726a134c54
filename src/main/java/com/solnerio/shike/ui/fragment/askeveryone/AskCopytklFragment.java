/*
 * Shows a Taobao command code that the user copies to find the product. The copy button puts the
 * code on the clipboard and, if the Taobao app is installed, launches it. The refresh button
 * cycles through trade_tkl_list when that list has more than one entry, and otherwise shows the
 * first tkl_lists entry again. initViews shows that first tkl_lists entry at the start.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.utils.CliBoardCopy;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.List;

public class AskCopytklFragment extends BaseNoPagerFragment {
    private Button btnCopyKwd,refreshKouling;
    private TextView edKouling;
    private TradeBean copy;
    /**
     * index is the next trade_tkl_list position to show; it starts at 0 and grows by one per
     * refresh click.
     */
    private int index;

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_copy_kwd:
                // Copying happens before the launch, so the code is on the clipboard even when the
                // app is missing and nothing opens.
                CliBoardCopy.copy(edKouling, getActivity());
                Intent intent = new Intent();
                PackageManager packageManager = getActivity().getPackageManager();
                intent = packageManager.getLaunchIntentForPackage("com.taobao.taobao");
                // the app may not be installed
                if (intent != null) {
                    // NEW_TASK lets another app's activity start from this context, and the other
                    // two flags bring it to its main screen rather than to a stale one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.refresh_kouling:
                if (copy.getTrade_tkl_list() != null && copy.getTrade_tkl_list().size() > 1) {
                    // Taking the modulo before use keeps index in range: with 3 entries,
                    // successive clicks show entries 0, 1, 2, 0, and so on.
                    index = index % copy.getTrade_tkl_list().size();
                    edKouling.setText(copy.getTrade_tkl_list().get(index));
                    index++;
                }else {
                    // Otherwise the view resets to the first entry of tkl_lists; a null or empty
                    // list leaves the text as it is.
                    index = 0 ;
                    List<TradeBean.TklBean> tklLists = copy.getTkl_lists();
                    if (tklLists != null && tklLists.size() > 0) {
                        TradeBean.TklBean tklBean = tklLists.get(index);
                        edKouling.setText(tklBean.getTkl());
                    }
                }
                break;
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        setOnClick(btnCopyKwd);
        setOnClick(refreshKouling);
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        btnCopyKwd = findView(R.id.btn_copy_kwd);
        refreshKouling = findView(R.id.refresh_kouling);
        edKouling = findView(R.id.ed_kouling);
        TextView tvTitle = findView(R.id.tv_title);
        // The first display comes from tkl_lists, not trade_tkl_list, so the first refresh can
        // show a different code.
        List<TradeBean.TklBean> tkl_lists = copy.getTkl_lists();
        if (tkl_lists != null && tkl_lists.size() > 0) {
            TradeBean.TklBean tklBean = tkl_lists.get(0);
            edKouling.setText(tklBean.getTkl());
        }
        tvTitle.setText(StringUtils.getColorSpan("第" + getArguments().getInt("position") + "步", "#eb494e")
                .append(StringUtils.getColorSpan("通过淘口令找到商品", "#333333")));
    }

    @Override
    protected int getLayoutId() {
        // initViews reads copy, so it must be set here.
        copy = getArguments().getParcelable("copy");
        return R.layout.fragment_copy_tkl;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }
}
