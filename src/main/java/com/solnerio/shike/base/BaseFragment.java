/*
 * Wraps each subclass layout in a shared frame with a toolbar, and holds back subclass setup until
 * the fragment is both visible and has a view. onCreateView builds the frame and calls initToolBar
 * and initViews. lazyLoad then runs the rest of the setup once isVisible (set by
 * setUserVisibleHint) and isInitView are both true, whichever becomes true last. onDestroyView
 * unsubscribes the presenters the subclass put in the shared list and resets the flags, so a
 * recreated view is set up again. EventBus registration is opt-in through registerEvent.
 */
package com.solnerio.shike.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.solnerio.shike.R;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.login.PwdLoginActivity;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.view.IBaseView;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.dialog.ProgressDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, IBaseView {

    protected FrameLayout rootFg;
    public ShiKeToolBar toolbarRootFg;
    protected ProgressDialog progressDialog;
    private View convertView;
    /**
     * True from the end of onCreateView until onDestroyView; lazyLoad reads it to wait for the
     * view tree.
     */
    public boolean isInitView = false;
    /**
     * Cleared after the one lazy initialization and set again in onDestroyView, so each new view
     * gets exactly one run.
     */
    private boolean isFirstLoad = true;
    public boolean isVisible = false;  //记录Fragment是否可见
    /**
     * Filled by the subclass in initPresenter. It is created in lazyLoad, which onCreateView
     * always calls, so it is non-null by the time onDestroyView reads it.
     */
    private ArrayList<IBasePresenter> basePresenters;
    /**
     * Per-view lookup cache for findView; onCreateView recreates it so views from a destroyed
     * layout are never returned.
     */
    private SparseArray<View> viewSparseArray;

    public View getConvertView() {
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Every view passed to setOnClick routes here, so subclasses tell clicks apart inside
        // processClick.
        processClick(v);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before or after onCreateView. Before it, lazyLoad does nothing because
        // isInitView is false, and the lazyLoad at the end of onCreateView picks the work up
        // instead.
        if (isVisibleToUser) {
            //设置为可见
            isVisible = true;
            //可见后加载数据
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    @Override
    public void RequestError(String msg) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Only timeout and connection-abort messages open a dialog; any other message just closes
        // the progress dialog. contains catches the phrase inside a longer message in the same
        // case, while equalsIgnoreCase catches a message that is exactly the phrase in other case,
        // such as "Connect Timed Out".
        if (msg.equalsIgnoreCase("connect timed out") || msg.contains("connect timed out")) {
            UiHelp2.showDialog(getActivity(), msg);
        } else if (msg.contains("Software caused connection abort") || msg.equalsIgnoreCase("Software caused connection abort")) {
            UiHelp2.showDialog(getActivity(), msg);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (registerEvent()) {
            EventBus.getDefault().register(this);
        }
    }

    protected boolean registerEvent() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewSparseArray = new SparseArray<>();
        // onDestroyView unregisters, but the fragment instance can outlive its view, so a new view
        // registers again. The isRegistered check avoids a second registration right after
        // onCreate.
        if (registerEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //初始化view和事件
        int resId = getLayoutId();
        // The shared frame holds the toolbar and an empty FrameLayout; the subclass layout is
        // inflated on its own and added into that frame.
        convertView = inflater.inflate(R.layout.base_fragment, container, false);
        toolbarRootFg = convertView.findViewById(R.id.toolbar_root_fg);
        rootFg = convertView.findViewById(R.id.root_fg);
        View root = View.inflate(getActivity(), resId, null);
        rootFg.addView(root);
        // The default left button finishes the host activity; initToolBar runs afterwards, so a
        // subclass can replace this listener there.
        toolbarRootFg.getLeftButton().setOnClickListener(v -> getActivity().finish());
        // 初始化头部
        initToolBar(toolbarRootFg);
        initViews();
        // 初始化完成View
        isInitView = true;
        progressDialog = new ProgressDialog(getActivity());
        // Covers a fragment that was already visible before its view existed; if it is not visible
        // yet, a later setUserVisibleHint(true) triggers the run.
        lazyLoad();

        // Stores the toolbar height in the static Constants.toolbarHight after the first layout
        // pass, when getHeight has a real value, then removes itself so it fires once per view.
        toolbarRootFg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                //记录工具栏高度
                Constants.toolbarHight = toolbarRootFg.getHeight();
                toolbarRootFg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
//                全局监听一次，之后 return，监听之后移除；
            }
        });

        return convertView;
    }

    protected void initToolBar(ShiKeToolBar toolbarRootFg) {
    }


    /**
     * Runs initData, initPresenter and initListeners at most once per view, and only after the
     * fragment is visible and its views are built.
     */
    public void lazyLoad() {
        // Created once and kept across views; onDestroyView only empties it.
        if (basePresenters == null) basePresenters = new ArrayList<>();
        if (isFirstLoad && isVisible && isInitView) {// 每个真正初始化懒加载一次

            initData();
            initPresenter(basePresenters);
            initListeners();
            isFirstLoad = false;
        }
    }

    // 专用于获取控件实现赋值
    public <E extends View> E findView(int id) {
        // Returns null before the first onCreateView. A lookup that finds nothing stores null, so
        // a later call for that id searches the tree again. The cast is unchecked, so asking for
        // the wrong view type fails at the caller.
        if (convertView != null) {
            View mView = viewSparseArray.get(id);
            if (mView == null) {
                mView = convertView.findViewById(id);
                viewSparseArray.put(id, mView);
            }

            return (E) mView;
        }

        return null;
    }

    // 专用于给控件加setOnClick
    public <E extends View> void setOnClick(E view) {
        view.setOnClickListener(this);
    }


    /**
     * 获取布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 初始化用户界面
     */
    protected abstract void initViews();

    protected abstract void initListeners();

    protected abstract void initData();

    /**
     * 具体的事件处理
     *
     * @param v
     */
    protected abstract void processClick(View v);


    protected abstract void initPresenter(ArrayList<IBasePresenter> basePresenters);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ScreenUtil.fixInputMethodManagerLeak(getActivity().getApplication());
        if (registerEvent()) {
            EventBus.getDefault().unregister(this);
        }
        // Each non-null presenter is unsubscribed, then the list is emptied so the next
        // initPresenter starts from an empty list.
        if (basePresenters.size() > 0) {
            for (int i = 0; i < basePresenters.size(); i++) {
                if (basePresenters.get(i) != null) {
                    basePresenters.get(i).unSubscrible();
                }
            }
            basePresenters.clear();
        }
        // isVisible is kept, so a fragment that is still visible initializes straight from the
        // next onCreateView.
        isFirstLoad = true;
        isInitView = false;

    }

    public void showProgress() {
        // The isShowing check keeps repeated calls from showing the dialog twice.
        if (progressDialog != null && (!progressDialog.isShowing())) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && (progressDialog.isShowing())) {
            progressDialog.dismiss();
        }
    }

    public void hideTooBar() {
        toolbarRootFg.setVisibility(View.GONE);
    }

    /**
     * 检查登录是否true 是  false  否
     *
     * @return
     */

    public boolean checkLogin() {
        // A stored token equal to the literal "token" counts as logged out: the login screen
        // opens, the host activity finishes and false is returned. Any other value returns true.
        if (TextUtils.equals(SharedPreferencesUtils.getToken(getActivity()), "token")) {
            UiHelp2.startActivity(PwdLoginActivity.class);
            getActivity().finish();
            return false;
        } else return true;
    }

    /**
     * Same test as checkLogin, but the host activity stays open.
     */
    public boolean checkLoginNoFinish() {
        if (TextUtils.equals(SharedPreferencesUtils.getToken(getActivity()), "token")) {
            UiHelp2.startActivity(PwdLoginActivity.class);
            return false;
        } else return true;
    }

    /**
     * Same test with no navigation.
     */
    public boolean isLogin() {
        if (TextUtils.equals(SharedPreferencesUtils.getToken(getActivity()), "token")) {
            return false;
        } else return true;
    }

}
