/*
 * Shows the lesson 7 quiz screen, with free-text fields and four check boxes, and keeps the
 * answers in the app's shared "prefs" preferences file under keys "r7_1" to "r7_18". onCreateView
 * inflates the layout, restores each widget from its key and attaches a click listener to the host
 * activity's floating action button. On each click the listener writes every answer back, then
 * builds a plain-text summary of the questions with the answers, formatting the check boxes
 * through verificador, and opens the system share chooser with it.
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
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class leccion_7 extends Fragment {

    private Leccion7ViewModel mViewModel;

    public static leccion_7 newInstance() {
        return new leccion_7();
    }

    /**
     * Formats one check box as a statement for the shared message. The label is always kept, with
     * a true or false prefix: a checked box labelled "Y" gives "(Verdadero) Y", an unchecked one
     * gives "(Falso) Y".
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
        View fragment7View = inflater.inflate(R.layout.leccion_7_fragment, container, false);
        // Each variable's number matches its preference key and its order in the message, so r7_3
        // to r7_6 are the check boxes and the rest are text fields.
        final EditText r7_1 = fragment7View.findViewById(R.id.editTextTextPersonName70);
        final EditText r7_2 = fragment7View.findViewById(R.id.editTextTextPersonName71);
        final CheckBox r7_3 = fragment7View.findViewById(R.id.checkBox30);
        final CheckBox r7_4 = fragment7View.findViewById(R.id.checkBox31);
        final CheckBox r7_5 = fragment7View.findViewById(R.id.checkBox32);
        final CheckBox r7_6 = fragment7View.findViewById(R.id.checkBox33);
        final EditText r7_7 = fragment7View.findViewById(R.id.editTextTextPersonName72);
        final EditText r7_8 = fragment7View.findViewById(R.id.editTextTextPersonName73);
        final EditText r7_9 = fragment7View.findViewById(R.id.editTextTextPersonName74);
        final EditText r7_10 = fragment7View.findViewById(R.id.editTextTextPersonName75);
        final EditText r7_11 = fragment7View.findViewById(R.id.editTextTextPersonName76);
        final EditText r7_12 = fragment7View.findViewById(R.id.editTextTextPersonName77);
        final EditText r7_13 = fragment7View.findViewById(R.id.editTextTextPersonName78);
        final EditText r7_14 = fragment7View.findViewById(R.id.editTextTextPersonName79);
        final EditText r7_15 = fragment7View.findViewById(R.id.editTextTextPersonName80);
        final EditText r7_16 = fragment7View.findViewById(R.id.editTextTextPersonName81);
        final EditText r7_17 = fragment7View.findViewById(R.id.editTextTextPersonName82);
        final EditText r7_18 = fragment7View.findViewById(R.id.editTextTextPersonName83);


        Context context = getActivity();
        // This is the same file leccion_6 uses, so the "r7_" prefix is what keeps these keys from
        // colliding with that lesson's.
        SharedPreferences sharedPref = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // One editor is captured by the click listener and reused on every click.
        final SharedPreferences.Editor prefeditor = sharedPref.edit();

        // Missing keys fall back to empty text or an unchecked box, so the first visit shows a
        // blank form.
        r7_1.setText(sharedPref.getString("r7_1", ""));
        r7_2.setText(sharedPref.getString("r7_2", ""));
        r7_3.setChecked(sharedPref.getBoolean("r7_3", false));
        r7_4.setChecked(sharedPref.getBoolean("r7_4", false));
        r7_5.setChecked(sharedPref.getBoolean("r7_5", false));
        r7_6.setChecked(sharedPref.getBoolean("r7_6", false));
        r7_7.setText(sharedPref.getString("r7_7", ""));
        r7_8.setText(sharedPref.getString("r7_8", ""));
        r7_9.setText(sharedPref.getString("r7_9", ""));
        r7_10.setText(sharedPref.getString("r7_10", ""));
        r7_11.setText(sharedPref.getString("r7_11", ""));
        r7_12.setText(sharedPref.getString("r7_12", ""));
        r7_13.setText(sharedPref.getString("r7_13", ""));
        r7_14.setText(sharedPref.getString("r7_14", ""));
        r7_15.setText(sharedPref.getString("r7_15", ""));
        r7_16.setText(sharedPref.getString("r7_16", ""));
        r7_17.setText(sharedPref.getString("r7_17", ""));
        r7_18.setText(sharedPref.getString("r7_18", ""));

        // The button comes from the activity layout. Setting its listener here replaces the one
        // leccion_6 set, so it shares this lesson's answers only while this fragment's view was
        // created last.
        FloatingActionButton fab = getActivity().findViewById(R.id.fab);
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Save to SharedPreferences
                prefeditor.putString("r7_1", r7_1.getText().toString());
                prefeditor.putString("r7_2", r7_2.getText().toString());
                prefeditor.putBoolean("r7_3", r7_3.isChecked());
                prefeditor.putBoolean("r7_4", r7_4.isChecked());
                prefeditor.putBoolean("r7_5", r7_5.isChecked());
                prefeditor.putBoolean("r7_6", r7_6.isChecked());
                prefeditor.putString("r7_7", r7_7.getText().toString());
                prefeditor.putString("r7_8", r7_8.getText().toString());
                prefeditor.putString("r7_9", r7_9.getText().toString());
                prefeditor.putString("r7_10", r7_10.getText().toString());
                prefeditor.putString("r7_11", r7_11.getText().toString());
                prefeditor.putString("r7_12", r7_12.getText().toString());
                prefeditor.putString("r7_13", r7_13.getText().toString());
                prefeditor.putString("r7_14", r7_14.getText().toString());
                prefeditor.putString("r7_15", r7_15.getText().toString());
                prefeditor.putString("r7_16", r7_16.getText().toString());
                prefeditor.putString("r7_17", r7_17.getText().toString());
                prefeditor.putString("r7_18", r7_18.getText().toString());
                // apply updates the in-memory values at once and writes the file in the
                // background, so the answers are kept before the chooser opens.
                prefeditor.apply();

                //Share

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The message reads the live widget contents at click time. Free-text answers are
                // wrapped in parentheses, so an empty field appears as "()". Item 1c is fixed text
                // with no matching widget.
                String mensaje = "Serie de estudios Buena Salud \n Respuestas a Cuestionario Lección 7 " + "\n" + "1. Complete la lista de los factores de riesgo para el alcoholismo: " + "\n" +
                        " ("+r7_1.getText().toString()+") \n ("+r7_2.getText().toString()+") \nc. Factores sociales y culturales." + "\n" +
                        "2. Marque las afirmaciones correctas: " + "\n"+
                        verificador(r7_3)+"\n"+verificador(r7_4)+"\n"+verificador(r7_5)+"\n"+verificador(r7_6)+"\n"+
                        "3. Complete las frases siguientes:"+ "\n"+
                        "a. Se sabe actualmente que el ("+r7_7.getText().toString()+") puede causar lesiones cardíacas."+"\n"+
                        "b. Las células ("+r7_8.getText().toString()+") que son afectadas por el alcohol quedan ("+r7_9.getText().toString()+") en forma ("+r7_10.getText().toString()+")."+"\n"+
                        "c. El alcohol es un ("+r7_11.getText().toString()+") que daña nuestro cuerpo, ya sea que se ingiera en grandes o en ("+r7_12.getText().toString()+") dosis."+"\n"+
                        "d. “No mires al ("+r7_13.getText().toString()+") cuando rojea, cuando resplandece su color en la ("+r7_14.getText().toString()+")" + " " +
                        "Se entra suavemente, mas al fin como ("+r7_15.getText().toString()+") morderá y como áspid dará ("+r7_16.getText().toString()+") Proverbios 23:31, 32 "+"\n"+
                        "e. El alcohol no es un ("+r7_17.getText().toString()+") ni puede servir como alimento. El alcohol es simplemente ("+r7_18.getText().toString()+")";



                sendIntent.putExtra(Intent.EXTRA_TEXT, mensaje);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Buena Salud Lección 7");
                // The text/plain type makes the chooser list apps that accept shared text.
                sendIntent.setType("text/plain");

                // The chooser is shown on every click, so the user picks a target app each time.
                Intent shareIntent = Intent.createChooser(sendIntent, "Compartir Respuestas");
                startActivity(shareIntent);

            }
        });

        return fragment7View;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is scoped to this fragment and is kept across configuration changes for as
        // long as the fragment lives.
        mViewModel = new ViewModelProvider(this).get(Leccion7ViewModel.class);
    }

}
