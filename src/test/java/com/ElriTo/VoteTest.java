/*
 * Tests voting: the Vote tab's model list, the profile opened from it, the vote screen's email
 * checks against the server's recorded votes, and the closed and failing cases. openVoteTab taps
 * the Vote tab and waits for its rows. waitForResult reads a result alert, then dismisses it so
 * that a later wait does not read the same dialog again. The base class's server records votes in
 * votes(), and its status is set with setVoteStatus before the app starts.
 */
package com.ElriTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.Quarevex.Classes.ModelProfileInfolFragment;
import com.Quarevex.Classes.ModelVoteDeatialFragment;
import com.Quarevex.Classes.VoteFragment;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/**
 * The Vote tab's list, the profile it opens, the vote screen, and voting closed.
 */
public class VoteTest extends AppTestCase {

	private ListView openVoteTab(MainActivity activity) {
		activity.findViewById(R.id.btn_lin_vote).performClick();
		waitForFragment(activity, R.id.fram_home, VoteFragment.class);
		return waitForRows(activity, R.id.list_home_model);
	}

	/** Waits for a result alert (not the progress dialog) and gives its message. */
	private static String waitForResult() {
		String message = waitForAlert();
		// Dismissing the dialog after reading it keeps it from being mistaken for the next result.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		// Trimmed because the alert messages may carry surrounding whitespace.
		return message.trim();
	}

	@Test
	public void voteTabListsModelsWithCityStateAndVoteButtons() {
		MainActivity activity = startApp();
		ListView list = openVoteTab(activity);

		assertEquals(R.drawable.vote_active, shadowOf(activity.findViewById(R.id.btn_lin_vote)
				.getBackground()).getCreatedFromResId());
		assertEquals(Arrays.asList("Anna Lind", "Bea Novak", "Carla Reyes", "Dana Fox", "Elena Marsh",
				"Fiona Hale", "Grace Kim", "Hanna Olsen"), rowTexts(list, R.id.txt_home_model_name));
		View row = list.getChildAt(2);
		// A row's texts, in view order, are name, city, state, the Vote button and the plus
		// button.
		assertEquals(Arrays.asList("Carla Reyes", "Riverton", "Texas", "Vote", "+"), texts(row));
		// Voting is open by default, so every row's vote button is visible.
		for (int i = 0; i < list.getChildCount(); i++) {
			assertEquals(View.VISIBLE,
					list.getChildAt(i).findViewById(R.id.btn_home_model_vote).getVisibility());
		}
	}

	@Test
	public void plusButtonAndRowOpenProfile() {
		MainActivity activity = startApp();
		ListView list = openVoteTab(activity);

		// A profile opened by a row's plus button hides its vote button, unlike a profile opened
		// by tapping the row.
		list.getChildAt(3).findViewById(R.id.btn_home_model_plus).performClick();
		waitForFragment(activity, R.id.fram_home, ModelProfileInfolFragment.class);
		assertEquals("Dana Fox", texts(activity.findViewById(R.id.txt_model_detail_name)).get(0));
		assertEquals(View.GONE,
				activity.findViewById(R.id.btn_home_model_Profile_vote).getVisibility());

		// The profile replaced the Vote fragment in fram_home, so the tab is opened again to get a
		// fresh list.
		list = openVoteTab(activity);
		list.performItemClick(list.getChildAt(0), 0, 0);
		ModelProfileInfolFragment profile = waitForFragment(activity, R.id.fram_home,
				ModelProfileInfolFragment.class);
		assertEquals("Anna Lind", texts(activity.findViewById(R.id.txt_model_detail_name)).get(0));
		View vote = profile.getView().findViewById(R.id.btn_home_model_Profile_vote);
		assertEquals(View.VISIBLE, vote.getVisibility());
		// The profile's vote button opens the vote screen for the same model. In view order its
		// texts include an empty email field.
		vote.performClick();
		ModelVoteDeatialFragment screen = waitForFragment(activity, R.id.fram_home,
				ModelVoteDeatialFragment.class);
		assertEquals(Arrays.asList("Anna Lind", "Springfield", "Profile", "", "Vote Now"),
				texts(screen.getView()));
	}

	@Test
	public void voteScreenChecksEmailCountsVoteAndRefusesSecond() {
		MainActivity activity = startApp();
		ListView list = openVoteTab(activity);
		// Row 2's vote button goes straight to the vote screen, with no profile in between.
		list.getChildAt(2).findViewById(R.id.btn_home_model_vote).performClick();
		waitForFragment(activity, R.id.fram_home, ModelVoteDeatialFragment.class);
		// a rotation keeps the vote screen and its model
		activity = recreate();
		ModelVoteDeatialFragment screen = waitForFragment(activity, R.id.fram_home,
				ModelVoteDeatialFragment.class);
		assertEquals(Arrays.asList("Carla Reyes", "Riverton", "Profile", "", "Vote Now"),
				texts(screen.getView()));
		// The views are looked up on the activity that recreate returned.
		EditText email = (EditText) activity.findViewById(R.id.edt_vote_detail_context_email_frm);
		View voteNow = activity.findViewById(R.id.btn_vote_detail_context_votenow_frm);

		// A blank email and then a malformed one each set an error and send nothing, so the server
		// has recorded no vote.
		voteNow.performClick();
		assertEquals("Email should not be blank !", email.getError().toString());
		email.setText("fan.example.com");
		voteNow.performClick();
		assertEquals("Please Enter Valid Email ID !", email.getError().toString());
		assertTrue(server.votes().isEmpty());

		email.setText("fan@example.com");
		voteNow.performClick();
		assertEquals("Success ! Your request has been sent.", waitForResult());
		// The recorded vote carries model 3 for the row at index 2, together with the entered
		// email.
		assertEquals(1, server.votes().size());
		assertEquals("3", server.votes().get(0).get("model"));
		assertEquals("fan@example.com", server.votes().get(0).get("email"));

		// A second vote with the same email is refused: the alert text differs and the count stays
		// at 1.
		voteNow.performClick();
		assertEquals("Already Voted", waitForResult());
		assertEquals(1, server.votes().size());
	}

	@Test
	public void votingClosedHidesRowButtonsAndProfileVoteAlerts() {
		// Set before startApp, so the closed status is already there when the Vote tab loads.
		server.setVoteStatus("closed");
		MainActivity activity = startApp();
		ListView list = openVoteTab(activity);
		// Closed voting makes the row buttons INVISIBLE, which keeps their space, rather than
		// GONE.
		assertEquals(View.INVISIBLE,
				list.getChildAt(0).findViewById(R.id.btn_home_model_vote).getVisibility());

		list.performItemClick(list.getChildAt(0), 0, 0);
		ModelProfileInfolFragment profile = waitForFragment(activity, R.id.fram_home,
				ModelProfileInfolFragment.class);
		// The profile's vote button still responds, but only with an alert, and the profile stays
		// on screen.
		profile.getView().findViewById(R.id.btn_home_model_Profile_vote).performClick();
		assertEquals("Now Voting is close...", waitForResult());
		assertTrue(fragmentIn(activity, R.id.fram_home) instanceof ModelProfileInfolFragment);
	}

	/** The models arrive but the vote status does not: the slow-network alert, not a crash. */
	@Test
	public void voteStatusMissingShowsSlowNetwork() throws Exception {
		MainActivity activity = startApp();
		waitForRows(activity, R.id.list_frag_applicants_models_list);
		// Started after the home list has loaded. It answers the vote-list path with a single
		// model.
		HttpServer modelsOnly = answerOnly("/GetModelsForVote.php", "{\"model\":[{\"ModelID\":\"1\","
				+ "\"ModelName\":\"Anna Lind\",\"ModelImage\":\"\",\"City\":\"Springfield\","
				+ "\"State\":\"Ohio\"}]}");
		try {
			activity.findViewById(R.id.btn_lin_vote).performClick();
			waitForFragment(activity, R.id.fram_home, VoteFragment.class);
			assertEquals("Slow Network ! Please try again later.", waitForResult());
		} finally {
			// Stopped in finally so this one-path server cannot answer later tests.
			modelsOnly.stop(0);
		}
	}

	/** Rotating while the list loads, answered with an error: the first screen's late answer is
	 * dropped, the new one shows the slow-network dialog. */
	@Test
	public void rotationWhileTheListLoadsKeepsTheScreen() throws Exception {
		MainActivity activity = startApp();
		waitForRows(activity, R.id.list_frag_applicants_models_list);
		// Only the returned activity is live after the rotation, so the rest of the test uses it.
		activity = recreateWhileLoadingAnError("/GetModelsForVote.php",
				activity.findViewById(R.id.btn_lin_vote));
		waitForFragment(activity, R.id.fram_home, VoteFragment.class);
		assertEquals("Slow Network ! Please try again later.", waitForResult());
	}
}
