/*
 * Provides a popup on-screen keyboard with five layouts (lowercase, uppercase, two symbol sets and
 * PIN), each a KeyboardView built by buildKeyboards and swapped into one FrameLayout container by
 * setMode. Character keys are registered under random int codes, optionally on shuffled layouts,
 * and a client resolves a reported code to its code point through getKeyCode. InternalKeyListener
 * handles mode-switch keys itself and forwards every other key to the client's KeyboardListener.
 * show and setMode need the views built by buildKeyboards, and show sizes the popup from the alpha
 * layout's measured height. restoreContent undoes the root-view shift that adjustForKeyboard
 * applies.
 */
package com.ellelix.lib.securekeyboard;

import android.content.Context;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import app.camera.DrawableIds;
import app.camera.ResourceIds;

import java.security.SecureRandom;
import java.util.Arrays;

public class SecureKeyboard {

  /**
   * For character keys, the value is the random code, which getKeyCode maps back to a code point.
   */
  public interface KeyboardListener {
    void onKey(int keyCode, int value);

    void onClose();
  }

  /**
   * The negative mode values double as key codes for the mode-switch keys, so InternalKeyListener
   * can switch on them.
   */
  public static final int MODE_DIGITS = -100;
  public static final int MODE_SYM2 = -3;
  public static final int MODE_SYM1 = -2;
  public static final int MODE_SHIFT = -1;
  static final int MODE_ALPHA = -4;
  static final int KEYCODE_DELETE = -5;
  /**
   * 10 is the code point of a line feed.
   */
  static final int KEYCODE_ENTER = 10;

  Context context;
  private boolean enabled;

  private boolean shuffle;
  private KeyboardView alphaKeyboard;
  private KeyboardView pinKeyboard;
  private KeyboardView upperKeyboard;
  private KeyboardView symbolsKeyboard;
  private KeyboardView symbols2Keyboard;
  private View rootView;
  PopupWindow popupWindow;
  KeyboardListener listener;
  private InternalKeyListener keyListener;
  private FrameLayout container;
  /**
   * Each layout array is read in order: the letter and symbol layouts take 10, 9, 9, 2 and 3
   * entries, which uses all 33. A repeated string such as "," gets a separate random code for each
   * occurrence.
   */
  private String[] lowerKeys ={
      "q", "w", "e", "r", "t", "y", "u", "i", "o", "p",
      "a", "s", "d", "f", "g", "h", "j", "k", "l", "z",
      "x", "c", "v", "b", "n", "m", "!", "?", ",", "_", "/", ".", ","
  };
  private String[] upperKeys ={
      "Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P",
      "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z",
      "X", "C", "V", "B", "N", "M", "!", "?", ",", "_", "/", ".", ","
  };
  private String[] symbolKeys ={
      "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
      "@", "#", "$", "%", "&", "-", "+", "(", ")", "\\",
      "=", "*", "\"", "'", ":", ";", "!", "?", ",", "_", "/", ".", ","
  };
  private String[] extraSymbolKeys ={
      "~", "`", "|", "\u2022", "\u221a", "\u03c0", "\u00f7", "\u00d7", "\u00b6", "\u0394",
      "\u00a3", "\u00a2", "\u20ac", "\u00a5", "^", "\u00b0", "=", "{", "}", "\\",
      "\u00a9", "\u00ae", "\u2122", "\u2105", "[", "]", "\u00a1", "\u00bf", ",", "<", ">", ".", ","
  };
  /**
   * The PIN layout takes these as 3, 3, 3 and 1.
   */
  private String[] digitKeys ={
      "1", "2", "3", "4", "5", "6", "7", "8", "9", "0"
  };
  /**
   * When null, enter shows the return icon. The label is read only while layouts are built.
   */
  private String enterLabel =null;
  private int mode =MODE_ALPHA;
  /**
   * Maps each issued random code to its code point. It is replaced on every buildKeyboards.
   */
  private SparseIntArray keyCodes;
  private SecureRandom random =new SecureRandom();
  private int iconId =DrawableIds.logo_small;
  boolean showAsDropDown;
  View anchorView;

  public SecureKeyboard(Context context) {
    this.context =context;
    container =new FrameLayout(context);
    container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    keyListener =new InternalKeyListener();

    // The what value 1 is all this code sends. Its handling is not shown here.
    KeyboardUpdateHandler handler =new KeyboardUpdateHandler(SecureKeyboard.this);
    handler.sendEmptyMessage(1);
  }

  /**
   * Example: an anchor bottom at 1500, root bottom at 1920 and keyboard height 600 give
   * keyboardTop 1320 and adjustment 180. From Honeycomb on, the root moves up by 90, half the
   * overlap. Older versions shift content by padding the full 180. An overlap of 1 or less leaves
   * the view unchanged.
   */
  final void adjustForKeyboard() {
    int[] location =new int[2];
    anchorView.getLocationOnScreen(location);
    int bottom =location[1]+anchorView.getHeight();
    int keyboardTop =rootView.getBottom()-alphaKeyboard.getMeasuredHeight();
    int adjustment =bottom-keyboardTop;
    if (adjustment > 1) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        rootView.setY(rootView.getY()-adjustment/2);
      } else {
        rootView.setPadding(0, -adjustment, 0, adjustment);
      }
    }
  }

  final void restoreContent() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      rootView.setY(0);
    } else {
      rootView.setPadding(0, 0, 0, 0);
    }
  }

  /**
   * Every layout reports presses to the shared keyListener.
   */
  private KeyboardView createKeyboardView() {
    KeyboardView newView =new KeyboardView(context);
    newView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    newView.setListener(keyListener);
    return newView;
  }

  public void setEnabled(boolean enabled) {
    this.enabled =enabled;
  }

  public void setShuffle(boolean shuffle) {
    this.shuffle =shuffle;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void dismiss() {
    if (isShowing())
      popupWindow.dismiss();
  }

  public boolean isShowing() {
    return popupWindow != null && popupWindow.isShowing();
  }

  /**
   * Any other mode value yields null.
   */
  private KeyboardView getKeyboard(int mode) {
    switch (mode) {
      case MODE_ALPHA:
        return alphaKeyboard;
      case MODE_SHIFT:
        return upperKeyboard;
      case MODE_SYM1:
        return symbolsKeyboard;
      case MODE_SYM2:
        return symbols2Keyboard;
      case MODE_DIGITS:
        return pinKeyboard;
    }
    return null;
  }

  /**
   * Every row is 7 units wide. Rows 0 to 2 hold spacer 2, three digits, spacer 2. Row 3 holds
   * spacer 2, delete, last digit, enter, spacer 1, icon. The index c passes through 3, 6, 9 and
   * 10.
   */
  private KeyboardView createPinKeyboard(String[] keys) {
    KeyboardView pin =createKeyboardView();
    pin.setShiftState(this);
    pin.setRowCount(4);

    addSpacer(pin, 0, 2);
    int c =addRow(pin, 0, keys, 1, 0, 3);
    addSpacer(pin, 0, 2);

    addSpacer(pin, 1, 2);
    c =addRow(pin, 1, keys, 1, c, 3);
    addSpacer(pin, 1, 2);

    addSpacer(pin, 2, 2);
    c =addRow(pin, 2, keys, 1, c, 3);
    addSpacer(pin, 2, 2);

    addSpacer(pin, 3, 2);
    pin.addIconKey(3, KEYCODE_DELETE, DrawableIds.sym_keyboard_delete,
        KEYCODE_DELETE, 1);
    c =addRow(pin, 3, keys, 1, c, 1);
    if (enterLabel != null)
      pin.addKey(3, KEYCODE_ENTER, enterLabel, KEYCODE_ENTER, 1);
    else
      pin.addIconKey(3, KEYCODE_ENTER, DrawableIds.sym_keyboard_return,
          KEYCODE_ENTER, 1);
    addSpacer(pin, 3, 1);
    addIconKey(pin, 3, 1);

    // Measuring with a zero spec (UNSPECIFIED) gives the measured height that show and
    // adjustForKeyboard read.
    pin.measure(0, 0);
    pin.setTag(MODE_DIGITS);
    return pin;
  }

  public void setListener(KeyboardListener listener) {
    this.listener =listener;
  }

  /**
   * The view is swapped even when the mode is unchanged, so a freshly built view replaces the old
   * one. The announcement is made only on an actual mode change.
   */
  public void setMode(int mode) {
    container.removeAllViews();
    KeyboardView kb =getKeyboard(mode);
    container.addView(kb);
    if (this.mode != mode) {
      this.mode =mode;
      switch (mode) {
        case MODE_ALPHA:
          ViewUtils.announceForAccessibility(anchorView, context.getString(ResourceIds.accessAlphaMode));
          break;
        case MODE_SHIFT:
          ViewUtils.announceForAccessibility(anchorView, context.getString(ResourceIds.accessShiftMode));
          break;
        case MODE_SYM1:
          ViewUtils.announceForAccessibility(anchorView, context.getString(ResourceIds.accessSymbolsMode));
          break;
        case MODE_SYM2:
          ViewUtils.announceForAccessibility(anchorView, context.getString(ResourceIds.accessSymbols2Mode));
          break;
        case MODE_DIGITS:
          ViewUtils.announceForAccessibility(anchorView, context.getString(ResourceIds.accessPINMode));
          break;
      }
    }
  }

  public void setIconId(int id) {
    iconId =id;
  }

  /**
   * Shift toggles between alpha and shift: from alpha it goes to shift, and from any other mode it
   * goes back to alpha. Mode-switch keys never reach the client. Delete, enter and character keys
   * are forwarded.
   */
  class InternalKeyListener implements KeyboardView.KeyPressListener {
    @Override public void onKeyAction(int keyCode, int value) {
      container.playSoundEffect(SoundEffectConstants.CLICK);
      switch (keyCode) {
        case MODE_ALPHA:
          setMode(MODE_ALPHA);
          break;
        case MODE_SHIFT:
          if (mode == MODE_ALPHA)
            setMode(MODE_SHIFT);
          else
            setMode(MODE_ALPHA);
          break;
        case MODE_SYM1:
          setMode(MODE_SYM1);
          break;
        case MODE_SYM2:
          setMode(MODE_SYM2);
          break;
        default:
          if (listener != null)
            listener.onKey(keyCode, value);
          break;
      }
    }
  }

  /**
   * A repeated random value overwrites the earlier mapping in keyCodes.
   */
  private int generateKeyCode(int keyCode) {
    int code =random.nextInt();
    keyCodes.put(code, keyCode);
    return code;
  }

  /**
   * Resets all random codes, so values issued by an earlier build map to 0 afterwards. Keyboards
   * are rebuilt from the current shuffle and enter-label settings, and show the current mode.
   */
  public void buildKeyboards() {
    keyCodes =new SparseIntArray();
    // Each array is shuffled independently, and every key gets its own code, so the same character
    // has different codes in different layouts.
    alphaKeyboard =createAlphaKeyboard(shuffle ? shuffled(lowerKeys) : lowerKeys);
    upperKeyboard =createUpperKeyboard(shuffle ? shuffled(upperKeys) : upperKeys);
    symbolsKeyboard =createSymbolsKeyboard(shuffle ? shuffled(symbolKeys) : symbolKeys);
    symbols2Keyboard =createSymbols2Keyboard(shuffle ? shuffled(extraSymbolKeys) : extraSymbolKeys);
    pinKeyboard =createPinKeyboard(shuffle ? shuffled(digitKeys) : digitKeys);
    // Puts the rebuilt view for the current mode into the container.
    setMode(mode);
  }

  public int getIconId() {
    return iconId;
  }

  /**
   * The layout matches createAlphaKeyboard but uses the locked shift icon. Pressing either shift
   * key returns to alpha.
   */
  private KeyboardView createUpperKeyboard(String[] keys) {
    KeyboardView upperkb =createKeyboardView();
    upperkb.setShiftState(this);
    upperkb.setRowCount(4);

    int c = 0;
    c =addRow(upperkb, 0, keys, 8.5f, c, 10);
    upperkb.addIconKey(0, KEYCODE_DELETE, DrawableIds.sym_keyboard_delete,
        KEYCODE_DELETE, 15);

    // Second row
    addSpacer(upperkb, 1, 3.5f);
    c =addRow(upperkb, 1, keys, 8.5f, c, 9);
    if (enterLabel != null)
      upperkb.addKey(1, KEYCODE_ENTER, enterLabel, KEYCODE_ENTER, 20);
    else
      upperkb.addIconKey(1, KEYCODE_ENTER, DrawableIds.sym_keyboard_return,
          KEYCODE_ENTER, 20);

    // Third row
    addKey(upperkb, 2, MODE_SHIFT, DrawableIds.sym_keyboard_shift_locked, 8.5f);
    c =addRow(upperkb, 2, keys, 8.5f, c, 9);
    addKey(upperkb, 2, MODE_SHIFT, DrawableIds.sym_keyboard_shift_locked, 8.5f);

    // Bottom row
    upperkb.addKey(3, MODE_SYM1, "?123", MODE_SYM1, 8.5f);
    c =addRow(upperkb, 3, keys, 8.5f, c, 2);
    addCharKey(upperkb, 3, " ", 34);
    c =addRow(upperkb, 3, keys, 8.5f, c, 3);
    addIconKey(upperkb, 3, 8.5f);

    upperkb.measure(0, 0);
    upperkb.setTag(MODE_SHIFT);
    return upperkb;
  }

  /**
   * The third-row keys open the second symbol set, and ABC returns to alpha.
   */
  private KeyboardView createSymbolsKeyboard(String[] keys) {
    KeyboardView symkb =createKeyboardView();
    symkb.setShiftState(this);
    symkb.setRowCount(4);

    // First row
    int c = 0;
    c =addRow(symkb, 0, keys, 8.5f, c, 10);
    symkb.addIconKey(0, KEYCODE_DELETE, DrawableIds.sym_keyboard_delete,
        KEYCODE_DELETE, 15);

    // Second row
    addSpacer(symkb, 1, 3.5f);
    c =addRow(symkb, 1, keys, 8.5f, c, 9);
    if (enterLabel != null)
      symkb.addKey(1, KEYCODE_ENTER, enterLabel, KEYCODE_ENTER, 20);
    else
      symkb.addIconKey(1, KEYCODE_ENTER, DrawableIds.sym_keyboard_return,
          KEYCODE_ENTER, 20);

    // Third row
    symkb.addKey(2, MODE_SYM2, "~[<", MODE_SYM2, 8.5f);
    c =addRow(symkb, 2, keys, 8.5f, c, 9);
    symkb.addKey(2, MODE_SYM2, "~[<", MODE_SYM2, 8.5f);

    // Bottom row
    symkb.addKey(3, MODE_ALPHA, "ABC", MODE_ALPHA, 8.5f);
    c =addRow(symkb, 3, keys, 8.5f, c, 2);
    addCharKey(symkb, 3, " ", 34);
    c =addRow(symkb, 3, keys, 8.5f, c, 3);
    addIconKey(symkb, 3, 8.5f);

    symkb.measure(0, 0);
    symkb.setTag(MODE_SYM1);
    return symkb;
  }

  /**
   * The third-row keys go back to the first symbol set.
   */
  private KeyboardView createSymbols2Keyboard(String[] keys) {
    KeyboardView symkb =createKeyboardView();
    symkb.setShiftState(this);
    symkb.setRowCount(4);

    // First row
    int c = 0;
    c =addRow(symkb, 0, keys, 8.5f, c, 10);
    symkb.addIconKey(0, KEYCODE_DELETE, DrawableIds.sym_keyboard_delete,
        KEYCODE_DELETE, 15);

    // Second row
    addSpacer(symkb, 1, 3.5f);
    c =addRow(symkb, 1, keys, 8.5f, c, 9);
    if (enterLabel != null)
      symkb.addKey(1, KEYCODE_ENTER, enterLabel, KEYCODE_ENTER, 20);
    else
      symkb.addIconKey(1, KEYCODE_ENTER, DrawableIds.sym_keyboard_return,
          KEYCODE_ENTER, 20);

    // Third row
    symkb.addKey(2, MODE_SYM1, "?123", MODE_SYM1, 8.5f);
    c =addRow(symkb, 2, keys, 8.5f, c, 9);
    symkb.addKey(2, MODE_SYM1, "?123", MODE_SYM1, 8.5f);

    // Bottom row
    symkb.addKey(3, MODE_ALPHA, "ABC", MODE_ALPHA, 8.5f);
    c =addRow(symkb, 3, keys, 8.5f, c, 2);
    addCharKey(symkb, 3, " ", 34);
    c =addRow(symkb, 3, keys, 8.5f, c, 3);
    addIconKey(symkb, 3, 8.5f);

    symkb.measure(0, 0);
    symkb.setTag(MODE_SYM2);
    return symkb;
  }

  /**
   * Pressed state is cleared even if the popup is already showing. Every layout uses the alpha
   * layout's height for the popup. The drop-down path skips adjustForKeyboard.
   */
  public void show(View anchor) {
    KeyboardView kb =getKeyboard(mode);
    kb.clearPressed();
    if (isShowing())
      return;

    anchorView =anchor;
    rootView =anchor.getRootView();
    popupWindow =new PopupWindow(container, rootView.getMeasuredWidth(),
        alphaKeyboard.getMeasuredHeight());
    popupWindow.setBackgroundDrawable(
        context.getResources().getDrawable(DrawableIds.popup_border));
    popupWindow.setOutsideTouchable(true);
    popupWindow.setOnDismissListener(new KeyboardDismissListener(SecureKeyboard.this));
    if (showAsDropDown)
      popupWindow.showAsDropDown(anchor);
    else {
      popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
      adjustForKeyboard();
    }

    ViewUtils.announceForAccessibility(anchor, context.getString(ResourceIds.accessShowing));
  }

  public int getMode() {
    return mode;
  }

  /**
   * Rows 0 and 1 each total 100 (10×8.5+15 and 3.5+9×8.5+20). Unshuffled, row 2 ends at index 27
   * with "?". The bottom row then puts "," and "_" before the space and "/", "." and "," after it.
   */
  private KeyboardView createAlphaKeyboard(String[] keys) {
    KeyboardView abc =createKeyboardView();
    abc.setShiftState(this);
    abc.setRowCount(4);

    // First row
    int c = 0;
    c =addRow(abc, 0, keys, 8.5f, c, 10);
    abc.addIconKey(0, KEYCODE_DELETE, DrawableIds.sym_keyboard_delete,
        KEYCODE_DELETE, 15);

    // Second row
    addSpacer(abc, 1, 3.5f);
    c =addRow(abc, 1, keys, 8.5f, c, 9);
    if (enterLabel != null)
      abc.addKey(1, KEYCODE_ENTER, enterLabel, KEYCODE_ENTER, 20);
    else
      abc.addIconKey(1, KEYCODE_ENTER, DrawableIds.sym_keyboard_return,
          KEYCODE_ENTER, 20);

    // Third row
    addKey(abc, 2, MODE_SHIFT, DrawableIds.sym_keyboard_shift, 8.5f);
    c =addRow(abc, 2, keys, 8.5f, c, 9);
    addKey(abc, 2, MODE_SHIFT, DrawableIds.sym_keyboard_shift, 8.5f);

    // Bottom row
    abc.addKey(3, MODE_SYM1, "?123", MODE_SYM1, 8.5f);
    c =addRow(abc, 3, keys, 8.5f, c, 2);
    addCharKey(abc, 3, " ", 34);
    c =addRow(abc, 3, keys, 8.5f, c, 3);
    addIconKey(abc, 3, 8.5f);

    abc.measure(0, 0);
    abc.setTag(MODE_ALPHA);
    return abc;
  }

  public void setShowAsDropDown(boolean showAsDropDown) {
    this.showAsDropDown =showAsDropDown;
  }

  /**
   * SparseIntArray returns 0 for any code not issued since the last build.
   */
  public int getKeyCode(int code) {
    return keyCodes.get(code);
  }

  public void setEnterLabel(String enterLabel) {
    this.enterLabel =enterLabel;
  }

  /**
   * Spacers use code -101 and value 0, which match no case in InternalKeyListener.
   */
  private void addSpacer(KeyboardView kb, int row, float width) {
    kb.addIconKey(row, -101, 0, 0, width);
  }

  // Character keys report a random code that is mapped back to the code point via getKeyCode
  private void addCharKey(KeyboardView kb, int row, String s, float width) {
    // Only the first code point counts: " " maps to 32.
    kb.addKey(row, 0, s, generateKeyCode(Character.codePointAt(s, 0)), width);
  }

  private void addKey(KeyboardView kb, int row, int keyCode, int iconId, float width) {
    kb.addIconKey(row, keyCode, iconId, keyCode, width);
  }

  /**
   * The current iconId is read at build time, so setIconId takes effect on the next
   * buildKeyboards.
   */
  private void addIconKey(KeyboardView kb, int row, float width) {
    kb.addIconKey(row, -101, iconId, 0, width);
    kb.cacheIcon(iconId);
  }

  /**
   * Returns the next unread index so callers can chain rows. c+length must not exceed keys.length.
   */
  private int addRow(KeyboardView kb, int row, String[] keys, float width, int c, int length) {
    for (int i =0; i < length; i++, c++)
      addCharKey(kb, row, keys[c], width);
    return c;
  }

  /**
   * A Fisher–Yates shuffle on a copy, leaving the input unchanged. For 10 keys, i=0 picks from
   * indices 0–9 and i=9 can only pick 9.
   */
  private String[] shuffled(String[] keys) {
    SecureRandom rnd =new SecureRandom();
    String[] copy =Arrays.copyOf(keys, keys.length);
    for (int i =0; i < copy.length; i++) {
      int ind =rnd.nextInt(copy.length-i)+i;
      String swap =copy[i];
      copy[i] =copy[ind];
      copy[ind] =swap;
    }
    return copy;
  }

}
