// Stand-in for the ads SDK's ad request description (no contents are read by the callers).
package unnamed;

public class AdRequestInfo {
}
