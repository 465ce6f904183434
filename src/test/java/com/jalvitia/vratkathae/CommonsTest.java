/*
 * Runs Commons against Robolectric's application and its default shared preferences. It checks the
 * values returned with nothing stored, then that setters and raw stored labels map to typeface,
 * gravity, spacing and colour values. It also checks the store intents and the static page-label
 * checks. The store helper writes labels straight into preferences, so the getters are tested on
 * text the setters never wrote.
 */
package com.jalvitia.vratkathae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.Gravity;

import com.jalvitia.vratkathae.util.Commons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Commons commons = new Commons(context);

    private void store(int key, String label) {
        // commit() writes synchronously, so the very next getter already sees the label; the key
        // comes from the string resource, the same key Commons reads.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(key), label).commit();
    }

    @Test
    public void defaults() {
        assertEquals(20, commons.getTextSize());
        assertEquals(Typeface.NORMAL, commons.getTextStyle());
        assertEquals(Gravity.CENTER, commons.getTextAlignment());
        assertEquals(1.0, commons.getTextSpacing(), 0);
        assertEquals(Color.rgb(31, 91, 94), commons.getTextColor());
        assertTrue(commons.getShuffel());
        assertEquals(1, commons.getStatus());
    }

    @Test
    public void storedValuesAndLabelsMap() {
        commons.setTextSize(24);
        assertEquals(24, commons.getTextSize());
        // Style labels match regardless of case: "bold" and "Italic" both map to their Typeface
        // constants.
        commons.setTextStyle("bold");
        assertEquals(Typeface.BOLD, commons.getTextStyle());
        commons.setTextStyle("Italic");
        assertEquals(Typeface.ITALIC, commons.getTextStyle());
        // Alignment labels are case-insensitive too: "Left" and "right" map to the Gravity
        // constants.
        commons.setTextAlignment("Left");
        assertEquals(Gravity.LEFT, commons.getTextAlignment());
        commons.setTextAlignment("right");
        assertEquals(Gravity.RIGHT, commons.getTextAlignment());
        // A stored spacing label such as "0.75x" reads back as 0.75, and "3x" as 3.0.
        store(R.string.pref_text_spacing_key, "0.75x");
        assertEquals(0.75, commons.getTextSpacing(), 0);
        store(R.string.pref_text_spacing_key, "3x");
        assertEquals(3.0, commons.getTextSpacing(), 0);
        store(R.string.pref_text_color_key, "Blue");
        assertEquals(Color.BLUE, commons.getTextColor());
        // A colour name the getter does not know falls back to the default colour instead of
        // failing.
        store(R.string.pref_text_color_key, "Purple");
        assertEquals(Color.rgb(31, 91, 94), commons.getTextColor());
        // The float setter reads back the same number, whole or fractional.
        commons.setTextSpacing(2);
        assertEquals(2.0, commons.getTextSpacing(), 0);
        commons.setTextSpacing(0.75f);
        assertEquals(0.75, commons.getTextSpacing(), 0);
        commons.setTextColor("Red");
        assertEquals(Color.RED, commons.getTextColor());
        commons.setShuffel(false);
        assertFalse(commons.getShuffel());
        commons.setStatus(0);
        assertEquals(0, commons.getStatus());
    }

    @Test
    public void rateUsAndMoreAppsIntents() {
        Intent rate = commons.getRateUsIntent();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate intent opens the store page of this app's own package.
        assertEquals("market://details?id=com.jalvitia.vratkathae", rate.getDataString());
        assertEquals(Intent.ACTION_VIEW, commons.getMoreAppsIntent().getAction());
        // Only the host of the more-apps link is checked, not its full URL.
        assertEquals("play.google.com", commons.getMoreAppsIntent().getData().getHost());
    }

    @Test
    public void pageLabelChecks() {
        assertTrue(Commons.Page.isRandom("PAGE_RANDOM"));
        assertTrue(Commons.Page.isLike(Commons.Page.LIKE));
        assertTrue(Commons.Page.isIndex(Commons.Page.INDEX));
        assertFalse(Commons.Page.isRandom(Commons.Page.LIKE));
        // Null and the empty string are rejected without throwing.
        assertFalse(Commons.Page.isLike(null));
        assertFalse(Commons.Page.isIndex(""));
        // isEmpty is an instance method, so a Page is built just to call it; null and "" both
        // count as empty.
        assertTrue(new Commons.Page().isEmpty(null));
        assertTrue(new Commons.Page().isEmpty(""));
        assertFalse(new Commons.Page().isEmpty("page"));
    }
}
