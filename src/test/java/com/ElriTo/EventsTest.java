/*
 * Exercises the Events screens reached from the Events button: the event list, an event's detail,
 * its image gallery with the full-screen pager, and its media-sponsor list with each sponsor's web
 * page. openEvents and openEvent perform the navigation most tests start with. detail gathers the
 * four texts a detail shows, so one list comparison covers them. Loads are asynchronous, so tests
 * poll with the waitFor helpers. After a rotation through recreate, lookups repeat on the returned
 * activity.
 */
package com.ElriTo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.Quarevex.Classes.EventDetailFragment;
import com.Quarevex.Classes.Event_Media_Gallary_Image_Fragment;
import com.Quarevex.Classes.Event_Media_Sponsers_Fragment;
import com.Quarevex.Classes.EventsFragment;
import com.Quarevex.Classes.FragmentPagerImageDisplay;
import com.Quarevex.Classes.Fragment_WebView_Sponser;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Events tab, an event's detail, its image gallery and its media sponsors, from
 * MainActivity against the API stand-in.
 */
public class EventsTest extends AppTestCase {

	/** Opens the Events tab through HomeFragment's Events button. */
	private ListView openEvents(MainActivity activity) {
		// The click goes through the Events button, so the button's own handler places
		// EventsFragment in fram_home.
		activity.findViewById(R.id.btn_lin_events).performClick();
		waitForFragment(activity, R.id.fram_home, EventsFragment.class);
		// It returns only once the list has rows, so callers can index its children right away.
		return waitForRows(activity, R.id.list_event);
	}

	/** Opens the event of the given row through a click on the row. */
	private void openEvent(MainActivity activity, int position) {
		ListView list = openEvents(activity);
		// The position is also passed as the item id, which is fine as long as the list's click
		// handler does not rely on a separate id.
		list.performItemClick(list.getChildAt(position), position, position);
		waitForFragment(activity, R.id.fram_home, EventDetailFragment.class);
	}

	/** Title, start date, end date and address the detail shows. */
	private static List<String> detail(MainActivity activity) {
		return Arrays.asList(text(activity, R.id.txt_events_detail_name),
				text(activity, R.id.event_start_date), text(activity, R.id.event_end_date),
				text(activity, R.id.txt_event_detail_adress));
	}

	@Test
	public void eventsTabListsTitlesAndStartDates() {
		MainActivity activity = startApp();
		ListView list = openEvents(activity);

		// The expected order is neither ascending nor descending by start date, so the list does
		// not sort the events by date.
		assertEquals(Arrays.asList("Grand Finale", "Charity Gala", "Casting Day"),
				rowTexts(list, R.id.txt_events_sponsers_name));
		assertEquals(Arrays.asList("2024-06-01", "2024-07-10", "2024-03-15"),
				rowTexts(list, R.id.txt_events_sponsers_date));
		// Opening the tab also switches the Events button to its active drawable.
		assertEquals(R.drawable.events_active,
				shadowOf(activity.findViewById(R.id.btn_lin_events).getBackground())
						.getCreatedFromResId());

		// Without an answer from the server the tab says there is no information, also when a
		// rotation comes before the list's task has run: the left screen's result is dropped.
		server.stop();
		// With the server stopped the reload cannot get data. recreateWhileLoading rotates before
		// the list's task has run, so only the new screen's result remains.
		activity = recreateWhileLoading(activity.findViewById(R.id.btn_lin_events));
		waitForFragment(activity, R.id.fram_home, EventsFragment.class);
		// A failed events load shows "No information !", not the slow-network dialog the other
		// screens use.
		assertEquals("No information !", waitForAlert());
	}

	@Test
	public void rowAndPlusButtonOpenThatEventsDetail() {
		MainActivity activity = startApp();
		// Row 2 is used because its start and end dates differ, so the detail must show both dates
		// separately.
		openEvent(activity, 2);
		assertEquals(Arrays.asList("Casting Day", "2024-03-15", "2024-03-16",
				"Arts Centre, 12 Park Lane, Riverton"), detail(activity));
		ImageView picture = (ImageView) activity.findViewById(R.id.img_event_detail);
		// The picture loaded from the event's image URL replaces the no_image1 placeholder.
		waitFor("the event's picture", () -> picture.getDrawable() instanceof BitmapDrawable
				&& shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.no_image1);

		// The Events button can still be used from the detail screen to return to the list.
		ListView list = openEvents(activity);
		// This time the plus button of row 1 opens the detail instead of a row click.
		list.getChildAt(1).findViewById(R.id.btn_event_plus).performClick();
		waitForFragment(activity, R.id.fram_home, EventDetailFragment.class);
		assertEquals(Arrays.asList("Charity Gala", "2024-07-10", "2024-07-10",
				"Harbour Hotel, 5 Quay Road, Lakeside"), detail(activity));
	}

	@Test
	public void galleryShowsTheEventsImagesAndACellOpensThePager() {
		MainActivity activity = startApp();
		openEvent(activity, 0);
		// The gallery button sits on the event detail screen, so it applies to the event just
		// opened.
		activity.findViewById(R.id.btn_model_detail_imagegallary).performClick();
		waitForFragment(activity, R.id.fram_home, Event_Media_Gallary_Image_Fragment.class);
		waitFor("the gallery grid", () -> ((GridView) activity
				.findViewById(R.id.gallary_img_grid_view)).getAdapter() != null);
		GridView grid = (GridView) activity.findViewById(R.id.gallary_img_grid_view);

		assertEquals("Grand Finale", text(activity, R.id.txt_gallary_detail_name));
		String img = server.baseUrl() + "img/";
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals(Arrays.asList(img + "event1_a.png", img + "event1_b.png", img + "event1_c.png"),
				Arrays.asList(grid.getAdapter().getItem(0), grid.getAdapter().getItem(1),
						grid.getAdapter().getItem(2)));

		// getView builds a fresh cell for position 1, and clicking it opens the full-screen pager
		// at that image.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		waitForFragment(activity, R.id.fram_home, FragmentPagerImageDisplay.class);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertEquals(3, pager.getAdapter().getCount());
		// The pager starts on the clicked cell, not on the first image.
		assertEquals(1, pager.getCurrentItem());
		// Measuring and laying the pager out at 480 by 800 makes it create its page views. With
		// the default offscreen limit of one around index 1, pages 0 to 2 are attached, which
		// gives three children.
		pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		pager.layout(0, 0, 480, 800);
		assertEquals(3, pager.getChildCount());

		// Closing the pager returns to the gallery screen.
		activity.findViewById(R.id.btn_close_image).performClick();
		waitForFragment(activity, R.id.fram_home, Event_Media_Gallary_Image_Fragment.class);

		// A rotation re-creates the gallery from its saved state, with the same event's images.
		MainActivity rotated = recreate();
		// The fragment comes back from saved state, so the gallery must show the same event
		// without reopening it.
		waitForFragment(rotated, R.id.fram_home, Event_Media_Gallary_Image_Fragment.class);
		waitFor("the gallery grid after rotation", () -> ((GridView) rotated
				.findViewById(R.id.gallary_img_grid_view)).getAdapter() != null);
		grid = (GridView) rotated.findViewById(R.id.gallary_img_grid_view);
		assertEquals("Grand Finale", text(rotated, R.id.txt_gallary_detail_name));
		assertEquals(Arrays.asList(img + "event1_a.png", img + "event1_b.png", img + "event1_c.png"),
				Arrays.asList(grid.getAdapter().getItem(0), grid.getAdapter().getItem(1),
						grid.getAdapter().getItem(2)));
	}

	@Test
	public void sponsorsListTheEventsSponsorsAndOneOpensItsPage() {
		MainActivity activity = startApp();
		openEvent(activity, 0);
		activity.findViewById(R.id.btn_model_detail_mediasponses).performClick();
		waitForFragment(activity, R.id.fram_home, Event_Media_Sponsers_Fragment.class);
		ListView list = waitForRows(activity, R.id.list_media_sponser_official_list);
		assertEquals(Arrays.asList("Northwind Cosmetics", "Silverline Studio"),
				rowTexts(list, R.id.txt_models_name));

		// A rotation re-creates the sponsors screen from its saved state, with the same sponsors.
		activity = recreate();
		waitForFragment(activity, R.id.fram_home, Event_Media_Sponsers_Fragment.class);
		list = waitForRows(activity, R.id.list_media_sponser_official_list);
		assertEquals(Arrays.asList("Northwind Cosmetics", "Silverline Studio"),
				rowTexts(list, R.id.txt_models_name));

		// A row click opens that sponsor's page in a web view, and the test checks the last URL
		// the WebView loaded.
		list.performItemClick(list.getChildAt(1), 1, 1);
		waitForFragment(activity, R.id.fram_home, Fragment_WebView_Sponser.class);
		WebView web = (WebView) activity.findViewById(R.id.webView1);
		assertEquals("https://example.com/silverline", shadowOf(web).getLastLoadedUrl());

		// Back returns to the sponsor list, so the plus-button path can be tried on row 0.
		activity.onBackPressed();
		list = waitForRows(activity, R.id.list_media_sponser_official_list);
		list.getChildAt(0).findViewById(R.id.btn_models_plus).performClick();
		waitForFragment(activity, R.id.fram_home, Fragment_WebView_Sponser.class);
		web = (WebView) activity.findViewById(R.id.webView1);
		assertEquals("https://example.com/northwind", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void eventWithoutImagesShowsNoInformation() {
		MainActivity activity = startApp();
		// Row 1's event has no images, so its gallery shows the no-information alert instead of a
		// grid.
		openEvent(activity, 1);
		activity.findViewById(R.id.btn_model_detail_imagegallary).performClick();
		waitForFragment(activity, R.id.fram_home, Event_Media_Gallary_Image_Fragment.class);
		assertEquals("No information !", waitForAlert());
	}
}
