/*
 * Tests the sponsors screen opened from the home screen's Sponsors button: the tier list,
 * expanding tiers, opening a sponsor's page, and the failing answers from the sponsors endpoint.
 * Most tests use the base class's server. Others restart it on another data file, or start a
 * one-path HttpServer through answerOnly that is stopped in finally. Rows are read by laying the
 * ExpandableListView out at a fixed size, because only laid-out rows exist as children. Sponsors
 * are clicked by their flat list position, as a tap would be.
 */
package com.ElriTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.Quarevex.Classes.Fragment_WebView_Sponser;
import com.Quarevex.Classes.SponsersFragment;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import server.ApiServer;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * HomeFragment's Sponsors button opens SponsersFragment, the four tiers from
 * GetSponsors.php in an expandable list; a sponsor opens Fragment_WebView_Sponser on its URL.
 */
public class SponsorsTest extends AppTestCase {

	@Test
	public void sponsorsTabShowsFourTiersEachExpandingToItsSponsors() {
		MainActivity activity = startApp();
		ExpandableListView list = openSponsors(activity);
		// Tiers appear in the order the adapter gives them, not by rank.
		assertEquals(Arrays.asList("Silver", "Official", "Bronze", "Gold"), rows(list));

		// Expanding all four groups places each tier's header directly before its children in the
		// flat list.
		for (int g = 0; g < 4; g++) {
			list.expandGroup(g);
		}
		// Four headers plus two sponsors per tier make 12 rows, all of which fit in the 4000-pixel
		// layout that rows uses.
		assertEquals(Arrays.asList("Silver", "Silverline Studio", "Moon Jewels",
				"Official", "Northwind Cosmetics", "Bluebell Water",
				"Bronze", "Copper Kettle Cafe", "Local Print Shop",
				"Gold", "Golden Gate Travel", "Sunrise Bakery"), rows(list));
	}

	/** The page also survives a rotation, loading the same URL again. */
	@Test
	public void sponsorOpensItsWebPage() {
		MainActivity activity = startApp();
		// Group 3, child 0 is the first Gold sponsor, and its page URL is what the WebView loads.
		clickSponsor(openSponsors(activity), 3, 0);

		Fragment_WebView_Sponser page = waitForFragment(activity, R.id.fram_home,
				Fragment_WebView_Sponser.class);
		WebView web = (WebView) page.getView().findViewById(R.id.webView1);
		assertEquals("https://example.com/goldengate", shadowOf(web).getLastLoadedUrl());

		// recreate gives a new activity. The restored fragment must load the same URL again into
		// its new WebView.
		activity = recreate();
		page = waitForFragment(activity, R.id.fram_home, Fragment_WebView_Sponser.class);
		web = (WebView) page.getView().findViewById(R.id.webView1);
		assertEquals("https://example.com/goldengate", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void sponsorWithoutUrlShowsUrlNotFound() {
		MainActivity activity = startApp();
		// Group 2, child 1 is a Bronze sponsor without a URL. The page shows the not-found text
		// and never loads anything, so the shadow's last URL stays null.
		clickSponsor(openSponsors(activity), 2, 1);

		Fragment_WebView_Sponser page = waitForFragment(activity, R.id.fram_home,
				Fragment_WebView_Sponser.class);
		TextView noInfo = (TextView) page.getView().findViewById(R.id.txt_no_info);
		assertEquals(View.VISIBLE, noInfo.getVisibility());
		// The text is trimmed because the layout text may carry surrounding whitespace.
		assertEquals("Sorry, URL not found", noInfo.getText().toString().trim());
		assertNull(shadowOf((WebView) page.getView().findViewById(R.id.webView1))
				.getLastLoadedUrl());
	}

	/** A tier the server has nobody for ("null") shows Coming Soon, not a list; silver here. */
	@Test
	public void tierWithNobodyShowsComingSoon() throws Exception {
		// Replaces the base class's server with one on the same port that reads a data file
		// without silver sponsors. This happens before startApp, so every request of this run
		// reaches the new server.
		server.stop();
		server = ApiServer.start(ApiServer.DEFAULT_PORT,
				Paths.get("src/test/resources/data/no-silver-sponsors.txt"));
		MainActivity activity = startApp();
		// Sponsors is tapped only after the home list has loaded.
		waitForRows(activity, R.id.list_frag_applicants_models_list);
		activity.findViewById(R.id.btn_lin_sponsers).performClick();
		waitForFragment(activity, R.id.fram_home, SponsersFragment.class);

		// The empty tier makes the screen alert instead of building the list, so no adapter is
		// ever set.
		assertEquals("Coming Soon...", waitForAlert());
		assertNull(((ExpandableListView) activity.findViewById(R.id.lvExp))
				.getExpandableListAdapter());
	}

	/**
	 * A tier answered with the empty key (all four here) still gives the list of tiers; the
	 * official tier's entry has no URL and opens on URL not found.
	 */
	@Test
	public void tiersAnsweredWithEmptyKeyStillShowTheList() throws Exception {
		MainActivity activity = startApp();
		// The extra server answers only the sponsors path with this fixed body. It starts after
		// startApp, and the tiers are requested only when openSponsors taps the button.
		HttpServer emptyKey = answerOnly("/GetSponsors.php", "{\"\":\"\"}");
		try {
			ExpandableListView list = openSponsors(activity);
			assertEquals(Arrays.asList("Silver", "Official", "Bronze", "Gold"), rows(list));

			clickSponsor(list, 1, 0);
			Fragment_WebView_Sponser page = waitForFragment(activity, R.id.fram_home,
					Fragment_WebView_Sponser.class);
			TextView noInfo = (TextView) page.getView().findViewById(R.id.txt_no_info);
			assertEquals("Sorry, URL not found", noInfo.getText().toString().trim());
		} finally {
			// stop(0) closes the extra server at once, pass or fail, so it cannot answer requests
			// from later tests.
			emptyKey.stop(0);
		}
	}

	/** Rotating while the tiers load, answered with an error: the first screen's late answer is
	 * dropped, the new one shows the slow-network dialog. */
	@Test
	public void rotationWhileTiersLoadKeepsTheScreen() throws Exception {
		MainActivity activity = startApp();
		waitForRows(activity, R.id.list_frag_applicants_models_list);
		// Only the returned activity is live after the rotation, so every later lookup must use
		// it.
		activity = recreateWhileLoadingAnError("/GetSponsors.php",
				activity.findViewById(R.id.btn_lin_sponsers));
		waitForFragment(activity, R.id.fram_home, SponsersFragment.class);
		assertEquals("Slow Network ! Please try again later.", waitForAlert());
	}

	private ExpandableListView openSponsors(MainActivity activity) {
		activity.findViewById(R.id.btn_lin_sponsers).performClick();
		waitForFragment(activity, R.id.fram_home, SponsersFragment.class);
		// The adapter is set only once the tiers answer has been handled, so a non-null adapter
		// marks the load as done.
		waitFor("sponsor tiers", () -> ((ExpandableListView) activity.findViewById(R.id.lvExp))
				.getExpandableListAdapter() != null);
		return (ExpandableListView) activity.findViewById(R.id.lvExp);
	}

	/** Lays the list out and gives the text of each row it shows, tiers and sponsors alike. */
	private static List<String> rows(ExpandableListView list) {
		// Idling first lets pending adapter and expansion changes land. The explicit measure and
		// layout at 480 by 4000 pixels is needed because no window lays the list out, and unlaid
		// rows are not children.
		idle();
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		List<String> out = new ArrayList<String>();
		// Every child is cast to TextView, so both the tier rows and the sponsor rows must be
		// plain TextViews.
		for (int i = 0; i < list.getChildCount(); i++) {
			out.add(((TextView) list.getChildAt(i)).getText().toString());
		}
		return out;
	}

	/** Expands the tier and clicks the sponsor's row as the list would. */
	private static void clickSponsor(ExpandableListView list, int group, int child) {
		// The group has to be expanded and laid out before its child has a flat position and a row
		// view.
		list.expandGroup(group);
		rows(list);
		// Packs group and child into one value, and getFlatListPosition counts headers and
		// expanded children before it. For example, right after openSponsors, expanding only group
		// 2 and asking for child 1 gives Silver 0, Official 1, Bronze 2, child 0 at 3, child 1 at
		// 4.
		int position = list.getFlatListPosition(
				ExpandableListView.getPackedPositionForChild(group, child));
		// getChildAt takes an index relative to the first visible row, hence the subtraction. The
		// id comes from the adapter, so the click listener sees what a real tap would pass it.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()),
				position, list.getItemIdAtPosition(position));
		// Lets the fragment change caused by the click run before the caller waits for it.
		idle();
	}
}
