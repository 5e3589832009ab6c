/*
 * Shows one bill payment's details and lets the user edit it, cancel it, or start a new payment
 * with the same payee and amount. newInstance stores the details under "PaymentDetails", and
 * onActivityCreated reads them back before filling the detail rows and action buttons. Any row
 * whose value is null or empty is hidden. Cancelling first opens a yes/no dialog whose listeners
 * receive this fragment, and cancelPayment sends a bill-pay request whose CancelPaymentCallback
 * reports progress and the outcome. After a successful cancel, the pending-payments screen, if the
 * fragment manager finds it by tag, is flagged to refresh when it resumes.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Graphics.ImageUtils;
import com.dalvano.MobileBanking.JsonObjects.BillPayCancelPaymentRequest;
import com.dalvano.MobileBanking.JsonObjects.BillPayRequest;
import com.dalvano.MobileBanking.JsonObjects.BillPayerPaymentDetails;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPay;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPayPaymentDetails;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

public class FragmentBillPayPaymentDetails extends BaseFragment implements View.OnClickListener
{

	/**
	 * Set once in onActivityCreated; every other method reads it and assumes it is non-null.
	 */
	private BillPayerPaymentDetails paymentDetails;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return super.inflateLayout(inflater, container, R.layout.fragment_billpay_payment_details);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// The key must match the one newInstance writes, or this yields null.
		this.paymentDetails = (BillPayerPaymentDetails)this.arguments.getSerializable("PaymentDetails");
		// Failing here stops populateDetails and the click handlers from dereferencing null later.
		if(this.paymentDetails == null) throw new IllegalStateException("Missing ARG_PAYMENT_DETAILS bundled argument. Please provide the payment details.");

		this.populateDetails();
	}

	@Override
	public void onClick(View v)
	{
		// Each button gets this listener only in bindActionButtons and only when it is shown, so
		// edit and cancel clicks arrive only for pending payments that allow them.
		switch(v.getId())
		{
			case R.id.BillPay_PaymentDetails_EditPayment:
				// Editing passes the whole original details object, including its PaymentID,
				// whereas Make Same Payment below copies only three fields.
				this.navigateTo(FragmentBillPayMakePayment.newInstance(this.paymentDetails), true);
				break;
			case R.id.BillPay_PaymentDetails_CancelPayment:
				this.confirmCancelPayment(this.paymentDetails.PaymentID);
				break;
			case R.id.BillPay_PaymentDetails_MakeSamePayment:
				// Only amount, payee id and payee name carry over; PaymentID, dates, status and
				// confirmation number keep their defaults, so the new object holds no reference to
				// the existing payment's id.
				BillPayerPaymentDetails payAgainDetails = new BillPayerPaymentDetails();
				payAgainDetails.Amount = this.paymentDetails.Amount;
				payAgainDetails.PayeeID = this.paymentDetails.PayeeID;
				payAgainDetails.PaidToName = this.paymentDetails.PaidToName;
				this.navigateTo(FragmentBillPayMakePayment.newInstance(payAgainDetails), true);
		}
	}

	private void populateDetails()
	{
		// Buttons are bound before the rows. Each row then follows the same pattern: if the value
		// is non-null and non-empty, set its label and value; otherwise set the whole row to GONE
		// so it leaves no blank space.
		this.bindActionButtons();

		TextView detailsHeader = (TextView)this.rootView.findViewById(R.id.BillPay_PaymentDetails_Label);
		detailsHeader.setText(StringResource.Misc_Details.getResourceValue());

		View paymentDetailRow = this.rootView.findViewById(R.id.BillPay_PaymentDetails_PaidTo);
		if(this.paymentDetails.PaidToName != null && !this.paymentDetails.PaidToName.isEmpty())
		{
			TextView paymentLabel = (TextView)paymentDetailRow.findViewById(R.id.BillPay_PaymentDetails_PaidToLabel);
			paymentLabel.setText(StringResource.BillPay_PayToTitle.getResourceValue());
			TextView paymentValue = (TextView)paymentDetailRow.findViewById(R.id.BillPay_PaymentDetails_PaidToValue);
			paymentValue.setText(this.paymentDetails.PaidToName);
		}
		else
		{
			paymentDetailRow.setVisibility(View.GONE);
		}

		paymentDetailRow = this.rootView.findViewById(R.id.BillPay_PaymentDetails_PaidFrom);
		if(this.paymentDetails.PaidFrom != null && !this.paymentDetails.PaidFrom.isEmpty())
		{
			TextView paymentLabel = (TextView)paymentDetailRow.findViewById(R.id.BillPay_PaymentDetails_PaidFromLabel);
			paymentLabel.setText(StringResource.BillPay_PaidFromTitle.getResourceValue());
			TextView paymentValue = (TextView)paymentDetailRow.findViewById(R.id.BillPay_PaymentDetails_PaidFromValue);
			paymentValue.setText(this.paymentDetails.PaidFrom);
		}
		else
		{
			paymentDetailRow.setVisibility(View.GONE);
		}

		paymentDetailRow = this.rootView.findViewById(R.id.BillPay_PaymentDetails_PaymentAmount);
		if(this.paymentDetails.Amount != null && !this.paymentDetails.Amount.isEmpty())
		{
			// The amount is a string and only gets a dollar sign prefixed, with no number
			// formatting, so "25.00" shows as "$25.00" and "25" as "$25".
			String formattedAmount = "$" + this.paymentDetails.Amount;
			TextView paymentLabel = (TextView)paymentDetailRow.findViewById(R.id.BillPay_PaymentDetails_PaymentAmountLabel);
			paymentLabel.setText(StringResource.Misc_Amount.getResourceValue());
			TextView paymentValue = (TextView)paymentDetailRow.findViewById(R.id.BillPay_PaymentDetails_PaymentAmountValue);
			paymentValue.setText(formattedAmount);
		}
		else
		{
			paymentDetailRow.setVisibility(View.GONE);
		}

		paymentDetailRow = this.rootView.findViewById(R.id.BillPay_PaymentDetails_Status);
		if(this.paymentDetails.PaymentStatusText != null && !this.paymentDetails.PaymentStatusText.isEmpty())
		{
			TextView paymentLabel = (TextView)paymentDetailRow.findViewById(R.id.BillPay_PaymentDetails_StatusLabel);
			paymentLabel.setText(StringResource.BillPay_StatusTitle.getResourceValue());
			TextView paymentValue = (TextView)paymentDetailRow.findViewById(R.id.BillPay_PaymentDetails_StatusValue);
			paymentValue.setText(this.paymentDetails.PaymentStatusText);
		}
		else
		{
			paymentDetailRow.setVisibility(View.GONE);
		}
		
		paymentDetailRow = this.rootView.findViewById(R.id.BillPay_PaymentDetails_PaymentOptionType);
		// This row is also hidden when the bill-pay config says to hide the payee payment type,
		// even if the text is present.
		if(!BillPay.getConfig().hidePayeePaymentType() && this.paymentDetails.PaymentOptionText != null && !this.paymentDetails.PaymentOptionText.isEmpty())
		{
			TextView paymentLabel = (TextView)paymentDetailRow.findViewById(R.id.BillPay_PaymentDetails_PaymentOptionTypeLabel);
			paymentLabel.setText(StringResource.BillPay_PaymentOptionTypeTitle.getResourceValue());
			TextView paymentValue = (TextView)paymentDetailRow.findViewById(R.id.BillPay_PaymentDetails_PaymentOptionTypeValue);
			paymentValue.setText(this.paymentDetails.PaymentOptionText);
		}
		else
		{
			paymentDetailRow.setVisibility(View.GONE);
		}

		paymentDetailRow = this.rootView.findViewById(R.id.BillPay_PaymentDetails_PaymentType);
		if(this.paymentDetails.PaymentTypeText != null && !this.paymentDetails.PaymentTypeText.isEmpty())
		{
			TextView paymentLabel = (TextView)paymentDetailRow.findViewById(R.id.BillPay_PaymentDetails_PaymentTypeLabel);
			paymentLabel.setText(StringResource.BillPay_PaymentTypeTitle.getResourceValue());
			TextView paymentValue = (TextView)paymentDetailRow.findViewById(R.id.BillPay_PaymentDetails_PaymentTypeValue);
			paymentValue.setText(this.paymentDetails.PaymentTypeText);
		}
		else
		{
			paymentDetailRow.setVisibility(View.GONE);
		}

		paymentDetailRow = this.rootView.findViewById(R.id.BillPay_PaymentDetails_SendOnDate);
		if(this.paymentDetails.SentOn != null && !this.paymentDetails.SentOn.isEmpty())
		{
			// Starting from the raw string means a failed reformat still shows the server's value.
			String formattedSentOn = this.paymentDetails.SentOn;
			try
			{
				// Converts a MM/dd/yyyy string to the MMM d, yyyy form, with an abbreviated month
				// name and no leading zero on the day.
				formattedSentOn = AppUtils.reformatDate("MM/dd/yyyy", "MMM d, yyyy", formattedSentOn);
			}
			catch(Exception e)
			{
				// A parse failure is only logged, and the unformatted text is displayed.
				AppLogger.logError(e.getMessage());
			}
			TextView paymentLabel = (TextView)paymentDetailRow.findViewById(R.id.BillPay_PaymentDetails_SendOnDateLabel);
			paymentLabel.setText(StringResource.BillPay_SendOnTitle.getResourceValue());
			TextView paymentValue = (TextView)paymentDetailRow.findViewById(R.id.BillPay_PaymentDetails_SendOnDateValue);
			paymentValue.setText(formattedSentOn);
		}
		else
		{
			paymentDetailRow.setVisibility(View.GONE);
		}

		paymentDetailRow = this.rootView.findViewById(R.id.BillPay_PaymentDetails_DeliverByDate);
		if(this.paymentDetails.DeliverBy != null && !this.paymentDetails.DeliverBy.isEmpty())
		{
			// Same fallback as the send-on date: the raw value stays if reformatting throws.
			String formattedDeliverBy = this.paymentDetails.DeliverBy;
			try
			{
				formattedDeliverBy = AppUtils.reformatDate("MM/dd/yyyy", "MMM d, yyyy", formattedDeliverBy);
			}
			catch(Exception e)
			{
				AppLogger.logError(e.getMessage());
			}
			TextView paymentLabel = (TextView)paymentDetailRow.findViewById(R.id.BillPay_PaymentDetails_DeliverByDateLabel);
			paymentLabel.setText(StringResource.BillPay_DeliverByTitle.getResourceValue());
			TextView paymentValue = (TextView)paymentDetailRow.findViewById(R.id.BillPay_PaymentDetails_DeliverByDateValue);
			paymentValue.setText(formattedDeliverBy);
		}
		else
		{
			paymentDetailRow.setVisibility(View.GONE);
		}

		paymentDetailRow = this.rootView.findViewById(R.id.BillPay_PaymentDetails_ConfirmationCode);
		if(this.paymentDetails.ConfirmationNumber != null && !this.paymentDetails.ConfirmationNumber.isEmpty())
		{
			TextView paymentLabel = (TextView)paymentDetailRow.findViewById(R.id.BillPay_PaymentDetails_ConfirmationCodeLabel);
			paymentLabel.setText(StringResource.BillPay_ConfirmationCodeTitle.getResourceValue());
			TextView paymentValue = (TextView)paymentDetailRow.findViewById(R.id.BillPay_PaymentDetails_ConfirmationCodeValue);
			paymentValue.setText(this.paymentDetails.ConfirmationNumber);
		}
		else
		{
			paymentDetailRow.setVisibility(View.GONE);
		}
	}

	/**
	 * Edit and cancel are offered only for pending payments, and each only when the details object
	 * permits it. Make Same Payment is always offered. All three buttons share a list-item layout,
	 * so the same LISSB child ids are looked up under each button's root.
	 */
	private void bindActionButtons()
	{
		View btn = this.rootView.findViewById(R.id.BillPay_PaymentDetails_EditPayment);
		View cancelButton = this.rootView.findViewById(R.id.BillPay_PaymentDetails_CancelPayment);
		
		// For a payment that is not pending, both buttons are hidden whatever canEditPayment or
		// canCancelPayment would return.
		if(this.paymentDetails.isPending())
		{
			if(this.paymentDetails.canEditPayment())
			{
				ImageView playIcon = (ImageView)btn.findViewById(R.id.LISSB_Icon);
				playIcon.setImageBitmap(ImageUtils.getBitmap(this.activity, R.drawable.ic_action_edit));

				TextView btnText = (TextView)btn.findViewById(R.id.LISSB_Title);
				btnText.setText(StringResource.BillPay_EditPaymentTitle.getResourceValue());
				// Setting this fragment as the listener routes the tap to onClick; hidden buttons
				// never get a listener.
				btn.setOnClickListener(this);
				btn.setVisibility(View.VISIBLE);
				// Only the title line is used, so the shared layout's subtitle is hidden.
				btn.findViewById(R.id.LISSB_SubTitle).setVisibility(View.GONE);
				btn.setBackgroundColor(BrandingColors.getThemeListColor(this.activity));
			}
			else
			{
				btn.setVisibility(View.GONE);
			}
	
			if(this.paymentDetails.canCancelPayment())
			{
				ImageView cancelIcon = (ImageView)cancelButton.findViewById(R.id.LISSB_Icon);
				cancelIcon.setImageBitmap(ImageUtils.getBitmap(this.activity, R.drawable.ic_action_close));
	
				TextView iconLabel = (TextView)cancelButton.findViewById(R.id.LISSB_Title);
				iconLabel.setText(StringResource.BillPay_CancelPaymentTitle.getResourceValue());
				cancelButton.setOnClickListener(this);
				cancelButton.setVisibility(View.VISIBLE);
				cancelButton.findViewById(R.id.LISSB_SubTitle).setVisibility(View.GONE);
				cancelButton.setBackgroundColor(BrandingColors.getThemeListColor(this.activity));
			}
			else
			{
				cancelButton.setVisibility(View.GONE);
			}
		}
		else
		{
			btn.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
		}
        
        // btn is reused for the third button, which is set up with no status check at all.
        btn = this.rootView.findViewById(R.id.BillPay_PaymentDetails_MakeSamePayment);
        
        ImageView makeSameIcon = (ImageView)btn.findViewById(R.id.LISSB_Icon);
        makeSameIcon.setImageBitmap(ImageUtils.getBitmap(this.activity, R.drawable.ic_action_money));
        
        TextView btnText = (TextView)btn.findViewById(R.id.LISSB_Title);
		btnText.setText(StringResource.BillPay_PayAgain_Title.getResourceValue());
		btn.setOnClickListener(this);
		btn.setVisibility(View.VISIBLE);
		btn.findViewById(R.id.LISSB_SubTitle).setVisibility(View.GONE);
		btn.setBackgroundColor(BrandingColors.getThemeListColor(this.activity));
 	}

	private void confirmCancelPayment(String paymentId)
	{
		// Nothing is sent yet: the Yes listener gets this fragment and the payment id, and the No
		// listener gets only the fragment.
		DialogHelper.showAlertWithTwoButtons(this.activity,
			null,
			StringResource.BillPay_PaymentDetails_ConfirmCancelPayment.getResourceValue(),
			StringResource.Misc_Yes.getResourceValue(),
			new CancelPaymentClickListener(this, paymentId),
			StringResource.Misc_No.getResourceValue(),
			new CancelPaymentDeclineListener(this));
	}

	/**
	 * Inner class, so it reaches the fragment's methods through
	 * FragmentBillPayPaymentDetails.this. One new instance is created per cancel request.
	 */
	private class CancelPaymentCallback extends ServiceCallback<Reply>
	{
		@Override
		public void onStart()
		{
			FragmentBillPayPaymentDetails.this.showNotice(StringResource.BillPay_PaymentDetails_CancelingPayment.getResourceValue());
		}

		@Override
		public void onSuccess(Reply reply)
		{
			// A null reply is treated as a failure with no message, which leads to the generic
			// unable-to-cancel dialog.
			if(reply != null)
			{
				FragmentBillPayPaymentDetails.this.showCancelResult(true);
			}
			else
			{
				this.onFailure(null);
			}
		}

		@Override
		public void onFailure(String message)
		{
			// The progress shown in onStart is dismissed before either failure path runs.
			FragmentBillPayPaymentDetails.this.dismissProgress();
			// With no message, the error stays on this screen as a dialog. With a server message,
			// this screen is popped and the message is shown through showFeatureFragment instead.
			if(message == null)
			{
				FragmentBillPayPaymentDetails.this.showCancelResult(false);
			}
			else
			{
				FragmentBillPayPaymentDetails.this.navigateBack(false);
				FragmentBillPayPaymentDetails.this.showFeatureFragment(message, true);
			}
		}
	}

	final void cancelPayment(String paymentId)
	{
		// The numeric request type and the "20" action code are sent as they are; the response
		// arrives through CancelPaymentCallback.
		Request request = new Request(AppConfig.webServiceUrl);
		request.RequestType = 7;
		
		request.BillPayRequest = new BillPayRequest();
		request.BillPayRequest.ActionToTake = "20";
		// Reads the shared SessionState value when the request is sent, so it must already be set
		// for this session.
		request.BillPayRequest.BillPayAccountIdentifier = SessionState.billPayAccountIdentifier;
		request.BillPayRequest.BillPayCancelPaymentRequest = new BillPayCancelPaymentRequest();
		request.BillPayRequest.BillPayCancelPaymentRequest.PaymentID = paymentId;
		
        MobileBankingConnector connector = MobileBankingConnector.getInstance(this.activity);
        connector.getService().sendRequest(request, new CancelPaymentCallback());
	}

	/**
	 * Picks the success or failure text and, on success, flags the pending-payments list to
	 * reload. Either way it ends with a confirmation dialog whose listener receives this fragment.
	 */
	private void showCancelResult(boolean wasCanceled)
	{
		String informationDialogMessage;

		if(wasCanceled)
		{
			informationDialogMessage = StringResource.BillPay_PaymentDetails_PaymentCanceled.getResourceValue();

			// Reload the pending payments after cancelation, so the screen shows the payment being canceled.
			Fragment fragment = FragmentBillPayPaymentDetails.this.getFragmentManager().findFragmentByTag(StringResource.BillPay_PendingPaymentsTitle.getResourceValue());
			// The tag is the localized pending-payments title. The instanceof check also covers a
			// null result when that fragment is not in the manager.
			if(fragment instanceof FragmentBillPayPaymentActivity)
			{
				((FragmentBillPayPaymentActivity)fragment).setRefreshOnResume(true);
			}
		}
		else
		{
			informationDialogMessage = StringResource.BillPay_PaymentDetails_Error_UnableToCancelPayment.getResourceValue();
		}

		DialogHelper.showConfirmationWithListener(this.activity, informationDialogMessage, new PaymentCancelResultExitListener(this));
	}
	
	/**
	 * Factory method for creating instances of this fragment.
	 * @param paymentDetails A BillPayerPaymentDetails object with information describing the payment details.
	 */
	public static FragmentBillPayPaymentDetails newInstance(BillPayerPaymentDetails paymentDetails)
	{
		FragmentBillPayPaymentDetails paymentDetailFragment = new FragmentBillPayPaymentDetails();
		// The feature object is set here rather than in onActivityCreated, so it exists before any
		// lifecycle callback runs.
		paymentDetailFragment.feature = new BillPayPaymentDetails();
		Bundle args = new Bundle();
		// Must use the same key that onActivityCreated reads, or that method throws
		// IllegalStateException.
		args.putSerializable("PaymentDetails", paymentDetails);
		paymentDetailFragment.setArguments(args);
		return paymentDetailFragment;
	}
}
