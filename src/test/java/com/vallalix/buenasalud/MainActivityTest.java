/*
 * Checks that the menu swaps the fragment in the container between the brief and a lesson, and
 * that the fab is visible only on a lesson.
 */
package com.vallalix.buenasalud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void menuSwitchesBetweenBriefAndLessonsAndTheFabFollows() {
        Screens screens = new Screens();
        View fab = screens.view(R.id.fab);
        assertTrue(shown(screens) instanceof brief);
        // assertNotEquals accepts both INVISIBLE and GONE for the hidden fab.
        assertNotEquals(View.VISIBLE, fab.getVisibility());

        // choose idles the main looper for a second, so the swap is done before the checks.
        screens.choose("Lección 3");
        assertTrue(shown(screens) instanceof leccion_3);
        assertEquals(View.VISIBLE, fab.getVisibility());

        screens.choose("Introducción");
        assertTrue(shown(screens) instanceof brief);
        assertNotEquals(View.VISIBLE, fab.getVisibility());
    }

    private static Object shown(Screens screens) {
        return screens.activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
