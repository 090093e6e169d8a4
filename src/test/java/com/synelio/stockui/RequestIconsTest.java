/*
 * Tests the icon request section of MainActivity end to end. setUp registers four launcher
 * activities with Robolectric's package manager, one of them covered by the pack, and gives one
 * package an icon that is not a bitmap. It then opens section 3 and empties the icon_requests
 * table of the database at DB_URL. request taps the button and polls until a given number of
 * toasts has appeared, because the zip and the server send run as background tasks. The tests
 * check the mailed zip's entries and manifest, the table's rows, and what a failed zip or an
 * unreachable server changes. Every test needs the database server running, since setUp connects
 * to it.
 */
package com.synelio.stockui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * RequestIconsFrag as MainActivity opens it: one tap zips the icons of the launcher apps the pack
 * has none for, for the mail app, and sends the same apps to the request server (.ci/db.sh).
 */
@RunWith(RobolectricTestRunner.class)
public class RequestIconsTest {

    /** The apps that need icons: two installed ones (Todo with two launcher activities) and this app's own. */
    private static final Set<String> UNCOVERED = new TreeSet<String>(Arrays.asList(
            "Todo|com.example.todo|com.example.todo.TodoActivity",
            "Quick add|com.example.todo|com.example.todo.QuickAdd",
            "Tracks|org.example.tracks|org.example.tracks.Tracks",
            "Stock UI|com.synelio.stockui|com.synelio.stockui.InitializeActivity"));

    private static final String DB_URL = "jdbc:mariadb://localhost:3306/stockui_requests"; // request.xml

    /**
     * Built and switched to section 3 anew in setUp for each test.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The calculator is covered by the pack, so it must appear neither in the zip nor in the
        // table.
        addLauncherApp("com.android.calculator2/.Calculator", "Calculator"); // in appfilter.xml
        addLauncherApp("com.example.todo/.TodoActivity", "Todo");
        addLauncherApp("com.example.todo/.QuickAdd", "Quick add");
        addLauncherApp("org.example.tracks/.Tracks", "Tracks");
        ShapeDrawable vector = new ShapeDrawable(); // an icon that is no bitmap, as adaptive and vector ones
        vector.setIntrinsicWidth(8);
        vector.setIntrinsicHeight(8);
        // Must come after the addLauncherApp calls, which set a bitmap icon for each package and
        // would otherwise replace this one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setUnbadgedApplicationIcon("org.example.tracks", vector);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Section 3 is the request screen whose button request taps.
        activity.selectItem(3);
        idle();
        Connection db = db();
        // Clears earlier rows so the table holds only this test's request; the table must already
        // exist.
        db.createStatement().executeUpdate("DELETE FROM icon_requests");
        db.close();
    }

    private static void addLauncherApp(String component, String label) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName name = ComponentName.unflattenFromString(component);
        ActivityInfo info = shadowOf(pm).addActivityIfNotPresent(name);
        info.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(name, filter);
        // ResolveInfo.loadIcon returns the package's unbadged icon here.
        shadowOf(pm).setUnbadgedApplicationIcon(name.getPackageName(),
                new BitmapDrawable(Resources.getSystem(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Connection db() throws Exception {
        return DriverManager.getConnection(DB_URL, "stockui", "stockui");
    }

    /** Taps the button; the zip's progress dialog shows; waits for both tasks (the SQL one ends with the last toast). */
    private Intent request(int toasts) throws Exception {
        // The progress dialog must already be showing right after the click, before the looper
        // runs.
        activity.findViewById(R.id.activity_dump).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Polls up to 300 times at 50 ms, about 15 seconds, draining the looper each time so the
        // tasks' results run on the main thread; it stops once the toast count reaches the number
        // asked for.
        for (int i = 0; i < 300 && ShadowToast.shownToastCount() < toasts; i++) {
            Thread.sleep(50);
            idle();
        }
        assertFalse(progress.isShowing());
        // Null when nothing was started, as when the zip could not be written.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void requestMailsZipAndSendsRows() throws Exception {
        // One toast is awaited: the one the database send shows when it ends.
        Intent chooser = request(1);

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.app_email), send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The mailed zip is found through the path of the stream URI.
        File zip = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals("robolectric.zip", zip.getName());
        // The zip sits in a subfolder of BigDX on external storage, so its grandparent is BigDX
        // itself.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "BigDX"), zip.getParentFile().getParentFile());
        Set<String> fromZip = new TreeSet<String>();
        ZipFile zf = new ZipFile(zip);
        for (ZipEntry e : Collections.list((Enumeration<ZipEntry>) zf.entries())) {
            fromZip.add(e.getName());
        }
        String manifest = new String(zf.getInputStream(zf.getEntry("manifest.txt")).readAllBytes());
        zf.close();
        // One PNG per uncovered activity, named by its class, plus the manifest; the app's own
        // launcher activity is among them.
        assertEquals(new TreeSet<String>(Arrays.asList("manifest.txt", "com.example.todo.TodoActivity.png",
                "com.example.todo.QuickAdd.png", "org.example.tracks.Tracks.png",
                "com.synelio.stockui.InitializeActivity.png")), fromZip);
        // Each manifest entry is the label, a package line and a class line, then a blank line.
        assertTrue(manifest.contains("Todo\npackage: com.example.todo\nclass: com.example.todo.TodoActivity\n\n"));
        assertTrue(manifest.contains("Quick add\npackage: com.example.todo\nclass: com.example.todo.QuickAdd\n\n"));
        assertTrue(manifest.contains("Tracks\npackage: org.example.tracks\nclass: org.example.tracks.Tracks\n\n"));
        assertFalse(manifest.contains("calculator"));

        // Rows are joined as label|package|class, the same form UNCOVERED uses, so the two sets
        // compare directly; four rows match the toast's "4 apps".
        Set<String> rows = new TreeSet<String>();
        Connection db = db();
        ResultSet rs = db.createStatement().executeQuery("SELECT label, package, class FROM icon_requests");
        while (rs.next()) {
            rows.add(rs.getString(1) + "|" + rs.getString(2) + "|" + rs.getString(3));
        }
        db.close();
        assertEquals(UNCOVERED, rows);
        assertEquals("Icon request sent: 4 apps", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aZipThatCannotBeWrittenIsNotMailed() throws Exception {
        // A plain file named BigDX stands where the folder must be created, so writing the zip
        // fails.
        new File(Environment.getExternalStorageDirectory(), "BigDX").createNewFile(); // a file where the folder goes
        // Two toasts are awaited, the zip failure and the one from the database send; no chooser
        // is started.
        assertNull(request(2));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.request_zip_failed)));
    }

    /** The request server's setting points at a closed local port: no rows, a toast, the mail still goes. */
    @Implements(Resources.class)
    public static class ShadowServerDown extends ShadowResources {
        /**
         * The Resources object being shadowed, used to reach its real getString.
         */
        @RealObject Resources real;

        @Implementation
        protected String getString(int id) {
            // Only request_db_url is changed, to port 1 on localhost; every other id goes to the
            // real implementation, so the app's other strings are unchanged.
            return id == R.string.request_db_url ? "jdbc:mariadb://localhost:1/stockui_requests"
                    : reflector(ResourcesDirect.class, real).getString(id);
        }

        @ForType(Resources.class)
        interface ResourcesDirect {
            @Direct String getString(int id);
        }
    }

    @Test
    @Config(shadows = ShadowServerDown.class)
    public void serverDownShowsToast() throws Exception {
        // One toast is awaited, the server error, and the chooser is still started.
        Intent chooser = request(1);

        assertEquals("Could not reach the icon request server", ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Connection db = db();
        ResultSet rs = db.createStatement().executeQuery("SELECT COUNT(*) FROM icon_requests");
        rs.next();
        // No rows, since setUp emptied the table and the send could not connect.
        assertEquals(0, rs.getInt(1));
        db.close();
    }
}
