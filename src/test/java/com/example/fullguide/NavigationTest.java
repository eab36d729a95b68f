/*
 * Tests how the screens lead into one another. Main leads through language, age and gender to
 * home, each step by tapping a labelled choice, waiting out the loading step and opening the
 * screen that was started. Home's four step buttons each open ContentActivity with page extras 0
 * to 3. Leaving any of six screens while its loading step is up must close every dialog and cancel
 * the move that was pending.
 */
package com.example.fullguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class NavigationTest extends AppTestBase {

    @Test
    public void theWayInLeadsFromMainToHome() throws Exception {
        Activity screen = open(MainActivity.class);
        screen = tapAndOpen(screen, "Start", LanguageActivity.class);
        screen = tapAndOpen(screen, "English", AgeActivity.class);
        screen = tapAndOpen(screen, "18 to 40", GenderActivity.class);
        tapAndOpen(screen, "Female", HomeActivity.class);
    }

    @Test
    public void eachStepOpensItsPage() throws Exception {
        // The label "Step i+1" is expected to open page i; the default of -1 makes a missing extra
        // fail.
        String[] steps = {"Step 1", "Step 2", "Step 3", "Step 4"};
        for (int i = 0; i < steps.length; i++) {
            // A fresh home screen is opened for each step, because tapAndOpen consumes the intent
            // that was started.
            Activity content = tapAndOpen(open(HomeActivity.class), steps[i], ContentActivity.class);
            assertEquals(i, content.getIntent().getIntExtra(ContentActivity.KEY_EXTRA, -1));
        }
    }

    /** Leaving a screen while its loading step is up takes its dialogs with it, and nothing opens later. */
    @Test
    public void leavingDuringTheLoadingStepCancelsIt() throws Exception {
        // With rating on, the main screen also shows its prompt, and that dialog must close along
        // with the loading dialog.
        Utils.RATE = true;
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent[] screens = {new Intent(context, MainActivity.class), new Intent(context, LanguageActivity.class),
                new Intent(context, AgeActivity.class), new Intent(context, GenderActivity.class),
                new Intent(context, HomeActivity.class), new Intent(context, ContentActivity.class).putExtra(ContentActivity.KEY_EXTRA, 3)};
        // taps[i] is the label tapped on screens[i], so both arrays must keep the same length and
        // order.
        String[] taps = {"Start", "English", "18 to 40", "Female", "Step 1", "Home"};
        for (int i = 0; i < screens.length; i++) {
            // start is used instead of open so that the controller stays available for tearing the
            // screen down.
            ActivityController<? extends Activity> controller = start(screens[i]);
            Activity screen = controller.get();
            tap(screen, taps[i]);
            // The screen is torn down right after the tap, while its loading dialog is still up.
            controller.pause().stop().destroy();
            // getShownDialogs includes dialogs from earlier screens in this test too, so every one
            // of them must be hidden.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(taps[i], dialog.isShowing());
            waitLoading(screen);
            // After the full wait, no screen may have started; a move still pending would have
            // started one by now.
            assertNull(taps[i], shadowOf(screen).getNextStartedActivity());
            // Content's Home would have finished the screen, so a screen that is not finishing
            // proves that move was cancelled too.
            assertFalse(taps[i], screen.isFinishing());
        }
    }
}
