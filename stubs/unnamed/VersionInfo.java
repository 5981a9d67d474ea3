// Stand-in for the ads SDK's version info (no contents are read by the callers).
package unnamed;

public class VersionInfo {
}
