/*
 * Holds a Gson-parsed response whose "bannerads" array becomes the list returned by getAppJson,
 * null when absent.
 */
package com.jalvitia.vratkathae.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppResponse {

    @SerializedName("bannerads")
    @Expose
    private List<AppData> appJson = null;

    public List<AppData> getAppJson() {
        return appJson;
    }
}
