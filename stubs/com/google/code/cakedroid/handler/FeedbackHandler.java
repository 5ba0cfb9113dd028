// Replaces the cakedroid library's FeedbackHandler.
package com.google.code.cakedroid.handler;

import android.app.Activity;
import android.content.Intent;

public class FeedbackHandler extends BaseHandler {

	public FeedbackHandler(Activity activity) {
		super(activity);
	}

	public void sendFeedback() {
		activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("message/rfc822")
				.putExtra(Intent.EXTRA_EMAIL, new String[] { string("author_email") })
				.putExtra(Intent.EXTRA_SUBJECT, string("feedback_subject"))
				.putExtra(Intent.EXTRA_TEXT, string("feedback_body_start") + string("app_name") + " " + string("app_version")
						+ string("feedback_body_end")), string("feedback_title")));
	}
}
