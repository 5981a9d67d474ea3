// Stand-in for the ads SDK's request options: the request info and extras of one ad request.
package unnamed;

import android.os.Bundle;

public class RequestOptions {
    public final AdRequestInfo requestInfo;
    public final Bundle extras;

    public RequestOptions(AdRequestInfo requestInfo, Bundle extras) {
        this.requestInfo = requestInfo;
        this.extras = extras;
    }

    public static class Builder {
        public AdRequestInfo requestInfo;
        public Bundle extras;

        public RequestOptions build() {
            return new RequestOptions(requestInfo, extras);
        }
    }
}
