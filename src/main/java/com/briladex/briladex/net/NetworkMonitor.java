/*
 * Reports the current connection kind from Android's ConnectivityManager, reduced to Wi-Fi, mobile
 * or none.
 */
package com.briladex.briladex.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkMonitor {

    private Context context;

    public NetworkMonitor(Context context) {
        this.context = context;
    }

    /**
     * Returns none when the connectivity service is unavailable, when there is no active network,
     * or when the active network is some other type such as Ethernet; only an active Wi-Fi or
     * mobile network gives another value.
     */
    public final NetworkType getNetworkType() {
        ConnectivityManager connectManager = (ConnectivityManager) this.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info;
        if (connectManager != null) {
            info = connectManager.getActiveNetworkInfo();
            if (info == null) {
                return NetworkType.NetWorkConnectionType_none;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetworkType.NetWorkConnectionType_Wifi;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NetworkType.NetWorkConnectionType_Mobile;
            }
        }
        return NetworkType.NetWorkConnectionType_none;
    }

}
