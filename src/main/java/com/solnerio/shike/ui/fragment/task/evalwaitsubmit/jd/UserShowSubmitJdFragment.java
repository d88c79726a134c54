/*
 * Lets a user submit a buyer-show review for a JD order. Fragment arguments supply the order
 * details and the review rules; initViews shows the product, the keyword hint and any example
 * images, and initData sets up a four-column grid for picking photos. Photos that come back from
 * the picker are each compressed with Luban and base64-encoded into one of five slots. Every text
 * edit, new photo selection and finished compression posts an empty message to UserShowHandler,
 * which decides again whether submit is enabled. On submit, the presenter is asked to send the
 * review, and onEvalSuccess either opens EvalToCheckActivity or shows the server's message.
 */
package com.solnerio.shike.ui.fragment.task.evalwaitsubmit.jd;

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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

public class UserShowSubmitJdFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {

    private EvalGoodsTaskPresenter taskPresenter;
    private SubRecclerView recyclerGoodsEvalAddpic;
    private SubRecclerView recyclerGoodsEvalExamplePic;
    private EditText edTaskEvalContent;
    private Button btnTaskEvalSubmit;
    private PhotoAdapter photoAdapter;
    /**
     * Holds the paths shared by the photo grid, the picker and the preview, so it is changed in
     * place and never replaced.
     */
    private ArrayList<String> selectPhotos = new ArrayList<>();
    private TextView tvGoodsEvalWarn;

    //商品相关信息
    private ImageView ivWaitEvalGoodsImg;
    private TextView tvWaitEvalGoodsName;
    private LinearLayout llGoodsSpec;
    private TextView goodsSpec;//商品具体选择的信息
    private TextView tvWaitEvalGoodsAttr;
    private LinearLayout llGoodsNum;
    private TextView goodsNum;//购买商品的份数
    private TextView tvWaitEvalGoodsCount;
    private LinearLayout llGoodsAmount;
    private TextView goodsAmount;//购买商品的总额
    private TextView tvWaitEvalGoodsAmount;

    //商品评价的要求
    private LinearLayout llScriptGood;//带脚本的好评
    private TextView tvEvalTitle;//文案标题
    private LinearLayout llAddPic;//添加图片
    private TextView tvGoodsEvalPicDesc;//筛选好图的规则
    private TextView tvPicExample;//示范图
    private EvalGoodsBean.DataBean evalGoodsBean;//此次任务的相关
    private String name;
    private String img;
    private String price;
    private String num;
    private String tradeSn;
    private String store_name;
    private String attr;

    /**
     * Base64 of the compressed photo at index 0 to 4. These are reset to null on each new
     * selection and filled in asynchronously as compression finishes.
     */
    private String base64_s1;
    private String base64_s2;
    private String base64_s3;
    private String base64_s4;
    private String base64_s5;
    /**
     * Built when the field is initialised, so every posted message runs handleMessage against this
     * fragment's views and fields.
     */
    private UserShowHandler userShowHandler = new UserShowHandler(this);
    private int[] buyshow = {R.drawable.guide_buyshow_evaluate_a, R.drawable.guide_buyshow_evaluate_b};

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_task_eval_submit:
                // Submission goes ahead only when checkLogin passes. The progress dialog shown
                // here is closed in onEvalSuccess, or through hideProgress in onError.
                if (checkLogin()) {
                    taskPresenter.waitEvalSubmit();
                    progressDialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setTitle("买家秀评价");
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> list) {
        // Adds whatever taskPresenter holds at call time, so it relies on initData having created
        // the presenter first.
        list.add(taskPresenter);
    }

    @Override
    protected void initData() {
        taskPresenter = new EvalGoodsTaskPresenter(this);

        // The adapter gets the task's photo limit and the shared selectPhotos list, so
        // notifyDataSetChanged after the list changes is enough to redraw the grid.
        photoAdapter = new PhotoAdapter(getActivity(), selectPhotos, evalGoodsBean.getLimit());
        View view1 = View.inflate(getActivity(), R.layout.add_pic, null);
        // The inflated add_pic view is the tile that opens the picker; its item view type of 1 is
        // what the touch listener tests.
        photoAdapter.addSelectView(view1);
        recyclerGoodsEvalAddpic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerGoodsEvalAddpic.setAdapter(photoAdapter);
    }

    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);
        recyclerGoodsEvalAddpic.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), (view, position) -> {
            //1 为添加图片的条目
            if (photoAdapter.getItemViewType(position) == 1) {
                // The picker starts from the current selection, and its result comes back through
                // onActivityResult with PhotoPicker.REQUEST_CODE.
                PhotoPicker.builder()
                        .setPhotoCount(PhotoAdapter.MAX)//设置数量
                        .setShowCamera(false)//是否显示相机
                        .setPreviewEnabled(false)//关闭预览
                        .setSelected(selectPhotos)//默认选中的图片
                        .start(getActivity(), this);
            } else {
                // Preview also reports through onActivityResult, so photos removed in the preview
                // replace the selection in the same way.
                PhotoPreview.builder()
                        .setPhotos(selectPhotos)//显示选中的图片
                        .setCurrentItem(position)//显示点击的图片
                        .start(getActivity(), this);
            }
        }));
        edTaskEvalContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Routes through the handler so the button state is computed by the same rules
                // that photo changes use.
                userShowHandler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    protected void initViews() {
        tvGoodsEvalWarn = (TextView) findView(R.id.tv_goods_eval_warn);
        tvGoodsEvalWarn.setText(R.string.warn_desc);

        //商品相关信息
        ivWaitEvalGoodsImg = (ImageView) findView(R.id.iv_wait_eval_goods_img);
        tvWaitEvalGoodsName = (TextView) findView(R.id.tv_wait_eval_goods_name);
        llGoodsSpec = (LinearLayout) findView(R.id.ll_goods_spec);
        goodsSpec = (TextView) findView(R.id.goods_spec);
        TextView tv_wait_eval_store_name = (TextView) findView(R.id.tv_wait_eval_store_name);
        tvWaitEvalGoodsAttr = (TextView) findView(R.id.tv_wait_eval_goods_attr);
        llGoodsNum = (LinearLayout) findView(R.id.ll_goods_num);
        goodsNum = (TextView) findView(R.id.goods_num);
        tvWaitEvalGoodsCount = (TextView) findView(R.id.tv_wait_eval_goods_count);
        llGoodsAmount = (LinearLayout) findView(R.id.ll_goods_amount);
        goodsAmount = (TextView) findView(R.id.goods_amount);
        tvWaitEvalGoodsAmount = (TextView) findView(R.id.tv_wait_eval_goods_amount);

        //商品评价的要求
        llScriptGood = (LinearLayout) findView(R.id.ll_script_good);
        tvEvalTitle = (TextView) findView(R.id.tv_eval_title);
        edTaskEvalContent = (EditText) findView(R.id.ed_task_eval_content);
        llAddPic = (LinearLayout) findView(R.id.ll_add_pic);
        tvGoodsEvalPicDesc = (TextView) findView(R.id.tv_goods_eval_pic_desc);
        recyclerGoodsEvalAddpic = (SubRecclerView) findView(R.id.recycler_goods_eval_addpic);
        tvPicExample = (TextView) findView(R.id.tvPicExample);
        recyclerGoodsEvalExamplePic = (SubRecclerView) findView(R.id.recycler_goods_eval_example_pic);
        // A limit of 0 hides the photo grid entirely. Because handleMessage then only needs at
        // least zero photos, the text rules alone decide the button.
        if (evalGoodsBean.getLimit() == 0) {
            recyclerGoodsEvalAddpic.setVisibility(View.GONE);
            tvGoodsEvalPicDesc.setText("此任务不需要晒图，京东评价禁止上传图片");
            tvGoodsEvalPicDesc.setTextColor(getResources().getColor(R.color.theme_text_color));
        } else {
            // With a limit of 3, for example, this reads "1.请上传3" followed by the person_show
            // string.
            tvGoodsEvalPicDesc.setText("1.请上传" + evalGoodsBean.getLimit() + "" + getString(R.string.person_show));
            //示例图
            if (evalGoodsBean.getExample() != null && evalGoodsBean.getExample().getCont() != null && evalGoodsBean.getExample().getCont().size() > 0) {
                List<String> cont = evalGoodsBean.getExample().getCont();
                Iterator<String> iterator = cont.iterator();
                String uri;
                // Example type 0 takes images from CDN_SOLNERIO and any other type from
                // CDN_MAIJIAXIU. Each cont entry is a path appended to that prefix.
                if (evalGoodsBean.getExample().getType() == 0) {
                    uri = Constants.CDN_SOLNERIO;
                } else {
                    uri = Constants.CDN_MAIJIAXIU;
                }
                ArrayList<ImageUpModel> imageUpModels = new ArrayList<>();
                while (iterator.hasNext()) {
                    imageUpModels.add(new ImageUpModel(uri + iterator.next()));
                }

                tvPicExample.setVisibility(View.VISIBLE);
                recyclerGoodsEvalExamplePic.setVisibility(View.VISIBLE);
                ImageUpLoadAdapter adapter = new ImageUpLoadAdapter(getContext(), imageUpModels);
                recyclerGoodsEvalExamplePic.setNestedScrollingEnabled(false);
                recyclerGoodsEvalExamplePic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                recyclerGoodsEvalExamplePic.setAdapter(adapter);
            }
        }

        //底部按钮
        btnTaskEvalSubmit = (Button) findView(R.id.btn_task_eval_submit);

        //教学提示
        TextView tv_teach = (TextView) findView(R.id.tv_teach);
        //关键字提示
        TextView tvEvalDes = (TextView) findView(R.id.tv_eval_des);
        // The keyword hint appears only for good-comment tasks with a non-empty keyword.
        // handleMessage, however, enforces the keyword whenever one is set.
        if (evalGoodsBean != null && evalGoodsBean.isGood_comment()) {
            if (evalGoodsBean.getKwd() != null && !evalGoodsBean.getKwd().equals("")) {
                tvEvalDes.setVisibility(View.VISIBLE);
                String text = "您的评价内容必须包含如下关键词:" + evalGoodsBean.getKwd();
                // Adding 6 skips the marker "如下关键词:" (five characters plus the colon), so only the
                // keyword turns red. With keyword "好用", the prefix is 16 characters long, so the
                // span runs from 16 to 18.
                int start = text.indexOf("如下关键词:") + 6;
                int end = text.length();
                SpannableStringBuilder style = new SpannableStringBuilder(text);

                ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
                style.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvEvalDes.setText(style);
            }
        }

        tv_teach.setText(Html.fromHtml("2.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到京东上催促商家审核评价," +
                "或提及<font color='#eb494e'>'琉璃'、'免费试用'</font>等关键词,否则将导致账号被封"));
        Glide.with(this).load(img).diskCacheStrategy(DiskCacheStrategy.SOURCE).thumbnail(0.5f).into(ivWaitEvalGoodsImg);
        tvWaitEvalGoodsName.setText("商品名称：" + name);
        tv_wait_eval_store_name.setText("店铺名称：" + store_name);
        // An empty or null attr is shown as "任意规格" instead of a blank.
        if (TextUtils.isEmpty(attr)) {
            tvWaitEvalGoodsAttr.setText("任意规格");
        } else {
            tvWaitEvalGoodsAttr.setText(attr);
        }
        tvWaitEvalGoodsAmount.setText("￥" + price);
        tvWaitEvalGoodsCount.setText(num + "件");
        // The hint embeds word_limit. The handler actually requires more characters than this
        // number, not this many.
        edTaskEvalContent.setHint(getString(R.string.eval_hint1) + evalGoodsBean.getWord_limit() + getString(R.string.eval_hint2));
    }

    @Override
    protected int getLayoutId() {
        // Loads every value that initViews and initData read, including evalGoodsBean, which both
        // dereference. This must therefore run before either of them.
        Bundle arguments = getArguments();
        evalGoodsBean = arguments.getParcelable("evalGoodsBean");
        name = arguments.getString("name");
        img = arguments.getString("img");
        attr = arguments.getString("attr");
        price = arguments.getString("price");
        num = arguments.getString("num");
        tradeSn = arguments.getString("trade_sn");
        store_name = getArguments().getString("store_name");
        return R.layout.fragment_user_show;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //233 为选图返回，666 为预览返回
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // Clearing both the paths and the slots first keeps encodings of earlier photos from
            // being sent. The button stays disabled until the new compressions refill the slots.
            selectPhotos.clear();
            base64_s1 = base64_s2 = base64_s3 = base64_s4 = base64_s5 = null;
            if (photos != null) {
                selectPhotos.addAll(photos);
                if (photos.size() > 0) {
                    for (int i = 0; i < photos.size(); i++) {
                        String imgUrl = photos.get(i);
                        Uri fromFile = Uri.parse(imgUrl);
                        // The parsed Uri is turned back into a string, so the file path is the
                        // picked string itself.
                        File oldFile = new File(String.valueOf(fromFile));
                        //把图片先传过来进行压缩,逐张遍历
                        compressImg(oldFile, i);
                    }
                }
            }
            photoAdapter.notifyDataSetChanged();
            // Re-checks straight away, so the button reflects the new, not yet encoded selection.
            userShowHandler.sendEmptyMessage(0);
        }
    }

    private void compressImg(File img, int i) {
        //接受传过来的图片，先进行压缩然后再变成base64
        Luban.with(getActivity())
                .load(img)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("设置图片中...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        String encodeBase64File = ScreenUtil.encodeBase64File(file);
                        // Only indices 0 to 4 map to a slot; the request map carries exactly these
                        // five fields.
                        switch (i) {
                            case 0:
                                base64_s1 = encodeBase64File;
                                break;
                            case 1:
                                base64_s2 = encodeBase64File;
                                break;
                            case 2:
                                base64_s3 = encodeBase64File;
                                break;
                            case 3:
                                base64_s4 = encodeBase64File;
                                break;
                            case 4:
                                base64_s5 = encodeBase64File;
                                break;
                        }
                        // Each finished compression triggers a re-check, so the button can turn on
                        // once the last slot is filled.
                        userShowHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();

    }

    private boolean picturesReady() {
        // Passes the number of selected photos and the five slots to StringUtils.firstFilled,
        // which handleMessage requires to return true before enabling submit.
        return StringUtils.firstFilled(selectPhotos.size(), base64_s1, base64_s2, base64_s3, base64_s4, base64_s5);
    }

    @Override
    public Map<String, String> loadInfo() {
        //拿到token
        String token = SharedPreferencesUtils.getToken(getActivity());
        //拼接参数
        HashMap<String, String> map = new HashMap<>();
        map.put("trade_sn", tradeSn);
        map.put("token", token);
        map.put("comment", edTaskEvalContent.getText().toString().trim());
        map.put("base64_s1", base64_s1);
        map.put("base64_s2", base64_s2);
        map.put("base64_s3", base64_s3);
        map.put("base64_s4", base64_s4);
        map.put("base64_s5", base64_s5);

        return map;
    }

    @Override
    public void onEvalSuccess(String model) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // An empty reply only closes the dialog and leaves the screen as it is.
        if (!StringUtils.isEmpty(model)) {
            SubmitEvalBean waitSubmitModel = new Gson().fromJson(model, SubmitEvalBean.class);
            // Code "0000" counts as success; any other code shows the server's message in a dialog
            // and keeps the screen open.
            if (TextUtils.equals(waitSubmitModel.getCode(), "0000")) {
                //跳转到提交成功界面，设置sn
                Intent intent = new Intent(getActivity(), EvalToCheckActivity.class);
                intent.putExtra("sn", tradeSn);
                startActivity(intent);
                //刷新任务列表
                EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
                EventBus.getDefault().post(new TaskSuccessEvent());
                getActivity().finish();
            } else {
                UiHelp2.showDialog(getActivity(), waitSubmitModel.getMessage());
            }
        }
    }

    @Override
    public void onError() {
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }

    private class UserShowHandler extends Handler {
        WeakReference<UserShowSubmitJdFragment> reference;

        UserShowHandler(UserShowSubmitJdFragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        /**
         * Disables the submit button first, then enables it only if every rule passes. Each edit
         * or photo change re-runs this from a clean state, so a stale "enabled" never remains.
         * Both branches need trimmed text strictly longer than word_limit (a limit of 10 needs 11
         * characters) and at least getLimit() photos, each already compressed.
         */
        @Override
        public void handleMessage(Message msg) {
            btnTaskEvalSubmit.setEnabled(false);
            if (evalGoodsBean.getKwd() != null && !evalGoodsBean.getKwd().equals("")) {
                String editTextStr = edTaskEvalContent.getText().toString().trim();
                if (editTextStr.length() > evalGoodsBean.getWord_limit()) {
                    String html = edTaskEvalContent.getText().toString();
                    //将标点和空格去除
                    String wordWithOutSpace = evalGoodsBean.getKwd().replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                    String htmlWithOutSpace = html.replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                    // The length check above uses trimmed text, while this keyword match uses the
                    // full, untrimmed content.
                    if (htmlWithOutSpace.contains(wordWithOutSpace) && selectPhotos.size() >= evalGoodsBean.getLimit() && picturesReady()) {
                        btnTaskEvalSubmit.setEnabled(true);
                    }
                }
            } else {
                //要判断是否输入了足够的字数
                String editTextStr = edTaskEvalContent.getText().toString().trim();
                if (editTextStr.length() > evalGoodsBean.getWord_limit()) {
                    if (selectPhotos.size() >= evalGoodsBean.getLimit() && picturesReady()) {
                        btnTaskEvalSubmit.setEnabled(true);
                    }
                }
            }
        }
    }
}
