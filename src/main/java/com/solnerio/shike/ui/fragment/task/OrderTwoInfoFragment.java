/*
 * Collects the payment step of a task: the user types an order number and a final price and picks
 * a payment screenshot, and the host reads the result through isUpload() and getData(). Both text
 * fields are debounced through one Handler. When a delay expires, the runnables set the isUpload
 * flag and post an "order_message"/"refush_apply" MessageEvent so subscribers can re-check the
 * step. Picking photos opens PhotoPicker or PhotoPreview, and the first returned photo is
 * compressed with Luban and kept as a Base64 string. The step counts as ready only when both
 * fields are filled, the order number has at least 15 characters, the flag is set and the Base64
 * string exists.
 */
package com.solnerio.shike.ui.fragment.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.ui.UiHelp2;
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

public class OrderTwoInfoFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {


    private RecyclerView recycler_order;
    private EditText edtOrderNo, edtPrice;
    /**
     * Only the two debounce runnables and state restore change this. When a field is emptied, no
     * runnable is posted and the flag keeps its last value, so isUpload() also checks both fields
     * itself.
     */
    private boolean isUpload = false;//买手能否上传支付照片
    private TextView tv_title;
    private PhotoAdapter photoAdapter;
    /**
     * Holds the picked paths and is handed to photoAdapter when it is built. onActivityResult
     * clears and refills this same list and then calls notifyDataSetChanged.
     */
    private ArrayList<String> selectedPhotos;
    /**
     * Created with the fragment, so posted runnables run on the looper of the creating thread.
     * Both debounces go through this one handler, so removeCallbacks can cancel a pending check.
     */
    private Handler handler = new Handler();
    /**
     * The order-number text as it was when the last delay was posted; delayRun reads this value
     * rather than the field.
     */
    private String editString;
    private ImageView ordersure;
    private TextView teach_look, tv_yhq;
    /**
     * Base64 of the first chosen photo. It is null until compression succeeds, is reset to null on
     * every new pick result, and is sent as base64_pay.
     */
    private String base64;
    /**
     * Trade data assigned from the "copy" argument in getLayoutId; initViews reads its coupon
     * price.
     */
    private TradeBean copy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The saved values below are written straight into edtPrice, edtOrderNo and
        // recycler_order, so those fields must already be bound when the super call returns.
        View convertView = super.onCreateView(inflater, container, savedInstanceState);
        if (savedInstanceState != null) {
            String price_final = savedInstanceState.getString("price_final");
            String order_no = savedInstanceState.getString("order_no");
            // These keys match the ones written in onSaveInstanceState.
            isUpload = savedInstanceState.getBoolean("isUpLoader", false);
            selectedPhotos = savedInstanceState.getStringArrayList("selectedPhotos");
            edtPrice.setText(price_final);
            edtOrderNo.setText(order_no);
            if (selectedPhotos == null) {
                selectedPhotos = new ArrayList<>();
            } else {

                // Only the first photo is encoded, and here it is decoded directly from its path,
                // without the Luban compression that onActivityResult applies.
                if (selectedPhotos.size() > 0) {
                    File file = new File(String.valueOf(Uri.parse(selectedPhotos.get(0))));
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                    base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);//转base64数据上传
                }
            }

            // A new adapter is bound over the restored list, with the same add-picture header and
            // four-column vertical grid that initViews sets up.
            photoAdapter = new PhotoAdapter(getContext(), selectedPhotos,
                    1);
            View view = View.inflate(getActivity(), R.layout.add_pic, null);
            TextView tv_xq = view.findViewById(R.id.tv_xq);
            tv_xq.setText("订单付款详情");
            photoAdapter.addSelectView(view);
            recycler_order.setLayoutManager(new StaggeredGridLayoutManager(
                    4, StaggeredGridLayoutManager.VERTICAL));
            recycler_order.setAdapter(photoAdapter);
        }
        return convertView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the raw field text, the flag and the photo paths. base64 is not saved;
        // onCreateView rebuilds it from the first path.
        outState.putString("price_final", edtPrice.getText().toString());
        outState.putString("order_no", edtOrderNo.getText().toString());
        outState.putBoolean("isUpLoader", isUpload);
        outState.putStringArrayList("selectedPhotos", selectedPhotos);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.tv_teach_look:
                // Opens the web page at UrlConfig.ORDLERMESSAGE.
                UiHelp2.startJJWebActivity(UrlConfig.ORDLERMESSAGE);
                break;
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
        setOnClick(teach_look);
        recycler_order.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {


            @Override
            public void onItemClick(View view, int position) {

                // View type 1 opens the picker with the current selection preselected and with
                // camera and preview turned off. Any other type previews the photos from the
                // tapped position. Both return through onActivityResult.
                int itemViewType = photoAdapter.getItemViewType(position);
                if (itemViewType == 1) {
                    PhotoPicker.builder()
                            .setPhotoCount(PhotoAdapter.MAX)
                            .setShowCamera(false)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotos)
                            .start(getActivity(), OrderTwoInfoFragment.this);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .start(getActivity(), OrderTwoInfoFragment.this);
                }
            }
        }));

        // Each field has its own debounce: the order number waits 2000 ms and then runs delayRun,
        // and the price waits 1000 ms and then runs delayRunPrice.
        addWatcher(edtOrderNo);
        edtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancels the pending check, so only the last edit within the second triggers one.
                // If the field is now empty, no new check is posted and only a prompt appears.
                if (delayRunPrice != null) {

                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRunPrice);

                }
                if (!TextUtils.isEmpty(edtPrice.getText().toString())) {

                    //延迟1秒后执行delayRunPrice线程，若在1秒内再次输入，则移除上次线程，并重新创建
                    handler.postDelayed(delayRunPrice, 1000);

                } else {

                    RunUIToastUtils.setToast("请输入价格");
                }

            }
        });
    }

    private void addWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //editText的内容改变前

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //editText的内容改变时
            }

            @Override
            public void afterTextChanged(Editable s) {
                //editText的内容改变后
                if (delayRun != null) {

                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);

                }

                if (!TextUtils.isEmpty(edtOrderNo.getText().toString())) {

                    // Captures the text at the time of this edit, which is the value delayRun will
                    // judge.
                    editString = s.toString();
                    //延迟2秒后执行delayRun线程，若在2秒内再次输入，则移除上次线程，并重新创建
                    handler.postDelayed(delayRun, 2000);

                } else {

                    RunUIToastUtils.setToast("请输入订单号");
                }


            }
        });
    }

    /**
     * Runs 2000 ms after the last order-number edit. With 15 or more characters and a non-empty
     * price, it sets isUpload and posts the refresh event. With fewer characters, it shows a
     * prompt, clears isUpload and still posts the event. With 15 or more characters and an empty
     * price, nothing changes. Example: a 14-character number gives the prompt and sets isUpload to
     * false.
     */
    private Runnable delayRun = new Runnable() {

        @Override
        public void run() {
            if (editString != null) {

                if (editString.length() >= 15 && !TextUtils.isEmpty(edtPrice.getText().toString())) {
                    isUpload = true;
                    EventBus.getDefault().post(new MessageEvent("order_message", "refush_apply"));
                } else if (editString.length() < 15) {
                    RunUIToastUtils.setToast("订单号必须是大于等于15位数");
                    isUpload = false;
                    EventBus.getDefault().post(new MessageEvent("order_message", "refush_apply"));
                }


            }


        }

    };
    /**
     * Runs 1000 ms after the last non-empty price edit and judges only the order number. At least
     * 15 characters sets isUpload; anything else clears it. The refresh event is posted in both
     * cases, with no prompt.
     */
    private Runnable delayRunPrice = new Runnable() {

        @Override
        public void run() {
            if (edtPrice.getText().toString()!=null) {

                if (!TextUtils.isEmpty(edtOrderNo.getText().toString()) && edtOrderNo.getText().toString().length() >= 15) {
                    isUpload = true;
                    EventBus.getDefault().post(new MessageEvent("order_message", "refush_apply"));
                } else {

                    isUpload = false;
                    EventBus.getDefault().post(new MessageEvent("order_message", "refush_apply"));
                }


            }


        }

    };

    @Override
    protected void initViews() {
        recycler_order = (RecyclerView) findView(R.id.recycler_order);
        edtOrderNo = (EditText) findView(R.id.order_no);
        edtPrice = (EditText) findView(R.id.price);
        tv_title = (TextView) findView(R.id.tv_title);
        ordersure = (ImageView) findView(R.id.im_order_sure);
        teach_look = (TextView) findView(R.id.tv_teach_look);
        tv_yhq = (TextView) findView(R.id.tv_yhq);
        // When no photo list exists yet, creates it and binds the adapter: a four-column vertical
        // grid with an add-picture header labelled for payment details.
        if (selectedPhotos == null) {
            selectedPhotos = new ArrayList<>();
            photoAdapter = new PhotoAdapter(getContext(), selectedPhotos,
                    1);
            Log.i("OrderTwoInfoFragment", "Tyranny.initViews: " + "111111");
            View view = View.inflate(getActivity(), R.layout.add_pic, null);
            TextView tv_xq = view.findViewById(R.id.tv_xq);
            tv_xq.setText("订单付款详情");
            photoAdapter.addSelectView(view);
            recycler_order.setLayoutManager(new StaggeredGridLayoutManager(
                    4, StaggeredGridLayoutManager.VERTICAL));
            recycler_order.setAdapter(photoAdapter);
        }


        if (getArguments() != null) {
            int index = getArguments().getInt("position");
            String sele = "第" + index + "步";
            String type = getArguments().getString("type");
            // The title is the step number in red followed by the step name in dark grey. For
            // example, position 3 gives "第3步" and then "填写付款订单信息".
            tv_title.setText(StringUtils.getColorSpan(sele, "#eb494e").append(StringUtils.getColorSpan("填写付款订单信息", "#333333")));
            // For the coupon task type, the hint line is shown. The ticket price is filled in only
            // when both the discount object and its price are present.
            if (type != null && type.equals("优惠券")) {
                tv_yhq.setVisibility(View.VISIBLE);
                if (copy.getRebate_discount() != null && copy.getRebate_discount().getTicket_price() != null) {
                    tv_yhq.setText("温馨提示：请使用" + copy.getRebate_discount().getTicket_price() + "元优惠券下单");
                }
            } else {
                tv_yhq.setVisibility(View.GONE);
            }

        }

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mIPresenters) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this assigns copy from the "copy" argument, which
        // initViews reads for the coupon hint.
        copy = getArguments().getParcelable("copy");
        return R.layout.task_order_info_two;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker and preview results are handled the same way: the whole selection is replaced by
        // the returned list. base64 is cleared first, so isUpload() stays false until the new
        // compression finishes.
        if (resultCode == Activity.RESULT_OK) {
            // 选择或预览图片后返回
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {

                ArrayList<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    Log.i("OrderTwoInfoFragment", "Tyranny.onActivityResult: " + photos.toString());
                }
                selectedPhotos.clear();
                base64 = null;
                photoAdapter.getItemViewType(0);
                // If the result carries no list, selectedPhotos ends up empty and base64 stays
                // null.
                if (photos != null) {

                    selectedPhotos.addAll(photos);
                    if (photos.size() > 0) {
                        // Only the first returned path is used for upload; its Uri string is
                        // turned back into a File.
                        File file = new File(String.valueOf(Uri.parse(photos.get(0))));

                        Log.i("OrderTwoInfoFragment", "Tyranny.onActivityResult: " + file.length());
                        // Compression runs asynchronously. base64 stays null until onSuccess,
                        // and onError leaves it null.
                        Luban.with(getActivity())
                                .load(file)
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        String path = file.getPath();
                                        Log.i("OrderTwoInfoFragment", "Tyranny.onSuccess: " + path);
                                        // The compressed file is decoded and encoded. The refresh
                                        // event is posted only when both text fields are filled;
                                        // otherwise a prompt asks for them. The bitmap is recycled
                                        // once the string exists.
                                        Bitmap bitmap = BitmapFactory.decodeFile(path);

                                        base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);//转base64数据上传
                                        if (!TextUtils.isEmpty(edtOrderNo.getText().toString()) &&!TextUtils.isEmpty(edtPrice.getText().toString())) {
                                            EventBus.getDefault().post(new MessageEvent("order_message", "refush_apply"));
                                        } else {
                                            RunUIToastUtils.setToast("请输入订单号或价格");
                                        }
                                        bitmap.recycle();

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                }).launch();


                    }
                }
                // Runs for every OK result, whether or not photos came back, so the grid shows the
                // cleared or refilled list.
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the trimmed order number, or an empty string when the view is not bound yet;
     * getOrderPrice follows the same rule.
     */
    public String getOrderNo() {

        if (edtOrderNo != null) {
            return edtOrderNo.getText().toString().trim();
        }
        return "";
    }

    public String getOrderPrice() {

        if (edtPrice != null) {
            return edtPrice.getText().toString().trim();
        }
        return "";
    }

    /**
     * Counts the chosen paths; it says nothing about whether base64 is ready.
     */
    public int getPhotoSize() {
        return selectedPhotos.size();
    }

    /**
     * Checks in order: both fields non-empty, an order number of at least 15 characters (with a
     * prompt otherwise), the debounce flag set, and base64 present. Example: a 15-character
     * number, a filled price and a true flag still give false while compression has not finished.
     */
    @Override
    public boolean isUpload() {
        if(TextUtils.isEmpty(edtOrderNo.getText().toString()) || TextUtils.isEmpty(edtPrice.getText().toString())){
            return false;
        }
        if (edtOrderNo.getText().toString().length() < 15) {
            RunUIToastUtils.setToast("你输入的订单号不正确");
            return false;
        }
        if(!isUpload){
            return false;
        }

        if (base64 == null) {
        return false;
        }else {
            return true;
        }
    }

    /**
     * Unlike the getters, these values are not trimmed. base64_pay is null when no photo has been
     * encoded; isUpload() returns true only when it is non-null.
     */
    @Override
    public Map<String, String> getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("price_final", edtPrice.getText().toString());
        map.put("order_no", edtOrderNo.getText().toString());
        map.put("base64_pay", base64);
        return map;
    }
}
