/*
 * Stand-in for Google Analytics v3 (no registry serves it): written from this app's callers only.
 * It hands out Trackers that log their hits instead of sending them anywhere.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics sInstance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    public Tracker getTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
