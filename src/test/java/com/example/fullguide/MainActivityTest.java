/*
 * Tests the rating prompt that MainActivity shows when it opens with Utils.RATE true. Yes
 * dismisses the dialog and starts an ACTION_VIEW intent for a fixed store page, and No only
 * dismisses it. With RATE at its reset value of false, no dialog appears.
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

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestBase {

    @Test
    public void rateYesOpensThisAppsStorePage() throws Exception {
        Utils.RATE = true;
        Activity main = open(MainActivity.class);
        // The prompt is shown while the screen opens, so it is the latest dialog by the time open
        // returns.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());

        rate.findViewById(R.id.text_view_rate_yes).performClick();

        assertFalse(rate.isShowing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The expected address is fixed here and is not built from this app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=com.share.iteasytools", store.getDataString());
    }

    @Test
    public void rateNoOnlyDismisses() throws Exception {
        Utils.RATE = true;
        Activity main = open(MainActivity.class);
        Dialog rate = ShadowDialog.getLatestDialog();

        rate.findViewById(R.id.text_view_rate_no).performClick();

        assertFalse(rate.isShowing());
        // A null started activity proves that No opened nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void noPromptWhileRatingIsOff() throws Exception {
        open(MainActivity.class);
        // RATE is still false from the reset.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
