package com.example.fullguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start, not one of the tests: opens the app from the launcher, follows the screen
 * that the splash screen opens, and prints where the app arrived.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity screen = open(launcherIntent());
        idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) screen = open(next);

        System.out.println("Database: " + System.getProperty("firebase.database.file"));
        System.out.println("On screen: " + screen.getClass().getName());
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("Utils: banner_admob=" + Utils.banner_admob + ", interstitial_admob=" + Utils.interstitial_admob
                + ", banner_fb=" + Utils.banner_fb + ", interstitial_fb=" + Utils.interstitial_fb
                + ", switchAds=" + Utils.switchAds + ", RATE=" + Utils.RATE + ", isData=" + Utils.isData);
    }
}
