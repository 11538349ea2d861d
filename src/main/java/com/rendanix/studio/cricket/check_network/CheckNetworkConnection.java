/*
 * Static connectivity check used by ConnectivityReceiver; it delegates to AppController, so both
 * report the same answer.
 */
package com.rendanix.studio.cricket.check_network;

import android.content.Context;

import com.rendanix.studio.cricket.util.AppController;

public class CheckNetworkConnection {

    /**
     * The same test as AppController.isNetConnected.
     */
    public static boolean isConnectionAvailable(Context context) {
        return AppController.isNetConnected(context);
    }
}
