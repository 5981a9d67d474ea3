// Stand-in for the AdMob banner view: a plain coloured view of the ad size; loading fills it
// (answered on the main thread) and tells its listener.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class BannerView extends View {

    public BannerSize adSize;
    public String adUnitId;
    public AdListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(
                (int) (adSize.widthDp * density), (int) (adSize.heightDp * density)));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            setBackgroundColor(Color.LTGRAY);
            setContentDescription("AdMob banner " + adUnitId);
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
