/*
 * Hosts three tab fragments in one activity, switches between them with a radio group, and feeds
 * them counts fetched from the server. initData creates the presenter and requests the counts.
 * initViews binds the views and calls init, which adds the first fragment, installs the tab
 * listener and picks a starting tab from the intent extra. Tab changes can also come from
 * onNewIntent or from a MustBeEvent tagged "tab"; each path checks a radio button, and the
 * listener then moves to setIndexSelected. onLoadSuccess routes replies by tag, pushes counts into
 * the fragments, and keeps the JSON data and convert options that callers read through getHasData
 * and getClassifyData.
 */
package com.solnerio.shike.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.mustbe.MustBeContracts;
import com.solnerio.shike.event.MustBeEvent;
import com.solnerio.shike.model.musrbe.MustBeClassifyBean;
import com.solnerio.shike.presenter.MustBePresenter;
import com.solnerio.shike.ui.fragment.mustbe.BZQFragment;
import com.solnerio.shike.ui.fragment.mustbe.DouFragment;
import com.solnerio.shike.ui.fragment.mustbe.MyDuiHuanFragment;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MustBeActivity200603 extends BaseActivity implements MustBeContracts.MustBeView{

    FrameLayout mainContent;
    RadioGroup rgGroup;

    private DouFragment douFragment;
    private BZQFragment bzqFragment;
    private MustBePresenter mustBePresenter;
    private MyDuiHuanFragment myDuiHuanFragment;

    /**
     * Starts at 0, which matches the fragment that init adds first; setIndexSelected uses it to
     * know which fragment to hide.
     */
    private int currentIndex;
    /**
     * Slot order must match the tab mapping used everywhere: 0 is rb_tab2, 1 is rb_tab3 and 2 is
     * rb_tab5, which are also the values of the tab-index extra and event.
     */
    private Fragment[] mFragments = new Fragment[3];
    private JSONObject data;
    private MustBeClassifyBean.DataEntity.Convert_optionsEntity convert_optionsEntity;
    /**
     * Intent extra holding a tab index from 0 to 2; any other value checks no tab.
     */
    public static final String EXTRA_MUSTBE_TAB_INDEX = "EXTRA_MUSTBE_TAB_INDEX";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mustbe;
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        mPresenters.add(mustBePresenter);
    }

    @Override
    protected void initData() {
        mustBePresenter = new MustBePresenter(this);
        mustBePresenter.mustbeNumber();//请求数量
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initToolbar(ShiKeToolBar toolBar) {
        super.initToolbar(toolBar);
        toolBar.setVisibility(View.GONE);
    }

    /**
     * 初始化Fragment
     */
    private void init(){
        douFragment = new DouFragment();
        bzqFragment = new BZQFragment();
        myDuiHuanFragment = new MyDuiHuanFragment();

        // Fill the slots before the listener is set, because setIndexSelected reads them by index.
        mFragments[0] = douFragment;
        mFragments[1] = bzqFragment;
        mFragments[2] = myDuiHuanFragment;
        //添加第一个默认显示
        getSupportFragmentManager().beginTransaction().add(R.id.main_content, mFragments[0]).commit();
        //切换事件
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button id to a fragment slot. Choosing the third tab also calls
                // setHttp each time, even when that tab is already showing and setIndexSelected
                // returns early.
                switch (i){
                    case R.id.rb_tab2:
                        setIndexSelected(0);
                        break;
                    case R.id.rb_tab3:
                        setIndexSelected(1);
                        break;
                    case R.id.rb_tab5:
                        setIndexSelected(2);
                        if(myDuiHuanFragment != null)
                            myDuiHuanFragment.setHttp();
                        break;
                }
            }
        });
        //当底部tab需要切换时，其他页面携带数据
        if (getIntent().hasExtra(EXTRA_MUSTBE_TAB_INDEX)) {
            // The default of -1 matches no case, so an extra that is not an int leaves no tab
            // checked here.
            int index = getIntent().getIntExtra(EXTRA_MUSTBE_TAB_INDEX, -1);
            switch (index) {
                case 0:
                    rgGroup.check(R.id.rb_tab2);
                    break;
                case 1:
                    rgGroup.check(R.id.rb_tab3);
                    break;
                case 2:
                    // The third tab is selected through the button itself rather than
                    // rgGroup.check; either way the group's listener runs.
                    RadioButton rado = (RadioButton) rgGroup.findViewById(R.id.rb_tab5);
                    rado.setChecked(true);
                    break;
            }
        }else {
            // With no extra, the first tab is checked; setIndexSelected(0) then returns early
            // because currentIndex is already 0.
            rgGroup.check(R.id.rb_tab2);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra(EXTRA_MUSTBE_TAB_INDEX)) {
            Bundle bundle = intent.getExtras();
            // With no extras bundle, the current tab stays as it is.
            if (bundle == null) {
                return;
            }
            // This default is 0, unlike the -1 in init, so a value that cannot be read as an int
            // falls back to the first tab.
            int index = bundle.getInt(EXTRA_MUSTBE_TAB_INDEX, 0);
            switch (index) {
                case 0:
                    rgGroup.check(R.id.rb_tab2);
                    break;
                case 1:
                    rgGroup.check(R.id.rb_tab3);
                    break;
                case 2:
                    RadioButton rado = (RadioButton) rgGroup.findViewById(R.id.rb_tab5);
                    rado.setChecked(true);
                    break;
            }
        }else {
            rgGroup.check(R.id.rb_tab2);
        }
    }

    // 根据事件切换tab
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MustBeEvent messageEvent) {
        // Only events tagged "tab" switch tabs. The message must be a boxed Integer, because the
        // cast below unboxes it.
        if (messageEvent.getTag().equals("tab")) {
            int index = (int) messageEvent.getMessage();
            switch (index) {
                case 0:
                    rgGroup.check(R.id.rb_tab2);
                    break;
                case 1:
                    rgGroup.check(R.id.rb_tab3);
                    break;
                case 2:
                    RadioButton rado = (RadioButton) rgGroup.findViewById(R.id.rb_tab5);
                    rado.setChecked(true);
                    break;
            }
        }
    }

    /**
     * 设置选中
     * @param index
     */
    private void setIndexSelected(int index){
        // Re-selecting the current tab does nothing, so a fragment is never hidden and shown in
        // the same transaction.
        if (currentIndex == index) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        //隐藏
        ft.hide(mFragments[currentIndex]);
        //判断是否添加
        if (!mFragments[index].isAdded()) {
            // The first visit adds the fragment, and later visits only show it. Fragments are
            // hidden rather than removed, so each one keeps its state between switches.
            ft.add(R.id.main_content, mFragments[index]).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }
        // Allowing state loss lets a switch commit even after the activity state is saved, for
        // example when an event arrives late. The switch may then be lost on restore.
        ft.commitAllowingStateLoss();
        currentIndex = index;
    }

    /**
     * Exposes the radio group so other code can switch tabs directly.
     */
    public RadioGroup getRgGroup() {
        return rgGroup;
    }

    @Override
    public Map<String, String> loadDataInfo(String tag) {
        Map<String,String> params = new HashMap<>();
        // Every request tag gets the same parameters: only the stored login token.
        params.put("token", SharedPreferencesUtils.getToken(this));
        return params;
    }

    @Override
    public void onLoadSuccess(String jsonStr, String tag) {
        // Replies are routed by the tag of the request that produced them.
        if (tag.equals("mustbeNumber")) {
            JSONObject object;
            try {
                object = new JSONObject(jsonStr);
                String message = object.getString("message");
                String code = object.getString("code");
                // Stored before the code is checked, so getHasData also returns data from a reply
                // that failed with a non-"0000" code.
                data = object.getJSONObject("data");
                // "0000" is the success code; any other code shows the server message as a toast.
                if(code.equals("0000")){
                    // Each fragment is updated only when both of its keys are present. For
                    // example, a reply with gold_apply_nums but no gold_nums leaves douFragment
                    // unchanged.
                    if (data.has("gold_apply_nums") && data.has("gold_nums") && douFragment != null) {
                        douFragment.setNumber(data.getString("gold_apply_nums"), data.getString("gold_nums"));
                    }
                    if (data.has("ticket_apply_nums") && data.has("ticket_nums") && bzqFragment != null) {
                        bzqFragment.setNumber(data.getString("ticket_apply_nums"),data.getString("ticket_nums"));
                    }
                    if (data.has("ticket_flag") && data.has("ticket_flag") && bzqFragment != null) {
                        bzqFragment.setDialog(data.getString("ticket_flag"));
                    }
                }else{
                    RunUIToastUtils.setToast(message);
                }
            } catch (Exception e) {
                // A missing key or malformed JSON is only logged, and earlier values stay as they
                // were.
                e.printStackTrace();
            }
        }else if(tag.equals("classifyData")){
            //正常的json解析
            MustBeClassifyBean bean = new Gson().fromJson(jsonStr, MustBeClassifyBean.class);
            // On "0000" the convert options are kept for getClassifyData; otherwise the message is
            // shown as a toast.
            String code = bean.getCode();
            if(code.equals("0000")){
                convert_optionsEntity = bean.getData().getConvert_options();
            }else {
                RunUIToastUtils.setToast(bean.getMessage());
            }
        }
    }

    @Override
    public void onLoadError(String errMsg) {
        RunUIToastUtils.setToast(errMsg);
    }

    /**
     * Null until a "classifyData" reply succeeds.
     */
    public MustBeClassifyBean.DataEntity.Convert_optionsEntity getClassifyData() {
        return convert_optionsEntity;
    }

    /**
     * Null until a "mustbeNumber" reply has parsed as far as its data object.
     */
    public JSONObject getHasData() {
        return data;
    }
}
