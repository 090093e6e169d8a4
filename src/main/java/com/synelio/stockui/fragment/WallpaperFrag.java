/*
 * Shows the wallpapers of the first category of a remote manifest in a grid. On a fresh start, it
 * picks a manifest URL resource by screen height and requests it through RestClient, and the
 * parsed categories arrive in onResponse. The categories are saved to the state Bundle, and a
 * restore rebuilds the grid from them instead. mDataWalls is shared by setData, getView and
 * onItemClick, so a grid position indexes that same list. A tap adds WallpaperFullFrag with the
 * chosen wallpaper.
 */
package com.synelio.stockui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.synelio.stockui.R;
import com.synelio.stockui.ThemeApp;
import com.synelio.stockui.wallpaper.core.GridFragment;
import com.synelio.stockui.wallpaper.core.NodeCategory;
import com.synelio.stockui.wallpaper.core.NodeWallpaper;
import com.synelio.stockui.wallpaper.core.RestClient;
import com.synelio.stockui.wallpaper.core.RestClientHandler;
import com.synelio.stockui.wallpaper.core.ui.TwoWayAdapterView;
import com.google.analytics.tracking.android.MapBuilder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class WallpaperFrag extends GridFragment implements RestClientHandler.OnRestResponseHandler {

	/**
	 * Bundle keys for the saved category list and the saved position.
	 */
	private final String KEY_LIST_DATA = "list_cache";
	private final String KEY_LIST_POSITION = "list_position";
	private ArrayList<NodeCategory> mDataCat;
	private ArrayList<NodeWallpaper> mDataWalls;
	private int mPosition = -1;
	
	private final String TAG = "WallpaperFrag";
	/**
	 * Holds whichever manifest URL the height check chose, for the most recent request.
	 */
	public String url;

	@Override
	public void onStart() {
		Log.i(TAG, "onStart");
		super.onStart();
		ThemeApp.getGaTracker().send(MapBuilder.createAppView().set("&cd", "WallpaperFrag").build());
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.i(TAG, "OnCreate");
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
				
		Log.i(TAG, "OnActivityCreated");
		super.onActivityCreated(savedInstanceState);
		// A fresh start, or a restore from before any manifest arrived, fetches the manifest; a
		// restore with saved categories reuses them and skips the network.
		if (savedInstanceState == null || !savedInstanceState.containsKey(KEY_LIST_DATA)) {			Log.i(TAG, "savedInstanceState null");

			// Pick the manifest url by screen height
			DisplayMetrics metrics = new DisplayMetrics();
		    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		    int height = metrics.heightPixels;
		    
			// Height buckets are chosen as follows: 1920 selects xxhdpi, 1280 selects xhdpi, and
			// 800 selects hdpi. heightPixels follows the current orientation, so a rotated screen
			// can fall into a different bucket.
			if(height>=1820) {
				
				url = getActivity().getResources().getString(R.string.config_wallpaper_manifest_url_xxhdpi);
				// A missing or invalid URL sends no request, so onResponse never runs and the grid
				// stays empty.
				if (url != null && URLUtil.isValidUrl(url)) {
					Log.i(TAG, "good url");
					// The handler is given this fragment, so the parsed manifest comes back
					// through onResponse.
					RestClientHandler handler = new RestClientHandler(this);
					RestClient.get(getActivity(), url, handler);
					Log.i(TAG, "rest client gone");
				}
				
			} else if(height>=1100 && height<=1819) {
				
				url = getActivity().getResources().getString(R.string.config_wallpaper_manifest_url_xhdpi);
				if (url != null && URLUtil.isValidUrl(url)) {
					Log.i(TAG, "good url");
					RestClientHandler handler = new RestClientHandler(this);
					RestClient.get(getActivity(), url, handler);
					Log.i(TAG, "rest client gone");
				}
				
			} else {
				
				url = getActivity().getResources().getString(R.string.config_wallpaper_manifest_url_hdpi);
				if (url != null && URLUtil.isValidUrl(url)) {
					Log.i(TAG, "good url");
					RestClientHandler handler = new RestClientHandler(this);
					RestClient.get(getActivity(), url, handler);
					Log.i(TAG, "rest client gone");
				}
			}
			
		} else {
			Log.i(TAG, "savedInstanceState not null");

			//Pull stored data for when we re-awaken
			mDataCat = (ArrayList<NodeCategory>) savedInstanceState.get(KEY_LIST_DATA);
			mPosition = savedInstanceState.getInt(KEY_LIST_POSITION);
			//get that data back into the grid view
			Log.i(TAG, "show first category");
			// As in onResponse, an empty manifest leaves the grid unset.
			if (!mDataCat.isEmpty())
				showFirstCategory();
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		Log.i(TAG, "onSaveInstanceState");
		// Only the categories and position are saved. mDataWalls is rebuilt from the categories by
		// showFirstCategory.
		if (mDataCat != null) {
			Log.i(TAG, "mDataCat not null");
			outState.putSerializable(KEY_LIST_DATA, mDataCat);
			outState.putInt(KEY_LIST_POSITION, mPosition);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onResponse(ArrayList<NodeCategory> response) {
		Log.i(TAG, "onResponse");
		// A screen rotated away before the manifest arrived leaves it to its successor.
		if (!isAdded()) return;
		mDataCat = response;
		// An empty manifest shows a toast and leaves the grid unset, since showFirstCategory
		// reads element 0.
		if (mDataCat.isEmpty()) {
			Log.i(TAG, "mDataCat is empty");
			Toast.makeText(getActivity(), "Empty Manifest!", Toast.LENGTH_SHORT).show();
		} else {
			showFirstCategory();
		}
	}
	
	public void showFirstCategory() {
		Log.i(TAG, "showFirstCategory");
		
		// Only the first category is ever shown, so callers must ensure that mDataCat is not
		// empty.
		NodeCategory node = mDataCat.get(0);
		mDataWalls = node.wallpaperList;
		
		// A null or empty wallpaper list skips setData, so the grid keeps whatever it showed
		// before.
		if (mDataWalls != null && !mDataWalls.isEmpty()) {
			Log.i(TAG, "mDataWalls is not null");
			super.setData(mDataWalls);
		}
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		// Returning false leaves the long click unconsumed.
		return false;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent,
			LayoutInflater inflater) {
		// A holder is created only when a new row is inflated. Recycled rows fetch their holder
		// from the view tag.
		final ViewHolder holder;		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fragment_wallpaper, 
					parent, false);
			
			holder =  new ViewHolder();
			
			holder.imageView = (ImageView)convertView.findViewById(R.id.wp_thumb);
			holder.progress = (ProgressBar)convertView.findViewById(R.id.progress);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}		
		
		NodeWallpaper node = mDataWalls.get(position);	
		// The spinner is shown and the image hidden before each load, so a recycled cell shows no
		// stale thumbnail until Picasso calls back.
		holder.progress.setVisibility(View.VISIBLE);
		holder.imageView.setVisibility(View.GONE);
		
		Picasso.with(getActivity())
			.load(node.thumbUrl)
			.placeholder(R.drawable.app_ic_wallpaper_item_image)
			.error(R.drawable.app_ic_wallpaper_item_image)
			.into(holder.imageView, new Callback() {
	            @Override
	            public void onSuccess() {
	            	// Success and error both reveal the image view, and on error it displays the
	            	// error drawable.
	            	holder.progress.setVisibility(getView().GONE);
	            	holder.imageView.setVisibility(getView().VISIBLE);	            	
	            }

	            @Override
	            public void onError() {
	            	holder.progress.setVisibility(getView().GONE);
	            	holder.imageView.setVisibility(getView().VISIBLE);
	            }
	        });
		
		return convertView;		
	}
	

	@Override
	public void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id) {
		Fragment frag = new WallpaperFullFrag();		
    	// The back stack entry lets the Back key remove the full view and return to the grid.
    	getActivity().getSupportFragmentManager().beginTransaction().add(R.id.content_frame, frag, "WallpaperFullFrag")
    	.addToBackStack("WallpaperFrag")
        .commit();
    	
		Bundle args = new Bundle();
		// The position indexes mDataWalls, the same list that was given to setData.
		args.putSerializable("icon_fragment_data", mDataWalls.get(position));
        frag.setArguments(args);
	}
	
	static private class ViewHolder {
		ImageView imageView;
		ProgressBar progress;
	}
}
