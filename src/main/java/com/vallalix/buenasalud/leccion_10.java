/*
 * Runs the lesson 10 questionnaire screen. It restores fifteen text answers and five checkboxes
 * from the shared "prefs" file under keys r10_1 to r10_20. It then gives the activity's floating
 * action button a listener that saves them back and shares a plain-text report. In the report, the
 * answers are placed inside fixed sentence templates, followed by the true/false statements.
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
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class leccion_10 extends Fragment {

    public static leccion_10 newInstance(){
        return  new leccion_10();
    }
    private Leccion10ViewModel mViewModel;
    /**
     * Same formatter as lesson 1: the checkbox label prefixed with "(Verdadero) " when checked or
     * "(Falso) " when not.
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
        View root = inflater.inflate(R.layout.leccion_10_fragment, container, false);
        // Each field rN is stored under key r10_N, so r1 maps to r10_1 and r15 maps to r10_15. The
        // report places them in order into four fill-in-the-blank sentences.
        final EditText r1 = root.findViewById(R.id.editTextTextPersonName96);
        final EditText r2 = root.findViewById(R.id.editTextTextPersonName97);
        final EditText r3 = root.findViewById(R.id.editTextTextPersonName98);
        final EditText r4 = root.findViewById(R.id.editTextTextPersonName99);
        final EditText r5 = root.findViewById(R.id.editTextTextPersonName100);
        final EditText r6 = root.findViewById(R.id.editTextTextPersonName101);
        final EditText r7 = root.findViewById(R.id.editTextTextPersonName102);
        final EditText r8 = root.findViewById(R.id.editTextTextPersonName103);
        final EditText r9 = root.findViewById(R.id.editTextTextPersonName104);
        final EditText r10 = root.findViewById(R.id.editTextTextPersonName105);
        final EditText r11 = root.findViewById(R.id.editTextTextPersonName106);
        final EditText r12 = root.findViewById(R.id.editTextTextPersonName107);
        final EditText r13 = root.findViewById(R.id.editTextTextPersonName108);
        final EditText r14 = root.findViewById(R.id.editTextTextPersonName109);
        final EditText r15 = root.findViewById(R.id.editTextTextPersonName110);
        // Checkboxes r16 to r20 form question 2 and are stored as booleans under r10_16 to r10_20.
        final CheckBox r16 = root.findViewById(R.id.checkBox52);
        final CheckBox r17 = root.findViewById(R.id.checkBox53);
        final CheckBox r18 = root.findViewById(R.id.checkBox54);
        final CheckBox r19 = root.findViewById(R.id.checkBox55);
        final CheckBox r20 = root.findViewById(R.id.checkBox56);

        // The r10_ prefix keeps this lesson's keys apart from other lessons in the same file. The
        // single editor made here is reused by every click.
        final SharedPreferences prefs = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        final SharedPreferences.Editor myedit = prefs.edit();
        // Missing keys fall back to empty text or unchecked. Each key must be read with the type
        // it is written with in the listener, or SharedPreferences throws ClassCastException.
        r1.setText(prefs.getString("r10_1",""));
        r2.setText(prefs.getString("r10_2",""));
        r3.setText(prefs.getString("r10_3",""));
        r4.setText(prefs.getString("r10_4",""));
        r5.setText(prefs.getString("r10_5",""));
        r6.setText(prefs.getString("r10_6",""));
        r7.setText(prefs.getString("r10_7",""));
        r8.setText(prefs.getString("r10_8",""));
        r9.setText(prefs.getString("r10_9",""));
        r10.setText(prefs.getString("r10_10",""));
        r11.setText(prefs.getString("r10_11",""));
        r12.setText(prefs.getString("r10_12",""));
        r13.setText(prefs.getString("r10_13",""));
        r14.setText(prefs.getString("r10_14",""));
        r15.setText(prefs.getString("r10_15",""));
        r16.setChecked(prefs.getBoolean("r10_16", false));
        r17.setChecked(prefs.getBoolean("r10_17", false));
        r18.setChecked(prefs.getBoolean("r10_18", false));
        r19.setChecked(prefs.getBoolean("r10_19", false));
        r20.setChecked(prefs.getBoolean("r10_20", false));

        // The button belongs to the activity, so setting this listener replaces the one left by
        // any other lesson fragment, and showing it reverses the brief fragment's hide.
        final FloatingActionButton fab = getActivity().findViewById(R.id.fab);
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myedit.putString("r10_1", r1.getText().toString());
                myedit.putString("r10_2", r2.getText().toString());
                myedit.putString("r10_3", r3.getText().toString());
                myedit.putString("r10_4", r4.getText().toString());
                myedit.putString("r10_5", r5.getText().toString());
                myedit.putString("r10_6", r6.getText().toString());
                myedit.putString("r10_7", r7.getText().toString());
                myedit.putString("r10_8", r8.getText().toString());
                myedit.putString("r10_9", r9.getText().toString());
                myedit.putString("r10_10", r10.getText().toString());
                myedit.putString("r10_11", r11.getText().toString());
                myedit.putString("r10_12", r12.getText().toString());
                myedit.putString("r10_13", r13.getText().toString());
                myedit.putString("r10_14", r14.getText().toString());
                myedit.putString("r10_15", r15.getText().toString());
                myedit.putBoolean("r10_16", r16.isChecked());
                myedit.putBoolean("r10_17", r17.isChecked());
                myedit.putBoolean("r10_18", r18.isChecked());
                myedit.putBoolean("r10_19", r19.isChecked());
                myedit.putBoolean("r10_20", r20.isChecked());
                // apply() updates the in-memory values immediately and writes to disk in the
                // background, so the saved answers are visible before the share dialog appears.
                myedit.apply();
                Intent intent = new Intent(Intent.ACTION_SEND);
                String text = "";
                String titulo = "Buena Salud Lección 10";
                text = "Serie de estudios Buena Salud \n Respuestas a Cuestionario Lección 10 \n";
                text=text+"1. Llene los espacios en blanco \n";
                // Answers are placed into parentheses inside fixed sentence text. For example, "Y"
                // typed in r1 gives "a. La (Y) de un nervio…", so the field order here must match
                // the sentence's blanks.
                text=text+"a. La (" + r1.getText().toString() + ") de un nervio seccionado y la (" + r2.getText().toString() + ") de los músculos paralizados pueden llevar (" + r3.getText().toString() + ") y aún (" + r4.getText().toString() + ") \n";
                text=text+"b. Cuando usted tiene una (" + r5.getText().toString() + ") pequeños glóbulos (" + r6.getText().toString() + ") comienzan a movilizarse desde la (" + r7.getText().toString() + ") de los (" + r8.getText().toString() + ") hasta llegar al sitio de la (" + r9.getText().toString() + ") \n";
                // r12 and r13 share one pair of parentheses, joined by a space: "A" and "B" give
                // "(A B)".
                text=text+"c. Cuanto más se multiplican los (" + r10.getText().toString() + ") en una herida, más rápidamente la (" + r11.getText().toString() + ") ósea produce (" + r12.getText().toString() + " " + r13.getText().toString() + ") que van a luchar contra los invasores. \n";
                text=text+"d. “Orar es el acto de abrir nuestro (" + r14.getText().toString() + ") a Dios como a un (" + r15.getText().toString() + ")";
                // Each statement is preceded by a newline rather than followed by one, so the
                // report ends without a trailing line break.
                text=text+"\n2. Marque las afirmaciones correctas:";
                text=text+"\n"+verificador(r16);
                text=text+"\n"+verificador(r17);
                text=text+"\n"+verificador(r18);
                text=text+"\n"+verificador(r19);
                text=text+"\n"+verificador(r20);
                // The report is sent as a plain-text ACTION_SEND with the lesson title as subject,
                // through a chooser so that the user picks the app.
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
        // The provider is scoped to this fragment, so the ViewModel lives as long as the fragment
        // does.
        mViewModel = new ViewModelProvider(this).get(Leccion10ViewModel.class);
    }

}
