/*
 * Runs the splash, then builds MainActivity from the intent the splash recorded as started, and
 * selects the section whose name matches the section property. It settles for 100 rounds, then
 * prints every shown, non-empty text on both screens and draws the window into a PNG.
 */
package com.synelio.stockui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, on the Robolectric host: InitializeActivity, then the
 * MainActivity it starts, on the section named by -Dsection (Apply, Icons, Wallpapers, Request,
 * Help, Contact). Prints the texts on screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity init = AppTestSupport.splash(null);
        print("start", init.getWindow().getDecorView());
        Intent next = shadowOf(init).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        String[] sections = main.getResources().getStringArray(R.array.sections);
        for (int i = 0; i < sections.length; i++) {
            // Compares each name against the property ignoring case; without the property it
            // matches sections[0], so selectItem(0) runs, while a name that matches no entry
            // selects nothing.
            if (sections[i].equalsIgnoreCase(System.getProperty("section", sections[0]))) {
                main.selectItem(i);
            }
        }
        // 100 rounds of settle move the looper clock about 5 seconds and sleep about 1 second of
        // real time.
        AppTestSupport.settle(100);
        View screen = main.getWindow().getDecorView();
        print("main", screen);
        // The bitmap takes the window's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist; the stream is closed when the block ends.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screen.png");
    }

    /**
     * Walks the views depth-first and prints each shown, non-empty text prefixed with the screen
     * label, e.g. "main: Apply".
     */
    private static void print(String screen, View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(screen + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(screen, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
