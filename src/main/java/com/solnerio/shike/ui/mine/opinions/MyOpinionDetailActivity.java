/*
 * Shows a single feedback record. It reads the BasicBean passed under EXTRA_OPINION_DATA into
 * opinionData and binds views for the content, a screenshot image and a reply area.
 */
package com.solnerio.shike.ui.mine.opinions;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.BasicBean;

import java.util.ArrayList;

/**
 * description：意见反馈详情
 */
public class MyOpinionDetailActivity extends BaseActivity202028 {
    /**
     * The intent key for the record, passed as a Parcelable. MyOpinionListActivity puts the tapped
     * row's item under this key.
     */
    public static final String EXTRA_OPINION_DATA = "EXTRA_OPINION_DATA";
    BasicBean opinionData;
    @BindView(R.id.tvOpinionContent)
    TextView tvOpinionContent;
    @BindView(R.id.imgScreenShoot)
    ImageView imgScreenShoot;
    @BindView(R.id.tvReply)
    TextView tvReply;
    @BindView(R.id.llReply)
    LinearLayout llReply;


    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        // The record is read here, inside getLayoutId. getParcelableExtra returns null if the
        // extra is missing, so opinionData can be null.
        opinionData = getIntent().getParcelableExtra(EXTRA_OPINION_DATA);
        return R.layout.activity_my_opinion;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initViewData() {

    }
}
