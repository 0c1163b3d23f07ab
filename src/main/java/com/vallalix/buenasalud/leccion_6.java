/*
 * Shows the lesson 6 quiz screen, made of text fields, three radio groups and four check boxes,
 * and keeps the answers in the app's shared "prefs" preferences file under keys "r6_1" to "r6_22".
 * onCreateView inflates the layout, fills every widget from those keys and attaches a click
 * listener to the host activity's floating action button. On each click the listener first saves
 * every answer, then builds a plain-text summary of the questions with the answers in parentheses
 * and hands it to the system share chooser. radiocheck and verificador format the radio and check
 * box answers for that summary.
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
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class leccion_6 extends Fragment {

    private Leccion6ViewModel mViewModel;

    public static leccion_6 newInstance() {
        return new leccion_6();
    }

    /**
     * Formats one radio group's answer for the shared message. getCheckedRadioButtonId returns -1
     * when nothing is chosen, which gives the fixed "no answer" text. Otherwise the button is
     * looked up by that id inside the given view, normally the fragment's root, and its label is
     * wrapped in parentheses: a chosen button labelled "X" gives "(X)".
     */
    public String radiocheck(RadioGroup group, View view){
        String resp = "";
        int selectedId = group.getCheckedRadioButtonId();
        if(selectedId != -1){
            RadioButton radioButton = view.findViewById(selectedId);
            resp = "("+radioButton.getText().toString()+")";
        }
        else {
            resp = "(No se eligió ninguna respuesta)";
        }

        return resp;
    }

    /**
     * Formats one check box as a true/false statement for the shared message. The box's label is
     * always kept, and the prefix shows the state: a checked box labelled "Y" gives "(Verdadero)
     * Y", an unchecked one gives "(Falso) Y".
     */
    public String verificador(CheckBox check){
        String resp = "";
        if(check.isChecked()){
            resp = "(Verdadero) "+check.getText().toString();
        } else { resp = "(Falso) "+check.getText().toString();}

        return resp;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View fragment6View = inflater.inflate(R.layout.leccion_6_fragment, container, false);
        // The variable names r6_1 to r6_22 match the preference keys below, so a widget, its saved
        // value and its place in the message all share one number.
        final EditText r6_1 = fragment6View.findViewById(R.id.editTextTextPersonName55);
        final EditText r6_2 = fragment6View.findViewById(R.id.editTextTextPersonName56);
        final EditText r6_3 = fragment6View.findViewById(R.id.editTextTextPersonName57);
        final EditText r6_4 = fragment6View.findViewById(R.id.editTextTextPersonName58);
        final EditText r6_5 = fragment6View.findViewById(R.id.editTextTextPersonName59);
        final EditText r6_6 = fragment6View.findViewById(R.id.editTextTextPersonName60);
        final EditText r6_7 = fragment6View.findViewById(R.id.editTextTextPersonName61);
        final EditText r6_8 = fragment6View.findViewById(R.id.editTextTextPersonName62);
        final EditText r6_9 = fragment6View.findViewById(R.id.editTextTextPersonName63);
        final EditText r6_10 = fragment6View.findViewById(R.id.editTextTextPersonName64);
        final EditText r6_11 = fragment6View.findViewById(R.id.editTextTextPersonName65);
        final EditText r6_12 = fragment6View.findViewById(R.id.editTextTextPersonName66);
        final EditText r6_13 = fragment6View.findViewById(R.id.editTextTextPersonName67);
        final EditText r6_14 = fragment6View.findViewById(R.id.editTextTextPersonName68);
        final RadioGroup r6_15 = fragment6View.findViewById(R.id.radioGroup6_1);
        final EditText r6_16 = fragment6View.findViewById(R.id.editTextTextPersonName69);
        final RadioGroup r6_17 = fragment6View.findViewById(R.id.radioGroup6_2);
        final RadioGroup r6_18 = fragment6View.findViewById(R.id.radioGroup6_3);
        final CheckBox r6_19 = fragment6View.findViewById(R.id.checkBox26);
        final CheckBox r6_20 = fragment6View.findViewById(R.id.checkBox27);
        final CheckBox r6_21 = fragment6View.findViewById(R.id.checkBox28);
        final CheckBox r6_22 = fragment6View.findViewById(R.id.checkBox29);

        Context context = getActivity();
        // Every lesson fragment opens this same private file, so keys must stay unique per lesson;
        // the "r6_" prefix keeps them apart from lesson 7's "r7_" keys.
        SharedPreferences sharedPref = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // One editor is created here and captured by the click listener, so each click reuses it
        // rather than opening a new one.
        final SharedPreferences.Editor prefeditor = sharedPref.edit();

        // Missing keys fall back to an empty string, an unchecked box or -1, so the first visit
        // shows an empty form.
        r6_1.setText(sharedPref.getString("r6_1", ""));
        r6_2.setText(sharedPref.getString("r6_2", ""));
        r6_3.setText(sharedPref.getString("r6_3", ""));
        r6_4.setText(sharedPref.getString("r6_4", ""));
        r6_5.setText(sharedPref.getString("r6_5", ""));
        r6_6.setText(sharedPref.getString("r6_6", ""));
        r6_7.setText(sharedPref.getString("r6_7", ""));
        r6_8.setText(sharedPref.getString("r6_8", ""));
        r6_9.setText(sharedPref.getString("r6_9", ""));
        r6_10.setText(sharedPref.getString("r6_10", ""));
        r6_11.setText(sharedPref.getString("r6_11", ""));
        r6_12.setText(sharedPref.getString("r6_12", ""));
        r6_13.setText(sharedPref.getString("r6_13", ""));
        r6_14.setText(sharedPref.getString("r6_14", ""));
        // The saved value is a radio button view id. The default -1 makes check clear the group,
        // which matches what is stored when no button was chosen.
        r6_15.check(sharedPref.getInt("r6_15", -1));
        r6_16.setText(sharedPref.getString("r6_16", ""));
        r6_17.check(sharedPref.getInt("r6_17", -1));
        r6_18.check(sharedPref.getInt("r6_18", -1));
        r6_19.setChecked(sharedPref.getBoolean("r6_19", false));
        r6_20.setChecked(sharedPref.getBoolean("r6_20", false));
        r6_21.setChecked(sharedPref.getBoolean("r6_21", false));
        r6_22.setChecked(sharedPref.getBoolean("r6_22", false));

        // The button belongs to the activity layout, not this fragment's. setOnClickListener
        // replaces any earlier listener, and leccion_7 sets its own the same way, so the click
        // belongs to whichever of them created its view last.
        FloatingActionButton fab = getActivity().findViewById(R.id.fab);
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Save to SharedPreferences
                prefeditor.putString("r6_1", r6_1.getText().toString());
                prefeditor.putString("r6_2", r6_2.getText().toString());
                prefeditor.putString("r6_3", r6_3.getText().toString());
                prefeditor.putString("r6_4", r6_4.getText().toString());
                prefeditor.putString("r6_5", r6_5.getText().toString());
                prefeditor.putString("r6_6", r6_6.getText().toString());
                prefeditor.putString("r6_7", r6_7.getText().toString());
                prefeditor.putString("r6_8", r6_8.getText().toString());
                prefeditor.putString("r6_9", r6_9.getText().toString());
                prefeditor.putString("r6_10", r6_10.getText().toString());
                prefeditor.putString("r6_11", r6_11.getText().toString());
                prefeditor.putString("r6_12", r6_12.getText().toString());
                prefeditor.putString("r6_13", r6_13.getText().toString());
                prefeditor.putString("r6_14", r6_14.getText().toString());
                // getCheckedRadioButtonId gives -1 when nothing is selected, and that -1 is saved
                // as is.
                prefeditor.putInt("r6_15", r6_15.getCheckedRadioButtonId());
                prefeditor.putString("r6_16", r6_16.getText().toString());
                prefeditor.putInt("r6_17", r6_17.getCheckedRadioButtonId());
                prefeditor.putInt("r6_18", r6_18.getCheckedRadioButtonId());
                prefeditor.putBoolean("r6_19", r6_19.isChecked());
                prefeditor.putBoolean("r6_20", r6_20.isChecked());
                prefeditor.putBoolean("r6_21", r6_21.isChecked());
                prefeditor.putBoolean("r6_22", r6_22.isChecked());
                // apply updates the in-memory preferences at once and writes to disk in the
                // background. Because of that, the form reloads with these answers even if the
                // share chooser opens before the write finishes.
                prefeditor.apply();

                //Share

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The message is built from the widgets' current contents, not from the saved
                // preferences. Each free-text answer sits inside parentheses, so an empty field
                // shows as "()". The radio groups pass the fragment's root view to radiocheck so
                // their buttons can be found.
                String mensaje = "Serie de estudios Buena Salud \n Respuestas a Cuestionario Lección 6 " + "\n" + "1. Llene las líneas en blanco con las respuestas correctas:" + "\n" +
                        "A fin de descubrir y diagnosticar precozmente el cáncer, cada uno debe controlar las siguientes señales de advertencia:"+ "\n" +
                        "a. Dificultad o dolor al orinar o cambios en los hábitos de los intestinos. " + "\n" + " (" + r6_1.getText().toString() + ") \n (" + r6_2.getText().toString() +") \n (" + r6_3.getText().toString() + ") \n (" + r6_4.getText().toString() + ") \n (" + r6_5.getText().toString() + ") \n (" + r6_6.getText().toString() + ") \n"+ "2. Llene los espacios en blanco:"+ "\n"
                        + "a. Hay clara evidencia que conocer a tiempo el (" + r6_7.getText().toString() + ") y hacer un tratamiento precoz puede traer los benefcios de la (" + r6_8.getText().toString() + ") y hasta la (" + r6_9.getText().toString() + ") " + "\n" +
                        "b. Algunas de las sustancias irritantes causantes de cáncer son: " + "\n" + "alquitrán, \n (" + r6_10.getText().toString() + ") \n (" + r6_11.getText().toString() + ") \n (" + r6_12.getText().toString() + ") \n (" + r6_13.getText().toString() + ") \n"+ "c. Los médicos afirman que el (" + r6_14.getText().toString() + ") es la causa ambiental más importante en la producción de cáncer." +"\n" +
                        "3. Seleccione las palabras o los números correctos y complete la frase:" + "\n" +
                        "a. El humo del tabaco contiene al menos " + radiocheck(r6_15, fragment6View) + "sustancias químicas que provocan cáncer. " + "\n" +
                        "b. Hay un mandamiento donde Dios dice: “No (" + r6_16.getText().toString() + ") (Éxodo 20:13)." + "\n" +
                        "c. El hábito de fumar puede transformarse en una muleta " + radiocheck(r6_17, fragment6View) + "\n" +
                        " d. Un fumador puede desarrollar un tipo de hábito que será " + radiocheck(r6_18, fragment6View) +" desarraigar. \n"+
                        "4. Marque las afirmaciones correctas: \n"+
                        verificador(r6_19)+"\n"+verificador(r6_20)+"\n"+verificador(r6_21)+"\n"+verificador(r6_22)+"\n";



                sendIntent.putExtra(Intent.EXTRA_TEXT, mensaje);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Buena Salud Lección 6");
                // The text/plain type lets the chooser offer any app that accepts shared text.
                sendIntent.setType("text/plain");

                // Wrapping the intent in a chooser asks the user to pick an app on every click
                // instead of reusing a default one.
                Intent shareIntent = Intent.createChooser(sendIntent, "Compartir Respuestas");
                startActivity(shareIntent);

            }
        });

        return fragment6View;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is scoped to this fragment, so the same instance is returned while the
        // fragment lives, including across configuration changes.
        mViewModel = new ViewModelProvider(this).get(Leccion6ViewModel.class);
    }

}
