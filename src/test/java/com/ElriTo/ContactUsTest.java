/*
 * Fills the Contact Us form one field at a time and checks the error each submit shows, then
 * checks what the test server received.
 */
package com.ElriTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.Quarevex.Classes.Context_ContactUs_Fragment;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Contact Us checks its fields in order, then sends them to ContactUs.php.
 */
public class ContactUsTest extends AppTestCase {

	@Test
	public void checksFieldsInOrderThenSendsTheFormAsTyped() {
		MainActivity activity = startApp();
		SideMenuTest.clickMenu(activity, 3);
		waitForFragment(activity, R.id.frame_container, Context_ContactUs_Fragment.class);

		// Each row holds the field, the error a submit must put on it, and the value typed next. A
		// value with a space and no @ fails the email check, which brings up the second email
		// error.
		String[][] steps = {
				{ "name", "Name should not be blank !", "Sara Lee" },
				{ "email", "Email should not be blank !", "sara lee" },
				{ "email", "Please Enter Valid Email ID !", "sara@example.com" },
				{ "subject", "Subject should not be blank !", "Tickets & seats" },
				{ "comment", "Comment should not be blank !", "Two seats, please" } };
		Map<String, Integer> ids = new LinkedHashMap<String, Integer>();
		ids.put("name", R.id.edt_contactus_context_name_frm);
		ids.put("email", R.id.edt_contactus_email);
		ids.put("subject", R.id.edt_contactus_subject);
		ids.put("comment", R.id.edt_contactus_comment);
		for (String[] step : steps) {
			activity.findViewById(R.id.btn_contactus_submit).performClick();
			assertEquals(step[1], error(activity, ids.get(step[0])));
			setText(activity, ids.get(step[0]), step[2]);
		}
		// No request may reach the server while any field fails its check.
		assertTrue(server.contacts().isEmpty());

		activity.findViewById(R.id.btn_contactus_submit).performClick();
		assertEquals("Success ! Your request has been sent.", waitForAlert());
		// The subject's & and the comment's comma must arrive unchanged.
		Map<String, String> sent = server.contacts().get(0);
		assertEquals("Sara Lee", sent.get("name"));
		assertEquals("sara@example.com", sent.get("email"));
		assertEquals("Tickets & seats", sent.get("subject"));
		assertEquals("Two seats, please", sent.get("comment"));
	}
}
