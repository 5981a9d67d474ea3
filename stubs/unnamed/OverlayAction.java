// Stand-in for the ads SDK's overlay action: opens an ad overlay.
package unnamed;

import android.content.Context;

public interface OverlayAction {
    void launch(boolean enabled, Context context);
}
