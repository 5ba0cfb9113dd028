// Replaces the cakedroid library's ShareHandler.
package com.google.code.cakedroid.handler;

import android.app.Activity;
import android.content.Intent;

public class ShareHandler extends BaseHandler {

	public ShareHandler(Activity activity) {
		super(activity);
	}

	public void shareApp() {
		activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, string("share_subject"))
				.putExtra(Intent.EXTRA_TEXT, string("share_content_start") + string("app_name") + string("share_content_end")),
				string("share_title")));
	}
}
