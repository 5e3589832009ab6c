/*
 * Shows a list of JSON items in a RecyclerView inside an alert dialog and reports the chosen item
 * through Callback. newInstance puts the items and the callback on fields. onCreateDialog hands
 * the items to a ListOfValuesAdapter, together with a ListOfValuesCallback built on this fragment.
 */
package com.dalvano.MobileBanking;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ListOfValuesAdapter;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class CNDialogFragmentListOfValues extends androidx.fragment.app.DialogFragment {
    /**
     * Package-private, unlike items, so classes in this package can reach it. It stays null unless
     * newInstance sets it.
     */
    Callback callback = null;
    private ArrayList<JSONObject> items;

    public interface Callback {
        void onSelect(JSONObject item);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Retained because items and callback exist only in fields and would otherwise be lost
        // when the activity is recreated.
        setRetainInstance(true);
        if (Build.VERSION.SDK_INT >= 21) {
            setStyle(0, android.R.style.Theme_Material_Light_Dialog);
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        // requireActivity throws when the fragment is detached, and the cast requires
        // ActivityMobileBanking as the host.
        ActivityMobileBanking activityMobileBanking = (ActivityMobileBanking) requireActivity();
        View inflate = activityMobileBanking.getLayoutInflater().inflate(R.layout.cn_dialog_list_of_values, (ViewGroup) getView());
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.ListOfValues);
        recyclerView.setLayoutManager(new LinearLayoutManager(activityMobileBanking));
        recyclerView.setAdapter(new ListOfValuesAdapter(activityMobileBanking, this.items, new ListOfValuesCallback(this)));
        AlertDialog.Builder builder = new AlertDialog.Builder(activityMobileBanking);
        builder.setView(inflate);
        return builder.create();
    }

    public static CNDialogFragmentListOfValues newInstance(ArrayList<JSONObject> items, Callback callback) {
        CNDialogFragmentListOfValues fragment = new CNDialogFragmentListOfValues();
        fragment.items = items;
        fragment.callback = callback;
        return fragment;
    }
}
