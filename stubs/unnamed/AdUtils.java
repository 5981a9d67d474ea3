// Stand-in for the ads SDK's utility helpers: argument checks, logging and provider unwrapping.
package unnamed;

import android.util.Log;

public class AdUtils {
    private static final String TAG = "Ads";

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void logWarning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static Object unwrap(Provider<?> provider) {
        return provider.get();
    }
}
