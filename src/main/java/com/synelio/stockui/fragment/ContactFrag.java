/*
 * Builds a contact screen whose buttons start other apps. One button sends the typed message as an
 * email through a chooser, and three others open a web page or a profile link with ACTION_VIEW.
 * Each button press, and each start of the fragment, is reported to the analytics tracker before
 * anything else happens. Listeners are wired in onActivityCreated, after onCreateView has inflated
 * the layout, because the views are looked up there.
 */
package com.synelio.stockui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.synelio.stockui.R;
import com.synelio.stockui.ThemeApp;
import com.google.analytics.tracking.android.MapBuilder;

// Fragment for handling the send email function
// in the app. Users will use the message box to
// create their email that will be sent via a third party app
public class ContactFrag extends Fragment {

    final String TAG = "ContactFrag";

    /**
     * Reused for the website, gplus and twitter buttons in turn, so after onActivityCreated it
     * refers to the twitter button.
     */
    public ImageButton button;
    public Button button_email;

    @Override
    public void onStart() {
        super.onStart();
        // Reports a screen view named ContactFrag through the shared tracker from ThemeApp each
        // time the fragment starts.
        ThemeApp.getGaTracker().send(MapBuilder.createAppView()
                .set("&cd", "ContactFrag").build());
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_contact, container, false);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

        // The message box is found in the fragment's own view, while the buttons are found through
        // the Activity; both lookups need the layout to be attached, which is the case by
        // onActivityCreated.
        final EditText txtName = (EditText) getView().findViewById(R.id.editText);

        button_email = (Button) getActivity().findViewById(R.id.button);
        button_email.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ThemeApp.getGaTracker().send(MapBuilder
                        .createEvent("ui_action",     // Event category (required)
                                "button_press",  // Event action (required)
                                "contact_email",          // Event label
                                null)            // Event value
                        .build());

                // The text is read only when the button is pressed, and whatever is typed, an
                // empty string included, becomes the email body.
                String name = txtName.getText().toString();
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // EXTRA_EMAIL takes an array of addresses, so the single address from resources is
                // wrapped in a one-element array.
                sendIntent.putExtra(Intent.EXTRA_EMAIL,
                        new String[] { getActivity().getResources().getString(R.string.app_email)});
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Theme Support for "
                        + getActivity().getResources().getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, name);
                // The chooser lets the user pick which app handles the send; the box is then
                // cleared whether or not an email actually goes out.
                getActivity().startActivity(Intent.createChooser(sendIntent, "Send eMail.."));
                txtName.setText("");
            }
        });

        button = (ImageButton) getActivity().findViewById(R.id.website);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ThemeApp.getGaTracker().send(MapBuilder
                        .createEvent("ui_action",     // Event category (required)
                                "button_press",  // Event action (required)
                                "visit_website",          // Event label
                                null)            // Event value
                        .build());
                // startActivity throws ActivityNotFoundException, a RuntimeException, when no
                // installed app can view the link; catching it prints the trace instead of ending
                // the screen with an uncaught exception.
                try {
                    //Open the community page
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://community.example/theme"));
                    startActivity(marketIntent);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        });

        button = (ImageButton) getActivity().findViewById(R.id.gplus);
        button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                ThemeApp.getGaTracker().send(MapBuilder
                        .createEvent("ui_action",     // Event category (required)
                                "button_press",  // Event action (required)
                                "visit_gplus",          // Event label
                                null)            // Event value
                        .build());
                try {

                // Unlike the website button's hard-coded address, this link comes from a string
                // resource, as the twitter link does.
                Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(R.string.app_gplus)));
                startActivity(marketIntent);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        });

        button = (ImageButton) getActivity().findViewById(R.id.twitter);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
             ThemeApp.getGaTracker().send(MapBuilder
                            .createEvent("ui_action",     // Event category (required)
                                    "button_press",  // Event action (required)
                                    "visit_twitter",          // Event label
                                    null)            // Event value
                            .build());
                    try {

                        Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(R.string.app_twitter)));
                        startActivity(marketIntent);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
            }
        });
	}
  
}
