/*
 * Handles developer bottom-navigation choices: one item opens the barcode scanner in URL-change
 * mode for a result, the other shows app info.
 */
package com.dalvano.MobileBanking;

import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.jhfcu.MobileBanking.R;

class DeveloperMenuListener implements BottomNavigationView.OnNavigationItemSelectedListener
{
	final ActivityMobileBanking activity;
	
	DeveloperMenuListener(ActivityMobileBanking activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{
			case R.id.Developer_Menu_ChangeURL:{
				Intent intent = new Intent(activity, ActivityMobileBankingBarcodeScanner.class);
				intent.putExtra("ScannerMode", ActivityMobileBankingBarcodeScanner.ScannerMode.DeveloperChangeURL);
				// Request code 1401 is what the activity's result handler sees when the scanner
				// returns.
				activity.startActivityForResult(intent, 1401);
				break;}
			case R.id.Developer_Menu_Info:
				activity.showAppInfo();
				break;
		}
		// Returning false tells the navigation view not to show the item as selected.
		return false;
	}

}
