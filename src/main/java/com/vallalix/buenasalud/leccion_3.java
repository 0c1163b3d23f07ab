/*
 * Shows the lesson 3 questionnaire as a fragment with eleven text fields and three check boxes.
 * They are filled from the shared "prefs" SharedPreferences under r3_ keys and tied to the
 * activity's floating action button. A press saves every current answer under the same keys, then
 * builds a plain-text report of question wording and answers and opens the system share chooser.
 * verificador turns each check box into a true-or-false line for that report.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class leccion_3 extends Fragment {

    private Leccion3ViewModel mViewModel;

    public static leccion_3 newInstance() {
        return new leccion_3();
    }


    /**
     * Puts (Verdadero) before the box's own label when it is checked and (Falso) otherwise. An
     * unticked statement is still reported rather than left out, and a checked box labelled abc
     * gives (Verdadero) abc.
     */
    public  String verificador (CheckBox verdad){

        String respuesta;
        if (verdad.isChecked()){

           respuesta = "(Verdadero) " + verdad.getText().toString() ;
        }

        else{

            respuesta = "(Falso) " + verdad.getText().toString() ;

        }
        return respuesta;

    }
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.leccion_3_fragment, container, false);

        // Variable numbers skip 6, which is taken by checkBox6, so the preference key numbers
        // follow the question order. The layout ids run from 29 to 39.
        final EditText edittext1= view.findViewById(R.id.editTextTextPersonName29);
        final EditText edittext2= view.findViewById(R.id.editTextTextPersonName30);
        final EditText edittext3= view.findViewById(R.id.editTextTextPersonName31);
        final EditText edittext4= view.findViewById(R.id.editTextTextPersonName32);
        final EditText edittext5= view.findViewById(R.id.editTextTextPersonName33);
        // Each box marks one statement independently, so any combination is valid.
        final CheckBox checkBox6 = view.findViewById(R.id.radioButton8);
        // checkBox7 and checkBox8 are stored under r3_13 and r3_14, because r3_7 and r3_8 already
        // belong to edittext7 and edittext8. Their layout ids are radioButton7 and radioButton9
        // even though the views are check boxes.
        final CheckBox checkBox7 = view.findViewById(R.id.radioButton7);
        final CheckBox checkBox8 = view.findViewById(R.id.radioButton9);
        final EditText edittext7= view.findViewById(R.id.editTextTextPersonName34);
        final EditText edittext8= view.findViewById(R.id.editTextTextPersonName35);
        final EditText edittext9= view.findViewById(R.id.editTextTextPersonName36);
        final EditText edittext10= view.findViewById(R.id.editTextTextPersonName37);
        final EditText edittext11= view.findViewById(R.id.editTextTextPersonName38);
        final EditText edittext12= view.findViewById(R.id.editTextTextPersonName39);

        FragmentActivity activity = getActivity();
        // Uses the same file as lesson 2, with the r3_ prefix keeping these keys separate. One
        // editor is created here and reused for every press.
        final SharedPreferences pref = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();

        // A key never saved restores as an empty field or an unticked box, so a first visit starts
        // blank.
        edittext1.setText(pref.getString("r3_1", ""));
        edittext2.setText(pref.getString("r3_2", ""));
        edittext3.setText(pref.getString("r3_3", ""));
        edittext4.setText(pref.getString("r3_4", ""));
        edittext5.setText(pref.getString("r3_5", ""));
        checkBox6.setChecked(pref.getBoolean("r3_6", false));
        edittext7.setText(pref.getString("r3_7", ""));
        edittext8.setText(pref.getString("r3_8", ""));
        edittext9.setText(pref.getString("r3_9", ""));
        edittext10.setText(pref.getString("r3_10", ""));
        edittext11.setText(pref.getString("r3_11", ""));
        edittext12.setText(pref.getString("r3_12", ""));
        checkBox7.setChecked(pref.getBoolean("r3_13", false));
        checkBox8.setChecked(pref.getBoolean("r3_14", false));

        // The button is found on the activity. Replacing its listener here makes the shared button
        // save and share this lesson until another lesson's view is created.
        FloatingActionButton fab = getActivity().findViewById(R.id.fab);
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Saving comes before building the report. apply() updates the in-memory values
                // immediately and writes to disk in the background.
                editor.putString("r3_1", edittext1.getText().toString());
                editor.putString("r3_2", edittext2.getText().toString());
                editor.putString("r3_3", edittext3.getText().toString());
                editor.putString("r3_4", edittext4.getText().toString());
                editor.putString("r3_5", edittext5.getText().toString());
                editor.putBoolean("r3_6", checkBox6.isChecked());
                editor.putString("r3_7", edittext7.getText().toString());
                editor.putString("r3_8", edittext8.getText().toString());
                editor.putString("r3_9", edittext9.getText().toString());
                editor.putString("r3_10", edittext10.getText().toString());
                editor.putString("r3_11", edittext11.getText().toString());
                editor.putString("r3_12", edittext12.getText().toString());
                editor.putBoolean("r3_13", checkBox7.isChecked());
                editor.putBoolean("r3_14", checkBox8.isChecked());
                editor.apply();

                Intent intent = new Intent(Intent.ACTION_SEND);

                // Fill-in answers appear in parentheses inside the sentence text. Part 2 lists the
                // three boxes through verificador in the order checkBox6, checkBox7, checkBox8,
                // one per line.
                String s="Serie de estudios Buena Salud \n" +
                        " Respuestas a Cuestionario Lección 3 \n" +
                        "1. Agregar las palabras que faltan en las siguientes frases: \n" +
                        "a. Aún los niños son afectados por las (" + edittext1.getText().toString() +
                        ") de la vida moderna.  \n" +
                        "b. Una persona moderna puede cambiar por completo su tipo de trabajo un promedio de (" + edittext2.getText().toString() +
                        ") veces en el curso de su vida.\n" +
                        "c. “En el mundo tendréis (" + edittext3.getText().toString() +
                        ") mas (" + edittext4.getText().toString() +
                        "), Yo he (" + edittext5.getText().toString() +
                        ") al mundo” (Juan 16:33).\n\n" +
                        "2. Si la afirmación es verdadera, márquela.\n" +verificador(checkBox6) + "\n" + verificador(checkBox7) + "\n" + verificador(checkBox8) + "\n" +
                        " \n" +
                        "3. Complete las siguientes frases: \n" +
                        "a. Mantenga el equilibrio entre (" + edittext7.getText().toString() +
                        ") , (" + edittext8.getText().toString() +
                        ") y (" + edittext9.getText().toString() +
                        ") \n" +
                        " b. La mayoría de los adultos requieren entre (" + edittext10.getText().toString() +
                        ") y (" + edittext11.getText().toString() +
                        ") horas diarias de sueño.\n" +
                        "c. Cuide de no mantener (" + edittext12.getText().toString() +
                        ") innecesarias.";

                // The text/plain type with subject and body extras suits mail and messaging apps,
                // and createChooser shows the app picker every time.
                intent.setType("text/plain");

                intent.putExtra(Intent.EXTRA_SUBJECT, "Buena Salud Lección 3");
                intent.putExtra(Intent.EXTRA_TEXT, s);

                startActivity(Intent.createChooser(intent, "Compartir Respuestas"));

            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The provider is scoped to this fragment, so the view model lives as long as the fragment
        // does.
        mViewModel = new ViewModelProvider(this).get(Leccion3ViewModel.class);
    }

}
