/*
 * Builds a PDD evaluation screen as a vertical stack of child step fragments, then submits the
 * answers those steps collect. The step keys come from the passed EvalGoodsBean, or from a fixed
 * four-step list for the "复制评价" type. initViews turns each key into a container view plus a child
 * fragment in one transaction, and keeps the input-collecting steps in fragmentList. On the submit
 * tap, onViewClicked asks each listed step whether its input is complete and merges its data into
 * the shared map, and submit then picks the presenter call by evalType. onEvalSuccess parses the
 * reply and either opens a result screen or shows the server's message.
 */
package com.solnerio.shike.ui.fragment.task.pdd.eval;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.evalgoodstask.EvalGoodsTaskContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.TaskSuccessEvent;
import com.solnerio.shike.model.EvalGoodsBean;
import com.solnerio.shike.model.progress.SubmitEvalBean;
import com.solnerio.shike.presenter.EvalGoodsTaskPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.task.eval.EvalSuccessActivity;
import com.solnerio.shike.ui.activity.task.eval.EvalToCheckActivity;
import com.solnerio.shike.ui.fragment.task.pdd.PDDGoodsInfoFragment;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * pdd
 * 根据传入的评价类型（复制评价/前去评价/评价驳回）
 * 加载对应的评价步骤并提交
 */
public class BasePDDEvalFragment extends BaseFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {
    Unbinder unbinder;
    @BindView(R.id.ll_addevalflayout)
    LinearLayout layout;
    @BindView(R.id.tv_goods_eval_warn)
    TextView tvGoodsEvalWarn;
    /**
     * Parcelled task data read from the arguments; its steps list drives initViews, and its
     * trade_sn goes into the request and to the result screen.
     */
    private EvalGoodsBean evalGoodsBean;
    /**
     * Step keys in display order; for the copy type this is the bean's own list, cleared and
     * refilled in place.
     */
    private List<String> shopStyle;
    /**
     * One of "复制评价", "评价驳回" or "前去评价"; it selects the step list, the presenter call and the result
     * screen, and any other value makes submit do nothing.
     */
    private  String evalType;
    /**
     * Holds only the steps that take user input and answer isUpload/getData; goods info, tips and
     * the default-praise wait step are shown but never added here, so they never block submission.
     */
    public List<EditAbleTaskStepsInterFace> fragmentList=new ArrayList<>();
    private EvalGoodsTaskPresenter taskPresenter;
    /**
     * Request parameters filled by the steps and by loadInfo; it is not cleared between taps, so a
     * later tap overwrites keys but keeps the others.
     */
    private Map<String,String> map=new HashMap<>();
    /**
     * Gate set by onViewClicked and read by submit; it is false whenever a listed step fails
     * isUpload.
     */
    private boolean isSubmit=false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so the fields read from the arguments
        // survive the host activity being recreated.
        setRetainInstance(true);
    }
    @Override
    protected void initPresenter(ArrayList<IBasePresenter> mPresenters) {
        // Adds whatever taskPresenter holds when the base class calls this; initData creates it,
        // and submit creates one if it is still null.
        mPresenters.add(taskPresenter);
    }

    @Override
    protected void initData() {
        taskPresenter=new EvalGoodsTaskPresenter(this);
    }

    @Override
    protected void initViews() {
        // Binding must come first, because layout and tvGoodsEvalWarn are null until they are
        // bound to the inflated view.
        unbinder = ButterKnife.bind(this, getConvertView());
        // Cleared so that building the view again does not list the previous view's steps next to
        // the new ones.
        fragmentList.clear();
        tvGoodsEvalWarn.setText(R.string.warn_desc);
        // Without a bean, shopStyle stays null and no steps are built, leaving only the warning
        // text and the submit button.
        if (evalGoodsBean!=null)
        shopStyle=evalGoodsBean.getData().getSteps();
        if (shopStyle != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // The copy type ignores the server's steps and always shows goods info, copied text,
            // copied pictures and the star rating, numbered 1 to 4.
            if(evalType!=null&&evalType.equals("复制评价")){
                shopStyle.clear();
                shopStyle.add("evaluate_goods_info_pdd");
                shopStyle.add("copy_eval_conent");
                shopStyle.add("copy_eval_pic");
                shopStyle.add("copy_eval_grade");
            }
            // Each step gets its 1-based index as its position, which the children show as the
            // step number; an unmatched key adds nothing but still uses up its number, so in
            // [evaluate_goods_info_pdd, unknown, pic_comment_pdd] the picture step is numbered 3.
            for (int i = 0; i < shopStyle.size(); i++) {
                switch (shopStyle.get(i)) {
                    case "evaluate_goods_info_pdd":
                        evaluate_goods_info_pdd(transaction,0+i+1);
                        break;
                    // Both text keys share one helper and differ only in the label passed to the
                    // child as evalType.
                    case "default_praise_text_pdd":     // 客观文字评价
                        default_praise_text_pdd(transaction,"客观文字评价",0+i+1);
                        break;
                    case "good_comment_pdd":     // 关键字评价
                        default_praise_text_pdd(transaction,"关键字评价",0+i+1);
                        break;
                    case "share_weChat_circle_pdd":  //分享到朋友圈
                        share_weChat_circle_pdd(transaction,0+i+1);
                        break;
                    case "evaluate_tips_foot_pdd":   //评价温馨提示
                        evaluate_tips_foot_pdd(transaction,0+i+1);
                        break;
                    case "default_praise_pdd":    //默认好评，等待评价
                        default_praise_pdd(transaction,0+i+1);
                        break;
                    // pic_comment_pdd and user_show_pdd share one helper and container id,
                    // differing only in the label.
                    case "pic_comment_pdd":
                        pic_comment_pdd(transaction,"图文评价",0+i+1);
                        break;
                    case "quality_pic":
                        quality_pic(transaction,0+i+1);
                        break;
                    case "user_show_pdd":
                        pic_comment_pdd(transaction,"买家秀评价",0+i+1);
                        break;
                    case "copy_eval_conent":
                        copy_eval_conent(transaction,0+i+1);
                        break;
                    case "copy_eval_pic":
                        copy_eval_pic(transaction,0+i+1);
                        break;
                    case "copy_eval_grade":
                        copy_eval_grade(transaction,0+i+1);
                        break;
                }
            }
            // Posted before commit, when fragmentList is already filled but the child fragments
            // are still pending in the transaction.
            EventBus.getDefault().post(new MessageEvent("fragment_list", "refush_apply"));
            // One commit attaches every step; each container was appended to layout first, because
            // replace needs its id to be in this fragment's view tree when the transaction runs.
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        // Arguments are read here; the fragment must be created with a Bundle, or getArguments()
        // returns null and this throws.
        Bundle bundle = getArguments();
        evalGoodsBean = bundle.getParcelable("evalGoodsBean");
        evalType=bundle.getString("evalType");
        evalType=bundle.getString("evalType");
        return R.layout.fragment_pdd_eval_task_step;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        super.initToolBar(toolBar);
        toolBar.setTitle("评价详情");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in initViews; a second unbind of the same binder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * 商品信息
     */
    private void evaluate_goods_info_pdd(FragmentTransaction transaction, int position){
        // Each step helper follows one pattern: inflate a frame container, give its inner frame a
        // fixed id for that step type, append it to layout, then queue a replace of that id with
        // the step's fragment.
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        View viewById = view.findViewById(R.id.fl_type_layout);
        viewById.setId(R.id.snack1);
        // The goods info step only displays data, so it is not added to fragmentList.
        PDDGoodsInfoFragment pddGoodsInfoFragment = new PDDGoodsInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("evalGoodsBean", evalGoodsBean);
        bundle.putInt("position", position);
        pddGoodsInfoFragment.setArguments(bundle);
        layout.addView(view);
        transaction.replace(R.id.snack1, pddGoodsInfoFragment);
    }
    /**
     * 文字评价（客观文字评价/关键字评价）
     */
    private void default_praise_text_pdd(FragmentTransaction transaction,String EvalType,int position){
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        View viewById = view.findViewById(R.id.fl_type_layout);
        viewById.setId(R.id.snack2);
        PDDPraiseEvalFragment pddPraiseEvalFragment = new PDDPraiseEvalFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("evalGoodsBean", evalGoodsBean);
        bundle.putInt("position", position);
        bundle.putString("evalType",EvalType);
        pddPraiseEvalFragment.setArguments(bundle);
        layout.addView(view);
        transaction.replace(R.id.snack2, pddPraiseEvalFragment);
        // Registered so that its isUpload and getData take part in submission.
        fragmentList.add(pddPraiseEvalFragment);

    }
    /**
     *  分享到朋友圈
     */
    private void share_weChat_circle_pdd(FragmentTransaction transaction,int position){

        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        View viewById = view.findViewById(R.id.fl_type_layout);
        viewById.setId(R.id.snack3);
        PDDSharewinGoodsEvalFragment pddSharewinGoodsEvalFragment = new PDDSharewinGoodsEvalFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("evalGoodsBean", evalGoodsBean);
        bundle.putInt("position", position);
        pddSharewinGoodsEvalFragment.setArguments(bundle);
        layout.addView(view);
        transaction.replace(R.id.snack3, pddSharewinGoodsEvalFragment);
        fragmentList.add(pddSharewinGoodsEvalFragment);

    }
    /**
     *   评价温馨提示
     */
    private void evaluate_tips_foot_pdd(FragmentTransaction transaction, int position){

        // Tips get only a position and no bean, and take no part in submission.
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        View viewById = view.findViewById(R.id.fl_type_layout);
        viewById.setId(R.id.snack4);
        PDDRemindMsgEvalFragment remindMsgEvalFragment = new PDDRemindMsgEvalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        remindMsgEvalFragment.setArguments(bundle);
        layout.addView(view);
        transaction.replace(R.id.snack4, remindMsgEvalFragment);

    }
    /**
     *   默认好评，等待评价
     */
    private void default_praise_pdd(FragmentTransaction transaction,int position){

       View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        View viewById = view.findViewById(R.id.fl_type_layout);
        viewById.setId(R.id.snack5);
        // The waiting step gets no arguments at all and is not listed, so it never affects
        // submission.
        PDDPraiseWaitSubmitFragment pddPraiseWaitSubmitEvalFragment = new PDDPraiseWaitSubmitFragment();
        layout.addView(view);
        transaction.replace(R.id.snack5, pddPraiseWaitSubmitEvalFragment);

    }
    /**
     *   图文评价
     */
    private void pic_comment_pdd(FragmentTransaction transaction, String EvalType, int position){

        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        View viewById = view.findViewById(R.id.fl_type_layout);
        viewById.setId(R.id.snack6);
        PDDMostPicAndScriptFragment pddMostPicAndScriptFragment = new PDDMostPicAndScriptFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("evalGoodsBean", evalGoodsBean);
        bundle.putInt("position", position);
        bundle.putString("evalType",EvalType);
        pddMostPicAndScriptFragment.setArguments(bundle);
        layout.addView(view);
        transaction.replace(R.id.snack6, pddMostPicAndScriptFragment);
        fragmentList.add(pddMostPicAndScriptFragment);

    }
    /**
     *   高质量评价
     */
    private void quality_pic(FragmentTransaction transaction,int position){
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        View viewById = view.findViewById(R.id.fl_type_layout);
        viewById.setId(R.id.snack10);
        PDDMostPicAndScriptFragment pddMostPicAndScriptFragment = new PDDMostPicAndScriptFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("evalGoodsBean", evalGoodsBean);
        bundle.putInt("position", position);
        // Unlike the other picture step, this passes this fragment's own evalType, such as "前去评价",
        // instead of a fixed label.
        bundle.putString("evalType",evalType);
        pddMostPicAndScriptFragment.setArguments(bundle);
        layout.addView(view);
        transaction.replace(R.id.snack10, pddMostPicAndScriptFragment);
        fragmentList.add(pddMostPicAndScriptFragment);
    }

    /**
     *   复制评论
     */
    private void copy_eval_conent(FragmentTransaction transaction,int position){
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        View viewById = view.findViewById(R.id.fl_type_layout);
        viewById.setId(R.id.snack7);
        PDDCopyEvalFragment pddCopyEvalFragment = new PDDCopyEvalFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("evalGoodsBean", evalGoodsBean);
        bundle.putInt("position", position);
        pddCopyEvalFragment.setArguments(bundle);
        layout.addView(view);
        transaction.replace(R.id.snack7, pddCopyEvalFragment);
        fragmentList.add(pddCopyEvalFragment);
    }
    /**
     *   复制图片
     */
    private void copy_eval_pic(FragmentTransaction transaction,int position){

        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        View viewById = view.findViewById(R.id.fl_type_layout);
        viewById.setId(R.id.snack8);
        PDDCopyEvalUploadPicFragment pddCopyEvalPicFragment = new PDDCopyEvalUploadPicFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("evalGoodsBean", evalGoodsBean);
        bundle.putInt("position", position);
        pddCopyEvalPicFragment.setArguments(bundle);
        layout.addView(view);
        transaction.replace(R.id.snack8, pddCopyEvalPicFragment);
        fragmentList.add(pddCopyEvalPicFragment);
    }
    /**
     *   复制评价打分
     */
    private void copy_eval_grade(FragmentTransaction transaction,int position){
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
       View viewById = view.findViewById(R.id.fl_type_layout);
        viewById.setId(R.id.snack9);
       PDDCopyEvaXingXingFragment pddCopyEvaXingXingFragment = new PDDCopyEvaXingXingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("evalGoodsBean", evalGoodsBean);
        bundle.putInt("position", position);
        pddCopyEvaXingXingFragment.setArguments(bundle);
        layout.addView(view);
        transaction.replace(R.id.snack9, pddCopyEvaXingXingFragment);
        fragmentList.add(pddCopyEvaXingXingFragment);
    }



    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // With no input steps there is nothing to check, so submission goes ahead directly.
        if(fragmentList!=null&&fragmentList.size()==0)
            isSubmit=true;
        // Steps are checked in display order; the first incomplete one stops the loop with
        // isSubmit false, after its own isUpload may have shown a prompt, while the steps before
        // it have already merged their data into map.
        for (int i = 0; i < fragmentList.size(); i++) {
            EditAbleTaskStepsInterFace editAbleTaskStepsInterFace = fragmentList.get(i);
            if(editAbleTaskStepsInterFace.isUpload()){
                map.putAll(editAbleTaskStepsInterFace.getData());
                isSubmit=true;
            }else {
                isSubmit=false;
                break;
            }
        }
        submit();
    }

    private void submit() {
        // Does nothing unless the last onViewClicked pass succeeded.
        if(!isSubmit)
            return;
        // Covers the case where initData has not yet created the presenter.
        if (taskPresenter==null)
            taskPresenter=new EvalGoodsTaskPresenter(this);
        // Each known type sends its own presenter request and then shows the progress dialog that
        // onEvalSuccess dismisses; any other type, or null, returns with no request and no dialog.
        if (evalType != null) {
            switch (evalType) {
                case "复制评价":
                    // 复制评论提交
                    taskPresenter.copyEvalSubmit();
                    progressDialog.show();
                    break;
                case "评价驳回":    //  驳回
                    taskPresenter.rejectSubmit();
                    progressDialog.show();
                    break;
                case "前去评价":   //  前去评价
                    taskPresenter.waitEvalSubmit();
                    progressDialog.show();
                    break;
            }
        }
    }

    @Override
    public Map<String, String> loadInfo() {
        // Adds the order number and the stored login token to the same map the steps filled, and
        // returns that map itself, not a copy.
        map.put("trade_sn", evalGoodsBean.getData().getTrade_sn());
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        return map;
    }

    @Override
    public void onEvalSuccess(String msg) {
        // Dismissed before parsing so the dialog closes whatever the reply is; an empty msg leaves
        // the screen open with nothing else done.
        if(progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(msg)) {
            SubmitEvalBean submitEvalBean = new Gson().fromJson(msg, SubmitEvalBean.class);
            // Only code "0000" counts as success; any other code shows the server's message in a
            // dialog, and the user stays on this screen.
            if (TextUtils.equals(submitEvalBean.getCode(), "0000")) {
                Intent intent=null;
                // Copy evaluations go to EvalSuccessActivity and every other type to
                // EvalToCheckActivity, each given the trade_sn as "sn".
                if (evalType != null && evalType.equals("复制评价")) {
                    intent = new Intent(getActivity(), EvalSuccessActivity.class);
                }else{
                    intent = new Intent(getActivity(), EvalToCheckActivity.class);
                }
                intent.putExtra("sn", evalGoodsBean.getData().getTrade_sn());
                startActivity(intent);
                // Notifies subscribers through two events, then closes the host activity because
                // the task is done.
                EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
                EventBus.getDefault().post(new TaskSuccessEvent());
                getActivity().finish();
            } else {
                UiHelp2.showDialog(getActivity(), submitEvalBean.getMessage());
            }
        }
    }

    @Override
    public void onError() {
        // Uses the base class hideProgress rather than dismissing progressDialog directly, then
        // shows a generic retry toast.
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }
}
