// Reads the app's strings by name: the library can't see the app's R class.
package com.google.code.cakedroid.handler;

import android.app.Activity;

class BaseHandler {

	Activity activity;

	BaseHandler(Activity activity) {
		this.activity = activity;
	}

	String string(String name) {
		return activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
	}
}
