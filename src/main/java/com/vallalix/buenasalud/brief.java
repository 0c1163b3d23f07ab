/*
 * Shows the brief layout, which has no inputs. It hides the activity's floating action button,
 * which the lesson fragments show and use as their save-and-share trigger. It then fetches an
 * empty ViewModel once the activity is created.
 */
package com.vallalix.buenasalud;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class brief extends Fragment {

    public static brief newInstance(){
        return  new brief();
    }

    private BriefViewModel mViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The button lives in the activity's layout rather than this fragment's, so it is looked
        // up through the activity and stays hidden until another fragment shows it again.
        FloatingActionButton fab = getActivity().findViewById(R.id.fab);
        fab.hide();
        return inflater.inflate(R.layout.brief_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(BriefViewModel.class);
    }

}
