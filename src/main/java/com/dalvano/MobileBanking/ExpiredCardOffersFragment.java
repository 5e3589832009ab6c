/*
 * Screen listing expired card offers. newInstance stores the full offers reply in the arguments,
 * and onActivityCreated filters it down to offers whose state is "expired" in any letter case and
 * passes them to showOffers. showOffers either shows a no-offers message or fills the list with an
 * adapter whose rows show a Picasso-loaded logo, the merchant name and a localized end date.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvano.MobileBanking.JsonObjects.CardOffersGetAllOffersReply;
import com.dalvano.MobileBanking.JsonObjects.CardOffersOffer;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardlyticsExpiredOffers;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import org.jhfcu.MobileBanking.R;

public class ExpiredCardOffersFragment extends BaseFragment {

	/**
	 * Stays null until built from the arguments; once set, it is reused instead of filtering
	 * again.
	 */
	ArrayList<CardOffersOffer> expiredOffers;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		return super.inflateLayout(inflater, container, R.layout.fragment_cardoffers_expired);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Filtering runs once per instance and only when arguments exist. If the bundle holds no
		// reply, the list stays null and the no-offers message is shown.
		if (this.expiredOffers == null && this.arguments != null) {
			CardOffersGetAllOffersReply offers = (CardOffersGetAllOffersReply)this.arguments.getSerializable("CardlyticsAllOffers");
			if (offers != null) {
				this.expiredOffers = new ArrayList<>();
				for (CardOffersOffer offer : offers.CardOffersOffer) {
					if (offer.OfferState.equalsIgnoreCase("expired")) {
						this.expiredOffers.add(offer);
					}
				}
			}
		}

		this.showOffers(this.expiredOffers);
	}

	public static ExpiredCardOffersFragment newInstance(CardOffersGetAllOffersReply offers) {
		final ExpiredCardOffersFragment fragment = new ExpiredCardOffersFragment();
		fragment.feature = new CardlyticsExpiredOffers();
		final Bundle args = new Bundle();
		// This key must match the one read back in onActivityCreated.
		args.putSerializable("CardlyticsAllOffers", offers);
		fragment.setArguments(args);
		return fragment;
	}

	private void showOffers(ArrayList<CardOffersOffer> offers) {
		// Null and empty lists both take this branch, so the list view gets no adapter and only
		// the header text shows.
		if (offers == null || offers.size() <= 0) {
			TextView header = (TextView)this.rootView.findViewById(R.id.CardOffersExpired_Header);
			header.setText(StringResource.Cardlytics_Error_NoOffers.getResourceValue());
			header.setVisibility(View.VISIBLE);
			return;
		}

		final ListView listView = (ListView)this.rootView.findViewById(R.id.CardOffersExpired_ExpiredOffers);
		listView.setAdapter(new ExpiredOffersAdapter(this.activity, offers));
	}

	private class ExpiredOffersAdapter extends ArrayAdapter<CardOffersOffer> {

		private final LayoutInflater inflater;

		public ExpiredOffersAdapter(Context context, List<CardOffersOffer> values) {
			super(context, R.layout.list_item_cardoffer_expired, values);
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public View getView(final int position, final View convertView, final ViewGroup parent) {
			final CardOffersOffer offer = this.getItem(position);

			ExpiredOfferViewHolder holder;
			View rowView;

			// A row is inflated only when no recycled view is offered. Its child views are looked
			// up once and cached in a holder stored as the view tag, so recycled rows skip
			// findViewById.
			if (convertView == null) {
				holder = new ExpiredOfferViewHolder();
				rowView = this.inflater.inflate(R.layout.list_item_cardoffer_expired, parent, false);
				holder.logo = (ImageView)rowView.findViewById(R.id.CardOfferExpired_MerchantLogo);
				holder.merchantName = (TextView)rowView.findViewById(R.id.CardOfferExpired_MerchantName);
				holder.expiredDate = (TextView)rowView.findViewById(R.id.CardOfferExpired_ExpiredDate);
				rowView.setTag(holder);
			} else {
				rowView = convertView;
				holder = (ExpiredOfferViewHolder)rowView.getTag();
			}

			// The placeholder drawable shows while the logo loads, and the missing-logo drawable
			// shows if the load fails.
			RequestCreator logoTemplate = Picasso.get().load(offer.ImageUrl);
			logoTemplate.placeholder(R.drawable.logo_cardlytics_offer_placeholder);
			logoTemplate.error(R.drawable.logo_offer_missing);
			logoTemplate.into(holder.logo);
			holder.merchantName.setText(offer.MerchantName);

			// The offer's end date string is the single format argument of the localized
			// expired-on text.
			String expired = StringResource.Cardlytics_EarnedAndExpired_ExpiredOn.getResourceValue(new String[]{offer.EndDate});
			holder.expiredDate.setText(expired);

			return rowView;
		}

		private class ExpiredOfferViewHolder {
			ImageView logo;
			TextView merchantName;
			TextView expiredDate;
		}
	}
}
