/*
 * Base for the screen tests, run under Robolectric. Before each test it sets the static Utils
 * settings back to fixed defaults, and after each test it restores the database file property.
 * Screens are started with their full lifecycle from an intent or a class. The helpers build on
 * one another: tap finds a view by its text and clicks it, tapAndWait then checks the loading
 * dialog and moves the main looper's clock past time_loading, and tapAndOpen then takes the intent
 * that the tap started and opens that screen.
 */
package com.example.fullguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Starts screens as the app joins them, taps their views and waits out the loading step. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The database that the build names; a test may point elsewhere, and it is set back after. */
    private final String database = System.getProperty("firebase.database.file");

    /**
     * Every test starts from the same state: no ad ids, switchAds 0, the rating prompt off, and
     * isData false, so SplashScreen does its read.
     */
    @Before
    public void resetUtils() {
        Utils.banner_admob = Utils.interstitial_admob = Utils.banner_fb = Utils.interstitial_fb = null;
        Utils.switchAds = 0;
        Utils.RATE = false;
        Utils.isData = false;
    }

    @After
    public void restoreDatabase() {
        // System.setProperty rejects a null value, so the build must set firebase.database.file
        // for this restore to work.
        System.setProperty("firebase.database.file", database);
    }

    /** The launcher's intent for this app, which opens SplashScreen. */
    static Intent launcherIntent() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the manifest's launcher entry, so the test enters the app
        // the same way a real launch does instead of naming a class.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so the intent must be explicit; an intent
        // without a component fails here.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start and resume and makes the window visible; the controller is
        // returned so that callers can drive pause, stop and destroy later.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        return start(intent).get();
    }

    static Activity open(Class<? extends Activity> screen) throws ClassNotFoundException {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static void idle() {
        // Runs the tasks already due on the main looper without moving its clock forward, such as
        // a read posted at the current uptime.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitLoading(Activity activity) {
        // Moves the clock forward by time_loading seconds and runs every task that falls due on
        // the way; for example, a value of 3 runs a task posted with a 3000 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(activity.getResources().getInteger(R.integer.time_loading)));
    }

    static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // performClick returns true only when a click listener is set, so a view with matching
        // text but no listener also fails.
        assertTrue("no view reads " + text, view != null && view.performClick());
    }

    /** Taps, checks the loading dialog that back cannot cancel, and waits time_loading seconds. */
    static void tapAndWait(Activity activity, String text) {
        tap(activity, text);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Back leaves a non-cancelable dialog showing, so the check after it proves that the
        // dialog cannot be cancelled.
        loading.onBackPressed();
        assertTrue(loading.isShowing());
        // peek does not consume the intent, and no screen may start before the wait is over.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        waitLoading(activity);
        assertFalse(loading.isShowing());
    }

    /** Taps and waits, then opens the screen that the tap started, which must be next. */
    static Activity tapAndOpen(Activity activity, String text, Class<? extends Activity> next) throws ClassNotFoundException {
        tapAndWait(activity, text);
        // This consumes the started intent; if nothing started, the next line fails with a
        // NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // The new screen is built from the intent itself, so it sees the extras that the tap put
        // on it.
        return open(intent);
    }

    private static View find(View view, String text) {
        // contentEquals compares characters, so styled text also matches. The search is
        // depth-first, and the first match in child order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
