// Stand-in for the ads SDK's process-wide singletons.
package unnamed;

public class AdGlobals {
    public static final AdGlobals instance = new AdGlobals();

    public DeviceUtils deviceUtils = new DeviceUtils();
    public OverlayManager overlay = new OverlayManager();
}
