/*
 * Shows one search route for a task and lets the user step through the task's search keywords and
 * check a shop name against the server. getLayoutId reads the "copy" trade and the step number
 * from the arguments, and initViews uses both to fill the title and show the first search entry.
 * processClick either moves to the next keyword, wrapping at the end, or starts a shop check
 * through CheckShopPresenter while a progress dialog shows. The presenter builds its request from
 * loadCheckInfo and reports back through onCheckSuccess, which turns the shop-name row's icon into
 * a pass or fail mark.
 */
package com.solnerio.shike.ui.fragment.task;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.checkgoods.CheckShopContracts;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.trade.CheckShopBean;
import com.solnerio.shike.presenter.CheckShopPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.CliBoardCopy;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchKeyWordFragment extends BaseNoPagerFragment
        implements CheckShopContracts.CheckShopView {

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            // Does nothing when the trade has no search entries, so index is only changed while at
            // least one entry exists.
            case R.id.btn_change_search_word:
                if (copy.getTrade_search_list() == null
                        || copy.getTrade_search_list().size() <= 0) {
                    return;
                }
                // Moves one step forward and wraps to the start after the last entry; with three
                // entries and index 2, index + 1 is 3, which is more than 2, so index resets to 0
                // and the first entry shows again.
                if (index + 1 <= copy.getTrade_search_list().size() - 1) {
                    setSearchDesc(copy.getTrade_search_list().get(index + 1));
                    index += 1;
                } else {
                    index = 0;
                    setSearchDesc(copy.getTrade_search_list().get(index));
                }
                break;
            case R.id.tv_check_name_right:
                // A shop check needs a logged-in user, so the request and dialog are skipped when
                // checkLogin fails.
                if (!checkLogin())
                    return;
                checkShopPresenter.checkShop();
                // The dialog shown here is closed in onCheckSuccess once the presenter answers.
                this.progressDialog.show();
                break;
        }
    }

    // 检查店铺是否正确
    private CheckShopPresenter checkShopPresenter;

    private TextView tvTaskSeacrhName;
    private Button btnChangeSearchWord;
    private TextView tvTaskSalesVolume;
    private TextView tvTaskSearchServer;
    private TextView tvTaskSearchAmountSection;
    private TextView tvTaskSearchGoodsArea;
    private TextView tvTaskSearchCate_name;
    private RelativeLayout rlCate;
    /**
     * Position in the trade's search list of the entry now on screen; processClick keeps it
     * between 0 and size - 1.
     */
    private int index = 0;

    private EditText ed_input_shop_name;
    // 如果不填的话默认是0，
    // 也就是第一步
    private int poisition;

    // 内部模式下显示核对店铺一栏
    private boolean insideMode;

    // 核对店铺是否正确
    private TextView tv_check_name_right;
    private ImageView ivCheckImgStatus;

    @Override
    protected void initToolBar(ShiKeToolBar currentToolBar) {
        // 自定义不需要这个 隐藏掉
        currentToolBar.setVisibility (View.GONE);
    }

    // 复制关键字的按钮
    private Button btn_copy;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenterList) {
        presenterList.add (checkShopPresenter);
    }

    /**
     * Trade passed in the "copy" argument; initViews, processClick and loadCheckInfo all read it.
     */
    private TradeBean copy;

    @Override
    protected void initData() {
        // initPresenters adds this field to the presenter list, so it must be assigned before that
        // call.
        checkShopPresenter = new CheckShopPresenter (this);

    }

    @Override
    protected void initListeners() {
        setOnClick (btnChangeSearchWord);
        setOnClick (tv_check_name_right);

    }

    @Override
    protected void initViews() {
        tvTaskSeacrhName = (TextView) findView (R.id.tv_task_seacrh_name);
        btnChangeSearchWord = ((Button) findView (R.id.btn_change_search_word));
        tvTaskSalesVolume = (TextView) findView (R.id.tv_task_sales_volume);
        tvTaskSearchServer = (TextView) findView (R.id.tv_task_search_server);
        tvTaskSearchAmountSection = (TextView) findView (R.id.tv_task_search_amount_section);
        tvTaskSearchGoodsArea = (TextView) findView (R.id.tv_task_search_goods_area);
        rlCate = (RelativeLayout) findView (R.id.rlCate);
        tvTaskSearchCate_name = (TextView) findView (R.id.cate_name);


        ed_input_shop_name = (EditText) findView (R.id.ed_input_shop_name);
        tv_check_name_right = (TextView) findView (R.id.tv_check_name_right);
        ivCheckImgStatus = (ImageView) findView (R.id.iv_check_img_status);
        TextView tv_title = (TextView) findView (R.id.tv_title);
        btn_copy = (Button) findView (R.id.btn_copy);

        // The step number comes from the "position" argument and is 0 when that argument is
        // missing, because Bundle.getInt falls back to 0.
        tv_title.setText (StringUtils.getColorSpan ("第" + poisition + "步", "#eb494e")
                .append (StringUtils.getColorSpan (" 打开淘宝客户端，按照以下步骤操作：", "#333333")));
        // The first entry shows by default, and the change button is hidden when there is only one
        // entry, because cycling would show the same entry again.
        if (copy.getTrade_search_list () != null && copy.getTrade_search_list ().size () > 0) {
            setSearchDesc (copy.getTrade_search_list ().get (0));
            if (copy.getTrade_search_list ().size () == 1) {
                btnChangeSearchWord.setVisibility (View.GONE);
            }
        }
        // The shop-check row is shown only in inside mode, so setInsideMode has to be called
        // before the views are built for it to take effect.
        if (insideMode) {
            View convertView = getConvertView ();
            convertView.setBackgroundColor (
                    ContextCompat.getColor (getActivity (), R.color.activtyColor));
            findView (R.id.rl_check_shop_name).setVisibility (View.VISIBLE);
        } else {
            findView (R.id.rl_check_shop_name).setVisibility (View.GONE);

        }
    }

    /**
     * Fills every search field from one entry, so the same method serves both the first display
     * and each keyword change. For example, a low price of 10 and a high price of 20 shows
     * "10-20元", and an empty category hides the whole category row.
     */
    private void setSearchDesc(final TradeBean.TradeSearchListBean listBean) {
        tvTaskSeacrhName.setText (listBean.getKwd ());
        tvTaskSalesVolume.setText (listBean.getOrder_way ());
        tvTaskSearchServer.setText (listBean.getDiscount ());
        tvTaskSearchAmountSection
                .setText (listBean.getLow_price () + "-" + listBean.getHigh_price () + "元");
        tvTaskSearchGoodsArea.setText (listBean.getArea ());
        if (StringUtils.isEmpty (listBean.getCate_name ())) {
            rlCate.setVisibility (View.GONE);
        } else {
            tvTaskSearchCate_name.setText (listBean.getCate_name ());
            rlCate.setVisibility (View.VISIBLE);
        }
        // A new listener replaces the old one on each call, so the copy button always copies the
        // keyword of the entry now shown.
        btn_copy.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                CliBoardCopy.copy (listBean.getKwd (), getActivity ());

            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Without arguments, copy stays null and poisition stays 0; initViews reads both, so they
        // have to be set here first.
        if (getArguments (  ) != null){
            copy  = getArguments(  ).getParcelable ( "copy" );
            poisition = getArguments(  ).getInt ( "position" );
        }
        return R.layout.task_search;
    }

    public void setInsideMode(boolean insideMode) {
        this.insideMode = insideMode;
    }

    /**
     * Always true, so this step never holds back an upload.
     */
    public boolean isUpload() {

        return true;
    }

    /**
     * The result is parsed with Gson; an empty result only closes the dialog. A "0000" code shows
     * the suc or faid image from check_ok, and any other code shows the server message in a
     * dialog.
     */
    @Override
    public void onCheckSuccess(String result, String model) {
        if (progressDialog.isShowing ()) {
            progressDialog.dismiss ();
        }
        if (!StringUtils.isEmpty (result)) {
            CheckShopBean bean = new Gson ().fromJson (result, CheckShopBean.class);
            if (TextUtils.equals (bean.getCode (), "0000")) {
                ivCheckImgStatus.setImageResource (
                        bean.getData ().isCheck_ok () ? R.drawable.suc : R.drawable.faid);
            } else {
                UiHelp2.showDialog (getActivity (), bean.getMessage ());
            }

        }
    }

    /**
     * Request fields for the shop check: the saved login token, the trade's serial number, and the
     * shop name typed by the user with surrounding spaces trimmed.
     */
    @Override
    public Map<String, String> loadCheckInfo() {
        Map<String, String> map = new HashMap<> ();
        map.put ("token", SharedPreferencesUtils.getToken (getActivity ()));
        map.put ("trade_sn", copy.getTrade_sn ());
        map.put ("shop_name", ed_input_shop_name.getText ().toString ().trim ());
        return map;
    }
}
