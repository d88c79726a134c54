/*
 * Lets the user edit the contact QQ stored on the cached user. It prefills the field from
 * DatasManager's user data and enables submit once the text is long enough. On submit it shows
 * progress and hands the text to BindQQPresenterImp. The presenter answers through onQQSuccess,
 * which writes the value into the cached user and closes the screen, or through onNetError, which
 * only hides progress and shows the message.
 */
package com.solnerio.shike.ui.mine.mySolnerio.personalInfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.presenter.mine.mySolnerio.personalInfo.BindQQContracts;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import java.util.ArrayList;

public class BindQQActivity extends BaseActivity202028 implements BindQQContracts.BindQQView {
    @BindView(R.id.edtQQ)
    EditText edtQQ;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    BindQQContracts.BindQQPresenter presenter;

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Submit is enabled only above four characters: "1234" leaves it disabled, while
            // "12345" enables it.
            tvSubmit.setEnabled(edtQQ.getText().toString().length() > 4);
        }
    };

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenter = new BindQQContracts.BindQQPresenterImp(this);
        presenters.add(presenter);
    }

    @Override
    protected void initViews() {
        edtQQ.addTextChangedListener(watcher);
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 mToolbar) {
        super.initToolbar(mToolbar);
        mToolbar.setTitle("联系QQ");
    }

    @Override
    protected void initViewData() {
        String qq = DatasManager.getUser().getData().getQq();
        if (!StringUtils.isEmpty(qq)) {
            edtQQ.setText(qq);
        }
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        // Progress is shown before the request, and both onQQSuccess and onNetError hide it again.
        showProgress();
        presenter.setQQ(edtQQ.getText().toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_qq;
    }

    @Override
    public void onQQSuccess(BasicBean bean) {
        hideProgress();
        // The cache is updated from the field's current text, not from the response, so it matches
        // what was submitted only if the field was not edited while the request was in flight.
        DatasManager.getUser().getData().setQq(edtQQ.getText().toString());
        RunUIToastUtils.setToast(bean.getMessage());
        finish();
    }

    @Override
    public void onNetError(String msg) {
        hideProgress();
        RunUIToastUtils.setToast(msg);
    }
}
