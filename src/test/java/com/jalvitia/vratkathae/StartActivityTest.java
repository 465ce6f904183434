/*
 * Hands StartActivity its two static inputs directly: two apps and a JSON with two banner units.
 * It builds the screen and lets the main looper run 100 ms. It then checks the grid labels and the
 * banner's unit, and that a grid tap and the vrat button start the expected activities.
 */
package com.jalvitia.vratkathae;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.jalvitia.vratkathae.Activity.StartActivity;
import com.jalvitia.vratkathae.Activity.vrat;
import com.jalvitia.vratkathae.Model.ModelMoreApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void showsTheAppsItWasHandedItsBannerAndLeadsToStoreAndVratList() {
        StartActivity.arrayList = new ArrayList<>();
        StartActivity.arrayList.add(new ModelMoreApp("1", "पहला ऐप", "com.example.one", "http://127.0.0.1:1/a.png", "a"));
        StartActivity.arrayList.add(new ModelMoreApp("2", "दूसरा ऐप", "com.example.two", "http://127.0.0.1:1/b.png", "b"));
        // With ad index 0 and a two-element array, ShowAds takes the first unit, so the banner
        // must carry unit-one.
        StartActivity.jsonAds = "{\"bannerads\":[\"unit-one\",\"unit-two\"]}";

        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        // Grid children exist only after a layout pass, which idling the looper allows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        GridView grid = activity.findViewById(R.id.gridView);
        assertEquals(2, grid.getChildCount());
        assertEquals("पहला ऐप", ((TextView) grid.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
        assertEquals("दूसरा ऐप", ((TextView) grid.getChildAt(1).findViewById(R.id.txtName)).getText().toString());
        LinearLayout ads = activity.findViewById(R.id.adViewLayout);
        assertEquals("unit-one", ((AdView) ads.getChildAt(0)).getAdUnitId());

        shadowOf(grid).performItemClick(1);
        // Tapping position 1 opens the store page for the second app's package.
        assertEquals("market://details?id=com.example.two", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.btnVrat).performClick();
        assertEquals(vrat.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
