/*
 * Drives MainActivity into its help and contact sections through selectItem and checks what those
 * screens build and send. Each test calls open first, which stores a freshly set-up activity in
 * the field that row and assertOpens then read. The main looper is drained after every selection
 * and click, so posted work has run and started activities are recorded before the assertions look
 * at them. The help test counts the header cards, expands one card and checks its rows, and the
 * contact test reads the chooser and link intents from Robolectric's record of started activities.
 */
package com.synelio.stockui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.synelio.stockui.fragment.adapters.expandedcards.CustomExpandCard;

import java.util.ArrayList;

import it.gmariotti.cardslib.library.view.CardView;

/** Help (drawer position 4) and Contact (position 5) as MainActivity opens them. */
@RunWith(RobolectricTestRunner.class)
public class HelpContactTest {

    /**
     * Set only by open, so row and assertOpens work only after a test has called open.
     */
    private MainActivity activity;

    private void open(int position) {
        // A new activity is built on each call, so earlier started intents and views don't carry
        // over between tests.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.selectItem(position);
        idle();
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper and does not move its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The card's expand buttons that are on screen. */
    private static ArrayList<View> expandButtons(View card) {
        ArrayList<View> found = new ArrayList<View>();
        // findViewsWithText matches content descriptions that contain the text, ignoring case, so
        // any view whose description includes "Expand" is collected.
        card.findViewsWithText(found, "Expand", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found;
    }

    private TextView row(View card, int i) {
        // Resolves the id named expand_text plus the number at run time; for i = 3 it looks up
        // expand_text3 in this app's package.
        return (TextView) card.findViewById(activity.getResources()
                .getIdentifier("expand_text" + i, "id", activity.getPackageName()));
    }

    @Test
    public void helpShowsElevenCardsThatExpandOnTap() {
        open(4);
        // The scroll view's first child holds the cards; only CardView children are counted, so
        // any other kind of child in that list is skipped.
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.card_scrollview)).getChildAt(0);
        int cards = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof CardView) {
                TextView title = (TextView) list.getChildAt(i).findViewById(R.id.header_card1);
                assertTrue(title.isShown() && title.getText().length() > 0);
                cards++;
            }
        }
        // Each counted card must have a shown, non-empty header title, and there must be exactly
        // eleven of them.
        assertEquals(11, cards);

        assertEquals(activity.getString(R.string.aboutadw1),
                ((TextView) activity.findViewById(R.id.launcherdescriptionadw)).getText().toString());
        View adw = activity.findViewById(R.id.header_expand_custom_area_adw);
        assertEquals("ADW/EX Launcher", ((TextView) adw.findViewById(R.id.header_card1)).getText().toString());
        // Before the tap the rows are collapsed, so even the first row is not shown.
        assertFalse(row(adw, 1).isShown());

        ArrayList<View> buttons = expandButtons(adw);
        // The card carries exactly one expand button, and clicking it should reveal all ten rows.
        assertEquals(1, buttons.size());
        buttons.get(0).performClick();
        idle();
        // Rows 1 to 10 are checked in turn; the message names the failing row, e.g. "row 7".
        for (int i = 1; i <= 10; i++) {
            assertTrue("row " + i, row(adw, i).isShown() && row(adw, i).getText().length() > 0);
        }
        assertEquals(activity.getString(R.string.useadw_icons_note), row(adw, 10).getText().toString());

        View apex = activity.findViewById(R.id.header_expand_custom_area_apex);
        assertEquals(activity.getString(R.string.useapex_icons), row(apex, 9).getText().toString());
        // On the apex card the tenth row is laid out but INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, row(apex, 10).getVisibility());
        // Apex's view reused for ADW shows the tenth row again
        new CustomExpandCard(activity, "adw").setupInnerViewElements(null, (View) row(apex, 10).getParent());
        // Shows that setupInnerViewElements sets the tenth row's visibility for its own card type
        // instead of keeping what the view already had.
        assertEquals(View.VISIBLE, row(apex, 10).getVisibility());

        // The themer card offers no expand button at all.
        assertTrue(expandButtons(activity.findViewById(R.id.header_expand_custom_area_themer)).isEmpty());
    }

    @Test
    public void contactMailsTheTypedTextAndOpensTheLinks() {
        open(5);
        EditText box = (EditText) activity.findViewById(R.id.editText);
        box.setText("Please add my camera app");
        // The click sends the typed text; the box must be cleared afterwards, which is checked
        // below.
        activity.findViewById(R.id.button).performClick();
        idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The mail intent arrives wrapped in a chooser, so the SEND intent is read from its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[] { activity.getString(R.string.app_email) },
                send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Theme Support for " + activity.getString(R.string.app_name),
                send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Please add my camera app", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("", box.getText().toString());

        // Each assertOpens call takes the next recorded started activity, so the three clicks must
        // run in this order to be matched with their links.
        assertOpens(R.id.website, "https://community.example/theme");
        assertOpens(R.id.gplus, activity.getString(R.string.app_gplus));
        assertOpens(R.id.twitter, activity.getString(R.string.app_twitter));
    }

    /**
     * Clicks the button, drains the looper and expects a VIEW intent whose data equals the parsed
     * URI; a click that starts nothing makes getNextStartedActivity return null and this fails.
     */
    private void assertOpens(int buttonId, String uri) {
        activity.findViewById(buttonId).performClick();
        idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(uri), view.getData());
    }
}
