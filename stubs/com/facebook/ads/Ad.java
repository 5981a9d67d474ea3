// Stand-in for the Facebook Audience Network ad type: any ad a listener hears about.
package com.facebook.ads;

public interface Ad {
}
