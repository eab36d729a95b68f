/*
 * Tests ContentActivity's four pages. The page index taken from the KEY_EXTRA extra picks a
 * picture, a title and a body from Utils.titles and Utils.bodies, and on the last page the forward
 * button reads Home instead of Next. Next and Home go through the loading step, while Back acts at
 * once. An extra that is missing or too large is clamped into 0 to 3.
 */
package com.example.fullguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ContentActivityTest extends AppTestBase {

    /**
     * Entry i is the picture expected on page i.
     */
    private static final int[] PICTURES = {R.drawable.pic1, R.drawable.pic2, R.drawable.pic3, R.drawable.pic4};

    private static Activity openPage(int page) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra(ContentActivity.KEY_EXTRA, page));
    }

    private static void assertPage(Activity content, int page) {
        ImageView image = content.findViewById(R.id.image_view_content);
        // getCreatedFromResId gives the resource that the drawable was loaded from, so the image
        // is checked by id and not by its pixels.
        assertEquals(PICTURES[page], shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(Utils.titles[page], ((TextView) content.findViewById(R.id.text_view_title)).getText().toString());
        assertEquals(Utils.bodies[page], ((TextView) content.findViewById(R.id.text_view_content)).getText().toString());
        // Page 3 is the last of the four, so only there does the button read Home.
        assertEquals(page == 3 ? "Home" : "Next", ((Button) content.findViewById(R.id.button_next)).getText().toString());
    }

    @Test
    public void nextMovesOnAndHomeGoesBackToTheMenu() throws Exception {
        Activity content = openPage(2);
        assertPage(content, 2);

        // The same activity updates in place after the wait, so it is checked again instead of
        // opening a new screen.
        tapAndWait(content, "Next");
        assertPage(content, 3);
        assertFalse(content.isFinishing());

        // On the last page the button finishes the screen instead of moving to another page.
        tapAndWait(content, "Home");
        assertTrue(content.isFinishing());
    }

    @Test
    public void backStopsAtPageZero() throws Exception {
        Activity content = openPage(1);
        // Back is clicked directly and without a wait, so it changes the page at once: page 1
        // becomes 0, and a second click leaves it at 0.
        content.findViewById(R.id.button_back).performClick();
        assertPage(content, 0);
        content.findViewById(R.id.button_back).performClick();
        assertPage(content, 0);
    }

    @Test
    public void missingOrOutOfRangePagesAreClamped() throws Exception {
        // With no extra the screen shows page 0; an extra of 7 is clamped to page 3, the last.
        assertPage(open(ContentActivity.class), 0);
        assertPage(openPage(7), 3);
    }
}
