/*
 * Presents a text-and-photo review step whose wording depends on the evalType argument, with a
 * grid of bundled example pictures that can be toggled. Arguments read in getLayoutId supply
 * evalGoodsBean and evalType. initViews writes the instructions, and initData sets up the upload
 * grid and the example grid. Picker and preview results replace selectPhotos, clear map, and queue
 * Luban compression that stores each image as base64 under base64_s1, base64_s2 and so on.
 * isUpload runs the text, keyword and photo-count checks, and getData adds the trimmed comment to
 * map for the caller.
 */
package com.solnerio.shike.ui.fragment.task.pdd.eval;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.EvalGoodsBean;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.ui.adapter.photo.PhotoAdapter;
import com.solnerio.shike.ui.adapter.photo.RecyclerItemClickListener;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.SubRecclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 买家秀、图文评价
 */
public class PDDPicAndScriptFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {

    @BindView(R.id.tv_keyword)
    TextView tvKeyword;
    @BindView(R.id.tv_pic_desc)
    TextView tvPicDesc;
    @BindView(R.id.tv_eval_title)
    TextView tvEvalTitle;
    @BindView(R.id.ed_eval_content)
    EditText edTaskEvalContent;
    @BindView(R.id.recycler_eval_pic)
    SubRecclerView recyclerGoodsEvalAddpic;
    @BindView(R.id.recycler_eval_examplepic)
    SubRecclerView recycler_eval_examplepic;

    private EvalGoodsBean evalGoodsBean;
    Unbinder unbinder;
    private ArrayList<String> selectPhotos = new ArrayList<>();
    /**
     * Drawable resource ids for the example grid, refilled on each click of the example button.
     */
    private ArrayList<Integer> examplePhotos = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    /**
     * Example-picture adapter bound to examplePhotos; it is created in initData, so the example
     * button relies on initData having run.
     */
    private CommonAdapter adapter2;
    /**
     * Upload payload holding the comment plus base64_sN photo entries; it is emptied on every new
     * picker or preview result.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Selects the wording and the example set: only the exact value 图文评价 takes the picture-review
     * branch, and null or any other value takes the user-show branch.
     */
    private String evalType;
    /**
     * Tracks whether the example grid is shown; each button click flips it.
     */
    private boolean isOpen = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public Map<String, String> getData() {
        // Written on every call, which also restores the comment after onActivityResult has
        // cleared the map.
        map.put("comment", edTaskEvalContent.getText().toString().trim());
        return map;
    }

    @Override
    public boolean isUpload() {
        return checkSubmit();
    }

    /**
     * The trimmed text must be strictly longer than word_limit, so a limit of 20 needs 21
     * characters. A set keyword must appear in the text after both are stripped to word characters
     * and CJK ideographs. At least getLimit() photos must be selected. The first rule that fails
     * is shown in a toast and false is returned.
     */
    private boolean checkSubmit() {
        if (evalGoodsBean.getData().getKwd() != null && !evalGoodsBean.getData().getKwd().equals("")) {
            if (edTaskEvalContent.getText().toString().trim().length() > evalGoodsBean.getData().getWord_limit()) {
                //去除特殊字符
                String addEdString = edTaskEvalContent.getText().toString().replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                String kwd = evalGoodsBean.getData().getKwd().replaceAll("[^\\w\\u4e00-\\u9fa5]", "");

                if (addEdString.contains(kwd)) {
                    //包含关键字，校验图片
                    if (selectPhotos.size() >= evalGoodsBean.getData().getLimit()) {

                        return true;
                    } else {
                        RunUIToastUtils.setToast("请上传" + evalGoodsBean.getData().getLimit() + "张图片");
                    }
                } else {
                    RunUIToastUtils.setToast("评价中要包含关键词");
                }

            } else {
                RunUIToastUtils.setToast("请编写" + evalGoodsBean.getData().getWord_limit() + "字的评价");
            }
        } else {
            // With no keyword, only the length and photo count are checked.
            if (edTaskEvalContent.getText().toString().trim().length() > evalGoodsBean.getData().getWord_limit()) {
                if (selectPhotos.size() >= evalGoodsBean.getData().getLimit()) {

                    return true;
                } else {
                    RunUIToastUtils.setToast("请上传" + evalGoodsBean.getData().getLimit() + "张图片");
                }

            } else {
                RunUIToastUtils.setToast("请编写" + evalGoodsBean.getData().getWord_limit() + "字的评价");
            }
        }


        return false;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
    }

    /**
     * Both grids use four vertical columns. The upload adapter shares selectPhotos and receives
     * the photo limit plus an add_pic tile. adapter2 renders each Integer in examplePhotos by
     * loading it with Glide into iv_up_load, falling back to the upload drawable on error.
     */
    @Override
    protected void initData() {
        //初始化照片
        photoAdapter = new PhotoAdapter(getActivity(), selectPhotos, evalGoodsBean.getData().getLimit());
        View addPic = View.inflate(getActivity(), R.layout.add_pic, null);
        photoAdapter.addSelectView(addPic);
        recyclerGoodsEvalAddpic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recycler_eval_examplepic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerGoodsEvalAddpic.setAdapter(photoAdapter);
        adapter2 = new CommonAdapter<Integer>(getActivity(), R.layout.image_item, examplePhotos) {

            @Override
            protected void convert(ViewHolder holder, Integer imagePath, int position) {
                ImageView imgView = (ImageView) holder.getView(R.id.iv_up_load);
                Glide.with(getActivity())
                        .load(imagePath).error(R.drawable.upload)
                        .into(imgView);
            }
        };
        recycler_eval_examplepic.setAdapter(adapter2);
    }

    @Override
    protected void initListeners() {
        // View type 1 opens PhotoPicker with the current selection, no camera and no preview,
        // capped at PhotoAdapter.MAX; any other item opens PhotoPreview at the tapped position.
        // This fragment receives the result in onActivityResult.
        recyclerGoodsEvalAddpic.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), (view, position) -> {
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
    protected void processClick(View view) {

    }

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        toolbar.setVisibility(View.GONE);

    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        String num = "";
        if (getArguments() != null) {
            int position = getArguments().getInt("position");
            num = "第" + position + "步";
        }


        // The picture-review text asks for 1 to 3 photos, and the other branch asks for 3 to 5
        // photos that show the face; both titles embed the type name highlighted through HTML.
        if (evalType != null && evalType.equals("图文评价")) {
            tvPicDesc.setText(Html.fromHtml("2.请上传1~3张评价照片 <font color='#ff1E90FF'>查看示咧照片</font>"));
            tvEvalTitle.setText(Html.fromHtml("该试用商品为 <font color='#FC2328'>图文评价</font>任务"));
        } else {
            tvPicDesc.setText(Html.fromHtml("2.请上传3~5张评价照片,照片必须露脸上镜 <font color='#ff1E90FF'>查看示咧照片</font>"));
            tvEvalTitle.setText(Html.fromHtml("该试用商品为 <font color='#FC2328'>买家秀评价</font>任务"));
        }

        edTaskEvalContent.setHint(getString(R.string.eval_hint1) + evalGoodsBean.getData().getWord_limit()
                + getString(R.string.eval_hint2));
        // A non-empty keyword is shown highlighted; otherwise a plain prompt appears.
        if (evalGoodsBean.getData().getKwd() != null && evalGoodsBean.getData().getKwd().length() > 0) {
            tvKeyword.setText(Html.fromHtml("评价内容必须包含：<font color='#e54163'>" + evalGoodsBean.getData().getKwd() + "</font>"));
        } else {
            tvKeyword.setText("请在下方填写文字评价");
        }
    }

    @Override
    protected int getLayoutId() {
        // Arguments are read here, before the view methods use them. evalType may be absent, which
        // the null checks on it allow for.
        evalGoodsBean = getArguments().getParcelable("evalGoodsBean");
        evalType = getArguments().getString("evalType");
        return R.layout.fragment_pdd_pic_script;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results from the picker or the preview change state.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                ArrayList<String> paths = null;
                if (data != null) {
                    paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }

                // The new list replaces the selection, and map.clear() drops all earlier base64
                // entries and also the comment, which getData writes back.
                selectPhotos.clear();
                map.clear();
                if (paths != null) {
                    selectPhotos.addAll(paths);
                    if (paths.size() > 0) {
                        for (int i = 0; i < paths.size(); i++) {
                            // Each path is parsed as a Uri and its string form is used as the file
                            // path; the index i + 1 numbers the keys from base64_s1.
                            File file = new File(String.valueOf(Uri.parse(paths.get(i))));
                            compressImg(file, i + 1);
                        }
                    }
                }
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Compression runs asynchronously. onStart shows a toast, onSuccess encodes the compressed
     * file to base64 and stores it under base64_s plus index, and onError adds nothing. Entries
     * can therefore arrive after onActivityResult returns, and isUpload counts selectPhotos rather
     * than these entries.
     */
    private void compressImg(File file, int index) {
        Luban.with(getActivity())
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("设置图片中...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        String imgBase64 = ScreenUtil.encodeBase64File(file);

                        map.put("base64_s" + index, imgBase64);

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    /**
     * Refills examplePhotos with three picture-review drawables or five user-show drawables,
     * refreshes adapter2, then toggles the grid. Each click flips isOpen and sets the visibility
     * to match, so because isOpen starts false, the first click shows the grid.
     */
    @OnClick(R.id.btn_showExamplePic)
    public void onViewClicked() {
        if (evalType != null && evalType.equals("图文评价")) {
            examplePhotos.clear();
            examplePhotos.add(R.drawable.pdd_imgtxt1);
            examplePhotos.add(R.drawable.pdd_imgtxt2);
            examplePhotos.add(R.drawable.pdd_imgtxt3);

            adapter2.notifyDataSetChanged();
            if (isOpen) {
                recycler_eval_examplepic.setVisibility(View.GONE);
                isOpen = false;
            } else {
                recycler_eval_examplepic.setVisibility(View.VISIBLE);
                isOpen = true;
            }
        } else {
            examplePhotos.clear();
            examplePhotos.add(R.drawable.pdd_xiu1);
            examplePhotos.add(R.drawable.pdd_xiu2);
            examplePhotos.add(R.drawable.pdd_xiu3);
            examplePhotos.add(R.drawable.pdd_xiu4);
            examplePhotos.add(R.drawable.pdd_xiu5);

            adapter2.notifyDataSetChanged();
            if (isOpen) {
                recycler_eval_examplepic.setVisibility(View.GONE);
                isOpen = false;
            } else {
                recycler_eval_examplepic.setVisibility(View.VISIBLE);
                isOpen = true;
            }
        }


    }
}
