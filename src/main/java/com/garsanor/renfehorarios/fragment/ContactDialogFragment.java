/*
 * Presents a contact dialog whose buttons open a phone dialer, an email composer and several web
 * or app pages. onCreateView inflates the layout, removes the dialog title, gives the window a
 * translucent background and routes all nine buttons to onClick. onClick builds one Intent per
 * button id. The email intent carries a device summary built by buildDeviceInfo, and every resume
 * reports the screen state to analytics.
 */
package com.garsanor.renfehorarios.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.garsanor.renfehorarios.R;

public class ContactDialogFragment extends DialogFragment implements
		View.OnClickListener {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.dialog_contactanos, container);

		// Must run before the dialog's content view is set, which DialogFragment does after
		// onCreateView returns. Requesting a window feature after content is set throws.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow()
				.setBackgroundDrawable(
						new ColorDrawable(getResources().getColor(
								R.color.whiteTransparent)));

		// One variable is reused for each lookup. Every listed button, cancel included, routes to
		// onClick.
		View button = v.findViewById(R.id.buttonContactaLlamar);
		button.setOnClickListener(this);
		button = v.findViewById(R.id.buttonContactaEmail);
		button.setOnClickListener(this);
		button = v.findViewById(R.id.buttonContactaIrene);
		button.setOnClickListener(this);
		button = v.findViewById(R.id.buttonContactaFacebook);
		button.setOnClickListener(this);
		button = v.findViewById(R.id.buttonContactaTwitter);
		button.setOnClickListener(this);
		button = v.findViewById(R.id.buttonContactaYoutube);
		button.setOnClickListener(this);
		button = v.findViewById(R.id.buttonContactaFlickr);
		button.setOnClickListener(this);
		button = v.findViewById(R.id.buttonContactaBlog);
		button.setOnClickListener(this);
		button = v.findViewById(R.id.buttonCancel);
		button.setOnClickListener(this);

		return v;
	}

	private String buildDeviceInfo() {
		// Three leading blank lines leave room above the device details for the user's own text.
		// The body then ends with lines such as "Model: <manufacturer> <model>", and "appVersion:
		// " is followed by the two version strings joined with no separator.
		StringBuffer deviceInfoText = new StringBuffer("");
		deviceInfoText.append("\n");
		deviceInfoText.append("\n");
		deviceInfoText.append("\n");
		deviceInfoText.append("Model: " + Build.MANUFACTURER + " "
				+ Build.MODEL + "\n");
		deviceInfoText.append("SystemName: " + "Android" + "\n");
		deviceInfoText.append("SistemVersion: " + Build.VERSION.RELEASE + "\n");
		deviceInfoText.append("appVersion: " + getString(R.string.abreviatura_version)
				+ getString(R.string.manifest_versionName));
		return deviceInfoText.toString();
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;

		switch (v.getId()) {
		// Uses ACTION_SEND with a recipient array, an empty subject and the device info as body.
		// It is wrapped in a chooser with an empty title so the user picks the mail app.
		case R.id.buttonContactaEmail:
			intent = new Intent(Intent.ACTION_SEND);
			intent.setType("plain/text");
			intent.putExtra(Intent.EXTRA_EMAIL,
					new String[] { "support@examplecompany.example" });
			intent.putExtra(Intent.EXTRA_SUBJECT, "");
			intent.putExtra(Intent.EXTRA_TEXT, buildDeviceInfo());
			startActivity(Intent.createChooser(intent, ""));
			break;
		case R.id.buttonContactaLlamar:
			// Only this case and cancel dismiss the dialog. The other buttons leave it open behind
			// the screen they launch.
			getDialog().dismiss();
			// ACTION_DIAL fills the dialer with the number from the tel: URI without placing the
			// call, so no call permission is required.
			intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + "555010100"));
			startActivity(intent);
			break;
		case R.id.buttonContactaIrene:
			intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://consulta.examplecompany.example/movil/main"));
			startActivity(intent);
			break;
		case R.id.buttonContactaFacebook:
			// Tries the app's own URI scheme first. If no installed app handles it, startActivity
			// throws ActivityNotFoundException and the catch opens the web page instead.
			try {
				intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("fb://profile/000000000000000"));
				startActivity(intent);
			} catch (Exception e) {
				intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://www.facebook.com/ExampleCompany"));
				startActivity(intent);
			}
			break;
			
		case R.id.buttonContactaTwitter:
			// Uses the same pattern as the case above: the app scheme first, then the web address
			// if that launch throws.
			try {
				intent = new Intent(Intent.ACTION_VIEW, 
			                	Uri.parse("twitter://user?id=000000000"));
				startActivity(intent);
			} catch (Exception e) {
				intent = new Intent(Intent.ACTION_VIEW,
	                    Uri.parse("https://twitter.com/examplecompany"));
				startActivity(intent);
			}
			break;
		case R.id.buttonContactaYoutube:
        	// The remaining links are plain ACTION_VIEW intents, handled by whatever app opens web
        	// addresses.
        	intent = new Intent(Intent.ACTION_VIEW, 
                	Uri.parse("http://www.youtube.com/ExampleCompany"));
        	startActivity(intent);
        	break;
		case R.id.buttonContactaFlickr:
        	intent = new Intent(Intent.ACTION_VIEW, 
                	Uri.parse("http://www.flickr.com/photos/examplecompany/"));
        	startActivity(intent);
        	break;
		case R.id.buttonContactaBlog:
        	intent = new Intent(Intent.ACTION_VIEW, 
                	Uri.parse("http://blog.examplecompany.example/"));
        	startActivity(intent);
        	break;
        	
		case R.id.buttonCancel:
			getDialog().dismiss();
			break;
		}
	}

    @Override
    public void onResume() {
        // Records the screen state each time the dialog resumes, before the superclass call.
        com.adobe.mobile.Analytics.trackState("Consulta contacto", null);
        super.onResume();
    }
}
