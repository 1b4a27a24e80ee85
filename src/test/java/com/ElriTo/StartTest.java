/*
 * Checks the first screen after launch: three nested fragments, the active backgrounds of two tab
 * buttons, the applicants list and the five home buttons. It prints what that screen shows.
 */
package com.ElriTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.Quarevex.Classes.Frag_Applicants_ModelList;
import com.Quarevex.Classes.HomeFragment;
import com.Quarevex.Classes.ModelsFragment;

import org.junit.Test;

import java.util.Arrays;

/**
 * The start, and the README's start command: MainActivity opens on HomeFragment's Contestants tab
 * with the Applicants list loaded from the API stand-in. Prints what the first screen shows.
 */
public class StartTest extends AppTestCase {

	@Test
	public void startShowsHomeOnApplicantsList() {
		MainActivity activity = startApp();
		// The waits follow the nesting: fram_home exists only inside HomeFragment, and the list
		// frame only inside ModelsFragment.
		waitForFragment(activity, R.id.frame_container, HomeFragment.class);
		waitForFragment(activity, R.id.fram_home, ModelsFragment.class);
		waitForFragment(activity, R.id.frame_models_list_detail, Frag_Applicants_ModelList.class);
		ListView list = waitForRows(activity, R.id.list_frag_applicants_models_list);

		// The lines are printed before any assertion, so they appear even when a check fails.
		System.out.println("== MainActivity: " + activity.getActionBar().getTitle());
		System.out.println("home buttons: " + texts(activity.findViewById(R.id.linlay_home_button)));
		System.out.println("applicants: " + rowTexts(list, R.id.txt_models_name));

		assertEquals(Arrays.asList("Anna Lind", "Bea Novak"), rowTexts(list, R.id.txt_models_name));
		assertEquals(R.drawable.contestant_active,
				shadowOf(activity.findViewById(R.id.btn_lin_models).getBackground())
						.getCreatedFromResId());
		assertEquals(R.drawable.applicants_active,
				shadowOf(activity.findViewById(R.id.btn_frag_models_applicants).getBackground())
						.getCreatedFromResId());
		// The home button bar is expected to yield exactly five texts.
		assertTrue(texts(activity.findViewById(R.id.linlay_home_button)).size() == 5);
	}
}
