/*
 * Fragment base that puts the subclass layout below a toolbar inside base_fragment and defers its
 * setup. lazyLoad runs initData, initPresenter and initListeners only once, and only after the
 * view exists and setUserVisibleHint(true) has been received. Both onCreateView and
 * setUserVisibleHint call lazyLoad, so either order of those events triggers the load.
 * onDestroyView unregisters EventBus and unsubscribes the presenters. The progress helpers call
 * the dialog directly rather than posting to the UI thread.
 */
package com.solnerio.shike.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.solnerio.shike.R;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.login.NewLoginActivity;
import com.solnerio.shike.ui.login.PwdLoginActivity;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.view.IBaseView;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.dialog.ProgressDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述 ：Fragment的基类
 */

public abstract class BaseBarFragment extends SimpleImmersionFragment implements View.OnClickListener,IBaseView {
    /*** 是否已经初始化界面 */
    public boolean isInitView = false;
    /*** 是否是第一次加载 */
    private boolean isFirstLoad = true;
    /*** 是否可见 */
    public boolean isVisible = false;

    protected ProgressDialog progressDialog;

    private View convertView;
    public ShiKeToolBar toolbarRootFg;

    private FrameLayout rootFg;

    /**
     * Created in lazyLoad, which onCreateView always calls, so the list exists by the time
     * onDestroyView reads it.
     */
    private ArrayList<IBasePresenter> basePresenters;


    /**
     * Returns the wrapper root, including the toolbar; it is null before onCreateView.
     */
    public View getConvertView() {
        return convertView;
    }



    protected abstract void initData();

    protected abstract void initPresenter(ArrayList<IBasePresenter> presenterArrayList);

    protected abstract void initViews();

    protected abstract void initListeners();

    protected abstract int getLayoutId();


    @Override
    public void onClick(View v) {
        processClick(v);
    }

    /**
     * @param view 用来处理点击事件
     */
    protected abstract void processClick(View view);


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // When this arrives before the view exists, lazyLoad only creates the list, and the load
        // waits for onCreateView. isVisible starts false, so a fragment that never receives true
        // here never runs initData.
        if (isVisibleToUser) {
            isVisible = true;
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
        // Here a timeout opens PwdLoginActivity instead of a dialog; a null msg throws.
        if (msg.equalsIgnoreCase("connect timed out")||msg.contains("connect timed out")) {
            UiHelp2.startActivity(PwdLoginActivity.class);
        } else if (msg.contains("Software caused connection abort")||msg.equalsIgnoreCase("Software caused connection abort")) {
            UiHelp2.showDialog(getActivity(),msg);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreateView checks isRegistered, so this registration is not repeated, while a view
        // re-created after onDestroyView's unregister registers again.
        if (registerEvent()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Recreated with each view, so lookups never return views from an earlier, destroyed view.
        viewSparseArray = new SparseArray<View>();

        if (registerEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        final int layoutId = getLayoutId();

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        convertView = inflater.inflate(R.layout.base_fragment, container, false);
        toolbarRootFg = (ShiKeToolBar) convertView.findViewById(R.id.toolbar_root_fg);
        rootFg = (FrameLayout) convertView.findViewById(R.id.root_fg);

        // Inflated without a parent, so the content gets FrameLayout's default match_parent
        // params.
        View viewContent = View.inflate(getActivity(), layoutId, null);

        rootFg.addView(viewContent);

        toolbarRootFg.getLeftButton().setOnClickListener(v -> {
            // Finishes the host activity, not just this fragment.
            getActivity().finish();
        });



        initToolBar(toolbarRootFg);

        initViews();

        // Set before lazyLoad, so an already visible fragment loads on the next call. The dialog
        // is created after initViews, so showProgress does nothing there but works in initData.
        isInitView = true;
        progressDialog = new ProgressDialog(getActivity());
        lazyLoad();


        //监听绘制完成
        ViewTreeObserver vto = toolbarRootFg.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Constants.toolbarHight = toolbarRootFg.getHeight();
                toolbarRootFg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        return convertView;
    }

    /**
     * <p>Title: lazyLoad</p>
     * <p>Description:懒加载 </p>
     */
    public void lazyLoad() {
        // 只创建一次，避免丢失已注册的presenter
        if (basePresenters == null) {
            basePresenters=new ArrayList<>();
        }
        // isFirstLoad is never reset. After onDestroyView and a new onCreateView, the hooks
        // therefore do not run again, and the cleared presenter list is not refilled.
        if (isFirstLoad && isVisible && isInitView) {
            initData();
            initPresenter(basePresenters);
            initListeners();
            isFirstLoad = false;
        }
    }

    private SparseArray<View> viewSparseArray;

    /**
     * Returns null until onCreateView has inflated the view.
     */
    public <E extends View> E findView(int id) {
        if (convertView != null) {
            View view = viewSparseArray.get(id);
            if (view == null) {
                view = convertView.findViewById(id);
                viewSparseArray.put(id, view);
            }
            return (E) view;
        } else {
            return null;
        }
    }

    public <E extends View> void setOnClick(E view) {
        view.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // getActivity() must still be attached here, or this call throws.
        ScreenUtil.fixInputMethodManagerLeak(getActivity().getApplication());

        if (registerEvent()) {
            EventBus.getDefault().unregister(this);
        }
        if(basePresenters.size()>0){
            for(int i=0;i<basePresenters.size();i++){
                if(basePresenters.get(i)!=null){
                    basePresenters.get(i).unSubscrible();
                }
            }
            basePresenters.clear();
        }
    }


    protected boolean registerEvent() {
        return false;
    }

    /**
     * 显示进度框
     */
    public void showProgress() {
        // Called on the dialog directly, so the caller must be on a thread where the dialog may be
        // shown.
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }

        }

    }

    /**
     * 隐藏进度框
     */
    public void hideProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

        }

    }


    /**
     * 隐藏toolBar
     */
    public void hideTooBar() {
        // GONE, unlike INVISIBLE, removes the toolbar's space from the layout.
        toolbarRootFg.setVisibility(View.GONE);
    }

    public boolean checkLogin() {

        // Only the exact string "token" opens NewLoginActivity and finishes the host activity; a
        // null token returns true.
        if (TextUtils.equals(SharedPreferencesUtils.getToken(getActivity()), "token")) {
            UiHelp2.startActivity(NewLoginActivity.class);
            getActivity().finish();
            return false;
        } else {
            return true;
        }
    }

    public boolean checkLoginNoFinish() {
        if (TextUtils.equals(SharedPreferencesUtils.getToken(getActivity()), "token")) {
            UiHelp2.startActivity(NewLoginActivity.class);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断用户是否登录
     * @return true:已经登录 false：未登陆
     */
    public boolean isLogin() {
        // This is the negation of the same token test, so a null token counts as logged in.
        return !TextUtils.equals(SharedPreferencesUtils.getToken(getActivity()), "token");
    }

    /**
     * 子View 如果想要更改，则进行相应的复写 对ToolBar进行更改需要进行 initToolBar方法进行复写 然后使用toolbarRootFg
     */
    protected void initToolBar(ShiKeToolBar toolbarRootFg) {

    }

}
