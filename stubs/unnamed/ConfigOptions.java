// Stand-in for the ads SDK's configuration options (no contents are read by the callers).
package unnamed;

public class ConfigOptions {
}
