/*
 * Tests SplashScreen, which reads the database's data node, fills the Utils ad ids, switchAds,
 * RATE and isData, then starts MainActivity and finishes. The read is delivered on the main looper
 * only after the request returns, so tests call idle() before checking. The tests cover the
 * launcher path, a recreate before the read arrives, three failing reads that keep the splash
 * screen up, and skipping the read when isData is already true.
 */
package com.example.fullguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class SplashScreenTest extends AppTestBase {

    @Test
    public void launcherReadsTheSettingsThenOpensMain() throws Exception {
        Activity splash = open(launcherIntent());
        assertTrue(splash instanceof SplashScreen);
        // The read result is posted at the current uptime, so idle() delivers it without moving
        // the clock.
        idle();

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // These expected values come from the database file that the build names.
        assertEquals("sample-admob-banner", Utils.banner_admob);
        assertEquals("sample-admob-interstitial", Utils.interstitial_admob);
        assertEquals("sample-fb-banner", Utils.banner_fb);
        assertEquals("sample-fb-interstitial", Utils.interstitial_fb);
        assertEquals(1, Utils.switchAds);
        assertTrue(Utils.RATE);
        assertTrue(Utils.isData);
    }

    /** A splash screen recreated before the read arrives, as on rotation, opens one main screen. */
    @Test
    public void recreatedSplashOpensMainOnce() throws Exception {
        // The first instance is created but not resumed, then replaced before the read arrives; if
        // its read still arrived, a second MainActivity intent would follow.
        Robolectric.buildActivity(SplashScreen.class, launcherIntent()).create().recreate();
        idle();

        // Starts from both instances are recorded on the application's shadow, so that is where
        // they are checked.
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals(MainActivity.class.getName(), application.getNextStartedActivity().getComponent().getClassName());
        // A null second intent proves that MainActivity was started only once.
        assertNull(application.getNextStartedActivity());
    }

    @Test
    public void failedReadsStayOnTheSplashScreen() throws Exception {
        File noData = File.createTempFile("database", ".json");
        // Valid JSON with no data node yields a null value, which is expected to stay silent with
        // no toast.
        Files.write(noData.toPath(), "{\"other\": {}}".getBytes());
        File badData = File.createTempFile("database", ".json");
        // whichAds as the string "two" cannot map onto the settings class, so the read fails and
        // the toast is expected to name the value.
        Files.write(badData.toPath(), "{\"data\": {\"whichAds\": \"two\"}}".getBytes());
        // This file is never created, so reading it fails and the toast is expected to name it.
        File missing = new File(noData.getParent(), "no-such-database.json");

        // null means no toast is expected at all.
        String[] expectedToasts = {null, "two", "no-such-database.json"};
        File[] databases = {noData, badData, missing};
        for (int i = 0; i < databases.length; i++) {
            System.setProperty("firebase.database.file", databases[i].getPath());
            // Toasts are cleared so that the previous round's toast is not read here.
            ShadowToast.reset();
            Activity splash = open(SplashScreen.class);
            idle();
            // Even back does not finish the splash screen after a failed read.
            splash.onBackPressed();

            assertNull(shadowOf(splash).getNextStartedActivity());
            assertFalse(splash.isFinishing());
            // isData stays false, so the next launch reads the database again.
            assertFalse(Utils.isData);
            String toast = ShadowToast.getTextOfLatestToast();
            if (expectedToasts[i] == null) assertNull(toast);
            else assertTrue(toast, toast.contains(expectedToasts[i]));
        }
    }

    @Test
    public void settingsAlreadyReadOpenMainWithoutARead() throws Exception {
        Utils.isData = true;
        // With no database property any read would fail and show a toast, so no toast proves that
        // no read was made.
        System.clearProperty("firebase.database.file");
        Activity splash = open(SplashScreen.class);
        // MainActivity has already started during setup, before idle, because no read is waited
        // for.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
