package com.ellelix.lib.securekeyboard;

import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * 
 * EditTextKeyboard allows you to attach a secure keyboard to your EditText views.
 * 
 * 
 */
public class EditTextKeyboard
{

    /**
     * Static class to keep track of EditText views and their associated keyboards
     * 
     */
    static class AttachedField
    {
        WeakReference<EditText> editText;

        SecureKeyboard keyboard;

        boolean shown;

        int inputType;
    }

    /**
     * Feeds secure-keyboard keys straight into the EditText instead of going through an input
     * connection. The EditText is held weakly, as the attachedFields value holds this listener.
     */
    private static class EditTextKeyListener implements SecureKeyboard.KeyboardListener
    {
        public SecureKeyboard keyboard;

        public WeakReference<EditText> editText;

        @Override
        public void onKey(int primaryCode, int value)
        {
            EditText editText = this.editText.get();
            if (editText == null) return;
            switch (primaryCode)
            {
                // delete key
                case SecureKeyboard.KEYCODE_DELETE:
                    // A synthetic DEL makes the EditText apply its own delete handling for the
                    // selection.
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    editText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                    break;

                // for newline codes
                case SecureKeyboard.KEYCODE_ENTER:
                    int imeOptions = editText.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                    // Triggers the field's configured action, so its OnEditorActionListener runs
                    // as for a system keyboard.
                    editText.onEditorAction(imeOptions);
                    break;

                default:
                    // retrieve code point
                    int keyCode = keyboard.getKeyCode(value);

                    try
                    {
                        // convert code point to string and insert into EditText's text buffer
                        // directly
                        String ch = new String(Character.toChars(keyCode));
                        // A selected range is replaced by the key. With no selection the key is
                        // appended at the end of the text.
                        int start = editText.getSelectionStart();
                        int end = editText.getSelectionEnd();
                        if (start < 0 || end < 0)
                        {
                            start = end = editText.getText().length();
                        }
                        editText.getText().replace(Math.min(start, end), Math.max(start, end), ch);
                    }
                    // just in case
                    catch (Exception exc)
                    {
                    }
                    break;
            }
        }

        @Override
        public void onClose()
        {

        }
    }

    /**
     * Keys are weak, so an entry goes away once its EditText is no longer strongly reachable.
     */
    static WeakHashMap<EditText, AttachedField> attachedFields = new WeakHashMap<EditText, AttachedField>();

    /**
     * A Handler built without a Looper binds to the thread that loads this class. That thread must
     * have a Looper, normally the main thread, or class loading fails.
     */
    private static Handler handler = new FocusWatchHandler();

    static
    {
        // Starts the FocusWatchHandler polling loop, which runs for the life of the process.
        handler.sendEmptyMessage(0);
    }

    /**
     * Attaches a keyboard to an EditText view.
     * 
     * @param field the EditText view to attach a keyboard to
     * @param shuffle whether to shuffle the keys
     * @param dropDown whether to show the keyboard as a drop-down window
     * @param vibrate whether to use feedback
     * @param logoId the resource id of the logo image to be shown on the keyboard
     */
    public static synchronized void attach(EditText field, boolean shuffle, boolean dropDown,
            boolean vibrate, int logoId)
    {
        // A null field is ignored.
        if (field == null) return;

        // create keyboard
        SecureKeyboard keyboard = new SecureKeyboard(field.getContext());
        keyboard.setShuffle(shuffle);
        keyboard.setShowAsDropDown(dropDown);
        keyboard.setEnabled(vibrate);
        keyboard.setIconId(logoId);

        int options = field.getImeOptions();

        // set enter key
        switch (options & EditorInfo.IME_MASK_ACTION)
        {
            case EditorInfo.IME_ACTION_GO:
                keyboard.setEnterLabel("Go");
                break;

            case EditorInfo.IME_ACTION_NEXT:
                keyboard.setEnterLabel("Next");
                break;

            case EditorInfo.IME_ACTION_DONE:
                keyboard.setEnterLabel("Done");
                break;
        }

        // create keyboards
        keyboard.buildKeyboards();

        // set input type
        if ((field.getInputType() & InputType.TYPE_CLASS_TEXT) != 0)
            keyboard.setMode(SecureKeyboard.MODE_ALPHA);
        // These are bit tests, so a type with both class bits ends in the number mode (-100).
        if ((field.getInputType() & InputType.TYPE_CLASS_NUMBER) != 0)
            keyboard.setMode(SecureKeyboard.MODE_DIGITS);

        // create keyboards again
        keyboard.buildKeyboards();

        EditTextKeyListener listener = new EditTextKeyListener();
        listener.editText = new WeakReference<EditText>(field);
        listener.keyboard = keyboard;

        // set the key handler
        keyboard.setListener(listener);

        // add to list of attached fields
        AttachedField item = new AttachedField();
        item.editText = new WeakReference<EditText>(field);
        item.keyboard = keyboard;
        // The original type is saved before it is cleared, so FocusWatchHandler can restore it.
        item.inputType = field.getInputType();

        // clear the input type
        field.setRawInputType(0);

        // Attaching the same field again replaces its entry.
        attachedFields.put(field, item);
    }

    /**
     * Detaches a keyboard from an EditText view.
     * 
     * @param field the EditText view to detach
     */
    public static synchronized void detach(EditText field)
    {
        // remove from list of attached fields and dismiss keyboard
        AttachedField item = attachedFields.get(field);
        if (item != null)
        {
            // Dismissed before removal; once the entry is removed the focus loop no longer handles
            // this field.
            item.keyboard.dismiss();
            attachedFields.remove(field);
        }
    }
}
