/*
 * Shows a static explanation screen. newInstance attaches the security feature, onCreateView
 * inflates the layout, and onActivityCreated sets the title and body from string resources and
 * then turns web addresses in the body into tappable links.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardlyticsLearnMore;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

/**
 * Explains the card offers program; the text comes from the server's string resources.
 */
public class CardlyticsLearnMoreFragment extends BaseFragment
{
    public static CardlyticsLearnMoreFragment newInstance()
    {
        CardlyticsLearnMoreFragment fragment = new CardlyticsLearnMoreFragment();
        fragment.feature = new CardlyticsLearnMore();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateLayout(inflater, container, R.layout.fragment_cardlytics_learnmore);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        setActionBarTitle(StringResource.Cardlytics_LearnMore_Title.getResourceValue());
        TextView text = (TextView) rootView.findViewById(R.id.Cardlytics_LearnMore_Text);
        text.setText(StringResource.Cardlytics_LearnMore.getResourceValue());
        // Linkify only marks text that is already in the view, so it must follow setText; text set
        // later would have no links.
        Linkify.addLinks(text, Linkify.WEB_URLS);
    }
}
