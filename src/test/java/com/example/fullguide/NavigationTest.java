package com.example.fullguide;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;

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
        String[] steps = {"Step 1", "Step 2", "Step 3", "Step 4"};
        for (int i = 0; i < steps.length; i++) {
            Activity content = tapAndOpen(open(HomeActivity.class), steps[i], ContentActivity.class);
            assertEquals(i, content.getIntent().getIntExtra(ContentActivity.KEY_EXTRA, -1));
        }
    }
}
