// Stand-in for the media parser library's log sink base.
package unnamed;

public abstract class LogWriter {
    public abstract void log(String message);
}
