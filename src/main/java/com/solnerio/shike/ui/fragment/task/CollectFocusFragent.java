/*
 * Lets the user pick two sets of screenshots, one per grid, and turns the first photo of each set
 * into a Base64 string for this task step. A tap on either grid records in photoMode which set is
 * being edited, then opens the picker or the preview with this fragment as the result target.
 * onActivityResult then replaces that set and starts compressFile. Compression runs through Luban
 * and fills base64_goods or base64_shop, and once both are non-null the handler posts a refresh
 * event. isUpload and getData expose the pair, and the path lists are saved and restored through
 * instance state.
 */
package com.solnerio.shike.ui.fragment.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.ui.UiHelp2;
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

public class CollectFocusFragent extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {


    private TextView tv_teach_look;
    private RequestManager manager;
    /**
     * Which grid opened the picker or preview: 1 for the goods list, 2 for the shop list.
     * onActivityResult reads it to decide which list the returned photos replace.
     */
    private int photoMode;

    private RecyclerView recyclerAddGoodsPic;
    private RecyclerView recyclerAddShopPic;
    private PhotoAdapter shopAdapter;
    private PhotoAdapter goodsAdapter;
    private boolean uploadPictsOk;


    public CollectFocusFragent() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.task_collect_focus;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        setOnClick(tv_teach_look);
        recyclerAddGoodsPic.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Set before starting the picker so the shared result callback knows which list to
                // update.
                photoMode = 1;
                // Items of view type 1 open the multi-select picker, seeded with the current
                // selection and capped at PhotoAdapter.MAX. Other items open a preview of the list
                // at the tapped position. Both are started with this fragment so results arrive in
                // its onActivityResult.
                if (goodsAdapter.getItemViewType(position) == 1) {
                    PhotoPicker.builder()
                            .setPhotoCount(PhotoAdapter.MAX)
                            .setShowCamera(false)
                            .setPreviewEnabled(false)
                            .setSelected(selectGoods)
                            .start(getActivity(), CollectFocusFragent.this);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectGoods)
                            .setCurrentItem(position)
                            .start(getActivity(), CollectFocusFragent.this);
                }

            }
        }));

        recyclerAddShopPic.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same flow as the goods grid, but tagged 2 and bound to selectShop and
                // shopAdapter.
                photoMode = 2;
                if (shopAdapter.getItemViewType(position) == 1) {
                    PhotoPicker.builder()
                            .setPhotoCount(PhotoAdapter.MAX)
                            .setShowCamera(false)
                            .setPreviewEnabled(false)
                            .setSelected(selectShop)
                            .start(getActivity(), CollectFocusFragent.this);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectShop)
                            .setCurrentItem(position)
                            .start(getActivity(), CollectFocusFragent.this);
                }

            }
        }));
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.tv_teach_look:
                // Opens a web page at the address held in UrlConfig.CollectStore.
                UiHelp2.startJJWebActivity(UrlConfig.CollectStore);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs only on recreation: the saved lists replace the field lists, and a missing key
        // yields an empty list instead of null.
        if (savedInstanceState != null) {
            selectGoods = savedInstanceState.getStringArrayList("selectGoods");
            selectShop = savedInstanceState.getStringArrayList("selectShop");
            if (selectGoods == null)
                selectGoods = new ArrayList<>();
            if (selectShop == null)
                selectShop = new ArrayList<>();

            // The Base64 fields are not saved, so the first photo of each non-empty list is
            // compressed again to rebuild them. Until both callbacks succeed, isUpload stays
            // false.
            if (selectGoods.size() > 0) {
                compressFile(new File(String.valueOf(Uri.parse(selectGoods.get(0)))), 1);
            }
            if (selectShop.size() > 0) {
                compressFile(new File(String.valueOf(Uri.parse(selectShop.get(0)))), 2);
            }

            // New adapters are built because the restored lists are new objects, and an adapter
            // made over the earlier field lists would not show them.
            goodsAdapter = new PhotoAdapter(getActivity(), selectGoods, 1);
            //适配器
            goodsAdapter.addSelectView(R.layout.i_upload_pic);
            shopAdapter = new PhotoAdapter(getActivity(), selectShop, 1);
            shopAdapter.addSelectView(R.layout.i_upload_pic2);


            //设置布局管理器
            recyclerAddGoodsPic.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            recyclerAddShopPic.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

            //为RecyclerView设置适配器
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

    /**
     * Selected photo paths for each grid. The adapters display these same list objects, so they
     * are changed in place with clear and addAll, and only replaced during restore.
     */
    ArrayList<String> selectGoods = new ArrayList<>();
    ArrayList<String> selectShop = new ArrayList<>();


    @Override
    protected void initViews() {


        recyclerAddGoodsPic = (RecyclerView) findView(R.id.recycler_add_goods_pic);
        recyclerAddShopPic = (RecyclerView) findView(R.id.recycler_add_shop_pic);
        tv_teach_look = (TextView) findView(R.id.tv_teach_look);
        TextView tv_title = (TextView) findView(R.id.tv_title);


        // Each adapter wraps its live selection list and adds a select tile from its own layout.
        goodsAdapter = new PhotoAdapter(getActivity(), selectGoods, 1);
        //适配器
        goodsAdapter.addSelectView(R.layout.i_upload_pic);  //选择图片
        shopAdapter = new PhotoAdapter(getActivity(), selectShop, 1);
        shopAdapter.addSelectView(R.layout.i_upload_pic2);  //选择图片


        //设置布局管理器
        recyclerAddGoodsPic.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerAddShopPic.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));


        //为RecyclerView设置适配器
        recyclerAddGoodsPic.setAdapter(goodsAdapter);
        recyclerAddShopPic.setAdapter(shopAdapter);


        manager = Glide.with(this);
        // getArguments must hold an int under position. The title is the step number in red
        // followed by the caption, e.g. position 3 gives 第3步 then the gray text.
        tv_title.setText(StringUtils.getColorSpan("第" + getArguments().getInt("position") + "步", "#eb494e").append(StringUtils.getColorSpan(" 上传收藏商品截图", "#333333")));

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results from the picker or the preview are handled. The list returned
        // under SELECTED_PHOTOS replaces the whole selection, so removing photos in the preview
        // also shrinks it.
        if (resultCode == Activity.RESULT_OK) {
            // 233: photo picker, 666: photo preview
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                ArrayList<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                // The old Base64 value is cleared first so isUpload turns false until the new
                // first photo finishes compressing, and a null result just empties the list.
                // Example: choosing three goods photos fills selectGoods with three paths, but
                // only the first is compressed.
                if (photoMode == 1) {
                    selectGoods.clear();
                    base64_goods = null;
                    if (photos != null) {
                        selectGoods.addAll(photos);

                        if (photos.size() > 0) {
                            compressFile(new File(String.valueOf(Uri.parse(photos.get(0)))), 1);
                        }
                    }
                    goodsAdapter.notifyDataSetChanged();

                } else if (photoMode == 2) {
                    selectShop.clear();
                    base64_shop = null;
                    if (photos != null) {
                        selectShop.addAll(photos);
                        if (photos.size() > 0) {
                            compressFile(new File(String.valueOf(Uri.parse(photos.get(0)))), 2);
                        }
                    }
                    shopAdapter.notifyDataSetChanged();

                    // The shop branch posts the refresh event right away through the handler. This
                    // is in addition to the event compressFile posts once both strings are ready.
                    handler.sendEmptyMessage(0);
                }
            }
        }
    }

    /**
     * Base64 of the compressed first photo for each list. Null means nothing was picked, the list
     * was cleared, or compression has not finished or failed.
     */
    private String base64_goods;
    private String base64_shop;


    /**
     * Compression is asynchronous: the fields are filled later in the listener, so they cannot be
     * read right after this returns. tag picks the field, 1 for goods and 2 for shop; any other
     * value is encoded but dropped.
     */
    private void compressFile(File file, final int tag) {
        Luban.with(getActivity())
                .load(file)                     //传入要压缩的图片
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file is decoded to a bitmap and encoded through
                        // ScreenUtil into the string that getData returns.
                        String baseString = ScreenUtil.Bitmap2StrByBase64(BitmapFactory.decodeFile(file.getPath()));
                        if (tag == 1) {
                            base64_goods = baseString;
                        } else if (tag == 2) {
                            base64_shop = baseString;
                        }

                        // Signals readiness only once both strings exist, e.g. when the shop photo
                        // finishes after the goods photo was already done.
                        if (base64_goods != null && base64_shop != null) {
                            handler.sendEmptyMessage(0);
                        }
                    }

                    // Errors are ignored, which leaves the field null and isUpload false until
                    // another photo is picked.
                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();    //启动压缩
    }

    /**
     * Created without an explicit Looper, so it runs on the looper of the thread that builds the
     * fragment. Every message, whatever its content, posts the same refresh event on the default
     * EventBus.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EventBus.getDefault().post(new MessageEvent("chatUrl", "refush_apply"));
        }
    };

    public HashMap<String,String> getParam(){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("base64_goods",base64_goods);
        hashMap.put("base64_shop",base64_shop);
        return hashMap;
    }

    @Override
    public boolean isUpload() {
        // True only when both lists have a compressed first photo.
        return base64_goods != null && base64_shop != null;
    }

    @Override
    public Map<String, String> getData() {
        // Keys are base64_goods and base64_shop; either value may be null until isUpload is true.
        HashMap<String,String> param = new HashMap<>();
        param.put("base64_goods",base64_goods);
        param.put("base64_shop",base64_shop);
        return param;
    }
}
