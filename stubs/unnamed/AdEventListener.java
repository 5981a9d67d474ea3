// Stand-in for the ads SDK's ad event listener (no events are sent by the callers).
package unnamed;

public class AdEventListener {
}
