/*
 * Home screen with four clickable rows. onCreate loads a banner ad, sets the asset font on each
 * row's label, hides the action bar and registers this activity as the click listener for every
 * row. onClick dispatches on the clicked row's id. Two rows start other activities, one opens a
 * dialog with the about layout, and one opens a dialog built from the contact layout. In the
 * contact dialog, the send button passes the typed subject and message to sendEmail. The two
 * static helpers behave the same as the ones in Contact_us.
 */
package blue.screen.Jo.speech;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity implements
		View.OnClickListener {
	ActionBar actionBar;

	LinearLayout secondRow;
	LinearLayout aboutRow;
	LinearLayout contactRow;
	LinearLayout quizRow;

	TextView secondLabel;
	TextView aboutLabel;
	TextView contactLabel;
	TextView quizLabel;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		 // The ad is requested with a default request as soon as the layout is set.
		 AdView adView = findViewById(R.id.ad_view1);
		 AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

	
		secondLabel = findViewById(R.id.textView1);
		aboutLabel = findViewById(R.id.textView2);
		contactLabel = findViewById(R.id.textView3);
		quizLabel = findViewById(R.id.textView4);
		applyLightFontForAllLayout(secondLabel,this);
		applyLightFontForAllLayout(aboutLabel,this);
		applyLightFontForAllLayout(contactLabel,this);
		applyLightFontForAllLayout(quizLabel,this);


		// hide() assumes the activity's theme supplies a support action bar; if
		// getSupportActionBar() returned null, this line would throw.
		actionBar = getSupportActionBar();
		actionBar.hide();

		secondRow = findViewById(R.id.l1);
		aboutRow = findViewById(R.id.l2);
		contactRow = findViewById(R.id.l3);
		quizRow = findViewById(R.id.l4);

		// All four rows share this activity as listener, so onClick must tell them apart by view
		// id.
		secondRow.setOnClickListener(this);
		aboutRow.setOnClickListener(this);
		contactRow.setOnClickListener(this);
		quizRow.setOnClickListener(this);

	}

	

	@Override
	public void onClick(View v) {
		// Only the four row ids are handled; a click from any other view falls through the switch
		// and does nothing.
		switch (v.getId()) {

		case R.id.l1:
			Intent secondIntent = new Intent(this, Second.class);
			startActivity(secondIntent);
			break;
		case R.id.l2:
			
			// A new dialog is built on every click. The title feature is requested before
			// setContentView, because Android requires window features to be set before content is
			// added.
			final Dialog aboutDialog = new Dialog(this);
			aboutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			aboutDialog.setContentView(R.layout.activity_about);
			aboutDialog.show();

			break;

		case R.id.l4:
			Intent quizIntent = new Intent(this, Quiz.class);
			startActivity(quizIntent);
			break;
			
		case R.id.l3:
			
			// Views are looked up on the dialog rather than the activity, because the contact
			// layout is inflated into the dialog's own window.
			final Dialog contactDialog = new Dialog(this);
			contactDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			contactDialog.setContentView(R.layout.activity_contact_us);
			
			Button send = contactDialog.findViewById(R.id.send);
			// Declared final so the anonymous send listener can capture them.
			final EditText textSubject = contactDialog.findViewById(R.id.editTextSubject);
			final EditText textmessage = contactDialog.findViewById(R.id.editTextMessage);
			
			send.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String[] to={"feedback@app.example"};
					// Text is read when send is tapped, not when the dialog opens. An empty field
					// gives an empty string rather than null, so the subject and body extras are
					// always added.
					String subject = textSubject.getText().toString();
					String message =textmessage.getText().toString();
					
					// MainActivity.this is needed because plain this here refers to the anonymous
					// listener. The dialog is left open after the chooser starts.
					sendEmail(MainActivity.this,to,subject,message);
				}
			});
			
			contactDialog.show();

			break;
		}


	}

	/**
	 * Same recursive font walk as the Contact_us helper.
	 */
	public static void applyLightFontForAllLayout(View view,Context mContext) {
		Typeface light = Typeface.createFromAsset(mContext.getAssets(),
                "Roboto-Medium.ttf");

		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				applyLightFontForAllLayout(((ViewGroup) view).getChildAt(i),mContext);
			}
		} else if (view instanceof TextView) {
			((TextView) view).setTypeface(light);
		} else if (view instanceof Button) {
			((Button) view).setTypeface(light);
		} else if (view instanceof EditText) {
			((EditText) view).setTypeface(light);
		}
	}

	/**
	 * Same intent-building and chooser steps as the Contact_us helper.
	 */
	public static void sendEmail(Activity activity, String[] receivers,
			String subjectString, String messageBodyString) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("message/rfc822");
		if (receivers != null) {
			intent.putExtra(Intent.EXTRA_EMAIL, receivers);
		}
		if (subjectString != null) {
			intent.putExtra(Intent.EXTRA_SUBJECT, subjectString);
		}
		if (messageBodyString != null) {
			intent.putExtra(Intent.EXTRA_TEXT, messageBodyString);
		}
		try {
			activity.startActivity(Intent.createChooser(intent, "Send mail..."));
		} catch (android.content.ActivityNotFoundException ex) {
			ex.printStackTrace();
		}

	}
}
