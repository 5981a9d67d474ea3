// Stand-in for the Appnext interstitial's "ad closed" callback.
package com.appnext.ads.interstitial;

public interface ClosedCallback {
    void onAdClosed();
}
