/*
 * Checks lessons six to ten with the same flow: answer some views on a lesson opened from the
 * menu, tap the fab, check the shared text and the "prefs" preferences, then open the lesson again
 * in a new activity. These lessons also cover two fields shared inside one pair of parentheses and
 * shared texts that must end on a given item.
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
public class Lessons6To10Test {

    @Test
    public void lesson6() {
        String text = Screens.lesson(6).type(R.id.editTextTextPersonName55, "tos")
                .type(R.id.editTextTextPersonName56, "ronquera").tap(R.id.radioGroup6_1_2)
                .type(R.id.editTextTextPersonName69, "matarás").tap(R.id.checkBox28).share(6);
        // Three answers listed in a row; the third was left empty and shows as "()".
        assertTrue(text, text.contains("intestinos. \n (tos) \n (ronquera) \n () \n"));
        // The tapped radioGroup6_1_2 shares as option 2 of 3a.
        assertTrue(text, text.contains("contiene al menos (3a: opción 2)"));
        assertTrue(text, text.contains("“No (matarás) (Éxodo 20:13)."));
        // A second radio question in this lesson is left unanswered and shares the no-answer text.
        assertTrue(text, text.contains("muleta (No se eligió ninguna respuesta)\n"));
        // checkBox28 was tapped, so 4c should read Verdadero and the items around it Falso.
        assertTrue(text, text.contains("\n(Falso) 4b\n(Verdadero) 4c\n(Falso) 4d\n"));

        SharedPreferences prefs = Screens.prefs();
        assertEquals("ronquera", prefs.getString("r6_2", null));
        // The radio answer is saved as the tapped button's view id; the default 0 keeps a missing
        // key from passing.
        assertEquals(R.id.radioGroup6_1_2, prefs.getInt("r6_15", 0));
        assertEquals("matarás", prefs.getString("r6_16", null));
        assertTrue(prefs.getBoolean("r6_21", false));

        Screens again = Screens.lesson(6);
        assertEquals("tos", again.text(R.id.editTextTextPersonName55));
        assertEquals("ronquera", again.text(R.id.editTextTextPersonName56));
        assertEquals(R.id.radioGroup6_1_2, again.<RadioGroup>view(R.id.radioGroup6_1).getCheckedRadioButtonId());
        assertEquals("matarás", again.text(R.id.editTextTextPersonName69));
        assertTrue(again.<CheckBox>view(R.id.checkBox28).isChecked());
    }

    @Test
    public void lesson7() {
        String text = Screens.lesson(7).type(R.id.editTextTextPersonName70, "herencia")
                .type(R.id.editTextTextPersonName71, "personalidad").tap(R.id.checkBox31)
                .type(R.id.editTextTextPersonName72, "alcohol").share(7);
        // Both typed fields share in their own parentheses, and a fixed item follows them.
        assertTrue(text, text.contains(" (herencia) \n (personalidad) \nc. Factores sociales y culturales.\n"));
        assertTrue(text, text.contains("\n(Falso) 2a\n(Verdadero) 2b\n(Falso) 2c\n"));
        assertTrue(text, text.contains("el (alcohol) puede causar"));

        SharedPreferences prefs = Screens.prefs();
        assertEquals("herencia", prefs.getString("r7_1", null));
        assertEquals("personalidad", prefs.getString("r7_2", null));
        assertTrue(prefs.getBoolean("r7_4", false));
        assertEquals("alcohol", prefs.getString("r7_7", null));

        Screens again = Screens.lesson(7);
        assertEquals("herencia", again.text(R.id.editTextTextPersonName70));
        assertEquals("personalidad", again.text(R.id.editTextTextPersonName71));
        assertTrue(again.<CheckBox>view(R.id.checkBox31).isChecked());
        assertEquals("alcohol", again.text(R.id.editTextTextPersonName72));
    }

    @Test
    public void lesson8() {
        String text = Screens.lesson(8).tap(R.id.radioGroup8_2_1).type(R.id.editTextTextPersonName84, "limpieza")
                .type(R.id.editTextTextPersonName85, "orden").tap(R.id.checkBox36).share(8);
        // The first radio question in lesson 8 is not answered and shares the no-answer text
        // inside its sentence.
        assertTrue(text, text.contains("la casa es (No se eligió ninguna respuesta) de la salud"));
        assertTrue(text, text.contains("ahorra (1b: opción 1) \n"));
        assertTrue(text, text.contains("Haga de la (limpieza) y el (orden) un hábito"));
        assertTrue(text, text.contains("\n(Falso) 3b\n(Verdadero) 3c\n(Falso) 3d\n"));

        SharedPreferences prefs = Screens.prefs();
        // The unanswered group is saved as -1, so the key exists even with no choice; the default
        // 0 keeps an unwritten key from matching.
        assertEquals(-1, prefs.getInt("r8_1", 0));
        assertEquals(R.id.radioGroup8_2_1, prefs.getInt("r8_2", 0));
        assertEquals("orden", prefs.getString("r8_5", null));
        assertTrue(prefs.getBoolean("r8_13", false));

        Screens again = Screens.lesson(8);
        assertEquals(R.id.radioGroup8_2_1, again.<RadioGroup>view(R.id.radioGroup8_2).getCheckedRadioButtonId());
        assertEquals("limpieza", again.text(R.id.editTextTextPersonName84));
        assertEquals("orden", again.text(R.id.editTextTextPersonName85));
        assertTrue(again.<CheckBox>view(R.id.checkBox36).isChecked());
    }

    @Test
    public void lesson9() {
        String text = Screens.lesson(9).type(R.id.editTextTextPersonName91, "respiración")
                .type(R.id.editTextTextPersonName92, "choque").tap(R.id.checkBox43).share(9);
        assertTrue(text, text.contains("a. Detenga las mayores hemorragias. \n (respiración) \n (choque) \n () \n"));
        assertTrue(text, text.contains("\n(Falso) 2a\n(Verdadero) 2b\n(Falso) 2c\n"));
        // endsWith checks that the shared text stops at the last checkbox line, with no newline
        // after it.
        assertTrue(text, text.endsWith("\n(Falso) 2j"));

        SharedPreferences prefs = Screens.prefs();
        assertEquals("choque", prefs.getString("r9_2", null));
        assertTrue(prefs.getBoolean("r9_6", false));
        // The default is true, so this passes only if r9_14 was written as false.
        assertFalse(prefs.getBoolean("r9_14", true));

        Screens again = Screens.lesson(9);
        assertEquals("respiración", again.text(R.id.editTextTextPersonName91));
        assertEquals("choque", again.text(R.id.editTextTextPersonName92));
        assertTrue(again.<CheckBox>view(R.id.checkBox43).isChecked());
        // checkBox51 was not tapped and must come back unticked.
        assertFalse(again.<CheckBox>view(R.id.checkBox51).isChecked());
    }

    @Test
    public void lesson10() {
        String text = Screens.lesson(10).type(R.id.editTextTextPersonName107, "glóbulos")
                .type(R.id.editTextTextPersonName108, "blancos").tap(R.id.checkBox54).share(10);
        // Two fields share inside a single pair of parentheses, joined by a space: "glóbulos" and
        // "blancos" give "(glóbulos blancos)".
        assertTrue(text, text.contains("ósea produce (glóbulos blancos) que van"));
        // The tapped checkBox54 makes 2c Verdadero, and the text must end on 2e with no trailing
        // newline.
        assertTrue(text, text.endsWith("\n(Falso) 2b\n(Verdadero) 2c\n(Falso) 2d\n(Falso) 2e"));

        SharedPreferences prefs = Screens.prefs();
        // Although they share together, each field is saved under its own key.
        assertEquals("glóbulos", prefs.getString("r10_12", null));
        assertEquals("blancos", prefs.getString("r10_13", null));
        assertTrue(prefs.getBoolean("r10_18", false));

        Screens again = Screens.lesson(10);
        assertEquals("glóbulos", again.text(R.id.editTextTextPersonName107));
        assertEquals("blancos", again.text(R.id.editTextTextPersonName108));
        assertTrue(again.<CheckBox>view(R.id.checkBox54).isChecked());
    }
}
