package com.cyvebex.all;

import android.app.Activity;

import com.belvalix.redumsdk.UM;

public class CyveBex {

	public static Activity mActivity = null;

	public static void init(Activity activity) {
		mActivity = activity;
		Language.init(activity);
	}

	/** The online parameter, "" when absent. */
	public static String um_getConfigParams(String key) {
		String value = UM.getConfigParams(key);
		return value == null ? "" : value;
	}
}
