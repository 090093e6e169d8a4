/*
 * Keeps app-wide state in static fields that every screen reads through static getters. onCreate
 * stores the instance and builds the analytics tracker before any activity starts. The icon lists
 * and the search icons stay null until a setter stores them. getCurrentActivities reads the
 * appfilter XML through the stored instance's resources, so it needs onCreate to have run first.
 */
package com.synelio.stockui;

import android.app.Application;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.synelio.stockui.fragment.icons.search.SearchObject;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * Application that holds the icon lists the start tasks build, the search icons and the analytics
 * tracker, shared by every screen through static getters.
 */
public class ThemeApp extends Application {

    static final String TAG = "ThemeApp";

    /**
     * Used only to reach resources in getCurrentActivities. It is null before onCreate.
     */
    private static ThemeApp sInstance;
    private static Tracker mGaTracker;

    /**
     * Each list is held by reference: a getter returns the same object the setter stored, so a
     * change made through one caller is seen by all.
     */
    private static ArrayList<Integer> mIconsNew;
    private static ArrayList<Integer> mIconsApps;
    private static ArrayList<Integer> mIconsGames;
    private static ArrayList<Integer> mIconsSystem;
    private static ArrayList<Integer> mIconsGoogle;
    private static ArrayList<Integer> mIconsMisc;
    private static ArrayList<Integer> mDocks;
    private static SearchObject mSearchIcons;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mGaTracker = GoogleAnalytics.getInstance(this).getTracker(getPackageName());
    }

    public static Tracker getGaTracker() {
        return mGaTracker;
    }

    /**
     * Class names of the activities this pack already has icons for, read from the appfilter that
     * launchers read: one item per icon, component "ComponentInfo{package/class}".
     */
    public static ArrayList<String> getCurrentActivities() {
        ArrayList<String> activities = new ArrayList<String>();
        try {
            XmlResourceParser xml = sInstance.getResources().getXml(R.xml.appfilter);
            // Walks every parse event up to END_DOCUMENT. Only start tags are asked for a
            // component attribute; every other event gives null and is skipped.
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                String component = event == XmlPullParser.START_TAG ? xml.getAttributeValue(null, "component") : null;
                if (component != null && component.contains("/")) {
                    // The text after the first slash is kept and its last character dropped. For
                    // "ComponentInfo{com.example/com.example.Main}" this gives "com.example.Main".
                    // A component without a slash is skipped.
                    activities.add(component.substring(component.indexOf('/') + 1, component.length() - 1));
                }
            }
            xml.close();
        } catch (Exception e) {
            Log.e(TAG, "appfilter", e);
        }
        return activities;
    }

    public static ArrayList<Integer> getIconsNew() { return mIconsNew; }
    public static void setIconsNew(ArrayList<Integer> icons) { mIconsNew = icons; }
    public static ArrayList<Integer> getIconsApps() { return mIconsApps; }
    public static void setIconsApps(ArrayList<Integer> icons) { mIconsApps = icons; }
    public static ArrayList<Integer> getIconsGames() { return mIconsGames; }
    public static void setIconsGames(ArrayList<Integer> icons) { mIconsGames = icons; }
    public static ArrayList<Integer> getIconsSystem() { return mIconsSystem; }
    public static void setIconsSystem(ArrayList<Integer> icons) { mIconsSystem = icons; }
    public static ArrayList<Integer> getIconsGoogle() { return mIconsGoogle; }
    public static void setIconsGoogle(ArrayList<Integer> icons) { mIconsGoogle = icons; }
    public static ArrayList<Integer> getIconsMisc() { return mIconsMisc; }
    public static void setIconsMisc(ArrayList<Integer> icons) { mIconsMisc = icons; }
    public static ArrayList<Integer> getDocks() { return mDocks; }
    public static void setDocks(ArrayList<Integer> icons) { mDocks = icons; }
    public static SearchObject getSearchIcons() { return mSearchIcons; }
    public static void setSearchIcons(SearchObject icons) { mSearchIcons = icons; }
}
