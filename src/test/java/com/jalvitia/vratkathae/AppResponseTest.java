/*
 * Checks that Gson fills getAppJson with one element per "bannerads" entry, two here, and leaves
 * it null rather than empty when the key is absent.
 */
package com.jalvitia.vratkathae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.jalvitia.vratkathae.Model.AppResponse;

import org.junit.Test;

public class AppResponseTest {

    @Test
    public void gsonFillsBannerAdsOrLeavesThemNull() {
        Gson gson = new Gson();
        assertEquals(2, gson.fromJson("{\"bannerads\":[{},{}]}", AppResponse.class).getAppJson().size());
        assertNull(gson.fromJson("{}", AppResponse.class).getAppJson());
    }
}
