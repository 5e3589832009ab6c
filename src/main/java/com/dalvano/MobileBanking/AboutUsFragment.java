/*
 * Builds the About Us screen: an optional intro, rows for Help, Contact Us and Privacy Policy, a
 * chat row shown only when chat is enabled, and a routing number line. The view comes from
 * onCreateView, and populateViews fills it in onActivityCreated, which Android calls after
 * onCreateView. populateViews registers this fragment as the click listener on each row it fills.
 * onClick then branches on the pressed row's id: it either navigates to another fragment or opens
 * the privacy policy URL in an external app.
 */
package com.dalvano.MobileBanking;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AboutUs;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Comm100;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ContactUs;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

public class AboutUsFragment extends BaseFragment implements View.OnClickListener {

  /*
   * About Us - Member Functions
   */

  public static AboutUsFragment newInstance() {

    // The feature is set on the instance here, not through arguments, so only instances made by
    // this factory carry it.
    AboutUsFragment fragment = new AboutUsFragment();
    fragment.feature = new AboutUs();
    return fragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Runs here because the rows must already exist before they can be filled and given listeners.
    populateViews();
  }

  @Override
  public final void onClick(View view) {
    // Determine which item was pressed.
    int viewId = view.getId();
    // Only the four rows given this listener in populateViews can reach this switch. Any other id
    // falls to the empty default and is ignored.
    switch (viewId) {
      case R.id.AboutUs_Chat:
        navigateTo(Comm100ChatFragment.newInstance(), true);
        break;
      case R.id.AboutUs_ContactUs:
        // The Contact Us config decides which of the two contact screens opens. Both are pushed
        // with true, like the other rows.
        if (ContactUs.getConfig().shouldUseNewContactUs()) {
          navigateTo(ContactUsFragment.newInstance(false), true);
        } else {
          navigateTo(FragmentContactUs.newInstance(), true);
        }
        break;
      case R.id.AboutUs_Help:
        navigateTo(AboutUsHelpFragment.newInstance(), true);
        break;
      case R.id.AboutUs_PrivacyPolicy:
        // An ACTION_VIEW intent for the configured URL hands the page to whatever app on the
        // device handles it, usually a browser.
        try {
          Intent actionView =
            new Intent(Intent.ACTION_VIEW,
              Uri.parse(SessionState.mobileConfig.getInstitutionConfig().getPrivacyPolicyUrl()));

          startActivity(actionView);
        } catch (ActivityNotFoundException error) {
          AppLogger.logError(error.getMessage());
        }
        break;
      default:
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return super.inflateLayout(
      inflater, container, R.layout.fragment_aboutus);
  }

  /**
   * The Help, Contact Us, Privacy Policy and chat rows share the same child ids, LISSA_Title and
   * LISSA_SubTitle. Each row gets the theme list color, a hidden subtitle, its own title string
   * and this click listener.
   */
  private void populateViews() {

    // Get the background color from theme settings
    int normalColor = BrandingColors.getThemeListColor(activity);

    // Fill the Welcome View
    View welcomeView = rootView.findViewById(R.id.AboutUs_IntroContainer);
    String introText = StringResource.AboutUs_Header.getResourceValue();

    // An empty header string hides the whole intro container instead of showing a blank block.
    if (!introText.isEmpty()) {
      TextView introView = (TextView) rootView.findViewById(R.id.AboutUs_Intro);
      introView.setText(introText);
      welcomeView.setVisibility(View.VISIBLE);
    } else {
      welcomeView.setVisibility(View.GONE);
    }

    // Fill the Help View
    View helpView = rootView.findViewById(R.id.AboutUs_Help);
    helpView.setBackgroundColor(normalColor);
    helpView.findViewById(R.id.LISSA_SubTitle).setVisibility(View.GONE);

    TextView helpTitle = (TextView) helpView.findViewById(R.id.LISSA_Title);
    String text = StringResource. Help_Title.getResourceValue();
    helpTitle.setText(text);
    helpView.setOnClickListener(this);

    // Fill the Contact Us View
    View contactUsView = rootView.findViewById(R.id.AboutUs_ContactUs);
    contactUsView.setBackgroundColor(normalColor);
    contactUsView.findViewById(R.id.LISSA_SubTitle).setVisibility(View.GONE);

    TextView contactUsTitle = (TextView) contactUsView.findViewById(R.id.LISSA_Title);
    text = StringResource. ContactUs_Title.getResourceValue();
    contactUsTitle.setText(text);
    contactUsView.setOnClickListener(this);

    // Fill the Privacy Policy View
    View privacyView = rootView.findViewById(R.id.AboutUs_PrivacyPolicy);
    privacyView.setBackgroundColor(normalColor);
    privacyView.findViewById(R.id.LISSA_SubTitle).setVisibility(View.GONE);

    TextView privacyTitle = (TextView) privacyView.findViewById(R.id.LISSA_Title);
    text = StringResource. Institution_PrivacyPolicy_Title.getResourceValue();
    privacyTitle.setText(text);
    privacyView.setOnClickListener(this);

    // Comm100 Chat
    View chatView = rootView.findViewById(R.id.AboutUs_Chat);
    // When chat is disabled, the row is hidden and gets no listener, so the chat case in onClick
    // can only fire while chat is enabled.
    if (Comm100.getConfig().isEnabled()) {
      chatView.setBackgroundColor(normalColor);
      chatView.findViewById(R.id.LISSA_SubTitle).setVisibility(View.GONE);

      TextView title = (TextView) chatView.findViewById(R.id.LISSA_Title);
      text = StringResource.ContactUs_Chat.getResourceValue();
      title.setText(text);
      chatView.setOnClickListener(this);
    } else {
      chatView.setVisibility(View.GONE);
    }

    TextView routingNumber = rootView.findViewById(R.id.AboutUs_RoutingNumber);
    // The routing number from the institution config is passed as the argument that fills the
    // routing number string resource.
    text = StringResource.RoutingNumber_Title.getResourceValue(new String[] { SessionState.mobileConfig.getInstitutionConfig().getRoutingNumber() });
    routingNumber.setText(text);
    // The routing number is drawn in the theme's disabled color, so it reads as information rather
    // than a tappable row.
    int colorDisabled = BrandingColors.getThemeDisabledColor(context);
    routingNumber.setTextColor(colorDisabled);
  }
}
