// Stand-in for Crashlytics: a kit that does nothing; no crash report is collected or sent.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
