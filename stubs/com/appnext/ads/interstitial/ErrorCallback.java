// Stand-in for the Appnext interstitial's error callback.
package com.appnext.ads.interstitial;

public interface ErrorCallback {
    void onAdError(String error);
}
