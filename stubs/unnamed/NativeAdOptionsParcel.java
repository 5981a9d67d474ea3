// Stand-in for the AdMob parcel that carries native-ad options to the ad service.
package unnamed;

public class NativeAdOptionsParcel {

    public final NativeAdOptions options;

    public NativeAdOptionsParcel(NativeAdOptions options) {
        this.options = options;
    }
}
