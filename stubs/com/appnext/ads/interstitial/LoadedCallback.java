// Stand-in for the Appnext interstitial's "ad loaded" callback.
package com.appnext.ads.interstitial;

public interface LoadedCallback {
    void onAdLoaded(String placementId);
}
