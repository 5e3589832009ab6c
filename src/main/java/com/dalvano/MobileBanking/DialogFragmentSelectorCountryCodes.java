/*
 * Shows a list of country names in an alert dialog and reports the tapped country to a
 * caller-supplied callback as a (code, name) pair, then closes. newInstance stores the callback,
 * onCreateDialog loads two parallel string arrays from resources and binds the names to the list,
 * and onItemClick uses the tapped position to index both arrays. The arrays are filled only in
 * onCreateDialog, so onItemClick depends on it having run first.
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
 * Displays a dialog so a user can select a country.
 */
public class DialogFragmentSelectorCountryCodes extends DialogFragment implements AdapterView.OnItemClickListener
{
    private String []countryNames, countryCodes;
    private DialogFragmentSelectorCountryCodes.Callback callback;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the callback field across configuration changes, since it
        // is set only by newInstance and never written to a Bundle.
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
        View layout = layoutInflater.inflate(R.layout.dialog_selector_countries, (ViewGroup)getView());

        // Index i in each array must describe the same country, so both arrays need equal length
        // and order, or onItemClick pairs the wrong code or goes out of bounds.
        countryNames = getResources().getStringArray(R.array.Countries);
        countryCodes = getResources().getStringArray(R.array.Country_Codes);

        // Populate the country selection list.
        ListView listView = layout.findViewById(R.id.CountryCodeSelector_Countries);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, countryNames);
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
    public static DialogFragmentSelectorCountryCodes newInstance(DialogFragmentSelectorCountryCodes.Callback callback)
    {
        DialogFragmentSelectorCountryCodes dialog = new DialogFragmentSelectorCountryCodes();
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        if(callback != null)
        {
            // The adapter is built straight from countryNames with no header, so position i
            // indexes both arrays directly; tapping the third row yields (countryCodes[2],
            // countryNames[2]).
            Pair <String, String> selectedCountry = new Pair<>(countryCodes[i], countryNames[i]);
            callback.onSelected(selectedCountry);
        }

        // The dialog closes on every tap, even when no callback was given.
        dismiss();
    }

    public interface Callback
    {
        void onSelected(Pair<String, String> country);
    }
}
