/*
 * Shows search results from a SearchObject as a list. The row at position n uses the n-th entry of
 * both the text list and the number list.
 */
package com.synelio.stockui.fragment.icons.search;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.synelio.stockui.R;

/* SearchListAdapter used in search for displaying results	 */
public class SearchListAdapter extends BaseAdapter {

    final String TAG = "SearchListAdapter";
    private SearchObject mListItems;
    private LayoutInflater mLayoutInflater;

    public SearchListAdapter(Context context, SearchObject arrayList) {

        mListItems = arrayList;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        Log.i(TAG, "getCount");
        // The row count is the SearchObject's size, so both its lists need at least this many
        // entries.
        return mListItems.getSize();
    }

    @Override
    public Object getItem(int i) {
        Log.i(TAG, "getItem");
        return null;
    }

    @Override
    public long getItemId(int i) {
        Log.i(TAG, "getItemId");
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        Log.i(TAG, "getView");
        ViewHolder viewHolder;

        // The row layout is inflated only for a new view. Recycled views reuse the ViewHolder kept
        // in their tag.
        if (view == null) {
            Log.i(TAG, "view == null");
            viewHolder = new ViewHolder();
            view = mLayoutInflater.inflate(R.layout.icon_search_item, null);
            viewHolder.itemName = (TextView) view.findViewById(R.id.list_item_text_view);
            viewHolder.itemIcon = (ImageView) view.findViewById(R.id.wp_thumb);
            view.setTag(viewHolder);
        } else {
            Log.i(TAG, "view NOT null");
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.itemName.setText(mListItems.getText().get(position));
        // The number list holds drawable resource ids, so each image is set directly from
        // resources on the UI thread.
        viewHolder.itemIcon.setImageResource(mListItems.getNumber().get(position));
        return view;
    }

    private static class ViewHolder {
        protected TextView itemName;
        protected ImageView itemIcon;
    }

}
