// Stand-in for the ads SDK's device helpers.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class DeviceUtils {
    public static boolean isFullscreen(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        int flags = ((Activity) context).getWindow().getAttributes().flags;
        return (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
