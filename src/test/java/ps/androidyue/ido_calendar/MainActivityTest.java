/*
 * Robolectric tests drive MainActivity's options menu and check the calendar page it loads, the
 * menu titles, and the dialog or started intent each item leads to. Every test reads items by
 * index, so all of them rest on the order that menuHoldsItemsInOrder checks. The upgrade tests set
 * AppConfig.updateUrl before choosing the item, to a temp file holding a properties answer or to a
 * path that does not exist.
 */
package ps.androidyue.ido_calendar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.webkit.WebView;

import com.google.code.cakedroid.config.AppConfig;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets its own activity, already
	 * created and resumed by setup(). The menu is read after that, once the options menu has been
	 * built.
	 */
	private MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	private Menu menu = shadowOf(activity).getOptionsMenu();

	// Picks a menu item; gives the dialog it leads to once GetInfoThread is done.
	private AlertDialog select(int index) {
		menu.performIdentifierAction(menu.getItem(index).getItemId(), 0);
		// The update check finishes on another thread and posts its dialog to the main looper, so
		// one idle() may come too early. Polling for up to 5 seconds lets the progress dialog be
		// replaced. If time runs out, the progress dialog is returned and the caller's checks
		// fail.
		long end = System.currentTimeMillis() + 5000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
		} while (ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog && System.currentTimeMillis() < end);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private String message(int index) {
		// Throws a NullPointerException if the item showed no dialog at all.
		return shadowOf(select(index)).getMessage().toString();
	}

	private void serve(String answer) throws Exception {
		// A file: URI lets the update check read a local file the same way it reads a server, one
		// key=value pair per line.
		AppConfig.updateUrl = Files.writeString(Files.createTempFile("version", ""), answer).toUri().toString();
	}

	private Intent chosen(int index) {
		select(index);
		// Share and feedback start a chooser, and the intent the user would send sits inside it
		// under EXTRA_INTENT.
		return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void launchShowsCalendarPage() throws Exception {
		WebView webView = activity.findViewById(R.id.webview);
		assertEquals("file:///android_asset/calendar1.html", shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		// Opening the asset throws if calendar1.html is not packaged, so the test fails even
		// though the URL matched.
		activity.getAssets().open("calendar1.html").close();
	}

	@Test
	public void menuHoldsItemsInOrder() {
		String titles = "";
		for (int i = 0; i < menu.size(); i++) {
			titles += menu.getItem(i).getTitle() + " ";
		}
		// The loop adds a space after each title, so the trailing space is expected.
		assertEquals("About Upgrade Share Feedback Exit ", titles);
	}

	@Test
	public void aboutShowsAppAndAuthor() {
		assertEquals("Calendar\n1.0\nA month calendar.\nCalendar team\ncalendar@example.com\n", message(0));
	}

	@Test
	public void upgradeShowsNewVersionAndOpensDownload() throws Exception {
		// 1.10 must count as newer than the app's 1.0, so the dialog offers the upgrade.
		serve("new_version=1.10\ndownload_url=http://localhost/c.apk");
		AlertDialog dialog = select(1);
		assertTrue(shadowOf(dialog).getMessage().toString().contains("\nVersion: 1.10\n"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs any work queued by the click before the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://localhost/c.apk", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void upgradeNeedsNoneWithOwnVersion() throws Exception {
		serve("new_version=1.0");
		assertEquals("No new version.", message(1));
	}

	@Test
	public void upgradeNeedsNoneWithoutServer() {
		// Reading a file that does not exist fails, and this case must still end in the same "No
		// new version." message.
		AppConfig.updateUrl = "file:/none";
		assertEquals("No new version.", message(1));
	}

	@Test
	public void shareSendsAppText() {
		Intent intent = chosen(2);
		assertEquals("Calendar", intent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Try Calendar!", intent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void feedbackEmailsAuthor() {
		Intent intent = chosen(3);
		assertEquals("calendar@example.com", intent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Feedback on Calendar 1.0:", intent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void exitFinishes() {
		select(4);
		assertTrue(activity.isFinishing());
	}
}
