/*
 * newInstance attaches the saved-transfers feature. onActivityCreated then finds the transfer
 * screen by its title tag and either fetches the list from the web API or, when savedTransfers
 * already holds data, rebuilds the list view from it. Loading and deleting each go through a
 * ServiceCallback that records the start time and shows a notice, and on success posts a runnable
 * so the notice stays up for at least half a second. The edit menu item flips editMode, which is
 * pushed to every SavedTransfer. A failed load shows the error and leaves the screen, while a
 * failed delete shows the error and stays.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalvano.MobileBanking.Adapters.SavedTransferAdapter;
import com.dalvano.MobileBanking.Data.Models.SavedTransfer;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.TransfersSaved;
import com.dalvano.MobileBanking.Services.Models.DeleteSavedTransferResponse;
import com.dalvano.MobileBanking.Services.Models.GetSavedTransfersResponse;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Services.Utilities.ServiceRequest;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

// Lists the member's saved transfers. Tapping one hands it to the transfer
// screen and navigates back; in edit mode tapping one deletes it instead.
public class SavedTransfersFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	/**
	 * Created in setupList and refreshed by toggleEditMode after each transfer's edit flag
	 * changes.
	 */
	SavedTransferAdapter adapter;
	/**
	 * A non-null list when onActivityCreated runs is reused to rebuild the view instead of being
	 * fetched again.
	 */
	ArrayList<SavedTransfer> savedTransfers;

	/**
	 * When true, a tap deletes the transfer and the edit menu item shows a close icon.
	 */
	private boolean editMode;

	// The transfer screen, looked up by tag in onActivityCreated.
	private TransferFragment transferPicker;

	/*************************************************************
	 * Public Static Methods
	 *************************************************************/
	public static SavedTransfersFragment newInstance() {
		SavedTransfersFragment fragment = new SavedTransfersFragment();
		fragment.feature = new TransfersSaved();
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.inflateLayout(inflater, container, R.layout.fragment_transfer_saved_transfers);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		setHasOptionsMenu(true);

		// Looked up by the localized title string, so the transfer fragment must have been added
		// under exactly that tag.
		transferPicker = (TransferFragment) activity.getSupportFragmentManager()
				.findFragmentByTag(StringResource.Transfer_Title.getResourceValue());

		if (savedTransfers == null) {
			loadSavedTransfers();
		}
		else {
			setupList();
		}
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.inflateOptionsMenu(menu, inflater, R.menu.menu_edit);

		MenuItem editItem = menu.findItem(R.id.Menu_Edit);
		// The menu is rebuilt after each toggle, so the icon always reflects the current editMode.
		if (editMode) {
			editItem.setIcon(R.drawable.ic_action_close);
		}
		else {
			editItem.setIcon(null);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.Menu_Edit:
				toggleEditMode();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/*************************************************************
	 * AdapterView.OnItemClickListener Methods
	 *************************************************************/
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from the list's adapter, so it is the SavedTransfer at the tapped
		// position.
		SavedTransfer savedTransfer = (SavedTransfer) parent.getItemAtPosition(position);

		if (editMode) {
			deleteTransfer(savedTransfer);
		}
		else {
			transferPicker.applySavedTransfer(savedTransfer);
			// After the transfer screen receives the selection, this screen is closed.
			navigateBack(false);
		}
	}

	/*************************************************************
	 * Private Methods
	 *************************************************************/
	private void loadSavedTransfers() {
		// The endpoint path comes from a string resource; the response is parsed into
		// GetSavedTransfersResponse and handed to LoadTransfersCallback.
		String address = getString(R.string.WebApi_GetSavedTransfers);
		MobileBankingConnector.getInstance(activity).getService().sendGetRequest(activity, address, GetSavedTransfersResponse.class, new LoadTransfersCallback());
	}

	/**
	 * Must run after savedTransfers is filled, because the adapter is built from that list.
	 */
	final void setupList() {
		adapter = new SavedTransferAdapter(activity, savedTransfers);
		ListView list = (ListView) rootView.findViewById(R.id.SavedTransfers);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);		
	}
	
	private void toggleEditMode() {
		editMode = !editMode;

		// Every transfer gets the new flag before the adapter refresh, so all rows redraw in the
		// same mode.
		for (SavedTransfer savedTransfer : savedTransfers) {
			savedTransfer.setEditModeEnabled(editMode);
		}

		adapter.notifyDataSetChanged();

		// Triggers re-creation of the options menu, which will replace our
		// state icon on the right side of the action bar
		activity.invalidateOptionsMenu();
	}

	private void deleteTransfer(SavedTransfer savedTransfer) {
		// Fills the delete endpoint's format string with the transfer's id.
		String apiPath = getString(R.string.WebApi_PostTransfersDeleteSavedTransfer, savedTransfer.getSavedTransferId());
		// The callback keeps the transfer that was tapped, so the success runnable receives both
		// the callback and the response.
		MobileBankingConnector.getInstance(activity).getService().sendRequest(activity, apiPath, DeleteSavedTransferResponse.class, ServiceRequest.RequestTypes.JSONObjectRequest, new DeleteTransferCallback(savedTransfer));
	}
	
	/*************************************************************
	 * Classes
	 *************************************************************/
	class LoadTransfersCallback extends ServiceCallback<GetSavedTransfersResponse> {
		final SavedTransfersFragment fragment = SavedTransfersFragment.this;
		/**
		 * Minimum time in milliseconds that the loading notice stays visible, measured from
		 * onStart.
		 */
		private long minDisplayMillis = 500;
		private long startTime;

		private LoadTransfersCallback() {
		}
		
		@Override
		public void onStart() {
			startTime = System.currentTimeMillis();
			showNotice(StringResource.Misc_Loading.getResourceValue());
		}

		@Override
		public void onSuccess2(GetSavedTransfersResponse response) {
			// A reply after 120 ms waits 380
			// ms more; a reply after 700 ms gives -200, which is clamped to 0.
			long remainingDelay = minDisplayMillis - (System.currentTimeMillis() - startTime);

			if (remainingDelay <= 0) {
				remainingDelay = 0;
			}
			
			// A Handler built without a Looper argument binds to the current thread's looper, so
			// the update runs on the thread that delivered onSuccess2.
			Handler dismissHandler = new Handler();
			dismissHandler.postDelayed(new SavedTransfersUpdateRunnable(this, response), remainingDelay);
		}
		
		@Override
		public void onFailure(String message) {
			// The notice is dismissed before the error dialog appears.
			dismissProgress();
			
			if ((message == null) || message.isEmpty()) {
				// An empty or null server message is replaced by the general saved-transfer error
				// text.
				message = StringResource.Transfer_SavedTransfers_Error_GeneralError.getResourceValue();
			}
			
			DialogHelper.showConfirmation(activity, message);
			
			// The screen is left because there is no list to show.
			navigateBack(false);
		}
	}
	
	class DeleteTransferCallback extends ServiceCallback<DeleteSavedTransferResponse> {
		final SavedTransfersFragment fragment = SavedTransfersFragment.this;
		SavedTransfer transfer;

		/**
		 * Same half-second minimum as the load, applied to the deleting notice.
		 */
		private long minDisplayMillis = 500;
		private long startTime;

		DeleteTransferCallback(SavedTransfer transfer) {
			this.transfer = transfer;
		}

		@Override
		public void onStart() {
			startTime = System.currentTimeMillis();
			showNotice(StringResource.Misc_Deleting.getResourceValue());
		}

		@Override
		public void onSuccess2(DeleteSavedTransferResponse deleteSavedTransferResponse) {
			long remainingDelay = minDisplayMillis - (System.currentTimeMillis() - startTime);
			// Same clamping as the load: a delete that took 650 ms gives -150, which becomes 0 and
			// is posted at once.
			remainingDelay = remainingDelay <= 0 ? 0 : remainingDelay;

			Handler dismissHandler = new Handler();
			dismissHandler.postDelayed(new DeleteSavedTransferRunnable(this, deleteSavedTransferResponse), remainingDelay);
		}

		@Override
		public void onFailure(String message) {
			// The deleting notice is dismissed before the error dialog appears.
			dismissProgress();

			if ((message == null) || message.isEmpty()) {
				message = StringResource.Transfer_SavedTransfers_Error_GeneralError.getResourceValue();
			}

			// Unlike a failed load, the screen stays open, and the shown code does not change the
			// list.
			DialogHelper.showConfirmation(activity, message);
		}
	}
}
