// Stand-in for the ads SDK's overlay info parcel: the values an ad overlay is opened with.
package com.google.android.gms.ads.internal.overlay;

import unnamed.AdOverlaySettings;
import unnamed.ConfigSnapshot;
import unnamed.ReportingClient;
import unnamed.VersionInfo;

/**
 * Unlike the ads SDK's class, which is parcelable, this only holds its values in fields.
 */
public class AdOverlayInfoParcel {
    public final ConfigSnapshot configSnapshot;
    public final ReportingClient reporting;
    public final int orientation;
    public final VersionInfo versionInfo;
    public final String name;
    public final AdOverlaySettings settings;
    public final String detail;
    public final String identifier;

    public AdOverlayInfoParcel(ConfigSnapshot configSnapshot, ReportingClient reporting, int orientation,
            VersionInfo versionInfo, String name, AdOverlaySettings settings, String detail, String identifier) {
        this.configSnapshot = configSnapshot;
        this.reporting = reporting;
        this.orientation = orientation;
        this.versionInfo = versionInfo;
        this.name = name;
        this.settings = settings;
        this.detail = detail;
        this.identifier = identifier;
    }
}
