// Stand-in for the Facebook Audience Network native ad: a load fills it with texts naming the
// placement, answered on the main thread; images are plain colours.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {

    public final Context context;
    public final String placementId;
    public NativeAdListener listener;
    public View registeredView;
    public List<View> clickableViews;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the Audience Network SDK, which fetches an ad over the network and can call onError,
     * this load never makes a request and never fails.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public String getAdvertiserName() {
        return "Facebook ad " + placementId;
    }

    public String getAdBodyText() {
        return "Facebook body " + placementId;
    }

    public String getAdSocialContext() {
        return "Facebook social context " + placementId;
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView,
            List<View> clickableViews) {
        this.registeredView = view;
        this.clickableViews = clickableViews;
        mediaView.setBackgroundColor(Color.LTGRAY);
        iconView.setBackgroundColor(Color.GRAY);
    }
}
