/*
 * Sends messages to Android logcat at debug, warn and error level, all under the tag isoparser
 * with the stored prefix in front.
 */
package unnamed;

import android.util.Log;

import com.googlecode.mp4parser.util.Logger;

public final class LogcatWriter extends Logger {
  /**
   * Read on every call, so changing it affects later messages.
   */
  public String prefix;

  public LogcatWriter(String prefix) {
    this.prefix = prefix;
  }

  @Override
  public final void logDebug(String message) {
    // The output is prefix:message under the tag isoparser, e.g. "box:ok".
    Log.d("isoparser", prefix + ":" + message);
  }

  @Override
  public final void logWarn(String message) {
    Log.w("isoparser", prefix + ":" + message);
  }

  @Override
  public final void logError(String message) {
    Log.e("isoparser", prefix + ":" + message);
  }
}
