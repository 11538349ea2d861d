/*
 * Static helpers for the launcher screen: onBackPressed asks for confirmation before finishing the
 * given activity, while moreapps and rate forward straight to AppController.
 */
package com.rendanix.studio.cricket.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Navigation helpers of the launcher screen. Rate and more apps are AppController's.
 */
public class Autils {

    /**
     * Asks before leaving: "yes" finishes the activity, "No" closes the prompt.
     */
    public static void onBackPressed(final Activity activity) {
        // The builder takes the activity itself, since a dialog needs an activity window to show
        // in.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(GLOBAL.ALERT_DIALOG);

        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                activity.finish();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismissing leaves the activity untouched, so the screen stays open.
                dialog.dismiss();
            }
        });

        // show returns at once; the activity finishes later, and only if the user taps yes, so
        // callers must not finish it themselves.
        builder.create().show();
    }

    public static void moreapps(Context context) {
        AppController.moreapps(context);
    }

    public static void rate(Context context) {
        AppController.rate(context);
    }
}
