/*
 * Wraps the default SharedPreferences to keep one boolean, stored under the key "rate", behind a
 * lazily created shared instance.
 */
package com.jalvitia.vratkathae;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SharedPreferences helper class
 */
public class SettingStore {

    private SharedPreferences pref = null;
    public static SettingStore store = null;
    private String PRE_Rate = "rate";

    public SettingStore(Context ctx) {
        pref = PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    /**
     * The instance is created on the first call, and later calls ignore their context argument.
     */
    public static SettingStore getInstance(Context ctx) {

        if (store == null) {
            store = new SettingStore(ctx);
        }

        return store;
    }

    public boolean getPRE_Rate() {
       // Returns false until setPRE_Rate has stored a value.
       return pref.getBoolean(PRE_Rate, false);
    }

    public void setPRE_Rate(boolean isRated) {
       // commit writes synchronously, so the caller waits until the value is saved.
       pref.edit().putBoolean(PRE_Rate, isRated).commit();
    }
}
