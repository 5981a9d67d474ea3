// Stand-in for the AdMob native-ad options: only the AdChoices setting.
package unnamed;

public class NativeAdOptions {

    public final AdChoicesOptions adChoicesOptions;

    NativeAdOptions(Builder builder) {
        this.adChoicesOptions = builder.adChoicesOptions;
    }

    public static class Builder {

        public AdChoicesOptions adChoicesOptions;

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
