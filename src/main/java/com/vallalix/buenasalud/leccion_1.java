/*
 * Runs the lesson 1 questionnaire screen. It inflates a form of checkboxes and text fields,
 * refills each one from the app-private preferences file "prefs", and makes the activity's
 * floating action button a save-and-share trigger. On each click the listener writes every answer
 * back under keys r1_1 to r1_21. It then builds a plain-text report that mixes those answers with
 * the question labels' text and hands it to the system share chooser.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class leccion_1 extends Fragment {

    public static leccion_1 newInstance(){
        return  new leccion_1();
    }
    private Leccion1ViewModel mViewModel;


    /**
     * Formats one true/false statement for the report by prefixing the checkbox's label with its
     * state: a checked box labelled "X" yields "(Verdadero) X", and an unchecked one yields
     * "(Falso) X".
     */
    public String verificador(CheckBox chk){
        if (chk.isChecked()){
            return "(Verdadero) " + chk.getText().toString();
        } else{
            return "(Falso) " + chk.getText().toString();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.leccion_1_fragment, container, false);
        // Checkboxes a1 to d1 form the first true/false question and are stored as booleans under
        // r1_1 to r1_4.
        final CheckBox a1 = root.findViewById(R.id.checkBox);
        final CheckBox b1 = root.findViewById(R.id.checkBox2);
        final CheckBox c1 = root.findViewById(R.id.checkBox3);
        final CheckBox d1 = root.findViewById(R.id.checkBox4);
        // Label views a2 to k2 are never saved; their text is read only when the report is built,
        // where each of the first ten is followed by its answer field.
        final TextView a2 = root.findViewById(R.id.textView24);
        final TextView b2 = root.findViewById(R.id.textView25);
        final TextView c2 = root.findViewById(R.id.textView26);
        final TextView d2 = root.findViewById(R.id.textView27);
        final TextView e2 = root.findViewById(R.id.textView28);
        final TextView f2 = root.findViewById(R.id.textView29);
        final TextView g2 = root.findViewById(R.id.textView30);
        final TextView h2 = root.findViewById(R.id.textView31);
        final TextView i2 = root.findViewById(R.id.textView32);
        final TextView j2 = root.findViewById(R.id.textView33);
        final TextView k2 = root.findViewById(R.id.textView34);
        // Answer fields a3 to j3 fill the blanks of question 2 and are stored in order under r1_5
        // to r1_14, so a3 is r1_5 and j3 is r1_14.
        final EditText a3 = root.findViewById(R.id.editTextTextPersonName8);
        final EditText b3 = root.findViewById(R.id.editTextTextPersonName9);
        final EditText c3 = root.findViewById(R.id.editTextTextPersonName10);
        final EditText d3 = root.findViewById(R.id.editTextTextPersonName11);
        final EditText e3 = root.findViewById(R.id.editTextTextPersonName12);
        final EditText f3 = root.findViewById(R.id.editTextTextPersonName13);
        final EditText g3 = root.findViewById(R.id.editTextTextPersonName14);
        final EditText h3 = root.findViewById(R.id.editTextTextPersonName15);
        final EditText i3 = root.findViewById(R.id.editTextTextPersonName16);
        final EditText j3 = root.findViewById(R.id.editTextTextPersonName18);
        // Question 3 uses checkboxes a4 to c4 (keys r1_15 to r1_17), and question 4 uses free-text
        // fields d4 to g4 (keys r1_18 to r1_21).
        final CheckBox a4 = root.findViewById(R.id.checkBox5);
        final CheckBox b4 = root.findViewById(R.id.checkBox6);
        final CheckBox c4 = root.findViewById(R.id.checkBox7);
        final EditText d4 = root.findViewById(R.id.editTextTextPersonName19);
        final EditText e4 = root.findViewById(R.id.editTextTextPersonName20);
        final EditText f4 = root.findViewById(R.id.editTextTextPersonName21);
        final EditText g4 = root.findViewById(R.id.editTextTextPersonName22);

        // Lesson fragments share the preferences file, so the r1_ prefix keeps these answers apart
        // from lesson 10's r10_ keys. One editor is created here and reused by every click of the
        // listener.
        SharedPreferences prefs = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        final SharedPreferences.Editor myedit = prefs.edit();

        // On a first visit no key exists, so each checkbox falls back to unchecked and each field
        // to empty text. Each key must be read with the same type it is saved with below, because
        // SharedPreferences throws ClassCastException when the stored value has another type.
        a1.setChecked(prefs.getBoolean("r1_1", false));
        b1.setChecked(prefs.getBoolean("r1_2", false));
        c1.setChecked(prefs.getBoolean("r1_3", false));
        d1.setChecked(prefs.getBoolean("r1_4", false));
        a3.setText(prefs.getString("r1_5", ""));
        b3.setText(prefs.getString("r1_6", ""));
        c3.setText(prefs.getString("r1_7", ""));
        d3.setText(prefs.getString("r1_8", ""));
        e3.setText(prefs.getString("r1_9", ""));
        f3.setText(prefs.getString("r1_10", ""));
        g3.setText(prefs.getString("r1_11", ""));
        h3.setText(prefs.getString("r1_12", ""));
        i3.setText(prefs.getString("r1_13", ""));
        j3.setText(prefs.getString("r1_14", ""));
        a4.setChecked(prefs.getBoolean("r1_15", false));
        b4.setChecked(prefs.getBoolean("r1_16", false));
        c4.setChecked(prefs.getBoolean("r1_17", false));
        d4.setText(prefs.getString("r1_18", ""));
        e4.setText(prefs.getString("r1_19", ""));
        f4.setText(prefs.getString("r1_20", ""));
        g4.setText(prefs.getString("r1_21", ""));
        // Showing the shared button undoes the hide done by the brief fragment. Setting the
        // listener replaces whatever listener another lesson fragment left on it, so the button
        // always acts for the fragment created last.
        final FloatingActionButton fab = getActivity().findViewById(R.id.fab);
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myedit.putString("r1_1", a1.getText().toString() + ":" + a1.isChecked());
                myedit.putBoolean("r1_1", a1.isChecked());
                myedit.putBoolean("r1_2", b1.isChecked());
                myedit.putBoolean("r1_3", c1.isChecked());
                myedit.putBoolean("r1_4", d1.isChecked());
                myedit.putString("r1_5", a3.getText().toString());
                myedit.putString("r1_6", b3.getText().toString());
                myedit.putString("r1_7", c3.getText().toString());
                myedit.putString("r1_8", d3.getText().toString());
                myedit.putString("r1_9", e3.getText().toString());
                myedit.putString("r1_10", f3.getText().toString());
                myedit.putString("r1_11", g3.getText().toString());
                myedit.putString("r1_12", h3.getText().toString());
                myedit.putString("r1_13", i3.getText().toString());
                myedit.putString("r1_14", j3.getText().toString());
                myedit.putBoolean("r1_15", a4.isChecked());
                myedit.putBoolean("r1_16", b4.isChecked());
                myedit.putBoolean("r1_17", c4.isChecked());
                myedit.putString("r1_18", d4.getText().toString());
                myedit.putString("r1_19", e4.getText().toString());
                myedit.putString("r1_20", f4.getText().toString());
                myedit.putString("r1_21", g4.getText().toString());
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background. The answers are therefore readable again before the share dialog
                // opens.
                myedit.apply();

                Intent intent = new Intent(Intent.ACTION_SEND);
                String text = "";
                String titulo = "Buena Salud Lección 1";
                // The report is built from the current widget state, not from the stored values;
                // the two agree because the save above runs first.
                text = "Serie de estudios Buena Salud \n Respuestas a Cuestionario Lección 1 \n";
                text=text+"1. Marque las afirmaciones correctas: \n";
                text=text+verificador(a1)+"\n";
                text=text+verificador(b1)+"\n";
                text=text+verificador(c1)+"\n";
                text=text+verificador(d1);
                text=text+"\n2. Agregue las palabras que faltan en las siguientes frases: \n";
                // Each blank joins the label's text with the typed answer in parentheses: a label
                // reading "X" with answer "Y" gives "X (Y) ".
                text=text+a2.getText().toString() + " (" + a3.getText().toString() + ") \n";
                text=text+b2.getText().toString() + " (" + b3.getText().toString() + ") \n";
                text=text+c2.getText().toString() + " (" + c3.getText().toString() + ") \n";
                text=text+d2.getText().toString() + " (" + d3.getText().toString() + ") \n";
                text=text+e2.getText().toString() + " (" + e3.getText().toString() + ") \n";
                text=text+f2.getText().toString() + " (" + f3.getText().toString() + ") \n";
                text=text+g2.getText().toString() + " (" + g3.getText().toString() + ") \n";
                text=text+h2.getText().toString() + " (" + h3.getText().toString() + ") \n";
                text=text+i2.getText().toString() + " (" + i3.getText().toString() + ") \n";
                text=text+j2.getText().toString() + " (" + j3.getText().toString() + ") \n";
                // The eleventh label has no answer field, so its text closes question 2 on its
                // own.
                text=text+k2.getText().toString();
                text=text+" \n3. Marque las afirmaciones correctas: \n";
                text=text+verificador(a4)+"\n";
                text=text+verificador(b4)+"\n";
                text=text+verificador(c4);
                text=text+"\n4. Ponga en lista lo que usted puede hacer para mantener saludable la corriente de la vida. \n";
                // Question 4's first two items are fixed text; only the four lines after them come
                // from the user.
                text=text+"a. aire fresco\n";
                text=text+"b. buena alimentación \n";
                text=text+d4.getText().toString()+"\n";
                text=text+e4.getText().toString()+"\n";
                text=text+f4.getText().toString()+"\n";
                text=text+g4.getText().toString();

                // The report is sent as a plain-text ACTION_SEND with the lesson title as subject,
                // and wrapping it in createChooser lets the user pick the receiving app.
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, titulo);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(intent, "Compartir Respuestas"));

            }
        });
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping the provider to this fragment ties the ViewModel to the fragment's lifecycle
        // rather than to the activity's.
        mViewModel = new ViewModelProvider(this).get(Leccion1ViewModel.class);
    }

}
