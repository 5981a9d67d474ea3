package unnamed;

import android.os.Build;

/**
 * The record written for this device: its model, maker and Android version, as android.os.Build
 * reports them.
 */
public class DeviceInfo {
    public String model;
    public String manufacturer;
    public String androidVersion;

    public DeviceInfo() {
        this.model = Build.MODEL;
        this.manufacturer = Build.MANUFACTURER;
        this.androidVersion = Build.VERSION.RELEASE;
    }
}
