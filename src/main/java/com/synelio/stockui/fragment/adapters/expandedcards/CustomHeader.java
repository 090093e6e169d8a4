/*
 * Sets the single title line of a launcher card's header to the apply string matching the launcher
 * name given at construction, once the card library calls setupInnerViewElements with the inflated
 * header view.
 */
package com.synelio.stockui.fragment.adapters.expandedcards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.stockui.R;

import it.gmariotti.cardslib.library.internal.CardHeader;

public class CustomHeader extends CardHeader {

    /**
     * Compared case-insensitively; it must be non-null, since each check calls equalsIgnoreCase on
     * it before testing t1.
     */
    String launcher;

    public CustomHeader(Context context, String lch) {
        super(context, R.layout.card_expanded_inner_header);
        launcher = lch;
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {

        //Retrieve elements
        if (view != null) {
            // header_card1 may be absent from the layout, so each check also tests t1; a name
            // matching none of the eleven leaves the title as the layout or an earlier binding set
            // it.
            TextView t1 = (TextView) view.findViewById(R.id.header_card1);
            if (launcher.equalsIgnoreCase("adw") && t1 != null)
                t1.setText(getContext().getString(R.string.applyadw));
            if (launcher.equalsIgnoreCase("apex") && t1 != null)
                t1.setText(getContext().getString(R.string.applyapex));
            if (launcher.equalsIgnoreCase("go") && t1 != null)
                t1.setText(getContext().getString(R.string.applygo));
            if (launcher.equalsIgnoreCase("nova") && t1 != null)
                t1.setText(getContext().getString(R.string.applynova));
            if (launcher.equalsIgnoreCase("action") && t1 != null)
                t1.setText(getContext().getString(R.string.applyaction));
            if (launcher.equalsIgnoreCase("tsf") && t1 != null)
                t1.setText(getContext().getString(R.string.applytsf));
            if (launcher.equalsIgnoreCase("next") && t1 != null)
                t1.setText(getContext().getString(R.string.applynext));
            if (launcher.equalsIgnoreCase("smart") && t1 != null)
                t1.setText(getContext().getString(R.string.applysmart));
            if (launcher.equalsIgnoreCase("atom") && t1 != null)
                t1.setText(getContext().getString(R.string.applyatom));
            // "themer" has a header title here but no block in the expand area, whose rows stay as
            // they were for it.
            if (launcher.equalsIgnoreCase("themer") && t1 != null)
                t1.setText(getContext().getString(R.string.applythemer));
            if (launcher.equalsIgnoreCase("solo") && t1 != null)
                t1.setText(getContext().getString(R.string.applysolo));
        }
    }
}
