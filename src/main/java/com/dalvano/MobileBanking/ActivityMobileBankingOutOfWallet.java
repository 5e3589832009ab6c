/*
 * Walks the user through paged out-of-wallet questions fetched from the web service and posts the
 * chosen answers back. Setup builds the toolbar, pager and buttons, then starts a GET whose
 * callback refills the question list that the pager adapter also reads. The page label and the
 * Next/Submit button follow the 1-based position set by showPage. Next on the last page collects
 * one answer per question and posts them only when every question has a choice. A progress dialog
 * covers each request and is rebuilt after a pause; a successful post returns RESULT_OK, while any
 * failure simply finishes.
 */
package com.dalvano.MobileBanking;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvano.MobileBanking.Data.Models.OutOfWalletAnswer;
import com.dalvano.MobileBanking.Data.Models.OutOfWalletChoice;
import com.dalvano.MobileBanking.Data.Models.OutOfWalletQuestion;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Services.Models.GetOutOfWalletQuestionsResponse;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

public class ActivityMobileBankingOutOfWallet extends AppCompatActivity implements View.OnClickListener {

    private View rootView;
    private ViewPager questionPager;
    private PagerAdapter pagerAdapter;
    private TextView pageNumberView;
    private Button previousButton;
    private Button nextButton;

    // 1-based index of the page currently shown
    private int currentPosition;
    /**
     * The same list instance is handed to the pager adapter, so it must be refilled in place
     * rather than replaced.
     */
    private ArrayList<OutOfWalletQuestion> questions;
    private ArrayList<OutOfWalletAnswer> answers;

    /**
     * progressShowing records whether a dialog should be visible and pendingMessage its text, so
     * the dialog can be rebuilt after onPause dismisses it.
     */
    private ProgressDialog progressDialog;
    private String pendingMessage;
    private boolean progressShowing;

    /**
     * Clears the flag as well as dismissing; onPause puts the flag back afterwards.
     */
    private void hideProgress() {
        progressShowing = false;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds one answer per question that has a chosen choice; if several choices are marked, the
     * last one in the list wins. Questions with no chosen choice, or whose chosen id is null or
     * empty, are left out, so the result can be shorter than questions.
     */
    private ArrayList<OutOfWalletAnswer> collectAnswers() {
        ArrayList<OutOfWalletAnswer> answersCollection = new ArrayList<OutOfWalletAnswer>();
        for (OutOfWalletQuestion question : questions) {
            OutOfWalletAnswer answer = new OutOfWalletAnswer();
            answer.setQuestionId(question.getQuestionId());
            for (OutOfWalletChoice choice : question.getChoices()) {
                if (choice.isChosen()) {
                    answer.setChoiceId(choice.getChoiceId());
                    answer.setChoiceText(choice.getChoiceText());
                }
            }
            if (answer.getChoiceId() != null && !answer.getChoiceId().isEmpty()) {
                answersCollection.add(answer);
            }
        }
        return answersCollection;
    }

    private void fetchQuestions() {
        String routeName = getString(R.string.WebApi_GetOutOfWalletQuestions);
        // The callback's onStart shows the loading dialog, and its success path fills questions
        // and refreshes the pager.
        MobileBankingConnector.getInstance(this).getService().get(this, routeName, GetOutOfWalletQuestionsResponse.class, new LoadQuestionsCallback());
    }

    /**
     * Runs from onCreate after inflation; the adapter receives the new empty list before the fetch
     * begins, so the callback's in-place refill reaches it.
     */
    private void setupViews() {
        setupToolbar();

        questions = new ArrayList<OutOfWalletQuestion>();
        questionPager = (ViewPager) rootView.findViewById(R.id.OutOfWallet_Questions);
        pagerAdapter = new QuestionPagerAdapter(getFragmentManager(), questions);
        questionPager.setAdapter(pagerAdapter);
        questionPager.addOnPageChangeListener(new WalletPageChangeListener(this));

        pageNumberView = (TextView) rootView.findViewById(R.id.OutOfWallet_PageNumber);
        previousButton = (Button) rootView.findViewById(R.id.OutOfWallet_Previous);
        previousButton.setText(StringResource.Misc_Previous.getResourceValue());
        previousButton.setOnClickListener(this);
        nextButton = (Button) rootView.findViewById(R.id.OutOfWallet_Next);
        nextButton.setText(StringResource.Misc_Next.getResourceValue());
        nextButton.setOnClickListener(this);

        if (questions.size() == 0) {
            fetchQuestions();
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.OutOfWallet_Toolbar);
        toolbar.setBackgroundColor(BrandingColors.getThemePrimaryColor(this));
        toolbar.setTitle(StringResource.OutOfWallet_Title.getResourceValue());
        // setElevation exists only from Lollipop onward, so older devices keep a flat toolbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(4.0f);
        }
        setSupportActionBar(toolbar);
    }

    /**
     * The counts match only when collectAnswers skipped no question; 4 questions with 3 chosen
     * give 3 answers and fail the check.
     */
    private boolean allQuestionsAnswered() {
        return answers != null && answers.size() == questions.size();
    }

    private void goToNextPage() {
        questionPager.setCurrentItem(questionPager.getCurrentItem() + 1);
    }

    private void goToPreviousPage() {
        questionPager.setCurrentItem(questionPager.getCurrentItem() - 1);
    }

    /**
     * Answers are rebuilt from the current choices on every submit; an incomplete set only shows a
     * toast and leaves the user on the page.
     */
    private void submitAnswers() {
        answers = collectAnswers();

        if (allQuestionsAnswered()) {
            String routeName = getString(R.string.WebApi_PostOutOfWalletAnswers);
            MobileBankingConnector.getInstance(this).getService().post(this, routeName, Boolean.class, answers, new SubmitAnswersCallback());
        } else {
            Toast.makeText(this, StringResource.OutOfWallet_Error_MissingAnswers.getResourceValue(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.OutOfWallet_Previous:
                goToPreviousPage();
                break;
            case R.id.OutOfWallet_Next:
                // currentPosition equals the question count only on the last page, e.g. page 3 of
                // 3, so Next there submits instead of moving on.
                if (currentPosition != questions.size()) {
                    goToNextPage();
                } else {
                    submitAnswers();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getResources().getBoolean(R.bool.Config_PortraitOnly)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ViewGroup container = (ViewGroup) findViewById(android.R.id.content);
        // With a non-null parent, inflate attaches the layout and returns the parent, so rootView
        // is the content container, which still finds every child id.
        rootView = getLayoutInflater().inflate(R.layout.mobile_banking_out_of_wallet, container);
        setupViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // hideProgress clears progressShowing, so the earlier value is restored to let onResume
        // reshow the dialog with pendingMessage.
        boolean wasShowing = progressShowing;
        hideProgress();
        progressShowing = wasShowing;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (progressShowing) {
            showProgress(pendingMessage);
        }
    }

    void showPage(int position) {
        // Converts the pager's 0-based index to the 1-based page number; index 2 of 3 shows "3 of
        // 3" and turns Next into Submit.
        currentPosition = position + 1;
        String pageNumberText = currentPosition + " of " + pagerAdapter.getCount();
        pageNumberView.setText(pageNumberText);
        if (currentPosition == pagerAdapter.getCount()) {
            nextButton.setText(StringResource.Misc_Submit.getResourceValue());
        } else {
            nextButton.setText(StringResource.Misc_Next.getResourceValue());
        }
    }

    private void showProgress(String message) {
        pendingMessage = message;
        // A null message shows nothing, and no new dialog is created while the last one is still
        // on screen; the dialog is indeterminate and cannot be cancelled.
        if (pendingMessage != null && (progressDialog == null || !progressDialog.isShowing())) {
            progressShowing = true;
            progressDialog = ProgressDialog.show(new ContextThemeWrapper(this, R.style.Theme_ProgressDialog), null, pendingMessage, true, false);
        }
    }

    private class LoadQuestionsCallback extends ServiceCallback<GetOutOfWalletQuestionsResponse> {

        @Override
        public void onStart() {
            showProgress(StringResource.Misc_Loading.getResourceValue());
        }

        @Override
        public void onSuccess2(GetOutOfWalletQuestionsResponse response) {
            // A null response is handled as a failure, which closes the activity.
            if (response != null) {
                hideProgress();
                // The adapter keeps a reference to this list, so refill it in place
                ArrayList<OutOfWalletQuestion> loadedQuestions = response.getQuestions();
                questions.clear();
                if (loadedQuestions != null) {
                    questions.addAll(loadedQuestions);
                }
                pagerAdapter.notifyDataSetChanged();
                // With no questions there is no page to label, so the page text is left unchanged.
                if (!questions.isEmpty()) {
                    showPage(questionPager.getCurrentItem());
                }
            } else {
                onFailure(null);
            }
        }

        @Override
        public void onFailure(String message) {
            hideProgress();
            finish();
        }
    }

    private class QuestionPagerAdapter extends androidx.legacy.app.FragmentStatePagerAdapter {

        /**
         * The activity's own question list, so getCount follows each refill once
         * notifyDataSetChanged runs.
         */
        private final ArrayList<OutOfWalletQuestion> questions;

        public QuestionPagerAdapter(FragmentManager fm, ArrayList<OutOfWalletQuestion> questions) {
            super(fm);
            this.questions = questions;
        }

        @Override
        public int getCount() {
            return questions.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page fragment is built from the question at that index.
            return OutOfWalletQuestionFragment.newInstance(questions.get(position));
        }
    }

    private class SubmitAnswersCallback extends ServiceCallback<Boolean> {

        @Override
        public void onStart() {
            showProgress(StringResource.Misc_Submitting.getResourceValue());
        }

        @Override
        public void onSuccess2(Boolean response) {
            // A false reply goes to onFailure, which finishes without setting a result, so the
            // caller sees RESULT_CANCELED.
            if (response) {
                hideProgress();
                setResult(RESULT_OK);
                finish();
            } else {
                onFailure((String)null);
            }
        }

        @Override
        public void onFailure(String message) {
            hideProgress();
            finish();
        }
    }
}
