/*
 * Fills the notice table from the site's getNotices answer, then opens MessageNoticeActivity and
 * drives its list rows and email dialog. storeNotices is also reused by SettingActivityTest to get
 * a known unread count. Rows are built straight from the adapter rather than from the laid-out
 * ListView, so each check sees the adapter's current data. Joining goes through the dialog that
 * askEmail fills in. The tests then read the stored reply status through NewsDao.
 */
package org.drarolor.newsapp.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.TestSupport;
import org.drarolor.newsapp.data.ContentParser;
import org.drarolor.newsapp.database.NewsDao;
import org.drarolor.newsapp.util.AppConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageNoticeActivityTest extends TestSupport {

	/** Stores the site's notices as the home screen does (NoticesCallback). */
	static void storeNotices() throws Exception {
		// Both format arguments are empty, and the site answers an empty update time and publish
		// date with every notice.
		InputStream in = new URL(String.format(AppConfig.noticesUrl, "", "")).openStream();
		// The "\\A" delimiter makes next() return the whole stream as one token.
		String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		new NewsDao(RuntimeEnvironment.getApplication())
				.saveNotices(new ContentParser().parseNotices("{\"getNotices\":" + json + "}"));
	}

	private static View row(ListView list, int position) {
		// Passing no convertView inflates a new row each time, so a row built after a status
		// change shows the new state.
		return list.getAdapter().getView(position, null, list);
	}

	private static Dialog askEmail(MessageNoticeActivity activity, ListView list, String email) {
		// Row 1 is the notice whose join button is visible. askEmail only submits the dialog and
		// leaves the outcome for the caller to assert.
		row(list, 1).findViewById(R.id.notice_item_join_button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.notice_commit_email_et)).setText(email);
		dialog.findViewById(R.id.notice_commit_save_btn).performClick();
		return dialog;
	}

	@Test
	public void listsUnexpiredNoticesAndJoinsOneWithAnEmail() throws Exception {
		storeNotices();
		MessageNoticeActivity activity = Robolectric.buildActivity(MessageNoticeActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.notice_listview);
		// Only unexpired notices are listed, and the data yields two of them.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("新版本上线", ((TextView) row(list, 0).findViewById(R.id.notice_item_title_tv)).getText().toString());
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.notice_item_join_button).getVisibility());
		assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.notice_item_join_button).getVisibility());

		askEmail(activity, list, "reader@mail.example");
		// The reply is sent asynchronously, so the test polls the DAO until notice 1's stored
		// status turns from "0" to "1".
		TestSupport.waitFor(() -> "1".equals(new NewsDao(activity).getUnexpiredNotices().get(1).getReplyStatus()));
		assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.notice_item_has_joined_iv).getVisibility());
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.notice_item_join_button).getVisibility());
		assertEquals("reader@mail.example", AppConfig.preferences.getString("lastEmailAddress", ""));
	}

	@Test
	public void aBadEmailAddressIsRefused() throws Exception {
		storeNotices();
		MessageNoticeActivity activity = Robolectric.buildActivity(MessageNoticeActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.notice_listview);
		// This address has no "@", so it must be refused with a toast while the dialog stays open.
		Dialog dialog = askEmail(activity, list, "reader.mail.example");
		assertEquals(activity.getString(R.string.illeagal_email_input), ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		// The status stays "0", which shows that no reply was recorded.
		assertEquals("0", new NewsDao(activity).getUnexpiredNotices().get(1).getReplyStatus());
	}
}
