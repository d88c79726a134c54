/*
 * Shows one product code from the TradeBean passed under the "copy" argument, with a coloured step
 * title built from the "position" argument. getLayoutId stores the bean, and initViews then reads
 * it, so the arguments must hold "copy" before the view is built. The copy button puts the
 * displayed text on the clipboard and opens the shopping app by its package name if it is
 * installed. The refresh button cycles the displayed text through the bean's code list, using the
 * index field to remember where it is.
 */
package com.solnerio.shike.ui.fragment.task;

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

public class FragmentCopyKouling extends BaseNoPagerFragment {


    private Button btnCopyKwd;
    /**
     * Set in getLayoutId from the arguments; every later method reads it without a null check.
     */
    private TradeBean copy;
    private TextView edKouling;
    private Button refreshKouling;
    /**
     * Position of the next code the refresh button will show; it starts at 0.
     */
    private int index;


    @Override
    protected int getLayoutId() {
        // Read here rather than in initViews because the base class calls getLayoutId first, and
        // initViews depends on this field being set.
        copy = getArguments().getParcelable("copy");
        return R.layout.task_copy_couling;
    }

    @Override
    protected void initViews() {
        btnCopyKwd = findView(R.id.btn_copy_kwd);
        refreshKouling = findView(R.id.refresh_kouling);
        edKouling = findView(R.id.ed_kouling);
        TextView title = findView(R.id.tv_title);
        List<String> tkl = copy.getTrade_tkl_list();
        // Only the first code is shown at first; an empty list leaves the field with its layout
        // text.
        if (tkl.size() > 0)
        {
            String code = tkl.get(0);
            edKouling.setText(code);
        }
        title.setText(StringUtils.getColorSpan("第" + getArguments().getInt("position") + "步", "#eb494e").append(StringUtils.getColorSpan(" 复制下方淘口令，打开手机淘宝，查看商品详情", "#333333")));
    }

    @Override
    protected void initToolBar(ShiKeToolBar bar) {
        bar.setVisibility(View.GONE);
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
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void processClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_copy_kwd:
                // Copies whatever the field shows now, which after a refresh may be a later entry
                // rather than the first.
                CliBoardCopy.copy(edKouling, getActivity());
                Intent intent = new Intent();
                PackageManager packageManager = getActivity().getPackageManager();
                // getLaunchIntentForPackage returns null when the package is not installed, and
                // then the tap only copies the text.
                Intent inte = packageManager.getLaunchIntentForPackage("com.taobao.taobao");
                if (inte != null) {
                    inte.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    startActivity(inte);
                }
                break;
            case R.id.refresh_kouling:
                if (copy.getTrade_tkl_list() != null && copy.getTrade_tkl_list().size() > 1)
                {
                    // The modulo wraps the index before it is used. With three codes, taps show
                    // entries 0, 1, 2, then 3 % 3 = 0 again. The first tap repeats the code
                    // already shown by initViews.
                    index = index % copy.getTrade_tkl_list().size();
                    String codeNext = copy.getTrade_tkl_list().get(index);
                    edKouling.setText(codeNext);
                    index++;
                } else if (copy.getTrade_tkl_list() != null && !copy.getTrade_tkl_list().isEmpty())
                {
                    // A single code resets the index and shows that same code again.
                    index = 0;
                    String codeNext = copy.getTrade_tkl_list().get(index);
                    edKouling.setText(codeNext);
                }
                break;
        }
    }


}
