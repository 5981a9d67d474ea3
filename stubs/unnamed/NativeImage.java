// Stand-in for the AdMob native-ad image: just its drawable.
package unnamed;

import android.graphics.drawable.Drawable;

public class NativeImage extends NativeAdBase.Image {

    public final Drawable drawable;

    public NativeImage(Drawable drawable) {
        this.drawable = drawable;
    }
}
