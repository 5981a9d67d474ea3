// Stand-in for the ads SDK's overlay settings: four flags the overlay is opened with.
package unnamed;

public class AdOverlaySettings {
    public final boolean fullscreen;
    public final boolean enabled;
    public final boolean flag;
    public final boolean extraFlag;

    public AdOverlaySettings(boolean fullscreen, boolean enabled, boolean flag, boolean extraFlag) {
        this.fullscreen = fullscreen;
        this.enabled = enabled;
        this.flag = flag;
        this.extraFlag = extraFlag;
    }
}
