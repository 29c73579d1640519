/*
 * Static helpers shared by the tests. They run one data server at a time, wait by polling while
 * driving the main looper, look up views by id name, and read Robolectric's record of dialogs and
 * the JVM's threads. Expected values are read from the same data file that tests serve, so screens
 * are compared with the data rather than with fixed numbers.
 */
package com.telrivia.states.lotto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkDispatcher;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import lottoapi.LottoApiServer;

/** What the tests share: the API replacement serving a data file, waiting, and reading screens. */
public class Harness {
    /**
     * Relative path, so it resolves against the directory the tests run from.
     */
    public static final Path DATA = Paths.get("stubs/api/lotto-data.json");
    private static LottoApiServer server;

    /**
     * Any running server is stopped first, so at most one is held.
     */
    public static void serve(Path dataFile) throws Exception {
        stop();
        server = new LottoApiServer(dataFile);
        server.useAsProxy();
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Writes a throwaway data file so that one test can serve malformed or partial data.
     */
    public static Path dataFile(String json) throws Exception {
        Path file = Files.createTempFile("lotto-data", ".json");
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** The game's draws in the shipped data file, newest first. */
    public static List<JSONObject> draws(String game) throws Exception {
        // The top-level object maps each game name to its array of draws. An unknown game name
        // makes getJSONArray throw.
        JSONArray all = new JSONObject(new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8)).getJSONArray(game);
        List<JSONObject> draws = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            draws.add(all.getJSONObject(i));
        }
        // tirage_du strings are compared in reverse order. For dates of equal width, 2026-12-12
        // sorts before 2026-12-11, so index 0 is the newest draw.
        draws.sort((a, b) -> b.optString("tirage_du").compareTo(a.optString("tirage_du")));
        return draws;
    }

    /**
     * Polls for up to 30 seconds. Each pass first runs the queued main-looper work, where Volley
     * delivers responses, then tests the condition.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Without this idle, responses posted to the main thread would never run under
            // Robolectric's paused looper.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the screen never showed what was awaited");
            }
            // The sleep gives the network threads time to answer between passes.
            Thread.sleep(20);
        }
    }

    public static String text(View root, String id) {
        // Resolves the id by name at run time. An unknown name gives 0, findViewById then returns
        // null, and the getText call throws NullPointerException.
        int resId = root.getResources().getIdentifier(id, "id", "com.telrivia.states.lotto");
        return ((TextView) root.findViewById(resId)).getText().toString();
    }

    /** Checks that the views prefix_n1 .. prefix_nK and dateId show the newest draw of the game. */
    public static void assertPanel(View root, String game, String prefix, int k, String dateId) throws Exception {
        JSONObject newest = draws(game).get(0);
        assertEquals(game, newest.getString("tirage_du"), text(root, dateId));
        for (int n = 1; n <= k; n++) {
            assertEquals(game + " n" + n, newest.getString("n" + n), text(root, prefix + "_n" + n));
        }
    }

    /** The card views of a list screen, laid out so that every row is bound. */
    public static List<View> cards(RecyclerView rv) {
        // A 1080 by 20000 pixel area makes the RecyclerView bind every row that fits. Rows beyond
        // that height would get no child view.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            cards.add(rv.getChildAt(i));
        }
        return cards;
    }

    /** The messages of the error dialogs on screen. */
    public static List<String> errorMessages() {
        List<String> messages = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // ProgressDialog is itself an AlertDialog, so it is excluded explicitly. isShowing
            // drops dialogs already closed.
            if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing()) {
                messages.add(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()));
            }
        }
        return messages;
    }

    /** The app's live Volley network threads: one request queue has four. */
    public static long requestThreads() {
        // Every NetworkDispatcher thread in the JVM is counted, whichever queue started it.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    public static boolean loadingDialogUp() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Starts a list screen and waits until it shows its list or an error. */
    public static <T extends Activity> T openList(Class<T> screen) throws InterruptedException {
        // setup() takes the activity through create, start and resume before the wait begins.
        T activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // An adapter appears only when the list was built, so either outcome ends the wait and the
        // test then checks which one it got.
        waitFor(() -> rv.getAdapter() != null || !errorMessages().isEmpty());
        return activity;
    }
}
