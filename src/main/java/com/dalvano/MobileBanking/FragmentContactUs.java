package com.dalvano.MobileBanking;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvano.MobileBanking.Animators.CollapseAnimator;
import com.dalvano.MobileBanking.Animators.ExpandAnimator;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ContactUs;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.Utilities.XMLMapParser;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.util.regex.Pattern;

import org.jhfcu.MobileBanking.R;

/**
 * Renders the contact us screen.
 */
@Deprecated
public class FragmentContactUs extends BaseFragment implements View.OnClickListener{

    // inside code based views
    private Integer phoneChildHeight;
    /**
     * Starts false on each view setup; every tap on the phone row or its arrow flips it, and
     * togglePhoneSection keeps it in step with the animation.
     */
    private boolean phoneExpanded;

    /**
     * creates a new instance of this fragment
     * @return a FragmentContactUs
     */
    public static FragmentContactUs newInstance() {
        // The ContactUs feature is attached before the fragment is returned, so it is set before
        // any lifecycle callback runs.
        FragmentContactUs fragment = new FragmentContactUs();
        fragment.feature=new ContactUs();
        return fragment;
    }

    /**
     * sets up the views once the activity has been created
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(final Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        // The Handler is bound to the calling thread's looper, and posting only queues the
        // runnable. It therefore runs at least 250 ms later, after the rest of this method has
        // filled in the views.
        new Handler().postDelayed(new LoadRunnable(this), 250);



        ((TextView)rootView.findViewById(R.id.ContactUs_Header_Title)).setText(StringResource.ContactUs_Header.getResourceValue());

        ((TextView)rootView.findViewById(R.id.ContactUs_Header_SubTitle)).setText(StringResource.ContactUs_SubHeader.getResourceValue());

        // One colour is used for every icon here and for the tint of the expand/collapse arrow.
        final int primaryColor =  BrandingColors.getFontPrimaryColor(activity);

        // A rebuilt view starts collapsed, so the first tap always expands.
        phoneExpanded = false;

        // The row and its arrow share one click path, so tapping either toggles the section.
        rootView.findViewById(R.id.ContactUs_PhoneParent_Container).setOnClickListener(this);
        rootView.findViewById(R.id.ContactUs_PhoneExpandCollapse).setOnClickListener(this);

        ((TextView) rootView.findViewById(R.id.ContactUs_Phone_Title)).setText(StringResource.ContactUs_PhoneTitle.getResourceValue());
        ((TextView) rootView.findViewById(R.id.ContactUs_Phone_Subtitle)).setText(StringResource.ContactUs_PhoneSubtitle.getResourceValue());
        ((TextView) rootView.findViewById(R.id.ContactUs_PhoneNumbers_Title)).setText(StringResource.ContactUs_PhoneNumbersTitle.getResourceValue());
        ((TextView) rootView.findViewById(R.id.ContactUs_PhoneHours_Title)).setText(StringResource.ContactUs_PhoneHoursTitle.getResourceValue());
        ((TextView) rootView.findViewById(R.id.ContactUs_Phone_LostStolen_Title)).setText(StringResource.ContactUs_PhoneNumbers_LostStolen_Title.getResourceValue());
        ((ImageView) rootView.findViewById(R.id.ContactUs_Phone_Icon)).setImageBitmap(FontIcons.createIconBitmap(activity, R.string.phone, primaryColor));
        ((ImageView) rootView.findViewById(R.id.ContactUs_PhoneExpandCollapse)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);

        final String atmNumber = StringResource.ContactUs_PhoneNumbers_LostStolen_ATM_Title.getResourceValue();
        final String debitNumber = StringResource.ContactUs_PhoneNumbers_LostStolen_Debit_Title.getResourceValue();

        // if both of these are missing then we need to hide the entire lost/stolen section
        // otherwise the phone numbers are turned into links
        if((atmNumber == null || atmNumber.isEmpty()) && (debitNumber == null || debitNumber.isEmpty()))
            rootView.findViewById(R.id.ContactUs_PhoneLostStolen_Container).setVisibility(View.GONE);
        else {
            // Matches forms like "(800) 555-0100" or "(800)555-0100", with any whitespace after
            // the area code. Only matching text becomes a tel: link; other formats stay plain
            // text.
            final Pattern patternNumber = Pattern.compile("\\(\\d{3}\\)\\s*?\\d{3}-\\d{4}");
            ((TextView) rootView.findViewById(R.id.ContactUs_Phone_LostStolen_Atm)).setText(atmNumber);
            ((TextView) rootView.findViewById(R.id.ContactUs_Phone_LostStolen_Debit)).setText(debitNumber);
            Linkify.addLinks(((TextView) rootView.findViewById(R.id.ContactUs_Phone_LostStolen_Atm)), patternNumber, "tel:");
            Linkify.addLinks(((TextView) rootView.findViewById(R.id.ContactUs_Phone_LostStolen_Debit)), patternNumber, "tel:");
        }

        // if there is no website in resources then we need to hide its section otherwise
        // show its subtitle and icon
        final String website = getString(R.string.Config_OnlineBankingUrl);
        // An empty URL hides the website row, and then no click listener is attached.
        if(website == null || website.isEmpty()) {
            rootView.findViewById(R.id.ContactUs_Website_Container).setVisibility(View.GONE);
        } else {
            // The click reads Config_OnlineBankingUrl again instead of reusing this local value.
            rootView.findViewById(R.id.ContactUs_Website_Container).setOnClickListener(this);
            ((TextView) rootView.findViewById(R.id.ContactUs_Website_Subtitle)).setText(StringResource.ContactUs_WebsiteSubtitle.getResourceValue());
            ((ImageView) rootView.findViewById(R.id.ContactUs_Website_Icon)).setImageBitmap(FontIcons.createIconBitmap(activity, R.string.globe, primaryColor));
        }

        // if there is no email in resources then we need to hide it otherwise show its
        // subtitle and icon
        final String email = getString(R.string.ContactUs_Email);
        // An empty address hides the email row, and then it never produces a mailto intent.
        if(email == null || email.isEmpty()) {
            rootView.findViewById(R.id.ContactUs_Email_Container).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.ContactUs_Email_Container).setOnClickListener(this);
            ((TextView) rootView.findViewById(R.id.ContactUs_Email_Subtitle)).setText(StringResource.ContactUs_EmailSubtitle.getResourceValue());
            ((ImageView) rootView.findViewById(R.id.ContactUs_Email_Icon)).setImageBitmap(FontIcons.createIconBitmap(activity, R.string.envelope, primaryColor));
        }
    }//onActivityCreated

    /**
     * handler for all clicks in this fragment regardless of widgets
     * @param target widget that the click occurred on
     */
    @Override
    public void onClick(View target){
        switch(target.getId()){
            case R.id.ContactUs_PhoneParent_Container:
            case R.id.ContactUs_PhoneExpandCollapse:
                // Always asks for the opposite of the current state, so repeated taps alternate
                // between expand and collapse.
                togglePhoneSection(!phoneExpanded);
                break;
            case R.id.ContactUs_Website_Container:
                Intent visitIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.Config_OnlineBankingUrl)));
                startActivity(visitIntent);
                break;
            case R.id.ContactUs_Email_Container:
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a mailto: URI limits the handlers to apps that send messages
                // to an address.
                emailIntent.setData(Uri.parse("mailto:" + getString(R.string.ContactUs_Email)));
                startActivity(emailIntent);
        }
    }//onClick


    /**
     * constructs the view itself
     * @param inflater layout inflater
     * @param container viewgroup that will contain this fragment
     * @param savedInstanceState previously saved state
     * @return a view of this object
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // All view lookups in onActivityCreated expect this layout's ids.
        return super.inflateLayout(inflater, container, R.layout.fragment_aboutus_contactus);
    }//onCreateView

    /**
     * animates the expansion of details
     * @param side view that should expand
     * @param icon ImageView below that should animate rotation direction
     * @param offset height the view expands to
     */
    private void animateExpand(View side, View icon, int offset){
        // The start listener gets the arrow icon, so its rotation begins with the expand
        // animation.
        ExpandAnimator animation = new ExpandAnimator();
        animation.setView(side);
        animation.setHeight(offset);
        animation.setStartListener(new RotateStartListener(this, icon));
        side.startAnimation(animation.createAnimation(activity));
    }//animateExpand

    /**
     * expands or collapses the phone section
     */
    private void togglePhoneSection(boolean open){
        final LinearLayout phoneSection = (LinearLayout) rootView.findViewById(R.id.ContactUs_PhoneChild_Container);

        // The height is measured on the first toggle only. Later toggles reuse the cached value
        // even if the section's content has changed since.
        if(phoneChildHeight == null){
            // measure the section once and cache its height for the expand animation
            final View targetView = (View) phoneSection.getParent();
            // AT_MOST with the parent's measured height keeps the section from growing taller than
            // its parent.
            phoneSection.measure(
                    View.MeasureSpec.makeMeasureSpec(targetView.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(targetView.getMeasuredHeight(), View.MeasureSpec.AT_MOST) );
            phoneChildHeight = phoneSection.getMeasuredHeight();
        }

        final ImageView view = ((ImageView) rootView.findViewById(R.id.ContactUs_PhoneExpandCollapse));

        // The flag changes before the animation starts, so a tap during the animation reverses the
        // direction.
        if(open) {
            phoneExpanded = true;
            this.animateExpand(phoneSection, view, phoneChildHeight);
        }else {
            phoneExpanded = false;
            this.animateCollapse(phoneSection, view);
        }
    }//togglePhoneSection

    /**
     * animates the collapse of details
     * @param side view that should collapse
     * @param icon ImageView below that should animate rotation direction
     */
    private void animateCollapse(View side, View icon){
        // Collapse needs no target height; only the view and the icon's start listener are set.
        final CollapseAnimator animation = new CollapseAnimator();
        animation.setView(side);
        animation.setStartListener(new CollapseRotateStartListener(this, icon));
        side.startAnimation(animation.createAnimation(activity));
    }//animateCollapse

    /**
     * Parses map_contactus_hours and sends the results to a PhoneHoursParserListener bound to this
     * fragment.
     */
    final void loadContactHours() {
        XMLMapParser parser;
        parser = new XMLMapParser(activity, R.xml.map_contactus_hours, new PhoneHoursParserListener(this));
        parser.execute();

    }

    /**
     * Parses map_contactus_phone and sends the results to a PhoneNumbersParserListener bound to
     * this fragment.
     */
    final void loadContactPhone() {
        XMLMapParser parser;
        parser = new XMLMapParser(activity, R.xml.map_contactus_phone, new PhoneNumbersParserListener(this));
        parser.execute();
    }

}//FragmentContactUs
