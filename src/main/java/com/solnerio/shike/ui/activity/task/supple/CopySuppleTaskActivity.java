/*
 * Shows one order's follow-up review task: it requests the task detail through the presenter and
 * fills in shop, goods, price, spec, receive time, comment text, comment pictures and an optional
 * video preview from the JSON reply. The user can copy the comment text, view or download the
 * pictures, and must pick one screenshot. That screenshot is compressed with Luban, turned into a
 * Base64 string held in chCopyToTaobao, and sent with the token and orderId when the submit button
 * is pressed. loadDetailInfo and loadCommitInfo build the request parameters, and onDetailSuccess
 * and onCommitSuccess take the raw reply text. A successful submit closes the screen and posts a
 * SubmitSuccessEvent on the default EventBus.
 */
package com.solnerio.shike.ui.activity.task.supple;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.contracts.suppleeval.SuppleDetailContracts;
import com.solnerio.shike.event.SubmitSuccessEvent;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.ImageUpModel;
import com.solnerio.shike.model.eval.SuppleDetailBean;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.presenter.SuppleDetailPresenter;
import com.solnerio.shike.qiniu.QiniuUploadUtil;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.SpaceImageDetailActivity;
import com.solnerio.shike.ui.activity.VideoPlayerActivity;
import com.solnerio.shike.ui.adapter.progress.ImageUpLoadAdapter;
import com.solnerio.shike.utils.CliBoardCopy;
import com.solnerio.shike.utils.NoDoubleClickListener;
import com.solnerio.shike.utils.ProductPicUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.SubRecclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 评价商品
 */

public class CopySuppleTaskActivity extends BaseActivity implements SuppleDetailContracts.SuppleDetailView {

    private Button copyAvalBt;

    private SuppleDetailPresenter presenter;

    private LinearLayout llPicContent;

    /**
     * Base64 text of the compressed screenshot. It stays null until a picture has been compressed,
     * and the submit branch refuses to send while it is empty.
     */
    private String chCopyToTaobao;

    private TextView saveImgsBt, textView7;


    /**
     * Parsed detail reply. It is null until the first reply arrives, so initData only sends the
     * request while it is null, and the video click reads the video URL from it.
     */
    private SuppleDetailBean suppleDetailBean;


    private TextView shopNameTxt, specTxt, openExample1, goodsNameTxt, priceTxt, openExample2, tv_good_detail;

    private TextView prizeTimeTxt;//领取时间

    private ImageView ivScreenCopy, goodsImg, example1, example2;

    private String param;

    private TextView commitSupple, tvCommCopy;

    private String trade_sn;

    /**
     * Order id read from the launching intent in getLayoutId and sent as order_info_id in both
     * request maps.
     */
    private String orderId;

    /**
     * The grid adapter is built on this same list instance, so clearing it, refilling it and
     * calling notifyDataSetChanged updates the grid. It is also passed whole to the image viewer.
     */
    private ArrayList<ImageUpModel> imageUpModels = new ArrayList<>();//图片

    private ImageUpLoadAdapter adapter;

    /**
     * URLs handed to the download-all button; it is filled in step with imageUpModels.
     */
    private ArrayList<String> imageList = new ArrayList<>();//下载用的数据

    /**
     * Video block; it is hidden unless ch_is_video is "1", "2" or "3".
     */
    LinearLayout llVideo;
    ImageView imgVideoPreview;
    TextView tvVideoDuration;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(presenter);
    }

    @Override
    protected void processClick(View v) {
        // Handles the clicks registered through setOnClick in initListener. The copy button and
        // the comment text itself both copy the comment to the clipboard.
        switch (v.getId()) {
            case R.id.btn_copy_eval://复制评价
                CliBoardCopy.copy(tvCommCopy, this);
                break;
            case R.id.commit_supple://提交复制任务
                param = SharedPreferencesUtils.getToken(this);
                // Submits only once a screenshot has been compressed. checkLogin gates the
                // presenter call, and the progress dialog shown here is closed again in
                // onCommitSuccess.
                if (!StringUtils.isEmpty(chCopyToTaobao)) {
                    if (checkLogin()) {
                        presenter.copySuppleToTB();
                        progressDialog.show();
                    }
                } else {
                    RunUIToastUtils.setToast("请添加已评价截图");
                }
                break;
            case R.id.iv_screen_copy:
                // Opens a single-photo picker without the camera option; the chosen path comes
                // back in onActivityResult under PhotoPicker.REQUEST_CODE.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .start(this);
                break;
            case R.id.open_example1://示例1
                // Each example image toggles between hidden and shown, and its label swaps between
                // 收起 (collapse) and 展开 (expand) to match.
                if (example1.getVisibility() == View.GONE) {
                    example1.setVisibility(View.VISIBLE);
                    openExample1.setText("收起");
                } else {
                    example1.setVisibility(View.GONE);
                    openExample1.setText("展开");
                }
                break;
            case R.id.open_example2://示例2
                if (example2.getVisibility() == View.GONE) {
                    example2.setVisibility(View.VISIBLE);
                    openExample2.setText("收起");
                } else {
                    example2.setVisibility(View.GONE);
                    openExample2.setText("展开");
                }
                break;
            case R.id.tv_good_detail:
                UiHelp2.startJJWebActivity(UrlConfig.COPYTASK);
                break;
            case R.id.textView7:
                UiHelp2.startJJWebActivity(UrlConfig.WORDGOODCOMMONT);
                break;
            case R.id.tv_comm_copy://评价内容
                CliBoardCopy.copy(tvCommCopy, this);
                break;
            case R.id.imgVideoPreview://播放视频
                // Reads the video URL from the parsed detail, so this click relies on
                // onDetailSuccess having stored a bean first.
                UiHelp2.startActivity(VideoPlayerActivity.class, "VIDEO_URL", suppleDetailBean.getData().getChase_row().getCh_goods_video());
                break;
        }
    }

    @Override
    protected void initData() {
        // The detail is fetched at most once per activity instance. The presenter is created only
        // here, so it exists only after this runs.
        if (suppleDetailBean == null) {
            presenter = new SuppleDetailPresenter(this);
            presenter.getSuppleDetail();
            progressDialog.show();
        }
    }

    @Override
    protected void initListener() {
        setOnClick(copyAvalBt);
        setOnClick(ivScreenCopy);
        setOnClick(commitSupple);
        setOnClick(openExample1);
        setOnClick(openExample2);
        setOnClick(tv_good_detail);
        setOnClick(textView7);
        setOnClick(tvCommCopy);
        setOnClick(imgVideoPreview);

        // Tapping a picture opens the full-screen viewer with the whole list under "img" and the
        // tapped index under "pos", using a zoom transition.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(CopySuppleTaskActivity.this, SpaceImageDetailActivity.class);

                Bundle bundle = new Bundle();

                bundle.putParcelableArrayList("img", imageUpModels);

                bundle.putInt("pos", position);

                intent.putExtras(bundle);

                startActivity(intent);
                overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });

        saveImgsBt.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Downloads every URL currently collected in imageList.
                ProductPicUtil productPicUtil = new ProductPicUtil();
                productPicUtil.downLoaderPic(CopySuppleTaskActivity.this, imageList);
            }
        });
    }

    @Override
    protected void initViews() {
        TextView wranningTxt = (TextView) findView(R.id.top_warning).findViewById(R.id.tv_warn);

        wranningTxt.setText("评价内容不能包含“刷单”、“试用”、“星河”“免费送”等词汇，请您收到试用商品后，严禁复制、抄袭、拼凑他人评价，一经发现，直接禁封星河账号！");

        shopNameTxt = (TextView) findView(R.id.tv_shop_name);

        goodsImg = (ImageView) findView(R.id.good_pict_ID);

        goodsNameTxt = (TextView) findView(R.id.tv_goods_name);

        priceTxt = (TextView) findView(R.id.tv_goods_price);

        specTxt = (TextView) findView(R.id.tv_goods_spec);

        prizeTimeTxt = (TextView) findView(R.id.tv_task_day1_goods_spec);

        llPicContent = (LinearLayout) findView(R.id.ll_pic_content);

        copyAvalBt = (Button) findView(R.id.btn_copy_eval);

        tvCommCopy = (TextView) findViewById(R.id.tv_comm_copy);

        SubRecclerView recyclerView = (SubRecclerView) findViewById(R.id.recycler_upload_pic);

        ivScreenCopy = (ImageView) findViewById(R.id.iv_screen_copy);

        commitSupple = (TextView) findViewById(R.id.commit_supple);

        recyclerView.setNestedScrollingEnabled(false);

        // Lays the pictures out in a vertical staggered grid of four columns. Nested scrolling is
        // turned off so the list takes no part in nested scrolling inside the page.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager
                .VERTICAL));

        adapter = new ImageUpLoadAdapter(this, imageUpModels);

        recyclerView.setAdapter(adapter);

        saveImgsBt = (TextView) findView(R.id.btn_goods_eval_down_all);

        openExample1 = (TextView) findView(R.id.open_example1);

        openExample2 = (TextView) findView(R.id.open_example2);

        example1 = (ImageView) findView(R.id.example1);

        example2 = (ImageView) findView(R.id.example2);

        tv_good_detail = (TextView) findView(R.id.tv_good_detail);

        textView7 = (TextView) findView(R.id.textView7);

        llVideo = (LinearLayout) findView(R.id.llVideo);
        imgVideoPreview = (ImageView) findView(R.id.imgVideoPreview);
        tvVideoDuration = (TextView) findView(R.id.tvVideoDuration);
    }

    @Override
    protected int getLayoutId() {
        // Besides the layout, this reads the intent's "orderId" extra, so orderId is set as soon
        // as the base class asks for the layout.
        orderId = getIntent().getStringExtra("orderId");
        return R.layout.activity_copy_supple_task;
    }

    @Override
    public void onDetailSuccess(String detail) {

        // The dialog is dismissed before parsing, so it also closes when the body is empty or the
        // code is not "0000".
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(detail)) {
            suppleDetailBean = new Gson().fromJson(detail, SuppleDetailBean.class);
            // Fields are filled only when the code equals "0000"; any other code leaves the page
            // as laid out.
            if (TextUtils.equals(suppleDetailBean.getCode(), "0000")) {
                SuppleDetailBean.DataBean.ChaseRowBean chaseRow = suppleDetailBean.getData().getChase_row();
                tvCommCopy.setText(chaseRow.getCh_comment());
                SuppleDetailBean.DataBean.EvalDataBean evalData = suppleDetailBean.getData().getEval_data();

                trade_sn = evalData.getTrade_sn();

                shopNameTxt.setText(evalData.getShop_name());

                goodsNameTxt.setText(evalData.getGoods_name());

                priceTxt.setText(evalData.getPrice() + "元");

                // A null or empty attr shows 任意规格 (any spec).
                specTxt.setText(TextUtils.isEmpty(evalData.getAttr()) ? "任意规格" : evalData.getAttr());

                Glide.with(this).load(evalData.getGoods_img()).into(goodsImg);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                // prize_time is treated as seconds and multiplied by 1000 for Date, e.g.
                // 1500000000 becomes 1500000000000 ms. The result is then formatted as yyyy-MM-dd
                // HH:mm:ss.
                Long temp = new Long(evalData.getPrize_time());

                Date d = new Date(temp * 1000L);

                prizeTimeTxt.setText(sdf.format(d));

                // Pictures 1 to 5 are added in order and empty slots are skipped. For example,
                // only pic1 and pic3 set gives a two-item grid at positions 0 and 1.
                imageUpModels.clear();

                // When chase_pic_show is false, the whole picture section is hidden and no
                // pictures are added.
                if (evalData.isChase_pic_show()) {
                    if (!StringUtils.isEmpty(chaseRow.getCh_comment_pic1()))
                    {
                        imageUpModels.add(new ImageUpModel(chaseRow.getCh_comment_pic1()));
                        imageList.add(chaseRow.getCh_comment_pic1());
                    }

                    if (!StringUtils.isEmpty(chaseRow.getCh_comment_pic2())) {
                        imageUpModels.add(new ImageUpModel(chaseRow.getCh_comment_pic2()));
                        imageList.add(chaseRow.getCh_comment_pic2());
                    }
                    if (!StringUtils.isEmpty(chaseRow.getCh_comment_pic3())) {
                        imageUpModels.add(new ImageUpModel(chaseRow.getCh_comment_pic3()));
                        imageList.add(chaseRow.getCh_comment_pic3());
                    }
                    if (!StringUtils.isEmpty(chaseRow.getCh_comment_pic4())) {
                        imageUpModels.add(new ImageUpModel(chaseRow.getCh_comment_pic4()));
                        imageList.add(chaseRow.getCh_comment_pic4());
                    }
                    if (!StringUtils.isEmpty(chaseRow.getCh_comment_pic5())) {
                        imageUpModels.add(new ImageUpModel(chaseRow.getCh_comment_pic5()));
                        imageList.add(chaseRow.getCh_comment_pic5());
                    }
                    adapter.notifyDataSetChanged();
                } else {//隐藏晒图部分
                    llPicContent.setVisibility(View.GONE);
                }
                // Codes "1", "2" and "3" show the video. The preview loads the video URL with
                // Constants.QINIU_VIDEO_PREVIEW appended, and the duration is fetched
                // asynchronously.
                switch (evalData.getCh_is_video()) {
                    case "1":
                    case "2":
                    case "3":
                        Glide.with(this).load(chaseRow.getCh_goods_video() + Constants.QINIU_VIDEO_PREVIEW).into(imgVideoPreview);
                        // The duration string is parsed as a float and cast to int, so "12.7"
                        // shows 12. On error the label is cleared.
                        QiniuUploadUtil.getVideoInfo(chaseRow.getCh_goods_video())
                                .subscribe(bean -> tvVideoDuration.setText((int) Float.parseFloat(bean.getFormat().getDuration()) + ""),
                                        throwable -> tvVideoDuration.setText(""));
                        break;
                    default:
                        llVideo.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public Map<String, String> loadDetailInfo() {

        // Detail request parameters: the current token and the order id.
        Map<String, String> params = new HashMap<>();

        params.put("token", SharedPreferencesUtils.getToken(this));

        params.put("order_info_id", orderId);

        return params;
    }

    @Override
    public Map<String, String> loadCommitInfo() {

        // Submit parameters add the Base64 screenshot under ch_copy_to_taobao_pic to the token and
        // order id.
        Map<String, String> params = new HashMap<>();

        params.put("token", SharedPreferencesUtils.getToken(this));

        params.put("order_info_id", orderId);

        params.put("ch_copy_to_taobao_pic", chCopyToTaobao);
        return params;
    }

    @Override
    public void onCommitSuccess(String commit) {

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (!StringUtils.isEmpty(commit)) {

            BasicBean basicBean = new Gson().fromJson(commit, BasicBean.class);

            // On "0000" the screen finishes and a SubmitSuccessEvent is posted. Otherwise the
            // server message is shown in a dialog and the user stays on the page.
            if (TextUtils.equals("0000", basicBean.getCode())) {
                RunUIToastUtils.setToast("提交成功");
                finish();
                EventBus.getDefault().post(new SubmitSuccessEvent());
            } else {

                UiHelp2.showDialog(this, basicBean.getMessage());

            }


        }
    }

    @Override
    protected void initToolbar(ShiKeToolBar bar) {
        super.initToolbar(bar);
        bar.setTitle("评价商品");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, while the super call runs in every case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PhotoPicker.REQUEST_CODE:
                    // The picker was limited to one photo, so only the first path is used.
                    ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    File file2 = new File(String.valueOf(Uri.parse(photos.get(0))));
                    compressRX(file2);
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Luban compresses the picked file asynchronously, and onSuccess receives the compressed file.
     */
    private void compressRX(File file2) {

        File file = file2;
        //图片压缩成要上传的图片实体
        Luban.with(this).load(file).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                RunUIToastUtils.setToast("正在设置图片...");
            }

            @Override
            public void onSuccess(File file) {
                RunUIToastUtils.setToast("图片设置完成");
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                // The decoded bitmap is encoded to Base64 for upload, and the preview loads from
                // the file rather than the bitmap, so the bitmap can be recycled afterwards.
                chCopyToTaobao = ScreenUtil.Bitmap2StrByBase64(bitmap);
                // Glide is skipped when the activity was destroyed while compression ran.
                if (!isDestroyed()) {
                    Glide.with(CopySuppleTaskActivity.this).load(file).into(ivScreenCopy);
                }
                bitmap.recycle();
            }

            @Override
            public void onError(Throwable e) {

            }
        }).launch();


    }
}
