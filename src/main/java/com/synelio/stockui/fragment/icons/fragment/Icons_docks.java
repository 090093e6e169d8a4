/*
 * Shows the dock icons as a vertical list rather than a grid, using a ListFragment with its own
 * layout. onActivityCreated reads the click flag and loads the id list from ThemeApp. It then
 * builds an AdapterIcons that calls back into this fragment's getView for each row. Each row loads
 * its drawable through Picasso behind a spinner. In selection mode, tapping the loaded image
 * passes its id to IntentUtil.endWithIcon. onSaveInstanceState writes the list and mPosition into
 * the bundle whenever the list has been loaded.
 */
package com.synelio.stockui.fragment.icons.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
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
import com.synelio.stockui.util.IntentUtil;
import com.google.analytics.tracking.android.MapBuilder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Icons_docks extends ListFragment implements AdapterIcons.AdapterListener {
	
	/**
	 * Serves both as the log tag and as the analytics screen name.
	 */
	final String TAG = "Icons_docks";
	/**
	 * Bundle keys under which onSaveInstanceState stores the icon list and position.
	 */
	private final String KEY_LIST_DATA_DOCKS = "docks_cache";
	private final String KEY_LIST_POSITION_DOCKS = "docks_position";
	// Use boolean value depending on boolean previously
	// set by user when click sending intent
	private Boolean click;
	/**
	 * Starts at -1 and is saved as is; no method in this class changes it.
	 */
	private int mPosition = -1;
	public AdapterIcons mAdapter;
	// Icons collection
	private ArrayList<Integer> mThumbs;

	/**
	 * Sends a screen view named by TAG on every start of the fragment.
	 */
	@Override
	public void onStart() {
		super.onStart();
		// Analytics counter
		// Send a screen view.
		ThemeApp.getGaTracker().send(MapBuilder.createAppView().set("&cd", TAG).build());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// For setListAdapter and getListView to work, ListFragment needs this layout to contain a
		// ListView with the id android:list.
		return inflater.inflate(R.layout.activity_docks_list_base, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Log.i(TAG, "onActivityCreated");
		super.onActivityCreated(savedInstanceState);
		// Read once here; later changes to the shared flag do not reach rows bound by this
		// fragment.
		click = ClickBoolean.getValue();
		// Initialise array of icons
		Log.i(TAG, "savedInstanceState null");
		mThumbs = ThemeApp.getDocks();
		mAdapter = new AdapterIcons(this, getActivity().getBaseContext(), mThumbs);
		setListAdapter(mAdapter);
		// Row taps are left to the image listeners set in getView.
		getListView().setOnItemClickListener(null);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		Log.i(TAG, "onSaveInstanceState");
		// Skipped before onActivityCreated has run, when mThumbs is still null; the ArrayList goes
		// in as a Serializable.
		if (mThumbs != null) {
			outState.putSerializable(KEY_LIST_DATA_DOCKS, mThumbs);
			outState.putInt(KEY_LIST_POSITION_DOCKS, mPosition);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Log.i(TAG, "getView");
		ViewHolder viewHolder;
		// Initialise for the first time
		if (convertView == null) {
			// Inflates the list-row layout, not the grid cell layout; the holder tag saves
			// repeated lookups when rows are reused.
			convertView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_docks_list, null, false);
			viewHolder = new ViewHolder();
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.wp_thumb);
			viewHolder.progress = (ProgressBar) convertView.findViewById(R.id.progress);
			viewHolder.mOverlay = convertView.findViewById(R.id.overlay);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Display all the loaded icons
		final Integer localIcon = mThumbs.get(position);
		// Reset every bind because a reused row may show another icon; the Picasso callbacks
		// restore the image.
		viewHolder.progress.setVisibility(View.VISIBLE);
		viewHolder.imageView.setVisibility(View.GONE);
		// CENTER_INSIDE shrinks a large icon to fit the row without cropping and never enlarges a
		// small one.
		viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		Log.i(TAG, "loadimage");
		final ViewHolder holder = viewHolder;
		// A failed load shows the wallpaper item drawable, and both callbacks end the loading
		// state.
		Picasso.with(getActivity()).load(localIcon)
		.error(R.drawable.app_ic_wallpaper_item_image)
		.into(viewHolder.imageView, new com.squareup.picasso.Callback() {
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
		if(click) {
			// The listener sits on the image itself, which stays GONE until a callback fires, so a
			// row cannot be picked while it is still loading.
			viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					IntentUtil.endWithIcon(getActivity(), localIcon);
				}
			});	
		}
		return convertView;
	}

	/**
	 * Caches one row's child views as its tag; mOverlay is looked up but not used in this list.
	 */
	private static class ViewHolder {

		ImageView imageView;
		ProgressBar progress;
		View mOverlay;
	}

}
