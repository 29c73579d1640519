/*
 * A single Robolectric test used as a program. It opens the main activity, optionally follows one
 * menu choice and one button click, and lets requests settle after each. It then prints the
 * visible texts and error dialogs and renders the window to a PNG. Menu items and buttons are
 * found by their visible text, and each newly started activity is built from its intent in place
 * of the system.
 */
package com.telrivia.states.lotto;

import static com.telrivia.states.lotto.Harness.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start (not a test): runs the launcher activity under Robolectric, with the API replacement
 * serving stubs/api/lotto-data.json. -Dmenu=TITLE chooses a main-menu item (a section, or a Quebec
 * game) and -Dbutton=TEXT then clicks a button; it prints what the screen shows and draws it to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class LauncherRun {
    @After
    public void stopServer() {
        stop();
    }

    @Test
    public void start() throws Exception {
        serve(DATA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity shown = main;
        // With neither property set, the home screen itself is printed and drawn.
        String menuTitle = System.getProperty("menu", "");
        if (!menuTitle.isEmpty()) {
            // main_menu is inflated into a separate MenuBuilder so its items, including those in
            // submenus, can be searched by title. The found item is then passed to the activity as
            // a user's selection would be.
            MenuBuilder menu = new MenuBuilder(main);
            main.getMenuInflater().inflate(R.menu.main_menu, menu);
            main.onOptionsItemSelected(find(menu, menuTitle));
            // The selection only records an intent; opened turns it into a running activity.
            shown = opened(shown);
        }
        // Settling happens before looking for the button, so buttons added by responses can also
        // be found.
        settle();
        String buttonText = System.getProperty("button", "");
        if (!buttonText.isEmpty()) {
            // find returns null when no button has this text, so an unmatched -Dbutton ends in
            // NullPointerException here.
            find(shown.getWindow().getDecorView(), buttonText).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            shown = opened(shown);
            settle();
        }

        System.out.println("== " + shown.getTitle());
        print(shown.getWindow().getDecorView());
        for (String message : errorMessages()) {
            System.out.println("error dialog: " + message);
        }
        View screen = shown.getWindow().getDecorView();
        // Measures and lays out again at the window's own size so that draw paints the current
        // content.
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The quality value 100 has no effect on PNG, which is lossless.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== drawn to target/screen.png");
    }

    private static MenuItem find(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // contentEquals compares characters, so a styled CharSequence title still matches a
            // plain string.
            if (title.contentEquals(item.getTitle())) {
                return item;
            }
            MenuItem inside = item.hasSubMenu() ? find(item.getSubMenu(), title) : null;
            if (inside != null) {
                return inside;
            }
        }
        throw new IllegalArgumentException("no menu item " + title);
    }

    private static Button find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        // Depth-first search in child order, returning the first match. For a view that is not a
        // ViewGroup, the loop condition is false at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // Reached for a leaf that is not the button, and for a group where no descendant matched.
        return null;
    }

    /** The screen that the last action started, as the system would bring it up, or the same. */
    private static Activity opened(Activity current) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return current;
        }
        // The activity is built with the started intent, so its extras reach the screen as they
        // would on a device.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets the requests come back, as a user waits for the screen to fill. */
    private static void settle() throws InterruptedException {
        // A fixed wait of 100 rounds of 20 ms, about two seconds, with no condition to end it
        // early, unlike waitFor.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The screen's texts, a line per row of views. */
    private static void print(View view) {
        // Hidden or gone views are skipped together with everything inside them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews, so their labels print too. A TextView ends the descent.
        if (view instanceof TextView) {
            System.out.print(((TextView) view).getText() + "  ");
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
                // Children of a horizontal LinearLayout print on one line. Any other group ends a
                // line after each child.
                if (!(group instanceof android.widget.LinearLayout)
                        || ((android.widget.LinearLayout) group).getOrientation() == android.widget.LinearLayout.VERTICAL) {
                    System.out.println();
                }
            }
        }
    }
}
