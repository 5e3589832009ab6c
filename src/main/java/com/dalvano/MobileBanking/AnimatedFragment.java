/*
 * Shows a card-control user's cards in a list, with an optional "add card" header row,
 * pull-to-refresh and a help overlay that slides in and out. The user arrives through the
 * arguments that newInstance bundles and onActivityCreated reads. Loading runs in a fixed order:
 * fetchPrimaryDevice, then DeviceResponseHandler stores a device and calls fetchCards, then
 * CardsResponseHandler copies the response into the user and calls populateCards. The helpVisible
 * flag is shared between showHelp, hideHelp and the options menu, which rebuilds on each toggle.
 * After recreation, the held user and device are listed again without any network call.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvano.MobileBanking.Adapters.CardControlAdapter;
import com.dalvano.MobileBanking.Animators.FadeInAnimator;
import com.dalvano.MobileBanking.Animators.SlideInBottomAnimator;
import com.dalvano.MobileBanking.Animators.SlideOutBottomAnimator;
import com.dalvano.MobileBanking.Data.Models.CardControlCard;
import com.dalvano.MobileBanking.Data.Models.CardControlDevice;
import com.dalvano.MobileBanking.Data.Models.CardControlUser;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Graphics.ImageUtils;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControl;
import com.dalvano.MobileBanking.Services.Models.CardControlGetCards;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.jhfcu.MobileBanking.R;

public class AnimatedFragment
        extends BaseFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * True while the help overlay is shown. onCreateOptionsMenu reads it to pick which help item
     * to show, and onActivityCreated reads it to show the overlay again after recreation.
     */
    boolean helpVisible;
    /**
     * Read from the arguments in onActivityCreated, where a missing value throws.
     * CardsResponseHandler later overwrites its reference id, branding and cards.
     */
    CardControlUser user;
    /**
     * Stays null until DeviceResponseHandler answers, and is never left null after that because
     * failure stores a non-primary device. It is passed on to CardConfigFragment and also gates
     * the restore path in onActivityCreated.
     */
    private CardControlDevice device;
    /**
     * Assigned in setupViews, and both response handlers stop its spinner, so setupViews must run
     * before any response arrives.
     */
    private SwipeRefreshLayout swipeRefresh;

    /**
     * The "CardControlUser" key must match the one onActivityCreated reads. The feature set here
     * supplies the tag that CardsResponseHandler.onFailure passes to the error screen.
     */
    public static AnimatedFragment newInstance(CardControlUser user) {

        AnimatedFragment fragment = new AnimatedFragment();
        fragment.feature = new CardControl();

        Bundle args = new Bundle();
        args.putParcelable("CardControlUser", user);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Runs before populateCards sets an adapter, which matters because on older Android versions
     * ListView rejects header views added after setAdapter.
     */
    private void setupViews() {

        /** Layout Inflater **/
        LayoutInflater layoutInflater = getLayoutInflater(null);

        /** ListView **/
        ListView cardsList = rootView.findViewById(R.id.CardControl_Cards);
        cardsList.setOnItemClickListener(this);

        /** Add card option **/
        if (SessionState.mobileConfig.getCardControlConfig().shouldShowRegisterCardOption()) {
            // The header is inflated with no parent, so its layout params come from the list once
            // it is added.
            View listItem = layoutInflater.inflate(R.layout.fragment_cardcontrol_cards_header, null);
            View layoutForeground = listItem.findViewById(R.id.CardControl_Cards_AddCard);
            layoutForeground.setBackgroundColor(BrandingColors.getThemeListColor(activity));
            layoutForeground.setOnClickListener(this);
            ((ImageView) listItem.findViewById(R.id.LISSSB_Icon))
                    .setImageBitmap(ImageUtils.getBitmap(activity, R.drawable.ic_action_add));
            ((TextView) listItem.findViewById(R.id.LISSSB_Title))
                    .setText(StringResource.CardControl_AddCard_Title.getResourceValue());
            // The header row uses a shared layout, and only its icon and title are used here.
            listItem.findViewById(R.id.LISSSB_SubTitle).setVisibility(View.GONE);
            cardsList.addHeaderView(listItem);
        }

        /** SwipeRefresh **/
        swipeRefresh = rootView.findViewById(R.id.CardControl_SwipeRefresh);
        int themeAccentColor = BrandingColors.getThemeAccentColor(activity);
        // The same accent colour is passed three times, so the refresh spinner never changes
        // colour.
        swipeRefresh.setColorSchemeColors(themeAccentColor, themeAccentColor, themeAccentColor);
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * The texts are set on every call. If helpVisible is already true, as on restore, the
     * container is made visible directly with no slide-in and no menu rebuild.
     */
    private void showHelp() {

        /** Build help layout **/
        RelativeLayout helpContainer = rootView.findViewById(R.id.CardControl_Help);
        helpContainer.setBackgroundColor(BrandingColors.getAppBackgroundColor(activity));

        /** Title **/
        TextView title = rootView.findViewById(R.id.CardControl_Registration_Title);
        title.setText(StringResource.CardControl_Registration_Title.getResourceValue());

        /** Description **/
        TextView description = rootView.findViewById(R.id.CardControl_Registration_Description);
        description.setText(StringResource.CardControl_Registration_Header.getResourceValue());

        /** Logo **/
        ImageView logo = rootView.findViewById(R.id.CardControl_Registration_Logo);
        // The logo view may be absent from the inflated layout, and in that case it is skipped.
        if (logo != null) {
            logo.setImageBitmap(ImageUtils.getBitmap(activity, R.drawable.logo_cardcontrol));
        }

        /** Register Card **/
        View registerCardView = rootView.findViewById(R.id.CardControl_Help_RegisterCard);
        // The help screen's register-card button is always hidden here.
        registerCardView.setVisibility(View.GONE);

        /** Present view **/
        if (!helpVisible) {

            /** Toggle visibility **/
            helpVisible = true;
            // Rebuilding the menu reruns onCreateOptionsMenu, so the help item is swapped for the
            // close item.
            activity.invalidateOptionsMenu();

            /** Show with animation **/
            SlideInBottomAnimator animator = new SlideInBottomAnimator();
            animator.setStartListener(new ShowLayoutOnStartListener(this, helpContainer));
            Animation animation = animator.createAnimation(activity);
            helpContainer.startAnimation(animation);
        } else {
            helpContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when help is not shown. The flag is cleared before the slide-out starts, so the
     * menu swaps at once while the animation is still running.
     */
    private void hideHelp() {

        if (!helpVisible) {
            return;
        }

        helpVisible = false;
        activity.invalidateOptionsMenu();

        /** Hide **/
        RelativeLayout helpContainer = rootView.findViewById(R.id.CardControl_Help);
        SlideOutBottomAnimator slideOutBottomAnimator = new SlideOutBottomAnimator();
        slideOutBottomAnimator.setEndListener(new AnimationEndHider(this, helpContainer));
        Animation animation = slideOutBottomAnimator.createAnimation(activity);
        helpContainer.startAnimation(animation);
    }

    /**
     * Removes closed cards from the list that user.getCards returned, sorts what remains, wraps it
     * in a new adapter and fades the container in over 250 ms. For example, cards A (open), B
     * (closed) and C (open) become a sorted list of A and C.
     */
    private void populateCards() {

        ArrayList<CardControlCard> cards = user.getCards();

        Iterator<CardControlCard> iterator = cards.iterator();
        while (iterator.hasNext()) {

            /** Closed cards are not listed **/
            CardControlCard user = iterator.next();
            if (user.isClosed()) {
                iterator.remove();
            }
        }

        /** Sort the cards **/
        Collections.sort(cards, CardControlCard.CardComparator);

        /** Updated adapter **/
        CardControlAdapter cardControlAdapter = new CardControlAdapter(activity, user.getBranding(), cards);

        /** Load adapter **/
        ListView cardsList = rootView.findViewById(R.id.CardControl_Cards);
        // Each call replaces the previous adapter, so a refresh rebuilds the rows from scratch.
        cardsList.setAdapter(cardControlAdapter);

        /** Fade in the cards **/
        RelativeLayout cardsContainer = rootView.findViewById(R.id.CardControl_Cards_Container);
        FadeInAnimator animator = new FadeInAnimator();
        animator.setDuration(250L);
        animator.setStartListener(new RelativeLayoutShowListener(this, cardsContainer));
        Animation animation = animator.createAnimation(activity);
        cardsContainer.startAnimation(animation);
    }

    /**
     * First step of the load chain. Its handler calls fetchCards whether the request succeeds or
     * fails.
     */
    final void fetchPrimaryDevice() {

        String url = getString(R.string.WebApi_GetCardControlIsPrimaryDevice);
        MobileBankingConnector.getInstance(activity)
                .getService()
                .get(activity, url, CardControlDevice.class, new DeviceResponseHandler());
    }

    /**
     * Second step of the load chain. The loading notice shown by the device request stays up until
     * CardsResponseHandler dismisses it.
     */
    final void fetchCards() {

        String url = getString(R.string.WebApi_GetCardControlCards);
        MobileBankingConnector.getInstance(activity).getService().get(activity, url,
                CardControlGetCards.class, new CardsResponseHandler());
    }

    /** BaseFragment implementation **/

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        /** Make sure we have the user **/
        Bundle args = this.arguments;
        if (args != null) {
            user = args.getParcelable("CardControlUser");
        }

        if (user == null) {
            throw new IllegalArgumentException("Missing bundled argument ARG_USER. Please provide the user.");
        }

        /** Options menu **/
        setHasOptionsMenu(true);

        /** Setup views **/
        setupViews();

        /** Populate card layout **/
        if (savedInstanceState != null && device != null) {
            // Restore path: the list is rebuilt from the held user without fetching. Help is shown
            // first and, because helpVisible is still true, showHelp takes its branch with no
            // animation.
            if (helpVisible) {
                showHelp();
            }
            populateCards();
        } else {
            // Fresh start: the work is deferred by 250 ms on a Handler bound to the current
            // thread's looper.
            new Handler().postDelayed(new ClearFlagRunnable(this), 250L);
        }
    }

    /** OnClickListener implementation **/

    @Override
    public void onClick(View v) {

        /** Add card **/
        if (v.getId() == R.id.CardControl_Cards_AddCard) {
            // The add-card screen receives only the user's registration status.
            navigateTo(AddCardFragment.newInstance(user.isRegistered()), true);
        }
    }

    /** Menu callbacks **/

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.inflateOptionsMenu(menu, inflater, R.menu.menu_mobilecardcontrol);

        /** Load menu items **/
        MenuItem help = menu.findItem(R.id.CardControlCards_Menu_Help);
        // Exactly one of the two help items is visible at any time.
        help.setVisible(!helpVisible);

        MenuItem helpClose = menu.findItem(R.id.CardControlCards_Menu_HelpClose);
        helpClose.setVisible(helpVisible);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.CardControlCards_Menu_Help:
                showHelp();
                return true;
            case R.id.CardControlCards_Menu_HelpClose:
                hideHelp();
                return true;
            default:
                // Any other menu item falls through to the base class.
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /** Layout View callback **/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_cardcontrol_cards);
    }

    /** Card selection **/

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        /** Get card **/
        CardControlCard card = (CardControlCard) parent.getItemAtPosition(position);

        // Only active cards open their settings. Pending cards show the pending message, and any
        // other card, including a null item, shows the blocked-card message.
        if (card != null && card.isActive()) {
            navigateTo(CardConfigFragment.newInstance(user, device, card), true);
        } else if (card != null && card.isPending()) {
            DialogHelper.showConfirmation(activity,
                    StringResource.CardControl_AddCard_Error_PendingSubtitle.getResourceValue());
        } else {
            DialogHelper.showConfirmation(activity,
                    StringResource.CardControl_Error_BlockedCardMessage.getResourceValue());
        }
    }

    /** Response handlers **/

    private class DeviceResponseHandler extends ServiceCallback<CardControlDevice> {

        @Override
        public void onStart() {
            // This notice also covers the cards request, because CardsResponseHandler.onStart
            // shows nothing.
            showNotice(StringResource.Misc_Loading.getResourceValue());
        }

        @Override
        public void onSuccess(CardControlDevice result) {
            // The device is stored before the cards request so that it is set by the time any row
            // can be tapped.
            device = result;
            fetchCards();
        }

        @Override
        public void onFailure(String error) {
            // If the device check fails, the device is treated as non-primary and the card list
            // still loads.
            device = new CardControlDevice();
            device.setIsPrimary(false);
            fetchCards();
        }
    }


    private class CardsResponseHandler extends ServiceCallback<CardControlGetCards> {

        @Override
        public void onStart() {
            /** Not necessary since we've already shown notice **/
        }

        @Override
        public void onSuccess(CardControlGetCards result) {

            /** Build user object from response **/
            user.setSubscriberReferenceId(result.getSubscriberReferenceId());
            // Storing the response in the held user is what lets the restore path list the cards
            // again without a request.
            user.setBranding(result.getBranding());
            user.setCards(result.getCards());

            /** Populate cards **/
            populateCards();
            // Progress is dismissed only after the list is rendered, and the pull-to-refresh
            // spinner is stopped as well.
            dismissProgress();
            swipeRefresh.setRefreshing(false);
        }

        @Override
        public void onFailure(String error) {

            // Progress and the spinner are cleared before leaving, so neither is left running over
            // the error screen.
            dismissProgress();
            swipeRefresh.setRefreshing(false);

            /** Move to error handler **/
            navigateTo(ErrorHandlerFragment.newInstance(feature.getFeatureTag(), error), false);
        }
    }
}
