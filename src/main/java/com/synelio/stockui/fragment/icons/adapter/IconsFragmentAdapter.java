/*
 * Supplies a seven-page view pager of icon categories. The pager asks getCount for the page total,
 * then getItem for a new fragment and getPageTitle for its tab label, both keyed by the same
 * position index. Positions 0 to 6 map in order to the new, apps, games, Google, system, misc and
 * docks fragments, and to the string resources icon_section1 through icon_section7.
 * getFragmentTitle gives the same titles typed as String. The Context passed to the constructor is
 * kept so those strings can be resolved on each call.
 */
package com.synelio.stockui.fragment.icons.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.synelio.stockui.R;
import com.synelio.stockui.fragment.icons.fragment.Icons_apps;
import com.synelio.stockui.fragment.icons.fragment.Icons_docks;
import com.synelio.stockui.fragment.icons.fragment.Icons_games;
import com.synelio.stockui.fragment.icons.fragment.Icons_google;
import com.synelio.stockui.fragment.icons.fragment.Icons_misc;
import com.synelio.stockui.fragment.icons.fragment.Icons_new;
import com.synelio.stockui.fragment.icons.fragment.Icons_system;

public class IconsFragmentAdapter extends FragmentPagerAdapter {

    final String TAG = "IconsFragmentAdapter";

    FragmentManager mFragman;
    Context mContext;

    /**
     * The Context is held for the adapter's lifetime and is used only to look up the section title
     * strings.
     */
    public IconsFragmentAdapter(FragmentManager fm, Context c) {
        super(fm);
        mFragman = fm;
        mContext = c;
    }

    @Override
    public Fragment getItem(int position) {
        Log.i(TAG, "getItem");
        // Stays null for any position outside 0 to 6, so the pager must never ask for more pages
        // than getCount reports.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new Icons_new();
                break;
            case 1:
                fragment = new Icons_apps();
                break;
            case 2:
                fragment = new Icons_games();
                break;
            case 3:
                fragment = new Icons_google();
                break;
            case 4:
                fragment = new Icons_system();
                break;
            case 5:
                fragment = new Icons_misc();
                break;
            case 6:
                fragment = new Icons_docks();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        Log.i(TAG, "getCount");
        // Must match the seven cases in getItem and getPageTitle; raising it without adding cases
        // yields null fragments and null titles.
        return 7;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Log.i(TAG, "getPageTitle");
        // The title index is position plus one: position 3 resolves icon_section4, the tab of the
        // Icons_google page. Positions out of range return null.
        String string = null;
        switch (position) {
            case 0:
                string = mContext.getString(R.string.icon_section1);
                break;
            case 1:
                string = mContext.getString(R.string.icon_section2);
                break;
            case 2:
                string = mContext.getString(R.string.icon_section3);
                break;
            case 3:
                string = mContext.getString(R.string.icon_section4);
                break;
            case 4:
                string = mContext.getString(R.string.icon_section5);
                break;
            case 5:
                string = mContext.getString(R.string.icon_section6);
                break;
            case 6:
                string = mContext.getString(R.string.icon_section7);
                break;
        }
        return string;
    }

    /**
     * Uses the same position-to-string mapping as getPageTitle, so a change to one must be copied
     * to the other to keep titles consistent.
     */
    public String getFragmentTitle(int position) {
        Log.i(TAG, "getFragmentTitle");
        String string = null;
        switch (position) {
            case 0:
                string = mContext.getString(R.string.icon_section1);
                break;
            case 1:
                string = mContext.getString(R.string.icon_section2);
                break;
            case 2:
                string = mContext.getString(R.string.icon_section3);
                break;
            case 3:
                string = mContext.getString(R.string.icon_section4);
                break;
            case 4:
                string = mContext.getString(R.string.icon_section5);
                break;
            case 5:
                string = mContext.getString(R.string.icon_section6);
                break;
            case 6:
                string = mContext.getString(R.string.icon_section7);
                break;
        }
        return string;
    }
}
