// Stand-in for Fabric: starting it with kits does nothing; no crash report is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Kit... kits) {
    }
}
