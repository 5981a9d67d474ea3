// Stand-in for the ads SDK's overlay launcher: starts nothing, keeps the last overlay asked for.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public class OverlayManager {
    public static AdOverlayInfoParcel lastParcel;

    public static void launch(Context context, AdOverlayInfoParcel parcel, boolean animate) {
        lastParcel = parcel;
    }
}
