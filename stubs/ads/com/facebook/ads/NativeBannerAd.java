// Stand-in for the Facebook Audience Network SDK, an ad service: it serves no ad.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd implements Ad {
    public NativeBannerAd(Context context, String placementId) {
    }

    /** Loads nothing. */
    public void loadAd() {
    }

    /**
     * Always false, unlike the SDK after a successful load.
     */
    public boolean isAdLoaded() {
        return false;
    }
}
