/*
 * Opens an ad overlay. launch marks the reporting client started, reads a config snapshot and
 * request details, and hands an AdOverlayInfoParcel built from them to OverlayManager.launch.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class OverlayLauncher implements OverlayAction {
  public final Context context;
  public final VersionInfo versionInfo;
  public final Provider<AdsConfig> configProvider;
  public final RequestInfo requestInfo;
  public final ReportingClient reporting;

  public OverlayLauncher(Context context, VersionInfo versionInfo, Provider<AdsConfig> configProvider,
      RequestInfo requestInfo, ReportingClient reporting, ConfigOptions overlayShownCallback) {
    this.context = context;
    this.versionInfo = versionInfo;
    this.configProvider = configProvider;
    this.requestInfo = requestInfo;
    this.reporting = reporting;
  }

  @Override
  public final void launch(boolean enabled, Context launchContext) {
    // The unwrapped config is cast to AdsConfigImpl below, and any other type throws
    // ClassCastException at that cast.
    Object config = AdUtils.unwrap(this.configProvider);
    this.reporting.setStarted(true);

    // Fullscreen state comes from the context given to the constructor, while the overlay itself
    // launches from launchContext.
    boolean fullscreen = DeviceUtils.isFullscreen(context);
    // The settings carry the fullscreen state, the caller's enabled flag, requestInfo.flag and a
    // fixed false.
    AdOverlaySettings settings = new AdOverlaySettings(fullscreen, enabled, requestInfo.flag, false);
    ConfigSnapshot configSnapshot = ((AdsConfigImpl) config).snapshotProvider.get();

    OverlayManager.launch(launchContext, new AdOverlayInfoParcel(configSnapshot,
        reporting,
        requestInfo.orientation,
        versionInfo,
        requestInfo.name,
        settings,
        requestInfo.payload.detail,
        requestInfo.payload.identifier), true);
  }
}
