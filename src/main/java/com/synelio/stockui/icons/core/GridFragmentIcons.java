/*
 * Inflates the icon grid layout and keeps its GridView so subclasses can reach it and set its
 * adapter.
 */
package com.synelio.stockui.icons.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.synelio.stockui.R;

/* Base of the icon grid pages: a grid and a pending spinner */
public abstract class GridFragmentIcons extends Fragment {

    private GridView mGridView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_icons_grid, container, false);
        mGridView = (GridView) view.findViewById(R.id.icons_grid);
        return view;
    }

    public GridView getGridView() {
        return mGridView;
    }

    /**
     * Valid only after onCreateView has stored the grid; before that, mGridView is null.
     */
    public void setGridAdapter(ListAdapter adapter) {
        mGridView.setAdapter(adapter);
    }
}
