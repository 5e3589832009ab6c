/*
 * Shows a list of plain strings, one per row, in a title-only row with the branded cell
 * background. When no row is recycled, getView inflates one, hides its subtitle, and keeps the
 * title view in a holder stored in the view's tag, so a recycled row only receives new text.
 */
package com.dalvano.MobileBanking.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalvano.MobileBanking.Graphics.BrandingColors;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

/**********************************************************************
 * StandardSelectableAdapter.java
 *
 *
 *
 *
 *
 *
 *
 **********************************************************************/
public class StandardSelectableAdapter extends ArrayAdapter<String> { 
	
	private int backgroundColor;
	private final LayoutInflater inflater;
	
	//----------------------------------------------------------------------
	//----- View Holders ---------------------------------------------------
	//----------------------------------------------------------------------
	
	/// class TitleViewHolder
	///
	private class TitleViewHolder {
		
		TextView titleView;
	}

	//----------------------------------------------------------------------
	//----- Constructor ----------------------------------------------------
	//----------------------------------------------------------------------
	
	/// StandardSelectableAdapter
	///
	public StandardSelectableAdapter(Context context, ArrayList<String> data) {
		
		// Passes the row layout and list to ArrayAdapter, which answers getItem and getCount from
		// data.
		super(context, R.layout.list_item_standard_selectable_a, data);
		
		this.inflater = LayoutInflater.from(context);
		this.backgroundColor = BrandingColors.getCellBackgroundColor(context);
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
		TitleViewHolder viewHolder;
		String dataItem = getItem(position);

		// A null convertView means a new row must be inflated and prepared; otherwise the holder
		// is taken back from the tag.
		if (convertView == null) {
			
			viewHolder = new TitleViewHolder();
			
			cellView = inflater.inflate(R.layout.list_item_standard_selectable_a, parent, false);
			cellView.setBackgroundColor(backgroundColor);
			
			viewHolder.titleView = ((TextView) cellView.findViewById(R.id.LISSA_Title));
			
			// The subtitle is never used here, so it is hidden once per inflated row rather than
			// on each bind.
			cellView.findViewById(R.id.LISSA_SubTitle).setVisibility(View.GONE);
			cellView.setTag(viewHolder);
		}
		else {
			
			cellView = convertView;
			viewHolder = (TitleViewHolder) cellView.getTag();
		}
	
		// Set on every bind because a recycled row still shows the text of its previous item.
		viewHolder.titleView.setText(dataItem);
		
		return cellView;
	}
}
//---------------------------------------------------------------------------END-OF-FILE
