package com.dalvano.MobileBanking;

import android.content.Context;
import android.os.Bundle;

import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNCardControlCard;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNCardControlControl;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CardControlControlType;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlTransactionTypes;
import com.dalvano.MobileBanking.Services.Models.CardControlUpdateCard;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * Shows the transaction type tiles.
 */
public class CardTransactionTypesFragment extends CardControlTilesFragment
{
	/**
	 * Creates a fragment.
	 *
	 * @param arguments  The context.
	 * @param cardDetail The card to show card details for.
	 * @return The created fragment.
	 */
	public static CardTransactionTypesFragment newInstance(Context arguments, CNCardControlCard cardDetail)
	{
		CardTransactionTypesFragment fragment = new CardTransactionTypesFragment();
		fragment.feature = new CardControlTransactionTypes(arguments);

		Bundle args = new Bundle();
		args.putParcelable("CardControlCard", cardDetail);
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Returns the card with the definition of the current state.
	 *
	 * @return The card.
	 */
	@Override
	protected CNCardControlCard getUpdatedCard()
	{
		// Works on a clone, so this.card keeps the values that canUpdate compares against.
		CNCardControlCard updatedCard = this.card.clone();
		ArrayList<CNCardControlControl> controls = new ArrayList<>();

		// The list follows the map's insertion order, which is the layout order.
		for (Map.Entry<CardControlControlType, CNCardControlControl> entry : this.controlsByType.entrySet()) {
			controls.add(entry.getValue());
		}

		updatedCard.setTransactionTypes(controls);

		return updatedCard;
	}

	/**
	 * Builds the controls in layout order.
	 *
	 * @return The controls by type.
	 */
	@Override
	protected LinkedHashMap<CardControlControlType, CNCardControlControl> runInitialization()
	{
		LinkedHashMap<CardControlControlType, CNCardControlControl> controls = new LinkedHashMap<>();

		// Get the layout order.
		JSONArray layoutOrder = this.screenContent.optJSONArray("layoutOrder");

		// With no layoutOrder the map stays empty, so nothing is shown and canUpdate returns
		// false.
		if (layoutOrder != null) {
			for (int i = 0; i < layoutOrder.length(); i++) {
				// Get the type of control.
				CardControlControlType controlType = CardControlControlType.getEnum(layoutOrder.optString(i));
				CNCardControlControl control = this.card.getTransactionType(controlType);

				// Each control is cloned, so toggling a tile does not change the card's own
				// control.
				controls.put(controlType, control.clone());
			}
		}

		return controls;
	}

	/**
	 * Returns the subtitle.
	 *
	 * @return The subtitle.
	 */
	@Override
	String getSubtitle()
	{
		return StringResource.CardControl_TransactionTypes_Description.getResourceValue();
	}

	/**
	 * Returns the request type.
	 *
	 * @return The request type.
	 */
	@Override
	String getRequestType()
	{
		return CardControlUpdateCard.RequestType.TransactionTypes.toString();
	}

	/**
	 * Indicates the view can be updated.
	 *
	 * @return On true, the view may be updated.
	 */
	@Override
	protected boolean canUpdate()
	{
		boolean canUpdate = false;

		if (this.card != null) {
			for (Map.Entry<CardControlControlType, CNCardControlControl> entry : this.controlsByType.entrySet()) {
				CNCardControlControl control = entry.getValue();

				// True as soon as any control's enabled flag differs from the card's stored value.
				if (control.isEnabled() != this.card.getTransactionType(control.getType()).isEnabled()) {
					canUpdate = true;
					break;
				}
			}
		}

		return canUpdate;
	}
}
