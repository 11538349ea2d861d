/*
 * Bridges connectivity broadcasts to a listener: onReceive checks the network again through
 * CheckNetworkConnection and passes the resulting boolean on.
 */
package com.rendanix.studio.cricket.check_network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On each connectivity broadcast it tells its listener whether the device is connected now.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }

    /**
     * Set once in the constructor; a null listener would throw on the first broadcast.
     */
    private ConnectivityReceiverListener mListener;

    public ConnectivityReceiver(ConnectivityReceiverListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not read, so the reported state is whatever the check finds when the
        // broadcast is delivered.
        mListener.onNetworkConnectionChanged(CheckNetworkConnection.isConnectionAvailable(context));
    }
}
