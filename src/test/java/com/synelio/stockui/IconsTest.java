/*
 * Checks the icon browser in MainActivity both when the app is started normally and when it is
 * started with the pick action. Tests reach MainActivity through AppTestSupport, which runs the
 * splash first. They find each pager page's fragment by the tag FragmentPagerAdapter gives it,
 * then search its view tree for the list or grid. A normal start shows a dialog and seven tabs and
 * an icon tap finishes nothing; a pick start drops the first tab and finishes with the tapped
 * icon. PICK and assertReturned are reused by SearchTest.
 */
package com.synelio.stockui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IconsTest {

    /**
     * A shared launch intent carrying InitializeActivity's pick action.
     */
    static final Intent PICK = new Intent(InitializeActivity.ACTION_PICK_ICON);

    /** The list or grid of icons on the page at the position, as the pager's adapter tags it. */
    static <T extends AbsListView> T page(MainActivity main, int position, Class<T> type) {
        // The icons fragment fills content_frame and holds the pager's pages as child fragments,
        // tagged android:switcher:<pager id>:<position>, so position 2 ends in ":2"; a page exists
        // only once the pager has created it, which is why callers select it and settle first.
        Fragment icons = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return find(icons.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView(), type);
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match, or null when no view of the type is found.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The loop condition both stops at leaves, which are not ViewGroups, and bounds the child
        // index.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A returned pick means the activity is finishing with RESULT_OK, carries the icon as a
     * Bitmap, and names it as this package's drawable, e.g.
     * "com.synelio.stockui:drawable/calculator".
     */
    static void assertReturned(Activity activity, String drawable) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getParcelableExtra("icon") instanceof Bitmap);
        Intent.ShortcutIconResource res = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        assertEquals("com.synelio.stockui:drawable/" + drawable, res.resourceName);
    }

    @Test
    public void browseShowsTheSevenTabsAndTheNewIconsDialog() throws Exception {
        MainActivity main = AppTestSupport.main(null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The new-icons dialog's grid shows three icons, the same count as the New tab.
        assertEquals(3, find(dialog.getWindow().getDecorView(), GridView.class).getAdapter().getCount());

        main.selectItem(MainActivity.SECTION_ICONS);
        AppTestSupport.settle(20);
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        String[] titles = {"New", "Apps", "Games", "Google", "System", "Misc", "Docks"};
        // Expected icon counts, in the same order as the titles.
        int[] counts = {3, 4, 2, 3, 4, 2, 2};
        assertEquals(7, pager.getAdapter().getCount());
        for (int i = 0; i < 7; i++) {
            // Switching without smooth scrolling, then settling, lets the page fragment be created
            // before page looks it up.
            pager.setCurrentItem(i, false);
            AppTestSupport.settle(5);
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
            assertEquals(counts[i], page(main, i, AbsListView.class).getAdapter().getCount());
        }
        // Started normally, a tap on an icon returns nothing
        pager.setCurrentItem(1, false);
        AppTestSupport.settle(5);
        page(main, 1, GridView.class).getChildAt(0).findViewById(R.id.overlay).performClick();
        assertFalse(main.isFinishing());
    }

    @Test
    public void aLauncherPickOpensOnTheIconsWithoutNewAndReturnsTheTappedIcon() throws Exception {
        AppTestSupport.startApp(null);
        MainActivity main = AppTestSupport.main(PICK);
        assertEquals(null, ShadowDialog.getLatestDialog());
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        // With New dropped every tab moves down one place, so Apps is at 0 and the last tab is at
        // 5.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("Apps", pager.getAdapter().getPageTitle(0));
        page(main, 0, GridView.class).getChildAt(0).findViewById(R.id.overlay).performClick();
        assertReturned(main, "calculator");

        main = AppTestSupport.main(PICK);
        pager = (ViewPager) main.findViewById(R.id.pager);
        pager.setCurrentItem(5, false);
        AppTestSupport.settle(10);
        // The last tab's page is a ListView; its second row's thumbnail is tapped and should
        // return dock_glass.
        page(main, 5, android.widget.ListView.class).getChildAt(1).findViewById(R.id.wp_thumb).performClick();
        assertReturned(main, "dock_glass");
    }
}
