/*
 * Small stand-in for cardslib's CardHeader, written from the app's callers (HelpFrag,
 * CustomHeader): an inner layout filled by setupInnerViewElements, a title and an expand button
 * that view.CardView shows only when setButtonExpandVisible(true) was called.
 */
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CardHeader {

    protected Context mContext;
    protected int mInnerLayout;
    protected String mTitle;
    protected boolean mIsButtonExpandVisible = false;

    public CardHeader(Context context, int innerLayout) {
        mContext = context;
        mInnerLayout = innerLayout;
    }

    /** Base behaviour: shows the title when the inner view is a TextView. */
    public void setupInnerViewElements(ViewGroup parent, View view) {
        if (view instanceof TextView && mTitle != null)
            ((TextView) view).setText(mTitle);
    }

    public Context getContext() {
        return mContext;
    }

    public int getInnerLayout() {
        return mInnerLayout;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setButtonExpandVisible(boolean visible) {
        mIsButtonExpandVisible = visible;
    }

    public boolean isButtonExpandVisible() {
        return mIsButtonExpandVisible;
    }
}
