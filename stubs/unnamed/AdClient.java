// Stand-in for the AdMob client singleton: it is its own native-ad loader factory.
package unnamed;

import android.content.Context;

public class AdClient {

    public static final AdClient instance = new AdClient();
    public final AdClient loaderFactory = this;

    public AdLoaderBuilder createAdLoaderBuilder(Context context, String adUnitId,
            MediationAdapterFactory adapterFactory) {
        return new AdLoaderBuilder(context, adUnitId);
    }
}
