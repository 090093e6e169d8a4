/*
 * Works in the background: it gathers every launcher activity on the device, keeps those whose
 * class name is absent from the appfilter, and inserts one row each through JDBC. It returns the
 * number of inserted rows, or null on an SQL failure. onPostExecute turns that into a toast.
 */
package com.synelio.stockui.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.synelio.stockui.R;
import com.synelio.stockui.ThemeApp;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends the icon request to the designer's MariaDB/MySQL server (settings in res/values/request.xml,
 * schema in src/main/sql): one row per launcher activity the pack has no icon for.
 * Call updateActivity before execute, because doInBackground reads mContext.
 */
public class AsyncTaskIconRequestSQL extends AsyncTask<Void, Void, Integer> {
    private final String TAG = "AsyncTaskIconRequestSQL";
    private Activity mContext;

    public void updateActivity(Activity c) {
        mContext = c;
    }

    @Override
    protected Integer doInBackground(Void... unused) {
        // Matching is by class name alone, using the names from the appfilter component strings.
        ArrayList<String> currentActivities = ThemeApp.getCurrentActivities();
        PackageManager pm = mContext.getPackageManager();
        Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resolveList = pm.queryIntentActivities(i, 0);

        int rows = 0;
        try {
            Connection con = DriverManager.getConnection(mContext.getString(R.string.request_db_url),
                    mContext.getString(R.string.request_db_user), mContext.getString(R.string.request_db_password));
            try {
                PreparedStatement st = con.prepareStatement(
                        "INSERT INTO icon_requests (label, package, class) VALUES (?, ?, ?)");
                for (ResolveInfo ri : resolveList) {
                    // For example, with three launcher activities of which one is in the
                    // appfilter, two rows are inserted and the toast reports 2.
                    if (!currentActivities.contains(ri.activityInfo.name)) {
                        st.setString(1, ri.loadLabel(pm).toString());
                        st.setString(2, ri.activityInfo.packageName);
                        st.setString(3, ri.activityInfo.name);
                        // Adds the update count of each insert; with one row per insert, this
                        // counts the activities sent.
                        rows += st.executeUpdate();
                    }
                }
            } finally {
                // The connection is closed even when an insert fails. Rows already inserted stay,
                // but the result is then null.
                con.close();
            }
        } catch (SQLException e) {
            Log.e(TAG, "icon request not sent", e);
            // Null marks the failure for onPostExecute, which shows request_failed instead of the
            // count.
            return null;
        }
        return rows;
    }

    @Override
    protected void onPostExecute(Integer rows) {
        // onPostExecute runs on the UI thread; request_sent is formatted with the row count.
        Toast.makeText(mContext, rows == null ? mContext.getString(R.string.request_failed)
                : mContext.getString(R.string.request_sent, rows), Toast.LENGTH_SHORT).show();
    }
}
