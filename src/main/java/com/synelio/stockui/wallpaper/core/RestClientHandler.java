/*
 * Turns the manifest JSON into one NodeCategory per category, each holding its wallpapers in
 * manifest order, and always reports the result to the listener.
 */
package com.synelio.stockui.wallpaper.core;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Parses the wallpaper manifest {"wallpapers":{"category":[{"name","wallpaper":[{"name","url","thumbUrl"}]}]}}
 * and passes its categories on; a manifest that can't be read gives an empty list.
 */
public class RestClientHandler {

	public interface OnRestResponseHandler {
		void onResponse(ArrayList<NodeCategory> response);
	}

	private final OnRestResponseHandler mListener;

	public RestClientHandler(OnRestResponseHandler listener) {
		mListener = listener;
	}

	public void onSuccess(String body) {
		ArrayList<NodeCategory> list = new ArrayList<NodeCategory>();
		try {
			// The wallpapers object is required. A missing category array, or a missing wallpaper
			// array inside a category, gives no categories or an empty category rather than an
			// error.
			JSONArray cats = new JSONObject(body).getJSONObject("wallpapers").optJSONArray("category");
			for (int i = 0; cats != null && i < cats.length(); i++) {
				JSONArray walls = cats.getJSONObject(i).optJSONArray("wallpaper");
				NodeCategory cat = new NodeCategory();
				for (int j = 0; walls != null && j < walls.length(); j++) {
					JSONObject w = walls.getJSONObject(j);
					NodeWallpaper node = new NodeWallpaper();
					node.name = w.optString("name");
					// The url and thumbUrl fields are required, while a missing name becomes an
					// empty string. For one category with two wallpapers where the second lacks
					// thumbUrl, getString throws and the whole result is empty.
					node.url = w.getString("url");
					node.thumbUrl = w.getString("thumbUrl");
					cat.wallpaperList.add(node);
				}
				list.add(cat);
			}
		} catch (JSONException e) {
			Log.e("RestClientHandler", "bad manifest", e);
			// Partial results are dropped, so the listener gets either every category or none.
			list.clear();
		}
		// The listener is called even for an empty list, so it must handle that case.
		mListener.onResponse(list);
	}
}
