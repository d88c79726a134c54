/*
 * Link variant of the comparison-browsing step. Besides the photo grid, it lists each competitor
 * entry from the "copy" TradeBean with a button that copies it to the clipboard, plus a
 * description line that toggles a tutorial panel. Picked photos flow through onActivityResult into
 * asynchronous Luban compressions, whose callbacks store Base64 strings in map under 1-based
 * "hb_img" keys. When map reaches one entry per competitor, a posted Runnable sets isSubmit and
 * sends a "refush_apply" MessageEvent. isUpload reports isSubmit and getData returns the map, so
 * the competitor count drives the adapter size, the copy rows and the completion check.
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
import android.widget.LinearLayout;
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
import com.solnerio.shike.utils.CliBoardCopy;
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
public class PDDThreeFindGoodsLinkFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {
    TextView tvTitle;
    TextView tvDes;
    RecyclerView recyclerAddGoodsPic;
    /**
     * Container that receives one inflated copy row per competitor entry.
     */
    LinearLayout ll_tkl_list;
    /**
     * Tutorial panel that clicks on tvDes show and hide; isopen mirrors its visibility.
     */
    LinearLayout llTeach;
    Unbinder unbinder;
    private PhotoAdapter goodsAdapter;
    private ArrayList<String> selectGoods = new ArrayList<>();
    private TradeBean copy;
    private boolean isopen = false;

    /**
     * Set true only inside the posted Runnable, once every competitor slot has an image. A new
     * photo pick resets it.
     */
    private boolean isSubmit = false;

    /**
     * Raw map of Base64 images keyed hb_img1 through hb_imgN by each photo's 1-based position in
     * the last pick.
     */
    private HashMap map = new HashMap();

    /**
     * 返回上传图片的base64的数据
     */
    @Override
    public Map<String, String> getData() {
        // Returns the live map, so entries added by later callbacks are visible to a caller that
        // holds it.
        return map;
    }

    @Override
    public boolean isUpload() {
        // Stays false between a new pick and the posted Runnable, even once the map is full,
        // because the flag is set only inside that Runnable.
        return isSubmit;
    }

    @Override
    protected void initListeners() {
        // Relies on goodsAdapter and on the recycler that initViews sets up.
        recyclerAddGoodsPic.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (goodsAdapter.getItemViewType(position) == 1) {
                    //添加图片
                    PhotoPicker.builder()
                            .setPhotoCount(PhotoAdapter.MAX)
                            .setShowCamera(false)
                            .setPreviewEnabled(false)
                            .setSelected(selectGoods)
                            .start(getActivity(), PDDThreeFindGoodsLinkFragment.this);
                } else {
                    //预览已选图片
                    PhotoPreview.builder()
                            .setPhotos(selectGoods)
                            .setCurrentItem(position)
                            .start(getActivity(), PDDThreeFindGoodsLinkFragment.this);
                }
            }
        }));
    }

    @Override
    protected void initViews() {
        // Bind before any view field is used; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, getConvertView());
        String title = "第" + getArguments().getInt("position") + "步";
        tvTitle.setText(StringUtils.getColorSpan(title, "#eb494e").append(StringUtils.getColorSpan(" 货比浏览", "#333333")));
        // Grey instruction followed by a blue link-styled hint. The view binding routes clicks on
        // tv_des to onViewClicked.
        tvDes.setText(StringUtils.getColorSpan("请上传浏览的商品截图", "#666666")
                .append(StringUtils.getColorSpan(" 查看图文教程", "#ff1E90FF")));

        recyclerAddGoodsPic.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // The competitor count is the third adapter argument, and it is 0 when the list is null;
        // two competitor entries give 2.
        goodsAdapter = new PhotoAdapter(getActivity(), selectGoods, copy.getCompetitor() == null ? 0 : copy.getCompetitor().size());
        recyclerAddGoodsPic.setAdapter(goodsAdapter);
        // One copy row per competitor entry; a null or empty list adds no rows.
        if (copy.getCompetitor() != null && copy.getCompetitor().size() > 0) {
            for (int i = 0; i < copy.getCompetitor().size(); i++) {
                View inflate = View.inflate(getActivity(), R.layout.layout_threetkl, null);
                TextView textView = inflate.findViewById(R.id.ed_kouling);
                TextView tv_cope = inflate.findViewById(R.id.tv_cope);
                // Each button reads the TextView of its own row, so it copies the entry shown
                // beside it.
                textView.setText(copy.getCompetitor().get(i));
                tv_cope.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CliBoardCopy.copy(textView.getText().toString(), getActivity());
                    }
                });
                // Rows are appended in list order after any already in the container.
                ll_tkl_list.addView(inflate);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        // copy is read here and dereferenced in initViews, so the "copy" argument has to be
        // present before the views are built.
        copy = getArguments().getParcelable("copy");
        return R.layout.fragment_pdd_three_find_goods_link;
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
        // Releases the bindings, including the tv_des click listener; unbinder comes from
        // initViews.
        unbinder.unbind();
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initToolBar(ShiKeToolBar mToolBar) {
        super.initToolBar(mToolBar);
        mToolBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                ArrayList<String> list = null;
                if (data != null) {
                    list = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }

                selectGoods.clear();
                map.clear();
                // Reset before the new compressions start, so isUpload cannot report the previous
                // pick as complete.
                isSubmit = false;
                if (list != null) {
                    selectGoods.addAll(list);
                    if (list.size() > 0) {
                        // The loop counts from 1 and reads list.get(i - 1), so the first photo
                        // gets key hb_img1; three photos give hb_img1, hb_img2 and hb_img3.
                        for (int i = 1; i <= list.size(); i++) {
                            // Parsing and re-stringifying the path leaves a plain file path
                            // unchanged before it is wrapped in a File.
                            File file = new File(String.valueOf(Uri.parse(list.get(i - 1))));
                            compressImg(file, i);
                        }
                    }
                }
                // The grid updates now; the Base64 results come later from the callbacks.
                goodsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Starts an asynchronous Luban compression of one photo. The listener captures i, so
     * out-of-order callbacks still land on their own key.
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
                        // A file that cannot be decoded yields null and is skipped, leaving map
                        // one entry short of the competitor count.
                        Bitmap bitmap = BitmapFactory.decodeFile(datafiles.getPath());
                        if (bitmap == null) {
                            return;
                        }
                        String imgbase = ScreenUtil.Bitmap2StrByBase64(bitmap);
                        map.put("hb_img" + i, imgbase);
                        // Completion means one entry per competitor. With two competitors, picking
                        // two photos reaches size 2 and triggers it, while picking one does not.
                        if (map.size() == copy.getCompetitor().size()) {
                            // isSubmit and the event are set on a later turn of the message loop,
                            // after this callback returns.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    isSubmit = true;
                                    EventBus.getDefault().post(new MessageEvent("", "refush_apply"));
                                }
                            });
                        }
                        // The pixels are freed once encoded; map keeps only the string.
                        bitmap.recycle();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    /**
     * The view binding calls this for clicks on tv_des; any other id falls through the switch with
     * no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_des:
                // isopen starts false, so the first click shows llTeach and the next one hides it.
                if (isopen) {
                    llTeach.setVisibility(View.GONE);
                    isopen = false;
                } else {
                    llTeach.setVisibility(View.VISIBLE);
                    isopen = true;
                }
                break;
        }
    }
}
