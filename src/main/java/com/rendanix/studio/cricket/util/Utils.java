/*
 * Static wrapper over AppController.isNetConnected, answering the same as
 * CheckNetworkConnection.isConnectionAvailable.
 */
package com.rendanix.studio.cricket.util;

import android.content.Context;

public class Utils {

    /**
     * The same test as AppController.isNetConnected.
     */
    public static boolean IsInternetConnection(Context context) {
        return AppController.isNetConnected(context);
    }
}
