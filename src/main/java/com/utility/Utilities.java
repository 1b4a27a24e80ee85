/*
 * Small static helpers for form input and YouTube links.
 */
package com.utility;

import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Field checks and link parsing shared by the screens.
 */
public class Utilities {

	// watch?v=ID, youtu.be/ID, embed/ID (and v/ID)
	static final Pattern YOUTUBE_ID = Pattern
			.compile("(?:[?&]v=|youtu\\.be/|/embed/|/v/)([A-Za-z0-9_-]+)");

	public static boolean IsNullOrEmptyWhiteSpace(String value) {
		// trim drops spaces and control characters, so a field of only spaces counts as empty.
		return value == null || value.trim().length() == 0;
	}

	public static boolean validateEmail(String email) {
		// Leading and trailing spaces are ignored, so an address typed with a trailing space still
		// passes.
		return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
	}

	/**
	 * The video id of a YouTube link, or the text itself when it has no known link form.
	 */
	public static String getYouTubeVideoId(String link) {
		Matcher matcher = YOUTUBE_ID.matcher(link);
		// find takes the first match anywhere in the text, and the id stops at the first character
		// that is not a letter, digit, _ or -. For example, watch?v=Ab_1&t=5 gives Ab_1.
		return matcher.find() ? matcher.group(1) : link.trim();
	}
}
