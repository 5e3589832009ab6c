package com.dalvano.MobileBanking;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jhfcu.MobileBanking.R;

/**
 * Shows a security code delivery option chooser for SMS or phone call.
 */
public class DialogFragmentSecurityCodeDeliveryOptions extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * The callback is held in a field only. onClick calls it without a null check, so create()
     * must receive a non-null listener before either delivery row is tapped.
     */
    private Callback callback;

    public static DialogFragmentSecurityCodeDeliveryOptions create(Callback listener) {
        DialogFragmentSecurityCodeDeliveryOptions fragment = new DialogFragmentSecurityCodeDeliveryOptions();
        fragment.callback = listener;

        return fragment;
    }

    /**
     * The whole SMS row is the click target, not just its label. This fragment handles the click
     * and routes it by view id in onClick.
     */
    private void bindSmsOption(Context context, View dialog) {
        // Attach the click listener for SMS option.
        dialog.findViewById(R.id.SecurityCodeDeliveryOptions_DeliverBySMS).setOnClickListener(this);

        // Use the title color for the label.
        TextView view = (TextView)dialog.findViewById(R.id.SecurityCodeDeliveryOptions_DeliverBySMS_Label);
        view.setText(StringResource.SecurityCodeDeliveryOptions_DeliverBySMS_Title.getResourceValue());
        view.setTextColor(BrandingColors.getTitleTextColor(context));

        // Set the chevron icon for the SMS option.
        ImageView img = (ImageView)dialog.findViewById(R.id.SecurityCodeDeliveryOptions_DeliverBySMS_Accessory);
        // The chevron uses the body text color while the label uses the title color.
        img.setImageBitmap(FontIcons.createIconBitmap(
            context,
            "chevron_right",
            Integer.valueOf(BrandingColors.getBodyTextColor(context)),
            12
        ));
    }

    private void bindPhoneOption(Context context, View dialog) {
        // Attach the click listener for Phone Call option.
        dialog.findViewById(R.id.SecurityCodeDeliveryOptions_DeliverByPhone).setOnClickListener(this);

        // Use the title color for the label.
        TextView view = (TextView)dialog.findViewById(R.id.SecurityCodeDeliveryOptions_DeliverByPhone_Label);
        view.setText(StringResource.SecurityCodeDeliveryOptions_DeliverByPhone_Title.getResourceValue());
        view.setTextColor(BrandingColors.getTitleTextColor(context));

        // Set the chevron icon for the Phone Call option.
        ImageView img = (ImageView)dialog.findViewById(R.id.SecurityCodeDeliveryOptions_DeliverByPhone_Accessory);
        img.setImageBitmap(FontIcons.createIconBitmap(
            context,
            "chevron_right",
            Integer.valueOf(BrandingColors.getBodyTextColor(context)),
            12
        ));
    }

    @Override
    public void onClick(View view) {
        // A switch on R.id values needs them to be compile-time constants. Only the three views
        // registered in this class send clicks here.
        switch (view.getId()) {
            case R.id.SecurityCodeDeliveryOptions_CancelButton:
                // Close the dialog.
                getDialog().dismiss();
                break;
            case R.id.SecurityCodeDeliveryOptions_DeliverByPhone:
                // Return the selected option to the delegate.
                callback.onDeliveryChosen(true);
                // The choice is delivered before the sheet is dismissed; Cancel dismisses without
                // calling the callback.
                getDialog().dismiss();
                break;
            case R.id.SecurityCodeDeliveryOptions_DeliverBySMS:
                // Return the selected option to the delegate.
                callback.onDeliveryChosen(false);
                getDialog().dismiss();
                break;
        }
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
        final Activity activity = getActivity();
        if (activity == null)
            throw new IllegalStateException("The activity and/or context is missing!");

        // Setup the design for the custom dialog by inflating the layout.
        View dialog = activity
            .getLayoutInflater()
            .inflate(R.layout.dialog_action_sheet_security_code_delivery_options, (ViewGroup)getView());

        // The content is set before dialog.getParent() is used below, since the parent container
        // only exists once the view is inside the sheet.
        BottomSheetDialog bottomSheet = new BottomSheetDialog(activity);
        bottomSheet.setContentView(dialog);

        // Make the bottom sheet container transparent.
        ((View)dialog.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Set the title and message accordingly.
        TextView view = (TextView)dialog.findViewById(R.id.SecurityCodeDeliveryOptions_Title);
        view.setText(StringResource.SecurityCodeDeliveryOptions_SelectDeliveryOption_Title.getResourceValue());
        view.setTextColor(BrandingColors.getTitleTextColor(activity));

        view = (TextView)dialog.findViewById(R.id.SecurityCodeDeliveryOptions_Message);
        view.setText(StringResource.SecurityCodeDeliveryOptions_SelectDeliveryOption_Message.getResourceValue());
        view.setTextColor(BrandingColors.getBodyTextColor(activity));

        // Setup the SMS and Phone Call option(s).
        bindSmsOption(activity, dialog);
        // Both bind methods look up views in the inflated layout, so they must run after
        // inflation; the activity serves as the context for colors and icons.
        bindPhoneOption(activity, dialog);

        // Setup the cancel button.
        Button button = (Button)dialog.findViewById(R.id.SecurityCodeDeliveryOptions_CancelButton);
        button.setAllCaps(false);
        button.setTextColor(BrandingColors.getAccentColor(activity));
        button.setText(StringResource.Misc_Cancel.getResourceValue());
        button.setOnClickListener(this);

        return bottomSheet;
    }

    /**
     * deliverByPhone is true for a phone call and false for SMS. Cancel never calls this.
     */
    public interface Callback {
        void onDeliveryChosen(boolean deliverByPhone);
    }
}
