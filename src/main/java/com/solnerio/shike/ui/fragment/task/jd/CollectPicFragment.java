/*
 * Collects two screenshots, one of the goods and one of the shop, each through its own
 * three-column photo grid, and turns the first picked image of each into a base64 string. Tapping
 * a grid's add cell opens PhotoPicker and tapping a photo opens PhotoPreview; photoMode records
 * which grid started the request, so onActivityResult refills the right list. compressFile runs
 * Luban asynchronously and stores the encoded result in base64_goods or base64_shop, and once both
 * are set the handler posts a "chatUrl" event. isUpload, getData and getParam all expose those two
 * strings. Selected paths are saved in the instance bundle and recompressed on recreation.
 */
package com.solnerio.shike.ui.fragment.task.jd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.ui.adapter.photo.PhotoAdapter;
import com.solnerio.shike.ui.adapter.photo.RecyclerItemClickListener;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CollectPicFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {
    private RecyclerView recyclerAddGoodsPic;
    private RecyclerView recyclerAddShopPic;
    /**
     * The adapter holds this same list object, so results are cleared and refilled in place rather
     * than the list being replaced.
     */
    ArrayList<String> selectGoods = new ArrayList<>();
    ArrayList<String> selectShop = new ArrayList<>();
    private TextView tv_teach_look;
    private View jd_attention;
    /**
     * Mirrors jd_attention's visibility; each tap on the tutorial text flips both together.
     */
    private boolean attention = false;
    private RequestManager manager;
    private PhotoAdapter goodsAdapter;
    private PhotoAdapter shopAdapter;
    /**
     * Holds 1 for the goods grid or 2 for the shop grid. It is set on every tap and read when the
     * picker or preview returns.
     */
    private int photoMode;
    /**
     * Null until the first goods photo has been compressed and encoded. It is reset to null
     * whenever a new goods result arrives.
     */
    private String base64_goods;
    private String base64_shop;
    private boolean uploadPictsOk;

    /**
     * Any message posts the same "chatUrl" event; the message contents are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EventBus.getDefault().post(new MessageEvent("chatUrl", "refush_apply"));
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = super.onCreateView(inflater, container, bundle);
        if (bundle != null) {
            // getStringArrayList returns null when the key is absent, hence the empty-list
            // fallbacks below.
            selectGoods = bundle.getStringArrayList("selectGoods");
            selectShop = bundle.getStringArrayList("selectShop");
            if (selectGoods == null) {
                selectGoods = new ArrayList<>();
            }
            if (selectShop == null) {
                selectShop = new ArrayList<>();
            }
            if (selectGoods.size() > 0){
                // Uri.parse followed by String.valueOf gives back the same path string, so the
                // File is built from the stored path. Only the first path is compressed because
                // each side keeps a single encoded image.
                compressFile(new File(String.valueOf(Uri.parse(selectGoods.get(0)))), 1);
            }
            if (selectShop.size() > 0){
                compressFile(new File(String.valueOf(Uri.parse(selectShop.get(0)))), 2);
            }
            // The restored lists are new objects, so fresh adapters and layout managers are
            // attached around them.
            goodsAdapter = new PhotoAdapter(getActivity(), selectGoods, 1);
            goodsAdapter.addSelectView(R.layout.i_upload_pic);
            shopAdapter = new PhotoAdapter(getActivity(), selectShop, 1);
            shopAdapter.addSelectView(R.layout.i_upload_pic2);

            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            recyclerAddGoodsPic.setLayoutManager(layoutManager);
            recyclerAddShopPic.setLayoutManager(layoutManager1);
            recyclerAddGoodsPic.setAdapter(goodsAdapter);
            recyclerAddShopPic.setAdapter(shopAdapter);
        }


        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putStringArrayList("selectGoods", selectGoods);
        outState.putStringArrayList("selectShop", selectShop);
        super.onSaveInstanceState(outState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.task_collect_focus_jd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            // Each tap toggles attention and the panel's visibility together, so they stay in
            // step.
            case R.id.tv_teach_look:
                if (attention) {
                    jd_attention.setVisibility(View.GONE);
                    attention = false;
                } else {
                    jd_attention.setVisibility(View.VISIBLE);
                    attention = true;
                }
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
        setOnClick(tv_teach_look);
        recyclerAddGoodsPic.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                photoMode = 1;
                //点击的是 "+" 按钮
                if (goodsAdapter.getItemViewType(position) == 1) {
                    // Opens the picker with the current goods list preselected and capped at
                    // PhotoAdapter.MAX. The result returns to this fragment's onActivityResult.
                    PhotoPicker.builder()
                            .setPhotoCount(PhotoAdapter.MAX)
                            .setShowCamera(false)
                            .setPreviewEnabled(false)
                            .setSelected(selectGoods)
                            .start(getActivity(), CollectPicFragment.this);
                } else {
                    // The preview starts at the tapped position within selectGoods; its result is
                    // handled like a picker result.
                    PhotoPreview.builder()
                            .setPhotos(selectGoods)
                            .setCurrentItem(position)
                            .start(getActivity(), CollectPicFragment.this);
                }
            }
        }));
        recyclerAddShopPic.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same flow as the goods grid, but photoMode 2 routes the result into selectShop.
                photoMode = 2;
                //点击的是 "+" 按钮
                if (shopAdapter.getItemViewType(position) == 1) {
                    PhotoPicker.builder()
                            .setPhotoCount(PhotoAdapter.MAX)
                            .setShowCamera(false)
                            .setPreviewEnabled(false)
                            .setSelected(selectShop)
                            .start(getActivity(), CollectPicFragment.this);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectShop)
                            .setCurrentItem(position)
                            .start(getActivity(), CollectPicFragment.this);
                }
            }
        }));
    }

    @Override
    protected void initViews() {
        recyclerAddGoodsPic = (RecyclerView) findView(R.id.recycler_add_goods_pic);
        recyclerAddShopPic = (RecyclerView) findView(R.id.recycler_add_shop_pic);
        tv_teach_look = (TextView) findView(R.id.tv_teach_look);
        jd_attention = findView(R.id.jd_attention);
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        // Both adapters wrap the field lists directly, so changes to those lists appear after
        // notifyDataSetChanged.
        goodsAdapter = new PhotoAdapter(getActivity(), selectGoods, 1);
        goodsAdapter.addSelectView(R.layout.i_upload_pic);
        shopAdapter = new PhotoAdapter(getActivity(), selectShop, 1);
        shopAdapter.addSelectView(R.layout.i_upload_pic2);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerAddGoodsPic.setLayoutManager(layoutManager);
        recyclerAddShopPic.setLayoutManager(layoutManager1);
        recyclerAddGoodsPic.setAdapter(goodsAdapter);
        recyclerAddShopPic.setAdapter(shopAdapter);
        manager = Glide.with(this);
        String pos = "第" + getArguments().getInt("position") + "步";
        SpannableStringBuilder builder = StringUtils.getColorSpan(pos, "#eb494e");
        SpannableStringBuilder builder1 = StringUtils.getColorSpan(" 上传收藏商品截图", "#333333");
        builder.append(builder1);
        tvTitle.setText(builder);
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the picker and the preview are handled alike: the list chosen by photoMode
        // is replaced by the SELECTED_PHOTOS extra.
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE ||
                requestCode == PhotoPreview.REQUEST_CODE)) {

            // With no data or no extra, the list is simply cleared and its encoded string dropped,
            // so isUpload turns false.
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (photoMode == 1) {
                // For example, picking three goods photos puts three paths in selectGoods, but
                // only photos.get(0) is compressed into base64_goods.
                selectGoods.clear();
                base64_goods = null;
                if (photos != null) {
                    selectGoods.addAll(photos);
                    //压缩图片
                    if (selectGoods.size() > 0) {
                        compressFile(new File(String.valueOf(Uri.parse(photos.get(0)))), 1);
                    }
                }
                goodsAdapter.notifyDataSetChanged();
            } else if (photoMode == 2) {
                selectShop.clear();
                base64_shop = null;
                if (photos != null) {
                    selectShop.addAll(photos);
                    //压缩图片
                    if (selectShop.size() > 0) {
                        compressFile(new File(String.valueOf(Uri.parse(photos.get(0)))), 2);
                    }
                }
                shopAdapter.notifyDataSetChanged();
                // Posted immediately after a shop result, before compression finishes; a goods
                // result posts only through compressFile once both strings exist.
                handler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * 压缩单张图片 Listener 方式
     */
    private void compressFile(File file, final int tag) {
        // Compression is asynchronous, so the base64 fields stay null until onSuccess runs, and
        // isUpload can read false just after a pick.
        Luban.with(getActivity())
                .load(file)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // If the compressed file cannot be decoded, the field is left as it was,
                        // which is null after a fresh pick.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        if (bitmap == null) {
                            return;
                        }
                        // The bitmap is encoded with ScreenUtil.Bitmap2StrByBase64, and the tag
                        // picks which field receives the result.
                        String image = ScreenUtil.Bitmap2StrByBase64(bitmap);
                        if (tag == 1) {
                            base64_goods = image;
                        } else if (tag == 2) {
                            base64_shop = image;
                        }
                        // Fires once both encodings exist; every later successful compression of
                        // either side fires it again.
                        if (base64_goods != null && base64_shop != null) {
                            handler.sendEmptyMessage(0);
                        }
                    }

                    // A failed compression leaves its field null, so isUpload stays false until a
                    // new pick succeeds.
                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    /**
     * Builds the same map as getData; either value is null while its side has not been encoded.
     */
    public HashMap<String, String> getParam() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("base64_goods", base64_goods);
        stringStringHashMap.put("base64_shop", base64_shop);
        return stringStringHashMap;
    }

    @Override
    public boolean isUpload() {
        // True only when both the goods and the shop image have been encoded.
        return (base64_goods != null && base64_shop != null);
    }

    @Override
    public Map<String, String> getData() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("base64_goods", base64_goods);
        stringStringHashMap.put("base64_shop", base64_shop);
        return stringStringHashMap;
    }
}
