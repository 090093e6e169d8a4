/*
 * Lets the wallpaper grid report taps through its own listener type, which receives the grid
 * itself as the parent.
 */
package com.synelio.stockui.wallpaper.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * The grid of GridFragment: a GridView that reports taps to its own OnItemClickListener.
 */
public class TwoWayAdapterView<T extends Adapter> extends GridView {

	public interface OnItemClickListener {
		void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id);
	}

	public TwoWayAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * This is an overload, not an override. It registers a standard AdapterView listener that
	 * forwards each tap with this view as the parent, replacing any listener set earlier.
	 */
	public void setOnItemClickListener(final OnItemClickListener listener) {
		super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				listener.onItemClick(TwoWayAdapterView.this, view, position, id);
			}
		});
	}
}
