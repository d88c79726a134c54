/*
 * Builds a feedback form made of three parts: a flow layout of problem-type tags that can be
 * selected, a text box for details, and an image slot filled from the photo picker. initViewData
 * inflates one tag for each entry of typeList and keeps the tags in typeListViews. The shared
 * click listener uses that list to allow one selected tag at a time and records the chosen label
 * in selectedType. A tap on the upload area starts the picker. onActivityResult passes the first
 * returned photo, together with holder.imgUpload, to CompressImgUtil.compressRX and stores the
 * string its callback delivers in bitStr. A tap on submit runs checkInput.
 */
package com.solnerio.shike.ui.mine.opinions;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.ui.adapter.photo.PhotoAdapter;
import com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount.UploadImageViewHolder;
import com.solnerio.shike.utils.CompressImgUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.FlowGroupView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * description：我的反馈
 */
public class InputOpinionActivity extends BaseActivity202028 {
    /**
     * Tag labels, in display order. The text of the selected tag becomes selectedType, so editing
     * a string here also changes the value that is recorded.
     */
    private static final String[] typeList = {"注册/登录", "试客个人中心", "申请任务流程", "邀请机制功能", "商品问题", "抽奖", "客服服务", "网站首页/列表", "其他"};
    /**
     * 存放问题类型
     **/
    List<TextView> typeListViews = new ArrayList<>();
    /**
     * 选中的问题类型
     **/
    String selectedType;
    /**
     * Holds the string from the compression callback in onActivityResult. It stays null until a
     * picked photo has been processed.
     */
    String bitStr;
    @BindView(R.id.flowTypes)
    FlowGroupView flowTypes;
    @BindView(R.id.edtMyOpinion)
    EditText edtMyOpinion;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.vUploadImg)
    View vUploadImg;
    /**
     * Created in initViews because it needs vUploadImg to be bound first. onActivityResult uses it
     * to reach imgUpload and tvTitle.
     */
    UploadImageViewHolder holder;


    @Override
    protected void initViews() {
        holder = new UploadImageViewHolder(vUploadImg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_opinion;
    }


    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }


    @Override
    protected void initViewData() {
        // Both the layout and the list are cleared first so they stay one-to-one if this runs
        // again. Without this, tags would be duplicated and the listener would scan stale views.
        flowTypes.removeAllViews();
        typeListViews.clear();
        for (String s : typeList) {
            TextView flowTypeView = (TextView) View.inflate(this, R.layout.item_opinion_types, null);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the right and bottom margins are set, 10dp converted to pixels, which spaces
            // each tag from its neighbours.
            int margin = ScreenUtil.dip2px(this, 10.0f);
            params.setMargins(0, 0, margin, margin);
            flowTypeView.setLayoutParams(params);
            flowTypeView.setText(s);
            flowTypeView.setOnClickListener(listener);
            flowTypeView.setTextColor(getResources().getColor(R.color.defaultTextColor));
            flowTypeView.setSelected(false);//默认不选中
            flowTypes.addView(flowTypeView);
            typeListViews.add(flowTypeView);
        }
    }

    /**
     * 选项卡的点击事件；选中时，其他选项卡要取消选中
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            view.setSelected(!view.isSelected());//反选
            TextView textView = (TextView) view;
            // Selected tags get the highlight colour and deselected ones go back to the default
            // colour. The colour is set by hand on every change, so the text colour and the
            // selected state must be kept in step.
            textView.setTextColor(view.isSelected() ? Color.parseColor("#fffc6420") : getResources().getColor(R.color.defaultTextColor));
            if (view.isSelected()) {
                // Example: tapping 商品问题 while 抽奖 is selected sets selectedType to 商品问题, and the
                // loop below resets 抽奖. Tapping 商品问题 again deselects it and sets selectedType to
                // null.
                selectedType = textView.getText().toString().trim();
                for (TextView type : typeListViews)
                    if (type != view && type.isSelected()) {//选择一个是，其余都取消选中，变成默认样式
                        type.setSelected(false);
                        type.setTextColor(getResources().getColor(R.color.defaultTextColor));
                    }
            } else
                selectedType = null;
        }
    };

    @OnClick({R.id.tvSubmit, R.id.vUploadImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                checkInput();
                break;
            case R.id.vUploadImg:
                // Allows up to PhotoAdapter.MAX photos, with no camera and no preview. The chosen
                // paths come back through onActivityResult.
                PhotoPicker.builder().setPhotoCount(PhotoAdapter.MAX).setShowCamera(false).setPreviewEnabled(false).start(this);
                break;
            default:

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233: photo picker, 666: photo preview
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            // Only the first selected path is processed, so any extra selections have no effect
            // here.
            List<String> photoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
            CompressImgUtil.compressRX(getBaseContext(), new File(Uri.parse(photoPaths.get(0)).toString()), holder.imgUpload, result -> {
                bitStr = result;
                // The title over the upload slot is hidden only after the callback delivers a
                // result.
                holder.tvTitle.setVisibility(View.GONE);

            });
        }
    }

    /**
     * 验证数据
     */
    private boolean checkInput() {
        // The checks run in order and stop at the first failure, so only one toast appears. The
        // method returns true only when a type is chosen and StringUtils.isEmpty rejects nothing
        // in the description.
        if (selectedType == null) {
            RunUIToastUtils.setToast("请选择问题类型");
            return false;
        }
        if (StringUtils.isEmpty(edtMyOpinion.getText().toString())) {
            RunUIToastUtils.setToast("请描述要反馈的问题细节");
            return false;
        }
        return true;
    }

}
