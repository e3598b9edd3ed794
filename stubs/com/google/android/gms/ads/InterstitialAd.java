// Stand-in for Google Mobile Ads' InterstitialAd: a plain stand-in written for this project. It
// loads and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
