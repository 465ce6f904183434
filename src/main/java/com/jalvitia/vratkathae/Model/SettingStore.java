/*
 * Wraps the default SharedPreferences with typed getters and setters for four values: a first-time
 * flag, a stored date string, a rated flag and a downloaded flag. getInstance lazily creates one
 * shared instance, but the public constructor still allows separate ones, and all of them read and
 * write the same preference file.
 */
package com.jalvitia.vratkathae.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SettingStore {
    /**
     * Set by the first getInstance call, so later calls ignore their Context argument.
     */
    public static SettingStore store;
    private SharedPreferences pref;

    public SettingStore(Context ctx) {
        pref = PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    public static SettingStore getInstance(Context ctx) {
        if (store == null) {
            store = new SettingStore(ctx);
        }
        return store;
    }

    private String PRE_FirstTime = "firsttime";
    private String PRE_Date = "date";
    private String PRE_Rate = "rate";
    private String PRE_Download = "download";


    public boolean getPRE_FirstTime() {
        return pref.getBoolean(PRE_FirstTime, false);
    }

    public void setPRE_FirstTime(boolean isFirstTime) {
        // commit() writes synchronously, so the value is on disk before the setter returns; every
        // setter here does the same.
        pref.edit().putBoolean(PRE_FirstTime, isFirstTime).commit();
    }

    public String getPRE_currDate() {
        return pref.getString(PRE_Date, "");
    }

    public void setPRE_currDate(String date) {
        pref.edit().putString(PRE_Date, date).commit();
    }


    public boolean getPRE_Rate() {
        return pref.getBoolean(PRE_Rate, false);
    }

    public void setPRE_Rate(boolean isRated) {
        pref.edit().putBoolean(PRE_Rate, isRated).commit();
    }


    public boolean getPRE_Download() {
        return pref.getBoolean(PRE_Download, false);
    }

    public void setPRE_Download(boolean isDownloaded) {
        pref.edit().putBoolean(PRE_Download, isDownloaded).commit();
    }

}
