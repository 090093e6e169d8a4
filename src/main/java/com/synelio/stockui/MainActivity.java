/*
 * Shows one of six section fragments in a drawer layout and drives the icon request's progress
 * dialog. The drawer list and the title both come from the sections string array, and selectItem
 * swaps the fragment in the content frame for the tapped position. On first creation it opens the
 * section named by the intent extra and, unless the app was started as an icon picker, shows a
 * dialog of new icons. The RequestIconsFrag task reports through the TaskCallbacks methods:
 * onPreExecute shows a progress dialog, progress updates fill it, and onPostExecute dismisses it
 * and hands the zip to a mail chooser.
 */
package com.synelio.stockui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import com.synelio.stockui.dialog.adapter.AsyncTaskIconsNew;
import com.synelio.stockui.fragment.ContactFrag;
import com.synelio.stockui.fragment.HelpFrag;
import com.synelio.stockui.fragment.IconsFrag;
import com.synelio.stockui.fragment.LauncherFrag;
import com.synelio.stockui.fragment.RequestIconsFrag;
import com.synelio.stockui.fragment.WallpaperFrag;
import com.synelio.stockui.fragment.icons.ClickBoolean;

import java.io.File;

/**
 * Host of the six sections, reached from the drawer; it also shows the icon request's progress and
 * hands the finished zip to a mail app.
 */
public class MainActivity extends FragmentActivity implements RequestIconsFrag.TaskCallbacks {

    /**
     * Read once in onCreate to choose the first section. InitializeActivity.closeStartActivity2
     * sets it to SECTION_ICONS; when the extra is absent the default 0 opens the launcher section.
     */
    public static final String EXTRA_SECTION = "section";
    public static final int SECTION_ICONS = 1;

    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private String[] mSections;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mSections = getResources().getStringArray(R.array.sections);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        // The activated item layout lets setItemChecked in selectItem highlight the section on
        // show.
        mDrawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_activated_1, mSections));
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
            }
        });
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // This runs only on first creation. On recreation the fragment manager restores the shown
        // fragment, so selecting again would replace it and show the new-icons dialog a second
        // time.
        if (savedInstanceState == null) {
            selectItem(getIntent().getIntExtra(EXTRA_SECTION, 0));
            // ClickBoolean holds the pick flag that InitializeActivity set from its intent action,
            // so the new-icons dialog appears only on a normal start, not when a launcher asked
            // for an icon.
            if (!ClickBoolean.getValue()) {
                showNewIcons();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            mDrawerLayout.openDrawer(mDrawerList);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Shows section 0 Launcher, 1 Icons, 2 Wallpapers, 3 Request, 4 Help, 5 Contact. */
    public void selectItem(int position) {
        // The position also indexes mSections for the title, so it must lie within that array.
        // Positions 0 and any value without its own case both give LauncherFrag.
        Fragment fragment;
        switch (position) {
            case SECTION_ICONS: fragment = new IconsFrag(); break;
            case 2: fragment = new WallpaperFrag(); break;
            case 3: fragment = new RequestIconsFrag(); break;
            case 4: fragment = new HelpFrag(); break;
            case 5: fragment = new ContactFrag(); break;
            default: fragment = new LauncherFrag(); break;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        mDrawerList.setItemChecked(position, true);
        setTitle(mSections[position]);
        mDrawerLayout.closeDrawer(mDrawerList);
    }

    private void showNewIcons() {
        // The grid is built in code with the resource column count and handed to AsyncTaskIconsNew
        // before the dialog that shows it is opened.
        GridView grid = new GridView(this);
        grid.setNumColumns(getResources().getInteger(R.integer.column_count_icon));
        AsyncTaskIconsNew task = new AsyncTaskIconsNew(grid);
        task.updateActivity(this);
        task.execute();
        new AlertDialog.Builder(this).setTitle(R.string.new_icons).setView(grid)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void onPreExecute() {
        // Made not cancelable, so the dialog stays up until onCancelled or onPostExecute dismisses
        // it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMessage(getString(R.string.request_building));
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    @Override
    public void onProgressUpdate(int... percent) {
        // Still null if no onPreExecute has run in this activity.
        if (mProgressDialog != null) {
            mProgressDialog.setProgress(percent[0]);
        }
    }

    @Override
    public void onCancelled() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onPostExecute(File outfile) {
        // Reuses onCancelled to dismiss the progress dialog before either outcome is shown.
        onCancelled();
        if (outfile == null) {
            Toast.makeText(this, R.string.request_zip_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // A non-null file is sent as an ACTION_SEND of type zip, addressed to app_email and
        // attached by file Uri, through a chooser so the user picks the mail app.
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("application/zip");
        send.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.app_email)});
        send.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.request_send));
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(outfile));
        startActivity(Intent.createChooser(send, getString(R.string.request_send)));
    }
}
