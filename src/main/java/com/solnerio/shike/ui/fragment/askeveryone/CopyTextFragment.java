/*
 * Shows the answer a user is to copy: a numbered title, plus the question and answer text from the
 * TradeBean in the copy argument, with its pictures in a four-column grid. The picture string is
 * split into two parallel lists, one for the grid adapter and one for the download button.
 * onViewClicked either copies the answer to the clipboard and opens an external app if its launch
 * intent exists, or saves the pictures.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.ImageUpModel;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.ui.adapter.progress.ImageUpLoadAdapter;
import com.solnerio.shike.utils.CliBoardCopy;
import com.solnerio.shike.utils.ProductPicUtil;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.SubRecclerView;

import java.util.ArrayList;

public class CopyTextFragment extends BaseNoPagerFragment {


    Unbinder unbinder;
    TextView tvTitleName;
    TextView edAskanswer;
    TextView tv_question;
    SubRecclerView recyclerUploadPic;
    LinearLayout llPic;
    private ArrayList<ImageUpModel> imageUpModels = new ArrayList<>();
    private ImageUpLoadAdapter adapter;
    private int position;
    private TradeBean tradeBean;
    private ArrayList<String> imageList = new ArrayList<>();

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        tvTitleName.setText(Html.fromHtml("<font color='#eb494e'>第" + position + "步：</font>复制以下内容至邀请我的问题中进行回答"));
        // A null field leaves the layout's default text rather than showing "null".
        if (tradeBean.getComment_qtn() != null) {
            tv_question.setText("问题：" + tradeBean.getComment_qtn());
        }
        if (tradeBean.getComment() != null) {
            edAskanswer.setText(tradeBean.getComment());
        }
        String comment_pic = tradeBean.getComment_pic();
        // Example: "a.jpg|b.jpg" yields two entries, "a.jpg" takes the single-item branch, and
        // null or "" hides the picture block. The brackets escape the pipe, which split would
        // otherwise read as an empty regex alternation. A leading pipe yields an empty first
        // entry.
        if (comment_pic != null && !comment_pic.equals("") && comment_pic.contains("|")) {
            String[] split = comment_pic.split("[|]");
            for (int i = 0; i < split.length; i++) {
                // imageUpModels feeds the grid and imageList feeds the download, so both get the
                // same paths in the same order.
                imageUpModels.add(new ImageUpModel(split[i]));
                imageList.add(split[i]);
            }
        } else if (comment_pic != null && !comment_pic.equals("")) {
            imageUpModels.add(new ImageUpModel(comment_pic));
            imageList.add(comment_pic);
        } else {
            llPic.setVisibility(View.GONE);
        }
        // With nested scrolling off, the grid moves with its scrolling parent instead of scrolling
        // separately.
        recyclerUploadPic.setNestedScrollingEnabled(false);
        recyclerUploadPic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ImageUpLoadAdapter(getActivity(), imageUpModels);
        recyclerUploadPic.setAdapter(adapter);

    }


    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> P) {

    }

    @Override
    protected void processClick(View arg0) {

    }

    @Override
    protected int getLayoutId() {
        // A missing position reads as 0; a missing copy parcelable leaves tradeBean null, and
        // initViews then throws on its first use.
        position = getArguments().getInt("position");
        tradeBean = getArguments().getParcelable("copy");
        return R.layout.fragment_copy_text;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_copy_answer:
                // The answer is copied before the launch, so it is on the clipboard when the user
                // reaches the other app.
                CliBoardCopy.copy(edAskanswer, getActivity());
                Intent intent = new Intent();
                PackageManager packageManager = getActivity().getPackageManager();
                // Null when that package is not installed; then only the copy happens.
                Intent taobao = packageManager.getLaunchIntentForPackage("com.taobao.taobao");
                // Taobao may not be installed
                if (taobao != null) {
                    // Starts the app in its own task and clears any activities above its launch
                    // activity.
                    taobao.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    startActivity(taobao);
                }
                break;
            case R.id.btn_pic_down:
                // Passes the same paths shown in the grid; the list is empty when the picture
                // block was hidden.
                new ProductPicUtil().downLoaderPic(getActivity(), imageList);
                break;
            default:
                break;
        }
    }
}
