/*
 * Inserts every name and resource-id pair held by a SearchObject into the icon search database on
 * a background thread. Each name is published as progress and shown in a loading TextView. When
 * all inserts are done, the database is closed on the UI thread, a final message is shown, and
 * InitializeActivity.closeStartActivity is called.
 */
package com.synelio.stockui.fragment.icons.search;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import com.synelio.stockui.InitializeActivity;
import com.synelio.stockui.R;

/* Async Task loads the Icon URI's into the search database */
public class AsyncTaskIconsDBLoad extends AsyncTask<Void, String, SearchDbHelper> {

    final String TAG = "AsyncTaskIconsDBLoad";
    private TextView tv;
    private SearchObject mSearchIcons;
    public Activity mActivity;
    private Context mContext;
    public SearchDbHelper mDbHelper;

    public AsyncTaskIconsDBLoad() {
        super();
    }

    /**
     * Must be called before execute(): tv, mContext and mSearchIcons are used on both threads, and
     * tv is null otherwise.
     */
    public void updateActivity(Context context, Activity activity, SearchObject object) {
        Log.i(TAG, "updateActivity");
        this.mContext = context;
        this.mActivity = activity;
        this.mSearchIcons = object;
        tv = (TextView) mActivity.findViewById(R.id.textViewLoading);
    }

    @Override
    protected void onPreExecute() {
        Log.i(TAG, "onPreExecute");
    }

    @Override
    protected SearchDbHelper doInBackground(Void... obj) {
        Log.i(TAG, "doInBackground");
        // The database is opened on the worker thread. If it does not exist yet or has an older
        // version, SearchDbHelper's onCreate or onUpgrade runs during this open.
        mDbHelper = new SearchDbHelper(mContext);
        mDbHelper.open();
        // The text and number lists are read by the same index up to getSize(), so both lists must
        // hold at least that many entries.
        for (int i = 0; i < mSearchIcons.getSize(); i++) {
            mDbHelper.createList(mSearchIcons.getText().get(i), mSearchIcons.getNumber().get(i));
            publishProgress(mSearchIcons.getText().get(i));
        }

        return mDbHelper;
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        // progress[0] is the icon name passed to publishProgress for the row just inserted.
        tv.setText("Loading icon " + progress[0] + " into database");
    }

    @Override
    protected void onPostExecute(SearchDbHelper searchDbHelper) {
        Log.i(TAG, "onPostExecute");
        // The database is closed here on the UI thread only after the whole loop has finished.
        searchDbHelper.close();
        tv.setText("Finished loading icon database");
        InitializeActivity.closeStartActivity();
    }
}
