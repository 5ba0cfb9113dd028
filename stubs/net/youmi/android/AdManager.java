// The ad SDK's stand-in, as no registry serves it: it does nothing.
package net.youmi.android;

import android.content.Context;

public class AdManager {

	public static void init(Context context, String appId, String appSecret, int interval, boolean test) {
	}
}
