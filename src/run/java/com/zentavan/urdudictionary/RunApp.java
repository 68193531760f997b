/*
 * Runs the app from its splash under Robolectric. It steps the clock and presses skip until the
 * splash finishes, and waits for the ad settings. It then follows each started activity to the
 * last screen, optionally types text and translates it. Finally it prints the visible views, and
 * any showing dialog, and saves a screenshot.
 */
package com.zentavan.urdudictionary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentavan.urdudictionary.customads.AdPrefs;
import com.zentavan.urdudictionary.ui.UrSplashActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, not a test: runs the app in Robolectric from its launcher, as a device would, and
 * prints the screen it comes to. Started by run-app.sh (mvn test -Dtest=RunApp); with -Dtype=TEXT
 * it types TEXT into the main screen's search box and presses Translate.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class RunApp {
    /** Runs the main looper, and lets the network and image threads work, for about millis. */
    static void run(long millis) throws InterruptedException {
        // Steps of 20 ms. For example, millis 100 gives five idle-and-sleep steps of real time for
        // background threads.
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(UrSplashActivity.class).setup().get();
        // The splash moves on through its ad waterfall, or through the skip button after 15 s.
        for (int second = 0; !activity.isFinishing() && second < 16; second++) {
            run(100);
            // Moves the looper's clock on by a second, so delayed posts such as the skip timer
            // come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View skip = activity.findViewById(R.id.btnSkip);
            if (skip.getVisibility() == View.VISIBLE) {
                skip.performClick();
            }
        }
        // The ad settings reply is stored in the background; give it time to land.
        for (int t = 0; t < 50 && AdPrefs.getStringPref(AdPrefs.sponsorValue).equals("0"); t++) {
            run(100);
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Each screen is built from the Intent the previous one started, until one starts nothing,
        // so the dump covers the last screen in the chain.
        while (next != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            next = shadowOf(activity).getNextStartedActivity();
        }
        String type = System.getProperty("type", "");
        // Only done when -Dtype is given; the last screen must then have search_edit and
        // translate_btn.
        if (!type.isEmpty()) {
            ((TextView) activity.findViewById(R.id.search_edit)).setText(type);
            activity.findViewById(R.id.translate_btn).performClick();
        }
        // Leaves time for the translate call and image loads to come back before the dump.
        run(2000);

        View root = activity.getWindow().getDecorView();
        System.out.println("== screen: " + activity.getClass().getSimpleName());
        dump(root, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog over it:");
            dump(dialog.getWindow().getDecorView(), 0);
        }
        // White first, so transparent parts of the window come out white in the PNG.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.WHITE);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== drawn to target/screen.png");
    }

    /** Prints each shown view with text, an id, or children: class, id and text. */
    static void dump(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids in the app's own resource package (top byte 0x7f) are named; framework and
        // generated ids print nothing.
        String id = view.getId() > 0 && view.getId() >> 24 == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println("  ".repeat(depth) + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Indentation grows only under views that printed with an id, which keeps unnamed
                // wrapper layouts flat.
                dump(((ViewGroup) view).getChildAt(i), depth + (id.isEmpty() ? 0 : 1));
            }
        }
    }
}
