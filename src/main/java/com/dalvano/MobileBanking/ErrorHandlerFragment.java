package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ErrorHandler;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

/**
 * Shows an error message in the content frame, titled with the screen it stands for.
 */
public class ErrorHandlerFragment extends BaseFragment {

    /**
     * @param title The title, mostly the feature tag of the failed screen; null keeps the default.
     * @param message The error shown.
     */
    public static ErrorHandlerFragment newInstance(String title, String message) {
        ErrorHandlerFragment fragment = new ErrorHandlerFragment();
        fragment.feature = new ErrorHandler();

        Bundle args = new Bundle();
        args.putString("ErrorTitle", title);
        args.putString("ErrorMessage", message);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateLayout(inflater, container, R.layout.fragment_error_handler);
        TextView messageView = rootView.findViewById(R.id.ErrorHandler_Message);
        messageView.setText(getArguments() != null ? getArguments().getString("ErrorMessage") : null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity.hideProgress();
        setActionBarTitle(arguments.getString("ErrorTitle"));
    }
}
