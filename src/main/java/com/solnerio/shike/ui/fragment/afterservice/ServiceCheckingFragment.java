/*
 * Shows an after-sales request that is still under review, with a fixed notice, a status line and
 * a live countdown. getLayoutId() reads the AfterStatusBean from the "reason" argument.
 * initViews() takes the add_time of the last service entry, measured in epoch seconds, and
 * computes how much of the two-hour window is left. It then subscribes to RxCountDown, rewriting
 * the status text on every tick. The subscription is stored and cancelled in onDestroy().
 */
package com.solnerio.shike.ui.fragment.afterservice;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.trade.AfterStatusBean;
import com.solnerio.shike.model.trade.ServiceListBean;
import com.solnerio.shike.utils.RxCountDown;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class ServiceCheckingFragment extends BaseNoPagerFragment {
    private AfterStatusBean reasonBean;

    private TextView reason;
    private TextView status;

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        toolbar.setVisibility(View.GONE);
    }

    private Subscription mSubscription;
    @Override
    protected void initViews() {
        reason = (TextView) findView(R.id.reason);
        status = (TextView) findView(R.id.status);
        reason.setText("您已成功提交售后申请，客服将在两个小时内并联系商家处理，并给予解决方案，请勿再联系QQ在线客服");
        status.setText("审核中");
        List<ServiceListBean> list = reasonBean.getData().getService_list();
        // add_time must be a decimal string, or Long.parseLong throws NumberFormatException; an
        // empty list fails earlier at get(size - 1).
        long add_time = Long.parseLong(list.get(list.size() - 1).getAdd_time());
        // seconds left of the two-hour review window since the request was added
        int totleTime =(int) (2 * 3600 - ((System.currentTimeMillis() / 1000) - add_time));

        // takeUntil passes the value 0 downstream and then completes, so onCompleted puts the
        // plain review status back once the countdown reaches zero.
        mSubscription = RxCountDown.countdown(totleTime).doOnSubscribe(() -> {
        }).takeUntil((integer) -> integer == 0).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                status.setText("审核中");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer integer) {
                // Splits the remaining seconds into hours, minutes and seconds, each padded to two
                // digits; for example, 5400 gives seconds 0 → "00", fenzhong 90 → minutes 30 →
                // "30", and hours 1 → "01".
                String Sc = integer % 60 +"";
                int fenzhong = integer / 60;
                String Fz = fenzhong % 60 +"";
                String Ss = (fenzhong / 60) + "";
                if(Ss.length() == 1){
                    Ss = "0"+Ss;
                }
                if(Fz.length() == 1){
                    Fz = "0" + Fz;
                }
                if(Sc.length() == 1){
                    Sc = "0" + Sc;
                }

                Log.i("ServiceCheckingFragment", "Tyranny.initViews: "+Ss+"时"+Fz+"分"+Sc+"秒");
                status.setText("倒计时："+Ss + "小时" + Fz + "分" + Sc +"秒");
            }
        });

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        reasonBean = (AfterStatusBean) getArguments().getParcelable("reason");
        return R.layout.fragment_checking;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks so onNext no longer sets text on this fragment's views after it is
        // destroyed.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
