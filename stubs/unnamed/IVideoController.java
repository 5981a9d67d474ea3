// Stand-in for the ads SDK's remote video controller interface.
package unnamed;

import android.os.RemoteException;

public interface IVideoController {
    void setVideoLifecycleCallbacks(WrappedLifecycleCallbacks callbacks) throws RemoteException;
}
