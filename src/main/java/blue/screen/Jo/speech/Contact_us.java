/*
 * Shows the contact form layout and sets a font from the app's assets on its two labels and two
 * input fields. It also holds two static helpers. One walks a view tree and applies that font to
 * text widgets. The other builds a mail-sending intent and hands it to a system chooser.
 */
package blue.screen.Jo.speech;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class  Contact_us  extends Activity {
	
	EditText textSubject;
	EditText textMessage;
	TextView subjet;
	TextView message;
	Button buttonSend;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_us);
		
		buttonSend = findViewById(R.id.send);
		textSubject = findViewById(R.id.editTextSubject);
		textMessage = findViewById(R.id.editTextMessage);
		subjet= findViewById(R.id.textViewSubject);
		message= findViewById(R.id.textViewMessage);
		// Each call gets a single widget rather than a layout, so only the leaf branch of the
		// helper runs and sets that widget's typeface.
		applyLightFontForAllLayout(subjet,this);
		applyLightFontForAllLayout(message,this);
		applyLightFontForAllLayout(textSubject,this);
		applyLightFontForAllLayout(textMessage,this);
		

	}

	/**
	 * Extras are added only for non-null arguments, so a null subject or body is left out of the
	 * intent rather than sent as a null extra.
	 */
	public static void sendEmail(Activity activity, String[] receivers,
			String subjectString, String messageBodyString) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		// The RFC 822 message type narrows the chooser to apps that handle mail messages.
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
		// If no app can take the intent, the exception is caught and its stack trace printed, so
		// the method returns without showing anything.
		try {
			activity.startActivity(Intent.createChooser(intent, "Send mail..."));
		} catch (android.content.ActivityNotFoundException ex) {
			ex.printStackTrace();
		}

	}	

	/**
	 * A ViewGroup is not styled itself; the method recurses into each child, and only leaves that
	 * match a text widget type get the typeface. For example, a layout holding a label and an
	 * input field ends with both using the font.
	 */
	public static void applyLightFontForAllLayout(View view, Context mContext) {
		Typeface light = Typeface.createFromAsset(mContext.getAssets(),
				"Roboto-Medium.ttf");

		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				applyLightFontForAllLayout(((ViewGroup) view).getChildAt(i),
						mContext);
			}
		} else if (view instanceof TextView) {
			((TextView) view).setTypeface(light);
		} else if (view instanceof Button) {
			((Button) view).setTypeface(light);
		} else if (view instanceof EditText) {
			((EditText) view).setTypeface(light);
		}
	}
	

}
