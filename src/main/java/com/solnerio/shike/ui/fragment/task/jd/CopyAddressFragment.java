/*
 * Shows one task step that opens a product page in an external store app and displays a text code
 * taken from the task data. The TradeBean arrives as the "copy" argument in getLayoutId. initViews
 * then puts the first code and a step title on screen. A click on btn_copy_kwd fires a deep-link
 * intent built from the item id, and a click on refresh_kouling moves through the list of codes.
 */
package com.solnerio.shike.ui.fragment.task.jd;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.List;

public class CopyAddressFragment extends BaseNoPagerFragment {
    private Button btnCopyKwd,refreshKouling;
    private TradeBean copy;
    private TextView edKouling;
    /**
     * Position of the next code to show on refresh; it is reduced modulo the list size before use,
     * so it never indexes past the end.
     */
    private int index;

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_copy_kwd:
                if (null != copy.getItem_id()) {
                    // checkPackage already opens the market page when the app is missing, so the
                    // toast below comes on top of that redirect.
                    if (checkPackage("com.jingdong.app.mall")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri = null;
                        // The item id is placed as skuId in a JSON object carried in the params
                        // query of a custom-scheme link, which the target app resolves to its
                        // product detail page.
                        String url="openApp.jdMobile://virtual?params={\"category\":\"jump\",\"des\":\"productDetail\",\"skuId\":\""+copy.getItem_id()+"\",\"sourceType\":\"JSHOP_SOURCE_TYPE\",\"sourceValue\":\"JSHOP_SOURCE_VALUE\"}";
                        uri = Uri.parse(url);
                        intent.setData(uri);
                        startActivity(intent);

                    } else {
                        RunUIToastUtils.setToast("请安装京东APP");
                    }

                }else{
                    RunUIToastUtils.setToast("Item_id==null");
                }
                break;
            case R.id.refresh_kouling:
                // Example with three codes and index 0: successive clicks show entries 0, 1 and 2,
                // then 3 % 3 = 0 shows entry 0 again. Since initViews already shows entry 0, the
                // first click shows it again.
                if (null!=copy.getTrade_tkl_list()&&copy.getTrade_tkl_list().size()>1){
                    // cycle through the available kouling entries
                    index=index%copy.getTrade_tkl_list().size();
                    String kouling = copy.getTrade_tkl_list().get(index);
                    edKouling.setText(kouling);
                    index++;
                }else{
                    // With zero or one code the index is reset and the single code, if any, is
                    // shown again; an empty or null list leaves the field as it is.
                    index=0;

                    if (null!=copy.getTrade_tkl_list()&&!copy.getTrade_tkl_list().isEmpty()){
                        String kouling = copy.getTrade_tkl_list().get(index);
                        edKouling.setText(kouling);
                    }
                }

                break;
            default:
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
    protected void initToolBar(ShiKeToolBar toolbar) {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initViews() {
        btnCopyKwd = findView(R.id.btn_copy_kwd);
        refreshKouling = findView(R.id.refresh_kouling);
        edKouling = findView(R.id.ed_kouling);
        TextView title = findView(R.id.tv_title);
        if (copy.getTrade_tkl_list() != null) {
            List<String> tltList = copy.getTrade_tkl_list();
            if (tltList.size() > 0) {
                String kouling = tltList.get(0);


                edKouling.setText(kouling);
            }
        }
        // position is the step number supplied by the host and is used only in the title label; a
        // missing key reads as 0.
        int position = getArguments().getInt("position");
        String word = "第" + position + "步";
        title.setText(StringUtils.getColorSpan(word, "#eb494e").append(StringUtils.getColorSpan("打开手机京东APP，复制下方链接，查看商品详情", "#333333")));
    }

    @Override
    protected int getLayoutId() {
        // copy is only assigned here, so this must run before initViews and before any click,
        // since both dereference it.
        copy = getArguments().getParcelable("copy");
        return R.layout.fragment_copy_address;
    }
    public boolean checkPackage(String packageName) {
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            getActivity().getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package sends the user to its store listing through a market link before
            // reporting false; a null or empty name returns false without that redirect.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            return false;
        }

    }

}
