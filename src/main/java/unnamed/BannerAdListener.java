/*
 * On each banner load, finds the activity's R.id.adMobView frame, takes the banner out of any
 * earlier parent and adds it there, so a later load moves the banner instead of duplicating it.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import hidden.snap.capture.screenshot.privatescreenshots.R;

/**
 * Puts a screen's banner into its R.id.adMobView container once the banner has loaded.
 */
public class BannerAdListener extends AdListener {

    public final Activity activity;
    public final BannerView banner;

    public BannerAdListener(Activity activity, BannerView banner) {
        this.activity = activity;
        this.banner = banner;
    }

    @Override
    public void onAdLoaded() {
        FrameLayout container = activity.findViewById(R.id.adMobView);
        // A layout without the container skips placement and leaves the banner unattached.
        if (container == null) {
            return;
        }
        ViewParent parent = banner.getParent();
        // addView throws when the view already has a parent, hence the removal first.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(banner);
        }
        container.addView(banner);
    }
}
