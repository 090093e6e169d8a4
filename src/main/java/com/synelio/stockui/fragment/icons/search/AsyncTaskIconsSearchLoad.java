/*
 * Resolves each name in the icon_pack string array to a drawable resource id on a background
 * thread. It collects the found ids, along with the display names at the same index, into a
 * SearchObject. Each added name is shown in a loading TextView. At the end the result is stored
 * through ThemeApp.setSearchIcons and InitializeActivity.updateIconDB is called. updateActivity
 * must run before execute, because onPreExecute already writes to the TextView it looks up.
 */
package com.synelio.stockui.fragment.icons.search;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import com.synelio.stockui.InitializeActivity;
import com.synelio.stockui.R;
import com.synelio.stockui.ThemeApp;

/* Async Task to async get the Icons Resource*/
public class AsyncTaskIconsSearchLoad extends AsyncTask<Void, String, SearchObject> {

    final String TAG = "AsyncTaskIconsSearchLoad";
    public Activity mActivity;
    private TextView tv;
    private Context mContext;

    public AsyncTaskIconsSearchLoad() {
        super();
    }

    public void updateActivity(Context context, Activity activity) {
        Log.i(TAG, "updateActivity");
        this.mContext = context;
        this.mActivity = activity;
        // The TextView is looked up in the given activity's layout. The progress and finish
        // callbacks write to it on the UI thread.
        tv = (TextView) mActivity.findViewById(R.id.textViewLoading);
    }

    @Override
    protected void onPreExecute() {
        Log.i(TAG, "onPreExecute");
        tv.setText("Initializing icons for database");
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
            // Names are looked up as "drawable/<entry>" within this app's package. For example, an
            // entry x becomes "drawable/x".
            String val = "drawable/" + iconStrings[i];
            int imgResId = mContext.getResources().getIdentifier(val, null, mContext.getPackageName());
            if (!(imgResId == 0)) {
                iconsMap.setNumber(imgResId);
                // The display name is taken from icon_pack_names at the same index, so that array
                // must be at least as long as icon_pack.
                String s = iconNames[i];
                iconsMap.setText(s);
                publishProgress(s);
            }
        }

        return iconsMap;
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        tv.setText("Adding icon " + progress[0] + " to load into database");
    }

    @Override
    protected void onPostExecute(SearchObject iconsmap) {
        Log.i(TAG, "onPostExecute");
        // The result is stored before the next stage is started, so updateIconDB runs after
        // ThemeApp already holds the icons.
        ThemeApp.setSearchIcons(iconsmap);
        tv.setText("Finished initializing icons for database");
        InitializeActivity.updateIconDB();
    }
}
