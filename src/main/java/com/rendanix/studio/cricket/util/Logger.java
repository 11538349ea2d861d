/*
 * Passes title and message straight to Log.e as its tag and message.
 */
package com.rendanix.studio.cricket.util;

import android.util.Log;

public class Logger {
    public static void e(String title, String message) {
        Log.e(title, message);
    }
}
