/*
 * Checks search in a MainActivity started with the pick action. After the options menu is prepared
 * again it holds only the search item, and expanding that item shows the search frame. The result
 * list's count then follows the query as a prefix filter: 15 with no query, 2 for "cam" and 0 for
 * "zzz". Picking the second result finishes the activity just as an icon tap does, checked with
 * IconsTest.assertReturned.
 */
package com.synelio.stockui;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchFromTheMenuFiltersByPrefixAndAPickedResultIsReturned() throws Exception {
        AppTestSupport.startApp(null);
        MainActivity main = AppTestSupport.main(IconsTest.PICK);
        Menu menu = shadowOf(main).getOptionsMenu();
        main.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu); // prepared again, as each time it shows
        assertEquals(1, menu.size());
        MenuItem search = menu.findItem(R.id.search);
        search.expandActionView();
        assertEquals(View.VISIBLE, ((FrameLayout) main.findViewById(R.id.frame)).getVisibility());
        shadowOf(main).clickMenuItem(R.id.search);
        ListView list = (ListView) main.findViewById(R.id.grid);
        // Before any query the list holds all 15 searchable icons.
        assertEquals(15, list.getAdapter().getCount());

        SearchView box = (SearchView) search.getActionView();
        box.setQuery("zzz", false);
        assertEquals(0, list.getAdapter().getCount());
        // An empty query brings back the full list.
        box.setQuery("", false);
        assertEquals(15, list.getAdapter().getCount());
        box.setQuery("cam", false);
        assertEquals(2, list.getAdapter().getCount());

        // Creates the list's child views so getChildAt(1) exists for the click.
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(1), 1, list.getAdapter().getItemId(1));
        IconsTest.assertReturned(main, "camera");
    }
}
