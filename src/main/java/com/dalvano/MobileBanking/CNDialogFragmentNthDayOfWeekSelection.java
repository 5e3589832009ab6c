/*
 * Shows a bottom sheet holding a CNNthDayOfWeekPicker and reports the selected occurrence and day
 * of week when the sheet is dismissed. Each onCreateDialog inflates the layout and tints its
 * background from the bottomSheet theme. setupPicker then seeds occurrence and dayOfWeek from the
 * defaults and reads back the picker's values. Those two fields are the state that onDismiss
 * passes to the callback.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Pickers.CNNthDayOfWeekPicker;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;

import org.jhfcu.MobileBanking.R;

/**
 * Bottom sheet for choosing an occurrence and a day of week. The defaults travel in the arguments
 * bundle, while activity and callback are plain fields set by newInstance. The retained fragment
 * outlives its activity, so each dialog is built on the activity that hosts it then.
 */
public class CNDialogFragmentNthDayOfWeekSelection extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * Reassigned on every build and passed to the picker by setupPicker.
     */
    ActivityMobileBanking activity;
    private Callback callback = null;
    /**
     * Current selection, set from the arguments and then from the picker in setupPicker, and
     * reported by onDismiss.
     */
    String dayOfWeek;
    String occurrence;

    public interface Callback {
        void onSelected(String occurrence, String dayOfWeek);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRetainInstance(true);
        if (Build.VERSION.SDK_INT >= 21) {
            setStyle(0, android.R.style.Theme_Material_Light_Dialog);
        }
    }

    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        // Reports on every dismissal, however the sheet is closed. The callback always gets the
        // current field values, which may still be the defaults.
        super.onDismiss(dialogInterface);
        Callback callback = this.callback;
        if (callback != null) {
            callback.onSelected(this.occurrence, this.dayOfWeek);
        }
    }

    public static CNDialogFragmentNthDayOfWeekSelection newInstance(ActivityMobileBanking activityMobileBanking, String defaultOccurrence, String defaultDayOfWeek, Callback callback) {
        CNDialogFragmentNthDayOfWeekSelection fragment = new CNDialogFragmentNthDayOfWeekSelection();
        fragment.activity = activityMobileBanking;
        fragment.callback = callback;
        Bundle bundle = new Bundle();
        bundle.putString("DefaultOccurrence", defaultOccurrence);
        bundle.putString("DefaultDayOfWeek", defaultDayOfWeek);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetDialogFragment
    public final com.google.android.material.bottomsheet.BottomSheetDialog onCreateDialog(Bundle bundle) {
        this.activity = (ActivityMobileBanking) getActivity();
        String fragmentString = JsonUtility.getFragmentString(ThemeUtility.getStyle("bottomSheet"), "backgroundColor");
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.cn_dialog_nth_day_of_week_selector, (ViewGroup) getView());
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this.activity);
        dialog.setContentView(inflate);
        ((View) inflate.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // SRC_ATOP paints the theme color only over pixels the background drawable already draws,
        // which keeps its shape.
        inflate.findViewById(R.id.NthDayOfWeekSelector).getBackground().setColorFilter(ThemeUtility.parseColor(fragmentString), PorterDuff.Mode.SRC_ATOP);
        setupPicker(inflate);
        return dialog;
    }

    private void setupPicker(View view) {
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.NthDayOfWeekSelector_PickerContainer);
        // Defaults are read again on every build, so a rebuilt sheet starts from them rather than
        // from an earlier choice. Without arguments the fields keep their last values.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.occurrence = arguments.getString("DefaultOccurrence");
            this.dayOfWeek = arguments.getString("DefaultDayOfWeek");
        }
        CNNthDayOfWeekPicker picker = new CNNthDayOfWeekPicker(this.activity, frameLayout, this.occurrence, this.dayOfWeek, new NthDayOfWeekCallback(this));
        picker.buildViews();
        // Reading back after buildViews stores the picker's own values, so onDismiss reports those
        // if nothing changes them afterwards.
        this.dayOfWeek = picker.getDayOfWeek();
        this.occurrence = picker.getNth();
    }
}
