/*
 * Builds and sets up its view eagerly instead of waiting for visibility. onCreateView wraps the
 * subclass layout in a shared frame with a toolbar, calls initToolBar and initViews, and creates a
 * fresh presenter list. onViewCreated then calls initListeners, and every onStart calls initData
 * followed by initPresenters. onDestroyView unregisters from EventBus when registerEvent is true
 * and unsubscribes each presenter in the list. Clicks on views passed to setOnClick reach the
 * subclass through processClick, and findView caches view lookups per layout.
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
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.dialog.ProgressDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseNoPagerFragment extends Fragment implements View.OnClickListener, IBaseView {

    private FrameLayout rootFgNoPager;
    protected ProgressDialog progressDialog;
    private View convertView;
    private ArrayList<IBasePresenter> basePresenters;
    /**
     * Per-view cache for findView, recreated in onCreateView.
     */
    private SparseArray<View> viewSparseArray;
    private ShiKeToolBar toolbarRootFgNoPager;

    public View getConvertView() {
        return convertView;
    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerEvent() must return the same value here, in onCreateView and in onDestroyView.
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
        // The fragment can outlive its view after onDestroyView unregisters, so a new view
        // registers again; the isRegistered check skips the case where onCreate has just
        // registered.
        if (registerEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //初始化view和事件
        int resId = getLayoutId();
        // The shared frame holds the toolbar and an empty FrameLayout that receives the separately
        // inflated subclass layout.
        convertView = inflater.inflate(R.layout.base_nopager_fragment, container, false);
        toolbarRootFgNoPager = convertView.findViewById(R.id.toolbar_root_fg_no_pager);
        rootFgNoPager = convertView.findViewById(R.id.root_fg_no_pager);
        View root = View.inflate(getActivity(), resId, null);
        rootFgNoPager.addView(root);
        // initToolBar runs before the default back listener is set, so a listener put on the left
        // button in initToolBar is replaced by the finish() listener.
        initToolBar(toolbarRootFgNoPager);
        toolbarRootFgNoPager.getLeftButton().setOnClickListener(v -> getActivity().finish());
        progressDialog = new ProgressDialog(getContext());
        initViews();
        // A new, empty list for each view, so initPresenters starts from empty on a fresh view.
        basePresenters = new ArrayList<>();
        // Stores the toolbar height in the static Constants.toolbarHight after the first layout
        // pass, then removes itself so it fires once per view.
        toolbarRootFgNoPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //记录工具栏高度
                Constants.toolbarHight = toolbarRootFgNoPager.getHeight();
                toolbarRootFgNoPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
//                全局监听一次，之后 return，监听之后移除；
            }
        });
        return convertView;
    }

    protected void initToolBar(ShiKeToolBar toolbarRootFgNoPager) {
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView returns, so initViews has already set up the views that
        // listeners attach to.
        initListeners();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not once. Coming back from another activity calls both again, and
        // on the same view the list still holds presenters added earlier. initData runs first, so
        // it cannot use presenters created in this pass.
        initData();
        initPresenters(basePresenters);
    }


    // 专用于获取控件实现赋值
    public <E extends View> E findView(int id) {
        // Returns null before the first onCreateView. A lookup that finds nothing stores null, so
        // that id is searched again later. The cast is unchecked, so a wrong view type fails at
        // the caller.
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

    /**
     * 具体的事件处理
     *
     * @param v
     */
    protected abstract void processClick(View v);


    protected abstract void initData();

    protected abstract void initPresenters(ArrayList<IBasePresenter> basePresenters);


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ScreenUtil.fixInputMethodManagerLeak(getActivity().getApplication());
        if (registerEvent()) {
            EventBus.getDefault().unregister(this);
        }
        // Presenters are unsubscribed but the list is not emptied here; the next onCreateView
        // replaces it.
        if (basePresenters.size() > 0) {
            for (int i = 0; i < basePresenters.size(); i++) {
                if (basePresenters.get(i) != null) {
                    basePresenters.get(i).unSubscrible();
                }
            }
        }

    }

    @Override
    public void RequestError(String msg) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Messages that StringUtils.isEmpty reports as empty return here, after the progress
        // dialog is already closed; only timeout and connection-abort messages reach a dialog
        // below.
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        if (msg.equalsIgnoreCase("connect timed out") || msg.contains("connect timed out")) {
            UiHelp2.showDialog(getActivity(), msg);
        } else if (msg.contains("Software caused connection abort") || msg.equalsIgnoreCase("Software caused connection abort")) {
            UiHelp2.showDialog(getActivity(), msg);
        }

    }

    public void showProgress() {
        // Skips the dialog when the fragment has no host. Unlike hideProgress, there is no
        // isShowing check here.
        if (!isAdded()) {
            return;
        }
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (!isAdded()) {
            return;
        }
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
        // A stored token equal to the literal "token" counts as logged out: the login screen
        // opens, the host activity finishes and false is returned.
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
