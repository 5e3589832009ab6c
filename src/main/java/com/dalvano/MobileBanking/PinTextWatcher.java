/*
 * Watches the ChangePinFragment CVV field: it trims input past four characters with a shake, and
 * it enables the done button once at least three characters are present.
 */
package com.dalvano.MobileBanking;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.animation.AnimationUtils;

import org.jhfcu.MobileBanking.R;

class PinTextWatcher implements TextWatcher
{
    final ChangePinFragment owner;

    PinTextWatcher(final ChangePinFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        if(s.length() > 4)
        {
            // Drops the final character, which is not necessarily the one just typed; for example,
            // "12345" becomes "1234" with the cursor at the end.
            String substring = s.toString().substring(0, s.length() - 1);
            owner.cvvInput.setText(substring);
            owner.cvvInput.setSelection(substring.length());
            owner.cvvInput.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.shake));
        }

        // For example, two characters disable the button, while three or four enable it.
        owner.cvvDoneButton.setEnabled(s.length() >= 3);
    }
}
