// Stand-in for the AdMob banner size: an anchored adaptive banner is the given width by 50 dp.
package unnamed;

import android.content.Context;

public class BannerSize {

    public final int widthDp;
    public final int heightDp;

    public BannerSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static BannerSize anchoredAdaptive(Context context, int widthDp) {
        return new BannerSize(widthDp, 50);
    }
}
