/*
 * Shows the lesson 2 questionnaire as a fragment with fourteen text fields and three radio groups.
 * onCreateView inflates them, fills them from the app-private "prefs" SharedPreferences under keys
 * r2_1 to r2_17, and wires up the activity's floating action button. Each press of that button
 * first writes every current answer back under the same keys. It then builds one plain-text report
 * that mixes fixed question wording with the answers and hands it to the system share chooser.
 * radiocheck turns a radio group's selection into the bracketed text used in that report.
 */
package com.vallalix.buenasalud;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class leccion_2 extends Fragment {

    private Leccion2ViewModel mViewModel;

    public static leccion_2 newInstance() {
        return new leccion_2();
    }


    /**
     * Returns the checked button's label in parentheses, so a checked button labelled abc gives
     * (abc). getCheckedRadioButtonId returns -1 when nothing is selected, and that case yields a
     * fixed placeholder, so the report always has text for each of the three questions.
     */
    public String radiocheck(RadioGroup rg, View view){

        int radioSelectId = rg.getCheckedRadioButtonId();
        String respuesta;

        if (radioSelectId == -1){

            respuesta = "(No se eligió ninguna respuesta)";
        }

        else {


            // The id comes from the group, but the button is looked up under the root view passed
            // in, so that view must contain the group's buttons.
            RadioButton radioButtonresp = view.findViewById(radioSelectId);

            String selectedRadioButton = radioButtonresp.getText().toString();
            respuesta = "(" + selectedRadioButton + ")";
        }

        return respuesta ;

    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        final View view = inflater.inflate(R.layout.leccion_2_fragment, container, false);
        // Variable numbers do not track layout ids: edittext8 is field 17 and edittext9 to
        // edittext14 are fields 23 to 28. The preference keys follow the variable numbers, so r2_8
        // holds the field whose id ends in 17.
        final EditText edittext1= view.findViewById(R.id.editTextTextPersonName);
        final EditText edittext2= view.findViewById(R.id.editTextTextPersonName2);
        final EditText edittext3= view.findViewById(R.id.editTextTextPersonName3);
        final EditText edittext4= view.findViewById(R.id.editTextTextPersonName4);
        final EditText edittext5= view.findViewById(R.id.editTextTextPersonName5);
        final EditText edittext6= view.findViewById(R.id.editTextTextPersonName6);
        final EditText edittext7= view.findViewById(R.id.editTextTextPersonName7);
        final EditText edittext8= view.findViewById(R.id.editTextTextPersonName17);
        final EditText edittext9= view.findViewById(R.id.editTextTextPersonName23);
        final EditText edittext10= view.findViewById(R.id.editTextTextPersonName24);
        final EditText edittext11= view.findViewById(R.id.editTextTextPersonName25);
        final EditText edittext12= view.findViewById(R.id.editTextTextPersonName26);
        final EditText edittext13= view.findViewById(R.id.editTextTextPersonName27);
        final EditText edittext14= view.findViewById(R.id.editTextTextPersonName28);
        final RadioGroup radioGroup1 = view.findViewById(R.id.radioGroup);
        final RadioGroup radioGroup2 = view.findViewById(R.id.radioGroup2);
        final RadioGroup radioGroup3 = view.findViewById(R.id.radioGroup3);

        FragmentActivity activity = getActivity();
        // The lesson fragments share the "prefs" file, and the r2_ prefix keeps these keys apart
        // from lesson 3's r3_ keys. The editor is created once here and reused on every button
        // press.
        final SharedPreferences pref = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();


        // Restoring runs on each view creation, so earlier saved answers reappear, and a key never
        // saved gives an empty field.
        edittext1.setText(pref.getString("r2_1", ""));
        edittext2.setText(pref.getString("r2_2", ""));
        edittext3.setText(pref.getString("r2_3", ""));
        edittext4.setText(pref.getString("r2_4", ""));
        edittext5.setText(pref.getString("r2_5", ""));
        edittext6.setText(pref.getString("r2_6", ""));
        edittext7.setText(pref.getString("r2_7", ""));
        edittext8.setText(pref.getString("r2_8", ""));
        edittext9.setText(pref.getString("r2_9", ""));
        edittext10.setText(pref.getString("r2_10", ""));
        edittext11.setText(pref.getString("r2_11", ""));
        edittext12.setText(pref.getString("r2_12", ""));
        edittext13.setText(pref.getString("r2_13", ""));
        edittext14.setText(pref.getString("r2_14", ""));
        // A selection is stored as the checked button's view id. The default -1 passed to check()
        // clears the group, so a question never answered shows nothing selected.
        radioGroup1.check(pref.getInt("r2_15",-1));
        radioGroup2.check(pref.getInt("r2_16",-1));
        radioGroup3.check(pref.getInt("r2_17",-1));


        // The button belongs to the hosting activity, not this layout, so it is found through
        // getActivity(). Setting the listener replaces any earlier one, so the button acts for
        // whichever lesson view was created last.
        FloatingActionButton fab = getActivity().findViewById(R.id.fab);
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {

                // Answers are saved before the report is built, so they are stored whether or not
                // the user completes the share. apply() updates the in-memory values at once and
                // writes to disk in the background.
                editor.putString("r2_1", edittext1.getText().toString());
                editor.putString("r2_2", edittext2.getText().toString());
                editor.putString("r2_3", edittext3.getText().toString());
                editor.putString("r2_4", edittext4.getText().toString());
                editor.putString("r2_5", edittext5.getText().toString());
                editor.putString("r2_6", edittext6.getText().toString());
                editor.putString("r2_7", edittext7.getText().toString());
                editor.putString("r2_8", edittext8.getText().toString());
                editor.putString("r2_9", edittext9.getText().toString());
                editor.putString("r2_10", edittext10.getText().toString());
                editor.putString("r2_11", edittext11.getText().toString());
                editor.putString("r2_12", edittext12.getText().toString());
                editor.putString("r2_13", edittext13.getText().toString());
                editor.putString("r2_14", edittext14.getText().toString());
                editor.putInt("r2_15", radioGroup1.getCheckedRadioButtonId());
                editor.putInt("r2_16", radioGroup2.getCheckedRadioButtonId());
                editor.putInt("r2_17", radioGroup3.getCheckedRadioButtonId());
                editor.apply();

                Intent intent = new Intent(Intent.ACTION_SEND);

                // Free-list answers go on their own lines, fill-in blanks are wrapped in
                // parentheses inside the sentence, and radiocheck supplies the three part-3 lines.
                String s="Serie de estudios Buena Salud \n" +
                        " Respuestas a Cuestionario Lección 2 \n" +
                        "1. Continúe la lista de algunos de los elementos naturales que mejoran el aspecto personal (ver " +
                        "subtítulos). \n" +
                        "a. Sueño reparador \n" +
                        "b. Aire puro \n" +
                        edittext1.getText().toString()+"\n" +
                        edittext2.getText().toString()+"\n" +
                        edittext3.getText().toString()+"\n \n" +
                        "2. Agregue las palabras que faltan: \n" +
                        "a. Si usted está demasiado cansado para dormir, una cena (" + edittext4.getText().toString() +
                        ") seguida de una (" + edittext5.getText().toString() +
                        ") tranquila, luego un (" + edittext6.getText().toString() +
                        ") tibio, (" + edittext7.getText().toString() +
                        ") suave, y lectura (" + edittext8.getText().toString() +
                        ") le pueden ayudar. \n" +
                        "b. Un baño fresco o frío es un excelente (" + edittext9.getText().toString() +
                        ") \n" +
                        " c. Los baños tibios (" + edittext10.getText().toString() +
                        ") los nervios. \n" +
                        "d. Debiéramos tener una breve exposición a la luz del (" + edittext11.getText().toString() +
                        ") cada día.\n" +
                        "e. “En paz me (" + edittext12.getText().toString() +
                        ") , y me (" + edittext13.getText().toString() +
                        ") porque sólo tú, Señor, me haces vivir (" + edittext14.getText().toString() +
                        ") (Salmos 4:8). \n " +
                        "\n 3. Seleccione las palabras correctas:\n" +
                        " a. Para evitar los defectos de la piel " + radiocheck(radioGroup1, view) + "\n" +
                        "b. Permita que su felicidad irradie de una " + radiocheck(radioGroup2, view) + "\n" +
                        "c. Contribuirá a mejorar su apariencia " + radiocheck(radioGroup3, view);

                // The text/plain type plus EXTRA_SUBJECT and EXTRA_TEXT let mail and messaging
                // apps take the report. createChooser makes the app picker appear each time rather
                // than reusing a default.
                intent.setType("text/plain");

                intent.putExtra(Intent.EXTRA_SUBJECT, "Buena Salud Lección 2");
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
        mViewModel = new ViewModelProvider(this).get(Leccion2ViewModel.class);
    }

}
