/*
 * Shows a rejected follow-up review task and lets the user write and submit it again. initData
 * asks the detail presenter for the task and the token presenter for an upload token.
 * onDetailSuccess parses the JSON reply into SuppleDetailBean, fills the product, keyword,
 * reject-reason and reward views, and decides which upload sections are shown: product pictures, a
 * favourite screenshot, and a video fragment. Picked photos come back through onActivityResult and
 * are compressed, Base64-encoded and stored in the commentPicNBase64 fields; picMode and
 * clickPosition choose the slot. The commit click runs processClick's checks against the visible
 * sections, loadCommitInfo supplies the request parameters, and onCommitSuccess finishes the
 * screen.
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
import com.solnerio.shike.widget.SubRecclerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 追评失败页面
 */
public class RejectSuppleTaskActivity extends BaseActivity implements SuppleDetailContracts.SuppleDetailView {

    private TextView shopNameTxt;
    private ImageView goodsImg;
    private TextView goodsNameTxt;
    private TextView priceTxt;
    private TextView specTxt;
    private TextView prizeTimeTxt;
    private MyGridView gridview;
    /**
     * One slot for each required product picture, sized to the task's limit. A null entry marks a
     * slot that is still empty, and the commit check rejects it. Filled entries hold compressed
     * file paths that the grid adapter displays.
     */
    private String[] photolist;
    private TextView rejectReason;
    private TextView rejectComment;
    private ImageView ivCollectReject;
    private ImageView ivCollectScreen;
    private LinearLayout llPicContent;
    private LinearLayout llSuppleContent;
    private TextView tvTaskType;
    private TextView taskReward;
    private TextView otherReward;
    private LinearLayout llSpeardLayout;
    private TextView shensuo;

    private TextView shopName;
    private ImageView shopLogo;
    private ImageView addFavourGoodImg;
    private TextView addFavourGoodName;
    private TextView commitSupple;
    private EditText edHint;
    private TextView tvKwd;
    private String kwd;
    private LinearLayout rejectKC;
    private TextView rejectCo;
    private LinearLayout rejectIvCo;
    private TextView rejectTP;
    private LinearLayout rejectP;
    private SubRecclerView rejectScreen;
    private TextView rejectScreenCount;
    private TextView rejectKwd;
    private GridAdapter adapter;


    /**
     * Base64 strings for the product pictures, filled by grid position 0 to 4 into pic1 to pic5,
     * and for the favourite screenshot in pic6. loadCommitInfo sends all six as they are, so an
     * unset slot goes out as a null value.
     */
    private String commentPic1Base64;
    private String commentPic2Base64;
    private String commentPic3Base64;
    private String commentPic4Base64;
    private String commentPic5Base64;
    private String commentPic6Base64;
    private String orderId;
    private TextView tv_good_detail;
    /**
     * Set to 146 when the collect-screen image is tapped and to 0 when a grid cell is tapped.
     * compressRX reads it to route the next picture to the screenshot or to a product slot.
     */
    private int picMode;
    /**
     * Product slot that the next compressed picture fills. It is advanced after each one, so a
     * multi-photo pick fills consecutive slots.
     */
    private int clickPosition;
    private int limitNum;
    /**
     * Read before it is flipped on each click of the shensuo toggle, so true means the next click
     * expands the layout.
     */
    private boolean isShow;
    private String trade_type;
    private String trade_sn;
    private SuppleDetailPresenter presenter;
    private TextView tvRejectContent;
    private boolean isRejectContentShow = false;
    private LinearLayout llPicExample;
    private SubRecclerView recyclerExamplePic;
    private UploadVideoFragment uploadVideoFragment;
    private QiniuTokenContracts.GetQiniuTokenViewPresenter qiniuTokenViewPresenter;
    private boolean kwdEmpty;
    /**
     * Minimum comment length, 15 by default. It is replaced by the task's ch_word only when that
     * value parses as an integer.
     */
    private int wordLimit = 15;
    /**
     * True when the task has no favourite requirement. It stops the reject-detail toggle from
     * showing the favourite rows.
     */
    private boolean favEmpty;
    /**
     * Server flag for whether product pictures are required. It gates both the upload section and
     * the reject-detail picture rows.
     */
    private boolean chasePicShow;
    private TextView tvPicDesc;
    /**
     * The last parsed detail reply, null until the first one arrives. initData only requests data
     * while it is null, and setPicExample and addVideoFragment read from it.
     */
    private SuppleDetailBean suppleDetailBean;
    private TextView tvPlatRequest;

    /**
     * Registers both presenters with the base class. They are created in initData, so they are
     * non-null here only if initData has already run.
     */
    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenterList) {
        presenterList.add(presenter);
        presenterList.add(qiniuTokenViewPresenter);
    }

    /**
     * Handles the clicks wired up in initListener.
     */
    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.iv_collect_screen:
                // 146 marks screenshot mode; compressRX's onSuccess checks this value to store the
                // picture as commentPic6Base64 instead of a product slot.
                picMode = 146;
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .start(this);
                break;

            case R.id.commit_supple:
                // The checks run in order and stop at the first failure with a toast, so no
                // request is sent until all pass.
                String trim = edHint.getText().toString().trim();
                if (StringUtils.isEmpty(trim)) {
                    RunUIToastUtils.setToast("请填写追评");
                    return;
                }
                // Counts characters of the trimmed text; with wordLimit 15, a 14-character comment
                // is refused and a 15-character one passes.
                if (trim.length() < wordLimit) {
                    RunUIToastUtils.setToast("评价必须大于" + wordLimit + "个字");
                    return;
                }
                // Only applies when the task supplied a keyword, and requires it as an exact
                // substring of the comment.
                if (!StringUtils.isEmpty(kwd)) {
                    if (!trim.contains(kwd)) {
                        RunUIToastUtils.setToast("评价必须包含关键词");
                        return;
                    }
                }
                // The favourite section is visible only when the task has a favourite requirement,
                // so its visibility stands in for "screenshot required".
                if (llSuppleContent.getVisibility() == View.VISIBLE && StringUtils.isEmpty(commentPic6Base64)) {
                    RunUIToastUtils.setToast("请上传收藏截图");
                    return;
                }
                // photolist stays null when the picture limit is 0, which skips this check.
                // Otherwise any slot without a path blocks submission.
                if (llPicContent.getVisibility() == View.VISIBLE && photolist != null) {
                        for (String photo : photolist) {
                            if (photo == null) {
                                RunUIToastUtils.setToast("请上传商品图片");
                                return;
                            }
                        }
                }
                // The fragment exists only when ch_is_video is "1", "2" or "3", so tasks without
                // video skip this check.
                if (uploadVideoFragment != null && StringUtils.isEmpty(uploadVideoFragment.getUploadedVideoLink())) {
                        RunUIToastUtils.setToast("请上传视频");
                    return;
                }
                requestData();


                break;
            case R.id.shensuo:
                // Uses the flag before flipping it. With isShow starting false, the first click
                // hides the layout and labels the button to expand, and the second click shows it.
                if (isShow) {
                    llSpeardLayout.setVisibility(View.VISIBLE);
                    shensuo.setText("收起");
                } else {
                    llSpeardLayout.setVisibility(View.GONE);
                    shensuo.setText("展开");
                }
                isShow = !isShow;
                break;

            case R.id.tv_good_detail:
                // trade_sn is set only after the detail reply, so taps made before the reply do
                // nothing.
                if (trade_sn != null) {
                    UiHelp2.openGoodsDetail(trade_type, trade_sn);
                }
                break;

            case R.id.tv_reject_content:
                // The comment row always follows the toggle. The favourite and picture rows use
                // the same favEmpty and chasePicShow flags that onDetailSuccess set, so rows the
                // task lacks stay hidden.
                isRejectContentShow = !isRejectContentShow;
                tvRejectContent.setText(isRejectContentShow ? "关闭详情" : "展开详情");
                rejectKC.setVisibility(isRejectContentShow ? View.VISIBLE : View.GONE);
                if (!favEmpty) {
                    rejectCo.setVisibility(isRejectContentShow ? View.VISIBLE : View.GONE);
                    rejectIvCo.setVisibility(isRejectContentShow ? View.VISIBLE : View.GONE);
                }
                if (chasePicShow) {
                    rejectTP.setVisibility(isRejectContentShow ? View.VISIBLE : View.GONE);
                    rejectP.setVisibility(isRejectContentShow ? View.VISIBLE : View.GONE);
                }
                Log.i("RejectSuppleActivity", "Dev.processClick: 22222");
                break;
        }
    }

    /**
     * Sends the commit only when checkLogin passes. The progress dialog shown here is dismissed in
     * onCommitSuccess.
     */
    private void requestData() {
        if (checkLogin()) {
            presenter.commitSuppleTask();
            progressDialog.show();
        }
    }


    @Override
    protected void initData() {
        // The guard means the detail and token are fetched only while no reply has been parsed.
        // The presenter created here is the one requestData later uses.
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
        setOnClick(tvRejectContent);
        setOnClick(tv_good_detail);

    }

    @Override
    protected void initViews() {
        // Every reject-detail row starts hidden with the toggle text set to expand, matching
        // isRejectContentShow being false. The favourite section stays hidden until the detail
        // reply shows a favourite requirement.
        View top_warning = findView(R.id.top_warning);
        TextView tv_warn = (TextView) top_warning.findViewById(R.id.tv_warn);
        String str = "评价内容不能包含“刷单”、“试用”、“琉璃”“免费送”等词汇，请您收到试用商品后，严禁复制、抄袭、拼凑他人评价，一经发现，直接禁封琉璃试客账号！";
        tv_warn.setText(str);
        shopNameTxt = (TextView) findView(R.id.tv_shop_name);
        goodsImg = (ImageView) findView(R.id.good_pict_ID);
        goodsNameTxt = (TextView) findView(R.id.tv_goods_name);
        priceTxt = (TextView) findView(R.id.tv_goods_price);
        specTxt = (TextView) findView(R.id.tv_goods_spec);
        prizeTimeTxt = (TextView) findView(R.id.tv_task_day1_goods_spec);
        tv_good_detail = (TextView) findView(R.id.tv_good_detail);
        gridview = (MyGridView) findView(R.id.gridview);
        rejectReason = (TextView) findView(R.id.reject_reason);
        rejectKwd = (TextView) findView(R.id.reject_kwd);
        rejectComment = (TextView) findView(R.id.reject_comment);
        ivCollectReject = (ImageView) findView(R.id.iv_collect_reject);
        llPicContent = (LinearLayout) findView(R.id.ll_pic_content);
        llSuppleContent = (LinearLayout) findView(R.id.ll_supple_content);
        llSpeardLayout = (LinearLayout) findView(R.id.ll_speard_layout);
        llSuppleContent.setVisibility(View.GONE);

        tvTaskType = (TextView) findView(R.id.tv_task_type);
        taskReward = (TextView) findView(R.id.task_reward);
        otherReward = (TextView) findView(R.id.other_reward);
        shensuo = (TextView) findView(R.id.shensuo);
        shopName = (TextView) findView(R.id.search_shop_name);
        shopLogo = (ImageView) findView(R.id.shop_logo);
        addFavourGoodName = (TextView) findView(R.id.add_favour_kwd);
        addFavourGoodImg = (ImageView) findView(R.id.add_favour_good_img);
        ivCollectScreen = (ImageView) findView(R.id.iv_collect_screen);
        edHint = (EditText) findView(R.id.ed_hint);
        tvKwd = (TextView) findView(R.id.tv_kwd);
        commitSupple = (TextView) findView(R.id.commit_supple);
        rejectKC = (LinearLayout) findView(R.id.reject_k_c);
        rejectCo = (TextView) findView(R.id.reject_co);
        rejectIvCo = (LinearLayout) findView(R.id.reject_iv_co);
        rejectTP = (TextView) findView(R.id.reject_t_p);
        rejectP = (LinearLayout) findView(R.id.reject_p);
        rejectScreen = (SubRecclerView) findView(R.id.reject_screen);
        // Previously submitted pictures are laid out as a vertical staggered grid of four columns.
        rejectScreen.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        rejectScreenCount = (TextView) findView(R.id.reject_screen_count);
        tvRejectContent = (TextView) findView(R.id.tv_reject_content);
        isRejectContentShow = false;
        rejectKC.setVisibility(View.GONE);
        rejectCo.setVisibility(View.GONE);
        rejectIvCo.setVisibility(View.GONE);
        rejectTP.setVisibility(View.GONE);
        rejectP.setVisibility(View.GONE);
        tvRejectContent.setText("展开详情");
        llPicExample = (LinearLayout) findView(R.id.llPicExample);
        recyclerExamplePic = (SubRecclerView) findView(R.id.recyclerExamplePic);
        tvPicDesc = (TextView) findView(R.id.tvPicDesc);
        tvPlatRequest = (TextView) findView(R.id.tvPlatRequest);
    }

    @Override
    protected int getLayoutId() {
        // orderId comes from the "orderId" intent extra and is sent as order_info_id in both the
        // detail and commit requests.
        orderId = getIntent().getStringExtra("orderId");
        return R.layout.activity_reject_supple_task2;
    }

    /**
     * Always dismisses the dialog first. On empty data or a code other than "0000" nothing else is
     * changed.
     */
    @Override
    public void onDetailSuccess(String data) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(data)) {
            suppleDetailBean = new Gson().fromJson(data, SuppleDetailBean.class);
            if (TextUtils.equals(suppleDetailBean.getCode(), "0000")) {
                SuppleDetailBean.DataBean dataBean = suppleDetailBean.getData();
                SuppleDetailBean.DataBean.EvalDataBean eval_data = dataBean.getEval_data();
                SuppleDetailBean.DataBean.ChaseRowBean chase_row = dataBean.getChase_row();
                trade_sn = eval_data.getTrade_sn();
                trade_type = eval_data.getTrade_type();
                shopNameTxt.setText(eval_data.getShop_name());
                goodsNameTxt.setText(eval_data.getGoods_name());
                priceTxt.setText(eval_data.getPrice() + "元");
                specTxt.setText(TextUtils.isEmpty(eval_data.getAttr()) ? "任意规格" : eval_data.getAttr());
                Glide.with(this).load(eval_data.getGoods_img()).into(goodsImg);
                SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // prize_time is in seconds and Date takes milliseconds, hence the factor 1000; for
                // example, 60 becomes 60000 ms.
                long lcc_time = new Long(eval_data.getPrize_time());
                Date date = new Date(lcc_time * 1000L);
                prizeTimeTxt.setText(sdr.format(date));
                rejectScreenCount.setText("请上传" + eval_data.getLimit() + "张试用商品图片：");
                limitNum = eval_data.getLimit();
                // With a limit of 0, photolist and adapter stay null and no grid click listener is
                // set, so no product pictures can be picked.
                if (limitNum != 0) {
                    photolist = new String[limitNum];
                    adapter = new GridAdapter(this, photolist, limitNum);
                    gridview.setAdapter(adapter);
                    gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            clickPosition = i;
                            // 商品图片模式，避免沿用收藏截图模式
                            picMode = 0;
                            // Allows limitNum - i photos so that one pick fills slot i through the
                            // last slot. For example, with a limit of 3 and a tap on slot 1, up to
                            // 2 photos are allowed, filling slots 1 and 2.
                            PhotoPicker.builder()
                                    .setPhotoCount(limitNum - i)
                                    .setShowCamera(false)
                                    .start(RejectSuppleTaskActivity.this);
                        }
                    });
                }
                // Stored for the keyword check in processClick.
                kwd = eval_data.getKwd();
                kwdEmpty = StringUtils.isEmpty(kwd);
                if (!StringUtils.isEmpty(eval_data.getKwd())) {
                    tvKwd.setVisibility(View.VISIBLE);
                    tvKwd.setText(StringUtils.getColorSpan("您的评价内容中必须包含：", "#444444").append(StringUtils.getColorSpan(eval_data.getKwd(), "#eb494e")).append(StringUtils.getColorSpan(" 这个关键词", "#444444")));
                    rejectKwd.setText(String.format("商家提供的关键词:%s", eval_data.getKwd()));

                } else {
                    tvKwd.setVisibility(View.GONE);
                    rejectKwd.setVisibility(View.GONE);
                }

                if (StringUtils.isEmpty(eval_data.getPat_request())) {
                    tvPlatRequest.setVisibility(View.GONE);
                } else {
                    tvPlatRequest.setVisibility(View.VISIBLE);
                    tvPlatRequest.setText(eval_data.getPat_request());
                }
                String ch_word = eval_data.getCh_word();
                try {
                    // A null or non-numeric ch_word throws here and is swallowed, leaving the
                    // previous wordLimit (15 at first).
                    wordLimit = Integer.parseInt(ch_word);
                } catch (Exception e) {

                }
                edHint.setHint("亲，请撰写试用品的评价，评价内容要求至少" + wordLimit + "个字以上，优质评价将提升你今后的试用通过率");
                chasePicShow = eval_data.isChase_pic_show();
                if (chasePicShow) {
                    llPicContent.setVisibility(View.VISIBLE);
                    // Reject-detail picture rows follow the current toggle state instead of always
                    // showing.
                    rejectP.setVisibility(isRejectContentShow ? View.VISIBLE : View.GONE);
                    rejectTP.setVisibility(isRejectContentShow ? View.VISIBLE : View.GONE);
                    // Collects up to five previously submitted pictures, skipping empty ones, for
                    // the reject-detail grid.
                    ArrayList<ImageUpModel> imageUpModels = new ArrayList<>();
                    if (!StringUtils.isEmpty(chase_row.getCh_comment_pic1())) {
                        imageUpModels.add(new ImageUpModel(chase_row.getCh_comment_pic1()));
                    }
                    if (!StringUtils.isEmpty(chase_row.getCh_comment_pic2())) {
                        imageUpModels.add(new ImageUpModel(chase_row.getCh_comment_pic2()));
                    }
                    if (!StringUtils.isEmpty(chase_row.getCh_comment_pic3())) {
                        imageUpModels.add(new ImageUpModel(chase_row.getCh_comment_pic3()));
                    }
                    if (!StringUtils.isEmpty(chase_row.getCh_comment_pic4())) {
                        imageUpModels.add(new ImageUpModel(chase_row.getCh_comment_pic4()));
                    }
                    if (!StringUtils.isEmpty(chase_row.getCh_comment_pic5())) {
                        imageUpModels.add(new ImageUpModel(chase_row.getCh_comment_pic5()));
                    }
                    ImageUpLoadAdapter imageUpLoadAdapter = new ImageUpLoadAdapter(this, imageUpModels);
                    rejectScreen.setAdapter(imageUpLoadAdapter);
                    // Maps "2", "3" and "4" to 0 to 2 and then to a description string. Only "4"
                    // also shows example pictures through setPicExample, and any other value falls
                    // back to the common description.
                    String ch_comment_type = eval_data.getCh_comment_type();
                    int i;
                    switch (ch_comment_type) {
                        case "2":
                            i = 0;
                            break;
                        case "3":
                            i = 1;
                            break;
                        case "4":
                            i = 2;
                            break;
                        default:
                            i = -1;
                            break;
                    }
                    String tvStr;
                    switch (i) {
                        case 0:
                            tvStr = getResources().getString(R.string.ch_common_pic);
                            break;
                        case 1:
                            tvStr = getResources().getString(R.string.ch_quality_pic);
                            break;
                        case 2:
                            tvStr = getResources().getString(R.string.ch_person_show_pic);
                            setPicExample();
                            break;
                        default:
                            tvStr = getResources().getString(R.string.ch_common_pic);
                            break;
                    }
                    tvPicDesc.setText(tvStr);
                } else {
                    llPicContent.setVisibility(View.GONE);
                    rejectP.setVisibility(View.GONE);
                    rejectTP.setVisibility(View.GONE);
                }

                // Values "1" to "3" add the video fragment. Any other value leaves
                // uploadVideoFragment null, which drops the video check and the video_input
                // parameter.
                String videoType = eval_data.getCh_is_video();
                int videoIndex;
                switch (videoType) {
                    case "1":
                        videoIndex = 0;
                        break;
                    case "2":
                        videoIndex = 1;
                        break;
                    case "3":
                        videoIndex = 2;
                        break;
                    default:
                        videoIndex = -1;
                }
                switch (videoIndex) {
                    case 0:
                    case 1:
                    case 2:
                        addVideoFragment();
                        break;

                }

                favEmpty = StringUtils.isEmpty(eval_data.getChase_add_favour());
                Log.i("RejectSuppleActivity", "Dev.onDetailSuccess: " + eval_data.getChase_add_favour());
                // With a favourite requirement, the old screenshot is loaded into the reject view
                // and the upload section is shown. Without one, all favourite views are hidden.
                if (!favEmpty) {
                    Glide.with(this).load(chase_row.getCh_add_favour_pic()).into(ivCollectReject);
                    Log.i("RejectSuppleActivity", "Dev.onDetailSuccess: " + chase_row.getCh_add_favour_pic());
                    rejectCo.setVisibility(isRejectContentShow ? View.VISIBLE : View.GONE);
                    rejectIvCo.setVisibility(isRejectContentShow ? View.VISIBLE : View.GONE);
                    llSuppleContent.setVisibility(View.VISIBLE);

                } else {
                    llSuppleContent.setVisibility(View.GONE);
                    rejectIvCo.setVisibility(View.GONE);
                    rejectCo.setVisibility(View.GONE);
                }
                // The reject comment row shows only when a previous comment exists, and then only
                // if the details are expanded.
                if (!StringUtils.isEmpty(chase_row.getCh_comment())) {
                    rejectKC.setVisibility(isRejectContentShow ? View.VISIBLE : View.GONE);
                    rejectComment.setText(String.format("你的评论内容为：%s", chase_row.getCh_comment()));
                } else {
                    rejectKC.setVisibility(View.GONE);
                }
                rejectReason.setText(String.format("驳回原因:%s", chase_row.getCh_reject_comment()));

                tvTaskType.setText(eval_data.getChase_as());
                // Gson reads numbers in an untyped List as Double, hence the cast. Index 0 is the
                // task reward, shown blank when it is 0.0 and as "2.0金豆" for 2.0. Index 3 is the
                // extra favourite reward.
                List chase_reward = eval_data.getChase_reward();
                String num_unit = ((Double) chase_reward.get(0)).doubleValue() == 0.0 ? "" : chase_reward.get(0) + "金豆";
                taskReward.setText(num_unit);
                String other_unit = "第三步：额外收藏商品";
                otherReward.setText(StringUtils.getColorSpan(other_unit, "#444444").append(StringUtils.getColorSpan("(赏金：" + chase_reward.get(3) + "金豆)", "#eb494e")));
                shopName.setText(eval_data.getShop_name());
                Glide.with(this).load(eval_data.getShop_logo()).into(shopLogo);
                //追评商品数据和条件
                String condition = eval_data.getChase_add_favour();

                // chase_add_favour holds an image URL and a name joined by "<br>". For example,
                // "a.jpg<br>Cup" splits into image "a.jpg" and name "Cup". With fewer than two
                // parts the favourite product views are left as they are.
                String[] split = condition == null ? new String[0] : condition.split("<br>");
                if (split.length > 1) {
                    String img = split[0];
                    String name = split[1];
                    Glide.with(this).load(img).into(addFavourGoodImg);
                    addFavourGoodName.setText(name);
                }

            }

        }
    }

    /**
     * Parameters for the detail request: the stored login token and the order id.
     */
    @Override
    public Map<String, String> loadDetailInfo() {
        Map<String, String> param = new HashMap<>();
        param.put("token", SharedPreferencesUtils.getToken(this));
        param.put("order_info_id", orderId);
        return param;
    }

    /**
     * Sends the trimmed comment and all six Base64 slots. The video link is added only when the
     * video fragment exists.
     */
    @Override
    public Map<String, String> loadCommitInfo() {
        Map<String, String> param = new HashMap<>();
        param.put("token", SharedPreferencesUtils.getToken(this));
        param.put("order_info_id", orderId);
        param.put("comment", edHint.getText().toString().trim());
        param.put("comment_pic1_base64", commentPic1Base64);
        param.put("comment_pic2_base64", commentPic2Base64);
        param.put("comment_pic3_base64", commentPic3Base64);
        param.put("comment_pic4_base64", commentPic4Base64);
        param.put("comment_pic5_base64", commentPic5Base64);
        param.put("comment_pic6_base64", commentPic6Base64);
        if (uploadVideoFragment != null) {
            param.put("video_input", uploadVideoFragment.getUploadedVideoLink());
        }

        return param;
    }

    /**
     * On "0000" it finishes the screen and then posts SubmitSuccessEvent so subscribers can react.
     * Other codes show the server message in a dialog, and empty data is reported as a network
     * problem.
     */
    @Override
    public void onCommitSuccess(String data) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(data)) {
            BasicBean bean = new Gson().fromJson(data, BasicBean.class);
            if (TextUtils.equals(bean.getCode(), "0000")) {
                RunUIToastUtils.setToast("提交成功");
                finish();
                EventBus.getDefault().post(new SubmitSuccessEvent());
            } else {
                UiHelp2.showDialog(this, bean.getMessage());
            }
        } else {
            RunUIToastUtils.setToast("网络不给力,请检查网络连接");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only successful PhotoPicker results; the picked paths arrive in the
        // "SELECTED_PHOTOS" extra.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");

            //获取到图片的photolist，现在是list
            for (int i = 0; i < photos.size(); i++) {
                // Parsing to a Uri and back with String.valueOf yields the path string again for
                // the File.
                File file = new File(String.valueOf(Uri.parse(photos.get(i))));
                // Each picked file is compressed separately. Its slot comes from clickPosition
                // when compression succeeds, not from this index.
                compressRX(file,i);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Compresses one picture with Luban and, on success, decodes it, Base64-encodes it and stores
     * it according to picMode.
     */
    private void compressRX(File file1, int index) {
        Luban.with(this)
                .load(file1)
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("正在设置图片...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        RunUIToastUtils.setToast("图片设置完成");
                        String absolutePath = file.getPath();
                        Bitmap bitmap1 = BitmapFactory.decodeFile(absolutePath);
                        if (picMode == 146) {
                            commentPic6Base64 = ScreenUtil.Bitmap2StrByBase64(bitmap1);
                            // Skips loading the preview with Glide once the activity is destroyed,
                            // since a compression can finish after the screen has closed.
                            if (!isDestroyed()) {
                                Glide.with(RejectSuppleTaskActivity.this).load(file).into(ivCollectScreen);
                            }
                        } else {
                            // Positions 0 to 4 fill pic1 to pic5. A higher position sets no Base64
                            // field but still records the path in photolist.
                            switch (clickPosition) {
                                case 0:
                                    commentPic1Base64 = ScreenUtil.Bitmap2StrByBase64(bitmap1);
                                    break;
                                case 1:
                                    commentPic2Base64 = ScreenUtil.Bitmap2StrByBase64(bitmap1);
                                    break;
                                case 2:
                                    commentPic3Base64 = ScreenUtil.Bitmap2StrByBase64(bitmap1);
                                    break;

                                case 3:
                                    commentPic4Base64 = ScreenUtil.Bitmap2StrByBase64(bitmap1);
                                    break;
                                case 4:
                                    commentPic5Base64 = ScreenUtil.Bitmap2StrByBase64(bitmap1);
                                    break;

                            }
                            // Recording the path lets the adapter show the picture and marks the
                            // slot as filled for the commit check. Incrementing clickPosition
                            // sends the next result to the following slot.
                            photolist[clickPosition] = absolutePath;
                            clickPosition++;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // The bitmap is freed after encoding because only the Base64 string and
                        // the file path are kept.
                        bitmap1.recycle();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    /**
     * Called only for comment type "4". It shows the example pictures, each prefixed with
     * CDN_SOLNERIO when the example type is 0 and with CDN_MAIJIAXIU otherwise. The section
     * appears only when the list is non-empty.
     */
    private void setPicExample() {
        SuppleDetailBean.DataBean.EvalDataBean eval_data = suppleDetailBean.getData().getEval_data();
        if (eval_data.getExample() != null) {
            if (eval_data.getExample().getCont() != null && eval_data.getExample().getCont().size() > 0) {
                List<String> pics = eval_data.getExample().getCont();
                int example_type = eval_data.getExample().getType();
                String prx;
                if (example_type == 0) {
                    prx = Constants.CDN_SOLNERIO;
                } else {
                    prx = Constants.CDN_MAIJIAXIU;
                }
                ArrayList<ImageUpModel> imageUpModels = new ArrayList<>();
                for (String pic : pics) {
                    imageUpModels.add(new ImageUpModel(prx + pic));
                }
                llPicExample.setVisibility(View.VISIBLE);
                ImageUpLoadAdapter imageUpLoadAdapter = new ImageUpLoadAdapter(this, imageUpModels);
                // Nested scrolling is turned off, and the example grid uses the same four-column
                // layout as the reject grid.
                recyclerExamplePic.setNestedScrollingEnabled(false);
                recyclerExamplePic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                recyclerExamplePic.setAdapter(imageUpLoadAdapter);
            }
        }

    }

    /**
     * Reuses a fragment already registered under its tag, so it is not added twice. A new one gets
     * a label argument chosen by ch_is_video: "1" to "3" pick the video kinds, and any other value
     * gets a generic label.
     */
    private void addVideoFragment() {
        uploadVideoFragment = (UploadVideoFragment) getSupportFragmentManager().findFragmentByTag(UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG);

        if (uploadVideoFragment == null) {
            uploadVideoFragment = new UploadVideoFragment();
            Bundle arguments = new Bundle();
            String videoType = suppleDetailBean.getData().getEval_data().getCh_is_video();
            int videoIndex;
            switch (videoType) {
                case "1":
                    videoIndex = 0;
                    break;
                case "2":
                    videoIndex = 1;
                    break;
                case "3":
                    videoIndex = 2;
                    break;
                default:
                    videoIndex = -1;
            }
            String tvStr;
            switch (videoIndex) {
                case 0:
                    tvStr = "优质视频追评，需真人上镜";
                    break;
                case 1:
                    tvStr = "精选视频追评，需真人上镜";
                    break;
                case 2:
                    tvStr = "普通视频追评，无需真人上镜";
                    break;
                default:
                    tvStr = "视频评价";
                    break;
            }
            arguments.putString(UploadVideoFragment.EXTRA_VIDEO_TYPE, tvStr);
            uploadVideoFragment.setArguments(arguments);
        }
        // The container is made visible in both cases, because a reused fragment may be attached
        // to a frame that is still hidden.
        findView(R.id.frameVideo).setVisibility(View.VISIBLE);

        // Adds the fragment only when it is not already attached, under the tag that the lookup
        // above searches for.
        if (!uploadVideoFragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.frameVideo, uploadVideoFragment, UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG)
                    .commit();
        }
    }
}
