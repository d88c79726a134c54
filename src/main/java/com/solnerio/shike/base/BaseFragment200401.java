/*
 * Wraps each subclass layout in a shared frame with a toolbar, binds it with ButterKnife, and
 * holds back all subclass setup until the fragment is visible and has a view. lazyLoad is called
 * from setUserVisibleHint(true) and from onStart, and runs the setup once per view when isVisible
 * and isInitView are both true. onDestroyView unsubscribes the presenters the subclass added,
 * releases the binding and resets the flags, so a recreated view is set up again. The login
 * helpers send users to NewLoginActivity.
 */
package com.solnerio.shike.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.solnerio.shike.R;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.login.NewLoginActivity;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.view.IBaseView;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.dialog.ProgressDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment200401 extends SimpleImmersionFragment implements IBaseView {

    protected FrameLayout rootFg;
    public ShiKeToolBar toolbarRootFg;
    protected ProgressDialog progressDialog;
    private View convertView;
    public boolean isInitView = false;
    /**
     * Protected: a subclass that sets it back to true makes the next qualifying lazyLoad run the
     * setup again.
     */
    protected boolean isFirstLoad = true;
    public boolean isVisible = false;  //记录Fragment是否可见
    protected ArrayList<IBasePresenter> basePresenters;
    /**
     * Set in onCreateView and released in onDestroyView; it binds only views inside the subclass
     * layout.
     */
    Unbinder unbinder;

    public View getConvertView() {
        return convertView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible is set only here, so lazy setup in this class needs at least one
        // setUserVisibleHint(true).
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
        // Only a timeout or connection-abort message opens a dialog; any other error only closes
        // the progress dialog.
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
        //初始化view和事件
        int resId = getLayoutId();
        convertView = inflater.inflate(R.layout.base_fragment, container, false);
        toolbarRootFg = convertView.findViewById(R.id.toolbar_root_fg);
        rootFg = convertView.findViewById(R.id.root_fg);
        View root = View.inflate(getActivity(), resId, null);
        rootFg.addView(root);
        // Binding targets the inner layout, not the frame, and happens before initViews, which
        // runs later in lazyLoad, so bound fields are ready there.
        unbinder = ButterKnife.bind(this, root);
        // The fragment can outlive its view after onDestroyView unregisters, so a new view
        // registers again. The isRegistered check skips the case where onCreate has just
        // registered.
        if (registerEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Default left button finishes the host activity; initToolBar runs next and can replace
        // this listener.
        toolbarRootFg.getLeftButton().setOnClickListener(v -> getActivity().finish());
        // 初始化头部
        initToolBar(toolbarRootFg);
        // 初始化完成View
        isInitView = true;
        // isInitView is already true here, though initViews has not run; it marks that the view
        // tree exists, and initViews follows in lazyLoad.
        progressDialog = new ProgressDialog(getActivity());
        // Stores the toolbar height in the static Constants.toolbarHight after the first layout
        // pass, then removes the listener so it fires once per view.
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

    @Override
    public void onStart() {
        super.onStart();
        // onCreateView here does not call lazyLoad, so this call covers a fragment that became
        // visible before its view was ready.
        lazyLoad();
    }


    /**
     * Order here is views, then presenters, then data, so initData can use presenters created in
     * initPresenter. This runs at most once per created view.
     */
    public void lazyLoad() {
        // Created once and kept across views; onDestroyView only empties it.
        if (basePresenters == null) {
            basePresenters = new ArrayList<>();
        }
        if (isFirstLoad && isVisible && isInitView) {// 每个真正初始化懒加载一次
            initViews();
            initPresenter(basePresenters);
            initData();
            isFirstLoad = false;
        }
    }

    @Override
    public void initImmersionBar() {
    }


    /**
     * 初始化用户界面
     */
    protected abstract void initViews();
    /**
     * 获取布局文件
     */
    protected abstract int getLayoutId();

    protected abstract void initData();


    protected abstract void initPresenter(ArrayList<IBasePresenter> basePresenters);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ScreenUtil.fixInputMethodManagerLeak(getActivity().getApplication());
        if (registerEvent()) {
            EventBus.getDefault().unregister(this);
        }
        // Each non-null presenter is unsubscribed, then the list is emptied so the next
        // initPresenter starts from empty.
        if (basePresenters.size() > 0) {
            for (int i = 0; i < basePresenters.size(); i++) {
                if (basePresenters.get(i) != null) {
                    basePresenters.get(i).unSubscrible();
                }
            }
            basePresenters.clear();
        }
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
        // Reset so the next view runs lazy setup again; isVisible is kept, so a still-visible
        // fragment sets up from its next onStart.
        isInitView = false;
        isFirstLoad = true;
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

    /**
     * 检查登录是否true 是  false  否
     *
     * @return
     */

    public boolean checkLogin() {
        // A stored token equal to the literal "token" counts as logged out: NewLoginActivity
        // opens, the host activity finishes and false is returned.
        if (TextUtils.equals(SharedPreferencesUtils.getToken(getActivity()), "token")) {
            UiHelp2.startActivity(NewLoginActivity.class);
            getActivity().finish();
            return false;
        } else return true;
    }

    /**
     * Same test as checkLogin, but the host activity stays open.
     */
    public boolean checkLoginNoFinish() {
        if (TextUtils.equals(SharedPreferencesUtils.getToken(getActivity()), "token")) {
            UiHelp2.startActivity(NewLoginActivity.class);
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
