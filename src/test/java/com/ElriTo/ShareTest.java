/*
 * Drives the side menu's share screen through each of its tabs and checks the intents, texts and
 * alerts each tab produces. Every test starts with openShare and then waits for the expected
 * fragment in the share frame before it touches that fragment's views. Outgoing actions are read
 * back from Robolectric's shadows. Started activities come from getNextStartedActivity and are
 * unwrapped from their chooser by chosen. Sent texts come from the shadow SmsManager. The SMS
 * tests set the SIM state on the shadow TelephonyManager before opening the SMS tab, because the
 * tab reacts to that state as soon as it appears.
 */
package com.ElriTo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IInterface;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.Quarevex.Classes.Context_Sare_Facebook_Fragment;
import com.Quarevex.Classes.Context_Share_Mail_Fragment;
import com.Quarevex.Classes.Context_Share_SMS_Fragment;
import com.Quarevex.Classes.Context_Share_Twitter_Fragment;
import com.Quarevex.Classes.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * Share from the side menu, with its mail, SMS, Facebook and Twitter tabs.
 */
public class ShareTest extends AppTestCase {

	/**
	 * Opens the side menu and taps row 2, which shows the share screen with its Facebook tab
	 * first. clickMenu asserts that the menu opens and closes and idles before this returns.
	 */
	MainActivity openShare() {
		MainActivity activity = startApp();
		SideMenuTest.clickMenu(activity, 2);
		return activity;
	}

	/**
	 * Fails with an assertion error when the started intent is not a chooser. Otherwise it returns
	 * the intent wrapped in EXTRA_INTENT, so callers can check the action, type and extras that
	 * the user would pick a target for.
	 */
	static Intent chosen(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void opensOnFacebookTabWhichPostsThroughHelloFacebookSample() {
		MainActivity activity = openShare();
		// No tab is clicked here: the Facebook fragment is what the share frame shows first, and
		// its tab button already carries the active drawable.
		waitForFragment(activity, R.id.frame_share, Context_Sare_Facebook_Fragment.class);
		assertEquals(R.drawable.facebook_active,
				shadowOf(activity.findViewById(R.id.button_facebook_sharing).getBackground())
						.getCreatedFromResId());

		// The click goes to the fragment's root view, not a child, and that click starts
		// HelloFacebookSampleActivity. The started intent is then passed to buildActivity, so that
		// activity runs with the same extras.
		fragmentIn(activity, R.id.frame_share).getView().performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(HelloFacebookSampleActivity.class.getName(),
				started.getComponent().getClassName());

		HelloFacebookSampleActivity facebook = Robolectric
				.buildActivity(HelloFacebookSampleActivity.class, started).setup().get();
		facebook.findViewById(R.id.postStatusUpdateButton).performClick();
		// Posting a status also goes out through a chooser, wrapping an ACTION_SEND whose text is
		// the activity's STATUS_TEXT constant.
		Intent post = chosen(shadowOf(facebook).getNextStartedActivity());
		assertEquals(Intent.ACTION_SEND, post.getAction());
		assertEquals(HelloFacebookSampleActivity.STATUS_TEXT, post.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void mailChecksTheRecipientThenOffersTheEmailChooser() {
		MainActivity activity = openShare();
		// The tab button (button_mail_Send) and the send button on the mail form
		// (button_Mail_Send) differ only by letter case.
		activity.findViewById(R.id.button_mail_Send).performClick();
		waitForFragment(activity, R.id.frame_share, Context_Share_Mail_Fragment.class);

		// The first press, with the To field empty, only sets the blank-recipient error.
		activity.findViewById(R.id.button_Mail_Send).performClick();
		assertEquals("Please specify at least one recipient..!", error(activity, R.id.editTextTo));
		// An address with nothing after the at sign passes the blank check but fails the format
		// check, so the error text changes.
		setText(activity, R.id.editTextTo, "friend@");
		activity.findViewById(R.id.button_Mail_Send).performClick();
		assertEquals("Please Enter Valid Email ID !", error(activity, R.id.editTextTo));
		// Neither rejected press may have started anything, so the next started activity is still
		// null.
		assertNull(shadowOf(activity).getNextStartedActivity());

		setText(activity, R.id.editTextTo, "friend@example.com");
		setText(activity, R.id.editTextSubject, "The contest");
		setText(activity, R.id.editTextMessage, "Come and vote");
		activity.findViewById(R.id.button_Mail_Send).performClick();
		Intent email = chosen(shadowOf(activity).getNextStartedActivity());
		// The mail intent is typed message/rfc822. It carries the recipient as a one-element
		// array, and the subject and message as plain string extras.
		assertEquals("message/rfc822", email.getType());
		assertArrayEquals(new String[] { "friend@example.com" },
				email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("The contest", email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Come and vote", email.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void smsWithoutSimAlertsAndOkGoesHome() {
		MainActivity activity = openShare();
		TelephonyManager telephony = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The SIM state has to be set before the tab is opened, because the alert is already
		// showing once the SMS fragment has arrived.
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		activity.findViewById(R.id.button_sms_Send).performClick();
		waitForFragment(activity, R.id.frame_share, Context_Share_SMS_Fragment.class);

		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals("No Simcard available for sending Messsage!....",
				shadowOf(alert).getTitle().toString());
		// The alert's positive button leaves the share screen: HomeFragment replaces it in the
		// main container.
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForFragment(activity, R.id.frame_container, HomeFragment.class);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void smsWithSimChecksTheNumberThenSends() throws Exception {
		MainActivity activity = openShare();
		TelephonyManager telephony = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
		// The SMS service of a phone with one SIM: its preferred subscription is 1.
		Class<?> iSms = Class.forName("com.android.internal.telephony.ISms");
		// Registers a dynamic proxy as the isms binder service. asBinder returns a new Binder,
		// every int-returning method returns 1, every boolean-returning method returns false and
		// anything else returns null.
		ShadowServiceManager.addBinderService("isms", (Class<IInterface>) iSms,
				(IInterface) Proxy.newProxyInstance(iSms.getClassLoader(), new Class<?>[] { iSms },
						(proxy, method, args) -> method.getName().equals("asBinder") ? new Binder()
								: method.getReturnType() == int.class ? (Object) 1
										: method.getReturnType() == boolean.class ? false : null));
		activity.findViewById(R.id.button_sms_Send).performClick();
		waitForFragment(activity, R.id.frame_share, Context_Share_SMS_Fragment.class);
		// The shadow is taken from SmsManager.getDefault, so the test relies on the fragment
		// sending through the default manager. The shadow keeps the parameters of the last
		// multipart send.
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());

		activity.findViewById(R.id.button_Message_Send).performClick();
		assertEquals("Phone should not be blank !", error(activity, R.id.editTextPhoneNo));
		// A blank phone number stops before any send, so no multipart parameters have been
		// recorded yet.
		assertNull(sms.getLastSentMultipartTextMessageParams());

		setText(activity, R.id.editTextPhoneNo, "5551234");
		setText(activity, R.id.editTextSMS, "Vote for the contestants");
		activity.findViewById(R.id.button_Message_Send).performClick();
		assertEquals("5551234", sms.getLastSentMultipartTextMessageParams().getDestinationAddress());
		// The short text goes out as a multipart send with exactly one part, equal to the typed
		// message.
		assertEquals(Arrays.asList("Vote for the contestants"),
				sms.getLastSentMultipartTextMessageParams().getParts());
		// Success is reported in an alert after the send.
		assertEquals("Message Send Successfuly....", waitForAlert());
	}

	@Test
	public void twitterTabHandsOnItsShareText() {
		MainActivity activity = openShare();
		activity.findViewById(R.id.button_twitter).performClick();
		waitForFragment(activity, R.id.frame_share, Context_Share_Twitter_Fragment.class);
		// Opening the Twitter tab switches its button background to the active drawable.
		assertEquals(R.drawable.twitter_active,
				shadowOf(activity.findViewById(R.id.button_twitter).getBackground())
						.getCreatedFromResId());

		// The link text starts a chooser around an ACTION_VIEW of the tweet-intent URL. The share
		// text is escaped with Uri.encode into the text parameter, so spaces and the colon arrive
		// percent-encoded.
		activity.findViewById(R.id.txt_click_for_Twitter).performClick();
		Intent tweet = chosen(shadowOf(activity).getNextStartedActivity());
		assertEquals(Intent.ACTION_VIEW, tweet.getAction());
		assertEquals("https://twitter.com/intent/tweet?text="
				+ android.net.Uri.encode("Persian Beauty Awards: see the contestants and vote!"),
				tweet.getDataString());
	}
}
