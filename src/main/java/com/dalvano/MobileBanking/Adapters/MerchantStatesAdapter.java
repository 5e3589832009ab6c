/*
 * Shows a selectable list of US states and puts a check badge on each state whose abbreviation
 * appears in the card's getMerchantStates list. Names and abbreviations come from two parallel
 * string-array resources that are indexed by the same position. The rows display names, but
 * getItem returns the abbreviation at that position, which matches what the card's list holds. The
 * card is kept by reference, so any change to its merchant states shows the next time rows are
 * bound.
 */
package com.dalvano.MobileBanking.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvano.MobileBanking.Data.Models.CardControlCard;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Graphics.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.jhfcu.MobileBanking.R;

public class MerchantStatesAdapter extends ArrayAdapter<String> {

	private int backgroundColor;
	/**
	 * Parallel lists in which index i of both refers to the same state, so the two resource arrays
	 * must have the same length and order.
	 */
	private ArrayList<String> stateNames;
	private ArrayList<String> stateAbbreviations;
	private CardControlCard card;
	private final LayoutInflater inflater;
	
	private Bitmap checkIcon;
	
	//----------------------------------------------------------------------
	//----- View Holders ---------------------------------------------------
	//----------------------------------------------------------------------
	
	/// class StateViewHolder
	///
	private class StateViewHolder {
		
		TextView titleView;
		View badge;
		ImageView iconView;
	}
	
	//----------------------------------------------------------------------
	//----- Constructor ----------------------------------------------------
	//----------------------------------------------------------------------
	
	/// MerchantStatesAdapter
	///
	public MerchantStatesAdapter(Context context, CardControlCard card) {
		
		// Starts from an empty list that is filled from the state names below, so getCount equals
		// the number of names.
		super(context, R.layout.list_item_standard_selectable_c, new ArrayList<String>());
		
		this.card = card;

		Resources resources = context.getResources();
		stateNames = new ArrayList<String>(Arrays.asList(resources.getStringArray(R.array.UnitedStates_States)));
		stateAbbreviations = new ArrayList<String>(Arrays.asList(resources.getStringArray(R.array.UnitedStates_States_Abbreviations)));
		addAll(stateNames);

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
		StateViewHolder viewHolder;
		// Reads the parallel lists directly instead of calling getItem, because getItem returns
		// the abbreviation.
		String stateName = stateNames.get(position);
		String stateAbbreviation = stateAbbreviations.get(position);

		if (convertView == null) {
			
			viewHolder = new StateViewHolder();
			
			cellView = inflater.inflate(R.layout.list_item_standard_selectable_c, parent, false);
			cellView.setBackgroundColor(backgroundColor);
			
			viewHolder.titleView = ((TextView) cellView.findViewById(R.id.LISSC_Title));
			viewHolder.badge = cellView.findViewById(R.id.LISSC_Cell_B);
			// Badge hidden at inflation; getView sets it explicitly on every bind either way.
			viewHolder.badge.setVisibility(View.GONE);

			viewHolder.iconView = (ImageView) cellView.findViewById(R.id.LISSC_Cell_B_Icon);
			viewHolder.iconView.setImageBitmap(checkIcon);

			cellView.findViewById(R.id.LISSC_Icon).setVisibility(View.GONE);
			cellView.findViewById(R.id.LISSC_SubTitle).setVisibility(View.GONE);
			cellView.findViewById(R.id.LISSC_ChevronRight).setVisibility(View.GONE);
			cellView.findViewById(R.id.LISSC_Cell_C_TextTop).setVisibility(View.GONE);
			cellView.findViewById(R.id.LISSC_Cell_C_TextBottom).setVisibility(View.GONE);
			
			cellView.setTag(viewHolder);
		}
		else {
			
			cellView = convertView;
			viewHolder = (StateViewHolder) cellView.getTag();
		}
		
		viewHolder.titleView.setText(stateName);

		// Membership is tested by abbreviation. The else branch is needed so a recycled row that
		// was checked for an earlier state loses its badge.
		if (card.getMerchantStates().contains(stateAbbreviation)) {
			viewHolder.badge.setVisibility(View.VISIBLE);
		}
		else {
			viewHolder.badge.setVisibility(View.GONE);
		}

		return cellView;
	}

	@Override
	public String getItem(int position) {

		// Returns the abbreviation instead of the displayed name, so getItem and getItemAtPosition
		// give codes that match the card's merchant states.
		return stateAbbreviations.get(position);
	}
}

//---------------------------------------------------------------------------END-OF-FILE
