package com.ellelix.lib.securekeyboard;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.camera.DrawableIds;

/**
 * 
 * A {@code WebView} that supports entering text using a secure keyboard. Once the user has selected
 * the data to enter, the view will type the text directly into the active element on the web page
 * 
 * To enable using the secure keyboard, add the following Javascript to your web page so that
 * {@code showKeyboard} is called once the field has been selected.
 * 
 * <code>
 * &lt;script type='text/javascript'&gt;
 * function enable(elm)
 * {
 *     if ('SecureHost' in window)
 *     { 
 *         elm.readOnly = true; 
 *         elm.onfocus = function() { window.SecureHost.showKeyboard(elm.id); } 
 *         
 *         // optional; allow specifying a function to call with the element id
 *         // when the user presses the enter key
 *         window.SecureHost.setAction("chooseNextField"); 
 *     } 
 * } 
 * &lt;/script&gt; 
 * </code>
 * 
 * 
 */
public class SecureWebView extends WebView
{

    /**
     * Turns secure-keyboard keys into Javascript edits of the page element whose id is held in
     * elementId.
     */
    class WebKeyboardCallback implements SecureKeyboard.KeyboardListener
    {
        @Override
        public void onKey(int primaryCode, int value)
        {
            switch (primaryCode)
            {
                // delete key
                case SecureKeyboard.KEYCODE_DELETE:
                    deleteLastChar();
                    break;

                // enter key
                case SecureKeyboard.KEYCODE_ENTER:
                    submit();
                    break;

                default:
                    // The code point comes from the key value, as in SecureEditor. Invalid values
                    // are dropped by appendChar.
                    int keyCode = keyboard.getKeyCode(value);
                    appendChar(keyCode);
                    break;
            }
        }

        @Override
        public void onClose()
        {
            // reset the active element id
            elementId = null;
        }
    }

    /**
     * interface used for listening to actions
     */
    public interface OnWebActionListener
    {
        void onAction(String elementId, int actionId);
    }

    /**
     * Exposed to page scripts as window.SecureHost. These methods run on the WebView's Javascript
     * bridge thread, not the UI thread.
     */
    public class JsBridge
    {

        @JavascriptInterface
        public void showKeyboard(String id)
        {
            // remember id of active element
            elementId = id;

            // hand over to the handler on the UI thread
            handler.sendEmptyMessage(2);
            // Both messages go to the same handler queue and are handled in the order sent. The UI
            // work is done there because this method is not on the UI thread.
            handler.sendEmptyMessage(1);
        }

        @JavascriptInterface
        public void setAction(String function)
        {
            // Takes a dotted path resolved from window, e.g. "app.form.next". A later call
            // replaces it.
            actionFunction = function;
        }
    }

    private String actionFunction;

    private boolean accessible;

    private boolean allowHardware;

    private Handler handler;

    /**
     * Package-visible; written by JsBridge and cleared by onClose.
     */
    String elementId;

    private OnWebActionListener actionListener;

    private int imeOptions;

    private int inputType;

    SecureKeyboard keyboard;

    /**
     * A throw-away constructor that just calls initAttributes without any attrs.
     * 
     * @param context parameter passed to the super class.
     */
    public SecureWebView(Context context)
    {
        super(context);
        initAttributes(null);
    }

    /**
     * A throw-away constructor that just calls initAttributes with the attrs.
     * 
     * @param context parameter passed to the super class.
     * @param attrs parameter passed to {@code initAttributes}.
     */
    public SecureWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttributes(attrs);
    }

    /**
     * A throw-away constructor that just calls initAttributes with the attrs.
     * 
     * @param context parameter passed to the super class.
     * @param attrs parameter passed to {@code initAttributes}.
     * @param defStyle parameter passed to the super class.
     */
    public SecureWebView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    private void appendChar(int key)
    {
        int variation = getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        if (variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD))
        {
            // replace with bullet character
            key = 0x2022;
        }

        // Same bullet substitution as SecureEditor: the page receives a bullet instead of the key
        // for password variations.
        if (variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD))
        {
            // replace with bullet character
            key = 0x2022;
        }

        try
        {
            // send a Javascript to append the key to the active element
            String ch = new String(Character.toChars(key));
            // escape for use inside a quoted Javascript string
            ch = escapeJs(ch);
            // Every value in the script passes through escapeJs, so a quote in an id or a key
            // cannot end the string literal. Elements with a value property (input, textarea) are
            // changed through value; other elements use textContent.
            String js = String
                    .format("javascript:(function() { var el = document.getElementById('%s'); if (el.value != undefined) { el.value += '%s'; } else { el.textContent += '%s'; } })()",
                            escapeJs(elementId), ch, ch);
            // loadUrl with a javascript: URL runs the script in the current page without
            // navigating away.
            loadUrl(js);
        }
        // in case something went wrong, just ignore it
        catch (Exception exc)
        {
        }
    }

    private void deleteLastChar()
    {
        // send a Javascript to the active element and remove the last character
        String js = String
                .format("javascript:(function() { var el = document.getElementById('%s'); var st = (el.value == undefined) ? el.textContent : el.value; var ln = st.length; if (ln > 0) { st = st.substr(0, ln - 1); if (el.value == undefined) { el.textContent = st; } else { el.value = st; } } } )()",
                        escapeJs(elementId));
        loadUrl(js);
    }

    private static String escapeJs(String value)
    {
        // String.valueOf turns null into the text "null", so a null id is looked up as the element
        // "null".
        String str = String.valueOf(value);
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++)
        {
            char c = str.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '_' || c == '-')
                sb.append(c);
            else sb.append(String.format("\\u%04x", (int) c));
        }
        return sb.toString();
    }

    /**
     * set listener for action events
     * 
     * @param listener the listener
     */
    public void setOnActionListener(OnWebActionListener listener)
    {
        actionListener = listener;
    }

    /**
     * Turns shuffling off or on
     * 
     * @param value
     */
    public void setShuffled(boolean value)
    {
        keyboard.setShuffle(value);
        keyboard.buildKeyboards();
    }

    /**
     * Turns feedback off or on
     * 
     * @param value
     */
    public void setFeedback(boolean value)
    {
        keyboard.setEnabled(value);
        keyboard.buildKeyboards();
    }

    /**
     * Set input type
     * 
     * @param inputType
     */
    public void setInputType(int inputType)
    {
        this.inputType = inputType;
    }

    /**
     * Set IME options
     * 
     * @param imeOptions
     */
    public void setImeOptions(int imeOptions)
    {
        this.imeOptions = imeOptions;
    }

    /**
     * Set logo resource id
     * 
     * @param logoResId
     */
    public void setLogo(int logoResId)
    {
        keyboard.setIconId(logoResId);
        keyboard.buildKeyboards();
    }

    /**
     * Set accessible state, i.e. whether to pass events to accessibility service
     * 
     * @param value
     */
    public void setAccessible(boolean value)
    {
        accessible = value;
    }

    /**
     * Sets whether to allow using the hardware keyboard
     * 
     * @param allow
     */
    public void setAllowHardware(boolean allow)
    {
        allowHardware = allow;
    }

    /**
     * Long taps are swallowed, so no context menu opens.
     */
    @Override
    public boolean showContextMenu()
    {
        // ignore long-tap
        return true;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event)
    {
        // if showing, dismiss the keyboard, otherwise pass on back key handling to the system
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
            // dismiss keyboard
            if (keyboard.isShowing())
            {
                keyboard.dismiss();
                return true;
            }

        }
        return super.dispatchKeyEventPreIme(event);
    }

    /**
     * Same rules as SecureEditor.onKeyDown: back goes to the system, and every other key is
     * consumed whether or not hardware input is allowed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // pass back button to the system
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);

        // only handle keys when the hardware keyboard is allowed
        if (allowHardware)
        {
            // dismiss our virtual keyboard
            keyboard.dismiss();

            switch (keyCode)
            {
                case KeyEvent.KEYCODE_ENTER:
                    submit();
                    break;

                case KeyEvent.KEYCODE_DEL:
                    deleteLastChar();
                    break;

                default:
                    int ch = event.getUnicodeChar();
                    if (ch > 0) appendChar(ch);
                    break;
            }
        }

        return true;
    }

    /**
     * Only the keyboard mode is stored here; the page itself is saved and restored by WebView
     * through the wrapped state.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        // restore keyboard mode
        if (state instanceof Bundle)
        {
            Bundle map = (Bundle) state;
            // default to the text keyboard
            keyboard.setMode(map.getInt("keyboard", SecureKeyboard.MODE_ALPHA));

            // restore super class' state
            state = map.getParcelable("instanceState");
        }

        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        // save super class' state and current keyboard mode
        Bundle map = new Bundle();
        // Must stay under "instanceState" so that onRestoreInstanceState can unwrap it.
        map.putParcelable("instanceState", super.onSaveInstanceState());
        map.putInt("keyboard", keyboard.getMode());

        return map;
    }

    @Override
    public void sendAccessibilityEventUnchecked(AccessibilityEvent event)
    {
        if (!accessible)
        {
            // suppress text events
            if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED) return;

            if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED) return;
        }

        super.sendAccessibilityEventUnchecked(event);
    }

    /* =========================================================================== */
    /* Implementation */
    /* =========================================================================== */

    public int getImeOptions()
    {
        return imeOptions;
    }

    public int getInputType()
    {
        return inputType;
    }

    public int getLogo()
    {
        return keyboard.getIconId();
    }

    /**
     * In edit mode this returns before anything else, so keyboard, handler and the Javascript
     * bridge stay null there.
     */
    private void initAttributes(AttributeSet attrs)
    {
        // special case
        if (isInEditMode()) return;

        // default to text
        inputType = InputType.TYPE_CLASS_TEXT;
        // Without attrs the default is Go; with attrs lacking imeOptions it becomes Done.
        imeOptions = EditorInfo.IME_ACTION_GO;

        // default keyboard properties
        boolean shuffle = false;
        boolean feedback = false;
        int logoId = DrawableIds.logo_small;

        if (attrs != null)
        {
            // input type
            if (!isInEditMode())
            {
                inputType = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android",
                        "inputType", InputType.TYPE_CLASS_TEXT);

                imeOptions = attrs.getAttributeIntValue(
                        "http://schemas.android.com/apk/res/android", "imeOptions",
                        EditorInfo.IME_ACTION_DONE);
            }

            allowHardware = attrs.getAttributeBooleanValue(
                    "http://schemas.android.com/apk/lib/ellelix", "allowHardware", false);

            accessible = attrs.getAttributeBooleanValue(
                    "http://schemas.android.com/apk/lib/ellelix", "accessible", false);

            String resourceName = attrs.getAttributeValue(
                    "http://schemas.android.com/apk/lib/ellelix", "logo");
            if (resourceName != null)
            {
                try
                {
                    logoId = getResources().getIdentifier(resourceName, "drawable",
                            getContext().getPackageName());
                }
                catch (Exception exc)
                {
                }
            }

            shuffle = attrs.getAttributeBooleanValue(
                    "http://schemas.android.com/apk/lib/ellelix", "shuffle", false);

            feedback = attrs.getAttributeBooleanValue(
                    "http://schemas.android.com/apk/lib/ellelix", "feedback", false);
        }

        // create and set the listener
        keyboard = new SecureKeyboard(this.getContext());
        keyboard.setListener(new WebKeyboardCallback());

        // set properties
        keyboard.setShuffle(shuffle);
        keyboard.setEnabled(feedback);
        // The web view always uses the non-drop-down popup and has no setter to change it.
        keyboard.setShowAsDropDown(false);
        keyboard.setIconId(logoId);

        // set enter key
        switch (getImeOptions() & EditorInfo.IME_MASK_ACTION)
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
        if ((getInputType() & InputType.TYPE_CLASS_TEXT) != 0) keyboard
                .setMode(SecureKeyboard.MODE_ALPHA);
        // The checks are bitwise, so the number mode (-100) wins when both class bits are set.
        if ((getInputType() & InputType.TYPE_CLASS_NUMBER) != 0) keyboard
                .setMode(SecureKeyboard.MODE_DIGITS);

        // allow access to Javascript
        WebSettings s = this.getSettings();
        // Javascript is required both for the javascript: URLs used to edit fields and for the
        // SecureHost bridge.
        s.setJavaScriptEnabled(true);

        // add an interface so that we can get messages from Javascript
        this.addJavascriptInterface(new JsBridge(), "SecureHost");

        // create a handler for communications between keyboard and webview
        handler = new HideInputHandler(this);
        handler.sendEmptyMessage(2);
    }

    /**
     * The listener is called even when no element is active, in which case elementId is null. The
     * page function runs only when both it and an element id are set.
     */
    private void submit()
    {
        // notify the listener
        int actionId = (getImeOptions() & EditorInfo.IME_MASK_ACTION);
        if (actionListener != null) actionListener.onAction(elementId, actionId);

        // execute the function if set
        if ((actionFunction != null) && (elementId != null))
        {
            // Walks the dotted path from window and calls the last part with its parent as this.
            // For "app.form.next" this calls window.app.form.next with the element id. A missing
            // segment or a non-function does nothing.
            String js = "javascript:(function() { var o = window, f = window, p = '"
                    + escapeJs(actionFunction)
                    + "'.split('.'); for (var i = 0; i < p.length && f != undefined; i++) { o = f; f = f[p[i]]; } if (typeof f === 'function') { f.call(o, '"
                    + escapeJs(elementId) + "'); } })()";
            loadUrl(js);
        }

        keyboard.dismiss();
    }
}
