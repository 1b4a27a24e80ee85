/*
 * Shows the share text and, on a tap, offers it to the Facebook app through the system share
 * chooser.
 */
package com.ElriTo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The Facebook share screen: its button hands a status text to Facebook through an ACTION_SEND
 * Intent (no Facebook SDK is part of the app).
 */
public class HelloFacebookSampleActivity extends Activity {

	/**
	 * Public and static, so the Twitter share tab sends this same text.
	 */
	public static String STATUS_TEXT = "Persian Beauty Awards: see the contestants and vote!";

	TextView greeting;
	Button postStatusUpdateButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hello_facebook_sample);
		greeting = (TextView) findViewById(R.id.greeting);
		postStatusUpdateButton = (Button) findViewById(R.id.postStatusUpdateButton);
		greeting.setText(STATUS_TEXT);
		postStatusUpdateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent post = new Intent(Intent.ACTION_SEND);
				post.setType("text/plain");
				// Limits the intent to the app with this package name, so the chooser offers no
				// other apps.
				post.setPackage("com.facebook.katana");
				post.putExtra(Intent.EXTRA_TEXT, STATUS_TEXT);
				// Wrapping the intent in a chooser shows a picker titled Post Status Update
				// instead of launching an app directly.
				startActivity(Intent.createChooser(post, "Post Status Update"));
			}
		});
	}
}
