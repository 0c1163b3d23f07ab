/*
 * Lesson 4 quiz screen. onCreateView inflates the form and refills its three checkboxes, four
 * radio groups and eight text fields from the app's "prefs" SharedPreferences file. It then wires
 * up the activity's floating action button. Pressing that button writes each widget's current
 * value back under keys r4_1 to r4_15, then builds a plain-text summary with radiocheck and
 * verificador and opens a share chooser. The key read for a widget on load must match the key
 * written on click, or a saved answer will not come back.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class leccion_4 extends Fragment {

    private Leccion4ViewModel mViewModel;

    public static leccion_4 newInstance() {
        return new leccion_4();
    }

    /**
     * Turns a radio group's selection into a label in parentheses. With nothing checked the id is
     * -1 and the fixed "(No se eligió ninguna respuesta)" text is returned. With a button labeled
     * "Agua" checked, the result is "(Agua)". The button is looked up by id inside v, so v must
     * contain the group.
     */
    public String radiocheck(RadioGroup g, View v){
        String r = "";
        int tcheck = g.getCheckedRadioButtonId();
        if (tcheck == -1){
            r = "(No se eligió ninguna respuesta)";
            return r;
        } else {
            RadioButton rb = v.findViewById(tcheck);
            String opcion = rb.getText().toString();
            r = "(" + opcion + ")";
            return r;
        }
    }

    /**
     * Reports one checkbox as a true/false line. A checked box labeled "Agua" gives "(Verdadero)
     * Agua" and an unchecked one gives "(Falso) Agua", so every statement appears in the shared
     * text whether or not it was marked.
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

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.leccion_4_fragment, container, false);

        final CheckBox c8 = rootView.findViewById(R.id.checkBox8);
        final CheckBox c9 = rootView.findViewById(R.id.checkBox9);
        final CheckBox c10 = rootView.findViewById(R.id.checkBox10);

        final RadioGroup rg41 = rootView.findViewById(R.id.radioGroup4_1);
        final RadioGroup rg42 = rootView.findViewById(R.id.radioGroup4_2);
        final RadioGroup rg43 = rootView.findViewById(R.id.radioGroup4_3);
        final RadioGroup rg44 = rootView.findViewById(R.id.radioGroup4_4);

        final EditText e40 = rootView.findViewById(R.id.editTextTextPersonName40);
        final EditText e41 = rootView.findViewById(R.id.editTextTextPersonName41);
        final EditText e42 = rootView.findViewById(R.id.editTextTextPersonName42);
        final EditText e43 = rootView.findViewById(R.id.editTextTextPersonName43);
        final EditText e44 = rootView.findViewById(R.id.editTextTextPersonName44);
        final EditText e45 = rootView.findViewById(R.id.editTextTextPersonName45);
        final EditText e46 = rootView.findViewById(R.id.editTextTextPersonName46);
        final EditText e47 = rootView.findViewById(R.id.editTextTextPersonName47);

        FragmentActivity activity = getActivity();
        // The r4_ prefix keeps this screen's keys apart from leccion_5's r5_ keys in the same
        // "prefs" file. The editor is created once here and reused by every click of the button
        // below.
        final SharedPreferences pref = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        // Missing keys fall back to unchecked, -1 or empty text, so a first visit shows a blank
        // form.
        c8.setChecked(pref.getBoolean("r4_1", false));
        c9.setChecked(pref.getBoolean("r4_2", false));
        c10.setChecked(pref.getBoolean("r4_3", false));
        // The stored int is the view id of the button that was checked on click, and -1 clears the
        // group. Restoring selects the right button only while the layout's ids stay the same as
        // when they were saved.
        rg41.check(pref.getInt("r4_4",-1));
        rg42.check(pref.getInt("r4_5",-1));
        rg43.check(pref.getInt("r4_6",-1));
        rg44.check(pref.getInt("r4_7",-1));
        e40.setText(pref.getString("r4_8", ""));
        e41.setText(pref.getString("r4_9", ""));
        e42.setText(pref.getString("r4_10", ""));
        e43.setText(pref.getString("r4_11", ""));
        e44.setText(pref.getString("r4_12", ""));
        e45.setText(pref.getString("r4_13", ""));
        e46.setText(pref.getString("r4_14", ""));
        e47.setText(pref.getString("r4_15", ""));

        // The button belongs to the hosting activity, not to this layout, so it is found through
        // getActivity(). Setting its listener replaces any listener another lesson screen
        // installed, so the most recently created screen decides what a click does.
        FloatingActionButton fab = getActivity().findViewById(R.id.fab);
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Answers are saved before the share intent is built, so they persist even if the
                // user cancels the chooser. apply() writes them in the background without blocking
                // the click.
                editor.putBoolean("r4_1", c8.isChecked());
                editor.putBoolean("r4_2", c9.isChecked());
                editor.putBoolean("r4_3", c10.isChecked());

                editor.putInt("r4_4", rg41.getCheckedRadioButtonId());
                editor.putInt("r4_5", rg42.getCheckedRadioButtonId());
                editor.putInt("r4_6", rg43.getCheckedRadioButtonId());
                editor.putInt("r4_7", rg44.getCheckedRadioButtonId());

                editor.putString("r4_8", e40.getText().toString());
                editor.putString("r4_9", e41.getText().toString());
                editor.putString("r4_10", e42.getText().toString());
                editor.putString("r4_11", e43.getText().toString());
                editor.putString("r4_12", e44.getText().toString());
                editor.putString("r4_13", e45.getText().toString());
                editor.putString("r4_14", e46.getText().toString());
                editor.putString("r4_15", e47.getText().toString());
                editor.apply();

                Intent shareIntent = new Intent(Intent.ACTION_SEND);

                    // The summary is built from the widgets' state at click time, not from the
                    // saved values. Text answers are wrapped in parentheses, so an empty field
                    // still shows as "()".
                    String mensaje = "Serie de estudios Buena Salud \n Respuestas a Cuestionario Lección 4 \n" +
                            "1. Marque las afirmaciones correctas:\n" +
                            verificador(c8) + "\n" +
                            verificador(c9) + "\n" +
                            verificador(c10) + "\n" +
                            "2. Seleccione las palabras correctas: \n" +
                        radiocheck(rg41, rootView) + " es la dieta ideal para su salud. \n" +
                        "b. Para bajar de peso, lo ideal es reducir al mínimo " + radiocheck(rg42, rootView) + "\n" +
                        "c. Propóngase bajar " + radiocheck(rg43, rootView) + " por semana, en un período de " + radiocheck(rg44, rootView) + "\n" +
                        " \n" +
                            "3. Continúe esta lista de alimentos, que son nutritivos, pero bajos en calorías: \n" +
                        "a. Apio \n " + "(" + e40.getText().toString() + ") \n" +
                        "c. Berro \n " + "(" + e41.getText().toString() + ") \n " + "(" + e42.getText().toString() + ") \n " + "(" + e43.getText().toString() + ") \n " +
                        "(" + e44.getText().toString() + ") \n" +
                            "4. Eliminando 500 calorías por día con una dieta adecuada, podemos perder 26 kilos en un año. Haga una lista de tres alimentos altos en calorías que deberíamos evitar. \n " +
                        "(" + e45.getText().toString() + ") \n " + "(" + e46.getText().toString() + ") \n " +
                            "(" + e47.getText().toString() + ") \n" ;
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Buena Salud Lección 4");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, mensaje);
                    // The chooser lets the user pick the receiving app each time, with the subject
                    // and body passed in the standard EXTRA_SUBJECT and EXTRA_TEXT extras.
                    startActivity(Intent.createChooser(shareIntent, "Compartir Respuestas"));
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment through ViewModelProvider(this).
        mViewModel = new ViewModelProvider(this).get(Leccion4ViewModel.class);
    }

}
