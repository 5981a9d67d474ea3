/*
 * Checks the device record that starting MainActivity writes to the repo held by RemoteDatabase.
 * There should be one record under a generated /Device/ key, holding the build's model,
 * manufacturer and Android version. The PUT_INFO flag in PRIVSHOT preferences keeps a later start
 * from adding a second record, and a write that failed while offline leaves the flag unset, so the
 * next start tries again.
 */
package hidden.snap.capture.screenshot.privatescreenshots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import unnamed.DatabaseRepo;
import unnamed.RemoteDatabase;

public class DeviceRecordTest extends AppTest {
    private DatabaseRepo repo;

    @Before
    public void resetDatabase() {
        RemoteDatabase.getInstance().ensureRepo();
        repo = RemoteDatabase.getInstance().repo;
        // Each test starts from an empty tree and a reachable repo, because the singleton keeps
        // both between tests.
        repo.tree.clear();
        repo.offline = false;
    }

    private static boolean putInfo() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PRIVSHOT", 0).getBoolean("PUT_INFO", false);
    }

    @Test
    public void firstStartWritesRecordOnce() {
        ShadowBuild.setModel("M");
        ShadowBuild.setManufacturer("F");
        ShadowBuild.setVersionRelease("V");
        startMain();
        String key = repo.tree.keySet().iterator().next();
        Map<?, ?> record = (Map<?, ?>) repo.tree.get(key);
        startMain();
        // The key must be /Device/ followed by 20 word characters or dashes, and the second start
        // must add no second entry.
        assertTrue(key.matches("/Device/[\\w-]{20}") && putInfo() && repo.tree.size() == 1);
        assertEquals("M|F|V", record.get("model") + "|" + record.get("manufacturer") + "|" + record.get("androidVersion"));
    }

    @Test
    public void failedWriteIsRetriedNextStart() {
        repo.offline = true;
        startMain();
        String failed = putInfo() + " " + repo.tree.size();
        repo.offline = false;
        startMain();
        // Expected trace: offline gives flag false with 0 entries, then back online gives flag
        // true with 1 entry.
        assertEquals("false 0 true 1", failed + " " + putInfo() + " " + repo.tree.size());
    }
}
