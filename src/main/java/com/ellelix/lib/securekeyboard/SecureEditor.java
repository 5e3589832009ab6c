package com.ellelix.lib.securekeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;

import app.camera.DrawableIds;

/**
 * 
 * A {@code View} that displays one line of editable text that is entered with a secure keyboard.
 * 
 */
public class SecureEditor extends View
{

    /**
     * interface used for listening to actions
     */
    public interface OnActionListener
    {
        void onAction(SecureEditor editor, int actionId);
    }

    /**
     * Routes secure-keyboard keys into this view's buffer. Codes -5 and 10 are handled here; any
     * other key is looked up by its value on the keyboard instead of using primaryCode.
     */
    private class EditorKeyboardCallback implements SecureKeyboard.KeyboardListener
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
                    performEditorAction();
                    break;

                default:
                    // The value from getKeyCode goes to Character.toChars in appendChar, so it
                    // must be a valid code point; otherwise appendChar drops it.
                    int key = keyboard.getKeyCode(value);
                    appendChar(key);
                    break;
            }
        }

        @Override
        public void onClose()
        {
            // Redraw once the keyboard closes so the cursor state is repainted.
            invalidate();
        }
    }

    private boolean accessible;

    private boolean allowHardware;

    /**
     * Stays null in edit mode, because initAttributes returns before creating it.
     */
    private Handler handler;

    private StringBuffer text;

    private OnActionListener actionListener;

    private int imeOptions;

    private int inputType;

    private Paint paint;

    /**
     * EditorHandler flips this every 500 ms, which gives a blink period of one second. It is
     * package-visible so the handler can write it.
     */
    boolean cursorVisible;

    /**
     * A throw-away constructor that just calls initAttributes without any attrs.
     * 
     * @param context parameter passed to the super class.
     */
    public SecureEditor(Context context)
    {
        super(context);
        initAttributes(null);
    }

    /**
     * A throw-away constructor that passes the edit text style as the default style.
     * 
     * @param context parameter passed to the super class.
     * @param attrs parameter passed to {@code initAttributes}.
     */
    public SecureEditor(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    /**
     * A throw-away constructor that just calls initAttributes with the attrs.
     * 
     * @param context parameter passed to the super class.
     * @param attrs parameter passed to {@code initAttributes}.
     * @param defStyle parameter passed to the super class.
     */
    public SecureEditor(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    private void appendChar(int key)
    {
        // A password variation stores the bullet in place of the key, so getText returns bullets
        // for those fields. Variations are values, not bits, so each is compared whole.
        int variation = getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        if (variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD))
        {
            // replace with bullet character
            key = 0x2022;
        }

        if (variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD))
        {
            // replace with bullet character
            key = 0x2022;
        }

        try
        {
            // Character.toChars throws for a negative code point or one above 0x10FFFF. The catch
            // below then drops the key and leaves the text as it was.
            String ch = new String(Character.toChars(key));
            text.append(ch);
            invalidate();
        }
        // in case something went wrong, just ignore it
        catch (Exception exc)
        {
        }
    }

    /**
     * Passes the action id to the listener, if one is set. Without a listener the action is
     * dropped.
     */
    public void notifyAction(int actionId)
    {
        if (actionListener != null)
            actionListener.onAction(this, actionId);
    }

    /**
     * Sets the text color used by {@code paint}.
     * 
     * @param color The new color for the text.
     */
    public void setTextColor(int color)
    {
        paint.setColor(color);
    }

    /**
     * Sets the text size used by {@code paint}.
     * 
     * @param size The new size for the text.
     */
    public void setTextSize(float size)
    {
        paint.setTextSize(size);
    }

    /**
     * set listener for action events
     * 
     * @param listener the listener
     */
    public void setOnActionListener(OnActionListener listener)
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
        // The keyboard layout only picks up the new setting after buildKeyboards runs.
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
     * Sets whether to display popup keyboards as drop down
     * 
     * @param value
     */
    public void setDropDown(boolean value)
    {
        // Dismissing makes the next show use the new drop-down mode.
        keyboard.setShowAsDropDown(value);
        keyboard.dismiss();
    }

    /**
     * Set input type
     * 
     * @param inputType
     */
    public void setInputType(int inputType)
    {
        // Only stored here; the keyboard mode and enter label were chosen in initAttributes and do
        // not follow later changes.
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
     * The first back press closes the secure keyboard and is consumed. A back press with the
     * keyboard closed goes on to the system.
     */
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

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        String str = text.toString();
        // Rounded to the nearest pixel, e.g. 120.6 becomes 121.
        int textWidth = (int) (paint.measureText(str) + 0.5f);
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();

        // When the text is wider than the content area, it is shifted left so the end stays
        // visible. With padding 10, a text width of 300 and a view width of 200, x = 10 - 100 =
        // -90.
        int x = getPaddingLeft() - Math.max(0, textWidth - viewWidth);
        // Puts the baseline so the glyphs sit in the vertical middle; ascent is negative. With
        // height 60, ascent -30 and descent 8: (60 - 8 + 30) / 2 = 41.
        int y = (int) (getHeight() - paint.descent() - paint.ascent()) / 2;
        canvas.drawText(text.toString(), x, y, paint);

        // special case
        if (isInEditMode()) return;

        // In edit mode keyboard and handler are null, so the return above must stay before
        // anything that uses them.
        if (hasFocus() && cursorVisible)
        {
            // draw cursor
            int cursorX = getPaddingLeft() + (int) paint.measureText(str) + 2;
            // maximum
            cursorX = Math.min(cursorX, viewWidth + getPaddingLeft());

            // The cursor spans the font's line height, centred vertically; getHeight() - cursorY
            // mirrors the top gap.
            int cursorY = (getHeight() - paint.getFontMetricsInt(null)) / 2;
            canvas.drawLine(cursorX, cursorY, cursorX, getHeight() - cursorY, paint);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
    {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        // special case
        if (isInEditMode()) return;

        // Posted rather than called, so the keyboard opens after the focus change has finished.
        // showKeyboard also retries this way until the window token exists.
        if (focused)
            handler.sendEmptyMessage(MSG_SHOW);

        else
            keyboard.dismiss();
    }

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

            // Every hardware key except back dismisses the secure keyboard before it is applied.
            switch (keyCode)
            {
                case KeyEvent.KEYCODE_ENTER:
                    performEditorAction();
                    break;

                case KeyEvent.KEYCODE_DEL:
                    deleteLastChar();
                    break;

                default:
                    int unicodeChar = event.getUnicodeChar();
                    if (unicodeChar != 0) appendChar(unicodeChar);
                    break;
            }
        }

        // Always consumed, even when hardware input is off, so no hardware key except back reaches
        // the default View handling.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Height is one line of the current font plus vertical padding, so a text-size change
        // needs a new layout to take effect.
        int h = paint.getFontMetricsInt(null);
        h += getPaddingBottom();
        h += getPaddingTop();

        setMeasuredDimension(widthMeasureSpec, h);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        // restore keyboard mode and text
        if (state instanceof Bundle)
        {
            // The keys must match those written in onSaveInstanceState. -4 is the same mode
            // initAttributes uses for text input.
            Bundle map = (Bundle) state;
            // default to the text keyboard
            keyboard.setMode(map.getInt("keyboard", SecureKeyboard.MODE_ALPHA));
            text = new StringBuffer(map.getString("text"));

            // restore super class' state
            state = map.getParcelable("instanceState");
        }

        // Restoring with the unwrapped parcelable keeps View's own state handling intact.
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        // save super class' state, current keyboard mode, and current
        // text that has been entered
        Bundle map = new Bundle();
        // Wrapping super's state is required: onRestoreInstanceState unwraps it from
        // "instanceState" again.
        map.putParcelable("instanceState", super.onSaveInstanceState());
        map.putInt("keyboard", keyboard.getMode());
        map.putString("text", text.toString());

        return map;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // show keyboard on Action Down
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // An unfocused view only requests focus here; onFocusChanged then opens the keyboard.
            if (hasFocus())
                showKeyboard();

            else
                requestFocus();
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void sendAccessibilityEventUnchecked(AccessibilityEvent event)
    {
        // Unless accessible is set, text-change and selection events never reach accessibility
        // services, so entered text is not reported. All other events still go through.
        if (!accessible)
        {
            // suppress text events
            if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED) return;

            if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED) return;
        }

        super.sendAccessibilityEventUnchecked(event);
    }

    @Override
    public boolean showContextMenu()
    {
        // ignore long-tap
        return true;
    }

    /**
     * Returns the IME options. The action to be shown is in the lower 8 bits. You can set the
     * {@code imeOptions} parameter in XML using the {@code imeOptions} attribute.
     * 
     * @return the IME options
     */
    public int getImeOptions()
    {
        return imeOptions;
    }

    /**
     * Returns the a constant representing the type of input that is expected. You can set the input
     * type in XML using the {@code inputType} attribute.
     * 
     * @return the input type
     */
    public int getInputType()
    {
        return inputType;
    }

    /**
     * Returns the current logo resource id
     * 
     * @return resource id
     */
    public int getLogo()
    {
        return keyboard.getIconId();
    }

    /**
     * Returns the entered text
     * 
     * @return the text
     */
    public String getText()
    {
        return text.toString();
    }

    /**
     * Returns the text color
     * 
     * @return color value
     */
    public int getTextColor()
    {
        return paint.getColor();
    }

    /**
     * Gets the text size that this is currently using.
     * 
     * @return The current text size.
     */
    public float getTextSize()
    {
        return paint.getTextSize();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        // Keeps the keyboard from staying up after the view leaves the window.
        keyboard.dismiss();
    }

    /* =========================================================================== */
    /* Implementation */
    /* =========================================================================== */

    static final int MSG_HIDE = 1;

    static final int MSG_SHOW = 2;

    static final int MSG_BLINK = 4;

    /**
     * Package-visible for EditorHandler. It is null in edit mode.
     */
    SecureKeyboard keyboard;

    private void deleteLastChar()
    {
        // An empty buffer makes delete a no-op.
        if ((text.length()) > 0)
        {
            text.deleteCharAt(text.length() - 1);
            invalidate();
        }
    }

    private void initAttributes(AttributeSet attrs)
    {
        text = new StringBuffer();
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);

        // set focusable; we do not want an actual cursor in this view
        setFocusable(true);
        // Needed so a tap can give this view focus, which onFocusChanged turns into showing the
        // keyboard.
        setFocusableInTouchMode(true);

        // default to text
        inputType = InputType.TYPE_CLASS_TEXT;
        // Without attrs the default action is Go. With attrs but no imeOptions attribute it is
        // Done, the default given below.
        imeOptions = EditorInfo.IME_ACTION_GO;

        // default text size and color
        float textSize = DEFAULT_FIELD_TEXT_SIZE;
        int textColor = Color.BLACK;
        boolean dropDown = false;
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

            // text size and color
            String size = attrs.getAttributeValue("http://schemas.android.com/apk/res/android",
                    "textSize");
            if (size != null) textSize = ViewUtils.parseDimension(size, DEFAULT_FIELD_TEXT_SIZE,
                    getResources().getDisplayMetrics());

            String color = attrs.getAttributeValue("http://schemas.android.com/apk/res/android",
                    "textColor");
            if (color != null) textColor = ViewUtils.parseColor(getContext(), color);

            dropDown = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/lib/ellelix",
                    "dropDown", false);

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
                    // getIdentifier returns 0 when no drawable has that name, so an unknown name
                    // leaves logoId at 0 rather than the default.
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

        // set text size and color
        paint.setTextSize(textSize);
        paint.setColor(textColor);

        // special case
        if (isInEditMode()) return;

        // Everything from here on is skipped in the layout editor, which leaves handler and
        // keyboard null there.
        handler = new EditorHandler(this);
        // Starts the cursor blink loop. EditorHandler keeps reposting it for as long as the
        // handler lives.
        handler.sendEmptyMessage(MSG_BLINK);

        // create and set the listener
        keyboard = new SecureKeyboard(getContext());
        // The options must be set before buildKeyboards, which reads them. The enter label is set
        // only for Go, Next and Done; any other action leaves the keyboard's own label.
        keyboard.setListener(new EditorKeyboardCallback());

        // set properties
        keyboard.setShuffle(shuffle);
        keyboard.setEnabled(feedback);
        keyboard.setShowAsDropDown(dropDown);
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
        // The tests are bit tests, so the number mode wins when both bits are set. For example
        // TYPE_CLASS_PHONE (3) ends in mode -100. A type with neither bit leaves the keyboard's
        // own mode.
        if ((getInputType() & InputType.TYPE_CLASS_NUMBER) != 0) keyboard
                .setMode(SecureKeyboard.MODE_DIGITS);
    }

    private final static int DEFAULT_FIELD_TEXT_SIZE = 32;

    /**
     * For Next, focus moves to the view below first. Losing focus dismisses this keyboard through
     * onFocusChanged, and the listener is told afterwards.
     */
    private void performEditorAction()
    {
        switch (getImeOptions() & EditorInfo.IME_MASK_ACTION)
        {
            case EditorInfo.IME_ACTION_NEXT:
                View view = focusSearch(FOCUS_DOWN);
                if (view != null) view.requestFocus(FOCUS_FORWARD);
        }

        // The listener gets only the action bits of imeOptions, e.g. IME_ACTION_GO for GO combined
        // with flags.
        notifyAction(getImeOptions() & EditorInfo.IME_MASK_ACTION);

        keyboard.dismiss();
    }

    final void showKeyboard()
    {
        // The popup needs a window token. Before attach this reposts MSG_SHOW and retries on every
        // pass of the message loop until it is set.
        if (getWindowToken() == null)
        {
            // if window token isn't ready yet (possibly because the activity has just started up),
            // try it again later
            handler.sendEmptyMessage(MSG_SHOW);
            return;
        }
        // hide the system keyboard
        handler.sendEmptyMessage(MSG_HIDE);

        // MSG_HIDE is only queued, so the system IME is hidden after this secure keyboard has been
        // shown.
        keyboard.show(this);
    }
}
