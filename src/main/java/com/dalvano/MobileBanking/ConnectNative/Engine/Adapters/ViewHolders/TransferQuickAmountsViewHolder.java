/*
 * Shows a row of quick amount choices as a segmented control built from JSON data, on a background
 * color taken from the selected style. Each bind replaces the control with a new one wired to the
 * given callback, while reset only refreshes the current control's selection.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNSegmentedControl;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class TransferQuickAmountsViewHolder extends RecyclerView.ViewHolder {
	private ViewGroup rowView;
	private FrameLayout quickAmountsView;

	private CNSegmentedControl segmentedControl;
	

	public TransferQuickAmountsViewHolder(Context context, ViewGroup parent, boolean atRoot) {
		this(LayoutInflater.from(context).inflate(R.layout.cn_template_transfer_quick_amounts_row, parent, atRoot));
	}

	private TransferQuickAmountsViewHolder(View view) {
		super(view);

		rowView = view.findViewById(R.id.TransferQuickAmountsRow);
		quickAmountsView = view.findViewById(R.id.TransferQuickAmountsRow_QuickAmounts);
	}


	//region Public Methods
	
	public final void reset() {
		// Valid only after bind, since segmentedControl is first assigned there.
		segmentedControl.refreshSelection();
	}

	public final void bind(ActivityMobileBanking activity, JSONObject data, CNSegmentedControl.Callback callback) {
		String styleKey = JsonUtility.getString(data, "styleKey");
		JSONObject styles = data.optJSONObject("styles");
		JSONObject style = ThemeUtility.getStyle(styleKey, styles);
		
		String backgroundColor = JsonUtility.getFragmentString(style, "backgroundColor");
		rowView.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));

		// setElevation exists only from API 21 onward, and its argument is in pixels.
		if (Build.VERSION.SDK_INT >= 21) rowView.setElevation(4);

		// The control built here replaces any earlier one, so reset afterwards acts on this
		// control.
		segmentedControl = new CNSegmentedControl(callback);
		segmentedControl.build(activity, quickAmountsView, data);
	}

	//endregion
}
