/*
 * Robolectric tests of the ad layer. Each case sets the enable switches on a fresh AdSettings,
 * starts Splash_Activity or MainActivity, and folds the outcomes into one string, so a single
 * assertEquals checks a whole sequence. The helpers render a native ad by its headline text,
 * interstitial load state as three digits in AdMob, Facebook, Appnext order, a launch as L or -,
 * and recorded analytics events as name=adid pairs.
 */
package hidden.snap.capture.screenshot.privatescreenshots;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import hidden.snap.capture.screenshot.privatescreenshots.splash.AdSettings;
import hidden.snap.capture.screenshot.privatescreenshots.splash.Splash_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.BannerView;
import unnamed.SplashAds;

public class AdsTest extends AppTest {
    private static FirebaseAnalytics analytics() {
        return FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
    }

    private static Splash_Activity splash(int admob, int fb, int appNext) {
        AdSettings s = new AdSettings(RuntimeEnvironment.getApplication().getResources());
        s.isAdmobEnable = admob;
        s.isfbEnable = fb;
        s.isAppNextEnable = appNext;
        // Both statics are set because Splash_Activity builds settings only when adSettings is
        // null and then copies adSettings into adConfig.
        Splash_Activity.adSettings = Splash_Activity.adConfig = s;
        // Names and params are cleared together so that their indexes stay paired for events().
        analytics().eventNames.clear();
        analytics().eventParams.clear();
        Splash_Activity a = Robolectric.setupActivity(Splash_Activity.class);
        idle();
        return a;
    }

    private static String ad(View v) {
        // Tries each network's headline id in turn; "-" means no native ad was placed in the view.
        for (int id : new int[] {R.id.contentad_headline, R.id.native_ad_title, R.id.na_title}) {
            TextView t = v.findViewById(id);
            if (t != null) {
                return t.getText().toString();
            }
        }
        return "-";
    }

    private static String nativeAd(SplashAds a, int p, int s, int t) {
        FrameLayout c = new FrameLayout(a);
        a.loadNativeAdByPriority(c, p, s, t);
        idle();
        return ad(c);
    }

    // AdMob, Facebook, Appnext interstitial: 1 = loaded
    private static String loaded(SplashAds a) {
        return (a.isAdmobInterstitialLoaded() ? "1" : "0") + (a.isFbInterstitialLoaded() ? "1" : "0")
                + (a.isAppNextInterstitialLoaded() ? "1" : "0");
    }

    private static String show(Splash_Activity a, int p, int s, int t) {
        a.showAdThenLaunch(new Intent(a, MainActivity.class), 0, p, s, t);
        // Load state is read right after the show and before idling, so the network just shown
        // reads 0 until its reload runs.
        return loaded(a) + (shadowOf(a).getNextStartedActivity() != null ? "L " : "- ");
    }

    private static String events() {
        String out = "";
        for (int i = 0; i < analytics().eventNames.size(); i++) {
            out += analytics().eventNames.get(i) + "=" + analytics().eventParams.get(i).get("adid") + " ";
        }
        return out;
    }

    private static Object banner(Activity a) {
        return ((BannerView) ((ViewGroup) a.findViewById(R.id.adMobView)).getChildAt(0)).adUnitId;
    }

    @Test
    public void splashNativeAdByPriority() {
        // Priority 1, 2, 3 places the first enabled network: AdMob, otherwise Facebook, otherwise
        // Appnext.
        assertEquals("AdMob ad admob-native|Facebook ad fb-native|Appnext ad appnext-placement",
                ad(splash(1, 1, 1).findViewById(R.id.nativeAdContainer)) + "|"
                        + ad(splash(0, 1, 1).findViewById(R.id.nativeAdContainer)) + "|"
                        + ad(splash(0, 0, 1).findViewById(R.id.nativeAdContainer)));
    }

    @Test
    public void bothScreensShowBanner() {
        MainActivity main = startMain();
        main.findViewById(R.id.goToSetting).performClick();
        Activity setting = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        // The main screen and the settings screen each end up with the AdMob banner in their
        // adMobView.
        assertEquals("admob-banner admob-banner", banner(main) + " " + banner(setting));
    }

    @Test
    public void initAdsLoadsEnabledInterstitials() {
        Splash_Activity all = splash(1, 1, 1);
        String allOn = events() + loaded(all);
        Splash_Activity none = splash(0, 0, 0);
        // With everything on, only AdMob and Facebook log loading events, while all three load;
        // with everything off, nothing loads and nothing is logged.
        assertEquals("AdmobInterLoading=admob-interstitial FBInterLoading=fb-interstitial 111 000",
                allOn + " " + events() + loaded(none));
    }

    @Test
    public void startShowsAdAndLaunchesGallery() {
        Splash_Activity a = splash(1, 1, 1);
        a.findViewById(R.id.btnStart).performClick();
        String shown = loaded(a);
        idle();
        // Start shows AdMob first (011 before idling), opens MainActivity, and after idling all
        // three are loaded again.
        assertEquals(MainActivity.class.getName() + " 011 111",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName() + " " + shown + " " + loaded(a));
    }

    @Test
    public void showAdThenLaunchRules() {
        Splash_Activity a = splash(1, 1, 1);
        // Traced against the expected value: AdMob, then Facebook, then Appnext (placed second in
        // the order) are shown; once all are used, launches still happen (000L); an unknown first
        // priority such as 9 neither shows nor launches (000-).
        String out = show(a, 1, 2, 3) + show(a, 1, 2, 3) + show(a, 1, 3, 2) + show(a, 1, 2, 3)
                + show(a, 1, 9, 2) + show(a, 9, 1, 2);
        idle();
        // The settings change is read by the next show, which skips the disabled AdMob and shows
        // Facebook instead (101L).
        Splash_Activity.adSettings.isAdmobEnable = 0;
        out += loaded(a) + " " + show(a, 1, 2, 3);
        assertEquals("011L 001L 000L 000L 000L 000- 111 101L ", out);
    }

    @Test
    public void nativeAdPriorityRules() {
        Splash_Activity a = splash(0, 1, 0);
        // An unknown first priority places nothing, even with Facebook on; the order 1, 3, 2
        // passes over the disabled AdMob and Appnext to Facebook.
        assertEquals("- Facebook ad fb-native", nativeAd(a, 9, 1, 2) + " " + nativeAd(a, 1, 3, 2));
    }

    @Test
    public void maybeShowAdEveryThirdCallAlternating() {
        MainActivity main = startMain();
        String out = "";
        for (int i = 0; i < 7; i++) {
            main.maybeShowAd();
            out += loaded(main) + " ";
            idle();
        }
        // Calls 1, 4 and 7 show an ad, alternating AdMob, Facebook, AdMob; the calls between leave
        // all three loaded.
        assertEquals("011 111 111 101 111 111 011 ", out);
    }
}
