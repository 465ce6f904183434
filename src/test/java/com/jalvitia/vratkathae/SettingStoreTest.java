/*
 * Checks the two SettingStore classes, the one in Model and the one in the root package, each
 * built over the same Context. The Model store's flags and date start as false and "" and survive
 * into a fresh instance, so they live in persistent storage rather than in the object. A rate flag
 * set through the root-package store is read back by the Model one, so both read the same stored
 * value.
 */
package com.jalvitia.vratkathae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void modelStoreKeepsItsFlagsAcrossInstances() {
        com.jalvitia.vratkathae.Model.SettingStore first = new com.jalvitia.vratkathae.Model.SettingStore(context);
        assertFalse(first.getPRE_FirstTime());
        assertEquals("", first.getPRE_currDate());
        first.setPRE_FirstTime(true);
        first.setPRE_currDate("2026-12-12");
        first.setPRE_Rate(true);
        first.setPRE_Download(true);

        // A new instance, so any value read here must come from storage, not from the first
        // object's fields.
        com.jalvitia.vratkathae.Model.SettingStore second = new com.jalvitia.vratkathae.Model.SettingStore(context);
        assertTrue(second.getPRE_FirstTime());
        assertEquals("2026-12-12", second.getPRE_currDate());
        assertTrue(second.getPRE_Rate());
        assertTrue(second.getPRE_Download());
    }

    @Test
    public void rateFlagIsSharedByBothStores() {
        // Relies on the preferences being empty when this test starts.
        assertFalse(new SettingStore(context).getPRE_Rate());
        new SettingStore(context).setPRE_Rate(true);
        assertTrue(new SettingStore(context).getPRE_Rate());
        assertTrue(new com.jalvitia.vratkathae.Model.SettingStore(context).getPRE_Rate());
    }
}
