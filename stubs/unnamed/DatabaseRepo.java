// Stand-in for the remote database client's repo: its clock and the stored tree, kept in memory
// as path string ("/a/b") to stored value. While offline is true, writes fail.
package unnamed;

import java.time.Clock;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DatabaseRepo {
    public final Clock clock = Clock.systemUTC();
    public final Map<String, Object> tree = new ConcurrentHashMap<>();
    public volatile boolean offline;
}
