/*
 * Lets the user pick and preview screenshots for a comparison-browsing step, then turns each
 * chosen image into a Base64 string for the enclosing task form. The picker and preview screens
 * both return through onActivityResult, which replaces the selection, clears earlier results and
 * starts one asynchronous Luban compression per photo. Each compression callback decodes the
 * compressed file, encodes it and stores it in map under "hb_img" plus the photo's index. When map
 * holds three entries, a "refush_apply" MessageEvent goes out on EventBus, and getData and
 * isUpload expose the map and that three-entry condition to the caller.
 */
package com.solnerio.shike.ui.fragment.task.pdd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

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
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 类描述：拼多多第三步，找同款操作
 */
public class PDDThreeFindGoodsFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {
    /**
     * Assigned by the view binding when initViews binds this fragment and set to null again on
     * unbind, so the view fields are only usable between those two points.
     */
    TextView tvTitle;
    TextView tvDes;
    RecyclerView recyclerAddGoodsPic;
    Unbinder unbinder;
    private PhotoAdapter goodsAdapter;
    /**
     * Selected photo paths. The same list object is handed to PhotoAdapter, to the picker as the
     * preselection and to the preview, and it is refilled in place in onActivityResult.
     */
    private ArrayList<String> selectGoods = new ArrayList<>();
    /**
     * Holds the most recent Base64 string from whichever compression callback finished last; map
     * keeps the per-photo values.
     */
    private String base64;
    private TradeBean copy;
    /**
     * Base64 images keyed hb_img0, hb_img1, hb_img2 by each photo's 0-based position in the last
     * pick; getData reads it and isUpload counts it.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    protected void initListeners() {
        // Uses goodsAdapter and the bound recycler, so it must run after initViews has set both.
        recyclerAddGoodsPic.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The picker and the preview both report back to this fragment's onActivityResult
                // under their own request codes.
                if (goodsAdapter.getItemViewType(position) == 1) {
                    //添加图片
                    PhotoPicker.builder()
                            .setPhotoCount(PhotoAdapter.MAX)
                            .setShowCamera(false)
                            .setPreviewEnabled(false)
                            .setSelected(selectGoods)
                            .start(getActivity(), PDDThreeFindGoodsFragment.this);
                } else {
                    //预览已选图片
                    PhotoPreview.builder()
                            .setPhotos(selectGoods)
                            .setCurrentItem(position)
                            .start(getActivity(), PDDThreeFindGoodsFragment.this);
                }
            }
        }));
    }

    @Override
    protected void initViews() {
        // Binding must come first because every later line of this method touches the bound views;
        // the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, getConvertView());
        // The step number comes from the "position" argument, so position 3 gives 第3步, drawn in
        // red before the grey label.
        String title = "第" + getArguments().getInt("position") + "步";
        tvTitle.setText(StringUtils.getColorSpan(title, "#eb494e").append(StringUtils.getColorSpan(" 货比浏览", "#333333")));
        recyclerAddGoodsPic.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // The adapter is built on selectGoods itself, so the grid updates by refilling that list
        // and notifying the adapter.
        goodsAdapter = new PhotoAdapter(getActivity(), selectGoods, 3);
        recyclerAddGoodsPic.setAdapter(goodsAdapter);

    }

    @Override
    protected int getLayoutId() {
        copy = getArguments().getParcelable("copy");
        return R.layout.fragment_pdd_three_find_goods;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenter) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. unbinder is set in initViews, so this relies on initViews
        // having run.
        unbinder.unbind();
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initToolBar(ShiKeToolBar mToolBar) {
        super.initToolBar(mToolBar);
        // The toolbar is hidden after the base setup has run.
        mToolBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Both request codes are handled the same way, reading the selection from the
            // "SELECTED_PHOTOS" extra.
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                ArrayList<String> list = null;
                if (data != null) {
                    list = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }

                // Old photos and old Base64 results are dropped before the new ones are added, so
                // null data or a missing extra leaves an empty grid and an empty map.
                selectGoods.clear();
                map.clear();
                if (list != null) {
                    selectGoods.addAll(list);
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            // Parsing the path as a Uri and turning it back into a String leaves a
                            // plain file path unchanged before it is wrapped in a File.
                            File file = new File(String.valueOf(Uri.parse(list.get(i))));
                            // Each call captures its own index, so callbacks that finish out of
                            // order still write to distinct keys; three photos give hb_img0,
                            // hb_img1 and hb_img2.
                            compressImg(file, i);
                        }
                    }
                }
                // The grid refreshes at once; the Base64 values arrive later through the
                // compression callbacks.
                goodsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * launch starts the compression asynchronously and reports through the listener; i becomes the
     * suffix of the map key.
     */
    private void compressImg(final File file, final int i) {
        Luban.with(getActivity())
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("设置图片中...");
                    }

                    @Override
                    public void onSuccess(File datafiles) {
                        RunUIToastUtils.setToast("设置完成");
                        // Decodes the compressed file back into pixels so ScreenUtil can encode
                        // them. If decoding fails, the photo is skipped and map stays short of
                        // three.
                        Bitmap bitmap = BitmapFactory.decodeFile(datafiles.getPath());
                        if (bitmap == null) {
                            return;
                        }
                        base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                        map.put("hb_img" + i, base64);
                        // Only the callback that brings map to exactly three entries posts the
                        // event. With two photos selected, the size peaks at 2 and no event is
                        // sent.
                        if (map.size() == 3) {
                            // The event goes through a Handler, so it is delivered on a later turn
                            // of the message loop rather than inside the compression callback.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new MessageEvent("", "refush_apply"));
                                }
                            });
                        }
                        // The encoded string is kept, so the bitmap's pixels can be released here.
                        bitmap.recycle();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    /**
     * 返回上传图片的数据
     */
    @Override
    public Map<String, String> getData() {
        // Returns the live map rather than a copy, so later callbacks change what the caller sees.
        return map;
    }

    @Override
    public boolean isUpload() {
        // True only at exactly three entries; two or four give false.
        return map.size() == 3 ? true : false;
    }
}
