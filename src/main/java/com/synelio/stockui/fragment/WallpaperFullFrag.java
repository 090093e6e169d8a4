/*
 * Loads the wallpaper's full-size url into an ImageView with Picasso and swaps the progress bar
 * for the image once loading ends.
 */
package com.synelio.stockui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.synelio.stockui.R;
import com.synelio.stockui.wallpaper.core.NodeWallpaper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Full view of the wallpaper passed as "icon_fragment_data".
 */
public class WallpaperFullFrag extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_wallpaper_full, container, false);
		final ImageView imageView = (ImageView) view.findViewById(R.id.wp_full);
		final ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
		// The arguments must hold a NodeWallpaper under this key, because its url is read without
		// a null check.
		NodeWallpaper node = (NodeWallpaper) getArguments().getSerializable("icon_fragment_data");

		Picasso.with(getActivity())
			.load(node.url)
			.placeholder(R.drawable.app_ic_wallpaper_item_image)
			.error(R.drawable.app_ic_wallpaper_item_image)
			.into(imageView, new Callback() {
				// Success and failure end the same way: the spinner is hidden and the image shown.
				// On failure the image holds the error drawable.
				@Override
				public void onSuccess() {
					progress.setVisibility(View.GONE);
					imageView.setVisibility(View.VISIBLE);
				}

				@Override
				public void onError() {
					progress.setVisibility(View.GONE);
					imageView.setVisibility(View.VISIBLE);
				}
			});
		return view;
	}
}
