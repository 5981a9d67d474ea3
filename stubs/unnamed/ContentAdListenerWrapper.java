// Stand-in for the AdMob wrapper that hands a content-ad listener to the ad service.
package unnamed;

public class ContentAdListenerWrapper {

    public final NativeContentAd.OnLoadedListener listener;

    public ContentAdListenerWrapper(NativeContentAd.OnLoadedListener listener) {
        this.listener = listener;
    }
}
