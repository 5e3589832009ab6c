/*
 * Collects an account number, a birth date and a third value (zip code or account PIN), and opens
 * the enrolment disclosure screen only once all three pass validateInputs. Both the Continue
 * button and the listeners attached in onActivityCreated feed into that check. The birth date is
 * kept in dateOfBirth, which only validateDateOfBirth sets. The text in the date field is never
 * read directly. validateInputs checks the fields in order and reports only the first one that
 * fails.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.EnrollmentRegister;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.dalvano.MobileBanking.Widgets.DateTextWatcher;

import java.util.Calendar;

import org.jhfcu.MobileBanking.R;

/**
 * Online-banking enrolment (FeatureType RegisterAccount): the member's account number, birth date and zip code (or,
 * with "no zip code" switched on, the account PIN). Valid details lead on to the enrolment disclosure.
 */
public class EnrollmentFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * The third input: zip code, or account PIN when the no-zip-code switch is on.
     */
    EditText inputField;
    /**
     * Chooses the message shown when inputField is empty: true gives the PIN instructions, false
     * the no-zip-code reason.
     */
    boolean switchChecked;
    private EditText accountNumberInput, birthDateInput;
    /**
     * Null until a date no later than now is accepted, and set back to null when a later date is
     * rejected; validateInputs treats null as a missing birth date.
     */
    private Calendar dateOfBirth;

    public static EnrollmentFragment newInstance()
    {
        EnrollmentFragment fragment = new EnrollmentFragment();
        fragment.feature = new EnrollmentRegister();
        // An empty bundle means getArguments() returns a bundle instead of null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateLayout(inflater, container, R.layout.fragment_enrollment);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        ((TextView) rootView.findViewById(R.id.Enrollment_Title)).setText(StringResource.RegisterAccount_SectionTitleMemberDetails.getResourceValue());
        accountNumberInput = (EditText) rootView.findViewById(R.id.Enrollment_AccountNumber);
        accountNumberInput.setHint(StringResource.RegisterAccount_AccountNumberPlaceholder.getResourceValue());

        birthDateInput = (EditText) rootView.findViewById(R.id.Enrollment_BirthDate);
        birthDateInput.setHint(StringResource.RegisterAccount_BirthdatePlaceholder.getResourceValue());
        DateTextWatcher dateWatcher = new DateTextWatcher(birthDateInput);
        dateWatcher.setListener(new DateChangeListener(this));
        birthDateInput.addTextChangedListener(dateWatcher);

        CompoundButton noZipCode = (CompoundButton) rootView.findViewById(R.id.Enrollment_NoZipCode);
        noZipCode.setText(StringResource.RegisterAccount_NoZipCode.getResourceValue());
        noZipCode.setOnCheckedChangeListener(new TxnTypeCheckedListener(this));

        inputField = (EditText) rootView.findViewById(R.id.Enrollment_Input);
        inputField.setOnEditorActionListener(new EditorDoneListener(this));

        Button continueButton = (Button) rootView.findViewById(R.id.Enrollment_Continue);
        continueButton.setText(StringResource.Misc_Continue.getResourceValue());
        continueButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        validateInputs();
    }

    /**
     * Accepts a birth date that is not in the future; a later one shakes and clears the field.
     */
    final void validateDateOfBirth(Calendar date)
    {
        // Calendar.getInstance() is the current moment, so a birth date of tomorrow is rejected
        // and one of yesterday is kept.
        if (date.after(Calendar.getInstance()))
        {
            dateOfBirth = null;
            birthDateInput.setText(null);
            birthDateInput.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
        }
        else
        {
            dateOfBirth = date;
        }
    }

    /**
     * The account number, a valid birth date and the zip code (or account PIN) are required.
     */
    final void validateInputs()
    {
        // The checks stop at the first failure, so each press gives at most one toast or shake;
        // trim() makes whitespace-only input count as empty.
        if (accountNumberInput.getText().toString().trim().isEmpty())
        {
            Toast.makeText(activity, StringResource.RegisterAccount_AccountNumberValidationError.getResourceValue(), Toast.LENGTH_LONG).show();
        }
        else if (dateOfBirth == null)
        {
            // A missing or rejected birth date only shakes the field and shows no message.
            birthDateInput.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
        }
        else if (inputField.getText().toString().trim().isEmpty())
        {
            Toast.makeText(activity, switchChecked ? StringResource.RegisterAccount_PinInstructions.getResourceValue()
                    : StringResource.RegisterAccount_NoZipCodeReason.getResourceValue(), Toast.LENGTH_LONG).show();
        }
        else
        {
            // Reached only when all three checks pass.
            navigateTo(EnrollmentDisclosureFragment.newInstance(null, null), true);
        }
    }
}
