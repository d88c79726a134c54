/*
 * A task step page where the user picks product photos. Each photo is compressed with Luban and
 * Base64-encoded into map, and the step counts as done once map holds as many entries as the
 * trade's pic_count. getLayoutId reads the TradeBean and the step number; initViews writes the
 * instructions and, when pic_count is set and not "0", builds the photo grid. Tapping the add cell
 * opens PhotoPicker and other cells open PhotoPreview; both return through onActivityResult, which
 * resets state and starts one compression per photo. Every compression result posts a
 * MessageEvent, and getData and isUpload expose map and the done flag.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.ui.adapter.photo.PhotoAdapter;
import com.solnerio.shike.ui.adapter.photo.RecyclerItemClickListener;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.SubRecclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 上传图片
 */
public class UploadImageFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {

    @BindView(R.id.tv_pic_num_add)
    TextView tvPicNumAdd;
    @BindView(R.id.tv_pic_text1)
    TextView tvPicText1;
    @BindView(R.id.tv_pic_text2)
    TextView tvPicText2;
    @BindView(R.id.recycler)
    SubRecclerView recycler;
    private PhotoAdapter photoAdapter;
    private int position;
    Unbinder unbinder;
    /**
     * Recomputed on each compression result and true only when the encoded count equals pic_count;
     * reset to false when a new selection arrives.
     */
    private boolean isSuccessUpload;
    private ArrayList<String> selectPhotos = new ArrayList<>();
    /**
     * Base64 images keyed base641 to base645 by the photo's index in the selection.
     */
    private Map<String, String> map = new HashMap<>();
    private TradeBean tradeBean;

    @Override
    protected void initListeners() {
        // The lambda's position shadows the step-number field; here it is the index of the tapped
        // item.
        recycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), (view, position) -> {
            // View type 1 is treated as the add cell and opens the picker with selectPhotos
            // preselected and a limit of PhotoAdapter.MAX; other cells open a preview at the
            // tapped index.
            if (photoAdapter.getItemViewType(position) == 1) {
                PhotoPicker.builder()
                        .setPhotoCount(PhotoAdapter.MAX)
                        .setShowCamera(false)
                        .setPreviewEnabled(false)
                        .setSelected(selectPhotos)
                        .start(getActivity(), this);
            } else {
                PhotoPreview.builder()
                        .setPhotos(selectPhotos)
                        .setCurrentItem(position)
                        .start(getActivity(), this);
            }
        }));
    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        tvPicNumAdd.setText(Html.fromHtml("<font color='#eb494e'>第" + position + "步：</font>请上传试用商品照片:<font color='#eb494e'>(奖励：" + tradeBean.getReward_pic() + "金豆)</font>"));
        tvPicText1.setText(Html.fromHtml("此任务为<font color='#eb494e'>图文回答任务</font>接受此任务需要商品晒图。<font color='#eb494e'>严禁盗图，违者封号！</font>"));
        // With pic_count null or "0", no adapter or layout manager is set.
        if (tradeBean.getPic_count() != null && !tradeBean.getPic_count().equals("0")) {
            tvPicText2.setText(Html.fromHtml("需上传" + tradeBean.getPic_count() + "张图片，可以包含包装图，商品正面，背面图，细节图等"));
            // A non-numeric pic_count makes Integer.parseInt throw NumberFormatException here.
            photoAdapter = new PhotoAdapter(getActivity(), selectPhotos, Integer.parseInt(tradeBean.getPic_count()));
            photoAdapter.addSelectView(View.inflate(getActivity(), R.layout.add_pic, null));
            recycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
            recycler.setAdapter(photoAdapter);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        // Both fields must be set here, before initViews reads tradeBean and position.
        tradeBean = getArguments().getParcelable("copy");
        position = getArguments().getInt("position");
        return R.layout.fragment_upload_image;
    }

    @Override
    protected void initToolBar(ShiKeToolBar mToolBar) {
        super.initToolBar(mToolBar);
        mToolBar.setVisibility(View.GONE);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that is not RESULT_OK, such as a cancel, leaves the current selection and map
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // 233: photo picker, 666: photo preview
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                List<String> userInfoBeans = null;
                if (data != null) {
                    userInfoBeans = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                // Any returned result replaces the old state. The paths, encoded images and done
                // flag are cleared first, so a null intent or list leaves the selection empty and
                // the step not done.
                selectPhotos.clear();
                map.clear();
                isSuccessUpload = false;

                if (userInfoBeans != null) {
                    selectPhotos.addAll(userInfoBeans);
                    if (userInfoBeans.size() > 0) {
                        for (int i = 0; i < userInfoBeans.size(); i++) {
                            File file = new File(String.valueOf(Uri.parse(userInfoBeans.get(i))));
                            // The index fixes the key: three photos produce base641, base642 and
                            // base643, whatever order their compressions finish in.
                            compressImg(file, i);
                        }
                    }

                }
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    private void compressImg(File file, int order) {
        Luban.with(getActivity()).load(file).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                RunUIToastUtils.setToast("设置图片中...");
            }

            @Override
            public void onSuccess(File file) {
                String encodeBase64File = ScreenUtil.encodeBase64File(file);
                // Indexes 0 to 4 map to base641 to base645; a higher index stores nothing.
                switch (order) {
                    case 0:
                        map.put("base641", encodeBase64File);
                        break;
                    case 1:
                        map.put("base642", encodeBase64File);
                        break;
                    case 2:
                        map.put("base643", encodeBase64File);
                        break;
                    case 3:
                        map.put("base644", encodeBase64File);
                        break;
                    case 4:
                        map.put("base645", encodeBase64File);
                        break;
                }
                // Example: with pic_count "3" and three photos, map.size() reaches 3 after the
                // third result, so the flag turns true. Both branches post the same event, so
                // every result is announced.
                if (map.size() == Integer.parseInt(tradeBean.getPic_count())) {
                    isSuccessUpload = true;
                    EventBus.getDefault().post(new MessageEvent("asktask", "asktask"));
                } else {
                    isSuccessUpload = false;
                    EventBus.getDefault().post(new MessageEvent("asktask", "asktask"));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }).launch();
    }

    @Override
    public Map<String, String> getData() {
        // Returns the map object itself, so it reflects compressions that finish later.
        return map;
    }

    @Override
    public boolean isUpload() {
        if (isSuccessUpload) {
            return true;
        }
        return false;
    }
}
