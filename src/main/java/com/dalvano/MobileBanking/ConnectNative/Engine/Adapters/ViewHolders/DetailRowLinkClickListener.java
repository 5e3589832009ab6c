package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.net.Uri;
import android.view.View;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;

class DetailRowLinkClickListener implements View.OnClickListener {

    // Class Globals
    final DetailRowViewHolder row;
    final ActivityMobileBanking banking;
    final String link;

    DetailRowLinkClickListener(DetailRowViewHolder row, ActivityMobileBanking banking, String link) {
        this.row = row;
        this.banking = banking;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        FragmentNavigator.navigateToUri(banking, Uri.parse(link), true);
    }
}
