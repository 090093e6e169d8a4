/*
 * Builds a SearchObject of drawable ids and display names from the icon_pack and icon_pack_names
 * arrays on a background thread. It reports start and end through InitializeActivity.setStatusText
 * instead of through a view. After storing the result with ThemeApp.setSearchIcons, it closes the
 * start screen in one of two ways chosen by LoadBoolean. updateActivity must supply the Context
 * before execute, because doInBackground reads resources from it.
 */
package com.synelio.stockui.fragment.icons.search;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.synelio.stockui.InitializeActivity;
import com.synelio.stockui.R;
import com.synelio.stockui.ThemeApp;
import com.synelio.stockui.fragment.icons.LoadBoolean;

/* Just load the icons resources in background	 */
public class AsyncTaskIconsSearchLoad2 extends AsyncTask<Void, String, SearchObject> {

    final String TAG = "AsyncTaskIconsSearchLoad2";
    private Context mContext;

    public AsyncTaskIconsSearchLoad2() {
        super();
    }

    public void updateActivity(Context context) {
        Log.i(TAG, "updateActivity");
        this.mContext = context;
    }

    @Override
    protected void onPreExecute() {
        Log.i(TAG, "onPreExecute");
        InitializeActivity.setStatusText("Initializing Icons");
    }

    @Override
    protected SearchObject doInBackground(Void... obj) {
        Log.i(TAG, "doInBackground");
        SearchObject iconsMap = new SearchObject();
        // Names that match no drawable return 0 and are skipped together with their display names,
        // so each kept name stays paired with its id.
        String[] iconStrings = mContext.getResources().getStringArray(R.array.icon_pack);
        String[] iconNames = mContext.getResources().getStringArray(R.array.icon_pack_names);
        for (int i = 0; i < iconStrings.length; i++) {
            // Each entry is looked up as "drawable/<entry>" in this package. getIdentifier returns
            // 0 when nothing matches.
            String val = "drawable/" + iconStrings[i];
            int imgResId = mContext.getResources().getIdentifier(val, null, mContext.getPackageName());
            if (!(imgResId == 0)) {
                iconsMap.setNumber(imgResId);
                // The display name is read at the same index as the resource name, so
                // icon_pack_names needs at least as many entries as icon_pack.
                String s = iconNames[i];
                iconsMap.setText(s);
                publishProgress(s);
            }
        }

        return iconsMap;
    }

    /**
     * Left empty, so the names published in doInBackground change nothing on screen.
     */
    @Override
    protected void onProgressUpdate(String... progress) {
    }

    @Override
    protected void onPostExecute(SearchObject iconsmap) {
        Log.i(TAG, "onPostExecute");
        InitializeActivity.setStatusText("Icons are Loaded");
        ThemeApp.setSearchIcons(iconsmap);
        // When LoadBoolean is set, closeStartActivity2 is used once and the flag is cleared, so
        // later runs fall through to closeStartActivity.
        if (LoadBoolean.getValue()) {
            InitializeActivity.closeStartActivity2();
            LoadBoolean.setValue(false);
        } else {
            InitializeActivity.closeStartActivity();
        }
    }
}
