/*
 * Shows a card list of home-screen apps, each marked with whether its package is on the device,
 * and hands this app's package name to the chosen app so it can take up the theme. onCreateView
 * adds the cards in a fixed order. A card click is routed by its list index to one apply method,
 * while the card popup menu is routed by the card's title through applyLauncher. Each apply method
 * asks isAppInstalled about a package and then either fires an activity or broadcast intent
 * carrying getActivity().getPackageName(), or offers a dialog that opens the store page. The
 * installedX helpers share the installed string field and set the matching public flags.
 */
package com.synelio.stockui.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.synelio.stockui.R;
import com.synelio.stockui.ThemeApp;
import com.synelio.stockui.fragment.adapters.CustomCardAdapter;
import com.synelio.stockui.fragment.afollestad.cardsui.Card;
import com.synelio.stockui.fragment.afollestad.cardsui.CardBase;
import com.synelio.stockui.fragment.afollestad.cardsui.CardListView;
import com.google.analytics.tracking.android.MapBuilder;

public class LauncherFrag extends Fragment implements Card.CardMenuListener<Card> {
	
	/**
	 * Scratch result shared by every installedX helper: each call overwrites it with "Installed"
	 * or "Not Installed" and returns it, so its value only reflects the most recent helper call.
	 */
	private String installed;
	/**
	 * Per-app flags, set to true by the matching installedX helper when its package is found. The
	 * code here never sets one back to false, so once set a flag stays true for the life of this
	 * fragment instance.
	 */
	public boolean adw_installed;
	public boolean solo_installed;
	public boolean nova_installed;
	public boolean apex_installed;
	public boolean next_installed;
	public boolean go_installed;
	public boolean tsf_installed;
	public boolean smart_installed;
	public boolean atom_installed;
	public boolean themer_installed;
	public boolean action_installed;
	public boolean aviate_installed;
	public boolean inspire_installed;
	public boolean kklauncher_installed;
	public boolean nine_installed;
	/**
	 * Title of the card whose popup menu was last used; onMenuItemClick and applyLauncher both
	 * write it before it is matched against fixed names.
	 */
	private String launcher;
	
	/**
	 * Screen name sent with the app-view hit in onStart.
	 */
	public final String TAG = "LauncherFrag"; 
	
	/**
	 * The framework recreates fragments through a public no-argument constructor, for example
	 * after a configuration change, so it must stay; any arguments have to travel in a Bundle.
	 */
	public LauncherFrag(){}
	
	/**
	 * Each app's package name is paired below with the intent action, component class or extra key
	 * that app expects. The apply methods read these values, so each must match what the receiving
	 * app declares.
	 */
	public final String adw_package = "org.adw.launcher";
	public final String adw_intent = "org.adw.launcher.SET_THEME";
	public final String adw_extra = "org.adw.launcher.theme.NAME";
	
	/**
	 * Second package for the same card: installedadw reports installed if either this or
	 * adw_package is present, and the second button of the ADW dialog checks this one.
	 */
	public final String adwex_package = "org.adwfreak.launcher";
	
	public final String nova_package = "com.teslacoilsw.launcher";
	public final String nova_intent = "com.teslacoilsw.launcher.APPLY_ICON_THEME";
	public final String nova_extra1 = "com.teslacoilsw.launcher.extra.ICON_THEME_TYPE";
	public final String nova_extra2 = "com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE";
	
	public final String go_package = "com.gau.go.launcherex";
	/**
	 * Despite its name this is a broadcast action: applyGoTheme sends it with sendBroadcast, not
	 * startActivity.
	 */
	public final String go_intent = "com.gau.go.launcherex.MyThemes.mythemeaction";
	/**
	 * Activity class inside go_package, paired with it in a ComponentName to open that app after
	 * the broadcast.
	 */
	public final String go_action = "com.jiubang.ggheart.apps.desks.diy.GoLauncher";  
	
	
	public final String apex_package = "com.anddoes.launcher";
	public final String apex_intent = "com.anddoes.launcher.SET_THEME";
	public final String apex_extra = "com.anddoes.launcher.THEME_PACKAGE_NAME";
	
	public final String atom_package = "com.dlto.atom.launcher";
	public final String atom_intent = "com.dlto.atom.launcher.intent.action.ACTION_VIEW_THEME_SETTINGS";
	
	public final String tsf_package= "com.tsf.shell";
	/**
	 * Fully qualified activity class, used with tsf_package as an explicit component.
	 */
	public final String tsf_component= "com.tsf.shell.ShellActivity";
	
	public final String next_package = "com.gtp.nextlauncher";
	/**
	 * Used as an activity class name in a ComponentName, not as an intent action.
	 */
	public final String next_intent = "com.gtp.nextlauncher.themeManager.ThemeManageActivity";
	
	public final String action_package = "com.actionlauncher.playstore";
	/**
	 * Holds the same value as action_package and is passed to getLaunchIntentForPackage, so it
	 * serves as a package name.
	 */
	public final String action_intent = "com.actionlauncher.playstore";
	public final String action_extra = "apply_icon_pack";
	
	/**
	 * Two editions share smart_action; installedsmart and applySmartTheme accept either package.
	 */
	public final String smartfree_package = "ginlemon.flowerfree";
	public final String smartpro_package = "ginlemon.flowerpro";
	public final String smart_action = "ginlemon.smartlauncher.setGSLTHEME";
	public final String smart_extra = "package";
	
	public final String solo_package = "home.solo.launcher.free";
	public final String solo_intent = "home.solo.launcher.free.APPLY_THEME";
	
	/**
	 * Only the install check and the store link use this; applyThemerTheme sends no intent.
	 */
	public final String themer_package = "com.mycolorscreen.themer";
	
	public final String aviate_package = "com.tul.aviate";
	public final String aviate_action = "com.tul.aviate.SET_THEME";
	public final String aviate_extra = "THEME_PACKAGE";
	
	public final String inspire_package = "com.bam.android.inspirelauncher";
	public final String inspire_action = "com.bam.android.inspirelauncher.action.ACTION_SET_THEME";
	
	public final String kklauncher_package = "com.kk.launcher";
	public final String kklauncher_intent = "com.kk.launcher.APPLY_ICON_THEME";
	/**
	 * One extra carries this app's display name and the other its package name; see applyKKTheme.
	 */
	public final String kklauncher_extra_type = "com.kk.launcher.theme.EXTRA_NAME";
	public final String kklauncher_extra_package = "com.kk.launcher.theme.EXTRA_PKG";
	
	public final String nine_package = "com.gridappsinc.launcher.free";
	public final String nine_intent = "com.gridappsinc.launcher.action.THEME";
	
	/**
	 * Sends one screen-view hit each time the fragment starts, so returning to this screen is
	 * counted again.
	 */
	@Override
	public void onStart() {
		super.onStart();
        // "&cd" is the measurement-protocol screen-name field, filled with TAG.
        ThemeApp.getGaTracker().send(MapBuilder
		        .createAppView()
		        .set("&cd", TAG)
		        .build());
	}
	
	
	/**
	 * Inflates the list, attaches a click-enabled adapter, then adds twelve cards whose order
	 * defines the index mapping used by the click listener. Each card's status string comes from
	 * an installedX helper, so all of those package lookups run here, on the main thread, every
	 * time the view is created.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.fragment_launcher_card_list, container, false);
		
		// Stays null if inflation returned nothing or the layout has no R.id.cardsList; the
		// adapter is still filled below but is then never attached to a list.
		CardListView cardListView = null; 
        if (rootView != null) {
            cardListView = (CardListView) rootView.findViewById(R.id.cardsList);
        }
       
        CustomCardAdapter mCardArrayAdapter = new CustomCardAdapter(getActivity());
        mCardArrayAdapter.setCardsClickable(true);
        // Passing this registers the fragment as the Card.CardMenuListener, so choices from each
        // card's popup arrive in onMenuItemClick.
        mCardArrayAdapter.setPopupMenu(R.menu.card_launcher, this);
        
        if (cardListView != null) {
        	cardListView.setAdapter(mCardArrayAdapter);
        	// Routing depends only on position: index 0 is the first card added below and 11 the
        	// last. Inserting or reordering a card block means renumbering these checks, and an
        	// index outside 0 to 11 does nothing.
        	cardListView.setOnCardClickListener(new CardListView.CardClickListener() {
			@Override
			public void onCardClick(int index, CardBase card, View view) {
				// The checks are separate ifs, but index holds one value, so exactly one apply
				// method runs for 0 to 11. Example: tapping the fifth card gives index 4, which
				// calls applyNovaTheme.
				if (index == 0){applyActionLauncherTheme();}
				if (index == 1){applyAdwTheme();}
				if (index == 2){applyApexTheme();}
				if (index == 3){applyGoTheme();}
				if (index == 4){applyNovaTheme();}
				if (index == 5){applySmartTheme();}
				if (index == 6){applySoloTheme();}
				if (index == 7){applyAviateTheme();}
				if (index == 8){applyNextTheme();}
				if (index == 9){applyInspireTheme();}
				if (index == 10){applyKKTheme();}
				if(index == 11){applyNineTheme();}	}
		});
		}

		// Each block below builds one card in the order the click listener expects: title and
		// details strings from resources, the status string from an installedX helper, a thumbnail
		// drawable, the clickable flag, then it is appended to the adapter.
		String applyaction = getString(R.string.applyaction);
		String applyactiondetails = getString(R.string.applyactiondetails);
		int imageRes1 = R.drawable.app_icon_action;
		// installedaction() also sets action_installed when its package is found, as a side effect
		// of building this card.
		Card applyactionCard = new Card(applyaction, applyactiondetails, installedaction());
		applyactionCard.setThumbnail(getActivity(), imageRes1);
		applyactionCard.setClickable(true);
		mCardArrayAdapter.add(applyactionCard);
		
		String applyadw = getString(R.string.applyadw);
		String applyadwdetails = getString(R.string.applyadwdetails);
		int imageRes2 = R.drawable.app_icon_adwex;
		// installedadw() counts either ADW package, so this card reads "Installed" when only
		// adwex_package is present.
		Card applyadwCard = new Card(applyadw, applyadwdetails, installedadw());
		applyadwCard.setThumbnail(getActivity(), imageRes2);
		applyadwCard.setClickable(true);
		mCardArrayAdapter.add(applyadwCard);
		
		String applyapex = getString(R.string.applyapex);
		String applyapexdetails = getString(R.string.applyapexdetails);
		int imageRes3 = R.drawable.app_icon_apex;
		Card applyapexCard = new Card(applyapex, applyapexdetails, installedapex());
		applyapexCard.setThumbnail(getActivity(), imageRes3);
		applyapexCard.setClickable(true);
		mCardArrayAdapter.add(applyapexCard);
		
		String applygo = getString(R.string.applygo);
		String applygodetails = getString(R.string.applygodetails);
		int imageRes4 = R.drawable.app_icon_go;
		Card applygoCard = new Card(applygo, applygodetails, installedgo());
		applygoCard.setThumbnail(getActivity(), imageRes4);
		applygoCard.setClickable(true);
		mCardArrayAdapter.add(applygoCard);
		
		String applynova = getString(R.string.applynova);
		String applynovadetails = getString(R.string.applynovadetails);
		int imageRes5 = R.drawable.app_icon_nova;
		Card applynovaCard = new Card(applynova, applynovadetails, installednova());
		applynovaCard.setThumbnail(getActivity(), imageRes5);
		applynovaCard.setClickable(true);
		mCardArrayAdapter.add(applynovaCard);
		
		String applysmart = getString(R.string.applysmart);
		String applysmartdetails = getString(R.string.applysmartdetails);
		int imageRes6 = R.drawable.app_icon_smart;
		// installedsmart() accepts either edition, so this status matches the check in
		// applySmartTheme.
		Card applysmartCard = new Card(applysmart, applysmartdetails, installedsmart());
		applysmartCard.setThumbnail(getActivity(), imageRes6);
		applysmartCard.setClickable(true);
		mCardArrayAdapter.add(applysmartCard);
		
		String applysolo = getString(R.string.applysolo);
		String applysolodetails = getString(R.string.applysolodetails);
		int imageRes7 = R.drawable.app_icon_solo;
		Card applysoloCard = new Card(applysolo, applysolodetails, installedsolo());
		applysoloCard.setThumbnail(getActivity(), imageRes7);
		applysoloCard.setClickable(true);
		mCardArrayAdapter.add(applysoloCard); 
		
		String applyaviate = getString(R.string.applyaviate);
		String applyaviatedetails = getString(R.string.applyaviatedetails);
		int imageRes8 = R.drawable.app_icon_aviate;
		Card applyaviateCard = new Card(applyaviate, applyaviatedetails, installedAviate());
		applyaviateCard.setThumbnail(getActivity(), imageRes8);
		applyaviateCard.setClickable(true);
		mCardArrayAdapter.add(applyaviateCard);
		
		String applynext = getString(R.string.applynext);
		String applynextdetails = getString(R.string.applynextdetails);
		int imageRes9 = R.drawable.app_icon_next;
		Card applynextCard = new Card(applynext, applynextdetails, installednext());
		applynextCard.setThumbnail(getActivity(), imageRes9);
		applynextCard.setClickable(true);
		mCardArrayAdapter.add(applynextCard);
		
		String applyinspire = getString(R.string.applyinspire);
		String applynextdetails1 = getString(R.string.applynextdetails);
		int imageRes10 = R.drawable.app_icon_inspire;
		Card applyinspireCard = new Card(applyinspire, applynextdetails1, installedinspire());
		applyinspireCard.setThumbnail(getActivity(), imageRes10);
		applyinspireCard.setClickable(true);
		mCardArrayAdapter.add(applyinspireCard);

		String applykk = getString(R.string.applykklauncher);
		String applykkdetails = getString(R.string.applynextdetails);
		int imageRes11 = R.drawable.app_icon_kk;
		Card applykkCard = new Card(applykk, applykkdetails, installedkk());
		applykkCard.setThumbnail(getActivity(), imageRes11);
		applykkCard.setClickable(true);
		mCardArrayAdapter.add(applykkCard);
		
		String applynine = getString(R.string.applyninelauncher);
		String applynine1 = getString(R.string.applynextdetails);
		int imageRes12 = R.drawable.app_icon_nine;
		Card applykkCard1 = new Card(applynine, applynine1, installednine());
		applykkCard1.setThumbnail(getActivity(), imageRes12);
		applykkCard1.setClickable(true);
		mCardArrayAdapter.add(applykkCard1);
		
		
		
		// The status strings are computed once here; installing or removing an app while the
		// fragment is shown does not change them until the view is created again.
		return rootView;
		
	}
	
	
	/**
	 * Popup-menu callback from the card adapter. It keys on the card's title, not on its position,
	 * and only R.id.apply does anything; any other menu item is ignored.
	 */
	@Override
	public void onMenuItemClick(Card card, MenuItem item) {
		launcher = card.getTitle();
		
		switch(item.getItemId()){
		case R.id.apply:
			applyLauncher(launcher);
			break;
		}
	}
	
	/**
	 * Compares the title with fixed English names, ignoring case, and calls the method of the name
	 * that matches. Each literal is the receiver of equalsIgnoreCase, so a null title matches
	 * nothing and no method runs. No two names are equal even ignoring case, so at most one method
	 * runs per call; a title that differs from a name only in letter case still matches it.
	 */
	private void applyLauncher(String string){
		launcher = string;
		if("ADW/EX Launcher".equalsIgnoreCase(launcher)){
			applyAdwTheme();
		}
		if("GO Launcher EX".equalsIgnoreCase(launcher)){
			applyGoTheme();
		}
		if("Apex Launcher".equalsIgnoreCase(launcher)){
			applyApexTheme();
		}
		if("Nova Launcher".equalsIgnoreCase(launcher)){
			applyNovaTheme();
		}
		if("Next Launcher".equalsIgnoreCase(launcher)){
			applyNextTheme();
		}
		// This entry, Atom and Themer are reachable only through this method, since no card index
		// in the click listener maps to them.
		if("TSF Shell".equalsIgnoreCase(launcher)){
			applyTSFTheme();
		}
		if("Action Launcher Pro".equalsIgnoreCase(launcher)){
			applyActionLauncherTheme();
		}
		if("Smart Launcher".equalsIgnoreCase(launcher)){
			applySmartTheme();
		}
		if("Solo Launcher".equalsIgnoreCase(launcher)){
			applySoloTheme();
		}
		if("Atom Launcher".equalsIgnoreCase(launcher)){
			applyAtomTheme();
		}
		if("Themer".equalsIgnoreCase(launcher)){
			applyThemerTheme();
		}
		if("Aviate".equalsIgnoreCase(launcher)){
			applyAviateTheme();
		}
		if("Inspire".equalsIgnoreCase(launcher)){
			applyInspireTheme();
		}
		if("KK".equalsIgnoreCase(launcher)){
			applyKKTheme();
		}
		if("Nine".equalsIgnoreCase(launcher)){
			applyNineTheme();
		}
	}
	
	/**
	 * First asks which of two packages to use: the positive button checks adw_package and the
	 * negative one adwex_package. Both buttons then send the same adw_intent with this package
	 * name. Each button logs its own analytics event when pressed, while the other apply methods
	 * log as soon as they are called.
	 */
	private void applyAdwTheme(){
	AlertDialog.Builder alert2 = new AlertDialog.Builder(getActivity());
	alert2.setTitle(R.string.whichtoinstall);
	alert2.setMessage(R.string.whichtoinstall2);
	alert2.setPositiveButton(R.string.adw, new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int id) {
	    ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "adw", null).build());
		// Checked when the button is pressed, not when the dialog opened, so an install done in
		// between is seen.
		boolean installed = isAppInstalled(adw_package);
		if(installed){
		Intent intent = new Intent(adw_intent);
		intent.putExtra(adw_extra, getActivity().getPackageName());
		// The chooser lets the user pick which activity handling adw_intent receives the request;
		// its title is R.string.adwORadwex.
		startActivity(Intent.createChooser(intent, getString(R.string.adwORadwex)));
		// The toast appears right after the chooser is launched, whether or not the user completes
		// the pick.
		Toast.makeText(getActivity(), getString(R.string.applyadwtoast), Toast.LENGTH_SHORT).show();}
		else{
			// Not-found path, repeated in every apply method: a yes/no dialog where yes opens the
			// store details page for the package and no only dismisses it.
			AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
			alert.setTitle(R.string.adwnotfound);
			alert.setMessage(R.string.adwvisit);
			alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
			    ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "visit_adw", null).build());
								// The package id is typed into this URI instead of taken from
								// adw_package; changing only one of them would point the install
								// check and the store link at different packages.
								Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=org.adw.launcher"));
								startActivity(goToMarket);
						}
			});
			alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
			}).show();}	}
		
	});
	// The negative slot serves the second package, so this button, labelled R.string.adwex, is a
	// real choice and not a cancel.
	alert2.setNegativeButton(R.string.adwex, new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int id) {
		    ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "adwex", null).build());
			boolean installed = isAppInstalled(adwex_package);
			if(installed){
			// Same action and extra as the first button; only the install check differs.
			Intent intent = new Intent(adw_intent);
			intent.putExtra(adw_extra, getActivity().getPackageName());
			startActivity(Intent.createChooser(intent, getString(R.string.adwORadwex)));
			Toast.makeText(getActivity(), getString(R.string.applyadwtoast), Toast.LENGTH_SHORT).show();}
			else{
				
				AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
				alert.setTitle(R.string.adwexnotfound);
				alert.setMessage(R.string.adwexvisit);
				alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
							    ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "visit_adwex", null).build());
									Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=org.adwfreak.launcher"));
									startActivity(goToMarket);
							}
				});
				alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
				}).show();}
		
	}});
	// Nothing happens until the user picks a button; dismissing the dialog leaves the theme
	// unapplied.
	alert2.show();
	}
	
	/**
	 * Logs an analytics event on entry, then, if nova_package is present, starts an activity
	 * limited to that package with a fixed type extra "GO" and this app's package name.
	 */
	private void applyNovaTheme(){
	    ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "nova", null).build());
		boolean installed = isAppInstalled(nova_package);
		if(installed){
		Intent localIntent = new Intent(nova_intent);
		// setPackage limits resolution to nova_package, so only that app can receive the intent;
		// if it declares no activity for the action, startActivity throws
		// ActivityNotFoundException, which is not caught here.
		localIntent.setPackage(nova_package);
		localIntent.putExtra(nova_extra1, "GO");
		localIntent.putExtra(nova_extra2, getActivity().getPackageName());
	    startActivity(localIntent);}
		else {
			AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
			alert.setTitle(R.string.novanotfound);
			alert.setMessage(R.string.novavisit);
			alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
						    ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "visit_nova", null).build());
								// The store URI is built from the package constant, so it always
								// names the same package that the install check used.
								Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id="+ nova_package));
								startActivity(goToMarket);
						}
			});
			alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
			}).show();}	}
	
	/**
	 * Starts an activity limited to kklauncher_package, with this app's display name and package
	 * name as extras. A failure to find the activity is caught and shown as a short toast instead
	 * of ending the app.
	 */
	private void applyKKTheme(){
		ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "kklauncher", null).build());
	boolean installed = isAppInstalled(kklauncher_package);
	
	if(installed){
	Intent kklauncher_theme = new Intent(kklauncher_intent);
	kklauncher_theme.setPackage(kklauncher_package);
	kklauncher_theme.putExtra(kklauncher_extra_type, getString(R.string.app_name));
	kklauncher_theme.putExtra(kklauncher_extra_package,getActivity().getPackageName());
	
	try {
		startActivity(kklauncher_theme);
	} catch (android.content.ActivityNotFoundException anfe) {
		Toast.makeText(getActivity(), "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
	}
	
}
	else{
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		alert.setTitle(R.string.kklaunchernotfound);
		alert.setMessage(R.string.kklaunchervisit);
		alert.setIcon(R.drawable.app_icon_kk);
		alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
					    ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "visit_kklauncher", null).build());
						Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id="+ kklauncher_package));
						startActivity(goToMarket);
					}
		});
		alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
		}).show();}
	}
	

	/**
	 * Sends a broadcast instead of starting an activity; sendBroadcast does not fail when nothing
	 * receives it. The intent carries this package under "iconpkg" and sets "launch" to true, and
	 * no toast follows on success.
	 */
	private void applyNineTheme(){
		ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "ninelauncher", null).build());
	boolean installed = isAppInstalled(nine_package);
	
	if(installed){
	Intent nine = new Intent (nine_intent);
	nine.putExtra("iconpkg", getActivity().getPackageName());
	nine.putExtra("launch",true);
	getActivity().sendBroadcast (nine);
	
	}
	else{
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		alert.setTitle(R.string.ninenotfound);
		alert.setMessage(R.string.ninevisit);
		alert.setIcon(R.drawable.app_icon_nine);
		alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
					    ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "visit_nine", null).build());
						Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id="+ nine_package));
						startActivity(goToMarket);
					}
		});
		alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
		}).show();}
	}
	
	/**
	 * Two steps in order: a broadcast on go_intent carrying a "type" extra of 1 and this package
	 * name, then an explicit MAIN intent that opens go_action inside go_package, followed at once
	 * by a toast.
	 */
	private void applyGoTheme(){
		ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "go", null).build());
	boolean installed = isAppInstalled(go_package);
	
	if(installed){
	Intent localintent2 = new Intent(go_intent);
	localintent2.putExtra("type" , 1);
	localintent2.putExtra("pkgname", getActivity().getPackageName());
	getActivity().sendBroadcast(localintent2);
	Intent localintent = new Intent("android.intent.action.MAIN");
	// An explicit ComponentName bypasses intent filters, but startActivity throws if go_action is
	// not an activity in go_package.
	localintent.setComponent(new ComponentName(go_package, go_action));
	startActivity(localintent);
	Toast.makeText(getActivity(), getString(R.string.applygotoast), Toast.LENGTH_SHORT).show();
	}
	else{
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		alert.setTitle(R.string.gonotfound);
		alert.setMessage(R.string.govisit);
		alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
					    ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "visit_go", null).build());
						Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id="+ go_package));
						startActivity(goToMarket);
					}
		});
		alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
		}).show();}
	
	}
	
	/**
	 * Starts an implicit activity intent on apex_intent carrying this package name. No package is
	 * set, so any app declaring that action may handle it, and if none does startActivity throws.
	 */
	private void applyApexTheme(){
		ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "apex", null).build());
	boolean installed = isAppInstalled(apex_package);
	if(installed){
	Intent localIntent = new Intent(apex_intent);
	localIntent.putExtra(apex_extra, getActivity().getPackageName());
	startActivity(localIntent);
	Toast.makeText(getActivity(), getString(R.string.applyapextoast), Toast.LENGTH_SHORT).show();}
	else{
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		alert.setTitle(R.string.apexnotfound);
		alert.setMessage(R.string.apexvisit);
		alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
					    ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "visit_apex", null).build());
						Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id="+ apex_package));
						startActivity(goToMarket);
					}
		});
		alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
		}).show();}
	
	}
	
	/**
	 * Opens the settings activity named by atom_intent with this package under the "packageName"
	 * key, then shows a toast.
	 */
	private void applyAtomTheme(){
		ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "atom", null).build());
		boolean installed = isAppInstalled(atom_package);
		if(installed){
		Intent intent = new Intent(atom_intent); 
		// setFlags replaces every flag on the intent, unlike addFlags, which the other methods
		// use.
		intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra("packageName", getActivity().getPackageName());
		startActivity(intent);
		Toast.makeText(getActivity(), getString(R.string.applyatomtoast), Toast.LENGTH_SHORT).show();}
		else{
			AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
			alert.setTitle(R.string.atomnotfound);
			alert.setMessage(R.string.atomvisit);
			alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
						    ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "visit_atom", null).build());
							Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id="+ atom_package));
							startActivity(goToMarket);
						}
			});
			alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
			}).show();}
	
	}
	
	/**
	 * Sends two broadcasts on inspire_action, one with "theme_name" and one with "icon_pack_name",
	 * both set to this package name, then starts the activity named inspire_package + ".Launcher",
	 * which resolves to com.bam.android.inspirelauncher.Launcher.
	 */
	private void applyInspireTheme(){
		ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "inspire", null).build());
		boolean installed = isAppInstalled(inspire_package);
		if(installed){
			Intent inspire=new Intent(inspire_action);	
		    inspire.putExtra("theme_name",getActivity().getPackageName());
		    inspire.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    getActivity().sendBroadcast(inspire);
		    
		    Intent inspire1=new Intent(inspire_action);	
		    inspire1.putExtra("icon_pack_name",getActivity().getPackageName());
		    inspire1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    getActivity().sendBroadcast(inspire1); 
		    
		    // No action is set; the explicit ComponentName alone selects the activity, so
		    // startActivity throws if that class is absent from the package.
		    Intent localIntent3 = new Intent();
		    localIntent3.setComponent(new ComponentName(inspire_package, inspire_package+".Launcher"));
		    getActivity().startActivity(localIntent3);
		    
			// LENGTH_LONG here, while several other apply methods use LENGTH_SHORT.
			Toast.makeText(getActivity(),getString(R.string.applyinspiretoast),Toast.LENGTH_LONG).show();}
		
		else{
			AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
			alert.setTitle(R.string.inspirenotfound);
			alert.setMessage(R.string.inspirevisit);
			alert.setIcon(R.drawable.app_icon_inspire);
			alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
						    ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "visit_inspire", null).build());
							Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id="+ inspire_package));
							startActivity(goToMarket);
						}
			});
			alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
			}).show();}
		
	}
	
	/**
	 * Opens tsf_component explicitly, then queues the same long toast twice, so the two copies
	 * show one after the other.
	 */
	private void applyTSFTheme(){
		ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "tsf", null).build());
	boolean installed = isAppInstalled(tsf_package);
	if(installed){
	Intent localintent = new Intent("android.intent.action.MAIN");
	localintent.setComponent(new ComponentName(tsf_package, tsf_component));
	startActivity(localintent);
		for (int x = 0; x < 2; x++){
	Toast.makeText(getActivity(), getString(R.string.applytsftoast), Toast.LENGTH_LONG).show();}
	}
	else{
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		alert.setTitle(R.string.tsfnotfound);
		alert.setMessage(R.string.tsfvisit);
		alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
					    ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "visit_tsf", null).build());
						Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id="+ tsf_package));
						startActivity(goToMarket);
					}
		});
		alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
		}).show();}
	
	}
	
	/**
	 * Starts next_intent as an explicit activity class in next_package.
	 */
	private void applyNextTheme(){
		ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "next", null).build());
		boolean installed = isAppInstalled(next_package);
		
		if(installed){
	
		Intent localintent = new Intent("android.intent.action.MAIN");
		localintent.setComponent(new ComponentName(next_package,next_intent));
		
	// A missing activity is caught and shown as a short toast; the longer apply toast after the
	// catch is shown in both cases, so both toasts can appear.
	try {
		
		startActivity(localintent);
		
	} catch (android.content.ActivityNotFoundException anfe) {
		Toast.makeText(getActivity(), "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
	}
	Toast.makeText(getActivity(), getString(R.string.applynexttoast), Toast.LENGTH_LONG).show();
	}
		else{
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		alert.setTitle(R.string.nextnotfound);
		alert.setMessage(R.string.nextvisit);
		alert.setIcon(R.drawable.app_icon_next);
		alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
					    ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "visit_next", null).build());
						Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id="+ next_package));
						startActivity(goToMarket);
					}
		});
		alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
		}).show();}
	
	}
	
	
	/**
	 * Takes the launch intent of the package held in action_intent, adds this package name under
	 * action_extra, starts it and shows a long toast.
	 */
	private void applyActionLauncherTheme(){
		ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "action", null).build());
		boolean installed = isAppInstalled(action_package);
		
		if(installed){
		Intent action_theme = getActivity().getPackageManager().getLaunchIntentForPackage(action_intent);
		action_theme.putExtra(action_extra, getActivity().getPackageName());
		startActivity(action_theme);
		Toast.makeText(getActivity(), getString(R.string.applyactiontoast), Toast.LENGTH_LONG).show();}
		else{
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		alert.setTitle(R.string.actionnotfound);
		alert.setMessage(R.string.actionvisit);
		alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
					    ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "visit_action", null).build());
						Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id="+ action_package));
						startActivity(goToMarket);
					}
		});
		alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
		}).show();}
	
	}
	
	
	/**
	 * Either edition counts as installed, so the two lookups are joined with ||.
	 */
	private void applySmartTheme(){
		
		ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "smart", null).build());
	boolean installed = isAppInstalled(smartfree_package);
	boolean installed2 = isAppInstalled(smartpro_package);
	
	if(installed || installed2){
		
		// Only an action is set, with no package, so whichever edition is present can resolve it;
		// if neither declares the action, startActivity throws.
		Intent localIntent = new Intent().setAction(smart_action).putExtra(smart_extra, getActivity().getPackageName());
		startActivity(localIntent);
		Toast.makeText(getActivity(), getString(R.string.applysmarttoast), Toast.LENGTH_LONG).show();}
	
	else{
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		alert.setTitle(R.string.smartnotfound);
		alert.setMessage(R.string.smartvisit);
		alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
					    ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "visit_smart", null).build());
						// The store link always offers the free edition, because the pro package
						// is never used in a link.
						Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id="+ smartfree_package));
						
						startActivity(goToMarket);
					}
		});
		alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
		}).show();}
	
	}
	
	/**
	 * Broadcasts this package name and the app's display name; the toast is shown whether or not
	 * any receiver took the broadcast.
	 */
	private void applySoloTheme(){
		ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "solo", null).build());
	boolean installed = isAppInstalled(solo_package);
	if(installed){
		Intent intent = new Intent(solo_intent);
		intent.putExtra("EXTRA_PACKAGENAME", getActivity().getPackageName());
		intent.putExtra("EXTRA_THEMENAME", getString(R.string.app_name));
		getActivity().sendBroadcast(intent);
		Toast.makeText(getActivity(), getString(R.string.applysolotoast), Toast.LENGTH_LONG).show();		}
		else{
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		alert.setTitle(R.string.solonotfound);
		alert.setMessage(R.string.solovisit);
		alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
					    ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "visit_solo", null).build());
						Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id="+ solo_package));
						startActivity(goToMarket);
					}
		});
		alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
		}).show();}
		
	}
	
	/**
	 * Sends no intent: when themer_package is present it only queues the same long toast twice;
	 * otherwise the usual store dialog appears.
	 */
	private void applyThemerTheme(){
		ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "themer", null).build());
	boolean installed = isAppInstalled(themer_package);
	if(installed){
		for (int x = 0; x < 2; x++){
		Toast.makeText(getActivity(), getString(R.string.applythemertoast), Toast.LENGTH_LONG).show();}
		}
	
	else{
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		alert.setTitle(R.string.themernotfound);
		alert.setMessage(R.string.themervisit);
		alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
					    ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "visit_themer", null).build());
						Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id="+ themer_package));
						startActivity(goToMarket);
					}
		});
		alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
		}).show();}
	
	}
	
	/**
	 * Starts an activity on aviate_action with this package name under aviate_extra, in a new task
	 * because of FLAG_ACTIVITY_NEW_TASK.
	 */
	private void applyAviateTheme(){
		ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "aviate", null).build());
		boolean aviateIsInstalled = isAppInstalled(aviate_package);
		if (aviateIsInstalled){
			Intent intent = new Intent(aviate_action);
			intent.putExtra(aviate_extra, getActivity().getPackageName());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// A missing handler is caught and shown as a short toast; the apply toast after the
			// catch shows in both cases, so both can appear.
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getActivity(), "Aviate is not installed!", Toast.LENGTH_SHORT).show();
			}

			Toast.makeText(getActivity(), getString(R.string.applyaviatetoast), Toast.LENGTH_SHORT).show();		}
		else{
			AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
			alert.setTitle(R.string.aviatenotfound);
			alert.setMessage(R.string.aviatevisit);
			alert.setIcon(R.drawable.app_icon_aviate);
			alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
						    ThemeApp.getGaTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "visit_aviate", null).build());
							Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id="+ aviate_package));
							startActivity(goToMarket);
						}
			});
			alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
			}).show();}

	}
	
//Checks to see if app is installed and returns True; without a package manager it assumes installed
private boolean isAppInstalled(String uri) {
    // The argument is a package name despite its name. getActivity() is dereferenced, so the
    // method must run only while the fragment is attached.
    PackageManager pm = getActivity().getPackageManager();
    boolean installed = true;
    if(pm != null){
	    try {
	        // Only whether this throws matters: a found package returns true at once, and
	        // NameNotFoundException falls through to return false.
	        pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
	       return installed = true;
	    } catch (PackageManager.NameNotFoundException e) {
	        installed = false;
	    }}
    return installed;
}

/**
 * The || short-circuits, so adwex_package is looked up only when adw_package is missing. Example:
 * only adwex_package present gives false then true, so installed becomes "Installed" and
 * adw_installed becomes true.
 */
private String installedadw(){
	
	if(isAppInstalled(adw_package) || isAppInstalled(adwex_package))
	{installed = "Installed";
	adw_installed = true;	}
	else {installed = "Not Installed";}
	return installed;
}

/**
 * Status for the third card (index 2). Like every single-package helper here, it makes one lookup,
 * overwrites the shared installed field, and sets its flag only on success.
 */
private String installedapex(){
	
	if(isAppInstalled(apex_package))
	{installed = "Installed";
	apex_installed = true;}
	else{installed = "Not Installed";}
	return installed;
}

/**
 * Status for card index 3; a false result leaves go_installed unchanged, not reset.
 */
private String installedgo(){
	
	if(isAppInstalled(go_package))
	{installed = "Installed";
	go_installed = true;}
	else{installed = "Not Installed";}
	return installed;
}

/**
 * Status for card index 4; same single-lookup pattern as installedapex.
 */
private String installednova(){
	
	if(isAppInstalled(nova_package))
	{installed = "Installed";
	nova_installed = true;}
	else{installed = "Not Installed";}
	return installed;
}

/**
 * Status for card index 8; sets next_installed only when next_package is found.
 */
private String installednext(){
	
	if(isAppInstalled(next_package))
	{installed = "Installed";
	next_installed = true;}
	else{installed = "Not Installed";}
	return installed;
}

/**
 * Reports on tsf_package; no card in onCreateView takes its result.
 */
private String installedtsf(){
	
	if(isAppInstalled(tsf_package))
	{installed = "Installed";
	tsf_installed = true;}
	else{installed = "Not Installed";}
	return installed;
}

/**
 * Joined with || so that either edition counts, matching the check in applySmartTheme; a true
 * result sets smart_installed.
 */
private String installedsmart(){
	
	if(isAppInstalled(smartfree_package) || isAppInstalled(smartpro_package))
	{installed = "Installed";
	smart_installed = true;}
	else{installed = "Not Installed";}
	return installed;
}

/**
 * Status for the first card (index 0); looks up action_package, the same value held in
 * action_intent.
 */
private String installedaction(){
	
	if(isAppInstalled(action_package))
	{installed = "Installed";
	action_installed = true;}
	else{installed = "Not Installed";}
	return installed;
}

/**
 * Status for card index 10; sets kklauncher_installed on success.
 */
private String installedkk(){
	
	if(isAppInstalled(kklauncher_package))
	{installed = "Installed";
	kklauncher_installed = true;}
	else{installed = "Not Installed";}
	return installed;
}

/**
 * Status for the last card (index 11); sets nine_installed on success.
 */
private String installednine(){
	
	if(isAppInstalled(nine_package))
	{installed = "Installed";
	nine_installed = true;}
	else{installed = "Not Installed";}
	return installed;
}

/**
 * Reports on atom_package; no card in onCreateView takes its result.
 */
private String installedatom(){
	
	if(isAppInstalled(atom_package))
	{installed = "Installed";
	atom_installed = true;}
	else{installed = "Not Installed";}
	return installed;
}

/**
 * Reports on themer_package; no card in onCreateView takes its result.
 */
private String installedthemer(){
	
	if(isAppInstalled(themer_package))
	{installed = "Installed";
	themer_installed = true;}
	else{installed = "Not Installed";}
	return installed;
}

/**
 * Status for card index 6; sets solo_installed on success.
 */
private String installedsolo(){
	
	if(isAppInstalled(solo_package))
	{installed = "Installed";
	solo_installed = true;}
	else{installed = "Not Installed";}
	return installed;
}

/**
 * Status for card index 7; sets aviate_installed on success.
 */
private String installedAviate(){
	
	if(isAppInstalled(aviate_package))
	{installed = "Installed";
	aviate_installed = true;}
	else{installed = "Not Installed";}
	return installed;
}

/**
 * Status for card index 9; like the others, the returned string is the same value left in the
 * installed field.
 */
private String installedinspire(){
	
	if(isAppInstalled(inspire_package))
	{installed = "Installed";
	inspire_installed = true;}
	else{installed = "Not Installed";}
	return installed;
}


}
