/*
 * Lists CNMemberCard items in the same card row layout, trimmed down to a title, a check badge and
 * a pending label. The constructor tints a check icon once. getView inflates or reuses a row
 * through a holder kept in the view's tag, shows the masked card number, and then shows either the
 * check badge for a card already added or the pending label. The first debit card and the first
 * credit card that getView sees are stored in fields, and only those rows get a section header.
 */
package com.dalvano.MobileBanking.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNMemberCard;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Graphics.ImageUtils;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import java.util.ArrayList;
import java.util.List;

import org.jhfcu.MobileBanking.R;

public class MemberCardAdapter extends ArrayAdapter<CNMemberCard> {

	private int backgroundColor;
	/**
	 * First debit card getView received; set only while null, and the only row given the debit
	 * header.
	 */
	private CNMemberCard debitCard;
	private CNMemberCard creditCard;
	private final LayoutInflater inflater;

	/**
	 * Check icon tinted with the positive branding color, built once and placed in every row's
	 * badge.
	 */
	private Bitmap checkIcon;
	
	//----------------------------------------------------------------------
	//----- View Holders ---------------------------------------------------
	//----------------------------------------------------------------------
	
	/// class MemberCardViewHolder
	///
	private class MemberCardViewHolder {
		
		TextView headerLabel;
		ImageView iconView;
		TextView statusView;
		TextView titleView;
		
		View sectionHeader;
		View cardContainer;
		View addedBadge;
	}
	
	//----------------------------------------------------------------------
	//----- Constructor ----------------------------------------------------
	//----------------------------------------------------------------------
	
	/// MemberCardAdapter
	///
	public MemberCardAdapter(Context context, ArrayList<? extends CNMemberCard> data) {
		
		// The unchecked cast lets a list of any CNMemberCard subtype back an adapter of the base
		// type; the items are only read in this class.
		super(context, R.layout.list_item_cardcontrol_card, (List<CNMemberCard>) data);

		this.inflater = LayoutInflater.from(context);
		this.backgroundColor = BrandingColors.getCellBackgroundColor(context);
		this.checkIcon = ImageUtils.getTintedBitmap(context, R.drawable.ic_action_done, BrandingColors.getPositiveColor(context));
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
		MemberCardViewHolder viewHolder;
		CNMemberCard memberCart = getItem(position);

		if (convertView == null) {
			
			viewHolder = new MemberCardViewHolder();
			
			cellView = inflater.inflate(R.layout.list_item_cardcontrol_card, parent, false);
			
			viewHolder.sectionHeader = cellView.findViewById(R.id.CardControl_Card_SectionHeader);
			viewHolder.sectionHeader.setOnClickListener(null);
			
			viewHolder.headerLabel = ((TextView) cellView.findViewById(R.id.CardControl_Card_SectionHeader_Label));
			viewHolder.cardContainer = cellView.findViewById(R.id.CardControl_Card);
			viewHolder.cardContainer.setBackgroundColor(backgroundColor);

			// Badge cell holding the check icon, shown only for cards already added.
			viewHolder.addedBadge = cellView.findViewById(R.id.LISSC_Cell_B);
			viewHolder.titleView = (TextView) cellView.findViewById(R.id.LISSC_Title);

			viewHolder.statusView = (TextView) cellView.findViewById(R.id.LISSC_Cell_C_TextTop);
			// The status color and text are fixed at inflation because the label only ever reads
			// Pending; getView only toggles its visibility.
			viewHolder.statusView.setTextColor(BrandingColors.getThemeSuccessColor(getContext()));
			viewHolder.statusView.setText(StringResource.Misc_Pending.getResourceValue());
			viewHolder.statusView.setAllCaps(true);

			viewHolder.iconView = (ImageView) cellView.findViewById(R.id.LISSC_Cell_B_Icon);
			viewHolder.iconView.setImageBitmap(checkIcon);

			cellView.findViewById(R.id.LISSC_SubTitle).setVisibility(View.GONE);
			cellView.findViewById(R.id.LISSC_Icon).setVisibility(View.GONE);
			cellView.findViewById(R.id.LISSC_Cell_C_TextBottom).setVisibility(View.GONE);
			// INVISIBLE rather than GONE keeps the chevron's space in the layout while hiding it.
			cellView.findViewById(R.id.LISSC_ChevronRight).setVisibility(View.INVISIBLE);
			
			cellView.setTag(viewHolder);
		}
		else {
			
			cellView = convertView;
			viewHolder = (MemberCardViewHolder) cellView.getTag();
		}
		
		// All three optional parts are hidden first, so a recycled row shows nothing left over
		// from its previous card.
		viewHolder.sectionHeader.setVisibility(View.GONE);
		viewHolder.addedBadge.setVisibility(View.GONE);
		viewHolder.statusView.setVisibility(View.GONE);

		if (memberCart != null) {

			// Same set-once rule: the first debit card and first credit card seen become the
			// header rows, and later ones are never substituted.
			if ((memberCart.isDebitCard()) && (debitCard == null)) {
				debitCard = memberCart;
			}
			else if ((!memberCart.isDebitCard()) && (creditCard == null)) {
				creditCard = memberCart;
			}
			
			if (memberCart == debitCard) {
				
				viewHolder.sectionHeader.setVisibility(View.VISIBLE);
				viewHolder.headerLabel.setText(StringResource.CardControl_DebitCards_Title.getResourceValue());
			} else if (memberCart == creditCard) {

				viewHolder.sectionHeader.setVisibility(View.VISIBLE);
				viewHolder.headerLabel.setText(StringResource.CardControl_CreditCards_Title.getResourceValue());
			}

			viewHolder.titleView.setText(memberCart.getMaskedCardNumber());

			// A card already added shows the badge and never the pending label, even if it is also
			// pending.
			if (memberCart.hasBeenAdded()) {
				viewHolder.addedBadge.setVisibility(View.VISIBLE);
			}
			else if (memberCart.isPending()) {
				viewHolder.statusView.setVisibility(View.VISIBLE);
			}
		}
		
		return cellView;
	}
}

//---------------------------------------------------------------------------END-OF-FILE
