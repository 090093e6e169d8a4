package com.synelio.stockui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.synelio.stockui.fragment.icons.ClickBoolean;
import com.synelio.stockui.fragment.icons.IconBoolean;
import com.synelio.stockui.fragment.icons.LoadBoolean;
import com.synelio.stockui.fragment.icons.async.AsyncTaskIcons;
import com.synelio.stockui.fragment.icons.search.AsyncTaskIconsDBLoad;
import com.synelio.stockui.fragment.icons.search.AsyncTaskIconsSearchLoad;
import com.synelio.stockui.fragment.icons.search.AsyncTaskIconsSearchLoad2;
import com.synelio.stockui.fragment.icons.search.SearchDbHelper;

/**
 * Splash that loads the icons and the icon search database, then opens MainActivity. It is also
 * the icon picker that launchers start with ACTION_PICK_ICON.
 */
public class InitializeActivity extends Activity {

    static final String TAG = "InitializeActivity";
    public static final String ACTION_PICK_ICON = "org.adw.launcher.icons.ACTION_PICK_ICON";

    private static InitializeActivity sActivity;
    private static boolean sIconDbCreated;
    private TextView mStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initialize);
        // Every static helper below acts on the activity stored here, so it has to be set before
        // either task starts.
        sActivity = this;
        mStatus = (TextView) findViewById(R.id.textViewLoading);

        // A launcher's pick: taps return icons, open on the icons, the pager drops the "new" tab once
        boolean pick = ACTION_PICK_ICON.equals(getIntent().getAction());
        Log.i(TAG, "pick " + pick);
        ClickBoolean.setValue(pick);
        LoadBoolean.setValue(pick);
        IconBoolean.setValue(pick);

        AsyncTaskIcons icons = new AsyncTaskIcons();
        icons.updateActivity(this);
        icons.execute();

        // Creating the database calls loadIconDB; a database that already exists only needs the icons
        sIconDbCreated = false;
        SearchDbHelper dbHelper = new SearchDbHelper(this);
        // Opening the helper creates the database when it doesn't exist yet, and that creation
        // runs before the check below.
        dbHelper.open();
        dbHelper.close();
        if (!sIconDbCreated) {
            AsyncTaskIconsSearchLoad2 load = new AsyncTaskIconsSearchLoad2();
            load.updateActivity(this);
            load.execute();
        }
    }

    /**
     * Only valid once onCreate has stored sActivity.
     */
    public static void setStatusText(String text) {
        sActivity.mStatus.setText(text);
    }

    /**
     * Setting the flag first keeps onCreate from also starting AsyncTaskIconsSearchLoad2 for the
     * same start.
     */
    public static void loadIconDB() {
        sIconDbCreated = true;
        AsyncTaskIconsSearchLoad load = new AsyncTaskIconsSearchLoad();
        load.updateActivity(sActivity, sActivity);
        load.execute();
    }

    /**
     * Uses whatever ThemeApp.getSearchIcons() holds at the time of the call.
     */
    public static void updateIconDB() {
        AsyncTaskIconsDBLoad load = new AsyncTaskIconsDBLoad();
        load.updateActivity(sActivity, sActivity, ThemeApp.getSearchIcons());
        load.execute();
    }

    /**
     * Opens MainActivity on its default section, 0.
     */
    public static void closeStartActivity() {
        start(new Intent(sActivity, MainActivity.class));
    }

    /** Opens MainActivity straight on the icons section. */
    public static void closeStartActivity2() {
        start(new Intent(sActivity, MainActivity.class).putExtra(MainActivity.EXTRA_SECTION, MainActivity.SECTION_ICONS));
    }

    /**
     * finish comes after startActivity, so the splash leaves the back stack once MainActivity is
     * open.
     */
    private static void start(Intent intent) {
        // A picked icon goes back to the launcher that started this activity
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        sActivity.startActivity(intent);
        sActivity.finish();
    }
}
