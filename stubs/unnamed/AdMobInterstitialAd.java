// Stand-in for the AdMob interstitial ad: loading fills it at once (answered on the main thread),
// showing reports opened then closed.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdMobInterstitialAd {

    public final AdMobInterstitialAd internalAd = this;
    public final Context context;
    public String adUnitId;
    public AdListener listener;
    private boolean loaded;

    public AdMobInterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * This load never calls onAdFailedToLoad, whereas the AdMob ad makes a network request that
     * can fail.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
