/*
 * Small stand-in for cardslib's Card, written from the app's callers (HelpFrag): holds the
 * header, thumbnail and expand that view.CardView shows.
 */
package it.gmariotti.cardslib.library.internal;

import android.content.Context;

public class Card {

    protected CardHeader mCardHeader;
    protected CardThumbnail mCardThumbnail;
    protected CardExpand mCardExpand;

    /**
     * The context is ignored here; cardslib's Card keeps it.
     */
    public Card(Context context) {
    }

    public void addCardHeader(CardHeader cardHeader) {
        mCardHeader = cardHeader;
    }

    public void addCardThumbnail(CardThumbnail cardThumbnail) {
        mCardThumbnail = cardThumbnail;
    }

    public void addCardExpand(CardExpand cardExpand) {
        mCardExpand = cardExpand;
    }

    public CardHeader getCardHeader() {
        return mCardHeader;
    }

    public CardThumbnail getCardThumbnail() {
        return mCardThumbnail;
    }

    public CardExpand getCardExpand() {
        return mCardExpand;
    }
}
