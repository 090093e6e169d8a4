package com.synelio.stockui.util;

import android.app.Activity;

import com.synelio.stockui.R;

/* Applies the app theme to an activity */
public class ThemeUtil {

    /**
     * Must be called before setContentView, so the inflated views use the theme.
     */
    public static void onActivityCreateSetTheme(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }
}
