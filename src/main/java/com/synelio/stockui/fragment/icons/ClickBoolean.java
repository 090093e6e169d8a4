/*
 * Shares one static boolean across the process: setValue logs and stores a value, and getValue
 * returns the latest one, false until set.
 */
package com.synelio.stockui.fragment.icons;

import android.util.Log;

public class ClickBoolean {

    static final String TAG = "ClickBoolean";

    public static boolean boolValue;

    public static boolean getValue() {
        return boolValue;
    }

    public static void setValue(boolean newValue) {
        Log.i(TAG, "setValue");
        boolValue = newValue;
        Log.v("", "" + boolValue);
    }
}
