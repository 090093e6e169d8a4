package com.synelio.stockui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.synelio.stockui.fragment.LauncherFrag;
import com.synelio.stockui.fragment.icons.search.SearchDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private String startAndReadStatus() throws InterruptedException {
        Activity init = AppTestSupport.splash(null);
        Intent next = shadowOf(init).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertTrue(init.isFinishing());
        return ((TextView) init.findViewById(R.id.textViewLoading)).getText().toString();
    }

    @Test
    public void firstStartFillsTheIconDatabaseAndTheNextStartReusesIt() throws Exception {
        assertEquals("Finished loading icon database", startAndReadStatus());
        SearchDbHelper db = new SearchDbHelper(RuntimeEnvironment.getApplication()).open();
        assertEquals(2, db.searchByInputText("cam*").getCount());
        db.close();

        assertEquals("Icons are Loaded", startAndReadStatus());

        MainActivity main = AppTestSupport.main(null);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof LauncherFrag);
    }
}
