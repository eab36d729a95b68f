// Stand-in for the Facebook Audience Network SDK, which is not rebuilt: an ad.
package com.facebook.ads;

public interface Ad {
}
