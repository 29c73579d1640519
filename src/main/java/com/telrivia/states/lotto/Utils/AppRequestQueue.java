/*
 * Holds a lazily built static queue that every caller receives.
 */
package com.telrivia.states.lotto.Utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one Volley request queue of the app, shared by every screen. A queue starts worker threads
 * that run until it is stopped, so one queue a request would pile them up.
 */
public class AppRequestQueue {
    private static RequestQueue requestQueue;

    /**
     * Synchronized so that two threads cannot both see null and build two queues.
     */
    public static synchronized RequestQueue get(Context context) {
        if (requestQueue == null) {
            // The application context is passed so the shared queue holds no reference to the
            // first caller's activity.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
