/*
 * Checks which banner each of six screens puts in its banner_layout, as chosen by the static Utils
 * ad settings that AppTestBase resets before each test. With switchAds left at 0 and an AdMob unit
 * id set, each layout must hold one AdMob AdView carrying that id. With 1 it must hold one
 * Facebook AdView. With 2 each layout must be empty, and the Start tap on the main screen must
 * still reach the language screen.
 */
package com.example.fullguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class AdsTest extends AppTestBase {

    /**
     * Each test walks these screens in this order and passes the class name as the assertion
     * message, so a failure names the screen.
     */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(MainActivity.class,
            LanguageActivity.class, AgeActivity.class, GenderActivity.class, HomeActivity.class, ContentActivity.class);

    /**
     * The screen is taken through its full start-up before its banner_layout is read, so the
     * banner has already been added.
     */
    private static LinearLayout banner(Class<? extends Activity> screen) throws Exception {
        return open(screen).findViewById(R.id.banner_layout);
    }

    @Test
    public void admobBannerOnEveryScreen() throws Exception {
        // switchAds stays at its reset value 0, so only the AdMob unit id is set here; reading it
        // back from the AdView proves the id was passed through.
        Utils.banner_admob = "admob-banner";
        for (Class<? extends Activity> screen : SCREENS) {
            LinearLayout banner = banner(screen);
            assertEquals(screen.getName(), 1, banner.getChildCount());
            assertEquals("admob-banner", ((com.google.android.gms.ads.AdView) banner.getChildAt(0)).getAdUnitId());
        }
    }

    @Test
    public void facebookBannerOnEveryScreen() throws Exception {
        // banner_fb stays null from the reset, so this expects a Facebook AdView even when no
        // placement id is set.
        Utils.switchAds = 1;
        for (Class<? extends Activity> screen : SCREENS) {
            LinearLayout banner = banner(screen);
            assertEquals(screen.getName(), 1, banner.getChildCount());
            assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        }
    }

    @Test
    public void otherValuesShowNoAdsAndTapsStillMoveOn() throws Exception {
        // 2 is neither of the two ad choices, so every layout is expected to be empty.
        Utils.switchAds = 2;
        for (Class<? extends Activity> screen : SCREENS) {
            assertEquals(screen.getName(), 0, banner(screen).getChildCount());
        }
        // The tap still goes through the loading dialog and the time_loading wait, so moving on
        // does not depend on an ad.
        tapAndOpen(open(MainActivity.class), "Start", LanguageActivity.class);
    }
}
