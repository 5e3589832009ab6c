/*
 * Shows one CNTextLabel followed by a divider inside the container of the cn_view_holder_component
 * layout. The public constructor inflates the layout and passes it to the private one, which gives
 * BaseViewHolder the container id.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNComponentLegacy;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.ComponentDividers;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNTextLabel;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class ComponentViewHolder extends BaseViewHolder {

    public ComponentViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        this(LayoutInflater.from(context).inflate(
                R.layout.cn_view_holder_component,
                parent,
                attachToRoot
        ));
    }

    public final void bind(
            final ActivityMobileBanking activity,
            final JSONObject component,
            final CNComponentLegacy.Callback callback) {

        // Attach the label to the container.
        container.removeAllViews();
        // Clearing the container first matters because holders are reused; otherwise the previous
        // label and divider would remain. The callback goes straight to the label.
        final CNTextLabel label = new CNTextLabel(component);
        label.bind(activity, container, callback);

        // Add the divider.
        final ComponentDividers componentDividers = new ComponentDividers(activity);
        // The divider is added after the label, so it ends up last in the container.
        componentDividers.addDivider(container);
    }

    private ComponentViewHolder(final View itemView) {

        super(itemView, R.id.ViewHolderComponent);
    }
}
