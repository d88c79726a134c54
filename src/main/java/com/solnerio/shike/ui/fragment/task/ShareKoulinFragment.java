/*
 * Collects a pasted text from the user and hands it on as the "tkl" value of this task step.
 * ShareKoulinFragment_ViewBinding binds the text view and sends clicks on the paste and example
 * views to onViewClicked. Pasting copies the clipboard text into the field and posts a
 * MessageEvent on EventBus. The step counts as ready for upload only while the field is not empty,
 * and the text survives state loss through onSaveInstanceState and onCreateView.
 */
package com.solnerio.shike.ui.fragment.task;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShareKoulinFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace
{

    TextView edTaokoulin;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Puts back the text saved in onSaveInstanceState; edTaokoulin must already be bound when
        // this runs.
        if (savedInstanceState !=null){
            String taokoulin = savedInstanceState.getString("taokoulin");
            edTaokoulin.setText(taokoulin);
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The view may already be unbound when state is saved, so the text is stored only while
        // the field still exists.
        if (edTaokoulin != null) {
            outState.putString("taokoulin",edTaokoulin.getText().toString());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initListeners ()
    {

    }

    @Override
    protected void initData ()
    {

    }

    @Override
    protected void initPresenters (ArrayList < IBasePresenter > presenterList)
    {

    }

    @Override
    protected void initViews ()
    {
        // Binding returns an Unbinder that onDestroyView must release.
        unbinder = ButterKnife.bind ( this, getConvertView () );
    }

    @Override
    protected void processClick (View view)
    {

    }

    @Override
    protected void initToolBar (ShiKeToolBar currentToolBar)
    {
        currentToolBar.setVisibility ( View.GONE );
    }

    @Override
    protected int getLayoutId ()
    {
        return R.layout.fragment_share_taokoulin;
    }

    @Override
    public boolean isUpload ()
    {
        // The step is ready only once some text is in the field; spaces alone still count as text.
        return !TextUtils.isEmpty ( edTaokoulin.getText ().toString () );
    }

    @Override
    public Map < String, String > getData ()
    {
        Map<String,String> map = new HashMap<>();
        // The field text goes out under the "tkl" key exactly as typed or pasted.
        map.put( "tkl", edTaokoulin.getText ().toString () );
        return map;
    }

    /**
     * Reached through the listeners set up in ShareKoulinFragment_ViewBinding, not through
     * processClick.
     */
    public void onViewClicked (View view)
    {
        switch (view.getId ())
        {
            case R.id.tv_example:

                //例图
                UiHelp2.startJJWebActivity(UrlConfig.TAOKOULIN);

                break;

            case R.id.tv_past:

                //粘贴
                ClipboardManager cmb = (ClipboardManager) getActivity ().getSystemService(getContext().CLIPBOARD_SERVICE);
                edTaokoulin.setText(cmb.getText());
                // Other subscribers are told about each paste with the "order_message" /
                // "refush_apply" event.
                EventBus.getDefault ().post(new MessageEvent ( "order_message", "refush_apply" ));
                break;

        }
    }

    @Override
    public void onDestroyView ()
    {
        super.onDestroyView ();
        // Releases the views bound in initViews; after this, edTaokoulin is null until the next
        // bind.
        unbinder.unbind ();
    }
}
