/*
 * Covers side-menu navigation and the Back behaviour on top of the home screen. clickMenu is the
 * shared helper, also used by ShareTest. It opens the menu list through the action bar's home
 * item, taps a row by position and idles, so the chosen fragment's work runs before the caller
 * waits for it. The rows used here are 1 for winners and 4 for the Facebook page.
 */
package com.ElriTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.Quarevex.Classes.Context_Facebook_Fragment;
import com.Quarevex.Classes.Frag_Applicants_ModelList;
import com.Quarevex.Classes.Frag_Winner_ModelList;
import com.Quarevex.Classes.HomeFragment;
import com.Quarevex.Classes.ModelProfileInfolFragment;
import com.Quarevex.Classes.ModelsFragment;

import org.junit.Test;

import java.util.Arrays;

/**
 * The side menu's Winners and Facebook rows, and Back.
 */
public class SideMenuTest extends AppTestCase {

	/** Opens the side menu with the action bar's home button and taps a row. */
	static void clickMenu(MainActivity activity, int position) {
		ListView menu = (ListView) activity.findViewById(R.id.list_slidermenu);
		// clickMenuItem delivers the home item to the activity as a tap on it would. The list
		// turning VISIBLE shows that this opens the menu.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals(View.VISIBLE, menu.getVisibility());
		// No row view is passed, and the position doubles as the id. The list being GONE right
		// afterwards shows that a row click also closes the menu.
		menu.performItemClick(null, position, position);
		assertEquals(View.GONE, menu.getVisibility());
		// Lets pending main-thread work, such as the fragment change, run before the caller
		// continues.
		idle();
	}

	@Test
	public void winnersRowOpensHomeOnWinnersTab() {
		MainActivity activity = startApp();
		// Waits for the start-up list first, so its load has finished before the menu switches
		// tabs.
		waitForRows(activity, R.id.list_frag_applicants_models_list);
		clickMenu(activity, 1);
		waitForFragment(activity, R.id.frame_models_list_detail, Frag_Winner_ModelList.class);
		// The winners tab reuses the same ListView id as applicants, so this wait is for the
		// winner rows.
		ListView list = waitForRows(activity, R.id.list_frag_applicants_models_list);
		assertEquals(Arrays.asList("Grace Kim", "Hanna Olsen"), rowTexts(list, R.id.txt_models_name));
		assertEquals(R.drawable.winner_active,
				shadowOf(activity.findViewById(R.id.btn_frag_models_winner).getBackground())
						.getCreatedFromResId());
		// The application's instanceId is expected to still be 0 after this navigation.
		assertEquals(0, ((ElriToApplication) activity.getApplication()).instanceId);
	}

	@Test
	public void backFromProfileReturnsToListThenLeaves() {
		MainActivity activity = startApp();
		ListView list = waitForRows(activity, R.id.list_frag_applicants_models_list);
		list.performItemClick(list.getChildAt(0), 0, 0);
		waitForFragment(activity, R.id.fram_home, ModelProfileInfolFragment.class);

		// The first Back pops the profile. The models fragment comes back with its applicants tab,
		// and the list loads again while the activity keeps running.
		activity.onBackPressed();
		waitForFragment(activity, R.id.fram_home, ModelsFragment.class);
		waitForFragment(activity, R.id.frame_models_list_detail, Frag_Applicants_ModelList.class);
		list = waitForRows(activity, R.id.list_frag_applicants_models_list);
		assertEquals("Anna Lind", rowTexts(list, R.id.txt_models_name).get(0));
		assertTrue(fragmentIn(activity, R.id.frame_container) instanceof HomeFragment);
		assertFalse(activity.isFinishing());

		// With nothing left to pop, a second Back finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void facebookRowLoadsThePageInTheWebView() {
		MainActivity activity = startApp();
		clickMenu(activity, 4);
		waitForFragment(activity, R.id.frame_container, Context_Facebook_Fragment.class);
		WebView webView = (WebView) activity.findViewById(R.id.webView1);
		assertEquals("https://facebook.com/examplepage", shadowOf(webView).getLastLoadedUrl());

		// Leaving the app pauses the page, and coming back resumes it.
		controller.pause().stop();
		assertTrue(shadowOf(webView).wasOnPauseCalled());
		controller.restart().resume();
		assertTrue(shadowOf(webView).wasOnResumeCalled());
	}
}
