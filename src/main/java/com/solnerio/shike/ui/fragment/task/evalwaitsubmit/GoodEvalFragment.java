/*
 * Shows the goods-evaluation form for one trial task and decides when it may be submitted. Task
 * and goods details are read from the fragment arguments; the view is then filled with the goods
 * card, prize rules, keyword hint and photo requirements, and a video upload child fragment is
 * embedded when needed. Picked photos come back through onActivityResult, and each one is
 * compressed and stored as a Base64 string in one of five slots by its position. Every text edit,
 * photo result, finished compression and video upload posts an empty message to
 * PicAndScriptHandler, which re-checks whether the submit button may be enabled. Submitting goes
 * through the presenter; loadInfo supplies the request fields, and onEvalSuccess or onError closes
 * the progress dialog and reports the result.
 */
package com.solnerio.shike.ui.fragment.task.evalwaitsubmit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.contracts.evalgoodstask.EvalGoodsTaskContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.TaskSuccessEvent;
import com.solnerio.shike.model.EvalGoodsBean;
import com.solnerio.shike.model.ImageUpModel;
import com.solnerio.shike.model.progress.SubmitEvalBean;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.presenter.EvalGoodsTaskPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.task.eval.EvalToCheckActivity;
import com.solnerio.shike.ui.adapter.photo.PhotoAdapter;
import com.solnerio.shike.ui.adapter.photo.RecyclerItemClickListener;
import com.solnerio.shike.ui.adapter.progress.ImageUpLoadAdapter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.SubRecclerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the view of the eval-goods contract, so the presenter reads its fields through loadInfo
 * and reports back through onEvalSuccess and onError.
 */
public class GoodEvalFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {

    private TextView tvGoodsEvalPicDesc;
    private SubRecclerView recyclerGoodsEvalAddpic;
    private SubRecclerView recyclerGoodsEvalExamplePic;
    private TextView tvPicExample;
    /**
     * Task rules parsed from the arguments: photo limit, word limit, keyword, video flags and
     * prize parameters; initViews, initData and the handler all read it.
     */
    private EvalGoodsBean.DataBean evalGoodsBean;

    /**
     * Local paths of the chosen photos, kept in picker order; its size is compared with the photo
     * limit, and the picker reopens with it as the preset selection.
     */
    private ArrayList<String> selectPhotos = new ArrayList<>();
    private PhotoAdapter photoAdapter;

    /**
     * Created when the field is initialised, so messages can be posted from any listener before
     * the views exist; each message re-runs the submit-button check.
     */
    private PicAndScriptHandler picAndScriptHandler = new PicAndScriptHandler(this);
    /**
     * Set to true by the handler whenever the text, keyword and photo conditions pass, before the
     * video check.
     */
    private boolean inputEvalPass = false;
    private EditText edTaskEvalContent;
    private Button btnTaskEvalSubmit;

    private String name;
    private String img;
    private String attr;
    private String price;
    private String num;
    private String tradeSn;
    private String store_name;
    /**
     * One Base64 image per photo position, reset to "" each time a new selection returns, so
     * unused positions are sent as empty strings.
     */
    private String base64_s1 = "", base64_s2 = "", base64_s3 = "", base64_s4 = "", base64_s5 = "";

    /**
     * Stays 0 unless initViews enters the prize-contest photo branch and sets it to 2; with 2 the
     * handler does not require the photo count.
     */
    private int type; // 默认上传图片类型为普通评语
    private EvalGoodsTaskPresenter taskPresenter;
    LinearLayout ll_add_pic;
    /**
     * Only non-null when the task needs a video; while non-null, a non-empty uploaded video link
     * is required before submitting.
     */
    UploadVideoFragment uploadVideoFragment;
    @Override
    protected int getLayoutId() {

        // All task arguments are read here, next to returning the layout; initViews, initData and
        // loadInfo use these fields.
        evalGoodsBean = getArguments().getParcelable("evalGoodsBean");
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        price = getArguments().getString("price");
        num = getArguments().getString("num");
        tradeSn = getArguments().getString("trade_sn");
        store_name = getArguments().getString("store_name");

        return R.layout.fragment_goodeval;
    }




    @Override
    protected void initViews() {

        TextView tvGoodsEvalWarn = findView(R.id.tv_goods_eval_warn); //评论申诉
        ImageView ivWaitEvalGoodsImg = findView(R.id.iv_wait_eval_goods_img);//商品图片
        TextView tvWaitEvalGoodsName = findView(R.id.tv_wait_eval_goods_name);//商品名
        TextView tvWaitEvalGoodsAttr = findView(R.id.tv_wait_eval_goods_attr);//商品规格
        TextView tvWaitEvalGoodsCount = findView(R.id.tv_wait_eval_goods_count);//商品件数
        TextView tvWaitEvalGoodsAmount = findView(R.id.tv_wait_eval_goods_amount);//商品金额
        TextView tvEvalTitle = findView(R.id.tv_eval_title);
        TextView tvWaitEvalStoreName = findView(R.id.tv_wait_eval_store_name);//店铺名
        TextView tvTeach = findView(R.id.tv_teach); //提示
        TextView tvEvalDes = findView(R.id.tv_eval_des); //评语关键词提示
        TextView tvViodeText = findView(R.id.tv_viode_text);//上传视频提示

        TextView tvGetGold = findView(R.id.tv_get_gold);//金豆奖励
        TextView tvTitle = findView(R.id.tv_title);//抬头：该任务为商家优质评价大赛悬赏任务
        TextView tvGetgoldDestop = findView(R.id.tv_getgold_destop);//描述：各名次获得的金豆奖励
        TextView tvGetgoldButtom1 = findView(R.id.tv_getgold_buttom1);//注意要求：商家评选出最优质评价的奖励
        TextView tvGetgoldButtom2 = findView(R.id.tv_getgold_buttom2);//1.评价评价字数要达到30字以上,才可能获得金豆奖励
        TextView tvGetgoldButtom3 = findView(R.id.tv_getgold_buttom3);//2.拍摄精美的商品细节图片，有可能被选为优质评价,获得奖励
        TextView tvGetgoldButtom4 = findView(R.id.tv_getgold_buttom4);//商家备注：
        LinearLayout llGetGoldDes = findView(R.id.ll_get_gold_des);//抬头 注意要求 商家备注
        ll_add_pic = findView(R.id.ll_add_pic); //添加图片
        edTaskEvalContent = findView(R.id.ed_task_eval_content);//评语输入框
        tvGoodsEvalPicDesc = findView(R.id.tv_goods_eval_pic_desc);//图片描述，张数
        recyclerGoodsEvalAddpic = findView(R.id.recycler_goods_eval_addpic);//选择图片控件
        tvPicExample = findView(R.id.tvPicExample); //晒单范例
        recyclerGoodsEvalExamplePic = findView(R.id.recycler_goods_eval_example_pic); //晒单范例图片
        btnTaskEvalSubmit = findView(R.id.btn_task_eval_submit);//提交按钮

        /** 商品图片 */
        Glide.with(this).load(img).diskCacheStrategy(DiskCacheStrategy.SOURCE).thumbnail(0.5f).into(ivWaitEvalGoodsImg);
        /** 商品名、店铺名、商品规格 */
        tvWaitEvalGoodsName.setText("商品名称："+name);
        tvWaitEvalStoreName.setText("店铺名称："+store_name);
        // An empty or null spec is shown as "any spec" instead of a blank line.
        if (TextUtils.isEmpty(attr)){
            tvWaitEvalGoodsAttr.setText("任意规格");
        }else {
            tvWaitEvalGoodsAttr.setText(attr);
        }

        tvTitle.setText(Html.fromHtml("该任务为商家<font color='#eb494e'>优质评价大赛悬赏</font>任务"));

        // The whole prize section depends on the prize parameters; without them the block holding
        // the header, rules and merchant note is hidden.
        if(evalGoodsBean.getPraise_check_param()!= null){
            String first_prize = evalGoodsBean.getPraise_check_param().getFirst_prize();
            String second_prize = evalGoodsBean.getPraise_check_param().getSecond_prize();
            String third_prize = evalGoodsBean.getPraise_check_param().getThird_prize();

            // The rank text depends on which prizes are present: first, second and third all
            // non-null show three ranks, first and second show two, and any other mix shows only
            // the first. For example, second null and third "50" still shows only the first prize.
            if(first_prize != null){
                if(second_prize != null && third_prize != null){
                    tvGetgoldDestop.setText(Html.fromHtml("撰写优质评价，获得<font color='#eb494e'>第一名,第二名,第三名</font>将分别获得<font color='#eb494e'>"+first_prize+"金豆,"+second_prize+"金豆,"+third_prize+"金豆,</font>奖励。")) ;
                }else if(second_prize != null && third_prize == null){
                    tvGetgoldDestop.setText(Html.fromHtml("撰写优质评价，获得<font color='#eb494e'>第一名,第二名</font>将分别获得<font color='#eb494e'>"+first_prize+"金豆,"+second_prize+"金豆,</font>奖励"));
                }else {
                    tvGetgoldDestop.setText(Html.fromHtml("撰写优质评价，获得<font color='#eb494e'>第一名</font>将获得<font color='#eb494e'>"+first_prize+"金豆,</font>,奖励"));
                }

                tvGetgoldButtom1.setText(Html.fromHtml("试客提交的评价必须满足商家以下要求,商家会从所有评价中评选出一个最优质评价,奖励<font color='#eb494e'>"+first_prize+"</font>金豆。"));

            }
            else {
                // Without a first prize, both the rank description and the best-review rule are
                // hidden, but the word-count and photo rules below are still set.
                tvGetgoldButtom1.setVisibility(View.GONE);
                tvGetgoldDestop.setVisibility(View.GONE);
            }
            tvGetgoldButtom2.setText(Html.fromHtml("1.评价评价字数要达到<font color='#eb494e'>30字</font>以上,才可能获得金豆奖励。"));
            tvGetGold.setText(Html.fromHtml("奖励：<font color='#eb494e'>"+evalGoodsBean.getPraise_check_param().getPraise_check()+"</font>金豆"));
            tvGetgoldButtom3.setText("2.拍摄精美的商品细节图片，有可能被选为优质评价,获得奖励。");
            // The merchant note line is hidden rather than shown empty when there is no remark.
            if (evalGoodsBean.getPraise_check_param().getPraise_check_business_remark()!= null){
                tvGetgoldButtom4.setText("商家备注："+evalGoodsBean.getPraise_check_param().getPraise_check_business_remark()+"。");
            }else {
                tvGetgoldButtom4.setVisibility(View.GONE);
            }

        }else {
            llGetGoldDes.setVisibility(View.GONE);
        }



        // Any of the three video flags turns the task into a video evaluation; otherwise the title
        // is set to the prize-contest text.
        if (evalGoodsBean.isShow_video()||evalGoodsBean.isVideo()||evalGoodsBean.isQuality_video()){
          // 视频评价任务需要添加上传视频页面
            addVideoFragment();
        }else {
            tvEvalTitle.setText("该试用品为优质评价大赛悬赏任务:");
        }

        // The keyword hint appears only for good-comment tasks with a non-empty keyword; the
        // handler applies the keyword rule whenever a keyword is present, whatever this flag says.
        if(evalGoodsBean!= null && evalGoodsBean.isGood_comment() && evalGoodsBean.getKwd()!= null && !evalGoodsBean.getKwd().equals("")){
            tvEvalDes.setVisibility(View.VISIBLE);
            String text_tag = "您的评价内容必须包含如下关键词:"+evalGoodsBean.getKwd();
            String text = "如下关键词:";
            // The marker is six characters long, so adding 6 moves past the colon to where the
            // keyword starts; the span then colours from there to the end of the text red.
            int p1= text_tag.indexOf(text)+6;
            int p2 = text_tag.length();
            SpannableStringBuilder ss = new SpannableStringBuilder(text_tag);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
            ss.setSpan(colorSpan,p1,p2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvEvalDes.setText(ss);
        }

        tvTeach.setText(Html.fromHtml("2.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到旺旺上催促商家审核评价,或提及<font color='#eb494e'>'琳琅'、'免费试用'</font>等关键词,否则将导致账号被封!"));
        /** 图片描述，是否上传图片 0不需要晒单 >0 晒单张数*/
        if (evalGoodsBean.getLimit() == 0) {
            tvGoodsEvalPicDesc.setText("此任务不需要晒图，淘宝评价禁止上传图片");
            tvGoodsEvalPicDesc.setTextColor(getResources().getColor(R.color.theme_text_color));

        }


        //商品金额
        tvWaitEvalGoodsAmount.setText("￥"+price);
        //商品件数
        tvWaitEvalGoodsCount.setText(num+"件");

        /** 评语输入框提示 */
        edTaskEvalContent.setHint(getString(R.string.eval_hint1) + evalGoodsBean.getWord_limit() + getString(R.string.eval_hint2));
        /** 评论申诉 */
        tvGoodsEvalWarn.setText(R.string.warn_desc);

        // A positive limit always shows the add-photo area; the flags below only pick its
        // description, checked in order: photo comment, quality photo, user show, then the
        // prize-contest photo option.
        if (evalGoodsBean.getLimit() >0) {
            ll_add_pic.setVisibility(View.VISIBLE);
            if (evalGoodsBean.isPic_comment()){
                ll_add_pic.setVisibility(View.VISIBLE);
                tvGoodsEvalPicDesc.setText("请上传" + evalGoodsBean.getLimit() + getString(R.string.pic_and_script));
            }else if (evalGoodsBean.isQuality_pic()){
                ll_add_pic.setVisibility(View.VISIBLE);
                tvGoodsEvalPicDesc.setText("请上传" + evalGoodsBean.getLimit() + getString(R.string.quality_pic_pic));

            }else if(evalGoodsBean.isUser_show()){
                ll_add_pic.setVisibility(View.VISIBLE);
                tvGoodsEvalPicDesc.setText("请上传" + evalGoodsBean.getLimit() + getString(R.string.person_show));

                // Example photos are shown only for user-show tasks that have at least one example
                // entry, in a four-column grid that does not scroll on its own.
                if(evalGoodsBean.getExample()!=null && evalGoodsBean.getExample().getCont()!=null && evalGoodsBean.getExample().getCont().size()>0){
                    List<String> examplePic = evalGoodsBean.getExample().getCont();
                    Iterator<String> iterator = examplePic.iterator();
                    int type_url = evalGoodsBean.getExample().getType();
                    // Example entries are relative paths. Type 0 prefixes them with the
                    // CDN_SOLNERIO base and any other type with CDN_MAIJIAXIU, so an entry s
                    // becomes base+s.
                    String url = type_url==0?Constants.CDN_SOLNERIO:Constants.CDN_MAIJIAXIU;
                    ArrayList<ImageUpModel> imageUpModelList = new ArrayList<>();
                    while (iterator.hasNext()){
                        imageUpModelList.add(new ImageUpModel(url+iterator.next()));
                    }

                    tvPicExample.setVisibility(View.VISIBLE);
                    recyclerGoodsEvalExamplePic.setVisibility(View.VISIBLE);
                    ImageUpLoadAdapter imageUpLoadAdapter = new ImageUpLoadAdapter(getContext(),imageUpModelList);
                    recyclerGoodsEvalExamplePic.setNestedScrollingEnabled(false);
                    recyclerGoodsEvalExamplePic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                    recyclerGoodsEvalExamplePic.setAdapter(imageUpLoadAdapter);
                }

            }else if(evalGoodsBean.getPraise_check_param()!= null && evalGoodsBean.getPraise_check_param().getPraise_check_pic_comment()!=null && evalGoodsBean.getPraise_check_param().getPraise_check_pic_comment().equals("1")){
                type=2;
                ll_add_pic.setVisibility(View.VISIBLE);
                tvGoodsEvalPicDesc.setText("请上传商品图片，如不想参与评价比赛，可以不上传图片");
                tvGoodsEvalPicDesc.setTextColor(getResources().getColor(R.color.theme_text_color));


            }
        } else {
            // Hiding the area also matters later: in the no-keyword path the handler skips the
            // photo count when this area is not visible.
            ll_add_pic.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the video upload child fragment once and connects it to the submit check.
     */
    private void addVideoFragment() {
        // The fragment is first looked up by tag, so an instance already held by the child manager
        // is reused instead of being created again.
        uploadVideoFragment = (UploadVideoFragment) getChildFragmentManager().findFragmentByTag(UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG);
        if(uploadVideoFragment == null){
            uploadVideoFragment = new UploadVideoFragment();
            Bundle bundle = new Bundle();
            // The label follows the first flag that is set, in this order: show video, quality
            // video, plain video; the last value is a fallback when none is set.
            String des = evalGoodsBean.isShow_video()?"精选视频评价，需真人上镜":evalGoodsBean.isQuality_video()?"优质视频评价，需真人上镜":evalGoodsBean.isVideo()?"普通视频评价，无需真人上镜":"视频评价";
            bundle.putString(UploadVideoFragment.EXTRA_VIDEO_TYPE,des);
            uploadVideoFragment.setArguments(bundle);
        }
        // Adding only when the fragment is not yet attached avoids a second add of the same
        // instance.
        if (!uploadVideoFragment.isAdded()){
            getChildFragmentManager().beginTransaction().add(R.id.frameVideo, uploadVideoFragment, UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG).commit();
        }

        // The listener is set on every call, whether the fragment is new or reused, so a finished
        // upload always posts a new submit check.
        uploadVideoFragment.setListener(() -> picAndScriptHandler.sendEmptyMessage(0));
    }

    /**
     * Wires the submit button, the photo grid taps and the comment watcher; all three lead either
     * to a submission or to a new handler message.
     */
    @Override
    protected void initListeners() {
        // 点击事件
        setOnClick(btnTaskEvalSubmit);
        /** 添加图片 选图入口*/
        recyclerGoodsEvalAddpic.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                (view, position) -> {
                    // 1 为添加图片的条目
                    if (photoAdapter.getItemViewType(position) == 1) {
                        // The picker opens with the current selection preset and at most
                        // PhotoAdapter.MAX photos; its result comes back through onActivityResult.
                        PhotoPicker.builder()
                                .setPhotoCount(PhotoAdapter.MAX)
                                .setShowCamera(false)
                                .setPreviewEnabled(false)
                                .setSelected(selectPhotos)
                                .start(getActivity(), GoodEvalFragment.this);
                    } else {
                        // Tapping a chosen photo opens a preview at that position; the preview
                        // also returns the selection through onActivityResult.
                        PhotoPreview.builder()
                                .setPhotos(selectPhotos)
                                .setCurrentItem(position)
                                .start(getActivity(), GoodEvalFragment.this);
                    }
                }));

        /** 输入框监听判断是否合法 */
        edTaskEvalContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-checks the submit button, so the length and keyword rules are
                // applied as the user types.
                picAndScriptHandler.sendEmptyMessage(0);
            }
        });

    }

    /**
     * The submit button calls the presenter only after checkLogin passes, and shows the progress
     * dialog that onEvalSuccess or onError later closes.
     */
    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_task_eval_submit:
               if (checkLogin()){
                   taskPresenter.waitEvalSubmit();
                   progressDialog.show();
               }
                break;
        }
    }
    @Override
    protected void initData() {
        // The presenter is built here, and initPresenters adds this same field to the base list.
        taskPresenter = new EvalGoodsTaskPresenter(this);
        /** 初始化适配器 */
        photoAdapter = new PhotoAdapter(getActivity(), selectPhotos, evalGoodsBean.getLimit());

        // The extra add-photo view is the item with view type 1 that the grid click listener opens
        // the picker for.
        photoAdapter.addSelectView(View.inflate(getActivity(),R.layout.add_pic,null));

        recyclerGoodsEvalAddpic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerGoodsEvalAddpic.setAdapter(photoAdapter);

    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setTitle("评价商品");

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(taskPresenter);
    }

    /**
     * Picker and preview both return the full current selection, so the old selection is replaced
     * rather than merged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // 233 选图返回，666 预览返回
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {

                List<String> photos = null;

                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                selectPhotos.clear();
                // All five Base64 slots are cleared before encoding starts again, so a photo
                // removed in the preview does not leave its old image in a slot.
                base64_s1 = "";
                base64_s2 = "";
                base64_s3 = "";
                base64_s4 = "";
                base64_s5 = "";

                // A missing extra or empty list leaves no photos, yet the adapter is still
                // refreshed and the submit check is re-run below.
                if (photos != null ) {
                    selectPhotos.addAll(photos);
                    if (photos.size()>0) {
                        for (int i = 0; i <photos.size() ; i++) {
                            // The loop index is passed as the slot number, so each photo lands in
                            // the slot that matches its position, whatever order the compressions
                            // finish in.
                            compressImg(new File(String.valueOf(Uri.parse(photos.get(i)))),i);
                        }

                    }
                }
                photoAdapter.notifyDataSetChanged();
                // This check runs while compressions may still be pending; each finished
                // compression posts its own message, so the button is checked again once the slots
                // fill.
                picAndScriptHandler.sendEmptyMessage(0);

            }
        }
    }

    /** 压缩图片并按顺序保存为 base64 */
   private void compressImg(File mFile,int order) {

       Luban.with(getActivity())
               .load(mFile)

               .setCompressListener(new OnCompressListener() { //设置回调
                   @Override
                   public void onStart() {
                       RunUIToastUtils.setToast("设置图片中...");

                   }

                   @Override
                   public void onSuccess(File file) {
                       // 压缩成功后调用，返回压缩后的图片文件
                       String s = ScreenUtil.encodeBase64File(file);

                       // Only positions 0 to 4 have a slot; an encoded image at any higher
                       // position is not stored.
                       switch (order){
                           case 0:
                               base64_s1 = s;
                               break;
                           case 1:
                               base64_s2 = s;
                               break;
                           case 2:
                               base64_s3 = s;
                               break;
                           case 3:
                               base64_s4 = s;
                               break;
                           case 4:
                               base64_s5 = s;
                               break;
                       }
                       // Posting a message after each slot is filled lets the handler see the new
                       // encoding state.
                       picAndScriptHandler.sendEmptyMessage(0);


                   }

                   @Override
                   public void onError(Throwable e) {
                   }
               }).launch();

    }

    /**
     * Passes the photo count and the five slots to StringUtils.firstFilled; the handler stops and
     * leaves the button disabled when it returns false.
     */
    private boolean photosEncoded() {
        return StringUtils.firstFilled(selectPhotos.size(), base64_s1, base64_s2, base64_s3, base64_s4, base64_s5);
    }

    /** 检查评语、图片和视频是否合法，决定提交按钮是否可用 */
    private class PicAndScriptHandler extends Handler {
        /**
         * The handler is an inner class, so it reads the fragment's fields directly as well as
         * through this reference.
         */
        WeakReference<GoodEvalFragment> frag;

        PicAndScriptHandler(GoodEvalFragment frag) {
            this.frag = new WeakReference<>(frag);
        }

        @Override
        public void handleMessage(Message msg) {

            final GoodEvalFragment goodEvalFragment = frag.get();

            // The button is disabled first, and each message enables it again only on a path where
            // every rule passes.
            btnTaskEvalSubmit.setEnabled(false);
            if (!photosEncoded()) {
                return;
            }

            if (evalGoodsBean.getKwd() != null && !evalGoodsBean.getKwd().equals("")){
                // The trimmed text must be strictly longer than the word limit; with a limit of
                // 30, a comment needs 31 characters.
                if (edTaskEvalContent.getText().toString().trim().length()> goodEvalFragment.evalGoodsBean.getWord_limit()){
                    String inputTxt = edTaskEvalContent.getText().toString();
                    // Both the keyword and the comment are stripped to word characters and CJK
                    // ideographs before the contains test. For example, keyword "好用, 便宜" becomes
                    // "好用便宜", so the comment must contain those four characters in a row once its
                    // punctuation and spaces are removed.
                    String kwd = evalGoodsBean.getKwd().replaceAll("[^\\w\\u4e00-\\u9fa5]","");

                    if (inputTxt.replaceAll("[^\\w\\u4e00-\\u9fa5]","").contains(kwd)) {
                        // In the keyword path, type 2 skips the photo count; any other type needs
                        // at least the limit in photos, which is always true when the limit is 0.
                        if(type == 2){
                            goodEvalFragment.inputEvalPass=true;
                            //检查视频是否上传成功
                            if (uploadVideoFragment!=null){
                                // When there is a video fragment, the button stays disabled until
                                // it reports a non-empty uploaded link.
                                if (StringUtils.isEmpty(uploadVideoFragment.getUploadedVideoLink())){
                                }else {
                                    btnTaskEvalSubmit.setEnabled(true);
                                }
                            }else {
                                btnTaskEvalSubmit.setEnabled(true);

                            }

                        }else if(selectPhotos.size() >= evalGoodsBean.getLimit()){
                            goodEvalFragment.inputEvalPass=true;
                            //检查视频是否上传成功
                            if (uploadVideoFragment!=null){
                                if (StringUtils.isEmpty(uploadVideoFragment.getUploadedVideoLink())){
                                }else {
                                    btnTaskEvalSubmit.setEnabled(true);
                                }
                            }else {
                                btnTaskEvalSubmit.setEnabled(true);

                            }

                        }

                    }

                }

            }else {
                // Without a keyword, only the length rule applies to the text, and the photo rule
                // depends on type and on whether the add-photo area is visible.
                if (edTaskEvalContent.getText().toString().trim().length()> goodEvalFragment.evalGoodsBean.getWord_limit()){
                    if(type == 2){
                        goodEvalFragment.inputEvalPass=true;
                        //检查视频是否上传成功
                        if (uploadVideoFragment!=null){
                            if (StringUtils.isEmpty(uploadVideoFragment.getUploadedVideoLink())){
                            }else {
                                btnTaskEvalSubmit.setEnabled(true);
                            }
                        }else {
                            btnTaskEvalSubmit.setEnabled(true);

                        }
                    }else if (ll_add_pic.getVisibility() ==View.VISIBLE) {
                        if(selectPhotos.size() >= evalGoodsBean.getLimit()){
                            goodEvalFragment.inputEvalPass=true;
                            //检查视频是否上传成功
                            if (uploadVideoFragment!=null){
                                if (StringUtils.isEmpty(uploadVideoFragment.getUploadedVideoLink())){
                                }else {
                                    btnTaskEvalSubmit.setEnabled(true);
                                }
                            }else {
                                btnTaskEvalSubmit.setEnabled(true);

                            }
                        }else {
                            btnTaskEvalSubmit.setEnabled(false);
                        }
                    }else {
                        // Enables the button when there is no video fragment or when the upload
                        // has produced a link.
                        btnTaskEvalSubmit.setEnabled(uploadVideoFragment == null || !StringUtils.isEmpty(uploadVideoFragment.getUploadedVideoLink()));
                    }


                }

            }




        }
    }



    /**
     * Builds the submit fields: trade number, stored token, trimmed comment and the five Base64
     * slots, plus the video link only when a video fragment exists.
     */
    @Override
    public Map<String,String> loadInfo() {

        Map<String,String> map = new HashMap<>();
        String token = SharedPreferencesUtils.getToken(getActivity());
        map.put("trade_sn",tradeSn);
        map.put("token",token);
        map.put("comment",edTaskEvalContent.getText().toString().trim());
        map.put("base64_s1",base64_s1);
        map.put("base64_s2",base64_s2);
        map.put("base64_s3",base64_s3);
        map.put("base64_s4",base64_s4);
        map.put("base64_s5",base64_s5);
        if (uploadVideoFragment!=null){
            map.put("video_link",uploadVideoFragment.getUploadedVideoLink());
        }
        return map;

    }

    @Override
    public void onEvalSuccess(String data) {
        {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (!StringUtils.isEmpty(data)) {
                Gson gson = new Gson();
                SubmitEvalBean submitEvaltBean = gson.fromJson(data, SubmitEvalBean.class);
                // Only code "0000" counts as success; it opens the review-pending screen for this
                // trade number, posts the two refresh events and finishes the host activity. Any
                // other code shows the server message in a dialog.
                if (TextUtils.equals(submitEvaltBean.getCode(), "0000")) {
                    //跳转到评价审核界面，并通知更新任务状态
                    Intent intent = new Intent(getActivity(), EvalToCheckActivity.class);
                    intent.putExtra("sn", tradeSn);
                    startActivity(intent);

                    EventBus.getDefault().post(new MessageEvent("SeeAllFragment","SeeAllFragment"));
                    EventBus.getDefault().post(new TaskSuccessEvent());
                    getActivity().finish();
                } else
                    UiHelp2.showDialog(getActivity(), submitEvaltBean.getMessage());
            }

        }
    }

    /**
     * Failure only hides the progress and shows a toast, keeping the comment and photos so the
     * user can submit again.
     */
    @Override
    public void onError() {
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }
}
