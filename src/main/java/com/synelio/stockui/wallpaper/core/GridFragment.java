/*
 * Base for the wallpaper grids. Its layout root is a TwoWayAdapterView, and subclasses handle taps
 * and long taps through the two listener interfaces it implements. setData wraps any list in an
 * adapter whose cells come from the subclass's abstract getView.
 */
package com.synelio.stockui.wallpaper.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.synelio.stockui.R;
import com.synelio.stockui.wallpaper.core.ui.TwoWayAdapterView;

import java.util.ArrayList;

/**
 * A fragment showing a grid whose cells come from getView.
 */
public abstract class GridFragment extends Fragment implements AdapterView.OnItemLongClickListener,
		TwoWayAdapterView.OnItemClickListener {

	private TwoWayAdapterView<ListAdapter> mGrid;

	@SuppressWarnings("unchecked")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root of fragment_wallpaper_grid must be a TwoWayAdapterView, or this cast fails.
		mGrid = (TwoWayAdapterView<ListAdapter>) inflater.inflate(R.layout.fragment_wallpaper_grid, container, false);
		mGrid.setOnItemClickListener(this);
		mGrid.setOnItemLongClickListener(this);
		return mGrid;
	}

	/**
	 * Call this only after onCreateView. The adapter keeps a reference to the list and reads it on
	 * every layout, so it does not copy the list.
	 */
	public void setData(final ArrayList<?> data) {
		mGrid.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return data.size();
			}

			@Override
			public Object getItem(int position) {
				return data.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The adapter hands each cell to the subclass, with an inflater from the grid's
				// own context.
				return GridFragment.this.getView(position, convertView, parent, LayoutInflater.from(parent.getContext()));
			}
		});
	}

	public abstract View getView(int position, View convertView, ViewGroup parent, LayoutInflater inflater);
}
