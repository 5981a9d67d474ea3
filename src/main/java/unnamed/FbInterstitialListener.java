package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Listens to SplashAds' Facebook interstitial and starts the next load once the shown ad is
 * dismissed.
 */
public class FbInterstitialListener implements InterstitialAdListener {

    public final SplashAds outer;

    public FbInterstitialListener(SplashAds outer) {
        this.outer = outer;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        SplashAds.retryFbLoad(outer);
    }
}
