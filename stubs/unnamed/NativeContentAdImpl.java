// Stand-in for the AdMob native content ad implementation: its texts name the ad unit; its image
// and logo are plain colours.
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class NativeContentAdImpl extends NativeContentAd {

    public final String adUnitId;
    public final Delegate delegate;
    public final List<NativeAdBase.Image> images = new ArrayList<>();
    public final NativeImage logo;

    public NativeContentAdImpl(String adUnitId) {
        this.adUnitId = adUnitId;
        this.delegate = new Delegate(adUnitId);
        images.add(new NativeImage(new ColorDrawable(Color.LTGRAY)));
        logo = new NativeImage(new ColorDrawable(Color.GRAY));
    }

    @Override
    public CharSequence getHeadline() {
        return "AdMob ad " + adUnitId;
    }

    /** The ad service's side of the ad, which answers the text queries. */
    public static class Delegate {

        private final String adUnitId;

        Delegate(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public String getBody() throws RemoteException {
            return "AdMob body " + adUnitId;
        }

        public String getCallToAction() throws RemoteException {
            return "Open";
        }

        public String getAdvertiser() throws RemoteException {
            return "AdMob advertiser " + adUnitId;
        }
    }
}
