/*
 * Base activity that manages interstitial and native ads from AdMob, Facebook Audience Network and
 * Appnext. Each network is switched on by a flag equal to 1 in the static
 * Splash_Activity.adSettings. Until initAds runs, the interstitial fields stay null, so the load,
 * show and loaded checks do nothing or return false. showAdThenLaunch starts an intent and shows
 * the first usable interstitial in a caller-given network order. loadNativeAdByPriority fills a
 * FrameLayout with one native ad chosen by the same order.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import hidden.snap.capture.screenshot.privatescreenshots.R;
import hidden.snap.capture.screenshot.privatescreenshots.splash.Splash_Activity;

import java.util.ArrayList;
import java.util.List;

public class SplashAds extends AppCompatActivity {

    /**
     * Each interstitial stays null until initAds creates it, and stays null if its network's flag
     * is not 1; every method below tests for that.
     */
    public InterstitialAd fbInterstitial;
    public Interstitial appNextInterstitial;
    public AdMobInterstitialAd adMobInterstitial;
    /**
     * Set at the start of initAds, and both interstitial load methods log events through it.
     */
    public FirebaseAnalytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * These three loaded checks treat a missing interstitial as not loaded, so callers need no
     * separate null check.
     */
    public final boolean isFbInterstitialLoaded() {
        return fbInterstitial != null && fbInterstitial.isAdLoaded();
    }

    public final boolean isAdmobInterstitialLoaded() {
        return (adMobInterstitial != null && adMobInterstitial.isLoaded());
    }

    public final boolean isAppNextInterstitialLoaded() {
        return appNextInterstitial != null && appNextInterstitial.isAdLoaded();
    }

    /**
     * Shows an AdMob ad only when it exists and reports loaded; otherwise the call does nothing.
     */
    public final void showAdmobInterstitial() {
        if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            adMobInterstitial.internalAd.show();
        }
    }

    /**
     * Unlike the other two show methods, this one tests only for null, not for a loaded ad.
     * showAdThenLaunch checks isAppNextInterstitialLoaded before calling it.
     */
    public final void showAppNextInterstitial() {
        if (appNextInterstitial != null) {
            appNextInterstitial.showAd();
        }
    }

    public final void showFbInterstitial() {
        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
        }
    }



    /**
     * A null intent is ignored. A requestCode of 0 selects startActivity, so no result comes back.
     * Any other value, e.g. 7, calls startActivityForResult(intent, 7), and the result arrives in
     * onActivityResult with that code.
     */
    public final void launchIntent(Intent intent, int requestCode) {
        if (intent != null) {
            if (requestCode != 0) {
                startActivityForResult(intent, requestCode);
            } else {
                startActivity(intent);
            }
        }
    }

    public void initAds() {
        // Analytics is assigned before any load call because loadAdmobInterstitial and
        // loadFbInterstitial log an event through it.
        analytics = FirebaseAnalytics.getInstance(this);
        if (Splash_Activity.adSettings.getIsAdmobEnable() == 1) {
            adMobInterstitial = new AdMobInterstitialAd(this);
            adMobInterstitial.setAdUnitId(Splash_Activity.adSettings.getAdMobInter());
            adMobInterstitial.setAdListener(new AdMobInterstitialListener(this));
        }
        // Runs even when AdMob is off, and returns without effect while adMobInterstitial is null.
        loadAdmobInterstitial();
        if (Splash_Activity.adSettings.getIsAppNextEnable() == 1) {
            // The Appnext interstitial gets loaded, closed and error callbacks, each given this
            // activity. Its load starts here directly, without the analytics event the other two
            // networks log.
            appNextInterstitial = new Interstitial(this, Splash_Activity.adSettings.getAppNextID());
            appNextInterstitial.setOnAdLoadedCallback(new AppNextLoadedListener(this));
            appNextInterstitial.setOnAdClosedCallback(new AppNextClosedListener(this));
            appNextInterstitial.setOnAdErrorCallback(new AppNextErrorListener(this));
            appNextInterstitial.loadAd();
        }
        if (Splash_Activity.adSettings.getIsfbEnable() == 1) {
            // Created only when the Facebook flag is 1, and the load call below skips a null
            // object.
            fbInterstitial = new InterstitialAd(this, Splash_Activity.adSettings.getFbInter());
            fbInterstitial.setAdListener(new FbInterstitialListener(this));
        }
        loadFbInterstitial();
    }

    /**
     * Requests one Appnext native ad for container. When it loads, the container's old views are
     * cleared and the ad layout is added. A load error is only passed to the superclass listener,
     * leaving the container unchanged.
     */
    public void loadAppNextNative(final FrameLayout container) {
        final NativeAd nativeAd = new NativeAd(this, Splash_Activity.adSettings.getAppNextID());
        nativeAd.loadAd(new NativeAdRequest());
        nativeAd.setAdListener(new com.appnext.nativeads.NativeAdListener() {
            @Override
            public void onAdLoaded(NativeAd loadedAd, AppnextAdCreativeType appnextAdCreativeType) {
                super.onAdLoaded(loadedAd, appnextAdCreativeType);
                // The identity check ignores load callbacks for any NativeAd other than the one
                // this call created.
                if (loadedAd == nativeAd) {
                    if (container != null) {
                        container.removeAllViews();
                    }
                    inflateAppNextAd(SplashAds.this, container, nativeAd);
                }
            }

            @Override
            public void onError(NativeAd nativeAd, AppnextError error) {
                super.onError(nativeAd, error);
            }

        });
    }

    /**
     * Inflates appnext_native with attachToRoot false and then adds it to container explicitly. It
     * fills icon, title, media, rating and description from the ad. The view found by na_view is
     * registered as clickable and set as the ad's view.
     */
    public final void inflateAppNextAd(Activity activity, FrameLayout container, NativeAd nativeAd) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        NativeAdView naView = (com.appnext.nativeads.NativeAdView) layoutInflater.inflate(R.layout.appnext_native, container, false);
        container.addView(naView);
        NativeAdView nativeAdView = naView.findViewById(R.id.na_view);
        ImageView icon = naView.findViewById(R.id.na_icon);
        TextView title = naView.findViewById(R.id.na_title);
        com.appnext.nativeads.MediaView media = naView.findViewById(R.id.na_media);
        TextView rating = naView.findViewById(R.id.rating);
        TextView description = naView.findViewById(R.id.description);
        nativeAd.downloadAndDisplayImage(icon, nativeAd.getIconURL());
        title.setText(nativeAd.getAdTitle());
        nativeAd.setMediaView(media);
        rating.setText(nativeAd.getStoreRating());
        description.setText(nativeAd.getAdDescription());
        nativeAd.registerClickableViews(nativeAdView);
        nativeAd.setNativeAdView(nativeAdView);
    }

    /**
     * Requests one AdMob native content ad for container through a loader built from the native
     * unit id in adSettings. Each builder step catches RemoteException and only logs it, so a
     * failed step leaves the loader without that setting while later steps still run. Only a
     * failed buildLoader stops the request, leaving adLoader null.
     */
    public void loadAdmobNative(final FrameLayout container) {
        String adMobNative = Splash_Activity.adSettings.getAdMobNative();
        AdUtils.checkNotNull(this, "context cannot be null");
        AdLoaderBuilder builder = AdClient.instance.loaderFactory.createAdLoaderBuilder(this, adMobNative, new MediationAdapterFactory());
        NativeContentAd.OnLoadedListener contentAdListener = new NativeContentAd.OnLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd nativeContentAd) {
                // Inflated with a null parent because it is added to container only after it is
                // populated and the old views are removed.
                NativeContentAdView contentAdView = (NativeContentAdView) getLayoutInflater()
                        .inflate(R.layout.splash_admob_native, null);
                populateAdmobNativeView(nativeContentAd, contentAdView);
                container.removeAllViews();
                container.addView(contentAdView);
            }
        };
        try {
            builder.addContentAdListener(new ContentAdListenerWrapper(contentAdListener));
        } catch (RemoteException e) {
            AdUtils.logWarning("Failed to add content ad listener", e);
        }
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        AdChoicesOptions.Builder adChoicesBuilder = new AdChoicesOptions.Builder();
        // AdChoices is switched off in the native options handed to the loader.
        adChoicesBuilder.adChoicesEnabled = false;
        optionsBuilder.adChoicesOptions = new AdChoicesOptions(adChoicesBuilder, null);
        NativeAdOptions nativeAdOptions = optionsBuilder.build();
        try {
            builder.setNativeAdOptions(new NativeAdOptionsParcel(nativeAdOptions));
        } catch (RemoteException e) {
            AdUtils.logWarning("Failed to specify native ad options", e);
        }
        AdListener adListener = new AdListener() {
            // Load failures are ignored, so the container keeps whatever it already held.
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        };
        try {
            builder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdUtils.logWarning("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(this, builder.buildLoader());
        } catch (RemoteException e) {
            AdUtils.logError("Failed to build AdLoader.", e);
            adLoader = null;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adLoader != null) {
            adLoader.loadAd(adRequest);
        }
    }

    /**
     * Registers the layout's child views with the ad view first, because each asset is then read
     * back through the matching getter. Body, call-to-action and advertiser come from the ad's
     * delegate, and a RemoteException is logged and leaves that text null. setNativeAd runs last,
     * after every asset view is registered.
     */
    public void populateAdmobNativeView(NativeContentAd nativeContentAd, NativeContentAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        TextView bodyView = (TextView) adView.getBodyView();
        NativeContentAdImpl contentAd = (NativeContentAdImpl) nativeContentAd;
        // Pre-set to null because the advertiser catch block does not assign it.
        String advertiser = null;
        String body;
        try {
            body = contentAd.delegate.getBody();
        } catch (RemoteException e) {
            AdUtils.logError("", e);
            body = null;
        }
        bodyView.setText(body);
        TextView callToActionView = (TextView) adView.getCallToActionView();
        String callToAction;
        try {
            callToAction = contentAd.delegate.getCallToAction();
        } catch (RemoteException e) {
            AdUtils.logError("", e);
            callToAction = null;
        }
        callToActionView.setText(callToAction);
        TextView advertiserView = (TextView) adView.getAdvertiserView();
        try {
            advertiser = contentAd.delegate.getAdvertiser();
        } catch (RemoteException e) {
            AdUtils.logError("", e);
        }
        advertiserView.setText(advertiser);

        List<NativeAdBase.Image> images = contentAd.images;
        // Only the first image is shown; with an empty list the image view keeps its inflated
        // content.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(((NativeImage) images.get(0)).drawable);
        }

        NativeImage logo = contentAd.logo;
        // A missing logo is made INVISIBLE rather than GONE, so its space in the layout is kept.
        if (logo == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logo.drawable);
            adView.getLogoView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Requests one Facebook native ad for containerBow, attaching the listener before loadAd.
     * Errors, clicks, impressions and media downloads are not acted on, so a failed load leaves
     * the container unchanged.
     */
    public void loadFbNative(final FrameLayout containerBow) {
        final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(this, Splash_Activity.adSettings.getFbNative());
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Create ad view
                LayoutInflater layoutInflater = LayoutInflater.from(SplashAds.this);

                // Add ad view to view
                LinearLayout adView = (LinearLayout) layoutInflater
                        .inflate(R.layout.splash_fb_ad_unit_big, containerBow, false);

                if (containerBow != null) {
                    containerBow.removeAllViews();
                }
                containerBow.addView(adView);

                LinearLayout adChoicesContainer = (LinearLayout) adView
                        .findViewById(R.id.ad_choices_container);
                // The AdChoices view is inserted at index 0, ahead of any other children of
                // ad_choices_container.
                AdChoicesView adChoicesView = new AdChoicesView(SplashAds.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView, 0);
                AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
                TextView nativeAdCallToAction = (TextView) adView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                // Without a call to action the button is made INVISIBLE, keeping its layout space,
                // while its text is still set.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Only the title and call-to-action go in the clickable list; the media and icon
                // views are passed to registerViewForInteraction as separate arguments.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

        });
        nativeAd.loadAd();
    }

    // Ad network codes: 1 = AdMob, 2 = Facebook, 3 = Appnext
    public void showAdThenLaunch(Intent intent, int requestCode, int primaryAd, int secondryAd, int tertriarAd) {
        // A network is usable only when its flag is 1 and its interstitial reports loaded. The
        // secondary code is consulted only when the primary is unusable. The tertiary is consulted
        // only when the secondary is unusable, and only if it names the one network left. In every
        // branch the intent starts before any show call, and with no usable network it starts
        // alone, as it does for a secondary code naming neither other network. A primaryAd other
        // than 1, 2 or 3 matches no branch, so nothing launches.
        if (primaryAd == 1) {

            if (Splash_Activity.adSettings.getIsAdmobEnable() == 1 && isAdmobInterstitialLoaded()) {
                launchIntent(intent, requestCode);
                showAdmobInterstitial();

            } else if (secondryAd == 3) {
                if (Splash_Activity.adSettings.getIsAppNextEnable() == 1 && isAppNextInterstitialLoaded()) {
                    launchIntent(intent, requestCode);
                    showAppNextInterstitial();

                } else if (tertriarAd == 2 && Splash_Activity.adSettings.getIsfbEnable() == 1 && isFbInterstitialLoaded()) {
                    launchIntent(intent, requestCode);
                    showFbInterstitial();
                } else {
                    // Also reached when the tertiary code names an already tried network, e.g.
                    // primary 1, secondary 3, tertiary 1 with Appnext unusable. The intent then
                    // starts without an ad.
                    launchIntent(intent, requestCode);

                }
            } else if (secondryAd == 2) {
                if (Splash_Activity.adSettings.getIsfbEnable() == 1 && isFbInterstitialLoaded()) {
                    launchIntent(intent, requestCode);
                    showFbInterstitial();

                } else if (tertriarAd == 3 && Splash_Activity.adSettings.getIsAppNextEnable() == 1 && isAppNextInterstitialLoaded()) {
                    launchIntent(intent, requestCode);
                    showAppNextInterstitial();

                } else {
                    launchIntent(intent, requestCode);

                }
            } else launchIntent(intent, requestCode);

        } else if (primaryAd == 3) {
            if (Splash_Activity.adSettings.getIsAppNextEnable() == 1 && isAppNextInterstitialLoaded()) {
                launchIntent(intent, requestCode);
                showAppNextInterstitial();

            } else if (secondryAd == 1) {
                if (Splash_Activity.adSettings.getIsAdmobEnable() == 1 && isAdmobInterstitialLoaded()) {
                    launchIntent(intent, requestCode);
                    showAdmobInterstitial();

                } else if (tertriarAd == 2 && Splash_Activity.adSettings.getIsfbEnable() == 1 && isFbInterstitialLoaded()) {
                    launchIntent(intent, requestCode);
                    showFbInterstitial();

                } else {
                    launchIntent(intent, requestCode);

                }
            } else if (secondryAd == 2) {
                if (Splash_Activity.adSettings.getIsfbEnable() == 1 && isFbInterstitialLoaded()) {
                    launchIntent(intent, requestCode);
                    showFbInterstitial();

                } else if (tertriarAd == 1 && Splash_Activity.adSettings.getIsAdmobEnable() == 1 && isAdmobInterstitialLoaded()) {
                    launchIntent(intent, requestCode);
                    showAdmobInterstitial();

                } else {
                    launchIntent(intent, requestCode);

                }
            } else launchIntent(intent, requestCode);

        } else if (primaryAd == 2) {
            // Example: primary 2, secondary 1, tertiary 3, with Facebook not loaded, AdMob enabled
            // but not loaded, and Appnext enabled and loaded. The checks fall through to the
            // tertiary branch, which launches the intent and then shows Appnext.
            if (Splash_Activity.adSettings.getIsfbEnable() == 1 && isFbInterstitialLoaded()) {
                launchIntent(intent, requestCode);
                showFbInterstitial();

            } else if (secondryAd == 1) {
                if (Splash_Activity.adSettings.getIsAdmobEnable() == 1 && isAdmobInterstitialLoaded()) {
                    launchIntent(intent, requestCode);
                    showAdmobInterstitial();
                } else if (tertriarAd == 3 && Splash_Activity.adSettings.getIsAppNextEnable() == 1 && isAppNextInterstitialLoaded()) {
                    launchIntent(intent, requestCode);
                    showAppNextInterstitial();

                } else {
                    launchIntent(intent, requestCode);

                }
            } else if (secondryAd == 3) {
                if (Splash_Activity.adSettings.getIsAppNextEnable() == 1 && isAppNextInterstitialLoaded()) {
                    launchIntent(intent, requestCode);
                    showAppNextInterstitial();
                } else if (tertriarAd == 1 && Splash_Activity.adSettings.getIsAdmobEnable() == 1 && isAdmobInterstitialLoaded()) {
                    launchIntent(intent, requestCode);
                    showAdmobInterstitial();

                } else {
                    launchIntent(intent, requestCode);

                }
            } else launchIntent(intent, requestCode);

        }

    }

    /**
     * Follows the same order as showAdThenLaunch but tests only each network's flag, not a loaded
     * ad, and requests at most one native load. A request that later fails does not fall back to
     * the next network. Example: primary 3, secondary 2, tertiary 1 with Appnext off and Facebook
     * on loads only the Facebook native ad. A primaryAd outside 1 to 3 loads nothing.
     */
    public void loadNativeAdByPriority(FrameLayout cont, int primaryAd, int secondryAd, int tertriarAd) {
        if (primaryAd == 1) {

            if (Splash_Activity.adSettings.getIsAdmobEnable() == 1) {
                loadAdmobNative(cont);

            } else if (secondryAd == 3) {
                if (Splash_Activity.adSettings.getIsAppNextEnable() == 1) {
                    loadAppNextNative(cont);

                } else if (tertriarAd == 2 && Splash_Activity.adSettings.getIsfbEnable() == 1) {
                    loadFbNative(cont);
                }
            } else if (secondryAd == 2) {
                if (Splash_Activity.adSettings.getIsfbEnable() == 1) {
                    loadFbNative(cont);

                } else if (tertriarAd == 3 && Splash_Activity.adSettings.getIsAppNextEnable() == 1) {
                    loadAppNextNative(cont);

                }
            }

        } else if (primaryAd == 3) {
            if (Splash_Activity.adSettings.getIsAppNextEnable() == 1) {
                loadAppNextNative(cont);

            } else if (secondryAd == 1) {
                if (Splash_Activity.adSettings.getIsAdmobEnable() == 1) {
                    loadAdmobNative(cont);

                } else if (tertriarAd == 2 && Splash_Activity.adSettings.getIsfbEnable() == 1) {
                    loadFbNative(cont);

                }
            } else if (secondryAd == 2) {
                if (Splash_Activity.adSettings.getIsfbEnable() == 1) {
                    loadFbNative(cont);

                } else if (tertriarAd == 1 && Splash_Activity.adSettings.getIsAdmobEnable() == 1) {
                    loadAdmobNative(cont);

                }
            }

        } else if (primaryAd == 2) {
            if (Splash_Activity.adSettings.getIsfbEnable() == 1) {
                loadFbNative(cont);

            } else if (secondryAd == 1) {
                if (Splash_Activity.adSettings.getIsAdmobEnable() == 1) {
                    loadAdmobNative(cont);

                } else if (tertriarAd == 3 && Splash_Activity.adSettings.getIsAppNextEnable() == 1) {
                    loadAppNextNative(cont);

                }
            } else if (secondryAd == 3) {
                if (Splash_Activity.adSettings.getIsAppNextEnable() == 1) {
                    loadAppNextNative(cont);

                } else if (tertriarAd == 1 && Splash_Activity.adSettings.getIsAdmobEnable() == 1) {
                    loadAdmobNative(cont);

                }
            }

        }

    }

    /**
     * Starts a load only for an existing Facebook interstitial that is not yet loaded, so repeat
     * calls on a loaded ad do nothing. It then logs an FBInterLoading event whose adid is the unit
     * id turned into a string. initAds sets analytics before it creates the interstitial.
     */
    public final void loadFbInterstitial() {
        if (fbInterstitial != null && !fbInterstitial.isAdLoaded()) {
            fbInterstitial.loadAd();
            Bundle bundle = new Bundle();
            bundle.putString("adid", "" + Splash_Activity.adSettings.getFbInter());
            analytics.logEvent("FBInterLoading", bundle);
        }
    }

    /**
     * Uses the same guard for AdMob: it loads only an existing, not yet loaded interstitial by
     * passing the built request's internalRequest to internalAd, then logs AdmobInterLoading with
     * the AdMob unit id.
     */
    public final void loadAdmobInterstitial() {
        if (adMobInterstitial != null && !adMobInterstitial.isLoaded()) {
            adMobInterstitial.internalAd.loadAd(new AdRequest.Builder().build().internalRequest);
            Bundle bundle = new Bundle();
            bundle.putString("adid", "" + Splash_Activity.adSettings.getAdMobInter());
            analytics.logEvent("AdmobInterLoading", bundle);

        }
    }


    /**
     * Each static forwarder calls the matching instance method on outer with the same arguments. A
     * retry is therefore skipped when that interstitial is absent or already loaded.
     */
    public static void retryAdmobLoad(SplashAds outer) {
        outer.loadAdmobInterstitial();
    }

    public static void retryFbLoad(SplashAds outer) {
        outer.loadFbInterstitial();
    }

    public static void displayAppNextAd(SplashAds outer, Activity activity, FrameLayout container, NativeAd nativeAd) {
        outer.inflateAppNextAd(activity, container, nativeAd);
    }
}
