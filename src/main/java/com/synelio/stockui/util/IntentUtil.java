package com.synelio.stockui.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

/* Returns a picked icon to the launcher that asked for it */
public class IntentUtil {

    /**
     * Puts the drawable in the result as a Bitmap ("icon") and as a ShortcutIconResource, then
     * ends the activity.
     */
    public static void endWithIcon(Activity activity, int drawableId) {
        Intent intent = new Intent();
        // The icon goes in two forms, so a launcher reading either extra gets it.
        intent.putExtra("icon", BitmapFactory.decodeResource(activity.getResources(), drawableId));
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(activity, drawableId));
        activity.setResult(Activity.RESULT_OK, intent);
        // setResult must come before finish for the result to reach the caller.
        activity.finish();
    }
}
