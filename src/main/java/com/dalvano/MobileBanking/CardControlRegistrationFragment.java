package com.dalvano.MobileBanking;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvano.MobileBanking.Animators.FadeInAnimator;
import com.dalvano.MobileBanking.Data.Models.CardControlUser;
import com.dalvano.MobileBanking.Graphics.ImageUtils;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControl;
import com.dalvano.MobileBanking.Services.MobileBankingService;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

/**
 * Shows the CardControl registration screen, or moves on to the card controls
 * when the user is already registered.
 * Use the {@link #newInstance()} factory method to create an instance of this fragment.
 *
 */
public class CardControlRegistrationFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Null until the registration check returns. onClick reads it, so the button is wired only in
     * showRegistration.
     */
    private CardControlUser registration;

    //<editor-fold desc="// Service Methods (private)">

    private void loadRegistrationStatus() {
        MobileBankingService service = MobileBankingConnector.getInstance(activity).getService();

        String route = getString(R.string.WebApi_GetCardControlIsUserRegistered);

        service.getObject(activity, route, CardControlUser.class, new CardControlRegistrationCallback());
    }

    /**
     * Needs rootView to be inflated. The logo view is null-checked, but the button and container
     * views are not.
     */
    final void showRegistration() {

        //<editor-fold desc="// Set the feature title and intro text">

        ((TextView)rootView.findViewById(R.id.CardControl_Registration_Title)).setText(StringResource.CardControl_Registration_Title.getResourceValue());
        ((TextView)rootView.findViewById(R.id.CardControl_Registration_Description)).setText(StringResource.CardControl_Registration_Header.getResourceValue());

        //</editor-fold>

        //<editor-fold desc="// Set the CardControl logo">

        ImageView graphic = (ImageView)rootView.findViewById(R.id.CardControl_Registration_Logo);

        if (graphic != null) {
            Bitmap bitmap = ImageUtils.getBitmap(activity, R.drawable.logo_cardcontrol);

            // Load the static asset into the logo view.
            graphic.setImageBitmap(bitmap);
        }

        //</editor-fold>

        //<editor-fold desc="// Prepare the 'Register Card' button">

        Button registerButton = (Button)rootView.findViewById(R.id.CardControl_Help_RegisterCard);
        registerButton.setText(StringResource.CardControl_AddCard_Title.getResourceValue());
        registerButton.setOnClickListener(this);

        //</editor-fold>

        RelativeLayout container = (RelativeLayout)rootView.findViewById(R.id.CardControl_Registration_Container);

        FadeInAnimator animator = new FadeInAnimator();
        animator.setStartListener(new RevealStartListener(this, container));

        Animation animation = animator.createAnimation(activity);

        // The container fades in. RevealStartListener runs when the fade starts.
        container.startAnimation(animation);
    }

    //</editor-fold>

    //<editor-fold desc="// Fragment Overrides (public)">

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Show the registration screen right away if the status is already known, else load it.
        if (registration != null) {
            showRegistration();
        }
        else {
            loadRegistrationStatus();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.CardControl_Help_RegisterCard) {
            // Passes the current registration status on to the add-card screen.
            navigateTo(AddCardFragment.newInstance(registration.isRegistered()), true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_cardcontrol);
    }

    //</editor-fold>

    //<editor-fold desc="// Factory Methods">

    public static CardControlRegistrationFragment newInstance() {
        CardControlRegistrationFragment fragment = new CardControlRegistrationFragment();

        fragment.feature = new CardControl();
        return fragment;
    }

    //</editor-fold>

    //<editor-fold desc="// Callbacks & Related (private)">

    class CardControlRegistrationCallback extends ServiceCallback<CardControlUser> {
        final CardControlRegistrationFragment owner = CardControlRegistrationFragment.this;
        /**
         * Example: a 200 ms check waits 300 ms more before reloading. A check of 500 ms or longer
         * does not wait.
         */
        private long minDelayMillis = 500;
        private long startTime;

        @Override
        public void onStart() {
            startTime = System.currentTimeMillis();
            showNotice(StringResource.CardControl_LoadingCards.getResourceValue());
        }

        @Override
        public void onSuccess(CardControlUser registration) {

            // A null response counts as an empty CardControlUser, so the field is never null after
            // a successful check.
            if (registration == null) {
                registration = new CardControlUser();
            }

            CardControlRegistrationFragment.this.registration = registration;

            //<editor-fold desc="// Determine which fragment to display based on the registration information">

            if (CardControlRegistrationFragment.this.registration.isRegistered()) {
                AnimatedFragment fragment = AnimatedFragment.newInstance(registration);
                navigateTo(fragment, false);
            }
            else {
                // Introduce an artificial delay to allow the animation to finish before the content appears.
                long currentDuration = System.currentTimeMillis() - startTime;
                long delayLimit = Math.max(0, minDelayMillis - currentDuration);

                // Only the unregistered path waits out the minimum delay before the registration
                // screen is reloaded.
                new Handler().postDelayed(new ReloadTask(this), delayLimit);
            }

            //</editor-fold>
        }

        @Override
        public void onFailure(String message) {
            // The service message is not shown. The feature screen always gets this fixed
            // subtitle.
            String technicalReason = StringResource.CardControl_Error_RegistrationCheckSubtitle.getResourceValue();

            dismissProgress();
            showFeatureFragment(technicalReason, false);
        }

    }
    
    //</editor-fold>
}
