package com.cyvebex.all;

import android.util.Log;

public class Tool {

	public static void log_v(String tag, String msg) {
		Log.v(tag, msg);
	}
}
