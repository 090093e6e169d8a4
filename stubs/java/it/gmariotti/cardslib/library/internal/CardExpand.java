/*
 * Small stand-in for cardslib's CardExpand, written from the app's callers (CustomExpandCard):
 * an inner layout that view.CardView inflates and hands to setupInnerViewElements.
 */
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class CardExpand {

    protected Context mContext;
    protected int mInnerLayout;

    public CardExpand(Context context, int innerLayout) {
        mContext = context;
        mInnerLayout = innerLayout;
    }

    /** Base behaviour: leaves the inflated layout as it is. */
    public void setupInnerViewElements(ViewGroup parent, View view) {
    }

    public Context getContext() {
        return mContext;
    }

    public int getInnerLayout() {
        return mInnerLayout;
    }
}
