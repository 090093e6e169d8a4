/*
 * Fills a grid with the icon drawables from ThemeApp.getIconsNew() and builds each grid cell
 * itself. onActivityCreated reads the click flag and the icon list, then passes this fragment to
 * AdapterIcons as its AdapterListener, so getView can index the same list the adapter was given.
 * Each cell loads its drawable through Picasso and shows a spinner until the load succeeds or
 * fails. When the click flag is set, tapping a cell's overlay hands that icon's resource id to
 * IntentUtil.endWithIcon.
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
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/* Shows the icons new Fragment	 */
public class Icons_new extends GridFragmentIcons implements AdapterIcons.AdapterListener {

    final String TAG = "Icons_new";
    /**
     * Read once in onActivityCreated, so every cell built by this fragment uses the same value. It
     * is unboxed in getView, so it must be set before any cell is built.
     */
    private Boolean click;
    /**
     * Drawable resource ids. The same list goes to the adapter, and getView's position indexes
     * into it.
     */
    private ArrayList<Integer> mThumbs;
    public AdapterIcons mAdapter;

    /**
     * Google Analytics Tracker: Track activity
     */
    @Override
    public void onStart() {
        super.onStart();
        // Records a screen view named after TAG each time the fragment starts.
        ThemeApp.getGaTracker().send(MapBuilder.createAppView().set(Fields.SCREEN_NAME, TAG).build());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.i(TAG, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        click = ClickBoolean.getValue();
        mThumbs = ThemeApp.getIconsNew();
        mAdapter = new AdapterIcons(this, getActivity().getBaseContext(), mThumbs);
        // The column count comes from an integer resource, so it can differ by screen
        // configuration.
        getGridView().setNumColumns(getResources().getInteger(R.integer.column_count_icon));
        setGridAdapter(mAdapter);
        // Grid item clicks are switched off. Taps are handled only by each cell's overlay listener
        // set in getView.
        getGridView().setOnItemClickListener(null);
        ProgressBar mProgress = (ProgressBar) getView().findViewById(R.id.pending);
        // The list above is obtained synchronously, so the layout's pending spinner is hidden at
        // once.
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Log.i(TAG, "getView");
        final ViewHolder holder;

        // A layout is inflated only when no recycled view is offered. The ViewHolder stored as the
        // tag saves repeated findViewById calls when a view is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_icons_grid, null, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.wp_thumb);
            holder.progress = (ProgressBar) convertView.findViewById(R.id.progress);
            holder.mOverlay = convertView.findViewById(R.id.overlay);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Declared final so the Picasso callback and the click listener capture this position's
        // icon, not a later one from a recycled view.
        final Integer localIcon = mThumbs.get(position);
        // A recycled view may still show the previous icon, so it is hidden behind the spinner
        // until the new load reports back.
        holder.progress.setVisibility(View.VISIBLE);
        holder.imageView.setVisibility(View.GONE);
        Log.i(TAG, "loadimage");
        // If loading fails, the placeholder drawable is shown instead. Both callbacks swap the
        // spinner for the image, so a cell never stays stuck on the spinner.
        Picasso.with(getActivity())
                .load(localIcon.intValue())
                .error(R.drawable.app_ic_wallpaper_item_image)
                .into(holder.imageView, new Callback() {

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

        // click cannot change while the fragment exists, so a recycled overlay never keeps a
        // listener that conflicts with it.
        if (click) {
            holder.mOverlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtil.endWithIcon(getActivity(), localIcon);
                }
            });
        }

        return convertView;
    }

    private static class ViewHolder {
        ImageView imageView;
        View mOverlay;
        ProgressBar progress;
    }

}
