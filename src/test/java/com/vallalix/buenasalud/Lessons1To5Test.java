/*
 * Checks lessons one to five on Robolectric. Each test opens a lesson from the menu of a new
 * MainActivity, types and taps a few answers, then taps the fab and reads the text of the share
 * intent. It then reads the "prefs" preferences and opens the same lesson in a second new activity
 * to see the answers again. That second activity starts with no saved instance state, so any
 * answer it shows has to come from the preferences written by the first.
 */
package com.vallalix.buenasalud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each lesson opened from the menu: the fab shares the answers and saves them, and they come back. */
@RunWith(RobolectricTestRunner.class)
public class Lessons1To5Test {

    @Test
    public void lesson1() {
        // Each step returns the same Screens, so the answers chain into one flow that ends in
        // share(1).
        String text = Screens.lesson(1).tap(R.id.checkBox2)
                .type(R.id.editTextTextPersonName8, "sangre").type(R.id.editTextTextPersonName18, "agua")
                .type(R.id.editTextTextPersonName19, "ejercicio").share(1);
        // Only checkBox2 was tapped, so 1b should read Verdadero and its neighbours Falso; the
        // whole text is the assertion message, so a failure prints what was shared.
        assertTrue(text, text.contains("\n(Falso) 1a\n(Verdadero) 1b\n(Falso) 1c\n"));
        // The untouched field for 2b still appears, with empty parentheses.
        assertTrue(text, text.contains("\n2a (sangre) \n2b () \n"));
        assertTrue(text, text.contains("\n2j (agua) \n2k \n3."));
        assertTrue(text, text.contains("\na. aire fresco\nb. buena alimentación \nejercicio\n"));

        // Each default is the opposite of the expected value (false where true is expected, null
        // where a string is expected), so a key that was never written fails instead of passing.
        SharedPreferences prefs = Screens.prefs();
        assertTrue(prefs.getBoolean("r1_2", false));
        assertEquals("agua", prefs.getString("r1_14", null));

        Screens again = Screens.lesson(1);
        assertTrue(again.<CheckBox>view(R.id.checkBox2).isChecked());
        // The untapped checkBox has to come back unticked, not only the tapped one ticked.
        assertFalse(again.<CheckBox>view(R.id.checkBox).isChecked());
        assertEquals("sangre", again.text(R.id.editTextTextPersonName8));
        assertEquals("agua", again.text(R.id.editTextTextPersonName18));
        assertEquals("ejercicio", again.text(R.id.editTextTextPersonName19));
    }

    @Test
    public void lesson2() {
        String text = Screens.lesson(2).type(R.id.editTextTextPersonName, "ejercicio")
                .type(R.id.editTextTextPersonName4, "liviana").tap(R.id.radioGroup2_2).share(2);
        assertTrue(text, text.contains("b. Aire puro \nejercicio\n"));
        assertTrue(text, text.contains("una cena (liviana) seguida"));
        // radioGroup was left alone, so its question shows the no-answer text, while the tapped
        // radioGroup2_2 shows as option 2 of 3b.
        assertTrue(text, text.contains("piel (No se eligió ninguna respuesta)\n"));
        assertTrue(text, text.contains("irradie de una (3b: opción 2)\n"));

        SharedPreferences prefs = Screens.prefs();
        assertEquals("liviana", prefs.getString("r2_4", null));
        // Radio answers are stored as the checked button's view id, and an unanswered group as -1,
        // the value getCheckedRadioButtonId gives when nothing is checked; the default 0 keeps a
        // missing key from matching.
        assertEquals(R.id.radioGroup2_2, prefs.getInt("r2_16", 0));
        assertEquals(-1, prefs.getInt("r2_15", 0));

        Screens again = Screens.lesson(2);
        assertEquals("ejercicio", again.text(R.id.editTextTextPersonName));
        assertEquals("liviana", again.text(R.id.editTextTextPersonName4));
        assertEquals(R.id.radioGroup2_2, again.<RadioGroup>view(R.id.radioGroup2).getCheckedRadioButtonId());
        assertEquals(-1, again.<RadioGroup>view(R.id.radioGroup).getCheckedRadioButtonId());
    }

    @Test
    public void lesson3() {
        String text = Screens.lesson(3).type(R.id.editTextTextPersonName33, "vencido")
                .tap(R.id.radioButton7).type(R.id.editTextTextPersonName34, "trabajo").share(3);
        assertTrue(text, text.contains("Yo he (vencido) al mundo"));
        assertTrue(text, text.contains("márquela.\n(Falso) 2a\n(Verdadero) 2b\n(Falso) 2c\n"));
        assertTrue(text, text.contains("equilibrio entre (trabajo) , () y () \n"));

        SharedPreferences prefs = Screens.prefs();
        assertEquals("vencido", prefs.getString("r3_5", null));
        // The default is true, so this passes only if r3_6 was written as false.
        assertFalse(prefs.getBoolean("r3_6", true));
        assertEquals("trabajo", prefs.getString("r3_7", null));
        assertTrue(prefs.getBoolean("r3_13", false));

        Screens again = Screens.lesson(3);
        assertEquals("vencido", again.text(R.id.editTextTextPersonName33));
        // radioButton7 is read back as a CheckBox, and its neighbour radioButton8, never tapped,
        // must stay unticked.
        assertTrue(again.<CheckBox>view(R.id.radioButton7).isChecked());
        assertFalse(again.<CheckBox>view(R.id.radioButton8).isChecked());
        assertEquals("trabajo", again.text(R.id.editTextTextPersonName34));
    }

    @Test
    public void lesson4() {
        // tap clicks its ids in the given order, here a checkbox and then a button of
        // radioGroup4_2.
        String text = Screens.lesson(4).tap(R.id.checkBox9, R.id.radioGroup4_2_1)
                .type(R.id.editTextTextPersonName40, "lechuga").share(4);
        assertTrue(text, text.contains("Lección 4 \n1. Marque las afirmaciones correctas:\n(Falso) 1a\n(Verdadero) 1b\n(Falso) 1c\n"));
        // The radio question that was not answered shares the no-answer text, and the tapped
        // radioGroup4_2_1 shares as option 1 of 2b.
        assertTrue(text, text.contains("\n(No se eligió ninguna respuesta) es la dieta ideal"));
        assertTrue(text, text.contains("reducir al mínimo (2b: opción 1)\n"));
        assertTrue(text, text.contains("a. Apio \n (lechuga) \nc. Berro"));

        SharedPreferences prefs = Screens.prefs();
        assertTrue(prefs.getBoolean("r4_2", false));
        assertEquals(R.id.radioGroup4_2_1, prefs.getInt("r4_5", 0));
        assertEquals("lechuga", prefs.getString("r4_8", null));

        Screens again = Screens.lesson(4);
        assertTrue(again.<CheckBox>view(R.id.checkBox9).isChecked());
        assertEquals(R.id.radioGroup4_2_1, again.<RadioGroup>view(R.id.radioGroup4_2).getCheckedRadioButtonId());
        assertEquals("lechuga", again.text(R.id.editTextTextPersonName40));
    }

    @Test
    public void lesson5() {
        String text = Screens.lesson(5).type(R.id.editTextTextPersonName48, "salud")
                .tap(R.id.checkBox12, R.id.checkBox16).share(5);
        assertTrue(text, text.contains("que tengas (salud) (3 Juan 2)"));
        assertTrue(text, text.contains("\n(Falso) 2a\n(Verdadero) 2b\n(Falso) 2c\n"));
        // With two boxes tapped, both 2b and option 2 of 4a should read Verdadero, and the items
        // next to them Falso.
        assertTrue(text, text.contains("\n(Falso) 4a: opción 1\n(Verdadero) 4a: opción 2\n"));

        SharedPreferences prefs = Screens.prefs();
        assertEquals("salud", prefs.getString("r5_1", null));
        assertTrue(prefs.getBoolean("r5_7", false));
        assertTrue(prefs.getBoolean("r5_13", false));

        Screens again = Screens.lesson(5);
        assertEquals("salud", again.text(R.id.editTextTextPersonName48));
        assertTrue(again.<CheckBox>view(R.id.checkBox12).isChecked());
        assertTrue(again.<CheckBox>view(R.id.checkBox16).isChecked());
        // checkBox15 was not tapped, so it must come back unticked even though two boxes near it
        // were.
        assertFalse(again.<CheckBox>view(R.id.checkBox15).isChecked());
    }
}
