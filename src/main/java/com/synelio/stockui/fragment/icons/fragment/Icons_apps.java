/*
 * Shows the app icon set as a grid of cells, each loaded from a drawable resource id held in
 * mThumbs. onActivityCreated reads the click flag once, fetches the id list from ThemeApp, and
 * hands it to an AdapterIcons that takes this fragment as its listener. It then sets up the grid
 * and hides the pending spinner. getView fills each cell from that same list, so mThumbs must be
 * set before any cell is requested. When selection mode is on, tapping a cell's overlay passes its
 * id to IntentUtil.endWithIcon.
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

public class Icons_apps extends GridFragmentIcons implements AdapterIcons.AdapterListener {

	/**
	 * Serves both as the log tag and as the analytics screen name sent in onStart.
	 */
	final String TAG = "Icons_apps";
	// Use boolean value depending on boolean previously
	// set by user when click sending intent
	private Boolean click;
	public AdapterIcons mAdapter;
	// Icons collection
	private ArrayList<Integer> mThumbs;

	/**
	 * Sends a screen view on every start, with the &cd screen-name parameter set to TAG, so
	 * returning to this tab counts again.
	 */
	@Override
	public void onStart() {
		super.onStart();
		// Analytics counter
		// Send a screen view.
		ThemeApp.getGaTracker().send(MapBuilder.createAppView().set("&cd", TAG).build());
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.i(TAG, "onCreate");
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Log.i(TAG, "onActivityCreated");
		super.onActivityCreated(savedInstanceState);
		// The flag is read only here, so getView uses the value from when the fragment was set up.
		click = ClickBoolean.getValue();
		// Initialise array of icons
		mThumbs = ThemeApp.getIconsApps();
		// The adapter and getView both work from the list object stored in mThumbs.
		mAdapter = new AdapterIcons(this, getActivity().getBaseContext(), mThumbs);
		getGridView().setNumColumns(getResources().getInteger(R.integer.column_count_icon));
		setGridAdapter(mAdapter);
		// With no grid item listener, taps are handled only by the per-cell overlay listeners set
		// in getView.
		getGridView().setOnItemClickListener(null);
		// The id list comes straight back from ThemeApp, so the pending spinner can be hidden as
		// soon as the adapter is set.
		ProgressBar mProgress = (ProgressBar) getView().findViewById(R.id.pending);
		mProgress.setVisibility(View.GONE);
	}

	/**
	 * position is used directly as an index into mThumbs, so it must lie in 0 to size-1.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Log.i(TAG, "getView");
		ViewHolder viewHolder;
		// Initialize the view for the first time
		if (convertView == null) {
			// A new cell's child views are looked up once and kept in a holder on the tag, so
			// reused cells skip findViewById.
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
		// A recycled cell may still hold the previous icon, so the image is hidden and the spinner
		// shown until Picasso's callback runs.
		viewHolder.progress.setVisibility(View.VISIBLE);
		viewHolder.imageView.setVisibility(View.GONE);
		Log.i(TAG, "loadimage");
		final ViewHolder holder = viewHolder;
		// Both callbacks swap the spinner for the image, so a failed load still ends the loading
		// state and shows the fallback drawable.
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
		// The overlay gets a click handler only in selection mode, and it passes this cell's
		// resource id to IntentUtil.endWithIcon.
		if(click) {
			viewHolder.mOverlay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.v("", "" + localIcon);
					IntentUtil.endWithIcon(getActivity(), localIcon);
				}
			});	
		}
		return convertView;
	}

	/**
	 * Holds the three child views of one cell and is stored as that cell's tag.
	 */
	private static class ViewHolder {

		ImageView imageView;
		ProgressBar progress;
		View mOverlay;
	}

}
