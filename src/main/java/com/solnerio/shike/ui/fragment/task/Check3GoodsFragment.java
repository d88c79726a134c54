/*
 * Collects one to three pasted text codes for a task step, with the number of inputs taken from
 * the check_goods_num of the "copy" TradeBean argument. initViews hides the second and third
 * inputs when that count is below 2 or 3. Text watchers mirror each input into a field and post a
 * refresh event. isUpload checks the visible inputs for non-empty, distinct text, and getData
 * returns them keyed url1 to url3. Entered text is carried across recreation in the saved-state
 * bundle.
 */
package com.solnerio.shike.ui.fragment.task;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class Check3GoodsFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {
    private TextView tvCheckGoodsNum, tvTips;
    private EditText kouling1EDT, kouling2EDT, kouling3EDT;

    private String touling1, touling2, touling3;

    /**
     * Defaults to 3 without arguments; otherwise replaced in onCreateView before the views are set
     * up.
     */
    int checkGoodsNum = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before super.onCreateView: the inputs are used right after that call, so they are
        // built during it, and the hiding in initViews needs this count first.
        if (getArguments() != null) {
            TradeBean tradeBean = getArguments().getParcelable("copy");
            checkGoodsNum = tradeBean.getCheck_goods_num();
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (savedInstanceState != null) {
            String tkl1 = savedInstanceState.getString("tkl1");
            String tkl2 = savedInstanceState.getString("tkl2");
            String tkl3 = savedInstanceState.getString("tkl3");
            kouling1EDT.setText(tkl1);
            // Only inputs that exist for this count are refilled; with a count of 1, tkl2 and tkl3
            // were never saved and are skipped.
            if (checkGoodsNum >= 2) {
                kouling2EDT.setText(tkl2);
            }
            if (checkGoodsNum >= 3) {
                kouling3EDT.setText(tkl3);
            }
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("tkl1", kouling1EDT.getText().toString());
        // Hidden inputs are left out, so the bundle holds keys only for visible fields.
        if (kouling2EDT.getVisibility() == View.VISIBLE) {
            outState.putString("tkl2", kouling2EDT.getText().toString());
        }
        if (kouling3EDT.getVisibility() == View.VISIBLE) {
            outState.putString("tkl3", kouling3EDT.getText().toString());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
        checkEdit(kouling1EDT);
        checkEdit(kouling2EDT);
        checkEdit(kouling3EDT);
    }

    /**
     * Every change updates the matching touling field, picked by the input's id, and posts a
     * checkGoods refresh so listeners can ask isUpload again.
     */
    private void checkEdit(EditText edit) {
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                switch (edit.getId()) {
                    case R.id.kouling1:
                        touling1 = editable.toString();
                        break;
                    case R.id.kouling2:
                        touling2 = editable.toString();
                        break;
                    case R.id.kouling3:
                        touling3 = editable.toString();
                        break;
                }
                EventBus.getDefault().post(new MessageEvent("checkGoods", "refush_apply"));
            }
        });
    }

    @Override
    protected void initViews() {
        tvCheckGoodsNum = (TextView) findView(R.id.tvCheckGoodsNum);
        tvTips = (TextView) findView(R.id.tvTips);
        kouling1EDT = (EditText) findView(R.id.kouling1);
        kouling2EDT = (EditText) findView(R.id.kouling2);
        kouling3EDT = (EditText) findView(R.id.kouling3);
        if (checkGoodsNum < 3) {
            kouling3EDT.setVisibility(View.GONE);
            findView(R.id.tvKoulin3).setVisibility(View.GONE);
        }
        if (checkGoodsNum < 2) {
            kouling2EDT.setVisibility(View.GONE);
            findView(R.id.tvKoulin2).setVisibility(View.GONE);
        }
        // Step number for the title, 0 without arguments; position 2 shows 第2步 in red before the
        // grey text.
        int p = getArguments() != null ? getArguments().getInt("position") : 0;
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        tvTitle.setText(StringUtils.getColorSpan("第" + p + "步", "#eb494e").append(StringUtils.getColorSpan(" 在店铺内随机浏览", "#333333")));
        tvCheckGoodsNum.setText("" + checkGoodsNum);
        // %d takes checkGoodsNum, so a count of 2 gives 不足2个.
        String tipsStr = "温馨提示:如果店铺商品不足%d个,可复制其他同类商品淘口令提交";
        tvTips.setText(String.format(tipsStr, checkGoodsNum));
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
    }

    @Override
    protected void initData() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.task_check_three_goods;
    }

    /**
     * These return the mirrored text, which stays null until that input is first edited.
     */
    public String getTklUrl1() {
        return touling1;
    }

    public String getTklUrl2() {
        return touling2;
    }

    public String getTklUrl3() {
        return touling3;
    }

    /**
     * Passes only when every visible input is non-empty and no two match exactly. Each matching
     * pair also shows a toast. With two inputs both left empty, the result is false and the toast
     * appears.
     */
    @Override
    public boolean isUpload() {
        boolean isOk = true;
        boolean not = TextUtils.isEmpty(kouling1EDT.getText().toString());
        String t1 = kouling1EDT.getText().toString();
        isOk &= !not;
        String t2 = null;
        String t3 = null;
        if (kouling2EDT.getVisibility() == View.VISIBLE) {
            not = TextUtils.isEmpty(kouling2EDT.getText().toString());
            t2 = kouling2EDT.getText().toString();
            isOk &= !not;
            // For example, "abc" in both of the first two inputs fails here even though both are
            // filled.
            if (t1.equals(t2)) {
                RunUIToastUtils.setToast("淘口令不能一样");
                isOk = false;
            }
        }
        if (kouling3EDT.getVisibility() == View.VISIBLE) {
            not = TextUtils.isEmpty(kouling3EDT.getText().toString());
            t3 = kouling3EDT.getText().toString();
            isOk &= !not;
            // t2 is set by this point because the third input is visible only when the count is at
            // least 3, which also keeps the second visible.
            if (t1.equals(t3) || t2.equals(t3)) {
                RunUIToastUtils.setToast("淘口令不能一样");
                isOk = false;
            }
        }
        return isOk;
    }

    /**
     * Reads straight from the inputs rather than the mirrored fields; a count of 2 gives url1 and
     * url2 only.
     */
    @Override
    public Map<String, String> getData() {
        Map<String, String> loadInfo = new HashMap<>();
        loadInfo.put("url1", kouling1EDT.getText().toString());
        if (kouling2EDT.getVisibility() == View.VISIBLE) {
            loadInfo.put("url2", kouling2EDT.getText().toString());
        }
        if (kouling3EDT.getVisibility() == View.VISIBLE) {
            loadInfo.put("url3", kouling3EDT.getText().toString());
        }
        return loadInfo;
    }
}
