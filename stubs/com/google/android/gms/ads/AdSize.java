// Stand-in for Google Mobile Ads' AdSize: only the SMART_BANNER constant, which sizes nothing.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
