// Stand-in for the AdMob native-ad loader builder: keeps what it is given; it is its own built loader.
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public class AdLoaderBuilder {

    public final Context context;
    public final String adUnitId;
    public ContentAdListenerWrapper contentAdListener;
    public NativeAdOptionsParcel nativeAdOptions;
    public AdListenerWrapper adListener;

    public AdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void addContentAdListener(ContentAdListenerWrapper listener) throws RemoteException {
        this.contentAdListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        this.nativeAdOptions = options;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        this.adListener = listener;
    }

    public AdLoaderBuilder buildLoader() throws RemoteException {
        return this;
    }
}
