// Stand-in for the location service's listener proxy: wraps a remote listener binder.
package unnamed;

import android.os.IBinder;

public class LocationListenerProxy implements LocationListener {
    public final IBinder remote;

    public LocationListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
