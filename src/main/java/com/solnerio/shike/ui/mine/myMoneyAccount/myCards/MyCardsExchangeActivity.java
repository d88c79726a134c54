/*
 * Lets the user enter how many units to exchange, checks the amount against the card balance
 * passed in, and enables the exchange button only for a valid value. Each text change cancels any
 * pending check and schedules delayRun 500 ms later, so validation runs once typing pauses.
 * delayRun then calls inputError or inputSuccess to update the cost and remaining-balance labels.
 * The exchange button shows progress and calls the presenter, which reads the token and amount
 * through partmenter. The result comes back through exchangeSuccess or onLoadError.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myCards;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.presenter.mine.myMoneyAccount.myCards.MyCardsExchangeContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MyCardsExchangeActivity extends BaseActivity202028 implements MyCardsExchangeContracts.MyCardsExchangeView {

    public static final String EXTRA_MYCARDSNUM = "EXTRA_MYCARDSNUM";
    public static final String EXTRA_EXCHANGENUM = "EXTRA_EXCHANGENUM";

    @BindView(R.id.tvMaxNum)
    TextView tvMaxNum;
    @BindView(R.id.edtExchangeNum)
    EditText edtExchangeNum;
    @BindView(R.id.tvTitleSpend)
    TextView tvTitleSpend;
    @BindView(R.id.tvSpendNum)
    TextView tvSpendNum;

    @BindView(R.id.tvTitleSurplus)
    TextView tvTitleSurplus;

    @BindView(R.id.tvSurplusNum)
    TextView tvSurplusNum;
    @BindView(R.id.tvExchange)
    TextView tvExchange;

    /**
     * Both values come from the launching intent and default to 0 when the extra is missing.
     */
    int myCardsNum;
    int exchangeNum;

    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {

            if (StringUtils.isEmpty(editString))
                inputError("请输入兑换数额");
            else {
                int exchangeNum = Integer.parseInt(editString);
                // Each unit costs 10 cards, and the checks run in order. Example with 300 cards:
                // an input of 45 costs 450, which is more than 300, so the insufficient-cards
                // message shows. An input of 25 passes that check but is below 50. With 1000
                // cards, 55 fails the multiple-of-10 check, and 60 succeeds.
                if (exchangeNum * 10 > myCardsNum)
                    inputError("卡片不足");
                else if (exchangeNum < 50)
                    inputError("兑换数额必须≥50");
                else if (exchangeNum % 10 != 0)
                    inputError("兑换数额必须为10的倍数");
                else
                    inputSuccess(exchangeNum);

            }
        }
    };
    /**
     * Holds the last non-empty input, which delayRun validates and partmenter sends as the amount;
     * it is set only when the field is not empty.
     */
    private String editString;

    MyCardsExchangeContracts.MyCardsExchangePresenter exchangePresenter;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        exchangePresenter = new MyCardsExchangeContracts.MyCardsExchangePresenterImp(this);
        presenters.add(exchangePresenter);
    }

    @Override
    protected int getLayoutId() {
        // Reads the launch extras while returning the layout; initViews and delayRun use these
        // values.
        myCardsNum = getIntent().getIntExtra(EXTRA_MYCARDSNUM, 0);
        exchangeNum = getIntent().getIntExtra(EXTRA_EXCHANGENUM, 0);
        return R.layout.activity_cards_exchange;
    }

    @Override
    protected void initViews() {

        edtExchangeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Removing the pending run means that, of several edits within 500 ms, only the
                // last one gets validated.
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }

                // An empty field is flagged at once instead of after the delay.
                if (!TextUtils.isEmpty(edtExchangeNum.getText().toString())) {
                    editString = s.toString();
                    //延迟500ms，如果不再输入字符，则执行该线程的run方法
                    handler.postDelayed(delayRun, 500);
                } else {
                    inputError("请输入兑换数额");
                }
            }
        });

        // setText fires the watcher added above, which schedules a check at 500 ms; this extra
        // post also runs the check at 100 ms so the prefilled value shows its result sooner.
        if (exchangeNum != 0) {
            editString = exchangeNum + "";
            edtExchangeNum.setText(editString);
            handler.postDelayed(delayRun, 100);
        }

        // The maximum unit count is the balance divided by 10 with integer division, e.g. 355
        // cards shows 35.
        if (myCardsNum != 0)
            tvMaxNum.setText(String.format(Locale.CHINA, "%d", myCardsNum / 10));
        else
            tvMaxNum.setText("0");

    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolBar) {
        toolBar.setTitle("试用卡片兑换");
    }


    @Override
    public void exchangeSuccess(BasicBean basicBean) {
        hideProgress();
        UiHelp2.showDialogAndFinish(this, basicBean.getMessage());
    }

    @Override
    public void onLoadError(String message) {
        hideProgress();
        UiHelp2.showDialog(this, message);
    }

    @Override
    public Map<String, String> partmenter() {
        // Request parameters for the presenter: the stored login token and the amount as typed,
        // kept as a string.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(getApplicationContext()));
        map.put("price_num", editString);
        return map;
    }

    @OnClick(R.id.tvExchange)
    void onClick(View view) {
        exChange();
    }

    private void exChange() {
        showProgress();
        exchangePresenter.exchange();
    }

    /**
     * Puts the message in the spend-title slot, clears the amount, hides the remaining-balance
     * pair and disables the button, so an invalid amount cannot be submitted.
     */
    private void inputError(String tip) {
        tvTitleSpend.setText(tip);
        tvTitleSpend.setTextColor(getResources().getColor(R.color.sub_theme_text_color));
        tvSpendNum.setText("");
        tvTitleSurplus.setVisibility(View.INVISIBLE);
        tvSurplusNum.setVisibility(View.INVISIBLE);
        tvExchange.setEnabled(false);
    }

    /**
     * Shows cost as the amount times 10 and remaining as the balance minus the cost; e.g. 60 units
     * with 1000 cards shows 600 and 400.
     */
    private void inputSuccess(int exchangeNum) {
        tvTitleSpend.setText("花费试用卡片：");
        tvTitleSpend.setTextColor(getResources().getColor(R.color.tran_text_color));
        tvSpendNum.setText(String.format("%d", exchangeNum * 10));
        tvTitleSurplus.setVisibility(View.VISIBLE);
        tvSurplusNum.setText(String.format("%d", myCardsNum - exchangeNum * 10));
        tvSurplusNum.setVisibility(View.VISIBLE);
        tvExchange.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending validation so it does not run against this activity's views after
        // destruction.
        handler.removeCallbacks(delayRun);
    }
}
