// Stand-in for the AdMob SDK, which is not rebuilt: the ad's events, none of which it sends.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
