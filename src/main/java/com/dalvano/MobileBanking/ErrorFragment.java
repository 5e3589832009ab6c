/*
 * Shows an error screen whose title and message are passed through fragment arguments. newInstance
 * stores them under the ErrorTitle and ErrorMessage keys. refresh posts a runnable to the UI
 * thread. applyBackground reads the keys back, sets each text or hides its view, and then hides
 * the progress shown by loadContent.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;

import org.jhfcu.MobileBanking.R;

public class ErrorFragment extends BaseMobileBankingFragment {
   private TextView titleView;
   private TextView messageView;

   public static ErrorFragment newInstance(String title, String message) {
      ErrorFragment fragment = new ErrorFragment();
      fragment.feature = new Feature();

      Bundle args = new Bundle();
      args.putString("ErrorTitle", title);
      args.putString("ErrorMessage", message);
      fragment.setArguments(args);

      return fragment;
   }

   @Override
   public final void refresh() {
      activity.runOnUiThread(new ErrorScreenRefreshRunnable(this));
   }

   @Override
   public void bindViews() {
      titleView = (TextView) rootView.findViewById(R.id.Error_Title);
      messageView = (TextView) rootView.findViewById(R.id.Error_Message);
   }

   @Override
   public void loadContent() {
      activity.showProgress();
   }

   public final void applyBackground() {
      String title = mArguments.getString("ErrorTitle");
      // A null or empty title hides the view with GONE, so it takes no layout space; the message
      // follows the same rule below.
      if (title != null && !title.isEmpty())
         titleView.setText(title);
      else
         titleView.setVisibility(View.GONE);

      String message = mArguments.getString("ErrorMessage");
      if (message != null && !message.isEmpty())
         messageView.setText(message);
      else
         messageView.setVisibility(View.GONE);

      activity.hideProgress();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return super.inflateContent(inflater, container, R.layout.cn_fragment_error);
   }
}
