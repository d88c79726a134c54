/*
 * Hosts four question-and-answer tabs over one content container and keeps a count badge on each
 * tab up to date. initViews creates the four child fragments and then builds the tabs, each from
 * the same custom layout holding a title and a badge. Selecting a tab swaps its child fragment
 * into the container and recolors the titles. Badge counts are requested through the presenter on
 * every resume and again whenever an "ask_progress_refresh" event arrives. The reply lands in
 * onEveryOneSuccess, which reads the JSON and shows or hides each badge.
 */
package com.solnerio.shike.ui.fragment.progress;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.askeveryone.AskEveryOneContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.ask.AskEvalRedNumberBean;
import com.solnerio.shike.presenter.AskEveryOnePresenter;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AkEveryFragment extends BaseNoPagerFragment implements AskEveryOneContracts.EveryOneView {

    private TabLayout tabLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_everyone;
    }
    @Override
    protected void initToolBar(ShiKeToolBar genericToolBar) {
        genericToolBar.setTitle("问大家任务评价");
    }
    @Override
    protected void initPresenters(ArrayList<IBasePresenter> list) {
        list.add(presenter);
    }
    /**
     * There is one instance per tab, created in initViews and reused on every switch, so a tab's
     * child fragment object lasts as long as the host. The null checks below build a new one only
     * if the field is empty.
     */
    private AskQuestionFragment askQuestionFragment;
    private RespondQuestFragment respondQuestFragment;
    private PraiseAndEvalFragment praiseAndEvalFragment;
    private AttentionQuestionFragment attentionQuestionFragment;

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so the badges are fetched again after the
        // user returns from another screen.
        getNUmbers();
    }

    @Override
    protected void initViews() {
        tabLayout = findView(R.id.tab_tablayout);
        askQuestionFragment = new AskQuestionFragment();
        respondQuestFragment = new RespondQuestFragment();
        praiseAndEvalFragment = new PraiseAndEvalFragment();
        attentionQuestionFragment = new AttentionQuestionFragment();
        // init() shows askQuestionFragment at once, so the four fragments are built before it
        // runs.
        init();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void processClick(View v) {

    }
    @Override
    protected boolean registerEvent() {
        return true;
    }
    private AskEveryOnePresenter presenter;
    private void getNUmbers(){
        // A new presenter is built on each call and replaces the field, then asks for the badge
        // counts. Its reply comes back through onEveryOneSuccess.
        presenter = new AskEveryOnePresenter(this);
        presenter.getAskRedNumber();
    }
    /**
     * EventBus delivers this on the main thread, so getNUmbers runs on the UI thread. Only the tag
     * "ask_progress_refresh" triggers a new fetch; other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event != null) {
            if (event.getTag().equals("ask_progress_refresh")) {
                getNUmbers();
            }
        }
    }
    /**
     * These are the title and badge views of the four tabs, numbered in the order the tabs are
     * added (1 is position 0). Both listeners and onEveryOneSuccess pick them by that order.
     */
    private TextView tv_tab_title1, tv_tab_title2, tv_tab_title3, tv_tab_title4;
    private TextView iv_tab_red1, iv_tab_red2, iv_tab_red3, iv_tab_red4;

    private void init() {
        // Each tab inflates the same custom layout. Its title and badge are looked up inside that
        // tab's own custom view, so the four sets do not clash by id.
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setCustomView(R.layout.layout_red_cricle_textview);
        tv_tab_title1 = tab1.getCustomView().findViewById(R.id.tv_tab_title);
        iv_tab_red1 = tab1.getCustomView().findViewById(R.id.iv_tab_red);
        // Only this title gets the theme color here because the first tab added to an empty
        // TabLayout becomes the selected one. From then on the listener handles the coloring.
        tv_tab_title1.setTextColor(getResources().getColor(R.color.theme_text_color));
        tv_tab_title1.setText("提问问题");
        tabLayout.addTab(tab1);

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setCustomView(R.layout.layout_red_cricle_textview);
        tv_tab_title2 = tab2.getCustomView().findViewById(R.id.tv_tab_title);
        iv_tab_red2 = tab2.getCustomView().findViewById(R.id.iv_tab_red);
        tv_tab_title2.setText("回答问题");
        tabLayout.addTab(tab2);


        TabLayout.Tab tab3 = tabLayout.newTab();
        tab3.setCustomView(R.layout.layout_red_cricle_textview);
        tv_tab_title3 = tab3.getCustomView().findViewById(R.id.tv_tab_title);
        iv_tab_red3 = tab3.getCustomView().findViewById(R.id.iv_tab_red);
        tv_tab_title3.setText("评论点赞");
        tabLayout.addTab(tab3);

        TabLayout.Tab tab4 = tabLayout.newTab();
        tab4.setCustomView(R.layout.layout_red_cricle_textview);
        tv_tab_title4 = tab4.getCustomView().findViewById(R.id.tv_tab_title);
        iv_tab_red4 = tab4.getCustomView().findViewById(R.id.iv_tab_red);
        tv_tab_title4.setText("关注问题");
        tabLayout.addTab(tab4);

        if (askQuestionFragment == null) {
            askQuestionFragment = new AskQuestionFragment();
        }

        // The selection listener is attached after the tabs, so the automatic selection of the
        // first tab fires no callback. This commit shows that tab's fragment by hand.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_ask_conent, askQuestionFragment).commit();




        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    int tabPosition = tab.getPosition();
                    // Positions 0 to 3 follow the order the tabs were added above. Each case swaps
                    // that tab's fragment into fl_ask_conent and gives its title the theme color.
                    switch (tabPosition) {
                        case 0:
                            //提问
                            if (askQuestionFragment == null) {
                                askQuestionFragment = new AskQuestionFragment();
                            }
                            getChildFragmentManager().beginTransaction().replace(R.id.fl_ask_conent, askQuestionFragment).commit();
                            tv_tab_title1.setTextColor(getResources().getColor(R.color.theme_text_color));
                            break;
                        case 1:
                            if (respondQuestFragment == null) {
                                respondQuestFragment = new RespondQuestFragment();
                            }
                            getChildFragmentManager().beginTransaction().replace(R.id.fl_ask_conent, respondQuestFragment).commit();
                            tv_tab_title2.setTextColor(getResources().getColor(R.color.theme_text_color));
                            break;
                        case 2:
                            if (praiseAndEvalFragment == null) {
                                praiseAndEvalFragment = new PraiseAndEvalFragment();
                            }
                            getChildFragmentManager().beginTransaction().replace(R.id.fl_ask_conent, praiseAndEvalFragment).commit();
                            tv_tab_title3.setTextColor(getResources().getColor(R.color.theme_text_color));
                            break;
                        case 3:
                            if (attentionQuestionFragment == null) {
                                attentionQuestionFragment = new AttentionQuestionFragment();
                            }
                            getChildFragmentManager().beginTransaction().replace(R.id.fl_ask_conent, attentionQuestionFragment).commit();
                            tv_tab_title4.setTextColor(getResources().getColor(R.color.theme_text_color));
                            break;
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    int tabPosition = tab.getPosition();
                    // The title of the tab being left turns gray, which undoes the theme color it
                    // got when it was selected.
                    switch (tabPosition) {
                        case 0:
                            tv_tab_title1.setTextColor(getResources().getColor(R.color.gray_text_color));
                            break;
                        case 1:
                            tv_tab_title2.setTextColor(getResources().getColor(R.color.gray_text_color));
                            break;
                        case 2:
                            tv_tab_title3.setTextColor(getResources().getColor(R.color.gray_text_color));
                            break;
                        case 3:
                            tv_tab_title4.setTextColor(getResources().getColor(R.color.gray_text_color));
                            break;

                    }
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }



    @Override
    public void onEveryOneSuccess(String s,String m) {
        // A null reply leaves the badges as they were, and so does any code other than "0000".
        if (s == null) return;
        AskEvalRedNumberBean bean = new Gson().fromJson(s, AskEvalRedNumberBean.class);
        if (bean.getCode().equals("0000")) {
            // The checks run in this order so parseInt never sees null or an empty string. The
            // badge shows the raw string when it parses to a nonzero number: "3" shows 3, while
            // "0", "" or null hide it. The same rule repeats for the other three counts and
            // badges.
            if (bean.getData().getQtn_cnt() !=null&&!bean.getData().getQtn_cnt().equals("") && Integer.parseInt(bean.getData().getQtn_cnt()) != 0){
                iv_tab_red1.setVisibility(View.VISIBLE);
                iv_tab_red1.setText(bean.getData().getQtn_cnt());
            }else {
                iv_tab_red1.setVisibility(View.GONE);
            }
            if (bean.getData().getAns_cnt() !=null&&!bean.getData().getAns_cnt().equals("") && Integer.parseInt(bean.getData().getAns_cnt()) != 0){
                iv_tab_red2.setVisibility(View.VISIBLE);
                iv_tab_red2.setText(bean.getData().getAns_cnt());
            }else {
                iv_tab_red2.setVisibility(View.GONE);
            }
            if (bean.getData().getVote_cnt() !=null&&!bean.getData().getVote_cnt().equals("") && Integer.parseInt(bean.getData().getVote_cnt()) != 0){
                iv_tab_red3.setVisibility(View.VISIBLE);
                iv_tab_red3.setText(bean.getData().getVote_cnt());
            }else {
                iv_tab_red3.setVisibility(View.GONE);
            }
            if (bean.getData().getCare_cnt() !=null&&!bean.getData().getCare_cnt().equals("") && Integer.parseInt(bean.getData().getCare_cnt()) != 0){
                iv_tab_red4.setVisibility(View.VISIBLE);
                iv_tab_red4.setText(bean.getData().getCare_cnt());
            }else {
                iv_tab_red4.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public Map<String, String> loadAskInfo(String tag) {
        Map<String, String> map = new HashMap<>();
        // The request parameters carry only the login token read from shared preferences.
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        return map;
    }
}
