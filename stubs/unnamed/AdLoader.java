// Stand-in for the AdMob native-ad loader: a load fills one content ad named after the ad unit,
// answered on the main thread.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdLoader {

    public final Context context;
    public final AdLoaderBuilder loader;

    public AdLoader(Context context, AdLoaderBuilder loader) {
        this.context = context;
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loader.contentAdListener != null) {
                loader.contentAdListener.listener.onContentAdLoaded(new NativeContentAdImpl(loader.adUnitId));
            }
        });
    }
}
