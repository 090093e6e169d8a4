/*
 * Small stand-in for cardslib's CardThumbnail, written from the app's callers (HelpFrag): a
 * drawable resource that view.CardView shows in an ImageView (none when it is not set).
 */
package it.gmariotti.cardslib.library.internal;

import android.content.Context;

public class CardThumbnail {

    protected int mDrawableResource = 0;

    public CardThumbnail(Context context) {
    }

    public void setDrawableResource(int drawableResource) {
        mDrawableResource = drawableResource;
    }

    public int getDrawableResource() {
        return mDrawableResource;
    }
}
