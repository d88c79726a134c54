/*
 * Loads one follow-up evaluation task for the order id passed in the intent, shows its goods,
 * reward and requirements, and submits the user's comment with its images and an optional video.
 * initData starts the detail and upload-token requests. onDetailSuccess parses the reply into
 * SuppleDetailBean and sets the state later checks read: limitNum, photolist, kwd, wordLimit,
 * which sections are visible, and whether a video fragment exists. Picked photos return through
 * onActivityResult to compressRX, which fills the Base64 fields and photolist. processClick
 * validates that state before requestData submits, and loadDetailInfo and loadCommitInfo build the
 * parameter maps for the two requests.
 */
package com.solnerio.shike.ui.activity.task.supple;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.contracts.evalgoodstask.QiniuTokenContracts;
import com.solnerio.shike.contracts.suppleeval.SuppleDetailContracts;
import com.solnerio.shike.event.SubmitSuccessEvent;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.ImageUpModel;
import com.solnerio.shike.model.eval.SuppleDetailBean;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.presenter.SuppleDetailPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.adapter.GridAdapter;
import com.solnerio.shike.ui.adapter.progress.ImageUpLoadAdapter;
import com.solnerio.shike.ui.fragment.task.evalwaitsubmit.UploadVideoFragment;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.MyGridView;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.SubRecclerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen for one follow-up evaluation. Most fields stay at their defaults until onDetailSuccess
 * fills them from the server reply, and the submit checks in processClick read them from there.
 */
public class SuppleTaskDetailActivity extends BaseActivity implements SuppleDetailContracts.SuppleDetailView {

    /**
     * Number of product images the task requires, taken from the server's limit. When it is 0, no
     * grid adapter is built and photolist stays null, so the image check in processClick passes.
     */
    private int limitNum;
    private GridAdapter adapter;
    private MyGridView gridview;
    /**
     * isShow is read before it is flipped, so each tap on the toggle acts on the value left by the
     * previous tap.
     */
    private boolean isShow, favEmpty, kwdEmpty;
    private String kwd;
    /**
     * Grid slot that the next compressed image fills. Each successful compression writes this slot
     * and then moves it on by one. For example, tapping slot 1 and picking three photos fills
     * slots 1, 2 and 3.
     */
    private int clickPosition;
    private ImageView ivCollectScreen;
    private TextView commitSupple;
    private SuppleDetailPresenter presenter;
    private EditText edHint;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> list) {
        list.add(presenter);
        list.add(qiniuTokenViewPresenter);
    }


    /**
     * Handles taps on the views registered in initListener. Most of the work is the chain of
     * checks in front of submission, each of which stops at the first failing rule with a toast.
     */
    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.commit_supple:
                //判断评价内容
                String comment = edHint.getText().toString().trim();
                if (StringUtils.isEmpty(comment)) {
                    RunUIToastUtils.setToast("请填写追评");
                    return;
                }
                //判断评价字数
                if (comment.length() < wordLimit) {
                    RunUIToastUtils.setToast("评价必须大于" + wordLimit + "个字");
                    return;
                }
                //判断是否包含关键词
                if (!StringUtils.isEmpty(kwd) && !comment.contains(kwd)) {
                    RunUIToastUtils.setToast("评价必须包含关键词");
                    return;
                }
                //判断收藏截图是否上传
                if (llSuppleContent.getVisibility() == View.VISIBLE && comment_pic6_base64 == null) {
                    RunUIToastUtils.setToast("请上传收藏截图");
                    return;
                }
                //图文
                if (llPicContent.getVisibility() == View.VISIBLE) {
                    if (photolist != null) {
                        for (String s : photolist) {
                            if (s == null) {
                                RunUIToastUtils.setToast("请上传商品图片");
                                return;
                            }
                        }
                    }
                }
                //视频评价
                if (uploadVideoFragment != null && StringUtils.isEmpty(uploadVideoFragment.getUploadedVideoLink())) {
                    RunUIToastUtils.setToast("请上传视频");
                    return;
                }
                requestData();
                break;
            case R.id.shensuo:
                //展开收起
                if (isShow) {
                    llSpeardLayout.setVisibility(View.VISIBLE);
                    shensuo.setText("收起");
                } else {
                    llSpeardLayout.setVisibility(View.GONE);
                    shensuo.setText("展开");
                }
                isShow = !isShow;
                break;
            case R.id.iv_collect_screen:
                // picMode 146 tells compressRX to put the single picked image into the screenshot
                // field (comment_pic6) instead of a grid slot.
                picMode = 146;
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .start(SuppleTaskDetailActivity.this);
                break;
            case R.id.tv_good_detail:
                //商品详情
                if (trade_sn != null) {
                    UiHelp2.openGoodsDetail(trade_type, trade_sn);
                }
                break;
        }
    }

    /**
     * Submits only when checkLogin passes. The dialog shown here is dismissed in onCommitSuccess.
     */
    private void requestData() {
        if (checkLogin()) {
            presenter.commitSuppleTask();
            progressDialog.show();
        }
    }

    @Override
    protected void initData() {
        // Runs the requests only while no details have been parsed. It builds both presenters and
        // starts both calls, and onDetailSuccess dismisses the single dialog shown here.
        if (suppleDetailBean == null) {
            presenter = new SuppleDetailPresenter(this);
            presenter.getSuppleDetail();
            qiniuTokenViewPresenter = new QiniuTokenContracts.GetQiniuTokenViewPresenterImp(this);
            qiniuTokenViewPresenter.getQiniuToken();
            progressDialog.show();
        }
    }

    @Override
    protected void initListener() {
        setOnClick(llSpeardLayout);
        setOnClick(shensuo);
        setOnClick(ivCollectScreen);
        setOnClick(commitSupple);
        setOnClick(tv_good_detail);
    }

    @Override
    protected void initViews() {
        // The warning text in the top banner is set here in code, not in the layout.
        View viewTop = findView(R.id.top_warning);
        TextView tvWarn = (TextView) viewTop.findViewById(R.id.tv_warn);
        tvWarn.setText("评价内容不能包含“刷单”、“试用”、“琳琅”“免费送”等词汇，请您收到试用商品后，严禁复制、抄袭、拼凑他人评价，一经发现，直接禁封琳琅试客账号！");
        shopNameTxt = (TextView) findView(R.id.tv_shop_name);
        goodsImg = (ImageView) findView(R.id.good_pict_ID);
        goodsNameTxt = (TextView) findView(R.id.tv_goods_name);
        priceTxt = (TextView) findView(R.id.tv_goods_price);
        specTxt = (TextView) findView(R.id.tv_goods_spec);
        prizeTimeTxt = (TextView) findView(R.id.tv_task_day1_goods_spec);
        llPicContent = (LinearLayout) findView(R.id.ll_pic_content);
        llSuppleContent = (LinearLayout) findView(R.id.ll_supple_content);
        llSpeardLayout = (LinearLayout) findView(R.id.ll_speard_layout);
        // Both sections start hidden, and onDetailSuccess shows the favourite section only when
        // the task has favourite content.
        llSpeardLayout.setVisibility(View.GONE);
        llSuppleContent.setVisibility(View.GONE);
        tvTaskType = (TextView) findView(R.id.tv_task_type);
        taskReward = (TextView) findView(R.id.task_reward);
        otherReward = (TextView) findView(R.id.other_reward);
        shensuo = (TextView) findView(R.id.shensuo);
        ivCollectScreen = (ImageView) findView(R.id.iv_collect_screen);
        edHint = (EditText) findView(R.id.ed_hint);
        tvKwd = (TextView) findView(R.id.tv_kwd);
        commitSupple = (TextView) findView(R.id.commit_supple);
        shopName = (TextView) findView(R.id.search_shop_name);
        shopLogo = (ImageView) findView(R.id.shop_logo);
        addFavourGoodName = (TextView) findView(R.id.add_favour_kwd);
        addFavourGoodImg = (ImageView) findView(R.id.add_favour_good_img);
        screenCount = (TextView) findViewById(R.id.screen_count);
        tv_good_detail = (TextView) findView(R.id.tv_good_detail);
        gridview = (MyGridView) findView(R.id.gridview);
        llPicExample = (LinearLayout) findView(R.id.llPicExample);
        recyclerExamplePic = (SubRecclerView) findView(R.id.recyclerExamplePic);
        tvPicDesc = (TextView) findView(R.id.tvPicDesc);
        tvPlatRequest = (TextView) findView(R.id.tvPlatRequest);
    }

    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this reads orderId from the "orderId" intent extra. If the
        // extra is absent, orderId stays null and is put into both request maps as the value of
        // order_info_id.
        orderId = getIntent().getStringExtra("orderId");
        Log.i("SuppleDetailActivity", "Tyranny.getLayoutId: " + orderId);
        return R.layout.activity_supple_task_detail2;
    }

    private LinearLayout llSuppleContent, llSpeardLayout, llPicContent, llPicExample;
    private TextView taskReward, otherReward;
    //图文评价
    private SubRecclerView recyclerExamplePic;
    private TextView tvPicDesc, tvPlatRequest;

    private String trade_sn;
    private String trade_type;

    private String orderId;
    /**
     * Fields pic1 to pic5 hold Base64 images for grid slots 0 to 4, and pic6 holds the favourite
     * screenshot. Fields that were never filled stay null and are sent as null map values.
     */
    private String comment_pic1_base64;
    private String comment_pic2_base64;
    private String comment_pic3_base64;
    private String comment_pic4_base64;
    private String comment_pic5_base64;
    private String comment_pic6_base64;
    /**
     * Sized to limitNum and shared with GridAdapter. It holds the compressed file path of each
     * filled slot and null for each empty one.
     */
    private String[] photolist;
    private boolean chasePicShow;
    /**
     * 146 routes the next compressed image to the screenshot, and 0 routes it to the grid.
     */
    private int picMode;
    /**
     * The default minimum comment length, kept when the server's ch_word is not a number.
     */
    private int wordLimit = 15;

    private TextView tv_good_detail;
    private TextView shopNameTxt;
    private ImageView goodsImg;
    private TextView goodsNameTxt, screenCount;
    private TextView priceTxt;
    private TextView specTxt;
    private TextView prizeTimeTxt;
    private TextView tvTaskType;
    private TextView shensuo;
    private TextView tvKwd, shopName, addFavourGoodName;
    private ImageView shopLogo, addFavourGoodImg;
    /**
     * Null until the first detail reply is parsed. initData uses it to avoid reloading, and
     * setPicExample and addVideoFragment read from it, so they run only after it has been
     * assigned.
     */
    private SuppleDetailBean suppleDetailBean;
    private QiniuTokenContracts.GetQiniuTokenViewPresenter qiniuTokenViewPresenter;
    private UploadVideoFragment uploadVideoFragment;

    @Override
    public void onDetailSuccess(String stringData) {
        // The dialog is dismissed before anything else, so a failed or empty reply does not leave
        // it showing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(stringData)) {
            // Only code "0000" fills the screen. Any other code leaves the views as initViews set
            // them, with no message shown.
            suppleDetailBean = new Gson().fromJson(stringData, SuppleDetailBean.class);
            if (TextUtils.equals(suppleDetailBean.getCode(), "0000")) {
                SuppleDetailBean.DataBean.EvalDataBean data = suppleDetailBean.getData().getEval_data();
                trade_sn = data.getTrade_sn();
                trade_type = data.getTrade_type();
                shopNameTxt.setText(data.getShop_name());
                goodsNameTxt.setText(data.getGoods_name());
                priceTxt.setText(data.getPrice() + "元");
                specTxt.setText(TextUtils.isEmpty(data.getAttr()) ? "任意规格" : data.getAttr());
                Glide.with(this).load(data.getGoods_img()).into(goodsImg);
                //时间戳转为时间
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // prize_time is treated as seconds, so it is multiplied by 1000 for Date. It is
                // formatted in the device's default time zone.
                long lt = new Long(data.getPrize_time());
                Date date = new Date(lt * 1000);
                prizeTimeTxt.setText(sdf.format(date));
                screenCount.setText("请上传" + data.getLimit() + "张试用商品图片：");
                //图片的传递
                limitNum = data.getLimit();
                if (limitNum != 0) {
                    photolist = new String[limitNum];
                    adapter = new GridAdapter(this, photolist, limitNum);
                    gridview.setAdapter(adapter);
                    // The picker allows as many photos as there are slots from the tapped one to
                    // the end. For example, with a limit of 5, tapping position 2 allows three
                    // photos, which fill slots 2, 3 and 4.
                    gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            //多图片的传递
                            clickPosition = position;
                            picMode = 0;
                            PhotoPicker.builder()
                                    .setPhotoCount(limitNum - position)
                                    .setShowCamera(false)
                                    .start(SuppleTaskDetailActivity.this);
                        }
                    });
                }

                kwd = data.getKwd();
                kwdEmpty = StringUtils.isEmpty(kwd);
                if (!kwdEmpty) {
                    tvKwd.setText(StringUtils.getColorSpan("您的评价内容中必须包含：", "#444444")
                            .append(StringUtils.getColorSpan(data.getKwd(), "#eb494e"))
                            .append(StringUtils.getColorSpan(" 这个关键词", "#444444")));
                } else {
                    tvKwd.setVisibility(View.GONE);
                }

                if (StringUtils.isEmpty(data.getPat_request())) {
                    tvPlatRequest.setVisibility(View.GONE);
                } else {
                    tvPlatRequest.setVisibility(View.VISIBLE);
                    tvPlatRequest.setText(data.getPat_request());
                }

                // A null or non-numeric ch_word makes parseInt throw, and the empty catch keeps
                // the previous wordLimit, which is 15 by default.
                String chWord = data.getCh_word();
                try {
                    wordLimit = Integer.parseInt(chWord);
                } catch (Exception e) {

                }
                edHint.setHint("亲，请撰写试用品的评价，评价内容要求至少" + wordLimit + "个字以上，优质评价将提升你今后的试用通过率");
                //是否显示图文评价
                chasePicShow = data.isChase_pic_show();
                // When this section is hidden, processClick skips the product-image check. Only
                // comment type 4 also loads example pictures, and unknown types get the common
                // description.
                if (chasePicShow) {
                    llPicContent.setVisibility(View.VISIBLE);
                    String chCommentType = data.getCh_comment_type();
                    String picTypeStr = "";
                    switch (chCommentType) {
                        case "2":
                            picTypeStr = getResources().getString(R.string.ch_common_pic);
                            break;
                        case "3":
                            picTypeStr = getResources().getString(R.string.ch_quality_pic);
                            break;
                        case "4":
                            picTypeStr = getResources().getString(R.string.ch_person_show_pic);
                            setPicExample();
                            break;
                        default:
                            picTypeStr = getResources().getString(R.string.ch_common_pic);
                            break;
                    }
                    tvPicDesc.setText(picTypeStr);
                } else {
                    llPicContent.setVisibility(View.GONE);
                }
                //是否有视频评价
                String chIsVideo = data.getCh_is_video();
                // Types 1, 2 and 3 each add the video fragment, and addVideoFragment picks the
                // description for each type. Any other value leaves uploadVideoFragment null.
                switch (chIsVideo) {
                    case "1":
                        addVideoFragment();
                        break;
                    case "2":
                        addVideoFragment();
                        break;
                    case "3":
                        addVideoFragment();
                        break;
                    default:
                        break;
                }
                //判断是否有收藏的内容
                favEmpty = StringUtils.isEmpty(data.getChase_add_favour());
                if (!favEmpty) {
                    llSuppleContent.setVisibility(View.VISIBLE);
                } else {
                    llSuppleContent.setVisibility(View.GONE);
                }

                tvTaskType.setText(data.getChase_as());
                // Index 0 is the task reward, and a value of 0 shows an empty label. A reward of 2
                // shows as "2.0金豆" because the Double is concatenated directly.
                List<Double> reward = data.getChase_reward();
                String taskRewardName;
                // chase_reward must hold at least four entries, because index 3
                // is read below.
                if ((double) reward.get(0) == 0) {
                    taskRewardName = "";
                } else {
                    taskRewardName = reward.get(0) + "金豆";
                }
                taskReward.setText(taskRewardName);
                otherReward.setText(StringUtils.getColorSpan("第三步：额外收藏商品", "#444444").append(StringUtils.getColorSpan("(赏金：" + reward.get(3) + "金豆)", "#eb494e")));

                shopName.setText(data.getShop_name());
                Glide.with(this).load(data.getShop_logo()).into(shopLogo);
                String chaseAddFavour = data.getChase_add_favour();
                // chase_add_favour is split on "<br>" into an image address and a goods name. With
                // fewer than two parts, the favourite image and name keep their layout defaults.
                String[] ss = chaseAddFavour.split("<br>");
                if (ss.length > 1) {
                    String goodImg = ss[0];
                    String goodName = ss[1];
                    Glide.with(this).load(goodImg).into(addFavourGoodImg);
                    addFavourGoodName.setText(goodName);
                }

            }
        }
    }

    @Override
    public Map<String, String> loadDetailInfo() {
        // Parameters for the detail request: the saved login token and the order id.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));
        map.put("order_info_id", orderId);
        return map;
    }

    @Override
    public Map<String, String> loadCommitInfo() {
        // Every image field is put into the map even when null. video_input is added only when a
        // video fragment exists, and it carries the uploaded link.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));
        map.put("order_info_id", orderId);
        map.put("comment", edHint.getText().toString().trim());
        map.put("comment_pic1_base64", comment_pic1_base64);
        map.put("comment_pic2_base64", comment_pic2_base64);
        map.put("comment_pic3_base64", comment_pic3_base64);
        map.put("comment_pic4_base64", comment_pic4_base64);
        map.put("comment_pic5_base64", comment_pic5_base64);
        map.put("comment_pic6_base64", comment_pic6_base64);
        if (uploadVideoFragment != null) {
            map.put("video_input", uploadVideoFragment.getUploadedVideoLink());
        }
        return map;
    }

    @Override
    public void onCommitSuccess(String stringData) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(stringData)) {
            // Only code "0000" counts as success. The screen finishes and posts
            // SubmitSuccessEvent; any other code shows the server message in a dialog, and an
            // empty reply gets the network toast.
            BasicBean basicBean = new Gson().fromJson(stringData, BasicBean.class);
            if (TextUtils.equals(basicBean.getCode(), "0000")) {
                RunUIToastUtils.setToast("提交成功");
                finish();
                EventBus.getDefault().post(new SubmitSuccessEvent());
            } else {
                UiHelp2.showDialog(this, basicBean.getMessage());
            }
        } else {
            RunUIToastUtils.setToast("网络不给力,请检查网络连接");
        }
    }

    /**
     * Compresses one picked file with Luban asynchronously. On success it decodes the compressed
     * file, Base64-encodes it with ScreenUtil, and stores it according to picMode: the screenshot
     * field, or the grid slot at clickPosition.
     */
    private void compressRX(File file, final int finalI) {
        Luban.with(this)
                .load(file)                     //传入要压缩的图片
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("正在设置图片...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        RunUIToastUtils.setToast("图片设置完成");
                        String path = file.getPath();
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        if (picMode == 146) {
                            comment_pic6_base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                            // Glide rejects a destroyed activity, and this callback can arrive
                            // after the screen has closed.
                            if (!isDestroyed()) {
                                Glide.with(SuppleTaskDetailActivity.this).load(file).into(ivCollectScreen);
                            }
                        } else {
                            // Only positions 0 to 4 have a Base64 field. A slot beyond 4 still
                            // gets its path in photolist but adds no image field to the submit
                            // map.
                            switch (clickPosition) {
                                case 0:
                                    comment_pic1_base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                                    break;
                                case 1:
                                    comment_pic2_base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                                    break;
                                case 2:
                                    comment_pic3_base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                                    break;
                                case 3:
                                    comment_pic4_base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                                    break;
                                case 4:
                                    comment_pic5_base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                                    break;
                            }
                            photolist[clickPosition] = path;
                            clickPosition++;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // The bitmap is needed only for encoding, so it is recycled once the
                        // string has been made.
                        bitmap.recycle();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the grid picker and the screenshot picker return here. The picMode set before each
        // launch decides where compressRX puts the images.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE) {
                ArrayList<String> photoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                for (int i = 0; i < photoPaths.size(); i++) {
                    //拿到的是图片的路径
                    Uri uri = Uri.parse(photoPaths.get(i));
                    // For a plain file path, Uri.parse followed by String.valueOf gives back the
                    // same string, so File receives the picker's path.
                    File file = new File(String.valueOf(uri));
                    compressRX(file, i);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void initToolbar(ShiKeToolBar shiKeToolBar) {
        super.initToolbar(shiKeToolBar);
        shiKeToolBar.setTitle("评价商品");
    }

    /**
     * Shows the example pictures for comment type 4. Each entry is turned into an ImageUpModel and
     * shown in a four-column staggered grid, with nested scrolling turned off so the list moves
     * with the page. If there are no example entries, the example area stays as the layout set it.
     */
    private void setPicExample() {
        SuppleDetailBean.DataBean.EvalDataBean data = suppleDetailBean.getData().getEval_data();
        if (data.getExample() != null && data.getExample().getCont() != null && data.getExample().getCont().size() > 0) {
            Iterator<String> iterator = data.getExample().getCont().iterator();
            // Type 0 uses the CDN_SOLNERIO base and every other type uses CDN_MAIJIAXIU. Each entry
            // in cont is appended to that base as is.
            String baseUrl = data.getExample().getType() == 0 ? Constants.CDN_SOLNERIO : Constants.CDN_MAIJIAXIU;
            ArrayList<ImageUpModel> list = new ArrayList<>();
            while (iterator.hasNext()) {
                list.add(new ImageUpModel(baseUrl + iterator.next()));
            }
            llPicExample.setVisibility(View.VISIBLE);
            ImageUpLoadAdapter imageUpLoadAdapter = new ImageUpLoadAdapter(this, list);
            recyclerExamplePic.setNestedScrollingEnabled(false);
            recyclerExamplePic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
            recyclerExamplePic.setAdapter(imageUpLoadAdapter);
        }
    }

    private void addVideoFragment() {
        // Reuses a fragment already registered under the tag, for example after the activity is
        // recreated. Otherwise it creates one whose description argument depends on ch_is_video.
        // The container is made visible in both cases, and the fragment is added only if it is not
        // already attached.
        uploadVideoFragment = (UploadVideoFragment) getSupportFragmentManager().findFragmentByTag(UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG);
        if (uploadVideoFragment == null) {
            uploadVideoFragment = new UploadVideoFragment();
            Bundle bundle = new Bundle();
            String chIsVideo = suppleDetailBean.getData().getEval_data().getCh_is_video();
            String videoDesc = "";
            switch (chIsVideo) {
                case "1":
                    videoDesc = "优质视频追评，需真人上镜";
                    break;
                case "2":
                    videoDesc = "精选视频追评，需真人上镜";
                    break;
                case "3":
                    videoDesc = "普通视频追评，无需真人上镜";
                    break;
                default:
                    videoDesc = "视频评价";
                    break;
            }
            bundle.putString(UploadVideoFragment.EXTRA_VIDEO_TYPE, videoDesc);
            uploadVideoFragment.setArguments(bundle);
        }
        findView(R.id.frameVideo).setVisibility(View.VISIBLE);
        if (!uploadVideoFragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.frameVideo, uploadVideoFragment, UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG)
                    .commit();
        }
    }
}
