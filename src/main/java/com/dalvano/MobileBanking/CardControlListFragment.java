/*
 * Loads the member's registered cards and either moves on to the card control screen with them or
 * stays on this landing page. refresh reads the registeredCards entry from screenParams and gives
 * it to loadData with a CardsResponseHandler. When screenParams is not yet set, refresh posts a
 * ViewRefreshRunnable 500 ms later instead. A failed load is handled as an empty reply, so the
 * user still gets this page styled by applyStyle. applyBackground opens the add-card screen.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNCardControlCard;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlLanding;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.JsonConverter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardControlListFragment extends LandingPageFragment {

    private ArrayList<CNCardControlCard> cards;

    private class CardsResponseHandler extends ServiceCallback<JSONObject> {

        @Override
        public void onSuccess2(JSONObject value) {
            // The list is rebuilt on each reply, so cards from an earlier load are never carried
            // over.
            cards = new ArrayList<>();
            
            JSONArray array = value.optJSONArray("cards");
            JSONObject jsonObject;
            
            // A reply with no cards array leaves the list empty, and the flow ends in applyStyle.
            // The empty object passed on failure is one such reply.
            if (array != null) {
            	CNCardControlCard card; 
            	
            	for (int i = 0; i < array.length(); i++) {
            		jsonObject = array.optJSONObject(i);
            		card = JsonConverter.fromJsonObject(jsonObject, CNCardControlCard.class);
            		
            		cards.add(card);
            	}
            }

            if (cards.size() > 0) {
                activity.navigateToFragment(CardControlFragment.newInstance(context, cards), false);
            }
            else {
                applyStyle();
            }
        }

        @Override
        public void onFailure(String error) {
            onSuccess2(new JSONObject());
        }
    }

    @Override
    public void refresh() {
        if (screenParams != null) {
            JSONObject registeredCards = screenParams.optJSONObject("registeredCards");

            if (registeredCards != null) {
                loadData(registeredCards, JSONObject.class, new CardsResponseHandler());
            }
        }
        else {
            // screen parameters not there yet; try again shortly
            Handler h = new Handler(Looper.getMainLooper());
            h.postDelayed(new ViewRefreshRunnable(this), 500);
        }
    }

    @Override
    protected void applyBackground() {
    	activity.navigateToFragment(CNFragmentCardControlAddCard.newInstance(context), true);
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * newInstance is the path that also sets feature.
     */
    public CardControlListFragment() {

    }

    public static CardControlListFragment newInstance(Context context) {
        CardControlListFragment instance = new CardControlListFragment();

        instance.feature = new CardControlLanding(context);

        return instance;
    }
}
