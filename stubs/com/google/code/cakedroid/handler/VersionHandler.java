// Replaces the cakedroid library's VersionHandler.
package com.google.code.cakedroid.handler;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.google.code.cakedroid.config.AppConfig;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class VersionHandler extends BaseHandler {

	private String version;

	public VersionHandler(Activity activity) {
		super(activity);
	}

	public void initVersionFromPackageManager(String defaultVersion) {
		try {
			version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			version = defaultVersion;
		}
	}

	// Number by number, so 1.10 is above 1.9.
	public boolean hasNewVersion(String newVersion) {
		if (newVersion == null) {
			return false;
		}
		String[] given = newVersion.split("\\."), own = version.split("\\.");
		for (int i = 0; i < given.length; i++) {
			int a = Integer.parseInt(given[i]), b = i < own.length ? Integer.parseInt(own[i]) : 0;
			if (a != b) {
				return a > b;
			}
		}
		return false;
	}

	// Timeout in milliseconds, 0 for none; empty when the server can't be read.
	public Map<String, String> getCustomizedServerInfo(int timeout) {
		Properties properties = new Properties();
		try {
			URLConnection connection = new URL(AppConfig.updateUrl).openConnection();
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			properties.load(connection.getInputStream());
		} catch (IOException e) {
		}
		return new HashMap<String, String>((Map) properties);
	}
}
