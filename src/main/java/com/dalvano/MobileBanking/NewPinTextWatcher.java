package com.dalvano.MobileBanking;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the new-PIN field of ChangePinFragment and hands each change to onPinEntered, which updates the digits.
 */
class NewPinTextWatcher implements TextWatcher
{
    final ChangePinFragment owner;

    NewPinTextWatcher(final ChangePinFragment owner)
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
        owner.onPinEntered(s.toString());
    }
}
