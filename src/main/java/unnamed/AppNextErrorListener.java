/*
 * Writes each Appnext interstitial error to the log at warning level under the tag AppNext; it
 * changes no state and starts no reload.
 */
package unnamed;

import android.util.Log;

import com.appnext.ads.interstitial.ErrorCallback;

/**
 * Logs errors of SplashAds' Appnext interstitial.
 */
public class AppNextErrorListener implements ErrorCallback {

    public final SplashAds outer;

    public AppNextErrorListener(SplashAds outer) {
        this.outer = outer;
    }

    @Override
    public void onAdError(String error) {
        Log.w("AppNext", "Interstitial error: " + error);
    }
}
