/*
 * Serves a list of drawable ids to a grid and leaves building each cell to the AdapterListener, or
 * to a subclass that overrides getView.
 */
package com.synelio.stockui.fragment.icons.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/* Adapter over drawable ids whose cells are made by the page that listens */
public class AdapterIcons extends BaseAdapter {

    public interface AdapterListener {
        View getView(int position, View convertView, ViewGroup parent);
    }

    private AdapterListener mListener;
    private ArrayList<Integer> mThumbs;

    public AdapterIcons(AdapterListener listener, Context context, ArrayList<Integer> thumbs) {
        mListener = listener;
        mThumbs = thumbs;
    }

    @Override
    public int getCount() {
        // The thumbs list must not be null. It is read by reference, so later changes to it show
        // up on the next layout pass.
        return mThumbs.size();
    }

    @Override
    public Object getItem(int position) {
        return mThumbs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With a null listener, a subclass must override this method, as IconsAdapterNew does.
        return mListener.getView(position, convertView, parent);
    }
}
