/*
 * Shows the lesson 9 questionnaire, which has four free-text steps and ten true/false statements.
 * onCreateView restores each widget from the shared "prefs" SharedPreferences under keys r9_1 to
 * r9_14. It then takes over the activity's floating button. A tap stores all current answers under
 * the same keys and sends a plain-text summary through the system share chooser. verificador
 * formats each check box line of that summary.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Lesson 9 fragment whose answers are held only by its widgets and by the SharedPreferences keys
 * with the r9_ prefix.
 */
public class leccion_9 extends Fragment {

    /**
     * Set in onActivityCreated from a ViewModelProvider scoped to this fragment.
     */
    private Leccion9ViewModel mViewModel;

    /**
     * Returns a fresh fragment with no arguments, because its state is restored from
     * SharedPreferences in onCreateView.
     */
    public static leccion_9 newInstance() {
        return new leccion_9();
    }

    /**
     * Marks a ticked box with text X as "(Verdadero) X" and an unticked one as "(Falso) X".
     */
    public String verificador(CheckBox cb){
        String par1;

        if (cb.isChecked()){
            par1 = "(Verdadero) ";
        }
        else {
            par1 = "(Falso) ";
        }
        String sumatoria = par1 + cb.getText().toString();

        return sumatoria;
    }
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container.
        View root = inflater.inflate(R.layout.leccion_9_fragment, container, false);
//        La primera acción que debemos realizar es cargar los valores de la preferencias
        EditText editText91 = root.findViewById(R.id.editTextTextPersonName91);
        EditText editText92 = root.findViewById(R.id.editTextTextPersonName92);
        EditText editText93 = root.findViewById(R.id.editTextTextPersonName93);
        EditText editText94 = root.findViewById(R.id.editTextTextPersonName94);

        CheckBox checkBox42 = root.findViewById(R.id.checkBox42);
        CheckBox checkBox43 = root.findViewById(R.id.checkBox43);
        CheckBox checkBox44 = root.findViewById(R.id.checkBox44);
        CheckBox checkBox45 = root.findViewById(R.id.checkBox45);
        CheckBox checkBox46 = root.findViewById(R.id.checkBox46);
        CheckBox checkBox47 = root.findViewById(R.id.checkBox47);
        CheckBox checkBox48 = root.findViewById(R.id.checkBox48);
        CheckBox checkBox49 = root.findViewById(R.id.checkBox49);
        CheckBox checkBox50 = root.findViewById(R.id.checkBox50);
        CheckBox checkBox51 = root.findViewById(R.id.checkBox51);

        FragmentActivity context = getActivity();
        // This is the same "prefs" file that lesson 8 uses, so keys here carry the r9_ prefix to
        // avoid overwriting that lesson's r8_ entries.
        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // The listener below captures this one editor, so every tap puts all fourteen values and
        // commits them together with apply.
        SharedPreferences.Editor prefeditor = prefs.edit();
        // The four ordered steps use keys r9_1 to r9_4 and default to empty text.
        editText91.setText(prefs.getString("r9_1", ""));
        editText92.setText(prefs.getString("r9_2", ""));
        editText93.setText(prefs.getString("r9_3", ""));
        editText94.setText(prefs.getString("r9_4", ""));
        // The ten statements map in order to keys r9_5 to r9_14 and start unticked when nothing is
        // saved.
        checkBox42.setChecked(prefs.getBoolean("r9_5", false));
        checkBox43.setChecked(prefs.getBoolean("r9_6", false));
        checkBox44.setChecked(prefs.getBoolean("r9_7", false));
        checkBox45.setChecked(prefs.getBoolean("r9_8", false));
        checkBox46.setChecked(prefs.getBoolean("r9_9", false));
        checkBox47.setChecked(prefs.getBoolean("r9_10", false));
        checkBox48.setChecked(prefs.getBoolean("r9_11", false));
        checkBox49.setChecked(prefs.getBoolean("r9_12", false));
        checkBox50.setChecked(prefs.getBoolean("r9_13", false));
        checkBox51.setChecked(prefs.getBoolean("r9_14", false));

        // The button is part of the host activity's layout, so it is found through getActivity,
        // and this fragment's listener replaces any set by another screen.
        FloatingActionButton fab = getActivity().findViewById(R.id.fab);
//        Mostramos el botón fab
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                Aprovecharemos aquí para guardar las respuestas en preferencia compartida.
                prefeditor.putString("r9_1", editText91.getText().toString());
                prefeditor.putString("r9_2", editText92.getText().toString());
                prefeditor.putString("r9_3", editText93.getText().toString());
                prefeditor.putString("r9_4", editText94.getText().toString());
                prefeditor.putBoolean("r9_5", checkBox42.isChecked());
                prefeditor.putBoolean("r9_6", checkBox43.isChecked());
                prefeditor.putBoolean("r9_7", checkBox44.isChecked());
                prefeditor.putBoolean("r9_8", checkBox45.isChecked());
                prefeditor.putBoolean("r9_9", checkBox46.isChecked());
                prefeditor.putBoolean("r9_10", checkBox47.isChecked());
                prefeditor.putBoolean("r9_11", checkBox48.isChecked());
                prefeditor.putBoolean("r9_12", checkBox49.isChecked());
                prefeditor.putBoolean("r9_13", checkBox50.isChecked());
                prefeditor.putBoolean("r9_14", checkBox51.isChecked());
                // Saving happens before the share intent is built, so answers are kept even when
                // the user backs out of the chooser.
                prefeditor.apply();
//                  Declaramos nuestra variable conexión con el compartidor de intenciones y ofrecemos
//                  algunas formas de compartir el texto que finalmente se convertirá.
                Intent compartir = new Intent(Intent.ACTION_SEND);
                // Step a is fixed text and the user's four entries follow, each in parentheses on
                // its own line; an empty field shows as (). Unlike lesson 8, the last statement
                // carries no trailing newline.
                String correo = "Serie de estudios Buena Salud \n " +
                        "Respuestas a Cuestionario Lección 9 \n" +
                        "1. Haga una lista de los pasos a tomar frente a un accidentado, en orden de importancia.\n"+
                        "a. Detenga las mayores hemorragias. \n (" + editText91.getText().toString() +")"+
                        " \n (" + editText92.getText().toString() +
                        ") \n (" + editText93.getText().toString() + ") \n (" +
                        editText94.getText().toString() + ") \n" +
                        "2. Marque las afirmaciones verdaderas.\n" +
                        verificador(checkBox42) + "\n" +
                        verificador(checkBox43) + "\n" +
                        verificador(checkBox44) + "\n" +
                        verificador(checkBox45) + "\n" +
                        verificador(checkBox46) + "\n" +
                        verificador(checkBox47) + "\n" +
                        verificador(checkBox48) + "\n" +
                        verificador(checkBox49) + "\n" +
                        verificador(checkBox50) + "\n" +
                        verificador(checkBox51);

                compartir.setType("text/plain");
                compartir.putExtra(Intent.EXTRA_SUBJECT, "Buena Salud Lección 9");
                compartir.putExtra(Intent.EXTRA_TEXT, correo);
                // createChooser opens an app picker titled Compartir Respuestas rather than using
                // a default share target.
                startActivity(Intent.createChooser(compartir, "Compartir Respuestas"));
            }
        });

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProvider(this) returns a model scoped to this fragment that survives
        // configuration changes.
        mViewModel = new ViewModelProvider(this).get(Leccion9ViewModel.class);
        // TODO: Use the ViewModel
    }

}
