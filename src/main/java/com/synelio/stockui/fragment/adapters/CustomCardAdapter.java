/*
 * Binds Card items into inflated card rows. Two settings shape each row: setCardsClickable,
 * together with each card's own flag, decides through isEnabled which rows take taps, and
 * setPopupMenu supplies a menu resource and a listener. A nonzero menu resource shows the row's
 * menu button. A tap on that button inflates the menu, and the chosen item is passed to the
 * listener with that row's card.
 */
package com.synelio.stockui.fragment.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.synelio.stockui.R;
import com.synelio.stockui.fragment.afollestad.cardsui.Card;

/**
 * The rows of a CardListView: one card per row with its thumbnail, title, content, status and,
 * once a popup menu is set, a menu button that hands the chosen item and the row's card on.
 */
public class CustomCardAdapter extends ArrayAdapter<Card> {

    private boolean cardsClickable;
    private int popupMenu;
    private Card.CardMenuListener<Card> popupListener;

    public CustomCardAdapter(Context context) {
        // The resource id is 0 because getView inflates list_item_card itself.
        super(context, 0);
    }

    public void setCardsClickable(boolean clickable) {
        cardsClickable = clickable;
    }

    public void setPopupMenu(int menuRes, Card.CardMenuListener<Card> listener) {
        popupMenu = menuRes;
        popupListener = listener;
    }

    /**
     * A row is enabled only when the adapter allows clicks and the card is clickable. CardListView
     * checks this before it reports a tap.
     */
    @Override
    public boolean isEnabled(int position) {
        return cardsClickable && getItem(position).isClickable();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_card, parent, false);
        }
        final Card card = getItem(position);
        ((TextView) view.findViewById(R.id.card_title)).setText(card.getTitle());
        ((TextView) view.findViewById(R.id.card_content)).setText(card.getContent());
        ((TextView) view.findViewById(R.id.card_status)).setText(card.getStatus());
        ((ImageView) view.findViewById(R.id.card_thumbnail)).setImageDrawable(card.getThumbnail());

        View menuButton = view.findViewById(R.id.card_menu);
        // A popupMenu of 0 means setPopupMenu was never called with a menu, so the button is
        // hidden.
        menuButton.setVisibility(popupMenu != 0 ? View.VISIBLE : View.GONE);
        // Rows are recycled, so the listener is set again on every bind. It captures the card for
        // this position, not the one a reused view showed before.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(getContext(), v);
                // The popup is built and inflated anew on each tap, from the menu resource current
                // at that moment.
                popup.inflate(popupMenu);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        popupListener.onMenuItemClick(card, item);
                        return true;
                    }
                });
                popup.show();
            }
        });
        return view;
    }
}
