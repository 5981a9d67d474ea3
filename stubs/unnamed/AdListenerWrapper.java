// Stand-in for the AdMob wrapper that hands an AdListener to the ad service.
package unnamed;

public class AdListenerWrapper {

    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
