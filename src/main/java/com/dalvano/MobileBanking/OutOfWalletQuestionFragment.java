/*
 * Shows one out-of-wallet question with its choices as a single-select list. newInstance stores
 * the question as a parcelable argument, and onCreateView inflates the layout into mQuestionView.
 * onActivityCreated, which runs after it, reads the argument back and binds the text and choices.
 * Tapping a row clears every choice on the question and marks the tapped one.
 */
package com.dalvano.MobileBanking;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvano.MobileBanking.Adapters.OutOfWalletChoiceAdapter;
import com.dalvano.MobileBanking.Data.Models.OutOfWalletChoice;
import com.dalvano.MobileBanking.Data.Models.OutOfWalletQuestion;

import org.jhfcu.MobileBanking.R;

public class OutOfWalletQuestionFragment extends Fragment implements AdapterView.OnItemClickListener {

	// . Fields
	private View mQuestionView;
	private OutOfWalletQuestion mQuestion;
	private OutOfWalletChoiceAdapter mChoicesAdapter;

	// ● Factory
	public static OutOfWalletQuestionFragment newInstance(OutOfWalletQuestion question) {

		OutOfWalletQuestionFragment fragment = new OutOfWalletQuestionFragment();

		Bundle arguments = new Bundle();
		arguments.putParcelable("OutOfWalletQuestion", question);
		fragment.setArguments(arguments);

		return fragment;

	}

	// ● Lifecycle Overrides
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		// ● Load Arg
		Bundle arguments = getArguments();
		if (arguments != null) {
			mQuestion = arguments.getParcelable("OutOfWalletQuestion");
		}

		// A missing bundle and a missing parcelable both end here; the fragment cannot work
		// without a question, so it fails right away.
		if (mQuestion == null) {
			throw new IllegalStateException("Missing ARG_QUESTION bundled argument. Please provide the question.");
		}

		// ● Load Question
		bindQuestion();

	}

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {

		mQuestionView = inflator.inflate(R.layout.fragment_out_of_wallet_question, container, false);
		return mQuestionView;

	}

	// ● Event Handlers
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long rowId) {

		// ● Single Selection
		for (OutOfWalletChoice choice : mQuestion.getChoices()) {
			choice.setChosen(false);
		}

		OutOfWalletChoice choice = (OutOfWalletChoice)adapter.getItemAtPosition(position);
		// When the adapter holds the question's own choice objects, the loop above has just
		// cleared this one, so the toggle always marks it chosen and tapping the same row again
		// keeps it selected.
		choice.setChosen(!choice.isChosen()); // Toggle
		// Redraws the rows so the cleared choices also lose their selected state on screen.
		mChoicesAdapter.notifyDataSetChanged();

	}

	// ● User Interface
	private void bindQuestion() {

		TextView questionView = (TextView)mQuestionView.findViewById(R.id.OutOfWalletQuestion_Question);
		questionView.setText(mQuestion.getQuestionText());

		mChoicesAdapter = new OutOfWalletChoiceAdapter(getActivity(), mQuestion.getChoices());

		ListView choiceView = (ListView)mQuestionView.findViewById(R.id.OutOfWalletQuestion_Choices);
		choiceView.setAdapter(mChoicesAdapter);
		choiceView.setOnItemClickListener(this);

	}

}
