// Stand-in for the ads SDK's ad task factory base: makes a task for one ad request.
package unnamed;

import android.os.Bundle;

public abstract class ProviderBase<T> {
    public abstract Provider<T> createAdTask(AdRequestInfo requestInfo, Bundle extras);
}
