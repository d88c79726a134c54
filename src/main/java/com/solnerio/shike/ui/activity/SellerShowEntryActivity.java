/*
 * Fills in and submits a buyer-show profile form for one of five show types, chosen by the
 * "personType" extra. initViews reads that extra, hides or shows rows for the type, and then
 * parses the "ShowBean" JSON extra so that getDataList can fill the form and the option maps from
 * the saved entry. Taps in onViewClicked open pickers through SellerShowPresenter, which report
 * back through getWeight, getBriday, getBWH and getStyle. Photos for the five grid cells and the
 * cover come from the camera, the album or download, and are kept as Base64 strings on
 * SelectPhotoBean objects or in picUrl. submit checks the fields, and getSubmitInfo turns the
 * screen state into the request map.
 */
package com.solnerio.shike.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.SellerShow.SellerContracts;
import com.solnerio.shike.dialogs.PictureSelectDialog;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.BuyerShowBean;
import com.solnerio.shike.model.SelectPhotoBean;
import com.solnerio.shike.model.SellerShowBean;
import com.solnerio.shike.presenter.SellerShowPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.SubRecclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the SellerView for SellerShowPresenter, so the presenter's picker callbacks and
 * loadSuccess land in this class.
 */
public class SellerShowEntryActivity extends BaseActivity implements SellerContracts.SellerView {
    @BindView(R.id.seller_enter)
    TextView sellerEnter;
    @BindView(R.id.seller_brief)
    TextView sellerBrief;
    @BindView(R.id.ll_entry_title)
    LinearLayout llEntryTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.view_child_line)
    View viewChildLine;
    @BindView(R.id.enter_line)
    View enterLine;
    @BindView(R.id.brief_line)
    View briefLine;

    @BindView(R.id.ll_entry_tab)
    LinearLayout llEntryTab;
    @BindView(R.id.ll_entry_info)
    LinearLayout llEntryInfo;
    @BindView(R.id.ll_entry_child)
    LinearLayout llEntryChild;
    @BindView(R.id.tv_entry_title)
    TextView tvEntryTitle;
    @BindView(R.id.entry_cover_pic)
    ImageView entryCoverPic;
    @BindView(R.id.entry_person_style)
    TextView entryPersonStyle;
    @BindView(R.id.entry_birthday)
    TextView entryBirthday;
    @BindView(R.id.entry_weight)
    TextView entryWeight;
    @BindView(R.id.entry_foot_size)
    TextView entryFootSize;
    @BindView(R.id.entry_body)
    TextView entryBody;
    @BindView(R.id.entry_clothes_size)
    TextView entryClothesSize;
    @BindView(R.id.entry_profession)
    TextView entryProfession;
    @BindView(R.id.entry_pay)
    TextView entryPay;
    @BindView(R.id.entry_marry)
    TextView entryMarry;
    @BindView(R.id.entry_car)
    TextView entryCar;
    @BindView(R.id.entry_pregnant)
    TextView entryPregnant;
    @BindView(R.id.entry_bearing)
    TextView entryBearing;
    @BindView(R.id.entry_child)
    TextView entryChild;
    @BindView(R.id.ll_entry_body)
    LinearLayout llEntryBody;
    @BindView(R.id.ll_entry_bwh_size)
    LinearLayout llEntryBwhSize;
    @BindView(R.id.ll_entry_pregnant)
    LinearLayout llEntryPregnant;
    @BindView(R.id.ll_entry_bearing)
    LinearLayout llEntryBearing;
    @BindView(R.id.entry_submit)
    TextView entrySubmit;
    @BindView(R.id.seller_selectphoto)
    SubRecclerView sellerSelectphoto;
    @BindView(R.id.entry_bwh_size)
    TextView entryBwhSize;
    @BindView(R.id.entry_height)
    EditText entryHeight;
    @BindView(R.id.tv_entry_body)
    TextView tvEntryBody;
    PictureSelectDialog dialog;
    @BindView(R.id.tv_nopassed)
    TextView tv_nopassed;
    @BindView(R.id.tv_entry_birthday)
    TextView tvEntryBirthday;
    @BindView(R.id.ll_work_no)
    LinearLayout llWorkNo;
    @BindView(R.id.ll_entry_briday)
    LinearLayout llEntryBriday;

    private CommonAdapter adapter;
    /**
     * Numeric keys of the choices made from body_map, marriage_map, children_map and period_map;
     * getSubmitInfo sends these numbers rather than the displayed text.
     */
    private int indexBodyTypeAndSex;
    private int indexMarriage;
    private int indexChildness;
    private int indexPeriod;
    private int showType;
    /**
     * Comma-joined style keys, for example "3,7", sent as "style" while the matching map values
     * are displayed.
     */
    private String styleKeys;
    private String result;
    /**
     * Key-to-label option maps taken from the server data; the pickers for style, period,
     * marriage, children and body type use them, and getDataList turns saved keys back into labels
     * with them.
     */
    private Map<String, String> styleMap;
    private Map<String, String> children_map;
    private Map<String, String> marriage_map;
    private Map<String, String> period_map;
    private Map<String, String> body_map;
    /**
     * Created in initViews; every picker and the final submit go through it.
     */
    private SellerShowPresenter prestener;
    private static final String[] REQUIRED_PERMISSIONS = new String[]{//拍照所需权限
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private ArrayList<String> cardItem = new ArrayList<>();//数据源
    private List<String> deslist = new ArrayList<>();//各图片的占位标题
    private List<SelectPhotoBean> listPhoto = new ArrayList<>();//图片列表
    /**
     * Gets an entry each time a grid cell showing an image is bound in convert; submit requires at
     * least five entries here.
     */
    private List<String> ImageDataList = new ArrayList<>();

    /**
     * Grid position (0 to 4) that the next returned picture belongs to; the value 9 marks the
     * cover image instead.
     */
    private int point = 0;
    private static final int REQUEST_PERMISSIONS_CODE = 1;//权限请求码
    /**
     * Sent as "member" by getSubmitInfo: 1 or 3 depending on the tab chosen for show type 3, and 2
     * for the other types.
     */
    private int isChrid = 1;//提交的成员类型
    /**
     * Holds the JPEG Base64 text of the cover image; submit stops with a toast while it is null.
     */
    private String picUrl = null;
    /**
     * The saved entry for the current show type, chosen in getDataList; null when nothing has been
     * saved yet.
     */
    private BuyerShowBean.ShowBeautyBean info = null;//传过来的bean
    /**
     * Refreshes the photo grid when it receives a message whose what is 0.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sellershow_entry;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> list) {
        // Adds whatever prestener holds at the time of the call; prestener is only assigned in
        // initViews.
        list.add(prestener);
    }

    @Override
    protected void initData() {
        // One dialog is shared by the grid cells and the cover picture; the point field set before
        // dialog.show() says which slot the result fills.
        dialog = new PictureSelectDialog(this);
        dialog.setListener(new PictureSelectDialog.SelectPicListener() {//弹框的选择对象返回处理
            @Override
            public void slectResult(String info) {
                // The dialog reports "takePhoto" or "toPhotos"; any other string is ignored.
                if (info.equals("takePhoto")) {//拍照
                    // The camera is started only if both permissions are already granted when the
                    // check right after this request runs; otherwise the tap just triggers the
                    // system prompt.
                    ActivityCompat.requestPermissions(SellerShowEntryActivity.this, REQUIRED_PERMISSIONS, REQUEST_PERMISSIONS_CODE);
                    // Request code 1 routes the camera thumbnail to the first branch of
                    // onActivityResult.
                    if (isRequiredPermissionsGranted()) {
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        startActivityForResult(intent, 1);
                    }
                } else if (info.equals("toPhotos")) {//选择单张图片
                    // Opens the album with "imageChoose" set to 1 under request code 233, which
                    // onActivityResult hands on to compressRX.
                    Intent intent = new Intent(SellerShowEntryActivity.this, ImageAlbumActivity.class);
                    intent.putExtra("imageChoose", 1);
                    startActivityForResult(intent, 233);
                }
            }
        });
    }

    private void setdata() {
        // The JSON is kept in result; fields are filled only when the response code equals "0000",
        // otherwise its message is shown as a toast.
        result = getIntent().getStringExtra("ShowBean");
        SellerShowBean bean = new Gson().fromJson(result, SellerShowBean.class);
        if (bean.getCode().equals("0000")){
            getDataList(bean.getData());
        }else {
            RunUIToastUtils.setToast(bean.getMessage());
        }
    }

    /**
     * Picks the saved entry that matches showType, turns stored keys back into labels using the
     * option maps, and restores the index fields so that an unchanged form resubmits the same
     * keys. It also starts background downloads of the saved cover so that it can be resent.
     */
    private void getDataList(SellerShowBean.mData data) {
        if (data!=null){
            styleMap = data.getStyle_tag_list();
            period_map = data.getPeriod_list();
            marriage_map = data.getMarriage_list();
            children_map = data.getChildren_list();
            body_map = data.getBody_type();
            BuyerShowBean buyerShowBeanData = data.getBuyer_show();
            // showType 0 to 4 map to the beauty, hunk, child, babymama and oldman entries; for
            // types 2 and 4 the body row shows sex ("1" or "2") instead of a body type.
            switch (showType){
                case 0:
                    info = buyerShowBeanData.getShow_beauty();
                    break;
                case 1:
                    info = buyerShowBeanData.getShow_hunk();
                    break;
                case 2:
                    info = buyerShowBeanData.getShow_child();
                    if (info!=null && info.getSex() !=null && !info.getSex().equals("")){
                        if (info.getSex().equals("1")){
                            entryBody.setText("男");
                        }else if (info.getSex().equals("2")){
                            entryBody.setText("女");
                        }
                    }
                    break;
                case 3:
                    info = buyerShowBeanData.getShow_babymama();
                    break;
                case 4:
                    info = buyerShowBeanData.getShow_oldman();
                    if (info!=null && info.getSex() !=null && !info.getSex().equals("")) {
                        if (info.getSex().equals("1")) {
                            entryBody.setText("男");
                        } else if (info.getSex().equals("2")) {
                            entryBody.setText("女");
                        }
                    }
                    break;
            }
            // With no show data or no entry for this show type, the form keeps the defaults from
            // its layout.
            if (buyerShowBeanData == null)return;
            if (info==null)return;
            // Builds two parallel comma lists with no trailing comma, for example keys ["2","5"]
            // give styleKeys "2,5" and the text of styleMap values for 2 and 5 joined the same
            // way.
            List<String> styleList = info.getStyle();
            if (styleList !=null && styleList.size() !=0){
                //遍历获取字符串
                StringBuffer sb = new StringBuffer();
                StringBuffer sbkey = new StringBuffer();
                for (int i = 0; i < styleList.size(); i++) {
                    if (i < styleList.size()-1){
                        sb.append(styleMap.get(styleList.get(i))+",");
                        sbkey.append(styleList.get(i)+",");
                    }else {
                        sb.append(styleMap.get(styleList.get(i)));
                        sbkey.append(styleList.get(i));
                    }
                }
                styleKeys = sbkey.toString();
                entryPersonStyle.setText(sb.toString());
            }else {
                entryPersonStyle.setText("请填写");
            }
            String birthday = info.getBirthday();
            if (birthday !=null && !birthday.equals("")){
                // Splits the stored birthday into single characters and inserts "-" before array
                // positions 5 and 7; getSubmitInfo strips every "-" again before sending.
                String[] split = birthday.split("");
                StringBuffer sb = new StringBuffer();
                for (int i=0;i<split.length;i++){
                    if (i ==5 || i==7){
                        sb.append("-");
                    }
                    sb.append(split[i]);
                }
                entryBirthday.setText(sb.toString());
            }
            String body_type = info.getBody_type();
            // A body_type of "0" counts as unset, so the row falls back to showing sex; otherwise
            // the key is both looked up for display and parsed into indexBodyTypeAndSex.
            if (body_type !=null && !body_type.equals("0")){
                String s = body_map.get(body_type);
                entryBody.setText(s);
                indexBodyTypeAndSex = Integer.parseInt(body_type);
            }else {
                String sex = info.getSex();
                if (sex.equals("1")){
                    entryBody.setText("男");
                }else if (sex.equals("2")){
                    entryBody.setText("女");
                }
            }
            if (info.getTall() !=null && !info.getTall().equals("")){
                entryHeight.setText(info.getTall());
            }
            if (info.getWeight() !=null && !info.getWeight().equals("")){
                entryWeight.setText(info.getWeight());
            }
            if (info.getFoot_size() !=null && !info.getFoot_size().equals("")){
                entryFootSize.setText(info.getFoot_size());
            }

            // A first measurement of "0" counts as unset; the three values are joined as "b,w,h",
            // the same format that getBWH writes and getSubmitInfo sends.
            if (info.getThree_size1() != null && !info.getThree_size1().equals("0")){
                entryBwhSize.setText(info.getThree_size1()+","+info.getThree_size2()+","+info.getThree_size3());
            }

            if (info.getClothes_size() !=null && !info.getClothes_size().equals("")){
                entryClothesSize.setText(info.getClothes_size());
            }
            // Period, marriage and childness all use "0" as unset; each restores both the label
            // and its numeric index.
            if (info.getPeriod() !=null && !info.getPeriod().equals("0")){
                String s = period_map.get(info.getPeriod());
                entryPregnant.setText(s);
                indexPeriod = Integer.parseInt(info.getPeriod());
            }
            if (info.getMarriage() !=null && !info.getMarriage().equals("0")){
                String s = marriage_map.get(info.getMarriage());
                entryMarry.setText(s);
                indexMarriage = Integer.parseInt(info.getMarriage());
            }
            if (info.getVocation() !=null && !info.getVocation().equals("")){
                entryProfession.setText(info.getVocation());
            }
            if (info.getCar_type() !=null && !info.getCar_type().equals("")){
                entryCar.setText(info.getCar_type());
            }
            if (info.getBaby_age2() !=null && !info.getBaby_age2().equals("")){
                entryChild.setText(info.getBaby_age2());
            }

            if (info.getSalary() !=null && !info.getSalary().equals("")){
                entryPay.setText(info.getSalary());
            }

            if (info.getChildness() !=null && !info.getChildness().equals("0")){
                entryBearing.setText(children_map.get(info.getChildness()));
                indexChildness = Integer.parseInt(info.getChildness());
            }
            // A non-empty comments field makes the rejection banner visible, showing those
            // comments.
            if (info.getComments() !=null && !info.getComments().equals("")){
                tv_nopassed.setVisibility(View.VISIBLE);
                tv_nopassed.setText("审核不通过:"+info.getComments());
            }
            if (info.getPic() !=null && !info.getPic().equals("")){
                // With a null bean, returnBitMap stores the downloaded cover's Base64 in picUrl,
                // so a previously saved cover satisfies the cover check in submit without picking
                // again.
                returnBitMap(info.getPic(), null, 0);
                Glide.with(this).load(info.getPic()).into(entryCoverPic);
            }
        }
    }

    @Override
    protected void initListener() {
        // Uses adapter, which is created in initViews, so it must run after initViews.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Clearing pict1 makes convert stop taking its server-URL branch, so a freshly
                // picked image stored as bytes on the bean is shown.
                if (info!=null && info.getPict1()!=null && !info.getPict1().equals("")){
                    info.setPict1("");
                }
                // Remembers the tapped cell so that onActivityResult or compressRX writes the
                // returned picture into listPhoto at this position.
                point = position;
                dialog.show();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        prestener = new SellerShowPresenter(this);
        /**
         *   @params BeautyShow:1    HunkShow:2    ChildShow:3  BabymamaShow:4  OldmanShow:5
         * */
        showType = getIntent().getIntExtra("personType", -1);
        // showType must be set before setdata runs, because getDataList switches on it. Each case
        // hides the rows that type does not use; only type 3 shows the tab bar and starts on the
        // first tab with isChrid 1.
        switch (showType) {
            case 0:
                isChrid = 2;
                break;
            case 1:
                isChrid = 2;
                llEntryBody.setVisibility(View.GONE);
                llEntryBwhSize.setVisibility(View.GONE);
                llEntryBearing.setVisibility(View.GONE);
                break;
            case 2:
                isChrid = 2;
                tvEntryBody.setText("性别");
                llEntryBwhSize.setVisibility(View.GONE);
                llWorkNo.setVisibility(View.GONE);
                break;
            case 3:
                isChrid = 1;
                llEntryTab.setVisibility(View.VISIBLE);
                llEntryBriday.setVisibility(View.GONE);
                llEntryPregnant.setVisibility(View.VISIBLE);
                llWorkNo.setVisibility(View.GONE);
                sellerEnter.setSelected(true);
                sellerEnter.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case 4:
                isChrid = 2;
                llEntryTitle.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                // Colors characters 2 to 3 of the banner text in the theme color;
                // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the end of that range take the
                // color too.
                SpannableStringBuilder builder = new SpannableStringBuilder("要求35岁以上的中老年人，适用人群：父母、配偶， 可参与：中老年装、保健品等买家秀");
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.theme_color));
                builder.setSpan(foregroundColorSpan, 2, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tvEntryTitle.setText(builder);
                tvEntryBirthday.setText("出生日期");
                tvEntryBody.setText("性别");
                llEntryBwhSize.setVisibility(View.GONE);
                llWorkNo.setVisibility(View.GONE);
                break;
        }
        // Runs after the visibility changes so that getDataList can overwrite labels such as the
        // sex text, and before the grid is built because the photo loop reads info.
        setdata();

        // The five cell titles; their order fixes which cell becomes base64_pic1 to base64_pic5 in
        // getSubmitInfo.
        deslist.add(0, "买家秀作品");
        deslist.add(1, "素颜照片");
        deslist.add(2, "自拍照");
        deslist.add(3, "全身照片");
        deslist.add(4, "其Ta照片");

        // Builds one SelectPhotoBean per title; when the saved entry has a URL for that slot, the
        // URL is set for display and a background download fills the bean's Base64 string.
        for (int i = 0; i < deslist.size(); i++) {
            SelectPhotoBean bean = new SelectPhotoBean();
            bean.setTitle(deslist.get(i));
            if (i==0 && info!=null && info.getPict1()!=null){
                bean.setUrl(info.getPict1());
                returnBitMap(info.getPict1(),bean,i);
            }else if (i==1 && info!=null && info.getPict2()!=null){
                bean.setUrl(info.getPict2());
                returnBitMap(info.getPict2(),bean,i);
            }else if (i==2 && info!=null && info.getPict3()!=null){
                bean.setUrl(info.getPict3());
                returnBitMap(info.getPict3(),bean,i);
            }else if (i==3 && info!=null && info.getPict4()!=null){
                bean.setUrl(info.getPict4());
                returnBitMap(info.getPict4(),bean,i);
            }else if (i==4 && info!=null && info.getPict5()!=null){
                bean.setUrl(info.getPict5());
                returnBitMap(info.getPict5(),bean,i);
            }
            // The bean is added after returnBitMap starts, so the download thread's
            // listPhoto.get(point) call may run before the bean is in the list.
            listPhoto.add(bean);
        }
        // Binds each cell: server URLs while info has a non-empty pict1, otherwise the picked
        // bytes, otherwise the URL again when pict1 is present but empty, and otherwise the timg
        // drawable.
        adapter = new CommonAdapter<SelectPhotoBean>(this, R.layout.layout_seller_selectpic, listPhoto) {
            @Override
            protected void convert(ViewHolder holder, SelectPhotoBean selectPhotoBean, int i) {
                holder.setText(R.id.entry_tv_des, selectPhotoBean.getTitle());
                ImageView imageView = holder.getView(R.id.entry_qsz_pic);
                if (info!=null && info.getPict1()!=null && !info.getPict1().equals("")){
                    Glide.with(SellerShowEntryActivity.this).load(selectPhotoBean.getUrl()).into(imageView);
                    ImageDataList.add(info.getPict1());
                }else if (selectPhotoBean.getBytes() != null) {//存在就显示
                    Glide.with(SellerShowEntryActivity.this).load(selectPhotoBean.getBytes()).into((ImageView) holder.getView(R.id.entry_qsz_pic));
                    ImageDataList.add(selectPhotoBean.getBytes().toString());
                } else if (info!=null && info.getPict1()!=null){
                    Glide.with(SellerShowEntryActivity.this).load(selectPhotoBean.getUrl()).into(imageView);
                    ImageDataList.add(info.getPict1());
                } else{
                    imageView.setImageResource(R.drawable.timg);
                }
            }
        };
        // Three columns, so the five cells form one row of three and a second row of two.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        sellerSelectphoto.setLayoutManager(layoutManager);
        sellerSelectphoto.setAdapter(adapter);
    }

    @Override
    protected void processClick(View view) {
    }

    @OnClick({R.id.seller_enter, R.id.seller_brief, R.id.entry_birthday, R.id.entry_weight, R.id.entry_foot_size, R.id.entry_body, R.id.entry_clothes_size,
            R.id.entry_cover_pic, R.id.entry_submit, R.id.entry_profession, R.id.entry_pay, R.id.entry_marry, R.id.entry_car, R.id.entry_pregnant,
            R.id.entry_child, R.id.entry_bwh_size, R.id.entry_bearing, R.id.entry_person_style})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // First tab of show type 3: sets member 1, shows the adult info rows and hides the
            // child section.
            case R.id.seller_enter:
                isChrid = 1;
                sellerEnter.setSelected(true);
                sellerBrief.setSelected(false);
                briefLine.setVisibility(View.INVISIBLE);
                enterLine.setVisibility(View.VISIBLE);
                sellerEnter.setTextColor(getResources().getColor(R.color.theme_color));
                sellerBrief.setTextColor(getResources().getColor(R.color.tab_text_normal));
                llEntryInfo.setVisibility(View.VISIBLE);
                llEntryChild.setVisibility(View.GONE);
                llEntryBriday.setVisibility(View.GONE);
                llEntryPregnant.setVisibility(View.VISIBLE);
                llWorkNo.setVisibility(View.GONE);
                viewChildLine.setVisibility(View.GONE);
                break;
            // Second tab: sets member 3 and shows only the child section, which submit checks for
            // the baby age alone.
            case R.id.seller_brief:
                isChrid = 3;
                sellerBrief.setSelected(true);
                sellerEnter.setSelected(false);
                enterLine.setVisibility(View.INVISIBLE);
                briefLine.setVisibility(View.VISIBLE);
                sellerBrief.setTextColor(getResources().getColor(R.color.theme_color));
                sellerEnter.setTextColor(getResources().getColor(R.color.tab_text_normal));
                llEntryInfo.setVisibility(View.GONE);
                llEntryChild.setVisibility(View.VISIBLE);
                viewChildLine.setVisibility(View.VISIBLE);
                break;
            case R.id.entry_submit:
                submit();
                break;
            case R.id.entry_birthday://生日
                prestener.setBriday(this);
                break;
            case R.id.entry_weight://体重
                cardItem.clear();
                // Offers weights 40 to 90 inclusive, which is 51 entries; cardItem is cleared
                // first because every list picker reuses it.
                for (int i = 40; i < 91; i++) {
                    cardItem.add(i + "");
                }
                prestener.setListData(this, cardItem, "体重");
                break;
            case R.id.entry_body:
                // Types 0 and 3 pick a body type from body_map, which also sets
                // indexBodyTypeAndSex; the other types offer only the two sex labels.
                if (showType == 0 || showType == 3) {
                    prestener.setWeight1(this, body_map, "身型和性别");
                } else {
                    cardItem.clear();
                    cardItem.add("男");
                    cardItem.add("女");
                    prestener.setListData(this, cardItem, "身型和性别");
                }
                break;
            case R.id.entry_pregnant:
                prestener.setWeight1(this, period_map, "怀孕日期");
                break;
            case R.id.entry_bearing:
                cardItem.clear();
                prestener.setWeight1(this, children_map, "生育状况");
                break;
            case R.id.entry_child:
                cardItem.clear();
                cardItem.add("一个月");
                cardItem.add("二个月");
                cardItem.add("三个月");
                cardItem.add("四个月");
                cardItem.add("五个月");
                cardItem.add("六个月");
                cardItem.add("七个月");
                cardItem.add("八个月");
                cardItem.add("九个月");
                cardItem.add("十个月");
                cardItem.add("十一个月");
                cardItem.add("一岁");
                cardItem.add("两岁");
                cardItem.add("三岁");
                prestener.setListData(this, cardItem, "宝宝年龄大小");
                break;
            case R.id.entry_clothes_size://衣服尺码
                cardItem.clear();
                cardItem.add("XXS");
                cardItem.add("XS");
                cardItem.add("S");
                cardItem.add("均码");
                cardItem.add("M");
                cardItem.add("L");
                cardItem.add("XL");
                cardItem.add("XXL");
                cardItem.add("XXXL");
                prestener.setListData(this, cardItem, "衣服尺码");
                break;
            case R.id.entry_foot_size://34-49码
                cardItem.clear();
                // Offers shoe sizes 34 to 49, which is 16 entries.
                for (int i = 34; i < 50; i++) {
                    cardItem.add(i + "");
                }
                prestener.setListData(this, cardItem, "脚的尺码");
                break;
            case R.id.entry_profession://我的职业
                cardItem.clear();
                cardItem.add("金融");
                cardItem.add("建筑/房地产");
                cardItem.add("互联网/通信/电子");
                cardItem.add("生产/制造/采购/物流");
                cardItem.add("广告/媒体/策划");
                cardItem.add("法律/教育/翻译/咨询");
                cardItem.add("能源/化工/医疗/生物");
                cardItem.add("服务业");
                prestener.setListData(this, cardItem, "职业");
                break;
            case R.id.entry_pay: //我的月薪
                cardItem.clear();
                cardItem.add("1000~2000");
                cardItem.add("2000~3000");
                cardItem.add("3000~4000");
                cardItem.add("5000~6000");
                cardItem.add("6000~7000");
                cardItem.add("7000~8000");
                cardItem.add("8000~9000");
                cardItem.add("9000~10000");
                cardItem.add("10000以上");
                prestener.setListData(this, cardItem, "月薪");
                break;
            case R.id.entry_marry://婚史
                prestener.setWeight(this, marriage_map, "婚史");
                break;
            case R.id.entry_car://代步车
                cardItem.clear();
                cardItem.add("家用小轿车");
                cardItem.add("电动车");
                cardItem.add("自行车");
                cardItem.add("摩托车");
                cardItem.add("地铁");
                cardItem.add("公交车");
                prestener.setListData(this, cardItem, "代步车");
                break;
            case R.id.entry_bwh_size:
                prestener.getBWh(this);
                break;
            // point is set to 9 so that the returned picture goes to the cover view and picUrl
            // instead of a grid cell.
            case R.id.entry_cover_pic:
                dialog.show();
                point = 9;
                break;
            case R.id.entry_person_style://类型
                // The chosen style comes back through getStyle with both the keys and the display
                // text.
                prestener.getInfoStyle(this, styleMap);
                break;
        }
    }

    private void submit() {
        // A missing token, or one equal to the literal "token", sends the user to log out instead
        // of submitting.
        String token = SharedPreferencesUtils.getToken(this);
        if (token == null || token.equals("token")) {//判断是否登录了
            UiHelp2.logOut(this);
            return;
        }
        Intent intent = getIntent();
        // When the "passed" extra is true, the button is turned into a disabled "审核中" label and
        // nothing is sent.
        boolean passed = intent.getBooleanExtra("passed", false);
        if (passed) {
            entrySubmit.setTextColor(getResources().getColor(R.color.white));
            entrySubmit.setText("审核中");
            entrySubmit.setBackgroundResource(R.drawable.action_ensubmit_bg);
            entrySubmit.setEnabled(false);
            return;
        }
        //根据不同选项提示不同内容
        if (showType == 0) {
            // Each show type has its own required set. Most fields are compared with the "请填写"
            // text from the layout, and the birthday is checked for emptiness instead.
            if (entryPersonStyle.getText().toString().equals("请填写") || TextUtils.isEmpty(entryBirthday.getText().toString())
                    || entryHeight.getText().toString().equals("请填写") || entryBody.getText().toString().equals("请填写")
                    || entryWeight.getText().toString().equals("请填写") || entryFootSize.getText().toString().equals("请填写")
                    || entryBwhSize.getText().toString().equals("请填写") || entryClothesSize.getText().toString().equals("请填写")) {
                RunUIToastUtils.setToast("请将必填信息填写完整");
                return;
            }
        } else if (showType == 1) {
            if (entryPersonStyle.getText().toString().equals("请填写") || TextUtils.isEmpty(entryBirthday.getText().toString())
                    || entryHeight.getText().toString().equals("请填写") || entryWeight.getText().toString().equals("请填写")
                    || entryFootSize.getText().toString().equals("请填写") || entryClothesSize.getText().toString().equals("请填写")) {
                RunUIToastUtils.setToast("请将必填信息填写完整");
                return;
            }
        } else if (showType == 2) {
            if (entryPersonStyle.getText().toString().equals("请填写") || TextUtils.isEmpty(entryBirthday.getText().toString())
                    || entryHeight.getText().toString().equals("请填写") || entryBody.getText().toString().equals("请填写")
                    || entryWeight.getText().toString().equals("请填写") || entryFootSize.getText().toString().equals("请填写")
                    || entryClothesSize.getText().toString().equals("请填写")) {
                RunUIToastUtils.setToast("请将必填信息填写完整");
                return;
            }
        } else if (showType == 3) {
            // Show type 3 checks depend on the tab: the adult fields when member is 1, only the
            // baby age when member is 3.
            if (isChrid == 1) {
                if (entryPersonStyle.getText().equals("请填写") || TextUtils.isEmpty(entryHeight.getText().toString()) || entryBody.getText().toString().equals("请填写") ||
                        entryWeight.getText().toString().equals("请填写") || entryPregnant.getText().toString().equals("请填写") || entryFootSize.getText().toString().equals("请填写") ||
                        entryBwhSize.getText().toString().equals("请填写") || entryClothesSize.getText().toString().equals("请填写")) {
                    RunUIToastUtils.setToast("请将必填信息填写完整");
                    return;
                }
            } else if (isChrid == 3) {
                if (entryChild.getText().toString().equals("请填写")) {
                    RunUIToastUtils.setToast("请填写宝宝年龄");
                    return;
                }
            }
        } else if (showType == 4) {
            if (entryPersonStyle.getText().toString().equals("请填写") || TextUtils.isEmpty(entryBirthday.getText().toString())
                    || entryHeight.getText().toString().equals("请填写") || entryBody.getText().toString().equals("请填写")
                    || entryWeight.getText().toString().equals("请填写") || entryFootSize.getText().toString().equals("请填写")
                    || entryClothesSize.getText().toString().equals("请填写")) {
                RunUIToastUtils.setToast("请将必填信息填写完整");
                return;
            }
        }
        // An empty height skips this check; otherwise the value must lie between 20 and 250
        // inclusive, so 19 or 251 is rejected.
        if (entryHeight.getText() != null && !entryHeight.getText().toString().equals("")) {
            int height = Integer.parseInt(entryHeight.getText().toString());
            if (height < 20 || height > 250) {
                RunUIToastUtils.setToast("请填写正确的身高");
                return;
            }
        }


        // Requires at least five recorded images in ImageDataList and a cover string in picUrl
        // before the request starts.
        if (ImageDataList.size()<5){
            RunUIToastUtils.setToast("请上传买家秀照片");
            return;
        }
        if (picUrl == null) {
            RunUIToastUtils.setToast("请上传艺术照片");
            return;
        }
        // The dialog shown here is dismissed in loadSuccess.
        progressDialog.show();
        prestener.sellerShow();
    }

    @Override
    public void loadSuccess(String jsonString) {
        // Dismisses first so that the dialog closes whatever the parse result is.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            JSONObject object = new JSONObject(jsonString);
            // Both branches post the same refresh event and show the server message; only the
            // "0000" code also closes the screen.
            if (object.getString("code").equals("0000")) {
                EventBus.getDefault().post(new MessageEvent("sellershowList", "sellermessage"));
                RunUIToastUtils.setToast(object.getString("message"));
                finish();
            } else {
                EventBus.getDefault().post(new MessageEvent("sellershowList", "sellermessage"));
                RunUIToastUtils.setToast(object.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressbar() {

    }

    @Override
    public void getBriday(String data) {
        // Stores the picked date as given; getSubmitInfo only sends it when it contains "-".
        entryBirthday.setText(data);
    }

    /**
     * @params tag代表了填象类型
     * 这个接口处理返回的的，指什么，type就匹配什么
     */
    @Override
    public void getWeight(String text, String tag, int index) {
        // Dispatches a picker result by its title tag, which matches the titles passed in
        // onViewClicked; the map-based pickers also store the index that getSubmitInfo sends.
        if (tag.contains("体重")) {
            entryWeight.setText(text);
        } else if (tag.contains("脚的尺码")) {
            entryFootSize.setText(text);
        } else if (tag.contains("身型和性别")) {
            entryBody.setText(text);
            indexBodyTypeAndSex = index;
        } else if (tag.contains("衣服尺码")) {
            entryClothesSize.setText(text);
        } else if (tag.contains("职业")) {
            entryProfession.setText(text);
        } else if (tag.contains("月薪")) {
            entryPay.setText(text);
        } else if (tag.contains("婚史")) {
            entryMarry.setText(text);
            indexMarriage = index;
        } else if (tag.contains("生育状况")) {
            entryBearing.setText(text);
            indexChildness = index;
        } else if (tag.contains("代步车")) {
            entryCar.setText(text);
        } else if (tag.contains("怀孕日期")) {
            entryPregnant.setText(text);
            indexPeriod = index;
        } else if (tag.contains("宝宝年龄大小")) {
            entryChild.setText(text);
        }
    }

    @Override
    public void getBWH(String b, String w, String h) {
        // Uses the same comma format that getDataList restores, and getSubmitInfo sends it as
        // "three_size".
        entryBwhSize.setText(b + "," + w + "," + h);
    }

    @Override
    public void getStyle(String key, String values) {
        entryPersonStyle.setText(values);
        // Replaces both the keys and the display text, so they stay in step.
        styleKeys = key;
    }

    @Override
    public Map<String, String> getSubmitInfo() {

        // The server's show type is showType plus one, so a showType of 3 sends "4".
        String showTypeName = String.valueOf(showType + 1);//拍摄类型，提交的键为showType加1
        String s_body = entryBody.getText().toString();
        String s_birthday;
        // Removes every dash, so "1990-01-01" is sent as "19900101"; text without a dash puts a
        // null "birthday" into the map.
        if (entryBirthday.getText().toString()!=null && entryBirthday.getText().toString().contains("-")){
            s_birthday = entryBirthday.getText().toString().replace("-", "");
        }else {
            s_birthday = null;
        }
        // "tall" is taken from entryHeight and "weight" from entryWeight, despite the local
        // variable names.
        String s_weight = entryHeight.getText().toString();
        String s_vocation = entryWeight.getText().toString();
        String s_foot_size = entryFootSize.getText().toString();
        String s_clothes_size = entryClothesSize.getText().toString();
        String s_three_size = entryBwhSize.getText().toString();

        StringBuffer sbMarriage = new StringBuffer();
        // The index fields become strings; an index never set stays 0 and gives "0".
        String s_marriage = sbMarriage.append(indexMarriage).toString();
        StringBuffer sbPeriod = new StringBuffer();
        String s_period = sbPeriod.append(indexPeriod).toString();
        String s_baby_age2 = entryChild.getText().toString();
        StringBuffer sbChrild = new StringBuffer();
        String s_childness = sbChrild.append(indexChildness).toString();

        Map<String, String> body = new HashMap<>();
        body.put("token", SharedPreferencesUtils.getToken(this));
        body.put("show_type", showTypeName);
        // Optional fields are added only when they are non-empty and no longer show "请填写", so
        // untouched rows are left out of the request.
        if (styleKeys != null && !styleKeys.equals("") && !TextUtils.isEmpty(styleKeys)) {
            body.put("style", styleKeys);
        }
        body.put("birthday", s_birthday);
        if (s_weight != null && !s_weight.equals("") && !s_weight.equals("")) {
            body.put("tall", s_weight);
        }
        if (s_vocation != null && !s_vocation.equals("") && !s_vocation.equals("请填写")) {
            body.put("weight", s_vocation);
        }
        if (s_foot_size != null && !s_foot_size.equals("") && !s_foot_size.equals("请填写")) {
            body.put("foot_size", s_foot_size);
        }
        if (s_clothes_size != null && !s_clothes_size.equals("") && !s_clothes_size.equals("请填写")) {
            body.put("clothes_size", s_clothes_size);
        }
        if (s_three_size != null && !s_three_size.equals("") && !s_three_size.equals("请填写")) {
            body.put("three_size", entryBwhSize.getText().toString());
        }
        // The sex labels map back to "1" and "2", matching getDataList; any other label means a
        // body type was picked, and its index is sent as "body_type".
        if (s_body != null && !s_body.equals("") && !s_body.equals("请填写")) {
            if (s_body.equals("男")) {
                body.put("sex", "1");
            } else if (s_body.equals("女")) {
                body.put("sex", "2");
            } else {
                body.put("body_type", String.valueOf(indexBodyTypeAndSex));
            }
        }

        if (entryProfession.getText().toString() != null && !entryProfession.getText().toString().equals("") && !entryProfession.getText().toString().equals("请填写")) {
            body.put("vocation", entryProfession.getText().toString());
        }
        if (entryPay.getText().toString() != null && !entryPay.getText().toString().equals("") && !entryPay.getText().toString().equals("请填写")) {
            body.put("salary", entryPay.getText().toString());
        }

        if (entryMarry.getText().toString() != null && !entryMarry.getText().toString().equals("") && !entryMarry.getText().toString().equals("请填写")) {
            body.put("marriage", s_marriage);
        }
        if (entryCar.getText().toString() != null && !entryCar.getText().toString().equals("") && !entryCar.getText().toString().equals("请填写")) {
            body.put("car_type", entryCar.getText().toString());
        }
        if (entryPregnant.getText().toString() != null && !entryPregnant.getText().toString().equals("") && !entryPregnant.getText().toString().equals("请填写")) {
            body.put("period", s_period);
        }
        if (entryChild.getText().toString() != null && !entryChild.getText().toString().equals("") && !entryChild.getText().toString().equals("请填写")) {
            body.put("baby_age2", s_baby_age2);
        }
        if (entryBearing.getText().toString() != null && !entryBearing.getText().toString().equals("") && !entryBearing.getText().toString().equals("请填写")) {
            body.put("childness", s_childness);
        }
        // member and the five photo strings are always put in the map; a cell without a picked or
        // downloaded image puts whatever getBitString returns.
        body.put("member", String.valueOf(isChrid));
        body.put("base64_pic1", listPhoto.get(0).getBitString());
        body.put("base64_pic2", listPhoto.get(1).getBitString());
        body.put("base64_pic3", listPhoto.get(2).getBitString());
        body.put("base64_pic4", listPhoto.get(3).getBitString());
        body.put("base64_pic5", listPhoto.get(4).getBitString());
        // The cover goes out as Base64 text under "pic".
        body.put("pic", picUrl);
        return body;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's pending work once the screen is gone.
        if (prestener != null) {//页面销毁，回话取消
            prestener.unSubscrible();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera returns only a thumbnail Bitmap in the "data" extra, which is used both for
        // display and for upload.
        if (requestCode == 1) {//摄像头拍照
            Bundle extras = data.getExtras();
            Bitmap bitmap = (Bitmap) extras.get("data");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if (bitmap != null) {//图片非空判断
                // Display uses PNG bytes and upload uses JPEG Base64 from Bitmap2StrByBase64, so
                // the bitmap is encoded twice before it is recycled.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            }
            byte[] byData = baos.toByteArray();//图片的数组格式
            String bitString = Bitmap2StrByBase64(bitmap);
            // point 9 sends the image to the cover view and picUrl; any other value updates that
            // grid bean and redraws the grid.
            if (point != 9) {
                SelectPhotoBean bean = listPhoto.get(point);
                bean.setBytes(byData);
                bean.setBitString(bitString);
                adapter.notifyDataSetChanged();
            } else {
                Glide.with(SellerShowEntryActivity.this).load(byData).skipMemoryCache(true).into(entryCoverPic);
                picUrl = bitString;
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            // Recycles the bitmap and asks for garbage collection after both encodings are done.
            System.gc();
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Album results arrive only with RESULT_OK; only the first path in "SELECTED_PHOTOS"
            // is compressed and used.
            if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666)) {
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("SELECTED_PHOTOS");
                compressRX(new File(String.valueOf(Uri.parse(stringArrayListExtra.get(0)))));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //图片转Base64
    public String Bitmap2StrByBase64(Bitmap bit) {
        // Quality 100 keeps JPEG at its highest quality; the bytes are Base64 encoded with
        // Android's DEFAULT flags, which add line breaks.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 100, bos);//参数100表示不压缩
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    private void compressRX(File file) {
        // Luban compresses the file first; the listener then does the same cell-or-cover routing
        // as the camera branch, using the compressed file.
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("正在设置图片...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        RunUIToastUtils.setToast("图片设置完成");
                        // Decodes the compressed file and recycles the bitmap after both
                        // encodings.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        if (bitmap != null) {//图片非空判断
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        }
                        byte[] byData = baos.toByteArray();//图片的数组格式
                        String bitString = Bitmap2StrByBase64(bitmap);
                        if (point != 9) {
                            SelectPhotoBean bean = listPhoto.get(point);
                            bean.setBytes(byData);
                            bean.setBitString(bitString);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Skips the Glide load once the activity is destroyed, because the
                            // callback can arrive after that; picUrl is still updated.
                            if (!isDestroyed()) {
                                Glide.with(SellerShowEntryActivity.this).load(byData).skipMemoryCache(true).into(entryCoverPic);
                            }
                            picUrl = bitString;
                        }
                        bitmap.recycle();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    //请求网络进行图片获取编码转化Bitmap2StrByBase64
    public void returnBitMap(final String url, final SelectPhotoBean bean, final int point) {
        // Downloads on a new thread so that the network call stays off the main thread; nothing is
        // posted back to the UI.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    // A malformed URL is only logged above, so myFileUrl stays null when this line
                    // runs.
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    // An undecodable response leaves the bean and picUrl unchanged.
                    if (bitmap == null) {
                        return;
                    }
                    String bitString = Bitmap2StrByBase64(bitmap);
                    // A bean means a grid slot, so the string is written to it and to the
                    // listPhoto entry at point; a null bean means the cover, so it goes to picUrl.
                    if (bean != null) {
                        bean.setBitString(bitString);
                        if (point == 0) {
                            listPhoto.get(0).setBitString(bitString);
                        } else if (point == 1) {
                            listPhoto.get(1).setBitString(bitString);
                        } else if (point == 2) {
                            listPhoto.get(2).setBitString(bitString);
                        } else if (point == 3) {
                            listPhoto.get(3).setBitString(bitString);
                        } else if (point == 4) {
                            listPhoto.get(4).setBitString(bitString);
                        }
                    } else {
                        picUrl = bitString;
                    }
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * 检查权限
     * Checks if every permission required [REQUIRED_PERMISSIONS] is granted
     *
     * @return true if every permission is granted (otherwise false)
     */
    private boolean isRequiredPermissionsGranted() {
        // Android 6.0 需要动态申请的权限
        for (String permission : REQUIRED_PERMISSIONS) {
            // Returns false at the first permission that is still denied; true only if both CAMERA
            // and WRITE_EXTERNAL_STORAGE are granted.
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
