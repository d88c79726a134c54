/*
 * Shows three mission counts and opens SubProgressOneActivity with a code chosen by which row was
 * tapped. When no usable token is stored, a tap opens the password login screen instead. Counts
 * come from cached DatasManager data in initData and from MissionEvent posts; both store
 * progress_cnt and then post an empty message to MissionHandler, which reads that field and writes
 * each count as "(n)" into its TextView. The first tap on the trial row shows a one-time guide
 * instead and opens the activity only when the guide is removed. The flag for this is stored in
 * the "app" preferences under "evl", and is_back, exposed by getBzState, is false while the guide
 * is up.
 */
package com.solnerio.shike.ui.fragment.progress;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.hubert.library.Controller;
import com.app.hubert.library.NewbieGuide;
import com.app.hubert.library.OnGuideChangedListener;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.event.MissionEvent;
import com.solnerio.shike.model.TryProgressIndexBean;
import com.solnerio.shike.ui.activity.SubProgressOneActivity;
import com.solnerio.shike.ui.login.PwdLoginActivity;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MissonFragment extends BaseFragment {

    private RelativeLayout rl_progress_mission_try_eval;
    private RelativeLayout rl_progress_mission_supple_eval;
    private RelativeLayout rl_progress_mission_ask_everyone_eval;
    /**
     * Shared between the writers (onEvent, initData) and the handler; the handler reads it without
     * a null check, so a message is only posted after this field has been set.
     */
    private TryProgressIndexBean.DataBean.ProgressCntBean progress_cnt;
    private TextView tvMissonTryEvalNum;
    private TextView tvMissonSuppleEvalNum;
    private TextView tvMissonAskEvalNum;
    /**
     * A Handler built in a field initializer uses the looper of the thread that constructs the
     * fragment, so text updates run on that thread.
     */
    private MissionHandler missonHandler=new MissionHandler(this);
    /**
     * Starts true; it is false only from a guide tap until the guide is removed.
     */
    private boolean is_back=true;

    @Override
    protected void initToolBar(ShiKeToolBar bar) {
        bar.setVisibility(View.GONE);
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    /**
     * Delivered on the main thread; registerEvent returning true opts this fragment into event
     * delivery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MissionEvent event){
        if(event!=null){
            this.progress_cnt=event.getProgress_cnt();
            missonHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.child_fragment_mission;
    }

    @Override
    protected void processClick(View v) {
        // An empty token or the literal string "token" both count as logged out.
        String token = SharedPreferencesUtils.getToken(getActivity());
        if (StringUtils.isEmpty(token)||token.equals("token")){
            startActivity(new Intent(getActivity(), PwdLoginActivity.class));
        }else {
            Intent intent=new Intent(getActivity(), SubProgressOneActivity.class);
            switch (v.getId()) {
                case R.id.rl_progress_mission_try_eval:
                    // The default "-1" means the guide has never been shown; onShowed stores "1",
                    // so later taps go straight to the activity.
                    String evl_text= getActivity().getSharedPreferences("app", Context.MODE_PRIVATE).getString("evl", "-1");
                    if (!evl_text.equals("-1")){
                        // Each row passes its own code under the extra key "subporgress": 434 for
                        // the trial row, 435 for the supple row and 436 for the ask row.
                        intent.putExtra("subporgress",434);
                        startActivity(intent);
                        is_back=true;
                    }else {
                        is_back=false;
                        setGuide();
                    }
                    break;
                case R.id.rl_progress_mission_supple_eval:
                    intent.putExtra("subporgress",435);
                    startActivity(intent);
                    break;
                case R.id.rl_progress_mission_ask_everyone_eval:
                    intent.putExtra("subporgress",436);
                    startActivity(intent);
                    break;

            }
        }
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> mPresenters) {

    }

    @Override
    protected void initData() {
        // If data or progress_cnt is null, no message is posted and the count texts keep their
        // layout values.
        TryProgressIndexBean progressData = DatasManager.getProgressData();
        TryProgressIndexBean.DataBean data = progressData.getData();
        if (data!=null){
            TryProgressIndexBean.DataBean.ProgressCntBean progress_cnt = data.getProgress_cnt();
            if (progress_cnt!=null){
                this.progress_cnt=progress_cnt;
                missonHandler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    protected void initListeners() {
        setOnClick(rl_progress_mission_try_eval);
        setOnClick(rl_progress_mission_supple_eval);
        setOnClick(rl_progress_mission_ask_everyone_eval);
    }

    @Override
    protected void initViews() {
        rl_progress_mission_try_eval = (RelativeLayout) findView(R.id.rl_progress_mission_try_eval);
        rl_progress_mission_supple_eval =(RelativeLayout)findView(R.id.rl_progress_mission_supple_eval);
        rl_progress_mission_ask_everyone_eval =(RelativeLayout)findView(R.id.rl_progress_mission_ask_everyone_eval);

        tvMissonTryEvalNum = (TextView) findView(R.id.tv_try_goods_num);
        tvMissonSuppleEvalNum = (TextView) findView(R.id.tv_pursue_goods_num);
        tvMissonAskEvalNum = (TextView) findView(R.id.tv_progress_mission_ask_goods_num);

        // Marks the views as ready and visible before lazyLoad, so its checks see them set.
        isInitView = true;
        isVisible = true;
        lazyLoad();
    }

    /**
     * An inner class, so it reads progress_cnt and the TextViews of the outer fragment directly.
     * It ignores msg.what, so every message refreshes all three counts; for example, eval_total 3
     * shows "(3)".
     */
    private  class MissionHandler extends Handler{
        WeakReference<MissonFragment> reference;

        MissionHandler(MissonFragment fragment) {
            reference=new WeakReference<MissonFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            int evalTotal = progress_cnt.getEval_total();
            tvMissonTryEvalNum.setText("("+evalTotal+")");
            int chaseTotal = progress_cnt.getChase_total();
            tvMissonSuppleEvalNum.setText("("+chaseTotal+")");
            int askCnt = progress_cnt.getGoods_ask_cnt();
            tvMissonAskEvalNum.setText("("+askCnt+")");
        }
    }
/*试用中的新手指引*/
    private void setGuide() {
        // The label together with alwaysShow(false) ties the once-only display to
        // "MissonFragment_evl"; the activity opens from onRemoved, after the full-screen page
        // guide is dismissed.
        NewbieGuide.with(this)
                .setLabel("MissonFragment_evl")
                .alwaysShow(false)//总是显示，调试时可以打开
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                       is_back=false;
                       // commit writes synchronously, so the flag is already stored when the next
                       // tap reads "evl".
                       getActivity().getSharedPreferences("app", 0).edit().putString("evl", "1").commit();
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        is_back=true;
                        Intent intent=new Intent(getActivity(), SubProgressOneActivity.class);
                        intent.putExtra("subporgress",434);
                        startActivity(intent);
                    }
                }) //设置监听
                .setLayoutRes(R.layout.guide_evl_a, R.id.guide_evl)//设置引导页布局
                .setEveryWhereCancelable(false)
                .fullScreen(true)
                .asPage()
                .show();
    }
    /**
     * Boxes is_back; false means the guide is currently showing.
     */
    public  Boolean getBzState(){
        return is_back;
    }
}
