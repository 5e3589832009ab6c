/*
 * Shows the front or back capture instructions as a cross-fading slideshow, the side chosen by a
 * boolean extra in the launching intent. onCreate builds one frame for the front and three for the
 * back, wires the "do not show again" checkbox to InstructionCheckListener and the continue button
 * to InstructionSkipClickListener. The result is preset to canceled, so leaving by back or the up
 * arrow reports RESULT_CANCELED while continue reports 1. onResume starts the animation and
 * onPause stops it.
 */
package com.dalvano.vertifi.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import app.resources.DrawableResources;
import app.resources.Layout;
import app.resources.StringIds;
import app.resources.ViewIds;

public class CameraInstructionActivity extends AppCompatActivity {

	/**
	 * Also read by InstructionCheckListener to choose which preference key it writes.
	 */
	boolean isFront = false;
	AnimationDrawable animation;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A missing key reads as false, which selects the back instructions.
		isFront = getIntent().getExtras().getBoolean("com.vertifi.deposit.isFront");
		super.onCreate(savedInstanceState);

		setContentView(Layout.activity_camera_instruction);

		Toolbar toolbar = (Toolbar)findViewById(ViewIds.toolbar);
		setSupportActionBar(toolbar);
		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ab.setDisplayHomeAsUpEnabled(true);
			ab.setDisplayShowHomeEnabled(true);
		}

		// initialize strings and images
		Resources resources = getResources();

		setTitle(resources.getString(isFront ? StringIds.deposit_instruction_front_title : StringIds.deposit_instruction_back_title));

		BitmapDrawable[] images;

		// The front uses one still image; the back cycles through three.
		if(isFront) {
			images = new BitmapDrawable[] {
				(BitmapDrawable) ResourcesCompat.getDrawable(resources, DrawableResources.ckinstructfront, null)
			};
		} else {
			images = new BitmapDrawable[] {
				(BitmapDrawable) ResourcesCompat.getDrawable(resources, DrawableResources.ckinstructback, null),
				(BitmapDrawable) ResourcesCompat.getDrawable(resources, DrawableResources.ckinstructback2, null),
				(BitmapDrawable) ResourcesCompat.getDrawable(resources, DrawableResources.ckinstructback3, null)
			};
		}

		// initialize animation
		animation = new AnimationDrawable();
		for (BitmapDrawable image : images) {
			// Each frame is held for 2500 ms.
			animation.addFrame(image, 2500);
		}
		// Neighbouring frames cross-fade over 400 ms in each direction.
		animation.setEnterFadeDuration(400);
		animation.setExitFadeDuration(400);

		RelativeLayout layout = (RelativeLayout)findViewById(ViewIds.layoutView);

		// populate images
		ImageView imageInstruction = (ImageView)layout.findViewById(ViewIds.imageInstruction);
		imageInstruction.setContentDescription(resources.getString(isFront ? StringIds.deposit_ckinstruct_front : StringIds.deposit_ckinstruct_back));
		imageInstruction.setImageDrawable(animation);

		// add do not show again checkbox; checked means the instruction is not shown
		CheckBox noShow = (CheckBox)layout.findViewById(ViewIds.checkDoNotShow);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The preference stores "show", defaulting to true, so the checkbox holds its inverse and
		// starts unchecked.
		noShow.setChecked(!preferences.getBoolean(isFront ? "settings.deposit.showFrontInstruction" : "settings.deposit.showBackInstruction", true));
		// Attached after setChecked, so restoring the saved state doesn't write it back.
		noShow.setOnCheckedChangeListener(new InstructionCheckListener(this, preferences));

		Button cont = (Button)layout.findViewById(ViewIds.buttonContinue);
		cont.setOnClickListener(new InstructionSkipClickListener(this));

		// Stays in effect unless continue replaces it with 1.
		setResult(Activity.RESULT_CANCELED);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No items are inflated; returning true only lets an empty menu exist.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The toolbar's up arrow closes the screen with the preset canceled result.
		if (id == android.R.id.home) {
			CameraInstructionActivity.this.finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Frame cycling halts while hidden; onResume restarts it, which is also what first starts
		// it after onCreate.
		animation.stop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		animation.start();
	}
}
