/*
 * Shows the miscellaneous icon set as a grid, with each cell backed by a drawable resource id from
 * ThemeApp.getIconsMisc. onActivityCreated reads the click flag once and builds an AdapterIcons
 * with this fragment as its listener. It then sets the column count and hides the pending spinner.
 * getView binds cells from mThumbs through Picasso, with a spinner shown until either callback.
 * When selection mode is on, an overlay tap hands the id to IntentUtil.endWithIcon and finishes
 * the activity. onSaveInstanceState stores the list and mPosition under this fragment's keys.
 */
package com.synelio.stockui.fragment.icons.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.synelio.stockui.R;
import com.synelio.stockui.ThemeApp;
import com.synelio.stockui.fragment.icons.ClickBoolean;
import com.synelio.stockui.fragment.icons.fragment.adapter.AdapterIcons;
import com.synelio.stockui.icons.core.GridFragmentIcons;
import com.synelio.stockui.util.IntentUtil;
import com.google.analytics.tracking.android.MapBuilder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Icons_misc extends GridFragmentIcons implements AdapterIcons.AdapterListener {

	/**
	 * Serves both as the log tag and as the analytics screen name.
	 */
	final String TAG = "Icons_misc";
	/**
	 * Bundle keys this fragment uses when saving its list and position.
	 */
	private final String KEY_LIST_DATA_MISC= "icons_text_cache";
	private final String KEY_LIST_POSITION_MISC = "icons_text_position";
	// Use boolean value depending on boolean previously
	// set by user when click sending intent
	private Boolean click;
	/**
	 * Starts at -1 and is saved unchanged; no code here assigns it.
	 */
	private int mPosition = -1;
	private AdapterIcons mAdapter;
	// Icons collection
	private ArrayList<Integer> mThumbs;

	/**
	 * Each start sends a screen view with &cd set to TAG.
	 */
	@Override
	public void onStart() {
		super.onStart();
		// Analytics counter
		// Send a screen view.
		ThemeApp.getGaTracker().send(MapBuilder.createAppView().set("&cd", TAG).build());
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Log.i(TAG, "onActivityCreated");
		super.onActivityCreated(savedInstanceState);
		// The flag is read only here, so it fixes for this fragment whether cells get click
		// handlers.
		click = ClickBoolean.getValue();
		// Initialise array of icons
		mThumbs = ThemeApp.getIconsMisc();
		mAdapter = new AdapterIcons(this, getActivity().getBaseContext(), mThumbs);
		// Takes the column count from an integer resource, so the count can change with
		// configuration.
		getGridView().setNumColumns(getResources().getInteger(R.integer.column_count_icon));
		setGridAdapter(mAdapter);
		// Removing the grid item listener leaves selection to the overlays.
		getGridView().setOnItemClickListener(null);
		// The id list was returned directly, so the pending spinner is hidden right away.
		ProgressBar mProgress = (ProgressBar) getView().findViewById(R.id.pending);
		mProgress.setVisibility(View.GONE);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		Log.i(TAG, "onSaveInstanceState");
		// Saves nothing before mThumbs is loaded, so a restore cannot find these keys in that
		// case.
		if (mThumbs != null) {
			outState.putSerializable(KEY_LIST_DATA_MISC, mThumbs);
			outState.putInt(KEY_LIST_POSITION_MISC, mPosition);
		}
		super.onSaveInstanceState(outState);
	}

	/**
	 * position indexes mThumbs directly and must be below its size.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Log.i(TAG, "getView");
		ViewHolder viewHolder;
		// Initialise for the first time
		if (convertView == null) {
			// Child views are found once per new cell and cached on its tag for reuse.
			convertView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_icons_grid, null, false);
			viewHolder = new ViewHolder();
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.wp_thumb);
			viewHolder.progress = (ProgressBar) convertView.findViewById(R.id.progress);
			viewHolder.mOverlay = convertView.findViewById(R.id.overlay);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Display all icons
		final Integer localIcon = mThumbs.get(position);
		// Hides a recycled cell's old icon behind the spinner until Picasso reports back.
		viewHolder.progress.setVisibility(View.VISIBLE);
		viewHolder.imageView.setVisibility(View.GONE);
		Log.i(TAG, "loadimage");
		final ViewHolder holder = viewHolder;
		// On either outcome the spinner goes and the image shows, using the fallback drawable on
		// error.
		Picasso.with(getActivity()).load(localIcon).error(R.drawable.app_ic_wallpaper_item_image).into(viewHolder.imageView, new com.squareup.picasso.Callback() {
					@Override
					public void onSuccess() {
						holder.progress.setVisibility(View.GONE);
						holder.imageView.setVisibility(View.VISIBLE);
					}

					@Override
					public void onError() {
						holder.progress.setVisibility(View.GONE);
						holder.imageView.setVisibility(View.VISIBLE);
					}
				});
		// Only in selection mode does the overlay return this cell's id and then close the
		// activity.
		if(click) {
			viewHolder.mOverlay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					IntentUtil.endWithIcon(getActivity(), localIcon);
					getActivity().finish();
				}
			});	
		}
		return convertView;
	}

	/**
	 * One cell's child views, kept on the cell's tag.
	 */
	private static class ViewHolder {

		ImageView imageView;
		ProgressBar progress;
		View mOverlay;
	}

}
