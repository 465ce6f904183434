/*
 * Lazily builds one Volley RequestQueue on the first getInstance and hands the same instance out
 * afterwards, ignoring later contexts. The synchronized getter keeps two threads from each
 * building a queue.
 */
package com.jalvitia.vratkathae;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One Volley request queue for the whole app.
 */
public class AppSingleton {
    private static AppSingleton mInstance;
    private RequestQueue mRequestQueue;

    private AppSingleton(Context context) {
        // The application context keeps the queue from holding on to the calling activity.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized AppSingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AppSingleton(context);
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(tag);
        mRequestQueue.add(req);
    }
}
