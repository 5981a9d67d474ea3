// Stand-in for the Appnext creative type reported with a loaded native ad.
package com.appnext.core;

public enum AppnextAdCreativeType {
    STATIC,
    VIDEO
}
