/*
 * Lets the user pick a year and month, then returns the choice to the screen that started it.
 * initViews builds a year/month wheel picker inside llDecorDataPicker. initViewData sets the label
 * and selectedDate to the current moment. Each time the wheels move, the label and selectedDate
 * are updated. Tapping Complete puts selectedDate into the result Intent under
 * EXTRA_SELECTED_DATE, sets RESULT_OK and finishes. If the user never moves the wheels, the
 * current moment is returned, with its full day and time.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myPrincipal;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ChoseMonthActivity extends BaseActivity202028 {

    /**
     * Result extra key. Its value is the picked java.util.Date, stored as a Serializable extra.
     */
    public static final String EXTRA_SELECTED_DATE = "EXTRA_SELECTED_DATE";
    TextView tvSelectedTime;
    LinearLayout llDecorDataPicker;
    TextView tvComplete;
    Date selectedDate;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenters) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_month;
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolbar) {
        super.initToolbar(toolbar);
        toolbar.setTitle("选择时间");
    }

    @Override
    protected void initViews() {
        initDatePicker();
    }

    @Override
    protected void initViewData() {
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        tvSelectedTime.setText(dateFormat.format(now));
        // This is the fallback result when the wheels never change, so it must be set before the
        // user can tap Complete.
        selectedDate = now;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvComplete:
                Intent intent = new Intent();
                intent.putExtra(EXTRA_SELECTED_DATE,selectedDate);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    private void initDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based. For March it returns 2, this becomes 3, and the - 1 below
        // turns it back into 2 for Calendar.set.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Month 0 is January, so the earliest month offered is January 2000. endDate is today, so
        // no month later than the current one can be chosen.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month - 1, day);
//时间选择器
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date selectedMonth) {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
                        tvSelectedTime.setText(dateFormat.format(selectedMonth));
                        // The field has to be qualified with the outer class here. Inside
                        // initDatePicker, the local Calendar named selectedDate hides the Date
                        // field of the same name.
                        ChoseMonthActivity.this.selectedDate = selectedMonth;
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false}) //分别代表年 月 日 时 分 秒，只显示年月
                .setLabel("年", "月", "", "点", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF)
                .setDecorView(llDecorDataPicker)
                .build();

        // The picker is shown inside llDecorDataPicker instead of as a dialog. Its own top bar is
        // then hidden, so the activity's Complete button is the only way to confirm.
        pvCustomTime.show();
        RelativeLayout rv_topbar = (RelativeLayout) pvCustomTime.findViewById(R.id.rv_topbar);
        rv_topbar.setVisibility(View.GONE);
    }
}
