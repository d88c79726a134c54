/*
 * Shows an about screen with the launcher icon drawn through GlideRoundTransform and the installed
 * app's version name prefixed with "V". The image and text fields are filled in by
 * AboutSolnerioActivity_ViewBinding, and they must be set before initViewData runs.
 */
package com.solnerio.shike.ui.mine.mySolnerio.aboutSolnerio;

import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.widget.GlideRoundTransform;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import java.util.ArrayList;

public class AboutSolnerioActivity extends BaseActivity202028 {

    ImageView imgLogo;
    TextView tvVersion;
    TextView tvCompany;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenters) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initViewData() {
        // Glide loads the launcher mipmap asynchronously and applies GlideRoundTransform with an
        // argument of 10 before placing the result in imgLogo.
        Glide.with(this)
                .load(R.mipmap.ic_launcher)
                .transform(new GlideRoundTransform(this, 10))
                .into(imgLogo);

        try {
            // Reads the versionName of this app's own package, so a versionName of 1.2.0 shows as
            // V1.2.0.
            tvVersion.setText(String.format("V%s",getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the trace is printed and tvVersion keeps whatever text the
            // layout gave it.
            e.printStackTrace();
        }

    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 shiKeToolBar200228) {
        super.initToolbar(shiKeToolBar200228);
        shiKeToolBar200228.setTitle("关于琳琅");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_solnerio;
    }
}
