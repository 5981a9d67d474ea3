// Stand-in for the ads SDK's configuration snapshot (no contents are read by the callers).
package unnamed;

public class ConfigSnapshot {
}
