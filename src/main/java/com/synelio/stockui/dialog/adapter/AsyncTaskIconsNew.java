/*
 * Loads the drawable resource ids named by the icon_pack_new string array off the UI thread, then
 * puts an IconsAdapterNew over them in the GridView. The grid comes in through the constructor,
 * but the Activity must be supplied through updateActivity before execute, because doInBackground
 * reads resources through it.
 */
package com.synelio.stockui.dialog.adapter;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.GridView;

import com.synelio.stockui.R;

import java.util.ArrayList;

public class AsyncTaskIconsNew extends AsyncTask<Void, Integer, ArrayList<Integer>> {
    public ArrayList<Integer> mThumbs;
    private final String TAG = "AsyncTaskIconsNew";
    private Activity mContext;

    private GridView mGridView;

    public AsyncTaskIconsNew(GridView gview) {
		mGridView = gview;
	}
    public void updateActivity(Activity c){
        mContext = c;
    }

    @Override
    protected void onPreExecute() {
    };

    @Override
    protected ArrayList<Integer> doInBackground(Void... unused) {
        //INFLATE the drawable ids in arraylist
        Log.i(TAG, "doInBackground");

        mThumbs = new ArrayList<Integer>();

        // Each entry becomes a lookup such as "drawable/foo"; getIdentifier returns 0 when no
        // drawable has that name, and those entries are dropped, so the list can be shorter than
        // the array.
        String[] extras = mContext.getResources().getStringArray(R.array.icon_pack_new);
        for (String extra : extras) {
            String uri = "drawable/" + extra;

            @SuppressWarnings("static-access")
            int imgResource = mContext.getResources().getIdentifier(uri, null, mContext.getPackageName());

            if(imgResource != 0) {
                mThumbs.add(imgResource);
            }
        }

        return mThumbs;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
    } 
    
    @Override
    protected void onPostExecute(ArrayList<Integer> mThumbs) {
        Log.i(TAG, "onPostExecute");
        //set the new adapter with all the icon and labels
         mGridView.setAdapter(new IconsAdapterNew(mContext, mThumbs));
    }
}
