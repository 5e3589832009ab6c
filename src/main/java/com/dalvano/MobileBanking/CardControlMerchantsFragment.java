package com.dalvano.MobileBanking;

import android.content.Context;
import android.os.Bundle;

import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNCardControlCard;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNCardControlControl;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CardControlControlType;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlMerchants;
import com.dalvano.MobileBanking.Services.Models.CardControlUpdateCard;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * Fragment for selecting the merchants to allow and deny.
 *
 * @private
 */
public class CardControlMerchantsFragment extends CardControlTilesFragment {

    /**
     * Returns a new instance of this fragment.
     *
     * @param context       Context needed to create the feature.
     * @param storedCard    Stores the card with the current status details.
     *
     * @return          New fragment with arguments.
     */
    public static CardControlMerchantsFragment newInstance(final Context context, final CNCardControlCard storedCard) {
        // The feature is set directly on the instance; only the card goes into the arguments
        // bundle, under the CardControlCard key.
        final CardControlMerchantsFragment fragment = new CardControlMerchantsFragment();
        fragment.feature = new CardControlMerchants(context);
        final Bundle arguments = new Bundle();
        arguments.putParcelable("CardControlCard", storedCard);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Apply selected merchant types to the card object.
     *
     * @return      Returns an updated card object with the merchant types applied.
     */
    @Override
    protected CNCardControlCard getUpdatedCard() {
        // Changes go onto a clone, so the original card keeps its values and canUpdate can still
        // compare against it.
        final CNCardControlCard clonedCard = card.clone();

        final ArrayList<CNCardControlControl> merchantTypes = new ArrayList<>();
        // Merchant types are rebuilt from controlsByType in the map's iteration order.
        for (final Map.Entry<CardControlControlType, CNCardControlControl> merchantControl : controlsByType.entrySet()) {
            merchantTypes.add(merchantControl.getValue());
        }
        clonedCard.setMerchantTypes(merchantTypes);

        return clonedCard;
    }

    /**
     * Reads the merchant types from the screen content and gets a copy of the card's control for each type.
     *
     * @return      Merchants types in the layout order along with the control for each type.
     */
    @Override
    protected LinkedHashMap<CardControlControlType, CNCardControlControl> runInitialization() {
        final LinkedHashMap<CardControlControlType, CNCardControlControl> merchantTypes = new LinkedHashMap<>();

        // A missing layoutOrder leaves the map empty, so there are no merchant controls to edit or
        // apply.
        final JSONArray layoutOrder = screenContent.optJSONArray("layoutOrder");
        if (layoutOrder != null) {
            for (int i = 0; i < layoutOrder.length(); ++i) {
                // The map holds clone() results, not the card's own controls; canUpdate compares
                // these with card.getMerchantType. A type repeated in layoutOrder overwrites its
                // entry and keeps its first position.
                final CardControlControlType merchantType = CardControlControlType.getEnum(layoutOrder.optString(i));
                merchantTypes.put(merchantType, card.getMerchantType(merchantType).clone());
            }
        }

        return merchantTypes;
    }

    /**
     * The subtitle describing card merchant types.
     *
     * @return      Subtitle describing card merchant types.
     */
    @Override
    String getSubtitle() {
        return StringResource.CardControl_MerchantTypes_Description.getResourceValue();
    }

    /**
     * The merchant type request identifier.
     *
     * @return      Merchant type request identifier.
     */
    @Override
    String getRequestType() {
        return CardControlUpdateCard.RequestType.MerchantTypes.toString();
    }

    /**
     * Checks if the applied changes are different than the current card being edited, in order to update it.
     *
     * @return      Returns true if the card has been modified from the initial card.
     */
    @Override
    protected boolean canUpdate() {
        // With no card there is nothing to compare against, so false is returned.
        if (card != null) {
            for (final Map.Entry<CardControlControlType, CNCardControlControl> control : controlsByType.entrySet()) {
                final CNCardControlControl applyMerchantType = control.getValue();
                final CNCardControlControl cardMerchantType = card.getMerchantType(applyMerchantType.getType());
                // Only the enabled flag is compared; one difference is enough to allow an update,
                // and identical flags across all types give false.
                if (applyMerchantType.isEnabled() != cardMerchantType.isEnabled()) {
                    return true;
                }
            }
        }

        return false;
    }

}
