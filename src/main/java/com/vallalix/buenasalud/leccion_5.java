/*
 * Lesson 5 quiz screen, following the same load, save and share cycle as leccion_4 but with only
 * checkboxes and text fields. onCreateView restores seven text fields and fifteen checkboxes from
 * the shared "prefs" file under keys r5_1 to r5_22. The activity's floating action button saves
 * them back and shares a text summary. Keys follow question order: the question 1 blanks first,
 * then the widgets of questions 2 to 4. The key read for each widget in onCreateView must stay
 * paired with the key written for it in onClick.
 */
package com.vallalix.buenasalud;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class leccion_5 extends Fragment {

    private Leccion5ViewModel mViewModel;

    /**
     * Same rule as leccion_4's verificador, as a separate copy in this class. A checked box
     * becomes "(Verdadero) " plus its label and an unchecked one "(Falso) " plus its label, so
     * each option is listed in the summary either way.
     */
    public String verificador(CheckBox checkBox){
        String Respuesta;
        if (checkBox.isChecked()==true){
            Respuesta = "(Verdadero) " + checkBox.getText().toString();
        } else {
            Respuesta = "(Falso) " + checkBox.getText().toString();
        }
        return Respuesta;
    }

    public static leccion_5 newInstance() {
        return new leccion_5();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.leccion_5_fragment, container, false);
        // Question 1 blanks: e48 to e52 map in order to keys r5_1 to r5_5. In the summary, e48
        // fills blank a, e49 to e50 fill blank b and e52 fills blank c.
        final EditText e48 = rootView.findViewById(R.id.editTextTextPersonName48);
        final EditText e49 = rootView.findViewById(R.id.editTextTextPersonName49);
        final EditText e50 = rootView.findViewById(R.id.editTextTextPersonName50);
        final EditText e51 = rootView.findViewById(R.id.editTextTextPersonName51);
        final EditText e52 = rootView.findViewById(R.id.editTextTextPersonName52);

        // Question 2 statements, stored under keys r5_6 to r5_9.
        final CheckBox c11 = rootView.findViewById(R.id.checkBox11);
        final CheckBox c12 = rootView.findViewById(R.id.checkBox12);
        final CheckBox c13 = rootView.findViewById(R.id.checkBox13);
        final CheckBox c14 = rootView.findViewById(R.id.checkBox14);

        // Question 3's two free answers, stored under keys r5_10 and r5_11.
        final EditText e53 = rootView.findViewById(R.id.editTextTextPersonName53);
        final EditText e54 = rootView.findViewById(R.id.editTextTextPersonName54);

        // Question 4 options, stored under keys r5_12 to r5_22. c15 to c18 belong to the first
        // part, c19 to c21 to b, c22 and c23 to c, and c24 and c25 to d. They are independent
        // checkboxes, so any number per part can be marked, and each is reported on its own line.
        final CheckBox c15 = rootView.findViewById(R.id.checkBox15);
        final CheckBox c16 = rootView.findViewById(R.id.checkBox16);
        final CheckBox c17 = rootView.findViewById(R.id.checkBox17);
        final CheckBox c18 = rootView.findViewById(R.id.checkBox18);

        final CheckBox c19 = rootView.findViewById(R.id.checkBox19);
        final CheckBox c20 = rootView.findViewById(R.id.checkBox20);
        final CheckBox c21 = rootView.findViewById(R.id.checkBox21);

        final CheckBox c22 = rootView.findViewById(R.id.checkBox22);
        final CheckBox c23 = rootView.findViewById(R.id.checkBox23);

        final CheckBox c24 = rootView.findViewById(R.id.checkBox24);
        final CheckBox c25 = rootView.findViewById(R.id.checkBox25);


        FragmentActivity activity = getActivity();
        // The r5_ prefix keeps these keys from colliding with leccion_4's r4_ keys in the same
        // file. One editor is kept and reused by every click.
        final SharedPreferences pref = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();

        // Absent keys default to empty text and unchecked boxes, so the first visit shows a blank
        // form.
        e48.setText(pref.getString("r5_1", ""));
        e49.setText(pref.getString("r5_2", ""));
        e50.setText(pref.getString("r5_3", ""));
        e51.setText(pref.getString("r5_4", ""));
        e52.setText(pref.getString("r5_5", ""));

        c11.setChecked(pref.getBoolean("r5_6", false));
        c12.setChecked(pref.getBoolean("r5_7", false));
        c13.setChecked(pref.getBoolean("r5_8", false));
        c14.setChecked(pref.getBoolean("r5_9", false));

        e53.setText(pref.getString("r5_10", ""));
        e54.setText(pref.getString("r5_11", ""));

        c15.setChecked(pref.getBoolean("r5_12", false));
        c16.setChecked(pref.getBoolean("r5_13", false));
        c17.setChecked(pref.getBoolean("r5_14", false));
        c18.setChecked(pref.getBoolean("r5_15", false));

        c19.setChecked(pref.getBoolean("r5_16", false));
        c20.setChecked(pref.getBoolean("r5_17", false));
        c21.setChecked(pref.getBoolean("r5_18", false));

        c22.setChecked(pref.getBoolean("r5_19", false));
        c23.setChecked(pref.getBoolean("r5_20", false));

        c24.setChecked(pref.getBoolean("r5_21", false));
        c25.setChecked(pref.getBoolean("r5_22", false));

        // The button is owned by the activity, not this layout. This listener replaces the one a
        // previously created lesson screen installed, so the last screen whose view was created
        // decides what a click saves and shares.
        FloatingActionButton fab = getActivity().findViewById(R.id.fab);
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are saved before the share intent is built, so they persist even if the
                // chooser is cancelled. apply() commits them asynchronously.
                editor.putString("r5_1", e48.getText().toString());
                editor.putString("r5_2", e49.getText().toString());
                editor.putString("r5_3", e50.getText().toString());
                editor.putString("r5_4", e51.getText().toString());
                editor.putString("r5_5", e52.getText().toString());
                editor.putBoolean("r5_6", c11.isChecked());
                editor.putBoolean("r5_7", c12.isChecked());
                editor.putBoolean("r5_8", c13.isChecked());
                editor.putBoolean("r5_9", c14.isChecked());
                editor.putString("r5_10", e53.getText().toString());
                editor.putString("r5_11", e54.getText().toString());
                editor.putBoolean("r5_12", c15.isChecked());
                editor.putBoolean("r5_13", c16.isChecked());
                editor.putBoolean("r5_14", c17.isChecked());
                editor.putBoolean("r5_15", c18.isChecked());
                editor.putBoolean("r5_16", c19.isChecked());
                editor.putBoolean("r5_17", c20.isChecked());
                editor.putBoolean("r5_18", c21.isChecked());
                editor.putBoolean("r5_19", c22.isChecked());
                editor.putBoolean("r5_20", c23.isChecked());
                editor.putBoolean("r5_21", c24.isChecked());
                editor.putBoolean("r5_22", c25.isChecked());
                editor.apply();

                Intent shareIntent = new Intent(Intent.ACTION_SEND);

                // The summary is built from live widget state at click time. Text answers are
                // wrapped in parentheses, so an empty field appears as "()". Each checkbox line
                // carries its Verdadero or Falso prefix from verificador.
                String mensaje = "Serie de estudios Buena Salud \n Respuestas a Cuestionario Lección 5 \n" +
                                "1. Complete las frases que siguen: \n" +
                                "a. “Amado, deseo sobre todas las cosas que tengas ("+ e48.getText().toString() + ") (3 Juan 2).\n" +
                                "b. La mayor parte de los ataques (" + e49.getText().toString() + ") son los que los médicos llaman (" + e50.getText().toString() + ") del (" + e51.getText().toString() + ") \n" +
                                " c. Las arterias del propio corazón, llamados arterias coronarias, se estrechan gradualmente por (" + e52.getText().toString() + ") grasos.\n" +
                                "2. Marque las afirmaciones correctas: \n" + verificador(c11) + "\n" + verificador(c12) + "\n" + verificador(c13) + "\n" + verificador(c14)+"\n" +
                                " \n" +
                                "3. Enumere dos simples formas en que usted puede controlarse para saber si está haciendo suficiente ejercicio físico. \n " +
                                "(" + e53.getText().toString() + ") \n " + "(" + e54.getText().toString() + ") \n" +
                                ">4. Seleccione las palabras correctas para completar la frase: \n"+
                                verificador(c15) + "\n" + verificador(c16) + "\n" + verificador(c17) + "\n" + verificador(c18) + "\n" +
                                "contribuye a producir enfermedades cardíacas. \n" +
                                "b. El comer en exceso \n"+  verificador(c19) + "\n" + verificador(c20) + "\n" + verificador(c21)+ "\n"+
                                "puede contribuir a elevar las grasas en la sangre. \n" +
                                "c. Las tensiones pueden actuar de \n" + verificador(c22) + "\n" + verificador(c23) + "\n" +
                                "formas diferentes. \n" +
                                "d. Las tensiones pueden \n" +  verificador(c24) + "\n" + verificador(c25) +"\n" +
                                "la salud.";
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Buena Salud Lección 5");
                shareIntent.putExtra(Intent.EXTRA_TEXT, mensaje);
                // The chooser is shown on each click, with the subject and body in the standard
                // EXTRA_SUBJECT and EXTRA_TEXT extras.
                startActivity(Intent.createChooser(shareIntent, "Compartir Respuestas"));
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment through ViewModelProvider(this).
        mViewModel = new ViewModelProvider(this).get(Leccion5ViewModel.class);
    }

}
