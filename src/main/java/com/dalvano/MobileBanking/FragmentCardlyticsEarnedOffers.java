/*
 * Fetches the user's earned card offers from the banking web service and lists them grouped by
 * when each reward is deposited. onActivityCreated either sends the request or redisplays the
 * offers already built. OfferLoadCallback hands the earned records to groupOffers, which
 * classifies each one and builds a single flat list in which title-only entries act as section
 * headers. showOffers binds that list to OffersAdapter, which draws header rows and offer rows
 * from one layout by switching visibility.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvano.MobileBanking.JsonObjects.CardOffersGetAllOffersEarnedReply;
import com.dalvano.MobileBanking.JsonObjects.CardOffersReply;
import com.dalvano.MobileBanking.JsonObjects.CardOffersRequest;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardlyticsEarnedOffers;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jhfcu.MobileBanking.R;

public class FragmentCardlyticsEarnedOffers extends BaseFragment {
  /**
   * Flat list of headers and offers built by groupOffers. It stays null until the first successful
   * load, and onActivityCreated uses that null to decide between fetching and redisplaying.
   */
  ArrayList<OfferItem> offers;

  /**
   * Sends the earned-offers request through the shared connector. The reply goes to
   * OfferLoadCallback, which either feeds groupOffers or runs the failure path.
   */
  private void loadOffers() {
    Request request = new Request(AppConfig.webServiceUrl);
    request.RequestType = 22;

    request.CardOffersRequest = new CardOffersRequest();
    request.CardOffersRequest.Location = "3";
    request.CardOffersRequest.ActionToTake = "5";

    MobileBankingConnector connector = MobileBankingConnector.getInstance(activity);
    connector.getService().sendRequest(request, new OfferLoadCallback());
  }

  public static FragmentCardlyticsEarnedOffers newInstance() {
    FragmentCardlyticsEarnedOffers fragment = new FragmentCardlyticsEarnedOffers();
    // Attaches the layered-security feature object to BaseFragment's feature field before the
    // fragment is used.
    fragment.feature = new CardlyticsEarnedOffers();

    return fragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // When the view is recreated after a load, the cached list is shown again and no second
    // request is sent.
    if (offers == null) {
      loadOffers();
    } else {
      showOffers(offers);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return super.inflateLayout(inflater, container, R.layout.fragment_cardoffers_earned);
  }

  /**
   * Only the first element of each record's CardOffersOffer array supplies the logo and merchant
   * name. Amounts are stored as formatted currency strings, so they are display-ready. Non-empty
   * buckets are emitted in a fixed order: next month, this month, then deposited, each preceded by
   * a header. For example, two next-month offers and one deposited offer give five entries:
   * header, offer, offer, header, offer.
   */
  private void groupOffers(CardOffersGetAllOffersEarnedReply[] earnedOffers) {
    // Create an offer and bucket it.
    ArrayList<OfferItem> nextMonthDeposit = new ArrayList<OfferItem>();
    ArrayList<OfferItem> thisMonthDeposit = new ArrayList<OfferItem>();
    ArrayList<OfferItem> alreadyDepositted = new ArrayList<OfferItem>();

    for (CardOffersGetAllOffersEarnedReply item : earnedOffers) {
      OfferItem offer = new OfferItem();
      offer.imageUrl = item.CardOffersOffer[0].ImageUrl;
      offer.merchantName = item.CardOffersOffer[0].MerchantName;
      offer.redemptionDate = item.EarnedDate;
      offer.earnedAmount = AppUtils.formatCurrency(item.EarnedAmount);
      offer.transactionAmount = AppUtils.formatCurrency(item.RedeemingTransactionAmount);
      offer.paidAccountId = item.PaidAccountId;

      // Unknown has no case, so an offer whose date cannot be parsed lands in no bucket and is not
      // shown.
      switch (classifyOffer(offer)) {
      case AlreadyDeposited:
        alreadyDepositted.add(offer);
        break;
      case DepositThisMonth:
        thisMonthDeposit.add(offer);
        break;
      case DepositNextMonth:
        nextMonthDeposit.add(offer);
        break;
      }
    }

    // The list is replaced rather than appended to. If every offer was Unknown, it ends up empty
    // and showOffers shows the no-offers message.
    offers = new ArrayList<OfferItem>();
    if (nextMonthDeposit.size() > 0) {
      OfferItem header = new OfferItem();
      header.title = StringResource.Cardlytics_EarnedAndExpired_ToBeDepositedNextMonth.getResourceValue();
      offers.add(header);
      offers.addAll(nextMonthDeposit);
    }

    if (thisMonthDeposit.size() > 0) {
      OfferItem header = new OfferItem();
      header.title = StringResource.Cardlytics_EarnedAndExpired_ToBeDepositedThisMonth.getResourceValue();
      offers.add(header);
      offers.addAll(thisMonthDeposit);
    }

    if (alreadyDepositted.size() > 0) {
      OfferItem header = new OfferItem();
      header.title = StringResource.Cardlytics_EarnedAndExpired_Deposited.getResourceValue();
      offers.add(header);
      offers.addAll(alreadyDepositted);
    }

    showOffers(offers);
  }

  /**
   * A null or empty list reuses the header TextView to show the no-offers message instead of
   * filling the ListView.
   */
  private void showOffers(ArrayList<OfferItem> offers) {
    if (offers != null && offers.size() > 0) {
      ListView list = (ListView) rootView.findViewById(R.id.CardOffersEarned_EarnedOffers);
      OffersAdapter adapter = new OffersAdapter(activity, offers);
      list.setAdapter(adapter);
    } else {
      TextView errorMessage = (TextView) rootView.findViewById(R.id.CardOffersEarned_Header);
      errorMessage.setText(StringResource.Cardlytics_Error_NoOffers.getResourceValue());
      errorMessage.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The date is parsed before the paid-account check, so an unparsable date yields Unknown even
   * for unpaid offers. With no paid account id (null, empty or "0"), the offer goes to next month
   * whatever its date. Otherwise the cutoff is the first day of the previous month. For example,
   * on March 15 a paid offer earned 01/31 is AlreadyDeposited, and one earned 02/10 is
   * DepositThisMonth.
   */
  private DepositTimeframe classifyOffer(OfferItem offer) {
    try {
      SimpleDateFormat dateParser = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
      Date redemptionDate = dateParser.parse(offer.redemptionDate);

      Calendar cal = Calendar.getInstance();
      cal.add(Calendar.MONTH, -1);
      cal.set(Calendar.DAY_OF_MONTH, 1);
      Date firstDayThisMonth = cal.getTime();

      if (offer.paidAccountId == null || offer.paidAccountId.isEmpty() || offer.paidAccountId.equals("0")) {
        return DepositTimeframe.DepositNextMonth;
      } else {
        if (redemptionDate.before(firstDayThisMonth)) {
          return DepositTimeframe.AlreadyDeposited;
        }
      }
      return DepositTimeframe.DepositThisMonth;
    } catch (ParseException e) {
    }
    return DepositTimeframe.Unknown;
  }

  /**
   * Unknown is returned only when the earned date does not match MM/dd/yyyy.
   */
  enum DepositTimeframe {
    Unknown, AlreadyDeposited, DepositNextMonth, DepositThisMonth
  };

  /**
   * Serves as both row kinds. A header has only title set, and an offer leaves title null; getView
   * branches on that null.
   */
  private class OfferItem {
    public String title;
    public String imageUrl;
    public String merchantName;
    public String redemptionDate;
    public String earnedAmount;
    public String transactionAmount;
    public String paidAccountId;
  }

  private class OfferLoadCallback extends ServiceCallback<Reply> {
    @Override
    public void onSuccess2(Reply data) {
      dismissProgress();
      CardOffersReply[] reply = data.CardOffersReply;
      // Every link in the chain is checked. A missing reply, an empty reply or a missing earned
      // array is routed to onFailure(null), which shows the generic message.
      if (reply != null && reply.length > 0 && reply[0] != null && reply[0].CardOffersGetAllOffersEarnedReply != null) {
        groupOffers(reply[0].CardOffersGetAllOffersEarnedReply);
      } else {
        onFailure(null);
      }
    }

    @Override
    public void onStart() {
      showNotice(StringResource.Misc_Loading.getResourceValue());
    }

    @Override
    public void onFailure(String errorMessage) {
      // On failure the fragment leaves the screen before showing the error, so no empty list is
      // left behind.
      dismissProgress();

      if (errorMessage == null || errorMessage.isEmpty()) {
        errorMessage = StringResource.Cardlytics_Error_CannotGetOffers.getResourceValue();
      }

      navigateBack(false);
      DialogHelper.showMessage(errorMessage, activity);
    }
  }

  private class OffersAdapter extends ArrayAdapter<OfferItem> {
    /**
     * Built once from the adapter's context, so each row creation can inflate without looking up
     * the inflater again.
     */
    private final LayoutInflater inflater;

    public OffersAdapter(Context context, List<OfferItem> objects) {
      super(context, R.layout.list_item_cardoffer_earned, objects);
      this.inflater = LayoutInflater.from(context);
    }

    private class OfferViewHolder {
      TextView titleView;
      LinearLayout groupLayout;
      ImageView logoView;
      TextView merchantNameView;
      TextView redemptionDateView;
      TextView transactionAmountView;
      TextView earnedAmountView;
    }

    @Override
    public boolean hasStableIds() {
      return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      OfferViewHolder viewHolder;
      OfferItem offer = getItem(position);
      if (convertView == null) {
        viewHolder = new OfferViewHolder();

        convertView = inflater.inflate(R.layout.list_item_cardoffer_earned, parent, false);
        viewHolder.titleView = (TextView) convertView.findViewById(R.id.CardOfferEarned_GroupHeader);
        viewHolder.groupLayout = (LinearLayout) convertView.findViewById(R.id.CardOfferEarned_EarnedCardOffer);
        viewHolder.logoView = (ImageView) convertView.findViewById(R.id.CardOfferEarned_MerchantLogo);
        viewHolder.merchantNameView = (TextView) convertView.findViewById(R.id.CardOfferEarned_MerchantName);
        viewHolder.redemptionDateView = (TextView) convertView.findViewById(R.id.CardOfferEarned_RedemptionDate);
        viewHolder.transactionAmountView = (TextView) convertView.findViewById(R.id.CardOfferEarned_TransactionAmount);
        viewHolder.earnedAmountView = (TextView) convertView.findViewById(R.id.CardOfferEarned_EarnedAmount);

        convertView.setTag(viewHolder);
      } else {
        viewHolder = (OfferViewHolder) convertView.getTag();
      }

      // Both sections are hidden first, because a recycled row may last have shown the other kind.
      viewHolder.titleView.setVisibility(View.GONE);
      viewHolder.groupLayout.setVisibility(View.GONE);

      if (offer.title != null) {
        viewHolder.titleView.setText(offer.title);
        viewHolder.titleView.setVisibility(View.VISIBLE);
      } else {
        // Load the image.
        RequestCreator loadOfferRequest = Picasso.get().load(offer.imageUrl);
        loadOfferRequest.placeholder(R.drawable.logo_cardlytics_offer_placeholder).error(R.drawable.logo_offer_missing).into(viewHolder.logoView);

        // Each label is a resource template with the offer value substituted as its single
        // argument.
        String redemptionDate = StringResource.Cardlytics_EarnedAndExpired_RedemptionDate.getResourceValue(new String[]{offer.redemptionDate});
        String earnedAmount = StringResource.Cardlytics_EarnedAndExpired_EarnedAmount.getResourceValue(new String[]{offer.earnedAmount});
        String transactionAmount = StringResource.Cardlytics_EarnedAndExpired_TransactionAmount.getResourceValue(new String[]{offer.transactionAmount});

        viewHolder.merchantNameView.setText(offer.merchantName);
        viewHolder.redemptionDateView.setText(redemptionDate);
        viewHolder.earnedAmountView.setText(earnedAmount);
        viewHolder.transactionAmountView.setText(transactionAmount);

        viewHolder.groupLayout.setVisibility(View.VISIBLE);
      }

      return convertView;
    }
  }
}
