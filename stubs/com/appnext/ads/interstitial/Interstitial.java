// Stand-in for the Appnext interstitial ad: loading fills it at once (answered on the main thread),
// showing reports it closed.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Interstitial {

    public final Context context;
    public final String placementId;
    private LoadedCallback loadedCallback;
    private ClosedCallback closedCallback;
    private ErrorCallback errorCallback;
    private boolean loaded;

    public Interstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(LoadedCallback callback) {
        loadedCallback = callback;
    }

    public void setOnAdClosedCallback(ClosedCallback callback) {
        closedCallback = callback;
    }

    public void setOnAdErrorCallback(ErrorCallback callback) {
        errorCallback = callback;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (loadedCallback != null) {
                loadedCallback.onAdLoaded(placementId);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Nothing is displayed; a loaded ad goes straight to onAdClosed, unlike Appnext, which reports
     * closing only after the user dismisses the full-screen ad.
     */
    public void showAd() {
        if (!loaded) {
            if (errorCallback != null) {
                errorCallback.onAdError("Ad not ready");
            }
            return;
        }
        loaded = false;
        if (closedCallback != null) {
            closedCallback.onAdClosed();
        }
    }
}
