/*
 * Puts the new-icons dialog's drawables into the grid as plain ImageViews and needs no listener.
 */
package com.synelio.stockui.dialog.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.synelio.stockui.fragment.icons.fragment.adapter.AdapterIcons;

import java.util.ArrayList;

/* Grid adapter of the new-icons dialog: one image per drawable id */
public class IconsAdapterNew extends AdapterIcons {

    private Activity mContext;

    public IconsAdapterNew(Activity context, ArrayList<Integer> thumbs) {
        // A null listener is passed because getView is overridden here. The base class supplies
        // only the count, the items and the ids.
        super(null, context, thumbs);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused and only its image is changed. This assumes every cell this
        // adapter makes is an ImageView.
        ImageView imageView = convertView == null ? new ImageView(mContext) : (ImageView) convertView;
        imageView.setImageResource((Integer) getItem(position));
        return imageView;
    }
}
