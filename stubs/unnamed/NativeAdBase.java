// Stand-in for the AdMob native-ad base class and its image type.
package unnamed;

public abstract class NativeAdBase {

    public abstract static class Image {
    }
}
