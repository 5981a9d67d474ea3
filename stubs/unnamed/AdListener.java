// Stand-in for the AdMob ad listener: callbacks an ad reports its life cycle through, all no-ops.
package unnamed;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
