// Replaces the cakedroid library's DialogHandler.
package com.google.code.cakedroid.handler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

public class DialogHandler extends BaseHandler {

	public DialogHandler(Activity activity) {
		super(activity);
	}

	private AlertDialog.Builder builder(String titleName, String message) {
		return new AlertDialog.Builder(activity).setTitle(string(titleName)).setMessage(message);
	}

	public AlertDialog getAboutDialog() {
		String message = "";
		for (String name : new String[] { "app_name", "app_version", "app_about", "author_name", "author_email" }) {
			message += string(name) + "\n";
		}
		return builder("dialog_title_about", message).setPositiveButton(string("dialog_ok"), null).create();
	}

	public AlertDialog getNoNeedUpgrade() {
		return builder("dialog_title_upgrade", string("dialog_message_upgrade_no_need"))
				.setPositiveButton(string("dialog_ok"), null).create();
	}

	public AlertDialog getUpgradeDialog(final Map<String, String> info) {
		String message = "";
		for (String key : new String[] { "name", "new_version", "feature", "publish_time", "summary", "support", "file_size", "download_url" }) {
			message += string("lapp_" + key.replace("new_", "")) + ": " + info.get(key) + "\n";
		}
		return builder("dialog_title_upgrade", message).setNegativeButton(string("dialog_button_not_upgrade"), null)
				.setPositiveButton(string("dialog_button_upgrade"), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.get("download_url"))));
					}
				}).create();
	}
}
