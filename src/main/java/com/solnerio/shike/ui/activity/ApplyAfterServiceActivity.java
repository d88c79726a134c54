/*
 * Collects an after-sales service request for an order and submits it through
 * AfterServicePresenter. getLayoutId reads the "service" parcelable and the "ordersn" extra, which
 * initViews then uses to fill the service-type and reason selectors. The two list dialogs store
 * the chosen type and reason as 1-based position strings. Photos returned by PhotoPicker or
 * PhotoPreview are compressed asynchronously with Luban and kept as Base64 in apply_img1..3.
 * loadServiceInfo packs those values with the token, remark and order number. On a "0000" reply
 * the new service record is appended to the service data and handed to AfterServiceDetailActivity.
 */
package com.solnerio.shike.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.service.AfterServiceContracts;
import com.solnerio.shike.model.trade.AfterStatusBean;
import com.solnerio.shike.model.trade.ServiceCommitBean;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.presenter.AfterServicePresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.adapter.photo.PhotoAdapter;
import com.solnerio.shike.ui.adapter.photo.RecyclerItemClickListener;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.dialog.material.DialogMenuItem;
import com.solnerio.shike.widget.dialog.material.NormalListDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ApplyAfterServiceActivity extends BaseActivity implements AfterServiceContracts.AfterServiceView {
    private RadioButton rbServiceType, rbApplyReason;
    private RecyclerView recycler_photo_after_service;
    private PhotoAdapter photoAdapter;
    private EditText edRemark;
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private ArrayList<DialogMenuItem> mMenuItems = new ArrayList<>();
    private ArrayList<DialogMenuItem> mMenuType = new ArrayList<>();
    private Button commitAfterService;
    private List<String> applyTypeList;
    private List<List<String>> subApplyType;
    private NormalListDialog typeDialog;
    private NormalListDialog reasonDialog;
    /**
     * typePos is the index of the chosen type in mMenuItems. reasonType is the index of the chosen
     * reason in that type's sub list, and it decides which reason is pre-checked when the reason
     * dialog is rebuilt.
     */
    private int typePos, reasonType;


    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            // Shows the type dialog and flips the two radio buttons so only the tapped one appears
            // checked.
            case R.id.rb_service_type:
                dialogShow();
                rbApplyReason.setChecked(false);
                rbServiceType.setChecked(true);
                break;

            case R.id.rb_apply_reason:
                // Passes the stored type index so the reason list matches the currently chosen
                // type.
                dialogShow(typePos);
                rbApplyReason.setChecked(true);
                rbServiceType.setChecked(false);
                break;
            case R.id.commit_after_service:
                // apply_img1 is filled only when Luban's onSuccess runs for the first photo. Until
                // that asynchronous compression finishes, or if it fails, this prompt is shown
                // instead of submitting.
                if (StringUtils.isEmpty(apply_img1)) {
                    UiHelp2.showDialog(this, "请至少上传一张图片");
                } else {

                    if (checkLogin()) {
                        afterServicePresenter.commitServiceInfo();
                        progressDialog.show();
                    }
                }
                break;
        }
    }

    private void dialogShow() {
        typeDialog = new NormalListDialog(ApplyAfterServiceActivity.this, mMenuItems);
        typeDialog.show();
        typeDialog.setOnOperItemClickL(new NormalListDialog.OnNormalListDialogItemClickListener() {
            @Override
            public void onItemClick(int position) {
                rbServiceType.setText(mMenuItems.get(position).mOperName);
                typeDialog.dismiss();
                // Choosing a type resets the reason to the first entry of that type's sub list and
                // sets reasonType to 0 and sub_apply_type to "1", so the reason always belongs to
                // the new type. For example, picking position 2 sets apply_type to "3" and the
                // reason label to subApplyType.get(2).get(0).
                typePos = position;
                mMenuType.clear();
                reasonType = 0;
                List<String> subList = subApplyType.get(position);
                rbApplyReason.setText(subList.get(0));
                sub_apply_type = "1";

                apply_type = String.valueOf(position + 1);
            }
        });
    }

    /**
     * Rebuilds the reason menu each time from the service data's sub_apply_type list at typePos.
     * Either branch reads the same list that initViews stored as subApplyType.
     */
    private void dialogShow(int typePos) {
        mMenuType.clear();
        List<String> type;
        if (typePos == 0) {
            type = service.getData().getSub_apply_type().get(0);
        } else {
            type = service.getData().getSub_apply_type().get(typePos);
        }
        for (int i = 0; i < type.size(); i++) {
            // Flag 1 marks the previously chosen reason, so the dialog opens with it checked.
            mMenuType.add(new DialogMenuItem(type.get(i), i == reasonType ? 1 : 0));
        }
        reasonDialog = new NormalListDialog(ApplyAfterServiceActivity.this, mMenuType);
        reasonDialog.show();

        reasonDialog.setOnOperItemClickL(new NormalListDialog.OnNormalListDialogItemClickListener() {
            @Override
            public void onItemClick(int position) {
                rbApplyReason.setText(mMenuType.get(position).mOperName);
                reasonType = position;
                reasonDialog.dismiss();
                // Stored 1-based: picking the second reason gives "2".
                sub_apply_type = String.valueOf(position + 1);
            }
        });
    }

    /**
     * Created in initData.
     */
    private AfterServicePresenter afterServicePresenter;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        // Registers whatever afterServicePresenter holds when BaseActivity calls this hook; the
        // field is assigned in initData.
        presenters.add(afterServicePresenter);
    }

    @Override
    protected void initToolbar(ShiKeToolBar mToolBar) {
        mToolBar.setTitle("售后服务");
    }

    @Override
    protected void initData() {
        afterServicePresenter = new AfterServicePresenter(this);
    }

    @Override
    protected void initListener() {
        setOnClick(rbServiceType);
        setOnClick(rbApplyReason);
        setOnClick(commitAfterService);

        recycler_photo_after_service.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // view type 1 is the "add photo" cell
                if (photoAdapter.getItemViewType(position) == 1) {
                    // The current selection is passed in, so the picker returns the whole new
                    // selection, capped at PhotoAdapter.MAX. onActivityResult then replaces the
                    // list with that result.
                    PhotoPicker.builder().setPhotoCount(PhotoAdapter.MAX).setShowCamera(true).setPreviewEnabled(false)
                            .setSelected(selectedPhotos).start(ApplyAfterServiceActivity.this);
                } else {
                    // Tapping an existing photo opens the preview at that position. Its result
                    // also arrives through onActivityResult, with PhotoPreview.REQUEST_CODE.
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .start(ApplyAfterServiceActivity.this);
                }

            }
        }));
    }

    @Override
    protected void initViews() {
        rbServiceType = (RadioButton) findView(R.id.rb_service_type);
        rbApplyReason = (RadioButton) findView(R.id.rb_apply_reason);
        recycler_photo_after_service = (RecyclerView) findView(R.id.recycler_photo_after_service);
        // The adapter shares the selectedPhotos list, so refilling that list and calling
        // notifyDataSetChanged in onActivityResult redraws the grid.
        photoAdapter = new PhotoAdapter(this, selectedPhotos, 3);
        edRemark = (EditText) findView(R.id.ed_remark);
        // Photo grid with four columns.
        recycler_photo_after_service.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recycler_photo_after_service.setAdapter(photoAdapter);
        commitAfterService = (Button) findView(R.id.commit_after_service);
        // Requires service to be set already and both lists to be non-empty, because get(0) is
        // read for the default labels.
        applyTypeList = service.getData().getApply_type();
        rbServiceType.setText(applyTypeList.get(0));
        subApplyType = service.getData().getSub_apply_type();
        rbApplyReason.setText(subApplyType.get(0).get(0));
        mMenuItems.clear();
        // Only the first type is flagged as checked, matching the default label set above.
        for (int i = 0; i < applyTypeList.size(); i++) {
            mMenuItems.add(new DialogMenuItem(applyTypeList.get(i), i == 0 ? 1 : 0));
        }


    }

    /**
     * service and sn come from the intent extras in getLayoutId; service is also updated and
     * forwarded after a successful submit.
     */
    private AfterStatusBean service;
    private String sn;

    @Override
    protected int getLayoutId() {
        // initViews reads service, so these extras must be loaded before it runs. A missing extras
        // Bundle would throw here.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        service = bundle.getParcelable("service");
        sn = getIntent().getStringExtra("ordersn");
        return R.layout.activity_apply_after_service;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and preview results are handled the same way: the returned list replaces the
        // previous selection.
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }

            // All three image slots are cleared before recompressing, so a photo removed in the
            // picker cannot leave a stale Base64 string behind.
            selectedPhotos.clear();
            apply_img1 = null;
            apply_img2 = null;
            apply_img3 = null;

            if (photos != null) {
                selectedPhotos.addAll(photos);

                if (photos.size() > 0) {
                    for (int i = 0; i < photos.size(); i++) {
                        // The index chooses the image slot. Only indexes 0 to 2 are stored by
                        // compressImg's switch, so any photo beyond the third is compressed but
                        // not kept.
                        compressImg(new File(String.valueOf(Uri.parse(photos.get(i)))), i);
                    }
                }

            }
            photoAdapter.notifyDataSetChanged();
        }
    }


    //压缩图片并转为Base64
    private void compressImg(File file, final int position) {
        // Compression runs asynchronously: the image fields are set later, in onSuccess, not by
        // the time this method returns.
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("设置图片中...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        RunUIToastUtils.setToast("设置完成");
                        // The compressed file is decoded, encoded as Base64, and the bitmap is
                        // then recycled to free its memory once the string exists.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        String img = ScreenUtil.Bitmap2StrByBase64(bitmap);
                        // Position 0 goes to apply_img1, 1 to apply_img2 and 2 to apply_img3;
                        // other positions are dropped.
                        switch (position) {
                            case 0:
                                apply_img1 = img;
                                break;
                            case 1:
                                apply_img2 = img;
                                break;
                            case 2:
                                apply_img3 = img;
                                break;
                        }
                        bitmap.recycle();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    /**
     * Base64 strings of the compressed photos, null when unused. apply_type and sub_apply_type are
     * 1-based position strings, null until a dialog choice is made.
     */
    private String apply_img1, apply_img2, apply_img3;
    private String apply_type;
    private String sub_apply_type;

    @Override
    public void onServiceSuccess(String json) {
        // Closes the progress dialog opened when commit was tapped.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Gson gson = new Gson();
        ServiceCommitBean bean = gson.fromJson(json, ServiceCommitBean.class);
        if (TextUtils.equals(bean.getCode(), "0000")) {
            Intent intent = new Intent(this, AfterServiceDetailActivity.class);
            // The new service info is appended to the list inside service before it is forwarded,
            // so the detail screen receives the updated list.
            service.getData().getService_list().add(bean.getData().getService_info());
            Bundle bundle = new Bundle();
            bundle.putParcelable("service", service);
            intent.putExtras(bundle);
            startActivity(intent);
            // Finishing removes the form, so going back from the detail screen does not return to
            // it.
            finish();
        } else {
            UiHelp2.showDialog(this, bean.getMessage());
        }

    }

    @Override
    public Map<String, String> loadServiceInfo() {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("token", SharedPreferencesUtils.getToken(this));
        // Defaults to "1" when no dialog choice was made, matching the first type and reason that
        // initViews shows.
        parameter.put("apply_type", StringUtils.isEmpty(apply_type) ? "1" : apply_type);
        parameter.put("sub_apply_type", StringUtils.isEmpty(sub_apply_type) ? "1" : sub_apply_type);
        parameter.put("remark", edRemark.getText().toString().trim());
        // Unused image slots are passed as null.
        parameter.put("apply_img1", apply_img1);
        parameter.put("apply_img2", apply_img2);
        parameter.put("apply_img3", apply_img3);
        parameter.put("order_sn", sn);
        return parameter;
    }
}
