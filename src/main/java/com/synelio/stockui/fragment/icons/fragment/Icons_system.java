/*
 * Fills a grid with the icon drawables from ThemeApp.getIconsSystem() and builds each cell itself.
 * AdapterIcons receives this fragment as its AdapterListener, together with the same list that
 * getView indexes. Each cell loads its drawable through Picasso and keeps a spinner visible until
 * the load finishes or fails. When the click flag is set, tapping a cell sends its resource id to
 * IntentUtil.endWithIcon and then finishes the host activity. When the fragment saves state, it
 * stores the icon list and a position value under fixed keys.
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

/* Shows the System/Icon Pack Fragment	 */
public class Icons_system extends GridFragmentIcons implements AdapterIcons.AdapterListener {

    final String TAG = "Icons_system";
    /**
     * Taken from ClickBoolean once per onActivityCreated and unboxed in getView, so it must be set
     * before any cell is built.
     */
    private Boolean click;
    /**
     * Bundle keys used by onSaveInstanceState for the icon list and for mPosition.
     */
    private final String KEY_LIST_DATA_SYSTEM = "icons_system_cache";
    private final String KEY_LIST_POSITION_SYSTEM = "icons_system_position";
    private ArrayList<Integer> mThumbs;
    /**
     * Starts at -1 and is written to the saved state along with the list.
     */
    private int mPosition = -1;
    private AdapterIcons mAdapter;

    /**
     * Google Analytics Tracker: Track activity
     */
    @Override
    public void onStart() {
        super.onStart();
        ThemeApp.getGaTracker().send(MapBuilder.createAppView().set(Fields.SCREEN_NAME, TAG).build());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.i(TAG, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        click = ClickBoolean.getValue();
        mThumbs = ThemeApp.getIconsSystem();
        // The adapter and getView share mThumbs, so a position from the adapter indexes the same
        // icon here.
        mAdapter = new AdapterIcons(this, getActivity().getBaseContext(), mThumbs);
        getGridView().setNumColumns(getResources().getInteger(R.integer.column_count_icon));
        setGridAdapter(mAdapter);
        // Item clicks are turned off. Selection goes only through each cell's overlay listener.
        getGridView().setOnItemClickListener(null);
        ProgressBar mProgress = (ProgressBar) getView().findViewById(R.id.pending);
        // The icon list is fetched synchronously above, so the pending spinner is hidden right
        // away.
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.i(TAG, "onSaveInstanceState");
        // Nothing is saved if onActivityCreated has not yet loaded the list. ArrayList is
        // Serializable, so it can go into the Bundle directly.
        if (mThumbs != null) {
            outState.putSerializable(KEY_LIST_DATA_SYSTEM, mThumbs);
            outState.putInt(KEY_LIST_POSITION_SYSTEM, mPosition);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Log.i(TAG, "getView");
        final ViewHolder holder;

        // A view is inflated only when none is recycled. The ViewHolder tag lets a reused view
        // skip its findViewById lookups.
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

        // Final so the load callback and the click listener both refer to this position's id even
        // after the view is recycled.
        final Integer localIcon = mThumbs.get(position);
        // Resets a recycled view that may still show an older icon. The spinner stays until a
        // Picasso callback fires.
        holder.progress.setVisibility(View.VISIBLE);
        holder.imageView.setVisibility(View.GONE);
        Log.i(TAG, "loadimage");
        // A failed load falls back to the placeholder drawable. onSuccess and onError both end the
        // spinner, so every cell ends up showing an image.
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

        if (click) {
            holder.mOverlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtil.endWithIcon(getActivity(), localIcon);
                    // The host activity is closed right after the chosen icon is passed on.
                    getActivity().finish();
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
