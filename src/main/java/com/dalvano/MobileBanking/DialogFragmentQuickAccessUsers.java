package com.dalvano.MobileBanking;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.QuickAccessUserAdapter;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.QuickAccessUser;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

/**
 * Shows a list of quick access users to select from.
 */
public class DialogFragmentQuickAccessUsers extends BottomSheetDialogFragment implements AdapterView.OnItemClickListener {
    private Callback callback;
    private ArrayList<QuickAccessUser> users;

    /**
     * Keeps the callback in a field only. onCreateDialog replaces the users field with the list
     * read from preferences.
     */
    public static DialogFragmentQuickAccessUsers create(ArrayList<QuickAccessUser> quickAccessUsers, Callback listener) {
        DialogFragmentQuickAccessUsers fragment = new DialogFragmentQuickAccessUsers();
        fragment.users = quickAccessUsers;
        fragment.callback = listener;

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true); // Maintains the dialog across rotation.

        // Set the new material dialog style for Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    }

    @Override
    public final BottomSheetDialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getContext();
        final Activity activity = getActivity();
        if (context == null || activity == null)
            throw new IllegalStateException("The activity and/or context is missing!");

        // Setup the design for the custom dialog by inflating the layout.
        View dialog = activity.getLayoutInflater().inflate(R.layout.dialog_quick_access_users, (ViewGroup)getView());
        BottomSheetDialog bottomSheet = new BottomSheetDialog(getActivity());
        // The content must be set before the next step: the inflated view only gets a parent
        // container once it is placed in the sheet, and that parent is recolored below.
        bottomSheet.setContentView(dialog);

        // Make the bottom sheet container transparent.
        ((View)dialog.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Set the title accordingly.
        TextView view = (TextView)dialog.findViewById(R.id.QuickAccessUsers_Title);
        view.setText(StringResource.Misc_SwitchUser.getResourceValue());

        // SessionState.themeConfig must be non-null here. Missing keys read as "", and an empty
        // weight falls back to "bold".
        String fontFamily = SessionState.themeConfig.optString("fontFamily");
        String fontWeight = SessionState.themeConfig.optString("fontWeight");
        if (fontWeight == null || fontWeight.isEmpty())
            fontWeight = "bold";

        view.setTypeface(FontResolver.getTypeface(context, fontFamily, fontWeight));

        // Get the list of quick access users.
        users = AppPreferences.getQuickAccessUsers(context);

        // Add an extra "Other User" item to the bottom of the list.
        QuickAccessUser other = new QuickAccessUser();
        // The list is reloaded on every build, so "Other User" is appended exactly once and is
        // always last. With 2 stored users, positions 0 and 1 are users and 2 is Other User.
        other.setDisplayName(StringResource.SwitchUser_OtherUser.getResourceValue());
        users.add(other);

        // Create an adapter of all the users to show in the list view.
        ListView listView = (ListView)dialog.findViewById(R.id.QuickAccessUsers_List);
        JSONObject actionSheetItemTheme = ThemeUtility.getStyle("actionSheetItem", null);
        listView.setAdapter(new QuickAccessUserAdapter(context, actionSheetItemTheme, users));
        listView.setOnItemClickListener(this);

        // Setup the cancel button.
        Button button = (Button)dialog.findViewById(R.id.QuickAccessUsers_Cancel);
        button.setAllCaps(false);
        button.setText(StringResource.Misc_Cancel.getResourceValue());
        button.setOnClickListener(new BottomSheetDismissListener(this, bottomSheet));

        // Next, style the title and cancel button appropriately.
        JSONObject actionSheetTheme = ThemeUtility.getStyle("actionSheet", null);
        String fontColor = JsonUtility.getFragmentString(actionSheetTheme, "fontColor");
        // The color is only applied when present; a malformed value makes Color.parseColor throw.
        if (fontColor != null && !fontColor.isEmpty()) {
            // First convert the color to int.
            int colorInt = Color.parseColor(fontColor);
            // Second, set the text colors.
            view.setTextColor(colorInt);
            button.setTextColor(colorInt);
        }

        return bottomSheet;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The raw list position is passed on, so the last position means the "Other User" item.
        if (callback != null)
            callback.onUserSelected(position);

        getDialog().dismiss();
    }

    public interface Callback {
        void onUserSelected(int position);
    }
}
