// Stand-in for the Facebook Audience Network SDK, which is not rebuilt: why an ad failed.
package com.facebook.ads;

public class AdError {
}
