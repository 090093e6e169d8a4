/*
 * Fills the ten text rows of a card's expand area with setup steps for one launcher, chosen by a
 * name given at construction. The card library inflates the expand layout and passes the inflated
 * view to setupInnerViewElements. That method looks up every row, makes row 10 visible again, then
 * runs a chain of case-insensitive name checks; the block that matches writes string resources
 * into the rows. Rows 1, 2, 4, 5, 6 and 8 get the same headings in every block. Rows 3 and 7 get
 * either a launcher's own string or the shared use_change_na, and row 9 always gets a launcher's
 * own string.
 */
package com.synelio.stockui.fragment.adapters.expandedcards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.stockui.R;

import it.gmariotti.cardslib.library.internal.CardExpand;

/**
 * Expand area of a launcher card, filled with the instructions for the selected launcher.
 */
public class CustomExpandCard extends CardExpand {

    /**
     * Launcher name compared with equalsIgnoreCase in setupInnerViewElements, so "Nova" and "NOVA"
     * both pick the nova block; it is dereferenced there, so a null name throws a
     * NullPointerException once a non-null view arrives.
     */
    String launcher;

    /**
     * Stores the name only; the rows are written later, each time setupInnerViewElements runs,
     * using the field as it is at that moment.
     */
    public CustomExpandCard(Context context, String selected) {
        // The layout passed to the super constructor is expected to hold the ids expand_text1 to
        // expand_text10; any id it lacks is skipped by the null checks below rather than causing a
        // failure.
        super(context, R.layout.card_expanded_expanded_area);
        launcher = selected;
    }

    /**
     * setup Expand Area
     *
     * @param parent
     * @param view
     */
    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {

        //Retrieve TextViews from view. Do not forget view can be NULL.
        if (view != null) {
            // findViewById returns null for an id the layout doesn't hold, which is why every row
            // is tested for null before each write.
            TextView tx1 = (TextView) view.findViewById(R.id.expand_text1);
            TextView tx2 = (TextView) view.findViewById(R.id.expand_text2);
            TextView tx3 = (TextView) view.findViewById(R.id.expand_text3);
            TextView tx4 = (TextView) view.findViewById(R.id.expand_text4);
            TextView tx5 = (TextView) view.findViewById(R.id.expand_text5);
            TextView tx6 = (TextView) view.findViewById(R.id.expand_text6);
            TextView tx7 = (TextView) view.findViewById(R.id.expand_text7);
            TextView tx8 = (TextView) view.findViewById(R.id.expand_text8);
            TextView tx9 = (TextView) view.findViewById(R.id.expand_text9);
            TextView tx10 = (TextView) view.findViewById(R.id.expand_text10);
            // A reused view may hold a row 10 that an earlier launcher hid, so it starts visible.
            if (tx10 != null)
                tx10.setVisibility(View.VISIBLE);

//set up ADW
            if (launcher.equalsIgnoreCase("adw")) {
                // The name checks are separate ifs, not else-ifs, but the ten names are distinct,
                // so at most one block runs; a name that matches none leaves every row with the
                // text it already had, and row 10 visible.
                if (tx1 != null)
                    tx1.setText(getContext().getString(R.string.use));
                // getString resolves the resource for the context's current configuration, so the
                // rows are read in the device's language each time setup runs.
                if (tx2 != null)
                    tx2.setText(getContext().getString(R.string.use_change_dock));
                if (tx3 != null)
                    tx3.setText(getContext().getString(R.string.useadw_dock));
                if (tx4 != null)
                    tx4.setText(getContext().getString(R.string.use_change_wallpaper));
                if (tx5 != null)
                    tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
                if (tx6 != null)
                    tx6.setText(getContext().getString(R.string.use_change_folder));
                if (tx7 != null)
                    tx7.setText(getContext().getString(R.string.useadw_folder));
                if (tx8 != null)
                    tx8.setText(getContext().getString(R.string.use_change_icons));
                if (tx9 != null)
                    tx9.setText(getContext().getString(R.string.useadw_icons));
                // ADW is one of three launchers, with Action and Next, that put a note in row 10;
                // the reset above is what makes the row show again after a launcher that hid it.
                if (tx10 != null)
                    tx10.setText(getContext().getString(R.string.useadw_icons_note));
            }
//set up Apex
            if (launcher.equalsIgnoreCase("apex")) {
                // Apex differs from ADW only in rows 3, 7 and 9, which take its own dock, folder
                // and icon strings, and in hiding row 10.
                if (tx1 != null)
                    tx1.setText(getContext().getString(R.string.use));
                if (tx2 != null)
                    tx2.setText(getContext().getString(R.string.use_change_dock));
                if (tx3 != null)
                    tx3.setText(getContext().getString(R.string.useapex_dock));
                if (tx4 != null)
                    tx4.setText(getContext().getString(R.string.use_change_wallpaper));
                if (tx5 != null)
                    tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
                if (tx6 != null)
                    tx6.setText(getContext().getString(R.string.use_change_folder));
                if (tx7 != null)
                    tx7.setText(getContext().getString(R.string.useapex_folder));
                if (tx8 != null)
                    tx8.setText(getContext().getString(R.string.use_change_icons));
                if (tx9 != null)
                    tx9.setText(getContext().getString(R.string.useapex_icons));
                // Apex has no tenth row, so it is made INVISIBLE, not GONE, and keeps its space in
                // the layout.
                if (tx10 != null)
                    tx10.setVisibility(View.INVISIBLE);
            }
//set up GO
            if (launcher.equalsIgnoreCase("go")) {
                // GO has a dock string of its own in row 3 but the shared string in row 7.
                if (tx1 != null)
                    tx1.setText(getContext().getString(R.string.use));
                if (tx2 != null)
                    tx2.setText(getContext().getString(R.string.use_change_dock));
                if (tx3 != null)
                    tx3.setText(getContext().getString(R.string.usego_dock));
                if (tx4 != null)
                    tx4.setText(getContext().getString(R.string.use_change_wallpaper));
                if (tx5 != null)
                    tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
                if (tx6 != null)
                    tx6.setText(getContext().getString(R.string.use_change_folder));
                // use_change_na is the shared string put in row 3 or 7 when a launcher has no
                // string of its own for that row; the row stays filled rather than being hidden
                // like row 10.
                if (tx7 != null)
                    tx7.setText(getContext().getString(R.string.use_change_na));
                if (tx8 != null)
                    tx8.setText(getContext().getString(R.string.use_change_icons));
                if (tx9 != null)
                    tx9.setText(getContext().getString(R.string.usego_icons));
                if (tx10 != null)
                    tx10.setVisibility(View.INVISIBLE);
            }
//set up NOVA
            if (launcher.equalsIgnoreCase("nova")) {
                // Worked example: a name of "Nova" reaches this block, so rows 3, 7 and 9 get
                // usenova_dock, usenova_folder and usenova_icons, and row 10 turns INVISIBLE.
                if (tx1 != null)
                    tx1.setText(getContext().getString(R.string.use));
                if (tx2 != null)
                    tx2.setText(getContext().getString(R.string.use_change_dock));
                if (tx3 != null)
                    tx3.setText(getContext().getString(R.string.usenova_dock));
                if (tx4 != null)
                    tx4.setText(getContext().getString(R.string.use_change_wallpaper));
                if (tx5 != null)
                    tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
                if (tx6 != null)
                    tx6.setText(getContext().getString(R.string.use_change_folder));
                if (tx7 != null)
                    tx7.setText(getContext().getString(R.string.usenova_folder));
                if (tx8 != null)
                    tx8.setText(getContext().getString(R.string.use_change_icons));
                if (tx9 != null)
                    tx9.setText(getContext().getString(R.string.usenova_icons));
                if (tx10 != null)
                    tx10.setVisibility(View.INVISIBLE);
            }
//set up Action
            if (launcher.equalsIgnoreCase("action")) {
                // Action uses the shared string in both rows 3 and 7, its own icon string in row
                // 9, and writes its own note into row 10.
                if (tx1 != null)
                    tx1.setText(getContext().getString(R.string.use));
                if (tx2 != null)
                    tx2.setText(getContext().getString(R.string.use_change_dock));
                if (tx3 != null)
                    tx3.setText(getContext().getString(R.string.use_change_na));
                if (tx4 != null)
                    tx4.setText(getContext().getString(R.string.use_change_wallpaper));
                if (tx5 != null)
                    tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
                if (tx6 != null)
                    tx6.setText(getContext().getString(R.string.use_change_folder));
                if (tx7 != null)
                    tx7.setText(getContext().getString(R.string.use_change_na));
                if (tx8 != null)
                    tx8.setText(getContext().getString(R.string.use_change_icons));
                if (tx9 != null)
                    tx9.setText(getContext().getString(R.string.useaction_icons));
                // This note and the ones for ADW and Next are the only text row 10 receives from
                // this class.
                if (tx10 != null)
                    tx10.setText(getContext().getString(R.string.useaction_icons_note));
            }
//set up TSF
            if (launcher.equalsIgnoreCase("tsf")) {
                // TSF has the shared string in row 3 but its own folder string in row 7.
                if (tx1 != null)
                    tx1.setText(getContext().getString(R.string.use));
                if (tx2 != null)
                    tx2.setText(getContext().getString(R.string.use_change_dock));
                if (tx3 != null)
                    tx3.setText(getContext().getString(R.string.use_change_na));
                if (tx4 != null)
                    tx4.setText(getContext().getString(R.string.use_change_wallpaper));
                if (tx5 != null)
                    tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
                if (tx6 != null)
                    tx6.setText(getContext().getString(R.string.use_change_folder));
                // usetsf_folder is one of four launcher-specific row 7 strings, with those of ADW,
                // Apex and Nova.
                if (tx7 != null)
                    tx7.setText(getContext().getString(R.string.usetsf_folder));
                if (tx8 != null)
                    tx8.setText(getContext().getString(R.string.use_change_icons));
                if (tx9 != null)
                    tx9.setText(getContext().getString(R.string.usetsf_icons));
                if (tx10 != null)
                    tx10.setVisibility(View.INVISIBLE);
            }
//set up Next
            if (launcher.equalsIgnoreCase("next")) {
                // Next follows Action's pattern: shared string in rows 3 and 7, its own icon
                // string in row 9, its own note in row 10.
                if (tx1 != null)
                    tx1.setText(getContext().getString(R.string.use));
                if (tx2 != null)
                    tx2.setText(getContext().getString(R.string.use_change_dock));
                if (tx3 != null)
                    tx3.setText(getContext().getString(R.string.use_change_na));
                if (tx4 != null)
                    tx4.setText(getContext().getString(R.string.use_change_wallpaper));
                if (tx5 != null)
                    tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
                if (tx6 != null)
                    tx6.setText(getContext().getString(R.string.use_change_folder));
                if (tx7 != null)
                    tx7.setText(getContext().getString(R.string.use_change_na));
                if (tx8 != null)
                    tx8.setText(getContext().getString(R.string.use_change_icons));
                if (tx9 != null)
                    tx9.setText(getContext().getString(R.string.usenext_icons));
                if (tx10 != null)
                    tx10.setText(getContext().getString(R.string.usenext_icons_note));
            }
//set up Smart
            if (launcher.equalsIgnoreCase("smart")) {
                // Smart, Atom and Solo share one shape: shared string in rows 3 and 7, their own
                // icon string in row 9, row 10 hidden.
                if (tx1 != null)
                    tx1.setText(getContext().getString(R.string.use));
                if (tx2 != null)
                    tx2.setText(getContext().getString(R.string.use_change_dock));
                if (tx3 != null)
                    tx3.setText(getContext().getString(R.string.use_change_na));
                if (tx4 != null)
                    tx4.setText(getContext().getString(R.string.use_change_wallpaper));
                if (tx5 != null)
                    tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
                if (tx6 != null)
                    tx6.setText(getContext().getString(R.string.use_change_folder));
                if (tx7 != null)
                    tx7.setText(getContext().getString(R.string.use_change_na));
                if (tx8 != null)
                    tx8.setText(getContext().getString(R.string.use_change_icons));
                if (tx9 != null)
                    tx9.setText(getContext().getString(R.string.usesmart_icons));
                // Hiding row 10 here matters when the view was last filled for ADW, Action or
                // Next, whose note would otherwise still be on screen.
                if (tx10 != null)
                    tx10.setVisibility(View.INVISIBLE);
            }
//set up Atom
            if (launcher.equalsIgnoreCase("atom")) {
                // Atom differs from Smart only in row 9, which takes useatom_icons.
                if (tx1 != null)
                    tx1.setText(getContext().getString(R.string.use));
                if (tx2 != null)
                    tx2.setText(getContext().getString(R.string.use_change_dock));
                if (tx3 != null)
                    tx3.setText(getContext().getString(R.string.use_change_na));
                if (tx4 != null)
                    tx4.setText(getContext().getString(R.string.use_change_wallpaper));
                if (tx5 != null)
                    tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
                if (tx6 != null)
                    tx6.setText(getContext().getString(R.string.use_change_folder));
                if (tx7 != null)
                    tx7.setText(getContext().getString(R.string.use_change_na));
                if (tx8 != null)
                    tx8.setText(getContext().getString(R.string.use_change_icons));
                if (tx9 != null)
                    tx9.setText(getContext().getString(R.string.useatom_icons));
                if (tx10 != null)
                    tx10.setVisibility(View.INVISIBLE);
            }
//set up Solo
            if (launcher.equalsIgnoreCase("solo")) {
                // Solo is the last name checked; there is no default block, so any other name,
                // including "themer" which the header does handle, falls through with the rows
                // untouched.
                if (tx1 != null)
                    tx1.setText(getContext().getString(R.string.use));
                if (tx2 != null)
                    tx2.setText(getContext().getString(R.string.use_change_dock));
                if (tx3 != null)
                    tx3.setText(getContext().getString(R.string.use_change_na));
                if (tx4 != null)
                    tx4.setText(getContext().getString(R.string.use_change_wallpaper));
                if (tx5 != null)
                    tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
                if (tx6 != null)
                    tx6.setText(getContext().getString(R.string.use_change_folder));
                if (tx7 != null)
                    tx7.setText(getContext().getString(R.string.use_change_na));
                if (tx8 != null)
                    tx8.setText(getContext().getString(R.string.use_change_icons));
                if (tx9 != null)
                    tx9.setText(getContext().getString(R.string.usesolo_icons));
                if (tx10 != null)
                    tx10.setVisibility(View.INVISIBLE);
            }
        }
    }
}
