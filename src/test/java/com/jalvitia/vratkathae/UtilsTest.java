/*
 * Exercises Utils' static helpers under Robolectric. It covers network detection, the saved
 * colour, time formatting and progress arithmetic, and the ad helpers: both banner kinds, the
 * interstitial and native ads.
 */
package com.jalvitia.vratkathae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void networkCheck() {
        // Robolectric starts out with a connected network; Phone.dropNetwork then marks every
        // NetworkInfo disconnected.
        assertTrue(Utils.isConnectingToInternet(context));
        Phone.dropNetwork();
        assertFalse(Utils.isConnectingToInternet(context));
    }

    @Test
    public void colourIsSavedOrDefaults() {
        // getColor loads the static colorCode instead of returning a value. With nothing saved,
        // that value is argb(255, 7, 163, 236).
        Utils.getColor(context);
        assertEquals(Color.argb(255, 7, 163, 236), Utils.colorCode);
        Utils.saveColor(context, Color.RED);
        Utils.getColor(context);
        assertEquals(Color.RED, Utils.colorCode);
    }

    @Test
    public void timerAndProgress() {
        // Hours appear only when nonzero, and then minutes get two digits. Without hours, minutes
        // are unpadded, and leftover milliseconds are dropped: 5999 ms gives 0:05.
        assertEquals("1:02:03", Utils.milliSecondsToTimer(3723000));
        assertEquals("12:34", Utils.milliSecondsToTimer(754000));
        assertEquals("0:05", Utils.milliSecondsToTimer(5999));
        // 30000 of 120000 ms is 25 percent, and 25 percent of 120000 maps back to 30000.
        assertEquals(25, Utils.getProgressPercentage(30000, 120000));
        assertEquals(30000, Utils.progressToTimer(25, 120000));
    }

    @Test
    public void facebookBannerGoesIntoTheLayoutOnlyWithANetwork() {
        LinearLayout layout = new LinearLayout(context);
        layout.setVisibility(View.GONE);
        Utils.bannerAdLoadFacebook(context, layout);
        // Online, the helper makes a gone layout visible and adds the ad view; offline it adds
        // nothing.
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertTrue(layout.getChildAt(0) instanceof com.facebook.ads.AdView);

        Phone.dropNetwork();
        LinearLayout offline = new LinearLayout(context);
        Utils.bannerAdLoadFacebook(context, offline);
        assertEquals(0, offline.getChildCount());
    }

    @Test
    public void showAdsTakesTheUnitFromATwoElementArrayElseFromAdUnitId() throws Exception {
        LinearLayout layout = new LinearLayout(context);
        // Index 1 picks the second element of a two-element array. With a one-element array the
        // unit comes from Utils.ad_unit_id at that index instead, here own-unit.
        Utils.ShowAds(layout, context, 1, new JSONArray("[\"unit-a\",\"unit-b\"]"));
        assertEquals("unit-b", ((AdView) layout.getChildAt(0)).getAdUnitId());
        Utils.ad_unit_id[0] = "own-unit";
        Utils.ShowAds(layout, context, 0, new JSONArray("[\"unit-a\"]"));
        // The same layout now has a second child, so ShowAds appends to the layout rather than
        // clearing it.
        assertEquals("own-unit", ((AdView) layout.getChildAt(1)).getAdUnitId());
    }

    @Test
    public void interstitialAndNativeAdsRunOnTheStandIns() {
        Utils.showInterstitialFB(context);
        assertNotNull(Utils.interstitialAd);
        LinearLayout layout = new LinearLayout(context);
        Utils.loadNativeFB(context);
        Utils.showNativeFB(context, layout);
        // No native ad arrives, so showNativeFB leaves the layout empty.
        assertEquals(0, layout.getChildCount());
    }
}
