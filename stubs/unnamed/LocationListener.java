// Stand-in for the location service's listener binder interface.
package unnamed;

import android.os.IInterface;

public interface LocationListener extends IInterface {
}
