/*
 * Renders a list of CardControlCard items as rows in a shared card layout. Each row is inflated
 * once, and its child views are kept in a holder stored in the view's tag so recycled rows skip
 * the lookups. The constructor resolves branding colors and builds a placeholder bitmap once.
 * getView then fills each row from its card: it loads the branded card-front image through
 * Picasso, builds title and subtitle from nickname, masked number and expiration, and colors a
 * status label from the active, enabled and pending flags. Section headers depend on state kept
 * across getView calls, because the first debit and first credit card rendered are remembered in
 * fields.
 */
package com.dalvano.MobileBanking.Adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvano.MobileBanking.Data.Models.CardControlBranding;
import com.dalvano.MobileBanking.Data.Models.CardControlCard;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Graphics.ImageUtils;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

public class CardControlAdapter extends ArrayAdapter<CardControlCard> {

	private final Context context;
	/**
	 * Built once from the credit-card drawable and shown in a row's image until Picasso finishes
	 * loading the card-front URL.
	 */
	private final BitmapDrawable placeholderDrawable;
	/**
	 * First debit card that getView received; only that row shows the debit section header. It is
	 * assigned only while null and is never cleared afterwards.
	 */
	private CardControlCard debitCard;
	/**
	 * First non-debit card that getView received; only that row shows the credit section header,
	 * with the same set-once rule as debitCard.
	 */
	private CardControlCard creditCard;
	/**
	 * These colors are resolved once in the constructor so getView does not query the branding for
	 * every row.
	 */
	private int backgroundColor;
	private int inactiveTextColor;
	private int activeColor;
	private int inactiveColor;
	private final LayoutInflater inflater;
	
	/**
	 * Supplies the card-front image URL, which does not depend on the card, so every row requests
	 * the same image.
	 */
	private final CardControlBranding branding;

	//----------------------------------------------------------------------
	//----- View Holders ---------------------------------------------------
	//----------------------------------------------------------------------
	
	/// class CardControlViewHolder
	///
	private class CardControlViewHolder {
		
		ImageView cardImage;
		TextView headerLabel;
		TextView statusView;
		TextView titleView;
		TextView subtitleView;
		/**
		 * Original title color state, captured at inflation so an active card can restore it after
		 * a recycled row was greyed out.
		 */
		ColorStateList titleColors;
		ColorStateList subtitleColors;

		View sectionHeader;
		View cardContainer;
	}
	
	//----------------------------------------------------------------------
	//----- Constructor ----------------------------------------------------
	//----------------------------------------------------------------------
	
	/// CardControlAdapter
	///
	public CardControlAdapter(Context context, CardControlBranding branding, ArrayList<CardControlCard> data) {
		
		// Hands the row layout and backing list to ArrayAdapter, which then answers getItem and
		// getCount from data.
		super(context, R.layout.list_item_cardcontrol_card, data);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.branding = branding;

		this.backgroundColor = BrandingColors.getCellBackgroundColor(context);
		this.inactiveTextColor = BrandingColors.getDisabledTextColor(context);
		this.activeColor = BrandingColors.getPositiveColor(context);
		this.inactiveColor = BrandingColors.getThemeWarningColor(context);

		placeholderDrawable = new BitmapDrawable(context.getResources(), ImageUtils.getBitmap(context, R.drawable.ic_action_creditcard));
	}

	//----------------------------------------------------------------------
	//----- ArrayAdapter Methods -------------------------------------------
	//----------------------------------------------------------------------
	
	/// hasStableIds
	///
	@Override
	public boolean hasStableIds() {
		
		return true;
	}

	/// getView
	///
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View cellView;
		CardControlViewHolder viewHolder;
		CardControlCard card = getItem(position);

		// A null convertView means no recycled row exists, so a row is inflated and its views are
		// cached in a new holder; otherwise the holder comes back from the tag.
		if (convertView == null) {
			
			viewHolder = new CardControlViewHolder();
			
			cellView = inflater.inflate(R.layout.list_item_cardcontrol_card, parent, false);
			
			viewHolder.sectionHeader = cellView.findViewById(R.id.CardControl_Card_SectionHeader);
			// Setting a listener, even a null one, makes the header view clickable, so touches on
			// the header are handled by the header itself and trigger no action.
			viewHolder.sectionHeader.setOnClickListener(null);
			viewHolder.headerLabel = ((TextView) cellView.findViewById(R.id.CardControl_Card_SectionHeader_Label));

			viewHolder.cardContainer = cellView.findViewById(R.id.CardControl_Card);
			viewHolder.cardContainer.setBackgroundColor(backgroundColor);

			viewHolder.cardImage = (ImageView) cellView.findViewById(R.id.LISSC_Icon);

			viewHolder.titleView = (TextView) cellView.findViewById(R.id.LISSC_Title);
			viewHolder.subtitleView = (TextView) cellView.findViewById(R.id.LISSC_SubTitle);
			viewHolder.titleColors = viewHolder.titleView.getTextColors();
			viewHolder.subtitleColors = viewHolder.subtitleView.getTextColors();
			viewHolder.statusView = (TextView) cellView.findViewById(R.id.LISSC_Cell_C_TextTop);
			// Status text is displayed in capitals regardless of the case of the resource string.
			viewHolder.statusView.setAllCaps(true);

			// The badge cell and the lower right text are never used by this adapter, so they are
			// hidden once at inflation.
			cellView.findViewById(R.id.LISSC_Cell_B).setVisibility(View.GONE);
			cellView.findViewById(R.id.LISSC_Cell_C_TextBottom).setVisibility(View.GONE);
			
			cellView.setTag(viewHolder);
		}
		else {
			
			cellView = convertView;
			viewHolder = (CardControlViewHolder) cellView.getTag();
		}
		
		// Reset on every bind because rows are recycled: a view that showed a header or hid its
		// subtitle for an earlier card must not carry that over.
		viewHolder.sectionHeader.setVisibility(View.GONE);
		viewHolder.subtitleView.setVisibility(View.VISIBLE);

		if (card != null) {

			// Remembers the first debit card and the first credit card passed in; since the fields
			// are only set while null, later cards of the same kind never replace them.
			if ((card.isDebitCard()) && (debitCard == null)) {
				debitCard = card;
			}
			else if ((!card.isDebitCard()) && (creditCard == null)) {
				creditCard = card;
			}
			
			// Identity comparison, so only the remembered card object gets a header. With two
			// debit cards followed by one credit card, bound in order, rows 0 and 2 show headers
			// and row 1 does not.
			if (card == debitCard) {
				
				viewHolder.sectionHeader.setVisibility(View.VISIBLE);
				viewHolder.headerLabel.setText(StringResource.CardControl_DebitCards_Title.getResourceValue());
			} else if (card == creditCard) {

				viewHolder.sectionHeader.setVisibility(View.VISIBLE);
				viewHolder.headerLabel.setText(StringResource.CardControl_CreditCards_Title.getResourceValue());
			}

			// Picasso shows the placeholder until the image arrives, and a new load into the same
			// recycled ImageView replaces any earlier pending one.
			String cardFrontImageUrl = branding.getCardFrontImageUrl();
			RequestCreator request = Picasso.get().load(cardFrontImageUrl);
			request.placeholder(placeholderDrawable);
			request.into(viewHolder.cardImage);

			String cardExpiration = card.getExpirationDate();
			// The raw date is wrapped in the localized expiration label only when present; null or
			// empty values pass through unchanged and are tested again below.
			if ((cardExpiration != null) && (!cardExpiration.isEmpty())) {
				cardExpiration = StringResource.CardControl_ExpirationDateLabel.getResourceValue(new String[]{cardExpiration});
			}

			String cardNickname = card.getCardNickname();
			// With a nickname, the nickname is the title and the subtitle is the masked number,
			// followed by ", " and the expiration label when one exists. Without a nickname, the
			// masked number is the title and the expiration alone is the subtitle, hidden when
			// absent.
			if ((cardNickname != null) && (!cardNickname.isEmpty())) {

				viewHolder.titleView.setText(cardNickname);

				// Show the masked card number
				String maskedCardNumber = card.getMaskedCardNumber();
				String subtitle = maskedCardNumber;

				// If there is an expiration date, append it to the masked card number
				if ((cardExpiration != null) && (!cardExpiration.isEmpty())) {
					subtitle += ", " + cardExpiration;
				}

				viewHolder.subtitleView.setText(subtitle);
			}
			else {
				// Show the masked card number
				viewHolder.titleView.setText(card.getMaskedCardNumber());

				// Use the expiration date
				if ((cardExpiration != null) && (!cardExpiration.isEmpty())) {
					viewHolder.subtitleView.setText(cardExpiration);
				}
				else {
					viewHolder.subtitleView.setVisibility(View.GONE);
				}
			}

			// Active cards restore the colors captured at inflation, which a recycled greyed-out
			// row needs. The status then reads Active in the positive color or Inactive in the
			// warning color, depending on isCardEnabled.
			if (card.isActive()) {

				viewHolder.titleView.setTextColor(viewHolder.titleColors);
				viewHolder.subtitleView.setTextColor(viewHolder.subtitleColors);

				if (card.isCardEnabled()) {
					viewHolder.statusView.setTextColor(activeColor);
					viewHolder.statusView.setText(StringResource.CardControl_Active.getResourceValue());
				}
				else {
					viewHolder.statusView.setTextColor(inactiveColor);
					viewHolder.statusView.setText(StringResource.CardControl_Inactive.getResourceValue());
				}
			}
			else {
				
				// A card that is not active greys out all three texts, and its status reads
				// Pending when isPending is true, otherwise Blocked.
				viewHolder.titleView.setTextColor(inactiveTextColor);
				viewHolder.subtitleView.setTextColor(inactiveTextColor);
				viewHolder.statusView.setTextColor(inactiveTextColor);

				if (card.isPending()) {
					viewHolder.statusView.setText(StringResource.Misc_Pending.getResourceValue());
				}
				else {
					viewHolder.statusView.setText(StringResource.CardControl_CardState_Blocked.getResourceValue());
				}
			}
		}
		
		return cellView;
	}

	@Override
	public boolean isEnabled(int position) {

		CardControlCard card = getItem(position);

		// Null or closed entries cannot be selected; every other card, including pending or
		// blocked ones, stays enabled.
		if ((card == null) || (card.isClosed())) {
			return false;
		}

		return true;
	}
}

//---------------------------------------------------------------------------END-OF-FILE
