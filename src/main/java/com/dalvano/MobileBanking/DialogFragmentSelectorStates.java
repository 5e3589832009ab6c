/*
 * Shows a list of US state names in an alert dialog and hands the tapped state to a
 * caller-supplied callback as an (abbreviation, name) pair, then closes. newInstance stores the
 * callback, onCreateDialog loads two parallel resource arrays and binds the names to the list, and
 * onItemClick looks up both arrays by the tapped position, so it relies on onCreateDialog having
 * filled them.
 */
package com.dalvano.MobileBanking;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import org.jhfcu.MobileBanking.R;

/**
 * Displays a dialog so a user can select a US state.
 */
public class DialogFragmentSelectorStates extends DialogFragment implements AdapterView.OnItemClickListener
{
    private String []stateNames, stateAbbreviations;
    private Callback callback;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the callback, which is set only in newInstance and not
        // saved to a Bundle, across configuration changes.
        setRetainInstance(true);

        if(Build.VERSION.SDK_INT >= 21)
        {
            setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Inflate the layout
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View layout = layoutInflater.inflate(R.layout.dialog_selector_states, (ViewGroup)getView());

        // Both arrays are read as parallel lists, so entry i of each must describe the same state
        // and they must have equal length.
        stateNames = getResources().getStringArray(R.array.UnitedStates_States);
        stateAbbreviations = getResources().getStringArray(R.array.UnitedStates_States_Abbreviations);

        // Populate the state selection list.
        ListView listView = layout.findViewById(R.id.StateSelector_States);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, stateNames);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // Build, then return the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        return builder.create();
    }

    /**
     * Instantiate the class
     * @param callback the interface to notify with the user's decision.
     */
    public static DialogFragmentSelectorStates newInstance(DialogFragmentSelectorStates.Callback callback)
    {
        DialogFragmentSelectorStates dialog = new DialogFragmentSelectorStates();
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        if(callback != null)
        {
            // With no header rows, the list position maps straight to the array index; tapping the
            // first row gives (stateAbbreviations[0], stateNames[0]).
            Pair<String, String> selectedState = new Pair<>(stateAbbreviations[i], stateNames[i]);
            callback.onSelected(selectedState);
        }

        // The dialog is dismissed on every tap, whether or not a callback exists.
        dismiss();
    }

    public interface Callback
    {
        void onSelected(Pair<String, String> state);
    }
}
