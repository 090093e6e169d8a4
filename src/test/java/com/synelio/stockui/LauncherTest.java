/*
 * Checks the launcher cards that MainActivity shows after a plain setup. start registers one
 * installed package with Robolectric's package manager before building the activity, so each
 * card's status and tap behaviour depend on that single package. The activity and card list it
 * stores are shared by row and status. Taps and menu actions are followed by draining the main
 * looper, and the tests then read the started activity, the latest broadcast or the latest alert
 * dialog.
 */
package com.synelio.stockui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.synelio.stockui.fragment.afollestad.cardsui.CardListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

/** LauncherFrag as MainActivity opens it first: one card per launcher, applied by tap or menu. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    // Card positions, in LauncherFrag's add order.
    private static final int APEX = 2, NOVA = 4, SOLO = 6;

    /**
     * Both fields are set by start, which every test calls before using row or status.
     */
    private MainActivity activity;
    private CardListView list;

    private void start(String installedPackage) {
        // The package is added before the activity is built, so the cards see it as installed when
        // they are first created.
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = installedPackage;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = installedPackage;
        shadowOf(app.getPackageManager()).installPackage(info);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        list = (CardListView) activity.findViewById(R.id.cardsList);
        assertNotNull(list);
    }

    private static void idle() {
        // Runs only the main-looper tasks already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The on-screen row of a card, scrolled into view. */
    private View row(int position) {
        // setSelection scrolls the card into view so its row exists; the child index is the
        // position minus the first visible position, e.g. position 4 with first visible 2 gives
        // child 2.
        list.setSelection(position);
        idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private String status(int position) {
        return ((TextView) row(position).findViewById(R.id.card_status)).getText().toString();
    }

    @Test
    public void tapOnInstalledNovaSendsItsApplyIntent() {
        start("com.teslacoilsw.launcher");
        assertEquals("Installed", status(NOVA));
        assertEquals("Not Installed", status(APEX));
        assertEquals("Not Installed", status(SOLO));

        // performItemClick goes through the list's item click listener with the row, position and
        // id, as a real tap would.
        list.performItemClick(row(NOVA), NOVA, list.getItemIdAtPosition(NOVA));
        idle();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", sent.getAction());
        assertEquals("com.teslacoilsw.launcher", sent.getPackage());
        assertEquals("GO", sent.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE"));
        assertEquals(activity.getPackageName(),
                sent.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));
    }

    @Test
    public void applyFromSoloCardMenuBroadcastsTheme() {
        start("home.solo.launcher.free");
        View menuButton = row(SOLO).findViewById(R.id.card_menu);
        // The menu button must be visible on the card of an installed launcher before it can be
        // clicked.
        assertEquals(View.VISIBLE, menuButton.getVisibility());
        menuButton.performClick();
        idle();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Apply", popup.getMenu().findItem(R.id.apply).getTitle().toString());
        // Runs the Apply item's action as if it had been chosen from the popup.
        popup.getMenu().performIdentifierAction(R.id.apply, 0);
        idle();

        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Reads the last recorded broadcast, which comes from the Apply action just run; an empty
        // list would throw here.
        Intent sent = broadcasts.get(broadcasts.size() - 1);
        assertEquals("home.solo.launcher.free.APPLY_THEME", sent.getAction());
        assertEquals(activity.getPackageName(), sent.getStringExtra("EXTRA_PACKAGENAME"));
    }

    @Test
    public void tapOnMissingApexOffersItsStorePage() {
        // Only the NOVA package is installed, so the APEX card counts as missing.
        start("com.teslacoilsw.launcher");
        list.performItemClick(row(APEX), APEX, list.getItemIdAtPosition(APEX));
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // The dialog's positive button is what leads to the store page.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("market://details?id=com.anddoes.launcher", sent.getDataString());
    }
}
