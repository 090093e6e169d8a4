/*
 * Checks InitializeActivity's first and later starts. startAndReadStatus runs the splash through
 * AppTestSupport, checks that it started MainActivity with the forward-result flag and finished,
 * and returns the loading text. The first start reports that it filled the icon database, which
 * SearchDbHelper can then query; a second start in the same test finds the database filled and
 * reports that. ShadowMissingIcon puts a name without a drawable in front to check that the other
 * names still get their own icons.
 */
package com.synelio.stockui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.widget.TextView;

import com.synelio.stockui.fragment.LauncherFrag;
import com.synelio.stockui.fragment.icons.search.SearchDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private String startAndReadStatus() throws InterruptedException {
        Activity init = AppTestSupport.splash(null);
        Intent next = shadowOf(init).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // With FLAG_ACTIVITY_FORWARD_RESULT, a result MainActivity sets goes to whoever started
        // the splash, which a pick start relies on.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertTrue(init.isFinishing());
        // The status text is read after the splash has finished, so it is the final message.
        return ((TextView) init.findViewById(R.id.textViewLoading)).getText().toString();
    }

    @Test
    public void firstStartFillsTheIconDatabaseAndTheNextStartReusesIt() throws Exception {
        assertEquals("Finished loading icon database", startAndReadStatus());
        SearchDbHelper db = new SearchDbHelper(RuntimeEnvironment.getApplication()).open();
        // The "cam*" prefix query finds two icons, the same count search shows for "cam".
        assertEquals(2, db.searchByInputText("cam*").getCount());
        db.close();

        // The same application and database carry over within the test, so the second start finds
        // the icons already loaded.
        assertEquals("Icons are Loaded", startAndReadStatus());

        MainActivity main = AppTestSupport.main(null);
        // After the splash, MainActivity shows LauncherFrag in content_frame.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof LauncherFrag);
    }

    /** icon_pack starts with a name that has no drawable, and icon_pack_names with its name. */
    @Implements(Resources.class)
    public static class ShadowMissingIcon extends ShadowResources {
        /**
         * The Resources object being shadowed, used to fetch the real arrays.
         */
        @RealObject Resources real;

        @Implementation
        protected String[] getStringArray(int id) {
            // The real array is fetched first through the Direct reflector, which skips this
            // shadow.
            String[] array = reflector(ResourcesDirect.class, real).getStringArray(id);
            // Only the two icon arrays get a new first entry; any other id is returned unchanged.
            String first = id == R.array.icon_pack ? "no_such_icon" : id == R.array.icon_pack_names ? "Missing" : null;
            if (first == null) {
                return array;
            }
            // Both arrays grow by one and shift together, so a name at index k and its icon at
            // index k both move to k + 1 and stay aligned.
            String[] longer = new String[array.length + 1];
            longer[0] = first;
            System.arraycopy(array, 0, longer, 1, array.length);
            return longer;
        }

        @ForType(Resources.class)
        interface ResourcesDirect {
            @Direct String[] getStringArray(int id);
        }
    }

    @Test
    @Config(shadows = ShadowMissingIcon.class)
    public void anIconWithoutADrawableLeavesTheOtherNamesOnTheirIcons() throws Exception {
        assertEquals("Finished loading icon database", startAndReadStatus());
        SearchDbHelper db = new SearchDbHelper(RuntimeEnvironment.getApplication()).open();
        Cursor calculator = db.searchByInputText("calculator");
        // The calculator's row must hold R.drawable.calculator, not the drawable of the entry next
        // to it.
        assertEquals(R.drawable.calculator, calculator.getInt(calculator.getColumnIndexOrThrow("uri")));
        // The name without a drawable gets no row.
        assertEquals(0, db.searchByInputText("missing").getCount());
        db.close();
    }
}
