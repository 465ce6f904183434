// Stand-in for the Facebook Audience Network SDK, an ad service: it serves no ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeBannerAdView {
    public enum Type { HEIGHT_120 }

    /** A plain, empty view. */
    public static FrameLayout render(Context context, NativeBannerAd ad, Type type) {
        return new FrameLayout(context);
    }
}
