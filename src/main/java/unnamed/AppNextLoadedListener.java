package unnamed;

import android.util.Log;

import com.appnext.ads.interstitial.LoadedCallback;

/**
 * Notes that SplashAds' Appnext interstitial has loaded; SplashAds asks isAdLoaded when it needs to.
 */
public class AppNextLoadedListener implements LoadedCallback {

    public final SplashAds outer;

    public AppNextLoadedListener(SplashAds outer) {
        this.outer = outer;
    }

    @Override
    public void onAdLoaded(String placementId) {
        Log.d("AppNext", "Interstitial loaded: " + placementId);
    }
}
