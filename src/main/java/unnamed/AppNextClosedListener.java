package unnamed;

import com.appnext.ads.interstitial.ClosedCallback;

/**
 * Reloads SplashAds' Appnext interstitial once the shown ad is closed.
 */
public class AppNextClosedListener implements ClosedCallback {

    public final SplashAds outer;

    public AppNextClosedListener(SplashAds outer) {
        this.outer = outer;
    }

    @Override
    public void onAdClosed() {
        outer.appNextInterstitial.loadAd();
    }
}
