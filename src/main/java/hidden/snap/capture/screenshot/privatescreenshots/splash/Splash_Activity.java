package hidden.snap.capture.screenshot.privatescreenshots.splash;

import android.content.Intent;
import android.os.Bundle;

import hidden.snap.capture.screenshot.privatescreenshots.MainActivity;
import hidden.snap.capture.screenshot.privatescreenshots.R;

import unnamed.SplashAds;

/**
 * Launcher: loads the ad settings that every screen reads, starts the interstitials, fills the
 * native ad and opens MainActivity from its Start button.
 */
public class Splash_Activity extends SplashAds {
    public static AdSettings adSettings;
    public static AdSettings adConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (adSettings == null) {
            adSettings = new AdSettings(getResources());
        }
        adConfig = adSettings;
        initAds();
        loadNativeAdByPriority(findViewById(R.id.nativeAdContainer), 1, 2, 3);
        findViewById(R.id.btnStart).setOnClickListener(v -> {
            showAdThenLaunch(new Intent(this, MainActivity.class), 0, 1, 2, 3);
            finish();
        });
    }
}
