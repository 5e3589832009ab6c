/*
 * Lists saved transfers as single-line rows that describe the amount, source account and
 * destination account. Each row switches between a trash icon and a chevron depending on whether
 * its transfer is in edit mode. The constructor loads the list background colour and the trash
 * bitmap once. getView inflates or reuses a row, sets the icons and fills the title from
 * formatDetails.
 */
package com.dalvano.MobileBanking.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvano.MobileBanking.Data.Models.SavedTransfer;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Graphics.ImageUtils;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

public class SavedTransferAdapter extends ArrayAdapter<SavedTransfer>
{
    private final LayoutInflater inflater;

    private int backgroundColor;
    /**
     * Loaded once and shared by the icon view of every inflated row.
     */
    private Bitmap trashIcon;


    public SavedTransferAdapter(Context context, ArrayList<SavedTransfer> transferList)
    {
        super(context, R.layout.list_item_standard_selectable_c, transferList);

        this.inflater = LayoutInflater.from(context);

        this.backgroundColor = BrandingColors.getThemeListColor(context);
        this.trashIcon = ImageUtils.getBitmap(context, R.drawable.ic_action_trash);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        SavedTransfer savedTransfer = getItem(position);
        View view;

        SavedTransferViewHolder savedTransferViewHolder;


        if (convertView == null)
        {
            savedTransferViewHolder = new SavedTransferViewHolder();
            view = inflater.inflate(R.layout.list_item_standard_selectable_c, parent, false);
            // The background colour and the hidden subtitle, B and C cells are set only when a
            // view is first inflated; recycled views keep them.
            view.setBackgroundColor(backgroundColor);

            savedTransferViewHolder.editIcon = (ImageView)view.findViewById(R.id.LISSC_Icon);
            savedTransferViewHolder.editIcon.setImageBitmap(trashIcon);

            savedTransferViewHolder.chevronIcon = (ImageView) view.findViewById(R.id.LISSC_ChevronRight);

            savedTransferViewHolder.titleText = (TextView)view.findViewById(R.id.LISSC_Title);
            view.findViewById(R.id.LISSC_SubTitle).setVisibility(View.GONE);
            view.findViewById(R.id.LISSC_Cell_B).setVisibility(View.GONE);
            view.findViewById(R.id.LISSC_Cell_C).setVisibility(View.GONE);

            view.setTag(savedTransferViewHolder);
        }
        else
        {
            view = convertView;
            savedTransferViewHolder = (SavedTransferViewHolder)view.getTag();
        }

        // Exactly one of the two icons is visible: a null transfer, or one not in edit mode, shows
        // the chevron, and edit mode shows the trash icon.
        if ((savedTransfer == null) || !savedTransfer.isEditModeEnabled())
        {
            savedTransferViewHolder.editIcon.setVisibility(View.GONE);
            savedTransferViewHolder.chevronIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            savedTransferViewHolder.editIcon.setVisibility(View.VISIBLE);
            savedTransferViewHolder.chevronIcon.setVisibility(View.GONE);
        }

        savedTransferViewHolder.titleText.setText(formatDetails(savedTransfer));

        return view;
    }


    @Override
    public boolean hasStableIds()
    {
        return true;
    }


    /**
     * Fills the details resource with three arguments in this order: the formatted amount, the
     * source account description and the destination account description. The resource template
     * decides how they are joined.
     */
    private String formatDetails(SavedTransfer savedTransfer)
    {
        String amount = AppUtils.formatCurrency(savedTransfer.getAmount());
        String fromAccount = savedTransfer.getFromAccount().getDescription();
        String toAccount = savedTransfer.getToAccount().getDescription();

        return StringResource.Transfer_SavedTransfer_Details.getResourceValue(new String[]{amount, fromAccount, toAccount});
    }


    private class SavedTransferViewHolder
    {
        ImageView editIcon;
        ImageView chevronIcon;
        TextView titleText;
    }
}
