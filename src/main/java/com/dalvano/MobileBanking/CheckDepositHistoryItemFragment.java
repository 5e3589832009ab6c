/*
 * Shows one check-deposit history record and fetches its images on demand. onActivityCreated reads
 * the serialized item, reformats the submitted date and fills each labelled row, hiding rows that
 * have no value. A click on the button builds a nested image request keyed by the record ID and
 * sends it through the shared connector. ItemImagesCallback checks the shape of the reply and
 * passes the image reply to showImages. showImages either opens a web view at the returned URL or
 * decodes the base64 front and back images in place. Both service errors and a malformed reply end
 * in one message dialog.
 */
package com.dalvano.MobileBanking;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvano.MobileBanking.JsonObjects.CustomerHistoryItem;
import com.dalvano.MobileBanking.JsonObjects.GetItemImagesReply;
import com.dalvano.MobileBanking.JsonObjects.GetItemImagesRequest;
import com.dalvano.MobileBanking.JsonObjects.MobileDepositRequest;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CheckDepositHistory;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CheckDepositImages;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.Base64Codec;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.text.ParseException;

import org.jhfcu.MobileBanking.R;

/**
 * One deposit from the history: its status, date, amounts and account, and its check images on
 * request (a page at the image URL, or the front and back images in the reply).
 */
public class CheckDepositHistoryItemFragment extends BaseFragment implements View.OnClickListener {
    private CustomerHistoryItem item;

    public static CheckDepositHistoryItemFragment newInstance(CustomerHistoryItem item) {
        CheckDepositHistoryItemFragment fragment = new CheckDepositHistoryItemFragment();
        fragment.feature = new CheckDepositHistory();
        Bundle args = new Bundle();
        args.putSerializable("HistoryItem", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_check_deposit_history_item);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // There is no null check here. A missing argument leaves item null, and the first field
        // read below throws.
        item = (CustomerHistoryItem) arguments.getSerializable("HistoryItem");

        String date;
        try {
            // Turns the server's 24-hour timestamp into a month-name form with a 12-hour clock. If
            // parsing fails, the raw string is shown unchanged.
            date = AppUtils.reformatDate("yyyy-MM-dd H:mm:ss", "MMM d, yyyy h:mm:ss a", item.SubmittedDate);
        } catch (ParseException e) {
            date = item.SubmittedDate;
        }
        setRow(R.id.CheckDepositHistoryItem_Status, StringResource.Misc_Status.getResourceValue(), item.Status);
        setRow(R.id.CheckDepositHistoryItem_Date, null, date);
        setRow(R.id.CheckDepositHistoryItem_Amount, StringResource.Misc_Amount.getResourceValue(), AppUtils.formatCurrency(item.Amount));
        // An empty AcceptedAmount becomes null, which setRow treats as no value and hides the row.
        // The null label means the value is shown without a prefix.
        setRow(R.id.CheckDepositHistoryItem_AcceptedAmount, null,
                item.AcceptedAmount == null || item.AcceptedAmount.isEmpty() ? null : AppUtils.formatCurrency(item.AcceptedAmount));
        // FriendlyAccount is used whenever it is non-null, even when it is empty, and in that case
        // setRow hides the row instead of falling back to Account.
        setRow(R.id.CheckDepositHistoryItem_Account, StringResource.Misc_Account.getResourceValue(),
                item.FriendlyAccount != null ? item.FriendlyAccount : item.Account);
        setRow(R.id.CheckDepositHistoryItem_ReviewNote, null, item.ReviewNote);

        Button viewImages = rootView.findViewById(R.id.CheckDepositHistoryItem_ViewImages);
        viewImages.setText(StringResource.CheckDeposit_DepositHistory_ViewCheckImages.getResourceValue());
        viewImages.setOnClickListener(this);
        // Without a record the server has no images to give.
        viewImages.setVisibility(item.RecordID == null || item.RecordID.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows "label: value", or hides the row when there is no value.
     */
    private void setRow(int id, String label, String value) {
        TextView row = rootView.findViewById(id);
        // This branch only ever hides a row. A later call with a value does not make a hidden row
        // visible again.
        if (value == null || value.isEmpty()) {
            row.setVisibility(View.GONE);
        } else {
            // For example, label "Status" and value "Pending" give "Status: Pending". A null or
            // empty label shows the value alone.
            row.setText(label == null || label.isEmpty() ? value : label + ": " + value);
        }
    }

    @Override
    public void onClick(View v) {
        // The outer code 13, the inner code 3 and the nested GetItemImagesRequest are sent as they
        // are. Only the record ID changes from item to item.
        Request request = new Request(AppConfig.webServiceUrl);
        request.RequestType = 13;
        request.MobileDepositRequest = new MobileDepositRequest();
        request.MobileDepositRequest.RequestType = 3;
        request.MobileDepositRequest.GetItemImagesRequest = new GetItemImagesRequest();
        request.MobileDepositRequest.GetItemImagesRequest.RecordID = item.RecordID;
        // A new ItemImagesCallback handles each click, showing the loading notice at the start and
        // dismissing it on both success and failure.
        MobileBankingConnector.getInstance(activity).getService().sendRequest(request, new ItemImagesCallback());
    }

    private void showImages(GetItemImagesReply reply) {
        // A non-empty image URL takes priority. The images are then shown in a web view and any
        // image data in the reply is ignored.
        if (reply.ImageURL != null && !reply.ImageURL.isEmpty()) {
            CheckImageFragment images = CheckImageFragment.newInstance(reply.ImageURL, item.RecordID);
            // This replaces the feature that CheckImageFragment.newInstance assigned, so the image
            // screen carries the deposit-images feature.
            images.feature = new CheckDepositImages();
            navigateTo(images, true);
            return;
        }
        Bitmap front = decode(reply.CheckFrontImage);
        Bitmap back = decode(reply.CheckBackImage);
        // If only one side decodes, both ImageViews are still set, and the missing side gets a
        // null bitmap and stays blank.
        if (front == null && back == null) {
            DialogHelper.showMessage(StringResource.CheckDeposit_CheckImages_UnableToDownload.getResourceValue(), activity);
            return;
        }
        ((ImageView) rootView.findViewById(R.id.CheckDepositHistoryItem_FrontImage)).setImageBitmap(front);
        ((ImageView) rootView.findViewById(R.id.CheckDepositHistoryItem_BackImage)).setImageBitmap(back);
        TextView note = rootView.findViewById(R.id.CheckDepositHistoryItem_ImagesNote);
        note.setText(StringResource.CheckDeposit_CheckImages_GlobalNote.getResourceValue());
        rootView.findViewById(R.id.CheckDepositHistoryItem_Images).setVisibility(View.VISIBLE);
        // Once the images are shown inline, the button is hidden so the same request cannot be
        // sent again.
        rootView.findViewById(R.id.CheckDepositHistoryItem_ViewImages).setVisibility(View.GONE);
    }

    private static Bitmap decode(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        byte[] bytes = Base64Codec.decode(base64);
        // decodeByteArray returns null for bytes that are not a supported image, so showImages
        // treats bad data the same as missing data.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private class ItemImagesCallback extends ServiceCallback<Reply> {
        @Override
        public void onStart() {
            showNotice(StringResource.Misc_Loading.getResourceValue());
        }

        @Override
        public void onSuccess2(Reply reply) {
            dismissProgress();
            // The progress notice is dismissed before this check, so it closes even after the
            // fragment has left the screen. Views are only touched while the fragment is added.
            if (!isAdded()) {
                return;
            }
            // Every level of the reply is checked, and only the first MobileDepositReply element
            // is used. Any gap goes to onFailure with null so that the generic message is shown.
            if (reply.MobileDepositReply == null || reply.MobileDepositReply.length == 0 || reply.MobileDepositReply[0] == null || reply.MobileDepositReply[0].GetItemImagesReply == null) {
                onFailure(null);
                return;
            }
            showImages(reply.MobileDepositReply[0].GetItemImagesReply);
        }

        @Override
        public void onFailure(String description) {
            dismissProgress();
            if (isAdded()) {
                // A null description, as passed for a malformed reply, falls back to the
                // unable-to-download text.
                DialogHelper.showMessage(description != null ? description : StringResource.CheckDeposit_CheckImages_UnableToDownload.getResourceValue(), activity);
            }
        }
    }
}
