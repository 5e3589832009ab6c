package com.ellelix.lib.securekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.InputType;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.EditText;

import com.dalvano.MobileBanking.AppRun;
import com.dalvano.MobileBanking.LoginFragment;
import com.dalvano.MobileBanking.Security.AppShield.AppShieldCommander;

import java.lang.ref.WeakReference;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cases after the typing test are named to run after it (JUnit runs by name hash): the focus watch it waits on starts once a process. */
@RunWith(RobolectricTestRunner.class)
public class EditTextKeyboardTest {
    @Test
    public void theSecureKeyboardOnASignInFieldTypesAndDeletes() throws Exception {
        AppRun app = new AppRun();
        try {
            EditText username = app.runUntilShown(LoginFragment.class).getView().findViewById(R.id.Username);
            // Behind the licence gate (no key, so the app leaves it off): attached as AppShieldCommander does.
            AppShieldCommander.enableSecureKeyboard(username);
            username.requestFocus();
            SecureKeyboard keyboard = EditTextKeyboard.attachedFields.get(username).keyboard;
            // The keyboard's focus watch re-posts itself for ever, so the looper is run one task at a time.
            for (int i = 0; i < 50 && !keyboard.isShowing(); i++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            assertTrue(keyboard.isShowing());

            KeyboardView keys = (KeyboardView) ((android.view.ViewGroup) keyboard.popupWindow.getContentView()).getChildAt(0);
            press(keys, "q");
            press(keys, "w");
            assertEquals("qw", username.getText().toString());
            press(keys, username.getContext().getString(lib.keyboard.res.R.string.accessBackspace));
            assertEquals("q", username.getText().toString());
            // A key typed over selected text replaces it.
            username.selectAll();
            press(keys, "e");
            assertEquals("e", username.getText().toString());
        } finally {
            app.stop();
        }
    }

    @Test
    public void aFieldNeverDetachedIsReleasedOnceItsScreenDropsIt() throws Exception {
        AppRun app = new AppRun();
        try {
            WeakReference<EditText> field = new WeakReference<>(attachedField(app.runUntilShown(LoginFragment.class).getActivity(), InputType.TYPE_CLASS_TEXT));
            // Each explicit collection clears what is only weakly reachable; a few are allowed for a loaded machine.
            for (int i = 0; i < 20 && field.get() != null; i++) {
                System.gc();
            }
            assertNull(field.get());
        } finally {
            app.stop();
        }
    }

    @Test
    public void aPinFieldTakesTheSecureKeyboardWithItsDigits() throws Exception {
        AppRun app = new AppRun();
        try {
            EditText pin = attachedField(app.runUntilShown(LoginFragment.class).getActivity(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            assertEquals(SecureKeyboard.MODE_DIGITS, EditTextKeyboard.attachedFields.get(pin).keyboard.getMode());
        } finally {
            app.stop();
        }
    }

    /** A field of the screen with the secure keyboard attached, as the sign-in and PIN screens attach theirs, and never detached. */
    private static EditText attachedField(Activity screen, int inputType) {
        EditText field = new EditText(screen);
        field.setInputType(inputType);
        AppShieldCommander.enableSecureKeyboard(field);
        return field;
    }

    /** Presses the key with this spoken name, as an accessibility service (a user's click) does. */
    private static void press(KeyboardView keys, String name) {
        AccessibilityNodeProvider provider = keys.getAccessibilityNodeProvider();
        for (int id = 0; ; id++) {
            if (name.contentEquals(provider.createAccessibilityNodeInfo(id).getContentDescription())) {
                provider.performAction(id, 16, null);
                return;
            }
        }
    }
}
