/*
 * Builds the launcher help screen, a scroll layout with one expandable card for each supported
 * launcher, each filled in by its own setup method called from onActivityCreated. Every setup
 * method follows one recipe: create a Card, attach a CustomHeader and a CustomExpandCard keyed by
 * a launcher name, add a thumbnail, write the description into a TextView, and bind the card to a
 * CardView already placed in the layout. The launcher name travels through the shared launcher
 * field, which each method overwrites before building its parts. All these views are found through
 * the hosting Activity, so the setup methods work only once the fragment's layout is attached.
 */
package com.synelio.stockui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.synelio.stockui.R;
import com.synelio.stockui.ThemeApp;
import com.synelio.stockui.fragment.adapters.expandedcards.CustomExpandCard;
import com.synelio.stockui.fragment.adapters.expandedcards.CustomHeader;
import com.google.analytics.tracking.android.MapBuilder;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardThumbnail;
import it.gmariotti.cardslib.library.view.CardView;

public class HelpFrag extends Fragment {

  public final String TAG = "HelpFrag";

  protected ScrollView mScrollView;

  /**
   * Set at the start of each setup method and handed to both the header and the expand part, so
   * both get the same name; after onActivityCreated it holds "tsf", the last value set.
   */
  public String launcher;

  @Override public void onStart() {
    Log.i(TAG, "onStart");
    super.onStart();
    // Reports a screen view named HelpFrag to the shared tracker each time the fragment starts.
    ThemeApp.getGaTracker().send(MapBuilder.createAppView().set("&cd", "HelpFrag").build());
  }

  @Override public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {

    // Inflate the layout for this fragment
    View rootView = inflater.inflate(R.layout.card_expanded_main, container, false);
    // The scroll view is looked up only when inflation produced a view; a null rootView is
    // returned unchanged.
    if (rootView != null) {
      mScrollView = (ScrollView) rootView.findViewById(R.id.card_scrollview);
    }

      return rootView;
  }

  /**
   * The setup methods run here rather than in onCreateView because they look up views through
   * getActivity(), and those views exist only once the inflated layout is attached.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
      Log.i(TAG, "onActivityCreated");
    super.onActivityCreated(savedInstanceState);
    // Eleven cards are built in this order, each bound to a CardView with its own id, so where a
    // card appears is set by the layout, not by the order of these calls.
    setupAction();
    setupADW();
    setupApex();
    setupAtom();
    setupGo();
    setupNext();
    setupNova();
    setupSmart();
    setupSolo();
    setupThemer();
    setupTSF();
  }
  
  /**
   * Unlike most other cards, this header gets no setTitle call, and the same holds for the Apex
   * and Go cards.
   */
  public void setupADW () {
	launcher = "adw";
    Card card = new Card(getActivity().getApplicationContext());

    // Create the card header
    CustomHeader header = new CustomHeader(getActivity().getApplicationContext(), launcher);
    // Shows the header's expand button so the user can open the CustomExpandCard content added
    // below.
    header.setButtonExpandVisible(true);
    card.addCardHeader(header);

    // Add Thumbnail to a Card
    CardThumbnail thumb = new CardThumbnail(getActivity().getApplicationContext());
    // The thumbnail uses an icon bundled with the app as a drawable resource.
    thumb.setDrawableResource(R.drawable.app_icon_adwex);

    card.addCardThumbnail(thumb);

    // The description lives in a TextView outside the card, with an id for this launcher only, and
    // is filled from a string resource.
    TextView tv=(TextView)getActivity().findViewById(R.id.launcherdescriptionadw);
    tv.setText( getString(R.string.aboutadw1));

    launcher = "adw";
    CustomExpandCard expand = new CustomExpandCard(getActivity().getApplicationContext(), launcher);
    card.addCardExpand(expand);

    // Set card in the cardView
    CardView cardView = (CardView) getActivity().findViewById(R.id.header_expand_custom_area_adw);
    // Binding comes last, so the CardView receives the card with its header, thumbnail and expand
    // part already attached.
    cardView.setCard(card);
  }


    /**
     * Same recipe as setupADW, with the Apex name, icon, description and CardView id.
     */
    public void setupApex () {
        launcher = "apex";
        Card card = new Card(getActivity().getApplicationContext());

        // Create the card header
        CustomHeader header = new CustomHeader(getActivity().getApplicationContext(), launcher);
        header.setButtonExpandVisible(true);
        card.addCardHeader(header);

        // Add Thumbnail to a Card
        CardThumbnail thumb = new CardThumbnail(getActivity().getApplicationContext());
        thumb.setDrawableResource(R.drawable.app_icon_apex);

        card.addCardThumbnail(thumb);

        TextView tv=(TextView)getActivity().findViewById(R.id.launcherdescriptionapex);
        tv.setText( getString(R.string.aboutapex1));

        //Create a CardExpand - expanding card link
        CustomExpandCard expand = new CustomExpandCard(getActivity().getApplicationContext(), launcher);
        card.addCardExpand(expand);

        // Set card in the cardView
        CardView cardView = (CardView) getActivity().findViewById(R.id.header_expand_custom_area_apex);
        cardView.setCard(card);
    }

    /**
     * Same recipe for the Go launcher; as with ADW and Apex, its header gets no explicit title.
     */
    public void setupGo () {
        launcher = "go";
        Card card = new Card(getActivity().getApplicationContext());

        // Create the card header
        CustomHeader header = new CustomHeader(getActivity().getApplicationContext(), launcher);
        header.setButtonExpandVisible(true);
        card.addCardHeader(header);

        // Add Thumbnail to a Card
        CardThumbnail thumb = new CardThumbnail(getActivity().getApplicationContext());
        thumb.setDrawableResource(R.drawable.app_icon_go);

        card.addCardThumbnail(thumb);

        TextView tv=(TextView)getActivity().findViewById(R.id.launcherdescriptiongo);
        tv.setText( getString(R.string.aboutgo1));

        //Create a CardExpand - expanding card link
       launcher = "go";
        CustomExpandCard expand = new CustomExpandCard(getActivity().getApplicationContext(), launcher);
        card.addCardExpand(expand);

        // Set card in the cardView
        CardView cardView = (CardView) getActivity().findViewById(R.id.header_expand_custom_area_go);
        cardView.setCard(card);
    }

    /**
     * The Nova card, the first in this file whose header title is set from a string resource,
     * applynova.
     */
    public void setupNova () {
            launcher = "nova";
            Card card = new Card(getActivity().getApplicationContext());

            // Create the card header
            CustomHeader header = new CustomHeader(getActivity().getApplicationContext(), launcher);
            header.setTitle(getString(R.string.applynova));
            header.setButtonExpandVisible(true);
            card.addCardHeader(header);

            // Add Thumbnail to a Card
            CardThumbnail thumb = new CardThumbnail(getActivity().getApplicationContext());
            thumb.setDrawableResource(R.drawable.app_icon_nova);

            card.addCardThumbnail(thumb);

            TextView tv=(TextView)getActivity().findViewById(R.id.launcherdescriptionnova);
            tv.setText( getString(R.string.aboutnova1));

            //Create a CardExpand - expanding card link
            CustomExpandCard expand = new CustomExpandCard(getActivity().getApplicationContext(), launcher);
            card.addCardExpand(expand);

            // Set card in the cardView
            CardView cardView = (CardView) getActivity().findViewById(R.id.header_expand_custom_area_nova);
            cardView.setCard(card);
    }

    /**
     * The Action card, built first by onActivityCreated; its title, icon, description and CardView
     * id all come from resources for this launcher.
     */
    public void setupAction () {
        launcher = "action";
        Card card = new Card(getActivity().getApplicationContext());

        // Create the card header
        CustomHeader header = new CustomHeader(getActivity().getApplicationContext(), launcher);
        header.setTitle(getString(R.string.applyaction));
        header.setButtonExpandVisible(true);
        card.addCardHeader(header);

        // Add Thumbnail to a Card
        CardThumbnail thumb = new CardThumbnail(getActivity().getApplicationContext());
        thumb.setDrawableResource(R.drawable.app_icon_action);

        card.addCardThumbnail(thumb);

        TextView tv=(TextView)getActivity().findViewById(R.id.launcherdescriptionaction);
        tv.setText( getString(R.string.aboutaction1));

        //Create a CardExpand - expanding card link
        CustomExpandCard expand = new CustomExpandCard(getActivity().getApplicationContext(), launcher);
        card.addCardExpand(expand);

        // Set card in the cardView
        CardView cardView = (CardView) getActivity().findViewById(R.id.header_expand_custom_area_action);
        cardView.setCard(card);
    }

    /**
     * The TSF card, whose thumbnail is added without setDrawableResource being called on it, as in
     * the Next, Atom and Themer cards.
     */
    public void setupTSF () {
        launcher = "tsf";
        Card card = new Card(getActivity().getApplicationContext());

        // Create the card header
        CustomHeader header = new CustomHeader(getActivity().getApplicationContext(), launcher);
        header.setTitle(getString(R.string.applytsf));
        header.setButtonExpandVisible(true);
        card.addCardHeader(header);

        // Add Thumbnail to a Card
        CardThumbnail thumb=new CardThumbnail(getActivity().getApplicationContext());

        card.addCardThumbnail(thumb);

        TextView tv=(TextView)getActivity().findViewById(R.id.launcherdescriptiontsf);
        tv.setText( getString(R.string.abouttsf1));

        //Create a CardExpand - expanding card link
        CustomExpandCard expand = new CustomExpandCard(getActivity().getApplicationContext(), launcher);
        card.addCardExpand(expand);

        // Set card in the cardView
        CardView cardView = (CardView) getActivity().findViewById(R.id.header_expand_custom_area_tsf);
        cardView.setCard(card);
    }

    /**
     * The Next card, built with the same steps and the same bare thumbnail as TSF.
     */
    public void setupNext () {
        launcher = "next";
        Card card = new Card(getActivity().getApplicationContext());

        // Create the card header
        CustomHeader header = new CustomHeader(getActivity().getApplicationContext(), launcher);
        header.setTitle(getString(R.string.applynext));
        header.setButtonExpandVisible(true);
        card.addCardHeader(header);

        // Add Thumbnail to a Card
        CardThumbnail thumb=new CardThumbnail(getActivity().getApplicationContext());

        card.addCardThumbnail(thumb);

        TextView tv=(TextView)getActivity().findViewById(R.id.launcherdescriptionnext);
        tv.setText( getString(R.string.aboutnext1));

        //Create a CardExpand - expanding card link
        CustomExpandCard expand = new CustomExpandCard(getActivity().getApplicationContext(), launcher);
        card.addCardExpand(expand);

        // Set card in the cardView
        CardView cardView = (CardView) getActivity().findViewById(R.id.header_expand_custom_area_next);
        cardView.setCard(card);
    }

    /**
     * The Smart card, with its own title, icon and description resources.
     */
    public void setupSmart () {
        launcher = "smart";
        Card card = new Card(getActivity().getApplicationContext());

        // Create the card header
        CustomHeader header = new CustomHeader(getActivity().getApplicationContext(), launcher);
        header.setTitle(getString(R.string.applysmart));
        header.setButtonExpandVisible(true);
        card.addCardHeader(header);

        // Add Thumbnail to a Card
        CardThumbnail thumb=new CardThumbnail(getActivity().getApplicationContext());
        thumb.setDrawableResource(R.drawable.app_icon_smart);

        card.addCardThumbnail(thumb);

        TextView tv=(TextView)getActivity().findViewById(R.id.launcherdescriptionsmart);
        tv.setText( getString(R.string.aboutsmart1));

        //Create a CardExpand - expanding card link
        CustomExpandCard expand = new CustomExpandCard(getActivity().getApplicationContext(), launcher);
        card.addCardExpand(expand);

        // Set card in the cardView
        CardView cardView = (CardView) getActivity().findViewById(R.id.header_expand_custom_area_smart);
        cardView.setCard(card);
    }

    /**
     * The Atom card, the same shape as TSF and Next.
     */
    public void setupAtom () {
        launcher = "atom";
        Card card = new Card(getActivity().getApplicationContext());

        // Create the card header
        CustomHeader header = new CustomHeader(getActivity().getApplicationContext(), launcher);
        header.setTitle(getString(R.string.applyatom));
        header.setButtonExpandVisible(true);
        card.addCardHeader(header);

        // Add Thumbnail to a Card
        CardThumbnail thumb=new CardThumbnail(getActivity().getApplicationContext());

        card.addCardThumbnail(thumb);

        TextView tv=(TextView)getActivity().findViewById(R.id.launcherdescriptionatom);
        tv.setText( getString(R.string.aboutatom1));

        //Create a CardExpand - expanding card link
        CustomExpandCard expand = new CustomExpandCard(getActivity().getApplicationContext(), launcher);
        card.addCardExpand(expand);

        // Set card in the cardView
        CardView cardView = (CardView) getActivity().findViewById(R.id.header_expand_custom_area_atom);
        cardView.setCard(card);
    }

    /**
     * The Solo card, with its own icon, title and description.
     */
    public void setupSolo () {
        launcher = "solo";
        Card card = new Card(getActivity().getApplicationContext());

        // Create the card header
        CustomHeader header = new CustomHeader(getActivity().getApplicationContext(), launcher);
        header.setTitle(getString(R.string.applysolo));
        header.setButtonExpandVisible(true);
        card.addCardHeader(header);

        // Add Thumbnail to a Card
        CardThumbnail thumb = new CardThumbnail(getActivity().getApplicationContext());
        thumb.setDrawableResource(R.drawable.app_icon_solo);

        card.addCardThumbnail(thumb);

        TextView tv=(TextView)getActivity().findViewById(R.id.launcherdescriptionsolo);
        tv.setText( getString(R.string.aboutsolo1));

        //Create a CardExpand - expanding card link
        CustomExpandCard expand = new CustomExpandCard(getActivity().getApplicationContext(), launcher);
        card.addCardExpand(expand);

        // Set card in the cardView
        CardView cardView = (CardView) getActivity().findViewById(R.id.header_expand_custom_area_solo);
        cardView.setCard(card);
    }

    /**
     * The Themer card, the only one whose header gets no setButtonExpandVisible(true) call, though
     * it still receives an expand part.
     */
    public void setupThemer () {
        launcher = "themer";
        Card card = new Card(getActivity().getApplicationContext());

        // Create the card header
        CustomHeader header = new CustomHeader(getActivity().getApplicationContext(), launcher);
        header.setTitle(getString(R.string.applythemer));
        card.addCardHeader(header);

        // Add Thumbnail to a Card
        CardThumbnail thumb=new CardThumbnail(getActivity().getApplicationContext());

        card.addCardThumbnail(thumb);

        TextView tv=(TextView)getActivity().findViewById(R.id.launcherdescriptionthemer);
        tv.setText( getString(R.string.aboutthemer1));

        //Create a CardExpand - expanding card link
        CustomExpandCard expand = new CustomExpandCard(getActivity().getApplicationContext(), launcher);
        // The expand part is attached even though this header's expand button is never made
        // visible by this code.
        card.addCardExpand(expand);

        // Set card in the cardView
        CardView cardView = (CardView) getActivity().findViewById(R.id.header_expand_custom_area_themer);
        cardView.setCard(card);
    }

}
