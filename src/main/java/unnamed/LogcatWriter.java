package unnamed;

import android.util.Log;

public final class LogcatWriter extends LogWriter {
  public String prefix;

  public LogcatWriter(String prefix) {
    this.prefix = prefix;
  }

  @Override
  public final void log(String message) {
    // The capacity is only a size hint. The output is prefix:message under the tag isoparser, e.g.
    // "box:ok".
    StringBuilder builder = new StringBuilder(Strings.measure(message, Strings.measure(prefix, 1)));
    builder.append(prefix)
           .append(":")
           .append(message);
    Log.d("isoparser", builder.toString());
  }
}
