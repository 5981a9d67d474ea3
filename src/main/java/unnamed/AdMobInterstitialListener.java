package unnamed;

/**
 * Listens to SplashAds' AdMob interstitial and starts the next load once the shown ad is closed.
 */
public class AdMobInterstitialListener extends AdListener {

    public final SplashAds outer;

    public AdMobInterstitialListener(SplashAds outer) {
        this.outer = outer;
    }

    @Override
    public void onAdClosed() {
        SplashAds.retryAdmobLoad(outer);
    }
}
