/*
 * Stand-in for Google Analytics v3's Tracker: logs each hit it is sent.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private final String mTrackingId;

    Tracker(String trackingId) {
        mTrackingId = trackingId;
    }

    public void send(Map<String, String> hit) {
        Log.i("Tracker", mTrackingId + " " + hit);
    }
}
