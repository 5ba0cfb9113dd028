/*
 * Shows a bundled calendar page in a JavaScript-enabled WebView and offers a menu for about,
 * upgrade check, share, feedback and exit. An upgrade check shows a progress dialog and fetches
 * server version info on a worker thread. It then passes that info back through a main-thread
 * Handler, which stores it in serverInfo and rebuilds the upgrade dialog. createUpgradeDialog
 * reads serverInfo, so that dialog is shown only after the handler has filled it.
 */
package ps.androidyue.ido_calendar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.code.cakedroid.config.AppConfig;
import com.google.code.cakedroid.handler.DialogHandler;
import com.google.code.cakedroid.handler.FeedbackHandler;
import com.google.code.cakedroid.handler.ShareHandler;
import com.google.code.cakedroid.handler.VersionHandler;

import java.util.HashMap;
import java.util.Map;

import net.youmi.android.AdManager;

public class MainActivity extends Activity {

	private WebView webView;

	/**
	 * Set before GetInfoThread starts so the handler has a dialog to dismiss when the result
	 * arrives.
	 */
	private AlertDialog mProgressDialog;

	private final int MENU_ITEM_ABOUT = 0;
	private final int MENU_ITEM_UPGRADE = 1;
	private final int MENU_ITEM_SHARE = 2;
	private final int MENU_ITEM_FEEDBACK = 3;
	private final int MENU_ITEM_EXIT = 4;

	private final int DIALOG_ID_ABOUT = 0;
	private final int DIALOG_ID_UPGRADE = 1;

	private final int GET_UPDATE_INFO = 1;

	/**
	 * Null until the first upgrade fetch is delivered on the main thread.
	 */
	private Map<String, String> serverInfo;

	private DialogHandler dialogHandler;
	private VersionHandler versionHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		initWebView();
		initAdView();

		initValues();

	}

	private void initWebView() {
		webView = findViewById(R.id.webview);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);

		webView.loadUrl("file:///android_asset/calendar1.html");
	}

	private void initAdView() {
		AdManager.init(this, "YOUR_YOUMI_APP_ID",
				"YOUR_YOUMI_APP_SECRET", 30, false);
	}

	private void initValues() {
		// Must run in onCreate, since upgrade checks and createUpgradeDialog both use
		// versionHandler.
		versionHandler = new VersionHandler(this);
		versionHandler
				.initVersionFromPackageManager(AppConfig.appDefaultVersion);

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// showDialog caches the dialog per id, so this runs once per id until removeDialog
		// discards it.
		switch (id) {
		case DIALOG_ID_ABOUT:
			dialog = createAboutDialog();
			break;
		case DIALOG_ID_UPGRADE:
			dialog = createUpgradeDialog();
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_ITEM_ABOUT, 0, R.string.menu_about);
		menu.add(0, MENU_ITEM_UPGRADE, 1, R.string.menu_upgrade);
		menu.add(0, MENU_ITEM_SHARE, 2, R.string.menu_main_share);
		menu.add(0, MENU_ITEM_FEEDBACK, 3, R.string.menu_feedback);
		menu.add(0, MENU_ITEM_EXIT, 4, R.string.menu_exit);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// MENU_ITEM_EXIT has no case and falls to default, which finishes the activity, as would
		// any other id.
		switch (item.getItemId()) {
		case MENU_ITEM_ABOUT:
			showDialog(DIALOG_ID_ABOUT);
			break;
		case MENU_ITEM_UPGRADE:
			mProgressDialog = getProgressDialog(getString(R.string.dialog_message_getting_info));
			mProgressDialog.show();
			new GetInfoThread().start();
			break;
		case MENU_ITEM_FEEDBACK:
			new FeedbackHandler(this).sendFeedback();
			break;
		case MENU_ITEM_SHARE:
			new ShareHandler(this).shareApp();
			break;
		default:
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Builds the DialogHandler once, on the first dialog, and reuses it after that.
	 */
	private void initDialogHandler() {
		if (dialogHandler == null) {
			dialogHandler = new DialogHandler(this);
		}
	}

	private Dialog createAboutDialog() {
		initDialogHandler();
		return dialogHandler.getAboutDialog();
	}

	private Dialog createUpgradeDialog() {
		boolean hasNew = this.versionHandler.hasNewVersion(serverInfo
				.get("new_version"));
		initDialogHandler();
		if (hasNew) {
			return dialogHandler.getUpgradeDialog(serverInfo);
		} else {
			return dialogHandler.getNoNeedUpgrade();
		}
	}

	private AlertDialog getProgressDialog(String message) {
		ProgressDialog pd = new ProgressDialog(this);
		pd.setMessage(message);
		return pd;
	}

	// Fetches the server's version info off the UI thread and posts it to the handler
	private class GetInfoThread extends Thread {
		@Override
		public void run() {
			Message msg = new Message();
			msg.what = GET_UPDATE_INFO;
			Bundle bundle = new Bundle();
			// The cast lets the map be stored as a Serializable, and it throws if the returned Map
			// is not a HashMap.
			bundle.putSerializable("info", (HashMap<String, String>) versionHandler.getCustomizedServerInfo(0));
			msg.setData(bundle);
			// The handler was created on the main thread, so handleMessage runs there and may
			// touch dialogs.
			handler.sendMessage(msg);
			super.run();
		}
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GET_UPDATE_INFO:
				Bundle bundle = msg.getData();
				serverInfo = (HashMap<String, String>) bundle.getSerializable("info");
				mProgressDialog.dismiss();
				// Drops the cached upgrade dialog so onCreateDialog rebuilds it from the new
				// serverInfo instead of reusing an earlier result.
				removeDialog(DIALOG_ID_UPGRADE);
				showDialog(DIALOG_ID_UPGRADE);
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
}
