/*
 * Drives MainActivity's contestant screens against the local ApiServer held in server and checks
 * what they show and send: the four contestant lists, the model profile with its Profile,
 * Portfolio, Video and Booking tabs, and Frag_All_ModelList. Each test starts the app with
 * startApp, clicks views, and then polls with the waitFor-based helpers, because lists, profiles
 * and dialogs fill in asynchronously. TABS, ACTIVE and INACTIVE are parallel arrays indexed by tab
 * number. BOOKING_FIELDS fixes the order in which the form's fields are filled and checked. After
 * recreate, every lookup goes to the returned activity, because later views are found there.
 */
package com.ElriTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.Quarevex.Classes.Frag_All_ModelList;
import com.Quarevex.Classes.Frag_Applicants_ModelList;
import com.Quarevex.Classes.Frag_Nominees_ModelList;
import com.Quarevex.Classes.Frag_Semifinalist_ModelList;
import com.Quarevex.Classes.Frag_Winner_ModelList;
import com.Quarevex.Classes.ModelBookingFragment;
import com.Quarevex.Classes.ModelProfileInfolFragment;
import com.Quarevex.Classes.ModelsFragment;
import com.keyes.youtube.OpenYouTubePlayerActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.shadows.ShadowAlertDialog;
import server.ApiServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The contestant lists (the side menu's Winners row is SideMenuTest's), Frag_All_ModelList, the
 * model profile and its Profile, Portfolio, Video and Booking tabs, against the API stand-in's
 * data.
 */
public class ContestantsTest extends AppTestCase {

	/**
	 * Every contestant list uses this one ListView id, so waitForRows(activity, LIST) finds
	 * whichever list fragment is currently placed, including Frag_All_ModelList.
	 */
	static final int LIST = R.id.list_frag_applicants_models_list;
	/**
	 * The order is applicants, nominees, semifinalist, winner. A tab index given to showTab or
	 * assertTabs picks the same slot here and in ACTIVE and INACTIVE, so reordering one array
	 * means reordering all three.
	 */
	static final int[] TABS = { R.id.btn_frag_models_applicants, R.id.btn_frag_models_nominees,
			R.id.btn_frag_models_semifinalist, R.id.btn_frag_models_winner };
	static final int[] INACTIVE = { R.drawable.applicants_inactive, R.drawable.nominees_inactive,
			R.drawable.semi_finalist_inactive, R.drawable.winner_inactive };
	static final int[] ACTIVE = { R.drawable.applicants_active, R.drawable.nominees_active,
			R.drawable.semi_finalist_active, R.drawable.winner_active };
	/**
	 * The order is name, email, phone, company, date, comment, which is the argument order
	 * fillBooking expects. The purpose spinner and the selected-model field are not in this list,
	 * so submitShowsOnly never clears or checks them.
	 */
	static final int[] BOOKING_FIELDS = { R.id.edttxt_model_booking_name,
			R.id.edttxt_model_booking_email, R.id.edttxt_model_booking_phone,
			R.id.edttxt_model_booking_company_name, R.id.edttxt_model_booking_required_date,
			R.id.edttxt_model_booking_comment };

	/**
	 * TestName exposes the running method's name, which dataFile reads. JUnit only applies the
	 * rule because the field is public.
	 */
	@Rule
	public TestName test = new TestName();

	/** The stand-in's data: the shipped file, or for the Coming Soon test one with a nominee only. */
	@Override
	protected Path dataFile() {
		// The match is on the method name as a string, so renaming that test silently moves it
		// back to the default data file.
		return test.getMethodName().equals("otherTabsWithNobodyShowComingSoon")
				? Paths.get("src/test/resources/data/no-applicants.txt") : super.dataFile();
	}

	/** The four contestant tabs, each with its list and its active button. */
	@Test
	public void eachTabListsItsModelsAndMarksItsButton() {
		MainActivity activity = startApp();
		// The first list must have rows before any tab is clicked, so the initial applicants load
		// has finished before the first switch.
		waitForRows(activity, LIST);
		showTab(activity, 1, Frag_Nominees_ModelList.class, "Carla Reyes", "Dana Fox");
		showTab(activity, 2, Frag_Semifinalist_ModelList.class, "Elena Marsh", "Fiona Hale");
		showTab(activity, 3, Frag_Winner_ModelList.class, "Grace Kim", "Hanna Olsen");
		// Applicants comes last so that returning from the winner tab to tab 0 is covered and its
		// button turns active again.
		showTab(activity, 0, Frag_Applicants_ModelList.class, "Anna Lind", "Bea Novak");
	}

	/** The model profile, opened by a row and by a row's plus button (ModelListAdapter), and
	 * re-created by a rotation with the same model. */
	@Test
	public void rowOpensProfileWithDetailsAndNoInformationForEmptyFields() {
		MainActivity activity = startApp();
		// false clicks the row itself, and position 0 is the first applicant.
		openProfile(activity, 0, false);
		assertEquals("Anna Lind", text(activity, R.id.txt_model_detail_name));
		assertEquals(R.drawable.profile_active, background(activity, R.id.btn_model_profile));
		// The name is already set, but the details appear later, so the test waits for a non-empty
		// age before reading them.
		waitFor("Anna's profile", () -> text(activity, R.id.model_detail_age).length() > 0);
		assertEquals("Springfield", text(activity, R.id.txt_model_detail_adress));
		// texts gathers every text under frame_model_profile in layout order. The padded labels
		// are part of the displayed strings, so changing their spacing breaks this list.
		assertEquals(Arrays.asList("Loves the stage and the camera.", "BA in Fine Arts",
				"Dancing, painting", "Age             : 21", "Hight          : 172 cm",
				"Weight       : 55 kg", "Eyecolor    : Green", "HairColor  : Brown"),
				texts(activity.findViewById(R.id.frame_model_profile)));

		// recreate rebuilds the activity as a rotation would, and the profile must come back for
		// the same model with its details filled again.
		MainActivity rotated = recreate();
		assertEquals("Anna Lind", text(rotated, R.id.txt_model_detail_name));
		waitFor("Anna's profile again", () -> text(rotated, R.id.model_detail_age).length() > 0);
		assertEquals("Age             : 21", text(rotated, R.id.model_detail_age));

		// Bea Novak has no details; her row's plus button opens her profile
		rotated.onBackPressed();
		// true taps the row's btn_models_plus instead of the row, which tests the adapter's own
		// click path.
		openProfile(rotated, 1, true);
		assertEquals("Bea Novak", text(rotated, R.id.txt_model_detail_name));
		waitFor("Bea's profile", () -> text(rotated, R.id.model_detail_age).length() > 0);
		List<String> details = texts(rotated.findViewById(R.id.frame_model_profile));
		// A model with empty data still gets the same eight slots as the previous model, each
		// ending in the placeholder text.
		assertEquals(8, details.size());
		for (String detail : details) {
			assertTrue(detail, detail.endsWith("No information !"));
		}
	}

	/** The Portfolio tab's pager of the model's images, before and after a rotation. */
	@Test
	public void portfolioPagerHoldsTheModelsImages() {
		MainActivity activity = startApp();
		openProfile(activity, 0, false);
		// btn_model_profinfo is the Portfolio tab's button.
		activity.findViewById(R.id.btn_model_profinfo).performClick();
		ViewPager pager = waitForPager(activity, R.id.pager);
		assertEquals(R.drawable.portfolio_active, background(activity, R.id.btn_model_profinfo));
		// Expected URLs are built from the server's base URL, so they hold on whatever port it
		// runs.
		String img = server.baseUrl() + "img/";
		assertEquals(Arrays.asList(img + "model1.png", img + "model1_2.png", img + "model1_3.png"),
				pageImages(pager, R.id.image));
		// The pager is looked up again on the recreated activity and must list the same URLs in
		// the same order.
		assertEquals(pageImages(pager, R.id.image), pageImages(waitForPager(recreate(), R.id.pager),
				R.id.image));
	}

	/** The Video tab: a page with a link opens the player, an empty slot shows no video. */
	@Test
	public void videoPageOpensPlayerAndEmptySlotShowsNoVideo() {
		MainActivity activity = startApp();
		waitForRows(activity, LIST);
		// The video checks use the first nominee, so the profile is opened from the nominee list,
		// not the applicants list.
		showTab(activity, 1, Frag_Nominees_ModelList.class, "Carla Reyes", "Dana Fox");
		openProfile(activity, 0, false);
		assertEquals("Carla Reyes", text(activity, R.id.txt_model_detail_name));
		activity.findViewById(R.id.btn_model_video).performClick();
		ViewPager pager = waitForPager(activity, R.id.video_pager);
		assertEquals(R.drawable.video_active, background(activity, R.id.btn_model_video));
		PagerAdapter adapter = pager.getAdapter();
		// Three slots: pages 0 and 2 have links, and page 1 is empty.
		assertEquals(3, adapter.getCount());

		((View) adapter.instantiateItem(pager, 0)).performClick();
		// playerStarted pops the next started intent, so each call consumes exactly one activity
		// start.
		assertEquals("ytv:Cd4eFg6hIj8", playerStarted(activity));

		View empty = (View) adapter.instantiateItem(pager, 1);
		ImageView image = (ImageView) empty.findViewById(R.id.image_video);
		// The empty slot's image is created from the no_video drawable instead of a loaded
		// picture.
		assertEquals(R.drawable.no_video, shadowOf(image.getDrawable()).getCreatedFromResId());
		empty.performClick();
		empty.findViewById(R.id.btn_play).performClick();
		// Neither tapping the empty page nor tapping its play button may queue an intent.
		// Otherwise the null check fails here.
		assertNull(shadowOf(activity).getNextStartedActivity());

		((View) adapter.instantiateItem(pager, 2)).findViewById(R.id.btn_play).performClick();
		assertEquals("ytv:Kl0mNo2pQr4", playerStarted(activity));

		assertEquals(3, waitForPager(recreate(), R.id.video_pager).getAdapter().getCount());
	}

	/** The Booking tab, also after a rotation: the purposes show on opening, a submit that times
	 * out shows the slow-network dialog, and the next one sends the fields and the chosen purpose
	 * encoded, so the stand-in gets them as typed. */
	@Test
	public void bookingRefusesBlankNameThenSendsTheFormAsTyped() throws IOException {
		MainActivity activity = startApp();
		openProfile(activity, 0, false);
		activity.findViewById(R.id.btn_model_booking).performClick();
		waitForFragment(activity, R.id.frame_model_profile, ModelBookingFragment.class);
		assertEquals(R.drawable.booking_active, background(activity, R.id.btn_model_booking));
		// The test rotates before touching the form, so the booking screen and its selected model
		// must survive recreate. activity is reassigned so later lookups reach the new screen.
		activity = recreate();
		waitForFragment(activity, R.id.frame_model_profile, ModelBookingFragment.class);
		assertEquals("Anna Lind", text(activity, R.id.edttxt_model_booking_select_model));

		// An empty form fails on the name first, and the zero count below shows nothing reached
		// the server.
		submitShowsOnly(activity, R.id.edttxt_model_booking_name, "Name should not be blank !");
		assertEquals(0, server.bookings().size());

		Spinner purpose = (Spinner) activity.findViewById(R.id.spinner_model_booking_purpose);
		List<String> purposes = new ArrayList<>();
		// Every spinner entry is read so the list can be compared with the booking_spinner_item
		// string array resource.
		for (int i = 0; i < purpose.getCount(); i++) {
			purposes.add(purpose.getItemAtPosition(i).toString());
		}
		assertEquals(Arrays.asList(activity.getResources()
				.getStringArray(R.array.booking_spinner_item)), purposes);
		// Position 2 is expected to reach the server as "Advertisement". idle lets the selection
		// be processed before the form is read.
		purpose.setSelection(2);
		idle();

		// The comment holds a comma and an ampersand, which the request must encode for the server
		// to receive them unchanged.
		fillBooking(activity, "Mia Park", "mia.park@example.com", "555 0101 22", "Studio One Ltd",
				"1 June 2025", "Two days, one shoot & a show");
		// While silentServer's socket is open, the submit gets no answer and ends in the
		// slow-network dialog. try-with-resources closes the socket once that dialog is seen.
		try (ServerSocket silent = silentServer()) {
			activity.findViewById(R.id.btn_model_booking_submit).performClick();
			assertEquals("Slow Network ! Please try again later.", waitForNewAlert(null));
		}
		// A new server with the same data starts on the default port only after the try block has
		// closed the silent socket. Reassigning server makes bookings() read the new server's
		// record.
		server = ApiServer.start(ApiServer.DEFAULT_PORT, dataFile());
		// The slow-network dialog is remembered so the next wait ignores it and needs a different
		// alert.
		AlertDialog slow = ShadowAlertDialog.getLatestAlertDialog();
		activity.findViewById(R.id.btn_model_booking_submit).performClick();
		assertEquals("Success ! Your request has been sent.", waitForNewAlert(slow));
		assertEquals(1, server.bookings().size());
		Map<String, String> booking = server.bookings().get(0);
		// The model is sent by id. For the profile opened from row 0 the id is 1.
		assertEquals("1", booking.get("model"));
		assertEquals("Mia Park", booking.get("name"));
		assertEquals("mia.park@example.com", booking.get("email"));
		assertEquals("555 0101 22", booking.get("phone"));
		assertEquals("Studio One Ltd", booking.get("company_name"));
		assertEquals("1 June 2025", booking.get("rdate"));
		assertEquals("Two days, one shoot & a show", booking.get("body"));
		// The purpose arrives as the text of the chosen entry, not as its position.
		assertEquals("Advertisement", booking.get("purpose"));
	}

	/** The Booking tab's rules: one error a tap, in the order name, email (blank, format), phone,
	 * company, date, comment. */
	@Test
	public void bookingChecksOneFieldAtATimeInOrder() {
		MainActivity activity = startApp();
		openProfile(activity, 0, false);
		activity.findViewById(R.id.btn_model_booking).performClick();
		waitForFragment(activity, R.id.frame_model_profile, ModelBookingFragment.class);
		// Each step makes one more field valid and submits again, so exactly the next field in
		// order carries an error.
		submitShowsOnly(activity, R.id.edttxt_model_booking_name, "Name should not be blank !");
		setText(activity, R.id.edttxt_model_booking_name, "Mia Park");
		submitShowsOnly(activity, R.id.edttxt_model_booking_email, "Email should not be blank !");
		// This value passes the blank check but fails the format check, which gives the email
		// field its second message.
		setText(activity, R.id.edttxt_model_booking_email, "mia.park");
		submitShowsOnly(activity, R.id.edttxt_model_booking_email, "Please Enter Valid Email ID !");
		setText(activity, R.id.edttxt_model_booking_email, "mia.park@example.com");
		submitShowsOnly(activity, R.id.edttxt_model_booking_phone, "Phone should not be blank !");
		// Any non-blank phone gets past, since the next error is already on the company field.
		setText(activity, R.id.edttxt_model_booking_phone, "5550101");
		submitShowsOnly(activity, R.id.edttxt_model_booking_company_name,
				"Company name should not be blank !");
		setText(activity, R.id.edttxt_model_booking_company_name, "Studio");
		submitShowsOnly(activity, R.id.edttxt_model_booking_required_date, "Date should not be blank !");
		setText(activity, R.id.edttxt_model_booking_required_date, "2025-06-01");
		submitShowsOnly(activity, R.id.edttxt_model_booking_comment, "Comment should not be blank !");
		// Even the last refusal sends no booking.
		assertEquals(0, server.bookings().size());
	}

	/** The "Coming Soon" on the semifinalist and winner tabs (applicants: ComingSoonTest). */
	@Test
	public void otherTabsWithNobodyShowComingSoon() {
		MainActivity activity = startApp();
		// With this test's data the applicants list opens first and raises its own alert, which
		// has to be recorded before any tab is clicked.
		waitForFragment(activity, R.id.frame_models_list_detail, Frag_Applicants_ModelList.class);
		// A null argument accepts any showing alert, here the one raised by the applicants tab.
		waitForNewAlert(null);
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		activity.findViewById(R.id.btn_frag_models_semifinalist).performClick();
		waitForFragment(activity, R.id.frame_models_list_detail, Frag_Semifinalist_ModelList.class);
		assertEquals("Coming Soon...", waitForNewAlert(shown));
		// The no-information text differs per tab only in its trailing dots: six for
		// semifinalists, seven for winners. trim removes the padding around it.
		assertEquals("Coming Soon......", text(activity, R.id.txt_no_info).trim());
		shown = ShadowAlertDialog.getLatestAlertDialog();
		activity.findViewById(R.id.btn_frag_models_winner).performClick();
		waitForFragment(activity, R.id.frame_models_list_detail, Frag_Winner_ModelList.class);
		assertEquals("Coming Soon...", waitForNewAlert(shown));
		assertEquals("Coming Soon.......", text(activity, R.id.txt_no_info).trim());
	}

	/** Frag_All_ModelList, which nothing opens, placed as ModelsFragment places the lists. */
	@Test
	public void allModelListPlacedLikeTheOtherListsShowsEveryModel() {
		MainActivity activity = startApp();
		waitForFragment(activity, R.id.fram_home, ModelsFragment.class);
		// The fragment is placed in frame_models_list_detail, the container the tab buttons fill,
		// after ModelsFragment has loaded.
		activity.getFragmentManager().beginTransaction()
				.replace(R.id.frame_models_list_detail, new Frag_All_ModelList()).commit();
		waitForFragment(activity, R.id.frame_models_list_detail, Frag_All_ModelList.class);
		ListView list = waitForRows(activity, LIST);
		assertEquals(Arrays.asList("Anna Lind", "Bea Novak", "Carla Reyes", "Dana Fox",
				"Elena Marsh", "Fiona Hale", "Grace Kim", "Hanna Olsen"),
				rowTexts(list, R.id.txt_models_name));
		// Row 6 is the seventh model. Clicking it must replace the screen in fram_home with the
		// profile.
		list.performItemClick(list.getChildAt(6), 6, list.getItemIdAtPosition(6));
		waitForFragment(activity, R.id.fram_home, ModelProfileInfolFragment.class);
		assertEquals("Grace Kim", text(activity, R.id.txt_model_detail_name));
		waitFor("Grace's profile", () -> text(activity, R.id.model_detail_age).length() > 0);
		assertEquals("Age             : 25", text(activity, R.id.model_detail_age));
	}

	/** A rotation while a list loads that the server answers with an error: the left screen's
	 * answer is dropped, the new screen shows the slow-network dialog. */
	@Test
	public void listRotatedWhileLoadingShowsOnlyTheNewScreensAnswer() throws IOException {
		MainActivity activity = startApp();
		waitForRows(activity, LIST);
		// Clicking TABS[2] starts the semifinalist load, which the server answers with an error
		// while the activity is recreated.
		activity = recreateWhileLoadingAnError("/GetModels.php", activity.findViewById(TABS[2]));
		waitForFragment(activity, R.id.frame_models_list_detail, Frag_Semifinalist_ModelList.class);
		// Only the new screen's slow-network dialog shows, because the left screen's answer is
		// dropped.
		assertEquals("Slow Network ! Please try again later.", waitForAlert());
	}

	/** Offline: the list fetches nothing and shows the no-network dialog. */
	@Test
	public void offlineListShowsNoNetworkDialog() {
		// The app goes offline before startApp, so the first list's network check already fails.
		setOffline();
		MainActivity activity = startApp();
		waitForFragment(activity, R.id.frame_models_list_detail, Frag_Applicants_ModelList.class);
		assertEquals("No Network Connection ! Please check your internet connection.",
				waitForNewAlert(null));
		// No adapter is ever set on the list, so no fetched data was bound to it.
		assertNull(((ListView) activity.findViewById(LIST)).getAdapter());
	}

	// ---- helpers ----

	private void showTab(MainActivity activity, int tab, Class<? extends android.app.Fragment> type,
			String... names) {
		activity.findViewById(TABS[tab]).performClick();
		waitForFragment(activity, R.id.frame_models_list_detail, type);
		// Row names must match in count and order, not just as a set.
		assertEquals(Arrays.asList(names), rowTexts(waitForRows(activity, LIST), R.id.txt_models_name));
		assertTabs(activity, tab);
	}

	private static void assertTabs(MainActivity activity, int active) {
		for (int i = 0; i < TABS.length; i++) {
			// For active 2, tab 2 must show ACTIVE[2] and tabs 0, 1 and 3 their INACTIVE
			// drawables. The "tab i" message names the tab that fails.
			assertEquals("tab " + i, i == active ? ACTIVE[i] : INACTIVE[i], background(activity, TABS[i]));
		}
	}

	/** Opens the profile of the shown list's row, by the row or by its plus button. */
	private static void openProfile(MainActivity activity, int position, boolean plusButton) {
		// Waiting for rows first matters because getChildAt returns null for a position that has
		// not been laid out as a child.
		ListView list = waitForRows(activity, LIST);
		if (plusButton) {
			list.getChildAt(position).findViewById(R.id.btn_models_plus).performClick();
		} else {
			// performItemClick with the row view, its position and the adapter's id goes through
			// the list's item-click listener, as a tap would.
			list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
		}
		// Both conditions are needed: the name view must exist and fram_home must hold
		// ModelProfileInfolFragment.
		waitFor("the profile", () -> activity.findViewById(R.id.txt_model_detail_name) != null
				&& fragmentIn(activity, R.id.fram_home) instanceof ModelProfileInfolFragment);
	}

	private static ViewPager waitForPager(MainActivity activity, int id) {
		// A pager counts as ready only once it exists and has an adapter, because its pages come
		// from that adapter.
		waitFor("a pager with pages", () -> activity.findViewById(id) != null
				&& ((ViewPager) activity.findViewById(id)).getAdapter() != null);
		return (ViewPager) activity.findViewById(id);
	}

	/** The image URL each page asks the image loader for, instantiated the way the pager does. */
	private static List<String> pageImages(ViewPager pager, int imageId) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			// Each page is built through instantiateItem, as the pager would build it, so its
			// image view has a load started.
			View page = (View) pager.getAdapter().instantiateItem(pager, i);
			String key = ImageLoader.getInstance()
					.getLoadingUriForView((ImageView) page.findViewById(imageId));
			// The loader's key is the URL plus an underscore and a size, so cutting at the last
			// underscore leaves the URL: ".../model1.png_480x800" becomes ".../model1.png". A view
			// with no load gives null, which is kept as null.
			out.add(key == null ? null : key.substring(0, key.lastIndexOf('_')));
		}
		return out;
	}

	private static String playerStarted(MainActivity activity) {
		// The intent is popped, and the assertion fails if it starts any class other than the
		// player. The data string is returned for comparison.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(OpenYouTubePlayerActivity.class.getName(), intent.getComponent().getClassName());
		return intent.getDataString();
	}

	private static void fillBooking(MainActivity activity, String... values) {
		// values is read in BOOKING_FIELDS order and needs at least six entries. Fewer throw
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < BOOKING_FIELDS.length; i++) {
			setText(activity, BOOKING_FIELDS[i], values[i]);
		}
	}

	/** Clears the fields' errors, taps Submit and checks that only the given field has one. */
	private static void submitShowsOnly(MainActivity activity, int field, String message) {
		// Errors are cleared first so that a message left by an earlier submit is not mistaken for
		// a new one.
		for (int id : BOOKING_FIELDS) {
			((EditText) activity.findViewById(id)).setError(null);
		}
		activity.findViewById(R.id.btn_model_booking_submit).performClick();
		for (int id : BOOKING_FIELDS) {
			// Every field except the given one must have a null error.
			assertEquals(id == field ? message : null, error(activity, id));
		}
	}

	/** Waits for an alert (not a progress dialog) other than the given one to show; its message. */
	private static String waitForNewAlert(AlertDialog before) {
		// The comparison with before is by identity, and null accepts any dialog. Progress dialogs
		// are skipped because ProgressDialog extends AlertDialog, and one may be the latest while
		// a load runs.
		waitFor("a new alert", () -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// String.valueOf turns a null message into the text "null" rather than throwing.
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	private static int background(MainActivity activity, int id) {
		// getCreatedFromResId gives the drawable resource the background was created from, so
		// tests compare it with R.drawable constants.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}
}
