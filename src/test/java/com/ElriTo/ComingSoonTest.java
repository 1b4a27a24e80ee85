/*
 * Checks that an applicants tab with nobody in the data file gives both the Coming Soon alert and
 * the visible no-info text.
 */
package com.ElriTo;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.Quarevex.Classes.Frag_Applicants_ModelList;

import org.junit.Test;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The stand-in's "null" answer: a tab whose type has nobody shows "Coming Soon".
 */
public class ComingSoonTest extends AppTestCase {

	@Override
	protected Path dataFile() {
		return Paths.get("src/test/resources/data/no-applicants.txt");
	}

	@Test
	public void applicantsTabWithNobodyShowsComingSoon() {
		MainActivity activity = startApp();
		waitForFragment(activity, R.id.frame_models_list_detail, Frag_Applicants_ModelList.class);
		// The alert text ends in three dots and the no-info label in two, so each is checked on
		// its own.
		assertEquals("Coming Soon...", waitForAlert());
		TextView noInfo = (TextView) activity.findViewById(R.id.txt_no_info);
		assertEquals(View.VISIBLE, noInfo.getVisibility());
		assertEquals("Coming Soon..", noInfo.getText().toString().trim());
	}
}
