package com.dalvano.MobileBanking;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AuthNextLoginStepsAlerts;
import com.dalvano.MobileBanking.Services.Models.AuthenticationAction;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Models.UrgentAlert;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

/**
 * Login step that lists the member's urgent alerts. Done marks the authentication action as passed
 * and moves on to the next login step.
 */
public class UrgentAlertsFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * The authentication action.
     */
    private AuthenticationAction authenticationAction;

    /**
     * The list of urgent alerts for the member.
     */
    private ArrayList<UrgentAlert> urgentAlerts;

    /**
     * Called immediately after {@link #onCreateView} has returned, but before
     * any saved state has been restored in to the view.
     *
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // make sure the base gets called
        super.onActivityCreated(savedInstanceState);

        // assign the authentication action, but we MUST have it or bail out
        // and we MUST also have a list of urgent alerts
        if(arguments != null)
        {
            // These keys must match the ones written in newInstance.
            authenticationAction = arguments.getParcelable("AuthenticationAction");

            urgentAlerts = arguments.getParcelableArrayList("UrgentAlerts");
        }
        if(authenticationAction == null)
        {
            throw new IllegalStateException("Missing ARG_AUTHENTICATION_ACTION. Please provide the authentication action.");
        }
        // An empty list is rejected just like a missing one, so this screen never shows without
        // alerts.
        if(urgentAlerts == null || urgentAlerts.size() <= 0)
        {
            throw new IllegalStateException("Missing ARG_URGENT_ALERTS argument. Please provide the list of urgent alerts.");
        }

        // set localized text
        Button buttonDone = (Button)rootView.findViewById(R.id.UrgentAlerts_Done);
        buttonDone.setText(StringResource.Misc_Done.getResourceValue());
        buttonDone.setOnClickListener(this);

        // get the list of alerts
        ListView listAlerts = (ListView)rootView.findViewById(R.id.UrgentAlerts_Alerts);
        // The adapter is built over the argument list itself.
        listAlerts.setAdapter(new UrgentAlertAdapter(activity, urgentAlerts));

        // setup change event for the list
        listAlerts.setOnScrollListener(new ListScrollListener(this, buttonDone));

        // make it so that the next UI update finishes all the view adjustments
        listAlerts.post(new ListScrollButtonUpdateRunnable(this, listAlerts, buttonDone));
    }

    @Override
    public void onClick(View v)
    {
        // Only the Done button is wired to this listener.
        if(v.getId() == R.id.UrgentAlerts_Done)
        {
            // navigate back from this fragment
            navigateBack(true);

            // figure out the next screen to go to
            authenticationAction.setDidPass(true);
            // This screen is popped first. The next step is then built from the action, which by
            // now is flagged as passed, so setDidPass must stay ahead of createForAction.
            navigateTo(NextLoginStepsFragment.createForAction(authenticationAction), false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateLayout(inflater, container, R.layout.fragment_auth_login_urgent_alerts);
    }

    /**
     * Creates a new instance of the UrgentAlertsFragment using the specified
     * arguments for launching this fragment.
     *
     * @param authenticationAction The authentication action.
     * @param urgentAlerts         The list of urgent alerts for the member.
     * @return A new instance of UrgentAlertsFragment with the specified arguments.
     */
    public static UrgentAlertsFragment newInstance(AuthenticationAction authenticationAction, ArrayList<UrgentAlert> urgentAlerts)
    {
        // create the fragment
        UrgentAlertsFragment fragment = new UrgentAlertsFragment();

        // set the feature for the fragment
        fragment.feature = new AuthNextLoginStepsAlerts();

        // setup the bundle for the fragment and pass the required arguments
        Bundle args = new Bundle();
        // onActivityCreated reads these same keys back and throws if either value is missing or
        // the list is empty.
        args.putParcelable("AuthenticationAction", authenticationAction);
        args.putParcelableArrayList("UrgentAlerts", urgentAlerts);
        fragment.setArguments(args);

        // return the new instance
        return fragment;
    }

    /**
     * List adapter for the urgent alert items.
     */
    private class UrgentAlertAdapter extends ArrayAdapter<UrgentAlert>
    {
        /**
         * The context the adapter was created with.
         */
        private final Context context;

        /**
         * The inflater
         */
        private final LayoutInflater inflater;

        /**
         * The row layout given to the base must match the one inflated in getView.
         */
        public UrgentAlertAdapter(Context context, ArrayList<UrgentAlert> alerts)
        {
            // call the base constructor
            super(context, R.layout.list_item_standard_a, alerts);

            // store the context
            this.context = context;

            // create the inflater
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // get the item and the view holder for the current position
            UrgentAlert item = getItem(position);
            // Child views are looked up once per inflated row and kept in the row's tag, so
            // recycled rows skip findViewById.
            AlertViewHolder holder;

            // make sure we have the convert view
            if(convertView == null)
            {
                // inflate the view
                convertView = inflater.inflate(R.layout.list_item_standard_a, parent, false);

                // create the holder and locate the child views from the inflated view
                holder = new AlertViewHolder();
                holder.titleView = (TextView)convertView.findViewById(R.id.LISA_Title);
                holder.subtitleView = (TextView)convertView.findViewById(R.id.LISA_SubTitle);

                // set the view holder to the view
                convertView.setTag(holder);
            }
            else
            {
                // get the view holder from the reused view
                holder = (AlertViewHolder)convertView.getTag();
            }

            // configure the view
            holder.titleView.setText(item.getAlertName());
            // Both texts are set on every call because a recycled row still shows the previous
            // alert.
            holder.subtitleView.setText(item.getMessageBody());

            // return the inflated view
            return convertView;
        }

        @Override
        public boolean hasStableIds()
        {
            return true;
        }

        /**
         * Container that holds the child views for the list item to avoid reloading
         * them over and over.
         */
        private class AlertViewHolder
        {
            TextView titleView;
            TextView subtitleView;
        }
    }
}
