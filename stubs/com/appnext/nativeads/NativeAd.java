// Stand-in for the Appnext native ad: a load fills it with texts naming the placement, answered on
// the main thread; images are plain colours and nothing is downloaded.
package com.appnext.nativeads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.appnext.core.AppnextAdCreativeType;

public class NativeAd {

    public final Context context;
    public final String placementId;
    public NativeAdListener listener;
    public MediaView mediaView;
    public View clickableView;
    public NativeAdView nativeAdView;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(this, AppnextAdCreativeType.STATIC);
            }
        });
    }

    public String getAdTitle() {
        return "Appnext ad " + placementId;
    }

    public String getAdDescription() {
        return "Appnext description " + placementId;
    }

    /**
     * Fixed at 4.5, whereas Appnext returns the loaded ad's rating.
     */
    public String getStoreRating() {
        return "4.5";
    }

    public String getIconURL() {
        return "appnext-icon:" + placementId;
    }

    public void downloadAndDisplayImage(ImageView imageView, String url) {
        imageView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
        mediaView.setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Only stores the view, whereas Appnext makes registered views open the ad when tapped.
     */
    public void registerClickableViews(View view) {
        this.clickableView = view;
    }

    public void setNativeAdView(NativeAdView view) {
        this.nativeAdView = view;
    }
}
