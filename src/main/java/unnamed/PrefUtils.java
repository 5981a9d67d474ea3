package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

public final class PrefUtils {
    /** Format code saved by the settings screen's confirm dialog. */
    public static final String IMAGE_FORMAT = "imageFormat";

    /**
     * The format chosen in the settings, PNG when none was saved.
     */
    public static SaveFormat getImageFormat(Context context) {
        int code = PreferenceManager.getDefaultSharedPreferences(context).getInt(IMAGE_FORMAT, SaveFormat.PNG.ordinal());
        return SaveFormat.values()[code];
    }
}
