/*
 * Receives location callbacks over Binder under one interface descriptor. asInterface turns an
 * IBinder into a LocationListener, and dispatchTransaction unpacks incoming calls.
 */
package unnamed;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class LocationListenerStub extends BinderStub
        implements LocationListener {
    public LocationListenerStub() {
        super("com.google.android.gms.location.ILocationListener");
    }

    /**
     * Returns null for a null binder. It returns the local object when queryLocalInterface yields
     * a LocationListener, and otherwise wraps the binder in a proxy.
     */
    public static LocationListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
        if (queryLocalInterface instanceof LocationListener) {
            return (LocationListener) queryLocalInterface;
        }
        return new LocationListenerProxy(iBinder);
    }

    /**
     * Only transaction code 1 is handled: it reads a Location and calls onLocationChanged, so the
     * subclass must be a LocationUpdateListener or the cast throws. Any other code returns false.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        ((LocationUpdateListener) this).onLocationChanged((Location) ParcelUtils.readParcelable(data, Location.CREATOR));
        return true;
    }
}
