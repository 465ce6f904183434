// Stand-in for the Facebook Audience Network SDK, an ad service: it serves no ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A plain, empty view. */
public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Ignored here; the SDK reports load results to this listener.
     */
    public void setAdListener(AdListener listener) {
    }

    /** Loads nothing. */
    public void loadAd() {
    }
}
