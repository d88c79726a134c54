/*
 * Turns the step names in a TradeBean into a vertical stack of child step fragments, one per
 * recognised step, for the ask-everyone task screen. getIntentce stores the bean in the arguments,
 * and initViews reads it back. For each step name, initViews picks a helper that inflates a frame
 * container, gives it a step-specific id, appends it to layout and queues a replace into that
 * container on one shared child FragmentTransaction. The transaction is committed after the whole
 * list has been walked. Most helpers hand the bean on as "copy" and a running step number as
 * "position". Only some of them also record their fragment in fragmentList, which callers read
 * through getFragmentList.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.ui.fragment.task.ChatFragment;
import com.solnerio.shike.ui.fragment.task.LikesTaskFragment;
import com.solnerio.shike.ui.fragment.task.SearchKeyWordFragment;
import com.solnerio.shike.ui.fragment.task.TaoKouLinFragment;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Create this fragment with arguments that hold "tradeBean", as getIntentce does, because
 * initViews calls getArguments() and reads that key with no null check on the Bundle.
 */
public class BaseAskAnswerApplyFragment extends BaseNoPagerFragment {

    /**
     * Every helper appends its inflated container here, so the on-screen order of the step
     * fragments follows the order of the bean's steps list.
     */
    LinearLayout layout;
    /**
     * Re-read from the arguments on every initViews pass and passed to most step fragments under
     * the key "copy".
     */
    private TradeBean orderBean;
    /**
     * Step names in display order, taken from the bean; when the bean is null, the field keeps
     * whatever value it held before.
     */
    private List<String> shopStyle;
    /**
     * Filled in step order by the helper methods, but only some helpers add to it; initViews clears
     * it before each pass. The list belongs to the retained instance, not to the view.
     */
    public List<EditAbleTaskStepsInterFace> fragmentList = new ArrayList<>();
    /**
     * Set by ButterKnife.bind in initViews and released in onDestroyView, so the view must have
     * gone through initViews before it is destroyed.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields across activity recreation while its view is
        // rebuilt, so initViews can run again on the same object with fragmentList and orderBean
        // still populated.
        setRetainInstance(true);
    }

    /**
     * This screen registers no presenters.
     */
    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initViews() {
        // The root view created from getLayoutId; ButterKnife binds against it before any helper
        // adds containers.
        View rootview = getConvertView();

        unbinder = ButterKnife.bind(this, rootview);
        // Without this, a second pass would append a second set of step fragments after those from
        // the previous view.
        fragmentList.clear();
        // The key matches the one getIntentce writes.
        orderBean = getArguments().getParcelable("tradeBean");
        if (orderBean != null) {
            shopStyle = orderBean.getSteps();
        }
        // With no step list, no transaction is opened and no event is posted.
        if (shopStyle != null) {
            // A single transaction collects every step's replace, so all steps are committed
            // together once the loop ends.
            FragmentTransaction fg = getChildFragmentManager().beginTransaction();
            // The step number handed to fragments as "position". It starts at 1 and does not
            // always grow by one per list entry.
            int id = 1;
            for (int i = 0; i < shopStyle.size(); i++) {
                // Entries must be non-null, because a switch on a null String throws
                // NullPointerException.
                String str = shopStyle.get(i);
                // -1 marks a name that matches no case, which the second switch sends to default
                // and skips.
                int si = -1;
                // Each step name maps to an int code, and the second switch maps that code to a
                // helper. Both "ask_answer" (18) and "ask_answer_word" (17) end up in
                // askGivenAnswer.
                switch (str) {
                    case "recommend_goods":
                        si = 34;
                        break;
                    case "fabulous_goods":
                        si = 29;
                        break;
                    case "upvote_comment":
                        si = 11;
                        break;
                    case "ask_question":
                        si = 21;
                        break;
                    case "care_find_qtn_and_care":
                        si = 14;
                        break;
                    case "ask_into_taobao":
                        si = 15;
                        break;
                    case "is_add_purchase":
                        si = 32;
                        break;
                    case "is_browse":
                        si = 30;
                        break;
                    case "ask_copy_pic":
                        si = 23;
                        break;
                    case "upvote_find_qtn":
                        si = 12;
                        break;
                    case "ask_answer_rejected":
                        si = 24;
                        break;
                    case "ask_answer":
                        si = 18;
                        break;
                    case "ask_comment":
                        si = 2;
                        break;
                    case "is_collar_coupon":
                        si = 33;
                        break;
                    case "upvote_find_eval":
                        si = 13;
                        break;
                    case "check_koulin":
                        si = 28;
                        break;
                    case "ask_answer_word":
                        si = 17;
                        break;
                    case "ask_remind":
                        si = 19;
                        break;
                    case "ask_question_copytext":
                        si = 4;
                        break;
                    case "ask_upload":
                        si = 20;
                        break;
                    case "ask_good_info":
                        si = 26;
                        break;
                    case "ask_check_shop":
                        si = 1;
                        break;
                    case "ask_question_search":
                        si = 0;
                        break;
                    case "is_collection":
                        si = 31;
                        break;
                    case "ask_question_warning":
                        si = 10;
                        break;
                    case "ask_copy_to_taobao":
                        si = 22;
                        break;
                    case "ask_question_uploadimg":
                        si = 5;
                        break;
                    case "ask_question_good_info":
                        si = 8;
                        break;
                    case "ask_question_goodsby_tkl":
                        si = 6;
                        break;
                    case "ask_question_for_buyer":
                        si = 3;
                        break;
                    case "ask_question_goods_share_tkl":
                        si = 7;
                        break;
                    case "ask_copy_rejected":
                        si = 25;
                        break;
                    case "ask_question_reject_info":
                        si = 9;
                        break;
                    case "ask_appoint":
                        si = 16;
                        break;
                    case "ask_answer_input":
                        si = 27;
                        break;
                }
                // 信息类步骤和未知步骤不占用步骤序号
                switch (si) {
                    case 11:
                        upvote_comment(fg, id);
                        break;
                    case 0:
                        ask_question_search(fg, id);
                        break;
                    case 1:
                        ask_check_shop(fg, id);
                        break;
                    case 2:
                        ask_comment(fg, id);
                        break;
                    case 14:
                        care_find_qtn_and_care(fg, id);
                        break;
                    case 15:
                        openTaobao(fg, id);
                        break;
                    case 23:
                        copy_pic_taobao(fg, id);
                        break;
                    case 24:
                        ask_answer_rejected(fg, id);
                        break;
                    case 18:
                        // Same helper as case 17, so both names produce an AskGivenAnswerFragment
                        // in a container with id snack18.
                        askGivenAnswer(fg, id);
                        break;
                    case 17:
                        askGivenAnswer(fg, id);
                        break;
                    case 19:
                        // The remind step receives no number, but the id++ after the switch still
                        // runs, so the step after it is numbered one higher.
                        askRemindMessage(fg);
                        break;
                    case 20:
                        askUploadImage(fg, id);
                        break;
                    case 16:
                        askAppoint(fg, id);
                        break;
                    case 3:
                        ask_question_for_buyer(fg, id);
                        break;
                    case 7:
                        ask_question_goods_share_tkl(fg, id);
                        break;
                    case 6:
                        ask_question_goodsby_tkl(fg, id);
                        break;
                    case 5:
                        ask_question_uploadimg(fg, id);
                        break;
                    case 4:
                        ask_question_copytext(fg, id);
                        break;
                    case 21:
                        ask_question(fg, id);
                        break;
                    case 22:
                        ask_copy_to_taobao(fg, id);
                        // This increment, plus the one after the switch, advances id by two. If
                        // copy_to_taobao gets position 2, the next numbered step gets 4.
                        id++;
                        break;
                    case 12:
                        upvote_find_qtn(fg, id);
                        break;
                    case 13:
                        upvote_find_eval(fg, id);
                        // Advances id by two in the same way as the copy-to-taobao case.
                        id++;
                        break;
                    case 10:
                        ask_question_warning(fg, id);
                        // continue skips the id++ below, so the next step reuses the number this
                        // call was given.
                        continue;
                    case 9:
                        ask_question_reject_info(fg, id);
                        continue;
                    case 8:
                        ask_question_good_info(fg, id);
                        continue;
                    case 25:
                        ask_copy_rejected(fg, id);
                        break;
                    case 26:
                        ask_good_info(fg, id);
                        break;
                    case 27:
                        ask_answer_input(fg, id);
                        break;
                    case 28:
                        checkTaoKouLin(fg, id);
                        break;
                    case 29:
                        likes(fg, id);
                        break;
                    case 30:
                        uploadChatPic1(fg, id, "宝贝主图");
                        break;
                    case 31:
                        uploadChatPic2(fg, id, "收藏宝贝截图");
                        break;
                    case 32:
                        uploadChatPic3(fg, id, "购物车截图");
                        break;
                    case 33:
                        uploadChatPic4(fg, id, "优惠券截图");
                        break;
                    case 34:
                        askUploadRecommendImage(fg, id, "推荐宝贝截图");
                        break;
                    default:
                        // Unrecognised names add no container and use no number.
                        continue;
                }
                // Reached by every case that ends in break, including the remind step, which takes
                // no position.
                id++;
            }
            // Posted on every pass that has a step list, even an empty one, and before commit. A
            // subscriber that runs on the posting thread therefore sees it before any step
            // fragment is attached.
            EventBus.getDefault().post(new MessageEvent("asktask", "asktask"));
            // commit only schedules the transaction, so fragmentList already holds the fragments
            // before they are attached to their containers.
            fg.commit();
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        // The root layout that initViews binds against.
        return R.layout.fragment_task_step;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        super.initToolBar(toolbar);
        // The base class sets up the toolbar, and this screen then hides it.
        toolbar.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in initViews; a view recreated later is bound again there.
        unbinder.unbind();
    }

    //问大家点赞
    private void likes(FragmentTransaction fg, int pos) {
        // Every helper follows this pattern: it inflates a frame layout with no parent, renumbers
        // its fl_type_layout child to an id owned by that helper, and appends it to layout so that
        // the queued replace can find that container when the transaction runs. A step name
        // repeated in the list adds a second container with the same id.
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack29);
        // On a later pass, the fragment committed earlier under the tag "likes" is reused as is.
        // Its bundle is not rebuilt, so it keeps the position from the pass that created it.
        LikesTaskFragment likesTaskFragment = (LikesTaskFragment) getChildFragmentManager().findFragmentByTag("likes");
        if (likesTaskFragment == null) {
            likesTaskFragment = new LikesTaskFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position", pos);
            bundle.putString("type", "点赞");
            likesTaskFragment.setArguments(bundle);
        }
        // The container must be in the view hierarchy before the transaction executes, because
        // replace looks it up by the id set above.
        layout.addView(view);
        fg.replace(R.id.snack29, likesTaskFragment, "likes");
        // The reused or new instance is recorded in step order for getFragmentList callers.
        fragmentList.add(likesTaskFragment);
    }

    //检查淘口令
    private void checkTaoKouLin(FragmentTransaction fg, int pos) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack28);
        // Reuse works by tag exactly as in likes; the fixed "task_type" string is set only when a
        // new instance is created.
        TaoKouLinFragment koulinTaskFragment = (TaoKouLinFragment) getChildFragmentManager().findFragmentByTag("checkTaoKouLin");
        if (koulinTaskFragment == null) {
            koulinTaskFragment = new TaoKouLinFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position", pos);
            bundle.putString("task_type", "问大家");
            koulinTaskFragment.setArguments(bundle);
        }
        layout.addView(view);
        fg.replace(R.id.snack28, koulinTaskFragment, "checkTaoKouLin");
        fragmentList.add(koulinTaskFragment);
    }

    /**
     * A new instance is created on each pass, and it is not recorded in fragmentList.
     */
    private void ask_question_search(FragmentTransaction fg, int pos) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack1);
        SearchKeyWordFragment searchKeyWordFragment = new SearchKeyWordFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position", pos);

        searchKeyWordFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack1, searchKeyWordFragment);
    }

    /**
     * Besides the bean and the position, this helper passes a fixed "type" string and records the
     * fragment in fragmentList.
     */
    private void ask_check_shop(FragmentTransaction fg, int pos) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack2);
        AskCheckStoreNameFragment askCheckStoreNameFragment = new AskCheckStoreNameFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position", pos);
        bundle.putString("type", "提问问题");
        askCheckStoreNameFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack2, askCheckStoreNameFragment);
        fragmentList.add(askCheckStoreNameFragment);
    }

    /**
     * The bundle carries only "position".
     */
    private void ask_comment(FragmentTransaction fg, int pos) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack3);
        AskCommentFragment askCommentFragment = new AskCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", pos);
        askCommentFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack3, askCommentFragment);
    }

    /**
     * The bundle carries only "position".
     */
    private void ask_question_for_buyer(FragmentTransaction fg, int pos) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack4);
        AskQuestionForBuyerFragment askQuestionForBuyerFragment = new AskQuestionForBuyerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", pos);
        askQuestionForBuyerFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack4, askQuestionForBuyerFragment);
    }

    /**
     * Passes the bean and the position; the fragment is not recorded in fragmentList.
     */
    private void ask_question_copytext(FragmentTransaction fg, int pos) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack5);
        AskQuestionCopyTextFragment askQuestionCopyTextFragment = new AskQuestionCopyTextFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position", pos);
        askQuestionCopyTextFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack5, askQuestionCopyTextFragment);
    }

    /**
     * Reads task_type from the bean at build time. The same fragment class is also used by
     * copy_pic_taobao, but in a different container.
     */
    private void ask_question_uploadimg(FragmentTransaction fg, int pos) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack6);
        AnswerScreenShotFragment answerScreenShotFragment = new AnswerScreenShotFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", pos);
        bundle.putString("task_type", orderBean.getTask_type());
        answerScreenShotFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack6, answerScreenShotFragment);
        fragmentList.add(answerScreenShotFragment);

    }

    /**
     * Passes the bean and the position; the fragment is not recorded in fragmentList.
     */
    private void ask_question_goodsby_tkl(FragmentTransaction fg, int pos) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack7);
        AskCopytklFragment askCopytklFragment = new AskCopytklFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", pos);
        bundle.putParcelable("copy", orderBean);
        askCopytklFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack7, askCopytklFragment);
    }

    /**
     * Recorded in fragmentList, unlike the goodsby_tkl step just above it.
     */
    private void ask_question_goods_share_tkl(FragmentTransaction fg, int pos) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack8);
        AskShareTklFragment askShareTklFragment = new AskShareTklFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", pos);
        bundle.putParcelable("copy", orderBean);
        askShareTklFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack8, askShareTklFragment);
        fragmentList.add(askShareTklFragment);
    }


    /**
     * An informational step: initViews continues after it, so it uses no step number, and the
     * bundle carries only the bean. ask_answer_rejected uses the same class in container snack23.
     */
    private void ask_question_reject_info(FragmentTransaction fg, int pos) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack9);
        AnswerRejectFragment answerRejectFragment = new AnswerRejectFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("copy", orderBean);
        answerRejectFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack9, answerRejectFragment);
    }


    /**
     * An informational step sharing AskGoodsInfoFragment with ask_good_info, which uses container
     * snack26 and does take a step number.
     */
    private void ask_question_good_info(FragmentTransaction fg, int pos) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack10);
        AskGoodsInfoFragment askGoodsInfoFragment = new AskGoodsInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("copy", orderBean);
        askGoodsInfoFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack10, askGoodsInfoFragment);
    }

    /**
     * An informational step whose bundle carries only the bean; initViews does not advance id
     * after it.
     */
    private void ask_question_warning(FragmentTransaction fg, int pos) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack11);
        AskNoticeFragment askNoticeFragment = new AskNoticeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("copy", orderBean);
        askNoticeFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack11, askNoticeFragment);
    }

    /**
     * The bundle carries only "position".
     */
    private void upvote_comment(FragmentTransaction fg, int pos) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack12);
        UpvoteCommentFragment upvoteCommentFragment = new UpvoteCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", pos);
        upvoteCommentFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack12, upvoteCommentFragment);
    }

    /**
     * Passes the position and the bean; the fragment is not recorded in fragmentList.
     */
    private void upvote_find_qtn(FragmentTransaction fg, int pos) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack13);
        UpvoteFindQtnFragment upvoteFindQtnFragment = new UpvoteFindQtnFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", pos);
        bundle.putParcelable("copy", orderBean);
        upvoteFindQtnFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack13, upvoteFindQtnFragment);
    }

    /**
     * initViews advances id by two after this step.
     */
    private void upvote_find_eval(FragmentTransaction fg, int pos) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack14);
        UpvoteFindEvalFragment upvoteFindEvalFragment = new UpvoteFindEvalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", pos);
        bundle.putParcelable("copy", orderBean);
        upvoteFindEvalFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack14, upvoteFindEvalFragment);
    }

    /**
     * Passes the position and the bean; the fragment is not recorded in fragmentList.
     */
    private void care_find_qtn_and_care(FragmentTransaction fg, int pos) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack15);
        CareFindQuestionAndCare careFindQuestionAndCare = new CareFindQuestionAndCare();
        Bundle bundle = new Bundle();
        bundle.putInt("position", pos);
        bundle.putParcelable("copy", orderBean);
        careFindQuestionAndCare.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack15, careFindQuestionAndCare);
    }

    /**
     * The bundle carries only "position".
     */
    private void openTaobao(FragmentTransaction fg, int pos) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack16);
        AskOpenTaobaoFragment openTaobaoFragment = new AskOpenTaobaoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", pos);
        openTaobaoFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack16, openTaobaoFragment);
    }

    /**
     * Passes the bean and the position; the fragment is not recorded in fragmentList.
     */
    private void askAppoint(FragmentTransaction fg, int pos) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack17);
        AskAppointFragment askAppointFragment = new AskAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position", pos);
        askAppointFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack17, askAppointFragment);
    }

    /**
     * Reached from both "ask_answer" and "ask_answer_word". If both names appear, two containers
     * share id snack18.
     */
    private void askGivenAnswer(FragmentTransaction fg, int pos) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack18);
        AskGivenAnswerFragment askGivenAnswerFragment = new AskGivenAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position", pos);
        askGivenAnswerFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack18, askGivenAnswerFragment);
        fragmentList.add(askGivenAnswerFragment);
    }

    /**
     * Shares UploadImageFragment with askUploadRecommendImage, which uses container snack34; both
     * record their instance in fragmentList.
     */
    private void askUploadImage(FragmentTransaction fg, int pos) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack19);
        UploadImageFragment uploadImageFragment = new UploadImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position", pos);
        uploadImageFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack19, uploadImageFragment);
        fragmentList.add(uploadImageFragment);
    }

    /**
     * No arguments are set at all, and the fragment is not recorded in fragmentList.
     */
    private void askRemindMessage(FragmentTransaction fg) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack24);
        RemindAskFragment remindAskFragment = new RemindAskFragment();
        layout.addView(view);
        fg.replace(R.id.snack24, remindAskFragment);
    }

    /**
     * The bundle carries only the bean.
     */
    private void ask_copy_rejected(FragmentTransaction fg, int pos) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack25);
        AskCopyRejectFragment askCopyRejectFragment = new AskCopyRejectFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("copy", orderBean);
        askCopyRejectFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack25, askCopyRejectFragment);
    }

    /**
     * The bundle carries only the bean, yet initViews still consumes a step number for it.
     */
    private void ask_good_info(FragmentTransaction fg, int pos) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack26);
        AskGoodsInfoFragment askGoodsInfoFragment = new AskGoodsInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("copy", orderBean);
        askGoodsInfoFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack26, askGoodsInfoFragment);
    }


    /**
     * Same fragment class and arguments as ask_question_reject_info, but in a numbered step and in
     * container snack23.
     */
    private void ask_answer_rejected(FragmentTransaction fg, int pos) {
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack23);
        AnswerRejectFragment answerRejectFragment = new AnswerRejectFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("copy", orderBean);
        answerRejectFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack23, answerRejectFragment);
    }

    //回答
    private void ask_answer_input(FragmentTransaction fg, int pos) {
        // Passes the bean and the position, and records the fragment in fragmentList.
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack27);
        AskInputAnswerFragment answerFragment = new AskInputAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position", pos);
        answerFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack27, answerFragment);
        fragmentList.add(answerFragment);
    }

    //提问
    private void ask_question(FragmentTransaction fg, int pos) {
        // Passes the bean and the position, and records the fragment in fragmentList.
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack20);
        WriteAnswerFragment writeAnswerFragment = new WriteAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position", pos);
        writeAnswerFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack20, writeAnswerFragment);
        fragmentList.add(writeAnswerFragment);
    }

    //复制到淘宝
    private void ask_copy_to_taobao(FragmentTransaction fg, int pos) {
        // A new instance on each pass, not recorded in fragmentList; initViews gives the following
        // step a number two higher.
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack21);
        CopyTextFragment copyTextFragment = new CopyTextFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position", pos);
        copyTextFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack21, copyTextFragment);
    }

    //截图
    private void copy_pic_taobao(FragmentTransaction fg, int pos) {
        // Unlike ask_question_uploadimg, this also passes the bean as "copy" and uses container
        // snack22.
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack22);
        AnswerScreenShotFragment answerScreenShotFragment = new AnswerScreenShotFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position", pos);
        bundle.putString("task_type", orderBean.getTask_type());
        answerScreenShotFragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack22, answerScreenShotFragment);
        fragmentList.add(answerScreenShotFragment);
    }

    //宝贝主图
    private void uploadChatPic1(FragmentTransaction fg, int pos, String name) {
        // "task_type" here carries the label chosen in initViews for this case, not the bean's own
        // task type.
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack30);
        // Each uploadChatPic method looks up and registers its own tag. On a first pass each one
        // creates a new ChatFragment, because this transaction is not yet committed. A fragment
        // committed in an earlier pass is only reused by the method that registered its tag.
        ChatFragment chatFragment = (ChatFragment) getChildFragmentManager().findFragmentByTag("uploadChatPic1");
        if (chatFragment == null) {
            chatFragment = new ChatFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position", pos);
            // The label is stored only when the fragment is newly created; a reused fragment keeps
            // its original bundle.
            bundle.putString("task_type", name);
            chatFragment.setArguments(bundle);
        }
        layout.addView(view);
        fg.replace(R.id.snack30, chatFragment, "uploadChatPic1");
        fragmentList.add(chatFragment);
    }

    //收藏宝贝截图
    private void uploadChatPic2(FragmentTransaction fg, int pos, String name) {
        // Same flow as uploadChatPic1, but with container snack31 and the collection screenshot
        // label.
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack31);
        // Uses its own tag, "uploadChatPic2"; see uploadChatPic1.
        ChatFragment chatFragment = (ChatFragment) getChildFragmentManager().findFragmentByTag("uploadChatPic2");
        if (chatFragment == null) {
            chatFragment = new ChatFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position", pos);
            bundle.putString("task_type", name);
            chatFragment.setArguments(bundle);
        }
        layout.addView(view);
        fg.replace(R.id.snack31, chatFragment, "uploadChatPic2");
        fragmentList.add(chatFragment);
    }

    //加入购物车
    private void uploadChatPic3(FragmentTransaction fg, int pos, String name) {
        // Same flow as uploadChatPic1, but with container snack32 and the cart screenshot label.
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack32);
        // Uses its own tag, "uploadChatPic3"; see uploadChatPic1.
        ChatFragment chatFragment = (ChatFragment) getChildFragmentManager().findFragmentByTag("uploadChatPic3");
        if (chatFragment == null) {
            chatFragment = new ChatFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position", pos);
            bundle.putString("task_type", name);
            chatFragment.setArguments(bundle);
        }
        layout.addView(view);
        fg.replace(R.id.snack32, chatFragment, "uploadChatPic3");
        fragmentList.add(chatFragment);
    }

    //领取优惠券
    private void uploadChatPic4(FragmentTransaction fg, int pos, String name) {
        // Same flow as uploadChatPic1, but with container snack33 and the coupon screenshot label.
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack33);
        // Uses its own tag, "uploadChatPic4"; see uploadChatPic1.
        ChatFragment chatFragment = (ChatFragment) getChildFragmentManager().findFragmentByTag("uploadChatPic4");
        if (chatFragment == null) {
            chatFragment = new ChatFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position", pos);
            bundle.putString("task_type", name);
            chatFragment.setArguments(bundle);
        }
        layout.addView(view);
        fg.replace(R.id.snack33, chatFragment, "uploadChatPic4");
        fragmentList.add(chatFragment);
    }

    //推荐宝贝截图
    private void askUploadRecommendImage(FragmentTransaction fg, int pos, String name) {
        // Creates a new UploadImageFragment on each pass, with the bean and the position, and
        // records it in fragmentList.
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack34);
        UploadImageFragment fragment = new UploadImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position", pos);
        fragment.setArguments(bundle);
        layout.addView(view);
        fg.replace(R.id.snack34, fragment);
        fragmentList.add(fragment);
    }

    /**
     * Returns the field itself, so a caller holding it sees the list cleared and refilled on the
     * next initViews pass.
     */
    public List<EditAbleTaskStepsInterFace> getFragmentList() {
        return fragmentList;
    }

    /**
     * The bean is stored under "tradeBean", the key initViews reads.
     */
    public static BaseAskAnswerApplyFragment getIntentce(TradeBean bean) {
        BaseAskAnswerApplyFragment houYuanFragment = new BaseAskAnswerApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("tradeBean", bean);
        houYuanFragment.setArguments(bundle);
        return houYuanFragment;
    }
}
