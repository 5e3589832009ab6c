/*
 * Shows card offers on a map with a category filter panel. When no offers have been set,
 * onActivityCreated sends one service request, and OffersCallback uses the reply's categories to
 * fill the filter list and then adds the map as a child fragment. Picking a category filters the
 * offers passed in through setOffers by CategoryId, hands the matches to the map and slides the
 * panel away. The filterVisible flag tracks the panel and is flipped by the options menu, by a tap
 * on the panel container and by a category pick. A persistent snackbar offers to reload the
 * offers.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dalvano.MobileBanking.Animators.HideAnimator;
import com.dalvano.MobileBanking.Animators.ShowAnimator;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.JsonObjects.CardOffersGetCategoriesReply;
import com.dalvano.MobileBanking.JsonObjects.CardOffersOffer;
import com.dalvano.MobileBanking.JsonObjects.CardOffersReply;
import com.dalvano.MobileBanking.JsonObjects.CardOffersRequest;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardlyticsOffersNearMe;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;

import org.jhfcu.MobileBanking.R;

public class CardOffersNearMeFragment
        extends BaseFragment
        implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    /**
     * Assigned only by showMap; onItemClick passes the filtered offers to it.
     */
    CardOffersMapFragment mapFragment;
    /**
     * Categories from the service reply, kept in a field so onActivityCreated can rebind the list
     * later without sending a new request.
     */
    private ArrayList<CardOffersGetCategoriesReply> categories;
    /**
     * Set when a show or hide animation starts, not when it ends, so the menu toggle reads the
     * intended state even during an animation.
     */
    private boolean filterVisible;
    /**
     * Offers to filter by category, set only through setOffers; while non-null, onActivityCreated
     * skips the network request.
     */
    private ArrayList<CardOffersOffer> offers;
    private Snackbar snackbar;
    /**
     * Location handed to the map fragment when showMap creates it; if setLocation has not been
     * called by then, null is passed.
     */
    private Location userLocation;

    /**
     * Sends the flag to the show or hide path; each path updates filterVisible itself.
     */
    private void toggleFilter(boolean visible) {
        if (visible) {
            this.showFilterOptions();
            return;
        }
        this.hideFilterOptions();
    }

    private void showFilterOptions() {
        // The container is handed to LayoutShowEndListener, which runs when the show animation
        // ends.
        this.filterVisible = true;
        RelativeLayout relativeLayout = (RelativeLayout) this.rootView.findViewById(R.id.CardOffers_OffersNearMe_FilterOptionsContainer);
        View view = this.rootView.findViewById(R.id.CardOffers_OffersNearMe_FilterOptionsBackground);
        // The background is repainted with the app background color each time the panel opens.
        view.setBackgroundColor(BrandingColors.getAppBackgroundColor(this.activity));
        ShowAnimator showAnimator = new ShowAnimator();
        showAnimator.setEndListener(new LayoutShowEndListener(this, relativeLayout));
        relativeLayout.startAnimation(showAnimator.createAnimation(this.activity));
    }

    private void hideFilterOptions() {
        // HideViewOnAnimationEnd receives the container so it can act on it once the hide
        // animation ends.
        this.filterVisible = false;
        RelativeLayout relativeLayout = (RelativeLayout) this.rootView.findViewById(R.id.CardOffers_OffersNearMe_FilterOptionsContainer);
        HideAnimator hideAnimator = new HideAnimator();
        hideAnimator.setEndListener(new HideViewOnAnimationEnd(this, relativeLayout));
        relativeLayout.startAnimation(hideAnimator.createAnimation(this.activity));
    }

    /**
     * Sets the panel header text and binds the category list; this fragment is the item click
     * listener, so a pick lands in onItemClick.
     */
    private void showCategories(ArrayList<CardOffersGetCategoriesReply> cardOffersGetCategoriesReplyArrayList) {
        ((TextView) this.rootView.findViewById(R.id.CardOffers_OffersNearMe_FilterHeader)).setText(StringResource.Misc_SelectCategory.getResourceValue());
        ListView listView = (ListView) this.rootView.findViewById(R.id.CardOffers_OffersNearMe_FilterOptions);
        listView.setAdapter(new CategoryAdapter(this.activity, cardOffersGetCategoriesReplyArrayList));
        listView.setOnItemClickListener(this);
    }

    private void showMap() {
        // Builds the map from the current userLocation and adds it to the map container through
        // the child fragment manager, tagged with the map title string.
        this.mapFragment = CardOffersMapFragment.newInstance(this.userLocation);
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        transaction.add(R.id.CardOffers_OffersNearMe_MapContainer, this.mapFragment, StringResource.Cardlytics_OffersMap_Title.getResourceValue());
        transaction.commit();
    }

    /**
     * Dismisses only when a snackbar exists and its view is on screen; otherwise does nothing.
     */
    public final void dismissSnackbar() {
        Snackbar snackbar = this.snackbar;
        if (snackbar != null && snackbar.getView().isShown()) {
            this.snackbar.dismiss();
        }
    }

    /**
     * Returns early while a snackbar is already on screen, so repeated calls never stack
     * snackbars.
     */
    public final void showSnackbar() {
        Snackbar snackbar = this.snackbar;
        if (snackbar != null && snackbar.getView().isShown()) {
            return;
        }
        // -2: shown until dismissed
        this.snackbar = Snackbar.make(this.rootView.findViewById(R.id.CardOffers_OffersNearMe_SnackbarContainer),
                StringResource.Cardlytics_OffersMap_RedoSearch.getResourceValue(), -2);
        // The accent color fills the bar and the primary font color paints the action text; the
        // action button runs ReloadOffersMapClickListener.
        int accentColor = BrandingColors.getThemeAccentColor(this.activity);
        this.snackbar.getView().setBackgroundColor(accentColor);
        int fontColor = BrandingColors.getFontPrimaryColor(this.activity);
        this.snackbar.setActionTextColor(fontColor);
        this.snackbar.setAction(StringResource.Cardlytics_OffersMap_GetOffers.getResourceValue(), new ReloadOffersMapClickListener(this));
        this.snackbar.show();
    }

    /**
     * With no offers set, it sends the offers request and wires the panel container tap. Otherwise
     * it drops the snackbar reference, so showSnackbar builds a new one, and rebinds any cached
     * categories.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.setHasOptionsMenu(true);
        if (this.offers == null) {
            Request request = new Request(AppConfig.webServiceUrl);
            // The request carries fixed type and code values, and OffersCallback handles the
            // reply.
            request.RequestType = 22;
            request.CardOffersRequest = new CardOffersRequest();
            request.CardOffersRequest.Location = "3";
            request.CardOffersRequest.ActionToTake = "3";
            MobileBankingConnector.getInstance(this.activity).getService().sendRequest(request, new OffersCallback());
            // Tapping the panel container closes the panel through onClick.
            this.rootView.findViewById(R.id.CardOffers_OffersNearMe_FilterOptionsContainer).setOnClickListener(this);
            return;
        }
        this.snackbar = null;
        ArrayList<CardOffersGetCategoriesReply> loadedCategories = this.categories;
        if (loadedCategories != null) {
            this.showCategories(loadedCategories);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.CardOffers_OffersNearMe_FilterOptionsContainer) {
            this.hideFilterOptions();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.inflateOptionsMenu(menu, menuInflater, R.menu.menu_cardoffers_offersnearme);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.inflateLayout(layoutInflater, viewGroup, R.layout.fragment_cardoffers_offersnearme);
    }

    /**
     * Keeps only offers whose CategoryId equals the picked category's. For example, offers with
     * ids A, B, A and a pick of A send two offers to the map. When nothing matches, the map still
     * gets an empty list.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CardOffersGetCategoriesReply category = (CardOffersGetCategoriesReply) adapterView.getItemAtPosition(position);
        ArrayList<CardOffersOffer> filteredOffers = new ArrayList<>();
        for (CardOffersOffer cardOffersOffer : this.offers) {
            if (!cardOffersOffer.CategoryId.equals(category.CategoryId)) continue;
            filteredOffers.add(cardOffersOffer);
        }
        this.mapFragment.showOffers(filteredOffers);
        // Closes the panel only after the map has the filtered offers.
        this.toggleFilter(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The filter menu item flips the panel from its current filterVisible state; other items
        // go to the base class.
        if (menuItem.getItemId() == R.id.CardOffers_Menu_OffersNearMe_Filter) {
            this.toggleFilter(!this.filterVisible);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Attaches the feature object before returning; a null bundle leaves the arguments unset.
     */
    public static CardOffersNearMeFragment newInstance(Bundle bundle) {
        CardOffersNearMeFragment cardOffersNearMeFragment = new CardOffersNearMeFragment();
        cardOffersNearMeFragment.feature = new CardlyticsOffersNearMe();
        if (bundle != null) {
            cardOffersNearMeFragment.setArguments(bundle);
        }
        return cardOffersNearMeFragment;
    }

    public void setOffers(ArrayList<CardOffersOffer> arrayList) {
        this.offers = arrayList;
    }

    public final void setLocation(Location location) {
        this.userLocation = location;
    }

    /**
     * Binds category names into the platform single-line list item, reusing rows through a holder
     * kept in the row tag.
     */
    private class CategoryAdapter
            extends ArrayAdapter<CardOffersGetCategoriesReply> {
        private final LayoutInflater inflater;

        public CategoryAdapter(Context context, ArrayList<CardOffersGetCategoriesReply> arrayList) {
            super(context, android.R.layout.simple_list_item_1, arrayList);
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            CardOffersGetCategoriesReply cardOffersGetCategoriesReply = this.getItem(position);
            CategoryViewHolder holder;
            View itemView;
            // A new row is inflated only when there is no recycled view; recycled rows reuse the
            // holder stored in their tag.
            if (view == null) {
                holder = new CategoryViewHolder();
                itemView = this.inflater.inflate(android.R.layout.simple_list_item_1, viewGroup, false);
                holder.label = (TextView) itemView.findViewById(android.R.id.text1);
                itemView.setTag(holder);
            } else {
                holder = (CategoryViewHolder) view.getTag();
                itemView = view;
            }
            holder.label.setText(cardOffersGetCategoriesReply.CategoryName);
            return itemView;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        private class CategoryViewHolder {
            TextView label;
        }
    }

    private class OffersCallback
            extends ServiceCallback<Reply> {
        @Override
        public void onStart() {
            // Shows a loading notice before the request runs.
            CardOffersNearMeFragment.this.showNotice(StringResource.Misc_Loading.getResourceValue());
        }

        @Override
        public void onSuccess2(Reply reply) {
            // Starts from an empty list, so a reply without categories still gives showCategories
            // a non-null list.
            CardOffersNearMeFragment.this.categories = new ArrayList<>();
            CardOffersReply[] cardOffersReplies = reply.CardOffersReply;
            // Only the first CardOffersReply element is read; a null anywhere along the chain
            // keeps the empty list.
            if (cardOffersReplies != null && cardOffersReplies.length > 0 && cardOffersReplies[0] != null && cardOffersReplies[0].CardOffersGetCategoriesReply != null) {
                CardOffersNearMeFragment.this.categories = new ArrayList<>(Arrays.asList(cardOffersReplies[0].CardOffersGetCategoriesReply));
            }
            CardOffersNearMeFragment cardOffersNearMeFragment = CardOffersNearMeFragment.this;
            cardOffersNearMeFragment.showCategories(cardOffersNearMeFragment.categories);
            // The map is created after the categories are bound, even when the list is empty.
            CardOffersNearMeFragment.this.showMap();
        }

        @Override
        public void onFailure(String message) {
            // A null message falls back to the cannot-get-offers text; the dialog is shown and the
            // fragment navigates back.
            if (message == null) {
                message = StringResource.Cardlytics_Error_CannotGetOffers.getResourceValue();
            }
            DialogHelper.showMessage(message, CardOffersNearMeFragment.this.activity);
            CardOffersNearMeFragment.this.navigateBack(false);
        }
    }
}
