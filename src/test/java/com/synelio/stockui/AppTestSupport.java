package com.synelio.stockui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app the way Android does and lets its tasks and loaders run. */
public class AppTestSupport {

    /** Runs the main looper (and its clock) while background tasks finish. */
    public static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            // idleFor moves the paused main looper's clock 50 ms ahead so delayed posts run. The
            // sleep gives background threads real time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Launches InitializeActivity with the intent and runs it until it has started MainActivity and finished. */
    public static Activity splash(Intent launch) throws InterruptedException {
        Activity init = Robolectric.buildActivity(InitializeActivity.class, launch).setup().get();
        // At most 1000 rounds, so the test gives up after at least 10 s of real sleep if the
        // splash never finishes.
        for (int i = 0; i < 1000 && !init.isFinishing(); i++) {
            settle(1);
        }
        assertTrue("InitializeActivity did not finish", init.isFinishing());
        return init;
    }

    /** The intent the splash starts MainActivity with. */
    public static Intent startApp(Intent launch) throws InterruptedException {
        Intent next = shadowOf(splash(launch)).getNextStartedActivity();
        assertNotNull("InitializeActivity started nothing", next);
        return next;
    }

    /** The MainActivity that the start leads to, created and settled. */
    public static MainActivity main(Intent launch) throws InterruptedException {
        // Built from the intent the splash started, so MainActivity gets whatever
        // InitializeActivity put into it, such as a pick request.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, startApp(launch)).setup().get();
        settle(20);
        return main;
    }
}
