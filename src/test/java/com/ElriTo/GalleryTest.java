/*
 * Covers the Gallery tab and the screens it leads to: the image album with its full-screen pager,
 * the video album, the two web-view video screens, and ImagePagerAdapter. The last three are shown
 * by hand through show or a bare ViewPager. Each test opens the gallery or places a screen, polls
 * until pagers or grids have adapters, then reads titles, image-loader URLs, started intents,
 * toasts and dialogs. Rotations go through recreate, with lookups repeated on the returned
 * activity. Loads that time out or are rotated away must leave only the new screen's dialog and no
 * progress dialog showing.
 */
package com.ElriTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Fragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.Adapter.ImagePagerAdapter;
import com.Model.FragmentStack;
import com.Model.GallryModel;
import com.Quarevex.Classes.FragmentPagerImageDisplay;
import com.Quarevex.Classes.Fragment_WebView_Gallary_Video;
import com.Quarevex.Classes.Fragment_WebView_Model_Video;
import com.Quarevex.Classes.GallaryFragment;
import com.Quarevex.Classes.Gallary_Image_Fragment;
import com.Quarevex.Classes.Gallary_Video_Fragment;
import com.keyes.youtube.OpenYouTubePlayerActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Gallery tab, its image album with the full-screen pager, its video album, and the
 * gallery's screens (the two web-view video screens and ImagePagerAdapter, which nothing in the
 * app opens). The albums, the full-screen pager and the gallery's web-view video screen are also
 * shown after a rotation, and loads that time out or are rotated away are covered. The data is
 * the shipped gallery with one empty link in Final Walk.
 */
public class GalleryTest extends AppTestCase {

	@Override
	protected Path dataFile() {
		// Every test in this class uses this gallery data, with no per-test choice.
		return Paths.get("src/test/resources/data/gallery.txt");
	}

	@Test
	public void galleryTabFillsImageAndVideoPagers() throws IOException {
		MainActivity activity = startApp();
		ViewPager images = openGallery(activity, R.id.gallary_pager_image);
		// Each album title gets "(Click Here for View)" appended on its page.
		assertEquals(Arrays.asList("Opening Night(Click Here for View)", "Backstage(Click Here for View)"),
				pageTitles(images, R.id.txt_gallary_persian_beautyavards_sponsers_img));
		// The cover shown is the first image of the first album, taken from the image loader's
		// key.
		assertEquals(server.baseUrl() + "img/gallery1.png",
				shownUrl(page(images, 0).findViewById(R.id.image_gallary_adapter)));
		ViewPager videos = pager(activity, R.id.gallary_pager_video);
		assertEquals(Arrays.asList("Final Walk(Click Here for View)", "Interviews(Click Here for View)"),
				pageTitles(videos, R.id.txt_gallary_persian_beautyavards_sponsers_video));
		assertEquals(server.baseUrl() + "img/gallery4.png",
				shownUrl(page(videos, 1).findViewById(R.id.video_gallary_adapter)));

		// A load that times out shows the slow-network dialog.
		try (ServerSocket silent = silentServer()) {
			// While the silent socket is open the gallery reload gets no answer and ends in the
			// slow-network dialog. The socket is closed when the try block ends.
			activity.findViewById(R.id.btn_lin_gallary).performClick();
			assertEquals("Slow Network ! Please try again later.", waitForAlert());
		}
		// A rotation while the gallery loads, answered with an error: the old screen's progress
		// dialog goes with it and its answer is dropped; the new screen shows its own.
		activity = recreateWhileLoadingAnError("/GetGallery.php",
				activity.findViewById(R.id.btn_lin_gallary));
		// The rotation came while GetGallery.php was being answered with an error, so the
		// recreated activity must again hold GallaryFragment.
		waitForFragment(activity, R.id.fram_home, GallaryFragment.class);
		assertEquals("Slow Network ! Please try again later.", waitForAlert());
		// Only the new screen's dialog should remain. A progress dialog left by the old screen
		// would fail this check.
		assertNoProgressShowing();
	}

	@Test
	public void imageAlbumOpensFullScreenPagerAtCellAndCloseReturns() {
		MainActivity activity = startApp();
		ViewPager images = openGallery(activity, R.id.gallary_pager_image);
		// Tapping the title text on page 0, rather than the page itself, opens that album.
		page(images, 0).findViewById(R.id.txt_gallary_persian_beautyavards_sponsers_img).performClick();
		// The album fragment is kept so that the close step at the end can be checked by identity.
		Gallary_Image_Fragment album = waitForFragment(activity, R.id.fram_home, Gallary_Image_Fragment.class);
		GridView grid = waitForGrid(activity, R.id.gallary_img_grid_view);
		assertEquals("Opening Night", text(activity, R.id.txt_gallary_detail_name));
		String img = server.baseUrl() + "img/";
		assertEquals(Arrays.asList(img + "gallery1_a.png", img + "gallery1_b.png", img + "gallery1_c.png"),
				items(grid));

		// A rotation keeps the album and then the full-screen pager, with their images.
		activity = recreate();
		waitForFragment(activity, R.id.fram_home, Gallary_Image_Fragment.class);
		grid = waitForGrid(activity, R.id.gallary_img_grid_view);
		assertEquals("Opening Night", text(activity, R.id.txt_gallary_detail_name));
		assertEquals(Arrays.asList(img + "gallery1_a.png", img + "gallery1_b.png", img + "gallery1_c.png"),
				items(grid));

		// Cell 1 is opened before the next rotation, so the full-screen pager has to restore both
		// its images and its position.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		waitForFragment(activity, R.id.fram_home, FragmentPagerImageDisplay.class);
		activity = recreate();
		FragmentPagerImageDisplay full = waitForFragment(activity, R.id.fram_home, FragmentPagerImageDisplay.class);
		// The pager is looked up through the fragment's own view, so it belongs to the restored
		// FragmentPagerImageDisplay.
		ViewPager pager = (ViewPager) full.getView().findViewById(R.id.pager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		assertEquals(img + "gallery1_b.png", shownUrl(page(pager, 1).findViewById(R.id.image)));

		activity.findViewById(R.id.btn_close_image).performClick();
		// Closing must return the very album object captured before both rotations, not a new one,
		// and its grid still holds three cells.
		assertSame(album, waitForFragment(activity, R.id.fram_home, Gallary_Image_Fragment.class));
		assertEquals(3, waitForGrid(activity, R.id.gallary_img_grid_view).getAdapter().getCount());
	}

	@Test
	public void videoAlbumCellOpensPlayerAndEmptyLinkToasts() throws IOException {
		MainActivity activity = startApp();
		openGallery(activity, R.id.gallary_pager_image);
		page(pager(activity, R.id.gallary_pager_video), 0)
				.findViewById(R.id.txt_gallary_persian_beautyavards_sponsers_video).performClick();
		waitForFragment(activity, R.id.fram_home, Gallary_Video_Fragment.class);
		GridView grid = waitForGrid(activity, R.id.gallary_video_grid_view);
		assertEquals("Final Walk", text(activity, R.id.txt_gallary_video_detail_name));
		// Final Walk has three cells, and cell 1 is the empty link the data adds.
		assertEquals(3, grid.getAdapter().getCount());

		// A rotation keeps the album with its cells.
		activity = recreate();
		waitForFragment(activity, R.id.fram_home, Gallary_Video_Fragment.class);
		grid = waitForGrid(activity, R.id.gallary_video_grid_view);
		assertEquals("Final Walk", text(activity, R.id.txt_gallary_video_detail_name));
		assertEquals(3, grid.getAdapter().getCount());

		// Cell 0 has a link, so clicking it starts the player with that video's data string.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(OpenYouTubePlayerActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("ytv:Fw1aBc2dEf3", started.getDataString());

		// Cell 1 has an empty link, so it only shows a toast and starts no activity.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		assertEquals("No valid url found", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// A rotation while the album loads, answered with an error: the old screen's progress
		// dialog goes with it and its answer is dropped; the new screen shows its own.
		activity.onBackPressed();
		// Back returns to GallaryFragment, whose video pager supplies the title to tap during the
		// rotation.
		ViewPager videos = pager(activity, R.id.gallary_pager_video);
		activity = recreateWhileLoadingAnError("/GetGalleryItems.php",
				page(videos, 0).findViewById(R.id.txt_gallary_persian_beautyavards_sponsers_video));
		// The rotation came while GetGalleryItems.php was being answered with an error, so the
		// recreated screen is the video album and only its own dialog shows.
		waitForFragment(activity, R.id.fram_home, Gallary_Video_Fragment.class);
		assertEquals("Slow Network ! Please try again later.", waitForAlert());
		assertNoProgressShowing();
	}

	@Test
	public void webViewVideoScreensLoadLinkAndRefuseNull() {
		MainActivity activity = startApp();
		// The startup list must finish loading before screens are placed by hand, so they are not
		// replaced by its result.
		waitForRows(activity, R.id.list_frag_applicants_models_list);
		GallryModel link = new GallryModel();
		// The link has spaces around it, and the screen loads it trimmed.
		link.setImage(" https://youtu.be/Fw4gHi5jKl6 ");
		GallryModel none = new GallryModel();
		// The literal text "null" is the value these screens treat as having no link.
		none.setImage("null");
		ArrayList<GallryModel> videos = new ArrayList<GallryModel>(Arrays.asList(link, none));

		// Index 0 picks the link entry from videos.
		Fragment linkScreen = show(activity, new Fragment_WebView_Gallary_Video(0, videos, activity));
		assertEquals("https://youtu.be/Fw4gHi5jKl6", loadedUrl(linkScreen));
		// Leaving and coming back resumes the page that onPause paused.
		controller.pause().resume();
		// The pause and resume of the controller must reach the WebView, as the two shadow flags
		// show.
		assertTrue(shadowOf(webView(linkScreen)).wasOnPauseCalled());
		assertTrue(shadowOf(webView(linkScreen)).wasOnResumeCalled());
		// A rotation keeps the screen and its link.
		activity = recreate();
		assertEquals("https://youtu.be/Fw4gHi5jKl6",
				loadedUrl(waitForFragment(activity, R.id.fram_home, Fragment_WebView_Gallary_Video.class)));
		// Index 1 is the "null" entry, so nothing is loaded and an alert appears instead.
		assertNull(loadedUrl(show(activity, new Fragment_WebView_Gallary_Video(1, videos, activity))));
		assertEquals("No Url found....", waitForAlert());
		// The first alert is dismissed so the next wait sees the model video screen's own alert.
		dismissAlert();

		assertEquals("https://youtu.be/Iv7mNo8pQr9",
				loadedUrl(show(activity, new Fragment_WebView_Model_Video("https://youtu.be/Iv7mNo8pQr9", activity))));
		assertNull(loadedUrl(show(activity, new Fragment_WebView_Model_Video("null", activity))));
		assertEquals("No Url found....", waitForAlert());
	}

	@Test
	public void imagePagerAdapterGivesPagePerUrl() {
		MainActivity activity = startApp();
		// The pager is added to fram_home, so it has a parent in the activity's view tree while
		// its pages are built.
		ViewPager pager = new ViewPager(activity);
		((ViewGroup) activity.findViewById(R.id.fram_home)).addView(pager);
		String img = server.baseUrl() + "img/";
		pager.setAdapter(new ImagePagerAdapter(
				new ArrayList<String>(Arrays.asList(img + "slide1.png", img + "slide2.png", img + "slide3.png")),
				activity));
		for (int i = 0; i < 3; i++) {
			// Page i must ask the loader for slide i+1: page 0 gets slide1.png, page 2 gets
			// slide3.png.
			assertEquals(img + "slide" + (i + 1) + ".png", shownUrl(page(pager, i).findViewById(R.id.image)));
		}
		assertEquals(3, pager.getAdapter().getCount());
	}

	// ---- helpers ----

	/** Taps the Gallery button and waits for the given pager of GallaryFragment to be filled. */
	private static ViewPager openGallery(MainActivity activity, int pagerId) {
		// The click goes through the Gallery button, so its handler places GallaryFragment in
		// fram_home.
		activity.findViewById(R.id.btn_lin_gallary).performClick();
		waitForFragment(activity, R.id.fram_home, GallaryFragment.class);
		return pager(activity, pagerId);
	}

	private static ViewPager pager(Activity activity, int pagerId) {
		waitFor("a filled pager", () -> {
			ViewPager pager = (ViewPager) activity.findViewById(pagerId);
			return pager != null && pager.getAdapter() != null;
		});
		return (ViewPager) activity.findViewById(pagerId);
	}

	/** Page i of the pager, made the way the pager makes it. */
	private static View page(ViewPager pager, int i) {
		// instantiateItem builds the page as the pager would and may add it to the pager.
		return (View) pager.getAdapter().instantiateItem(pager, i);
	}

	private static List<String> pageTitles(ViewPager pager, int textId) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			out.add(((TextView) page(pager, i).findViewById(textId)).getText().toString());
		}
		return out;
	}

	/** The image URL the app's image loader was given for the view. */
	private static String shownUrl(View image) {
		String key = ImageLoader.getInstance().getLoadingUriForView((ImageView) image);
		// The key is the URL plus an underscore and a size, so the text before the last underscore
		// is the URL. The view must have had a load started, because a null key would throw here.
		return key.substring(0, key.lastIndexOf('_'));
	}

	private static GridView waitForGrid(Activity activity, int gridId) {
		waitFor("cells of a grid", () -> {
			GridView grid = (GridView) activity.findViewById(gridId);
			// A grid counts as ready only with at least one cell, so an adapter that has not been
			// filled yet is not enough.
			return grid != null && grid.getAdapter() != null && grid.getAdapter().getCount() > 0;
		});
		return (GridView) activity.findViewById(gridId);
	}

	private static List<Object> items(GridView grid) {
		List<Object> out = new ArrayList<Object>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			out.add(grid.getAdapter().getItem(i));
		}
		return out;
	}

	/** Places the screen in fram_home and pushes it on the app's stack, as the other screens do. */
	private static Fragment show(Activity activity, Fragment fragment) {
		// The entry records fram_home and the fragment in the same way the app's stack entries do,
		// so back navigation can find it.
		FragmentStack entry = new FragmentStack();
		entry.setFragmentid(R.id.fram_home);
		entry.setFragment(fragment);
		((ElriToApplication) activity.getApplication()).fragmentStack.push(entry);
		// The stack push comes before the replace, so the screen is on the stack by the time it is
		// shown.
		activity.getFragmentManager().beginTransaction().replace(R.id.fram_home, fragment).commit();
		// The wait ends only when fram_home holds this exact fragment object and its view exists,
		// so callers can read the WebView.
		waitFor("the screen", () -> fragmentIn(activity, R.id.fram_home) == fragment
				&& fragment.getView() != null);
		return fragment;
	}

	private static String loadedUrl(Fragment fragment) {
		return shadowOf(webView(fragment)).getLastLoadedUrl();
	}

	private static WebView webView(Fragment fragment) {
		return (WebView) fragment.getView().findViewById(R.id.webView1);
	}


	/** No progress dialog is left showing, the left screen's included. */
	private static void assertNoProgressShowing() {
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			// Every dialog shown during the test is checked, including any left over from the
			// screen a rotation replaced.
			assertFalse(shown instanceof ProgressDialog && shown.isShowing());
		}
	}

	private static void dismissAlert() {
		// The latest alert is dismissed and the looper is idled, so the dismissal is processed
		// before the next screen is shown.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		idle();
	}
}
