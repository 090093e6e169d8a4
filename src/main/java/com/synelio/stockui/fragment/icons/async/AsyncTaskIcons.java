/*
 * Resolves seven named lists of drawables into resource ids on a background thread. Each list goes
 * to its matching ThemeApp setter in a fixed order: new, apps, games, system, Google, misc, docks.
 * A caller must call updateActivity with a Context before execute, because doInBackground reads
 * mContext at once. Each list is also left in a public field of this task. The task returns null,
 * so onPostExecute receives nothing and only logs.
 */
package com.synelio.stockui.fragment.icons.async;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.Log;

import com.synelio.stockui.R;
import com.synelio.stockui.ThemeApp;

import java.util.ArrayList;

/**
 * AsyncTask that fills the icon resource id lists and stores them in ThemeApp.
 */
public class AsyncTaskIcons extends AsyncTask<Void, Integer, ArrayList<Integer>> {

    final String TAG = "AsyncTaskIcons";

    /**
     * Each of these fields is replaced with a new list during doInBackground, so it stays null
     * until that step runs.
     */
    public ArrayList<Integer> mThumbsNew;
    public ArrayList<Integer> mThumbsApps;
    public ArrayList<Integer> mThumbsGames;
    public ArrayList<Integer> mThumbsSystem;
    public ArrayList<Integer> mThumbsGoogle;
    public ArrayList<Integer> mThumbsMisc;
    public ArrayList<Integer> mThumbsDocks;

    public AsyncTaskIcons() {
        super();
    }

    public ArrayList<String> currentActivities;

    private Context mContext;

    /**
     * Must run before execute; if mContext is still null, doInBackground throws at its first
     * getResources call.
     */
    public void updateActivity(Context c) {
        Log.i(TAG, "updateActivity");
        mContext = c;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected ArrayList<Integer> doInBackground(Void... params)  {
        Log.i(TAG, "doInBackground");
        Resources resources = mContext.getResources();

        //New icons
        mThumbsNew = new ArrayList<>();
        // Each array entry is a drawable name. The code prefixes it with drawable/ and looks it up
        // in this app's package, so entry x becomes drawable/x.
        for (String extra : resources.getStringArray(R.array.icon_pack_new)) {
            String uri = "drawable/" + extra;
            int imageResource = mContext.getResources().getIdentifier(uri, null, mContext.getPackageName());
            // getIdentifier returns 0 when no drawable has that name. Such names are dropped, so a
            // list can be shorter than its array, or empty.
            if (imageResource != 0) {
                mThumbsNew.add(imageResource);
            }
        }
        // ThemeApp receives the same list object that this task keeps in mThumbsNew.
        ThemeApp.setIconsNew(mThumbsNew);

        //Apps icons
        mThumbsApps = new ArrayList<>();
        for (String extra : resources.getStringArray(R.array.icon_pack_apps)) {
            String uri = "drawable/" + extra;
            int imageResource = mContext.getResources().getIdentifier(uri, null, mContext.getPackageName());
            if (imageResource != 0) {
                mThumbsApps.add(imageResource);
            }
        }
        ThemeApp.setIconsApps(mThumbsApps);

        //Games icons
        mThumbsGames = new ArrayList<>();
        for (String extra : resources.getStringArray(R.array.icon_pack_games)) {
            String uri = "drawable/" + extra;
            int imageResource = mContext.getResources().getIdentifier(uri, null, mContext.getPackageName());
            if (imageResource != 0) {
                mThumbsGames.add(imageResource);
            }
        }
        ThemeApp.setIconsGames(mThumbsGames);

        //System icons
        mThumbsSystem = new ArrayList<>();
        for (String extra : resources.getStringArray(R.array.icon_pack_system)) {
            String uri = "drawable/" + extra;
            int imageResource = mContext.getResources().getIdentifier(uri, null, mContext.getPackageName());
            if (imageResource != 0) {
                mThumbsSystem.add(imageResource);
            }
        }
        ThemeApp.setIconsSystem(mThumbsSystem);

        //Google icons
        mThumbsGoogle = new ArrayList<>();
        for (String extra : resources.getStringArray(R.array.icon_pack_google)) {
            String uri = "drawable/" + extra;
            int imageResource = mContext.getResources().getIdentifier(uri, null, mContext.getPackageName());
            if (imageResource != 0) {
                mThumbsGoogle.add(imageResource);
            }
        }
        ThemeApp.setIconsGoogle(mThumbsGoogle);

        //Misc icons
        mThumbsMisc = new ArrayList<>();
        for (String extra : resources.getStringArray(R.array.icon_pack_misc)) {
            String uri = "drawable/" + extra;
            int imageResource = mContext.getResources().getIdentifier(uri, null, mContext.getPackageName());
            if (imageResource != 0) {
                mThumbsMisc.add(imageResource);
            }
        }
        ThemeApp.setIconsMisc(mThumbsMisc);

        //Dock icons
        mThumbsDocks = new ArrayList<>();
        // Docks come from dock_pack rather than an icon_pack array and are stored through
        // setDocks.
        for (String extra : resources.getStringArray(R.array.dock_pack)) {
            String uri = "drawable/" + extra;
            int imageResource = mContext.getResources().getIdentifier(uri, null, mContext.getPackageName());
            if (imageResource != 0) {
                mThumbsDocks.add(imageResource);
            }
        }
        ThemeApp.setDocks(mThumbsDocks);
        // Callers get the lists only through ThemeApp and the public fields; null is what reaches
        // onPostExecute.
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... progresses) {
    }

    @Override
    protected void onPostExecute(ArrayList<Integer> icon) {
        Log.i(TAG, "onPostExecute");
    }
}
