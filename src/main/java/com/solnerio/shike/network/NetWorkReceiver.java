/*
 * Reacts to each broadcast it receives by asking ConnectivityManager for the mobile and Wi-Fi
 * networks. It reports whether each one is connected to an optional callback. A broadcast that
 * arrives before a callback is set is dropped.
 */
package com.solnerio.shike.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkReceiver extends BroadcastReceiver {
    /**
     * Null until setStateCallBack is called; it can be replaced or cleared at any time by passing
     * a new value or null.
     */
    WorkStateCallBack stateCallBack;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo gprs = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);//gprs
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);//wifi
        // A null NetworkInfo is reported as not connected; the other network is still reported.
        if (gprs != null || wifi != null) {
            boolean isMobile = gprs != null && gprs.isConnected();
            boolean isWifi = wifi != null && wifi.isConnected();
            if (stateCallBack != null) {
                stateCallBack.stateChanged(isMobile, isWifi);
            }
        } else {
            if (stateCallBack != null) {
                // With neither network type available, both flags are reported as false.
                stateCallBack.stateChanged(false, false);
            }
        }
    }

    public void setStateCallBack(WorkStateCallBack st) {
        stateCallBack = st;
    }

    public interface WorkStateCallBack {
        /**
         * true有网  false没网
         *
         * @param isMobile gprs 是否连接
         * @param isWifi   wifi是否连接
         */
        void stateChanged(boolean isMobile, boolean isWifi);
    }
}
