// Stand-in for the Facebook Audience Network SDK, which is not rebuilt: a banner that is never
// filled.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
