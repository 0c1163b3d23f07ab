/*
 * Shows the lesson 8 questionnaire and keeps its answers in the activity's "prefs"
 * SharedPreferences. When the view is created, onCreateView finds three radio groups, seven text
 * fields and eight check boxes and fills each one from its stored value. It then takes over the
 * activity's floating button. A tap saves every answer back under the same keys and hands a
 * plain-text summary to the system share chooser. radiocheck and verificador turn a radio group or
 * a check box into the bracketed text used in that summary.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Lesson 8 fragment whose answers live only in its widgets and in the SharedPreferences keys r8_1
 * to r8_18, not in fields of this class.
 */
public class leccion_8 extends Fragment {

    /**
     * Set in onActivityCreated from a ViewModelProvider scoped to this fragment.
     */
    private Leccion8ViewModel mViewModel;

    /**
     * Returns a fresh fragment with no arguments bundle, because all of its state is read from
     * SharedPreferences when the view is built.
     */
    public static leccion_8 newInstance() {
        return new leccion_8();
    }
    /**
     * Simplifica el método para obtener la respuesta de un grupo de radio buttons
     * @param rg Grupo de Radio Botones
     * @param v Vista donde se busca el radio button elegido
     * @return La respuesta en String
     */
    public String radiocheck(RadioGroup rg, View v){
        // getCheckedRadioButtonId returns -1 when no button in the group is selected, so that case
        // returns a placeholder instead of looking up a view.
        int idrb = rg.getCheckedRadioButtonId();
        if (idrb == -1){
            return "(No se eligió ninguna respuesta)";
        }
        // The id is resolved against v rather than rg, so callers pass a view that contains the
        // group, here the fragment root; a selected button labelled parte yields (parte).
        RadioButton rb = v.findViewById(idrb);
        String resul = "(" + rb.getText().toString() + ")";
        return resul;
    }
    /**
     * Labels one statement for the summary: a ticked box with text X yields "(Verdadero) X" and an
     * unticked one "(Falso) X", with the trailing space in the prefix separating the two.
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
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View root = inflater.inflate(R.layout.leccion_8_fragment, container, false);
        RadioGroup radioGroup8_1 = root.findViewById(R.id.radioGroup8_1);
        RadioGroup radioGroup8_2 = root.findViewById(R.id.radioGroup8_2);
        RadioGroup radioGroup8_3 = root.findViewById(R.id.radioGroup8_3);

        EditText editText84 = root.findViewById(R.id.editTextTextPersonName84);
        EditText editText85 = root.findViewById(R.id.editTextTextPersonName85);
        EditText editText86 = root.findViewById(R.id.editTextTextPersonName86);
        EditText editText87 = root.findViewById(R.id.editTextTextPersonName87);
        EditText editText88 = root.findViewById(R.id.editTextTextPersonName88);
        EditText editText89 = root.findViewById(R.id.editTextTextPersonName89);
        EditText editText90 = root.findViewById(R.id.editTextTextPersonName90);

        CheckBox checkBox34 = root.findViewById(R.id.checkBox34);
        CheckBox checkBox35 = root.findViewById(R.id.checkBox35);
        CheckBox checkBox36 = root.findViewById(R.id.checkBox36);
        CheckBox checkBox37 = root.findViewById(R.id.checkBox37);
        CheckBox checkBox38 = root.findViewById(R.id.checkBox38);
        CheckBox checkBox39 = root.findViewById(R.id.checkBox39);
        CheckBox checkBox40 = root.findViewById(R.id.checkBox40);
        CheckBox checkBox41 = root.findViewById(R.id.checkBox41);


        FragmentActivity context = getActivity();
        // The same "prefs" file is read by lesson 9, so the r8_ prefix keeps these keys apart from
        // that lesson's r9_ keys.
        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // A single editor is created here and captured by the click listener, so every tap stages
        // all eighteen values on it before one apply.
        SharedPreferences.Editor prefeditor = prefs.edit();
        // Keys r8_1 to r8_3 hold the checked button's view id; the default -1 makes check clear
        // the group, and a saved -1 (no choice at the last save) clears it the same way.
        radioGroup8_1.check(prefs.getInt("r8_1", -1));
        radioGroup8_2.check(prefs.getInt("r8_2", -1));
        radioGroup8_3.check(prefs.getInt("r8_3", -1));
        // Text answers use keys r8_4 to r8_10 in field order and default to an empty string.
        editText84.setText(prefs.getString("r8_4", ""));
        editText85.setText(prefs.getString("r8_5", ""));
        editText86.setText(prefs.getString("r8_6", ""));
        editText87.setText(prefs.getString("r8_7", ""));
        editText88.setText(prefs.getString("r8_8", ""));
        editText89.setText(prefs.getString("r8_9", ""));
        editText90.setText(prefs.getString("r8_10", ""));
        // Check boxes map to keys r8_11 to r8_18 and start unticked when nothing has been saved.
        checkBox34.setChecked(prefs.getBoolean("r8_11", false));
        checkBox35.setChecked(prefs.getBoolean("r8_12", false));
        checkBox36.setChecked(prefs.getBoolean("r8_13", false));
        checkBox37.setChecked(prefs.getBoolean("r8_14", false));
        checkBox38.setChecked(prefs.getBoolean("r8_15", false));
        checkBox39.setChecked(prefs.getBoolean("r8_16", false));
        checkBox40.setChecked(prefs.getBoolean("r8_17", false));
        checkBox41.setChecked(prefs.getBoolean("r8_18", false));

        // The floating button belongs to the host activity, not to this layout, so it is looked up
        // there, and setting its listener replaces the one the previous screen installed.
        FloatingActionButton fab = getActivity().findViewById(R.id.fab);
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                Aprovecharemos aquí para guardar las respuestas en preferencia compartida.
                prefeditor.putInt("r8_1", radioGroup8_1.getCheckedRadioButtonId());
                prefeditor.putInt("r8_2", radioGroup8_2.getCheckedRadioButtonId());
                prefeditor.putInt("r8_3", radioGroup8_3.getCheckedRadioButtonId());
                prefeditor.putString("r8_4", editText84.getText().toString());
                prefeditor.putString("r8_5", editText85.getText().toString());
                prefeditor.putString("r8_6", editText86.getText().toString());
                prefeditor.putString("r8_7", editText87.getText().toString());
                prefeditor.putString("r8_8", editText88.getText().toString());
                prefeditor.putString("r8_9", editText89.getText().toString());
                prefeditor.putString("r8_10", editText90.getText().toString());
                prefeditor.putBoolean("r8_11", checkBox34.isChecked());
                prefeditor.putBoolean("r8_12", checkBox35.isChecked());
                prefeditor.putBoolean("r8_13", checkBox36.isChecked());
                prefeditor.putBoolean("r8_14", checkBox37.isChecked());
                prefeditor.putBoolean("r8_15", checkBox38.isChecked());
                prefeditor.putBoolean("r8_16", checkBox39.isChecked());
                prefeditor.putBoolean("r8_17", checkBox40.isChecked());
                prefeditor.putBoolean("r8_18", checkBox41.isChecked());
                // apply updates the in-memory preferences at once and writes to disk in the
                // background; the answers are stored before the chooser opens, so they persist
                // even if sharing is cancelled.
                prefeditor.apply();
//                  Declaramos nuestra variable conexión con el compartidor de intenciones y ofrecemos
//                  algunas formas de compartir el texto que finalmente se convertirá.
                Intent compartir = new Intent(Intent.ACTION_SEND);
                // The summary reads the live widgets rather than the saved preferences, and wraps
                // each text entry in parentheses, so an empty field appears as ().
                String correo = "Serie de estudios Buena Salud \n " +
                        "Respuestas a Cuestionario Lección 8 \n" +
                        "1. Seleccione las palabras correctas: \n" +
                        "a. Mantener bien organizada la casa es " + radiocheck(radioGroup8_1, root) + " de la salud del hogar. \n" +
                        "b. Organizar y planear las tareas del hogar ahorra " + radiocheck(radioGroup8_2, root) + " \n" +
                        "c. Los padres deben saber cómo tratar las enfermedades " + radiocheck(radioGroup8_3, root) + " de la familia. \n" +
                        "2. Llene los espacios en blanco:\n" +
                        "a. Haga de la (" + editText84.getText().toString() + ") y el (" +
                        editText85.getText().toString() + ") un hábito de toda la familia. \n" +
                        "b. Enseñe a sus hijos a practicar el ahorro y la (" +
                        editText86.getText().toString() + ") \n" +
                        "c. Establezca unas (" + editText87.getText().toString() + ") reglas, pero luego hágalas (" +
                        editText88.getText().toString() + ") \n" +
                        "d. Inspeccione su casa para corregir cualquier elemento (" +
                        editText89.getText().toString() + ") o (" +
                        editText90.getText().toString() + ") \n" +
                        "3. Marque las afirmaciones verdaderas: \n" +
                        verificador(checkBox34) + "\n" +
                        verificador(checkBox35) + "\n" +
                        verificador(checkBox36) + "\n" +
                        verificador(checkBox37) + "\n" +
                        verificador(checkBox38) + "\n" +
                        verificador(checkBox39) + "\n" +
                        verificador(checkBox40) + "\n" +
                        verificador(checkBox41) + "\n";

                compartir.setType("text/plain");
                compartir.putExtra(Intent.EXTRA_SUBJECT, "Buena Salud Lección 8");
                compartir.putExtra(Intent.EXTRA_TEXT, correo);
                // createChooser shows an app picker titled Compartir Respuestas instead of going
                // straight to a default share target.
                startActivity(Intent.createChooser(compartir, "Compartir Respuestas"));
            }
        });

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProvider(this) scopes the model to this fragment, so the same instance is
        // returned across configuration changes while the fragment exists.
        mViewModel = new ViewModelProvider(this).get(Leccion8ViewModel.class);
        // TODO: Use the ViewModel
    }

}
