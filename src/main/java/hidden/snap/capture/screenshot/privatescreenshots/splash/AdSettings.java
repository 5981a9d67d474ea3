/*
 * Reads the ad switches and unit ids from resources once, in the constructor, into public fields
 * that the getters simply return; nothing reloads them afterwards. The fields stay writable, so a
 * caller can change a switch after construction and every later reader of the same instance sees
 * the new value through the getters.
 */
package hidden.snap.capture.screenshot.privatescreenshots.splash;

import android.content.res.Resources;

import hidden.snap.capture.screenshot.privatescreenshots.R;

/**
 * Which ad networks are enabled (1 = on) and the ad unit ids of each, as shipped in res/values/ads.xml.
 */
public class AdSettings {
    /**
     * The class comment treats 1 as on, but the constructor copies whatever integer the resource
     * holds without checking its range.
     */
    public int isAdmobEnable;
    public int isAppNextEnable;
    public int isfbEnable;
    public String adMobInter;
    public String adMobBanner;
    public String adMobNative;
    public String appNextID;
    public String fbInter;
    public String fbNative;

    /**
     * Each call reads the resources again and builds a separate object, which is why
     * Splash_Activity keeps a single instance in a static field for later screens to share.
     */
    public AdSettings(Resources res) {
        isAdmobEnable = res.getInteger(R.integer.ad_admob_enable);
        isAppNextEnable = res.getInteger(R.integer.ad_appnext_enable);
        isfbEnable = res.getInteger(R.integer.ad_fb_enable);
        adMobInter = res.getString(R.string.ad_admob_inter);
        adMobBanner = res.getString(R.string.ad_admob_banner);
        adMobNative = res.getString(R.string.ad_admob_native);
        appNextID = res.getString(R.string.ad_appnext_id);
        fbInter = res.getString(R.string.ad_fb_inter);
        fbNative = res.getString(R.string.ad_fb_native);
    }

    public int getIsAdmobEnable() {
        return isAdmobEnable;
    }

    public int getIsAppNextEnable() {
        return isAppNextEnable;
    }

    public int getIsfbEnable() {
        return isfbEnable;
    }

    public String getAdMobInter() {
        return adMobInter;
    }

    public String getAdMobBanner() {
        return adMobBanner;
    }

    public String getAdMobNative() {
        return adMobNative;
    }

    public String getAppNextID() {
        return appNextID;
    }

    public String getFbInter() {
        return fbInter;
    }

    public String getFbNative() {
        return fbNative;
    }
}
