/*
 * Collects the payment-order step of a task: an order number, a final price and one payment
 * screenshot, and reports through isUpload and getData whether and what can be submitted. Edits in
 * either field are debounced on the shared handler, 2 s for the order number and 1 s for the
 * price. The runnables then set the isTure flag and post an "order_message"/"refush_apply" event
 * on EventBus. Photos are chosen through PhotoPicker or PhotoPreview and come back in
 * onActivityResult, which compresses the first one with Luban and stores it as Base64. The field
 * text, the flag and the photo list are kept across recreation in the saved-instance Bundle.
 */
package com.solnerio.shike.ui.fragment.task.jd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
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
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class OrderInfoFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {
    private RecyclerView recycler_order;
    /**
     * Paths of the chosen photos, shared by reference with photoAdapter, so results are applied in
     * place with clear and addAll rather than by replacing the list.
     */
    private ArrayList<String> selectedPhotos;
    private TextView teach_look;
    private LinearLayout jd_attention;
    /**
     * Mirrors whether the help panel jd_attention is visible; flipped by taps on teach_look.
     */
    private boolean attention = false;
    private ImageView ordersure;
    private EditText edtOrderNo;
    private EditText edtPrice;
    private TextView tv_title, tv_user_credit, tv_user_coupons, tv_user_bt;
    /**
     * Set true by the debounced runnables when the order number reaches 10 characters with a price
     * present, and set false when the order number is too short; isUpload requires it and it is
     * saved under "isUpLoader".
     */
    private boolean isTure = false;
    /**
     * Base64 of the first selected photo; null until encoding succeeds and reset to null whenever
     * a new selection returns. isUpload needs it and getData sends it as "base64_pay".
     */
    private String base64;
    /**
     * Latest order-number text, captured when the watcher schedules delayRun.
     */
    private String editString;
    /**
     * Runs the delayed checks; a pending callback is removed before a new one is posted, so only
     * the last edit within the delay is checked.
     */
    private Handler handler = new Handler();
    /**
     * TradeBean from the "copy" argument; its use_coupons, use_credit and use_iou flags drive the
     * icons in initViews.
     */
    private TradeBean copy;
    private PhotoAdapter photoAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The saved values are written straight into edtPrice and edtOrderNo, so those views must
        // already be bound when super returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (savedInstanceState != null) {
            String priceOrder = savedInstanceState.getString("price_final");
            String edtOrder = savedInstanceState.getString("order_no");
            isTure = savedInstanceState.getBoolean("isUpLoader", false);

            selectedPhotos = savedInstanceState
                    .getStringArrayList("selectedPhotos");
            edtPrice.setText(priceOrder);
            edtOrderNo.setText(edtOrder);

            //判断selectedPhotos中是否已有图片路径
            if (selectedPhotos == null) {
                selectedPhotos = new ArrayList<>();
            } else {
                if (selectedPhotos.size() > 0) {
                    // On restore the first photo is decoded and encoded directly, without the
                    // Luban compression that onActivityResult applies.
                    File file = new File(Uri.parse(selectedPhotos.get(0)).toString());
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                    //Bitmap -> base64
                    base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                }
            }

            // A new adapter over the restored list replaces any set earlier: the add_pic cell is
            // labelled as the order payment details prompt, in a four-column vertical staggered
            // grid.
            photoAdapter = new PhotoAdapter(getContext(), selectedPhotos, 1);
            View t = View.inflate(getActivity(), R.layout.add_pic, null);
            TextView tv_its = (TextView) t.findViewById(R.id.tv_xq);
            tv_its.setText("订单付款详情");
            photoAdapter.addSelectView(t);
            recycler_order.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
            recycler_order.setAdapter(photoAdapter);
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys match those read in onCreateView; only photo paths are stored, and the Base64
        // string is rebuilt from the first path on restore.
        outState.putString("price_final", edtPrice.getText().toString());
        outState.putString("order_no", edtOrderNo.getText().toString());
        outState.putBoolean("isUpLoader", isTure);
        outState.putStringArrayList("selectedPhotos", selectedPhotos);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {
        // Each tap on teach_look flips the help panel, hidden to visible to hidden, and attention
        // records the new state.
        if (v.getId() == R.id.tv_teach_look) {
            if (attention) {
                jd_attention.setVisibility(View.GONE);
                attention = false;
            } else {
                jd_attention.setVisibility(View.VISIBLE);
                attention = true;
            }
        }
    }


    @Override
    protected void initListeners() {
        setOnClick(teach_look);
        recycler_order.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), (view, position) -> {
            // View type 1 is the add cell. It opens the picker, limited to PhotoAdapter.MAX,
            // without camera or preview, with the current paths preselected. Any other cell opens
            // a preview at the tapped position. Both return to this fragment's onActivityResult.
            if (photoAdapter.getItemViewType(position) == 1) { // 添加
                PhotoPicker.builder()
                        .setPhotoCount(PhotoAdapter.MAX)
                        .setShowCamera(false)
                        .setPreviewEnabled(false)
                        .setSelected(selectedPhotos)
                        .start(getActivity(), OrderInfoFragment.this);
            } else { // 浏览
                PhotoPreview.builder()
                        .setPhotos(selectedPhotos)
                        .setCurrentItem(position)
                        .start(getActivity(), OrderInfoFragment.this);
            }

        }));
        addWatcher(edtOrderNo);
        // Price edits are checked by delayRunPrice 1 second after the last change; an empty price
        // shows a prompt instead of scheduling a check.
        edtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (delayRun != null) {
                    handler.removeCallbacks(delayRunPrice);
                }
                if (!TextUtils.isEmpty(edtPrice.getText().toString())) {
                    handler.postDelayed(delayRunPrice, 1000);//延迟1秒执行
                } else {
                    RunUIToastUtils.setToast("请输入价格");
                }
            }
        });
    }


    /**
     * Debounces the order-number field for 2 seconds and stores its latest text in editString for
     * delayRun; an empty field shows a prompt instead.
     */
    private void addWatcher(EditText e) {
        e.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (delayRun != null) {
                    handler.removeCallbacks(delayRun);
                }
                if (!TextUtils.isEmpty(edtOrderNo.getText().toString())) {
                    editString = editable.toString();
                    handler.postDelayed(delayRun, 2000);//延迟2秒执行
                } else {
                    RunUIToastUtils.setToast("请输入订单号");
                }

            }
        });
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setVisibility(View.GONE);
    }

    /**
     * Checks the order number 2 seconds after the last edit. For example, "12345" (5 chars) shows
     * the length toast and sets isTure false, while "1234567890" with a price sets it true; both
     * post the refresh event. With 10 or more characters but no price, nothing changes and nothing
     * is posted.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if (editString != null) {
                if (editString.length() >= 10 && !TextUtils.isEmpty(edtPrice.getText().toString())) {
                    isTure = true;
                    EventBus.getDefault().post(new MessageEvent("order_message", "refush_apply"));
                } else if (editString.length() < 10) {
                    RunUIToastUtils.setToast("订单号必须是大于等于11位数");
                    isTure = false;
                    EventBus.getDefault().post(new MessageEvent("order_message", "refush_apply"));
                }
            }

        }
    };
    /**
     * Judges readiness only from the current order-number text. isTure becomes true when it has at
     * least 10 characters and false otherwise, and the refresh event is posted either way.
     */
    private Runnable delayRunPrice = new Runnable() {
        @Override
        public void run() {
            if (edtPrice.getText().toString() != null) {
                if (!TextUtils.isEmpty(edtOrderNo.getText().toString()) && edtOrderNo.getText().toString().length() >= 10) {
                    isTure = true;
                    EventBus.getDefault().post(new MessageEvent("order_message", "refush_apply"));
                } else {
                    isTure = false;
                    EventBus.getDefault().post(new MessageEvent("order_message", "refush_apply"));
                }
            }

        }
    };

    @Override
    protected void initViews() {
        recycler_order = findView(R.id.recycler_order);
        edtOrderNo = findView(R.id.order_no);
        edtPrice = findView(R.id.price);
        tv_title = findView(R.id.tv_title);
        ordersure = findView(R.id.im_order_sure);
        teach_look = findView(R.id.tv_teach_look);
        jd_attention = findView(R.id.ll_jd_attention);
        tv_user_bt = findView(R.id.tv_user_bt);
        tv_user_credit = findView(R.id.tv_user_credit);
        tv_user_coupons = findView(R.id.tv_user_coupons);
        // The photo grid is built here only while no list exists yet; onCreateView builds it over
        // the restored list on recreation.
        if (selectedPhotos == null) {
            selectedPhotos = new ArrayList<>();
            photoAdapter = new PhotoAdapter(getContext(), selectedPhotos, 1);
            Log.i("OrderTwoInfoFragment", "Tyranny.initViews: 111111");
            View t = View.inflate(getActivity(), R.layout.add_pic, null);
            TextView tv_its = (TextView) t.findViewById(R.id.tv_xq);
            tv_its.setText("订单付款详情");
            photoAdapter.addSelectView(t);
            recycler_order.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
            recycler_order.setAdapter(photoAdapter);
        }
        // The title reads "第N步" in red, followed by the instruction in dark grey, with N taken
        // from the "position" argument.
        if (getArguments() != null) {
            String tv_text = "第" + getArguments().getInt("position") + "步";
            tv_title.setText(StringUtils.getColorSpan(tv_text, "#eb494e")
                    .append(StringUtils.getColorSpan("填写付款订单信息", "#333333")));
        }
        // Each of use_coupons, use_credit and use_iou maps "1" to the check_ture icon and "0" to
        // the faid icon, at the right end of its label with 15 px padding. Null or any other value
        // leaves the label without an icon.
        if (copy != null) {
            if (copy.getUse_coupons() != null && copy.getUse_coupons().equals("1")) {
                Drawable drawable_jd = getResources().getDrawable(R.drawable.check_ture);
                tv_user_coupons.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_jd, null);
                tv_user_coupons.setCompoundDrawablePadding(15);
            } else if (copy.getUse_coupons() != null && copy.getUse_coupons().equals("0")) {
                Drawable drawable_jd = getResources().getDrawable(R.drawable.faid);
                tv_user_coupons.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_jd, null);
                tv_user_coupons.setCompoundDrawablePadding(15);
            }
            //是否需要授信
            if (copy.getUse_credit() != null && copy.getUse_credit().equals("1")) {
                Drawable drawable_jd = getResources().getDrawable(R.drawable.check_ture);
                tv_user_credit.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_jd, null);
                tv_user_credit.setCompoundDrawablePadding(15);
            } else if (copy.getUse_credit() != null && copy.getUse_credit().equals("0")) {
                Drawable drawable_jd = getResources().getDrawable(R.drawable.faid);
                tv_user_credit.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_jd, null);
                tv_user_credit.setCompoundDrawablePadding(15);
            }
            //是否需要白条
            if (copy.getUse_iou() != null && copy.getUse_iou().equals("1")) {
                Drawable drawable_jd = getResources().getDrawable(R.drawable.check_ture);
                tv_user_bt.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_jd, null);
                tv_user_bt.setCompoundDrawablePadding(15);
            } else if (copy.getUse_iou() != null && copy.getUse_iou().equals("0")) {
                Drawable drawable_jd = getResources().getDrawable(R.drawable.faid);
                tv_user_bt.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_jd, null);
                tv_user_bt.setCompoundDrawablePadding(15);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        // The arguments are read without a null check, so this fragment must be created with a
        // Bundle holding "copy".
        copy = getArguments().getParcelable("copy");
        return R.layout.fragment_ordler_info;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results for request codes 233 and 666 replace the selection.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                ArrayList<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    Log.i("OrderTwoInfoFragment", "Tyranny.onActivityResult: " + photos.toString());
                }
                // The old selection and its Base64 are dropped before the new list is applied, so
                // a result without data leaves the grid empty and isUpload false.
                selectedPhotos.clear();
                base64 = null;
                photoAdapter.getItemViewType(0);
                if (photos != null) {
                    selectedPhotos.addAll(photos);
                    if (photos.size() > 0) {
                        File file = new File(Uri.parse(photos.get(0)).toString());
                        Log.i("OrderTwoInfoFragment", "Tyranny.onActivityResult: " + file.length());
                        // Compression and encoding run asynchronously and cover only the first
                        // photo. isUpload() stays false until onSuccess sets base64; on onError
                        // base64 stays null.
                        Luban.with(getActivity())
                                .load(file)                                   //传人要压缩的图片
                                .setCompressListener(new OnCompressListener() { //设置回调

                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        //file.getPath() 压缩过后的路径
                                        String url = file.getPath();
                                        Log.i("OrderTwoInfoFragment", "Tyranny.onSuccess: " + url);
                                        // A compressed file that cannot be decoded returns early,
                                        // leaving base64 null.
                                        Bitmap bitmap = BitmapFactory.decodeFile(url);
                                        if (bitmap == null) {
                                            return;
                                        }
                                        //Bitmap -> base64
                                        base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                                        // The refresh event is posted only when both text fields
                                        // are filled; otherwise a prompt asks for the order number
                                        // or price.
                                        if (!TextUtils.isEmpty(edtOrderNo.getText().toString()) && !TextUtils.isEmpty(edtPrice.getText().toString())) {
                                            EventBus.getDefault().post(new MessageEvent("order_message", "refush_apply"));
                                        } else {
                                            RunUIToastUtils.setToast("请输入订单号或价格");
                                        }
                                        //记得强制回收Bitmap
                                        bitmap.recycle();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        //当压缩过程出现问题时调用
                                    }
                                }).launch();
                    }
                }
                // The adapter holds the same selectedPhotos list, so one notify redraws the grid
                // with the new paths.
                photoAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Returns trimmed text, or "" while the view is not bound; getOrderPrice follows the same
     * rule.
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
     * Counts the chosen photos; the list exists only after initViews or a restore.
     */
    public int getPhotoSize() {
        return selectedPhotos.size();
    }

    /**
     * Checks in order: both fields are non-empty, the order number has at least 10 characters
     * (otherwise a toast), isTure is set, and a Base64 image exists. For example, "1234567890" and
     * "59" with isTure true still return false while compression runs, until onSuccess sets
     * base64.
     */
    @Override
    public boolean isUpload() {
        if (TextUtils.isEmpty(edtOrderNo.getText().toString()) || TextUtils.isEmpty(edtPrice.getText().toString())) {
            return false;
        }
        if (edtOrderNo.getText().toString().length() < 10) {
            RunUIToastUtils.setToast("你输入的订单号不正确");
            return false;
        }
        if (!isTure) {
            return false;
        }
        return base64 != null;

    }

    /**
     * Unlike getOrderNo and getOrderPrice, this sends the untrimmed field text; base64_pay is null
     * when no image has been encoded.
     */
    @Override
    public Map<String, String> getData() {
        Map<String, String> map = new HashMap<>();
        map.put("price_final", edtPrice.getText().toString());
        map.put("order_no", edtOrderNo.getText().toString());
        map.put("base64_pay", base64);
        return map;
    }
}
