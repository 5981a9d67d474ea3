// Stand-in for the Appnext native-ad request: no options.
package com.appnext.nativeads;

public class NativeAdRequest {
}
