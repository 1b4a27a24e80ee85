/*
 * Answers whether a network is connected and shows one-line alert dialogs. Every display method
 * passes a fixed message to display, except displayAlreadyVoted, which passes the caller's text.
 */
package com.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;

/**
 * Network check and the alert dialogs every screen shows for its outcomes.
 */
public class ConnectionDetector {

	/**
	 * True when the system reports a connected network.
	 */
	public static boolean networkStatus(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without a connectivity service there is no way to ask, so the answer is no network.
		if (connectivity == null) {
			return false;
		}
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// A null active network, as when the device is offline, also gives false.
		return info != null && info.isConnected();
	}

	public static void displayNoNetworkDialog(Context context) {
		display(context, "No Network Connection ! Please check your internet connection.");
	}

	public static void displaySlowNetworkDialog(Context context) {
		display(context, "Slow Network ! Please try again later.");
	}

	public static void displayDialogueNoInformation(Context context) {
		display(context, "No information !");
	}

	public static void displayDialogueCoomingSoon(Context context) {
		display(context, "Coming Soon...");
	}

	public static void displaySuccess(Context context) {
		display(context, "Success ! Your request has been sent.");
	}

	public static void displayAlready(Context context) {
		display(context, "Already Booked !");
	}

	public static void displayAlreadyVoted(Context context, String message) {
		display(context, message);
	}

	private static void display(Context context, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The message is wrapped in an HTML font tag, so any markup or & in it is parsed as HTML
		// rather than shown literally.
		builder.setMessage(Html.fromHtml("<font color='#ee529e'>" + message + "</font>"));
		// The dialog has no buttons; because it is cancelable, Back closes it.
		builder.setCancelable(true);
		AlertDialog dialog = builder.create();
		dialog.show();
	}
}
