package com.dalvano.MobileBanking.Utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.IBinder;
import android.text.util.Linkify;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dalvano.MobileBanking.Services.Models.StringResource;

import java.util.regex.Pattern;

/**
 * Utility class used to assist with creation of standard dialogue boxes. Also contains method(s) for keyboard management.
 */
public class DialogHelper
{

    //region Public Methods

    /**
     * Shows an alert to the user with a single \'OK\' button that can be pressed to dismiss the dialog.
     *
     * @param message The message that should be printed to the user.
     * @param context The current context.
     * @see Context
     */
    public static void showMessage(final String message, final Context context)
    {
        // A null OK listener still shows an OK button. Pressing it closes the dialog.
        showMessageWithOptions(message, context, null, null);
    }

    /**
     * Shows an alert to the user with a single \'OK\' button that performs custom functionality on event fire.
     *
     * @param message The message that should be printed to the user.
     * @param context The current context.
     * @param listener Explicitly performs some action when the user clicks an OK button. Otherwise, the dialog will be dismissed.
     * @see Context
     */
    @Deprecated
    public static void showMessageWithListener(final String message, final Context context, final DialogInterface.OnClickListener listener)
    {
        showMessageWithOptions(message, context, listener, null);
    }

    /**
     * Shows a message with an 'OK' button and, if [cancelListener] is given, a 'Cancel' button.
     *
     * @param message The message to be presented.
     * @param context The current context.
     * @param okListener The listener associated with the 'OK' button.
     * @param cancelListener The listener assocoated with the 'Cancel' button.
     */
    @Deprecated
    public static void showMessageWithOptions(final String message, final Context context, final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Back and outside touches do not close the dialog, so the buttons are the only way out.
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton(StringResource.Misc_Ok.getResourceValue(), okListener);

        // The Cancel button appears only when a listener is given.
        if (cancelListener != null)
        {
            builder.setNegativeButton(StringResource.Misc_Cancel.getResourceValue(), cancelListener);
        }

        builder.show();
    }

    /**
     * Shows a prompt with an 'OK' button that dismisses the dialogue.
     *
     * @param context The current context.
     * @param prompt The prompt that should be printed to the user.
     */
    public static void showConfirmation(final Context context, final String prompt)
    {
        // Passes null for cancelHandler, so only the OK button is shown.
        showAlertWithTwoButtons(context, null, prompt, null, new DismissDialogListener(), null, null);
    }

    /**
     * Shows a prompt with an 'OK' button. If the user selects it, a handler is invoked.
     *
     * @param context The current context.
     * @param prompt The prompt that should be printed to the user.
     * @param okHandler The handler to invoked when positive feedback has been provided by the user.
     */
    public static void showConfirmationWithListener(final Context context, final String prompt, final DialogInterface.OnClickListener okHandler)
    {
        showAlertWithTwoButtons(context, null, prompt, null, okHandler, null, null);
    }

    /**
     * Shows a dialogue asking the user whether or not they would like to rate the app.
     *
     * @param context The current context.
     * @param id The id of the app on the marketplace.
     * @param title The Title of the prompt that should be printed to the user.
     * @param message The message that should be printed to the user.
     */
    public static void showRateAppDialog(final Context context, String id, String title, String message)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // Yes opens the app's store listing. Cancel has no listener and just closes the dialog.
        builder.setPositiveButton(StringResource.Misc_Yes.getResourceValue(), new StoreRedirectListener(context, id));
        builder.setNegativeButton(StringResource.Misc_Cancel.getResourceValue(), null);
        // This dialog is left cancelable, unlike the others here, so Back also dismisses it.
        builder.show();
    }

    /**
     * Shows an alert with an optional title and a single button that has an optional customized title and optional
     * event handler. A developer may take advantage of this method to convey information and require user acknowledgement.
     *
     * @param context The current context.
     * @param title The title to be printed at the top of the dialog; set to null to disable.
     * @param prompt The prompt to be presented to the user.
     * @param positiveAction The optional customized title of the button; set to null to use the default title.
     * @param okHandler The handler associated with the user selecting the button.
     */
    public static void showAlertWithButton(final Context context, final String title, final String prompt, final String positiveAction, final DialogInterface.OnClickListener okHandler)
    {
        showAlertWithTwoButtons(context, title, prompt, positiveAction, okHandler, null, null);
    }

    /**
     * Shows an alert with an optional title and two buttons, each of which may have an optional customized title and optional
     * event handler. A developer may take advantage of this method to convey information and require user acknowledgement.
     *
     * @param context The current context.
     * @param title The title to be printed at the top of the dialog; set to null to disable.
     * @param message The prompt to be presented to the user.
     * @param okTitle The optional customized title of the positive button; set to null to use the default title.
     * @param okHandler The handler associated with the user selecting the positive button.
     * @param cancelTitle The optional customized title of the negative button; set to null to use the default title.
     * @param cancelHandler The handler associated with the user selecting the negative option; set to null to disable the button.
     */
    public static void showAlertWithTwoButtons(final Context context, final String title, final String message, final String okTitle,
                                               final DialogInterface.OnClickListener okHandler, final String cancelTitle, final DialogInterface.OnClickListener cancelHandler)
    {
        showAlertWithThreeButtons(context, title, message, okTitle, okHandler, cancelTitle, cancelHandler, null, null);
    }

    /**
     * Shows an alert with an optional title and three buttons, each of which may have an optional customized title and optional
     * event handler. A developer may take advantage of this method to convey information and require user acknowledgement.
     *
     * @param context The current context.
     * @param title The title to be printed at the top of the dialog; set to null to disable.
     * @param message The prompt to be presented to the user.
     * @param okTitle The optional customized title of the positive button; set to null to use the default title.
     * @param okHandler The handler associated with the user selecting the positive button.
     * @param cancelTitle The optional customized title of the negative button; set to null to use the default title.
     * @param cancelHandler The handler associated with the user selecting the negative option; set to null to disable the button.
     * @param neutralTitle The title of the third option's button; set to null to disable.
     * @param neutralHandler The handr associated with the user selecting the third option; set to null to disable.
     */
    public static void showAlertWithThreeButtons(final Context context, final String title, final String message, final String okTitle,
                                                 final DialogInterface.OnClickListener okHandler, final String cancelTitle, final DialogInterface.OnClickListener cancelHandler,
                                                 final String neutralTitle, final DialogInterface.OnClickListener neutralHandler)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);

        if (title != null)
        {
            builder.setTitle(title);
        }

        builder.setMessage(message);

        // A null okTitle falls back to the localized OK string. The positive button is always
        // shown.
        String okString = okTitle == null ? StringResource.Misc_Ok.getResourceValue() : okTitle;
        builder.setPositiveButton(okString, okHandler);

        // The negative button depends on the handler, not the title. A non-null cancelTitle with a
        // null handler shows nothing.
        if (cancelHandler != null)
        {
            String nokString = cancelTitle == null ? StringResource.Misc_Cancel.getResourceValue() : cancelTitle;
            builder.setNegativeButton(nokString, cancelHandler);
        }

        // The neutral button needs both a title and a handler, because it has no default title.
        if (neutralHandler != null && neutralTitle != null)
        {
            builder.setNeutralButton(neutralTitle, neutralHandler);
        }

        builder.show();
    }

    /**
     * Hides the currently visible keyboard.
     *
     * @param context The current context.
     * @param windowToken Identifies the Window in which to perform the requested change.
     */
    public static void hideKeyboard(final Context context, final IBinder windowToken)
    {
        final InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hides the keyboard whether it was opened implicitly or explicitly.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }

    /**
     * Shows the keyboard.
     *
     * @param context The current context.
     * @param view The component that requested that the keyboard be shown.
     */
    public static void showKeyboard(final Context context, final View view)
    {
        final InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline to
        // show it.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Converts density-independent pixels to pixels.
     *
     * @param context The current contex.
     * @param dps DIPS to convert exp: 20
     * @return Returns the number of pixels.
     */
    public static int dpToPixels(Context context, int dps)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative dps. For
        // example, 20 dp at density 2.625 is 52.5 + 0.5, which gives 53 px.
        return (int) ((dps * scale) + 0.5f);

    }

    /**
     * Takes a regular expression and adds links to a TextView by linking the regex to url's supplied.
     *
     * @param view TextView to link
     * @param regex Regular expression to apply
     * @param url url to supply to the links
     */
    public static void linkifyText(TextView view, String regex, String url)
    {
        Linkify.TransformFilter filter = new LinkTransformFilter(url);
        // An invalid regex throws PatternSyntaxException here, before any links are added.
        Pattern pattern = Pattern.compile(regex);
        // With no match filter, every regex match becomes a link, and all of them point to url.
        Linkify.addLinks(view, pattern, null, null, filter);
    }

    //endregion
}
