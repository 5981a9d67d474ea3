// Stand-in for the AdMob native content ad.
package unnamed;

public abstract class NativeContentAd extends NativeAdBase {

    public abstract CharSequence getHeadline();

    public interface OnLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
