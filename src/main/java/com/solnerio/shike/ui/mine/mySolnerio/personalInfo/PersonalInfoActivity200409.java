/*
 * Shows the cached user's avatar, nickname, sex, birthday and QQ, and lets the user change the
 * avatar, set sex or birthday while they are still unset, or open BindQQActivity. Each row is a
 * RelativeLayout wrapped by a ViewHolder, and initViewData fills the rows from DatasManager's user
 * data. Edits go to PersonalInfoPresenterImp, which answers through the on...Success callbacks or
 * onNetError. An avatar image, from the photo picker or the camera, is compressed with Luban,
 * previewed, and then uploaded as a Base64 JPEG string.
 */
package com.solnerio.shike.ui.mine.mySolnerio.personalInfo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.model.UserInfo;
import com.solnerio.shike.model.mine.myAccount.personalInfo.ChangeHeadImgBean;
import com.solnerio.shike.model.mine.myAccount.personalInfo.SetBirthdayBean;
import com.solnerio.shike.model.mine.myAccount.personalInfo.SetSexBean;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.presenter.mine.mySolnerio.personalInfo.PersonalInfoContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.CommonPickerView;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonalInfoActivity200409 extends BaseActivity202028 implements PersonalInfoContracts.PersonalInfoView {
    @BindView(R.id.imgHead)
    CircleImageView imgHead;
    @BindView(R.id.rlNickName)
    RelativeLayout rlNickName;
    @BindView(R.id.rlSex)
    RelativeLayout rlSex;
    @BindView(R.id.rlBirthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.rlQQ)
    RelativeLayout rlQQ;

    private PersonalInfoContracts.PersonalInfoPresenter personalInfoPresenter;
    /**
     * Request code for the camera intent; onActivityResult matches it to compress the file that
     * takePhoto created.
     */
    private static final int REQUEST_TAKE_PHOTO_CODE = 0x66;
    private static final int REQUEST_PERMISSION_CODE = 0x65;
    private String bitString;
    /**
     * Target file of the latest camera capture; takePhoto sets it and onActivityResult reads it
     * when the camera returns.
     */
    File file;
    ViewHolder nickNameHolder;
    ViewHolder sexHolder;
    ViewHolder birthdayHolder;
    ViewHolder qqHolder;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        personalInfoPresenter = new PersonalInfoContracts.PersonalInfoPresenterImp(this);
        presenters.add(personalInfoPresenter);
    }

    @Override
    protected void initViews() {
        nickNameHolder = new ViewHolder(rlNickName);
        nickNameHolder.tvTitle.setText("昵称");
        sexHolder = new ViewHolder(rlSex);
        sexHolder.tvTitle.setText("性别");
        birthdayHolder = new ViewHolder(rlBirthday);
        birthdayHolder.tvTitle.setText("出生日期");
        qqHolder = new ViewHolder(rlQQ);
        qqHolder.tvTitle.setText("联系QQ");
        qqHolder.vBottomLine.setVisibility(View.GONE);
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 mToolbar) {
        super.initToolbar(mToolbar);
        mToolbar.setTitle("个人资料");
    }

    @Override
    protected void initViewData() {
        UserInfo.DataBean dataBean = DatasManager.getUser().getData();
        // The placeholder and error both fall back to the default head image, so a missing or
        // failing face URL still shows an avatar.
        Glide.with(this).load(dataBean.getFace())
                .placeholder(R.drawable.head_default)
                .error(R.drawable.head_default)
                .dontAnimate()
                .into(imgHead);
        nickNameHolder.tvState.setText(dataBean.getNickname());

        // Code "1" shows 男 and "2" shows 女. Any other non-empty code clears the text, and an empty
        // code leaves the row untouched.
        if (!StringUtils.isEmpty(dataBean.getSex())) {
            sexHolder.tvState.setText(dataBean.getSex().equals("1") ? "男" : (dataBean.getSex().equals("2") ? "女" : ""));
        }

        // turn yyyyMMdd into yyyy-MM-dd
        StringBuilder style = new StringBuilder(dataBean.getBirthday());
        // Each insert grows the builder, so index 7 already counts the first dash: "19900512"
        // becomes "1990-0512" at i = 4 and "1990-05-12" at i = 7.
        for (int i = 0; i < style.length(); i++) {
            if (i == 4 || i == 7) {
                style.insert(i, "-");
            }
        }
        birthdayHolder.tvState.setText(style.toString());
        qqHolder.tvState.setText(StringUtils.isEmpty(dataBean.getQq()) ? "未填写" : dataBean.getQq());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info200409;
    }

    /**
     * One handler serves all five views; clHead has no field and is bound only for this click.
     * rlNickName has no case below, so tapping it does nothing here.
     */
    @OnClick({R.id.rlNickName, R.id.clHead, R.id.rlSex, R.id.rlBirthday, R.id.rlQQ})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.clHead:
                new CommonPickerView(this, "", "图片", "相机", 2, (label, postion) -> {
                    switch (postion) {
                        case 0:
                            PhotoPicker
                                    .builder()
                                    .setPhotoCount(1)
                                    .setShowCamera(false)
                                    .start(PersonalInfoActivity200409.this);
                            break;
                        case 1:
                            // Runtime permissions exist from Android 6.0 (M); on earlier versions
                            // they were granted at install, so the camera opens directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (!checkPermission()) {
                                    // Once both permissions are granted,
                                    // onRequestPermissionsResult opens the camera.
                                    requestPermissions();
                                } else {
                                    takePhoto();
                                }
                            } else {
                                takePhoto();
                            }
                            break;

                    }
                }).show();

                break;
            case R.id.rlSex:
                // The picker opens only when the stored sex is exactly "0"; an empty code or any
                // other value leaves the row inert.
                String sex = DatasManager.getUser().getData().getSex();
                if (!StringUtils.isEmpty(sex)) {
                    if (sex.equals("0")) {
                        new CommonPickerView(this, "选择性别", "男", "女", 2, (label, postion) -> {
                            // Position + 1 gives the server code: 男 at 0 sends "1" and 女 at 1
                            // sends "2", matching the mapping in initViewData.
                            personalInfoPresenter.setSex((postion + 1) + "");
                        }).show();
                    }
                }
                break;
            case R.id.rlBirthday:
                // A birthday can be chosen only while none is stored.
                if (StringUtils.isEmpty(DatasManager.getUser().getData().getBirthday())) {
                    setBirthday();
                }
                break;
            case R.id.rlQQ:
                UiHelp2.startActivity(BindQQActivity.class);
                break;
        }
    }

    String time2;

    /**
     * Opens a year-month-day picker that starts at today and is limited to 1 January 1930 through
     * today. A pick shows yyyy-MM-dd in the row at once and sends yyyyMMdd to the presenter. The
     * progress shown here is hidden by onBirthdaySuccess or onNetError.
     */
    public void setBirthday() {
        Calendar c = Calendar.getInstance();
        // Calendar field 1 is YEAR, 2 is the zero-based MONTH and 5 is DAY_OF_MONTH, so the + 1
        // here and the - 1 below cancel out.
        int gl_year = c.get(1);
        int gl_mouth = c.get(2) + 1;
        int gl_day = c.get(5);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1930, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(gl_year, gl_mouth - 1, gl_day);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                time2 = getTime2(date);
                birthdayHolder.tvState.setText(time);
                // For 12 May 1990, the row shows "1990-05-12" and the presenter receives
                // "19900512".
                PersonalInfoActivity200409.this.personalInfoPresenter.setBirthday(getTime2(date));
                showProgress();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "点", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .isAlphaGradient(true)
                .build();
        pvTime.show();
    }

    private static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private static String getTime2(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results return before super.onActivityResult runs and before data is read.
        if (resultCode == RESULT_CANCELED) return;
        if (requestCode == REQUEST_TAKE_PHOTO_CODE) {
            // The camera writes to the EXTRA_OUTPUT file, so the result intent is not needed; the
            // file comes from the field set by takePhoto.
            compressRX(file);
        } else if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
            // Only the first selected path is used, which matches the single-photo limit set when
            // the picker was started.
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            compressRX(new File(String.valueOf(Uri.parse(photos.get(0)))));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Encodes the whole bitmap as JPEG at quality 100 and returns it as Base64 with the DEFAULT
     * flags, which wrap the output into lines.
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }


    /**
     * Compresses f with Luban off the caller's flow. On success, the avatar previews the
     * compressed file and its Base64 JPEG is uploaded. The server's reply then reloads the avatar
     * through onHeadimgSuccess.
     */
    private void compressRX(File f) {
        Luban.with(this)
                .load(f)                           //input file
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("正在设置图片...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        RunUIToastUtils.setToast("图片设置完成");
                        // The callback can arrive after the activity is gone, and Glide rejects a
                        // destroyed activity as context, so the preview is skipped in that case.
                        if (!isDestroyed()) {
                            Glide.with(PersonalInfoActivity200409.this).load(file)
                                    .placeholder(R.drawable.head_default)
                                    .error(R.drawable.head_default)
                                    .dontAnimate()
                                    .into(imgHead);
                        }
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        String bitmapString = Bitmap2StrByBase64(bitmap);
                        // Upload happens only when checkLoginNoFinish returns true; the preview
                        // above is shown either way.
                        if (checkLoginNoFinish())
                            personalInfoPresenter.setHeaderImg(bitmapString);
                        bitmap.recycle();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    /**
     * Both camera and external storage must be granted; if either is missing, the flow goes
     * through requestPermissions.
     */
    private boolean checkPermission() {
        boolean hasCameraPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean hasStoragePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        return hasCameraPermission && hasStoragePermission;
    }

    private void requestPermissions() {
        String[] permissions = {Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Calls the Activity method that takes a request code, not this no-argument helper.
        requestPermissions(permissions, REQUEST_PERMISSION_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // An empty result array counts as denied, so the camera opens only when every entry is
            // PERMISSION_GRANTED.
            boolean hasPermissionDismiss = grantResults.length == 0;//有权限没有通过
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
            //如果有权限没有被允许
            if (hasPermissionDismiss) {
                Toast.makeText(this, "该功能需要授权方可使用", Toast.LENGTH_SHORT).show();
            } else {
                takePhoto();
            }
        }
    }

    /**
     * Creates a unique file in an images folder under the app's private files dir, named solnerio
     * plus the current milliseconds, and asks a camera app to write the full-size photo there.
     */
    private void takePhoto() {
        file = new File(getFilesDir() + File.separator + "images" + File.separator, "solnerio" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = FileProvider.getUriForFile(this, "com.solnerio.shike.provider", file);
        } else {
            contentUri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Because the output is set here, the camera result carries no image, and onActivityResult
        // reads the file field instead.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO_CODE);
    }

    @Override
    public void onSexSuccess(SetSexBean bean) {
        sexHolder.tvState.setText(bean.getData().getSex().equals("1") ? "男" : "女");
    }

    @Override
    public void onBirthdaySuccess(SetBirthdayBean bean) {
        StringBuilder style = new StringBuilder(bean.getData().getInfo());
        for (int i = 0; i < style.length(); i++) {
            if (i == 4 || i == 7) {
                style.insert(i, "-");
            }
        }
        birthdayHolder.tvState.setText(style.toString());
        hideProgress();
    }

    @Override
    public void onHeadimgSuccess(ChangeHeadImgBean bean) {
        if (!isDestroyed()) {
            Glide.with(this).load(bean.getData().getFace())
                    .placeholder(R.drawable.head_default)
                    .error(R.drawable.head_default)
                    .dontAnimate()
                    .into(imgHead);
        }
    }

    @Override
    public void onNetError(String msg) {
        hideProgress();
        RunUIToastUtils.setToast(msg);
    }

    static class ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvState)
        TextView tvState;
        @BindView(R.id.vBottomLine)
        View vBottomLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
