/*
 * Shows a rewards program summary screen. Labels come from string resources and values come from
 * one asynchronous service request. The parsed reply is kept in summaryReply, so a later
 * onActivityCreated on the same instance redraws from it without asking the server again. An
 * offers object passed in through the arguments is handed on to the expired-offers screen when its
 * row is tapped. A failed or empty reply sends the user back and shows an error dialog.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvano.MobileBanking.JsonObjects.CardOffersGetAllOffersReply;
import com.dalvano.MobileBanking.JsonObjects.CardOffersGetProgramSummaryReply;
import com.dalvano.MobileBanking.JsonObjects.CardOffersReply;
import com.dalvano.MobileBanking.JsonObjects.CardOffersRequest;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardlyticsSummary;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

public class CardOffersSummaryFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Cached program summary. It stays null until SummaryCallback gets a usable reply, and
	 * onActivityCreated uses it to choose between fetching and redrawing.
	 */
	private CardOffersGetProgramSummaryReply summaryReply;
	/**
	 * Offers object read from the arguments. It stays null when no arguments were given and is
	 * then handed on as null.
	 */
	private CardOffersGetAllOffersReply allOffers;

	/**
	 * Builds the request with the fixed type, location and action codes shown and sends it
	 * asynchronously. SummaryCallback then handles the loading notice, the reply and any error.
	 */
	private void fetchSummary() {
		Request request = new Request(AppConfig.webServiceUrl);
		request.RequestType = 22;
		request.CardOffersRequest = new CardOffersRequest();
		request.CardOffersRequest.Location = "3";
		request.CardOffersRequest.ActionToTake = "4";
	
		MobileBankingConnector.getInstance(activity).getService().sendRequest(request, new SummaryCallback());
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Without an arguments bundle the lookup is skipped and allOffers keeps its previous
		// value.
		if(arguments != null) {
			this.allOffers = (CardOffersGetAllOffersReply)arguments.getSerializable("CardlyticsAllOffers");
		}

		rootView.findViewById(R.id.CardOffersSummary_EarnedOffers).setOnClickListener(this);
		rootView.findViewById(R.id.CardOffersSummary_ExpiredOffers).setOnClickListener(this);
		
		// Only an instance without a stored reply goes to the network. Otherwise the kept summary
		// is drawn straight away.
		if(summaryReply == null)
			fetchSummary();
		else
			showSummary(summaryReply);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.CardOffersSummary_EarnedOffers:
				navigateTo(FragmentCardlyticsEarnedOffers.newInstance(), true);
				break;
			case R.id.CardOffersSummary_ExpiredOffers:
				// Only this target receives the offers object; the earned-offers screen is built
				// without arguments.
				navigateTo(ExpiredCardOffersFragment.newInstance(allOffers), true);
				break;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.inflateLayout(inflater, container, R.layout.fragment_cardoffers_summary);
	}
	
	public static CardOffersSummaryFragment newInstance(Bundle args) {
		CardOffersSummaryFragment fragment = new CardOffersSummaryFragment();
		// Every new instance gets its feature object here. A null bundle is never attached, so the
		// fragment then has no arguments at all.
		fragment.feature = new CardlyticsSummary();
		
		if(args != null)	
			fragment.setArguments(args);
	
		return fragment;
	}
	
	/**
	 * Sets every label from string resources on each call. It fills the four value fields only
	 * when a reply is present: the cash total goes through AppUtils.formatCurrency, while the
	 * three counts are passed to setText as they arrive.
	 */
	private void showSummary(CardOffersGetProgramSummaryReply summaryReply) {			
		((TextView)rootView.findViewById(R.id.CardOffersSummary_OffersSummaryTitle)).setText(StringResource.Cardlytics_ProgramSummary.getResourceValue());
		((TextView)rootView.findViewById(R.id.CardOffersSummary_CashEarnedLabel)).setText(StringResource.Cardlytics_ProgramSummary_LabelCashEarnedToDate.getResourceValue());
		TextView tvCashEarned = (TextView)rootView.findViewById(R.id.CardOffersSummary_CashEarned);
		((TextView)rootView.findViewById(R.id.CardOffersSummary_PendingRewardsLabel)).setText(StringResource.Cardlytics_ProgramSummary_RewardsPending.getResourceValue());
		TextView tvPendingRewards = (TextView)rootView.findViewById(R.id.CardOffersSummary_PendingRewards);
		((TextView)rootView.findViewById(R.id.CardOffersSummary_ActiveOffersLabel)).setText(StringResource.Cardlytics_ProgramSummary_ActiveOffers.getResourceValue());
		TextView tvActiveOffers = (TextView)rootView.findViewById(R.id.CardOffersSummary_ActiveOffers);
		((TextView)rootView.findViewById(R.id.CardOffersSummary_NewOffersLabel)).setText(StringResource.Cardlytics_ProgramSummary_LabelNewOffers.getResourceValue());
		TextView tvNewOffers = (TextView)rootView.findViewById(R.id.CardOffersSummary_NewOffers);
		((TextView)rootView.findViewById(R.id.CardOffersSummary_MoreInformationTitle)).setText(StringResource.Cardlytics_ProgramSummary_MoreOfferInformation.getResourceValue());
		((TextView)rootView.findViewById(R.id.CardOffersSummary_EarnedOffersLabel)).setText(StringResource.Cardlytics_ProgramSummary_RewardsEarned.getResourceValue());
		((TextView)rootView.findViewById(R.id.CardOffersSummary_ExpiredOffersLabel)).setText(StringResource.Cardlytics_ProgramSummary_ExpiredOffers.getResourceValue());

		if(summaryReply != null) {
			tvCashEarned.setText(AppUtils.formatCurrency(summaryReply.TotalRewardsEarnedToDate));
			tvPendingRewards.setText(summaryReply.RewardsPendingCount);
			tvActiveOffers.setText(summaryReply.ActiveOffersTotalCount);
			tvNewOffers.setText(summaryReply.NewOffersCount);
		}
	}
	
	private class SummaryCallback extends ServiceCallback<Reply> {
		@Override
		public void onStart() {
			showNotice(StringResource.Misc_Loading.getResourceValue());
		}

		@Override
		public void onSuccess2(Reply reply) {
			dismissProgress();
			// The summary sits two arrays deep, and only element 0 of each is used. Every level is
			// checked, so a missing array, an empty one or a null first entry goes to onFailure
			// instead of throwing.
			CardOffersReply[] replies = reply.CardOffersReply;
			
			if ((replies !=null) && (replies.length > 0) && (replies[0] != null) && (replies[0].CardOffersGetProgramSummaryReply != null) 
					&& (replies[0].CardOffersGetProgramSummaryReply.length > 0) && (replies[0].CardOffersGetProgramSummaryReply[0] != null)) {
				
				// Stored before drawing so that a later onActivityCreated can reuse it without
				// another request.
				summaryReply = replies[0].CardOffersGetProgramSummaryReply[0];
				showSummary(summaryReply);
			} else
				onFailure((String)null);
		}

		@Override
		public void onFailure(String message) {
			dismissProgress();
			
			// A null or empty message, such as the one passed from onSuccess2, becomes the generic
			// cannot-get-offers text.
			if((message == null || message.isEmpty())) 
				message =  StringResource.Cardlytics_Error_CannotGetOffers.getResourceValue();

			// The screen is left first, and the dialog is shown after navigating back.
			navigateBack(false);
			DialogHelper.showMessage(message, activity);
		}
	}

}
