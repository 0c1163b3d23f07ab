package com.vallalix.buenasalud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.time.Duration;

/** Drives MainActivity as a user does: its menu, the lesson's views and the fab's share chooser. */
final class Screens {

    /**
     * Each Screens starts a new, resumed activity that opens on the brief.
     */
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Chooses the options menu item with this title and lets the screen change and the fab animate. */
    Screens choose(String title) {
        // The activity fills the menu itself, so titles and ids are the ones it really inflates.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                shadowOf(activity).clickMenuItem(menu.getItem(i).getItemId());
                // The replace commit and the fab animation run on the main looper. Idling one
                // second of its clock lets both finish before the caller looks at views.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return this;
            }
        }
        // If no menu item has this title, the caller fails here instead of on a missing view.
        throw new AssertionError("No menu item " + title);
    }

    /** A new MainActivity with lesson n opened from its menu. */
    static Screens lesson(int n) {
        return new Screens().choose("Lección " + n);
    }

    <T> T view(int id) {
        // The cast is unchecked, so a wrong type throws ClassCastException where the caller
        // assigns the result.
        return (T) activity.findViewById(id);
    }

    Screens tap(int... ids) {
        for (int id : ids) {
            // The id must be in the screen shown now, or findViewById returns null. performClick
            // runs the same listeners as a user tap.
            activity.findViewById(id).performClick();
        }
        return this;
    }

    Screens type(int id, String text) {
        this.<EditText>view(id).setText(text);
        return this;
    }

    String text(int id) {
        return this.<EditText>view(id).getText().toString();
    }

    /** Taps the fab and returns the text of the ACTION_SEND intent inside the chooser it opens. */
    String share(int lesson) {
        tap(R.id.fab);
        // This takes the oldest started intent. If the fab started nothing it is null, and the
        // next line throws.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Compartir Respuestas", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The send intent is read from the chooser's extra, not from the chooser itself.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Buena Salud Lección " + lesson, send.getStringExtra(Intent.EXTRA_SUBJECT));
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    static SharedPreferences prefs() {
        // The name and mode must match where the lessons save, or every read gets its default.
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }
}
