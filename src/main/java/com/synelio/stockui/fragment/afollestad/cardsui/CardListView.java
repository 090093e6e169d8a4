/*
 * Wraps ListView item clicks into card clicks. The adapter's isEnabled filter decides which
 * positions are reported.
 */
package com.synelio.stockui.fragment.afollestad.cardsui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A ListView of cards that reports taps on clickable cards (those its adapter has enabled).
 */
public class CardListView extends ListView {

    public interface CardClickListener {
        void onCardClick(int index, CardBase card, View view);
    }

    public CardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCardClickListener(final CardClickListener listener) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on positions the adapter reports as disabled are dropped. The item at the
                // position is cast to CardBase, so the adapter must hold cards.
                if (getAdapter().isEnabled(position)) {
                    listener.onCardClick(position, (CardBase) parent.getItemAtPosition(position), view);
                }
            }
        });
    }
}
