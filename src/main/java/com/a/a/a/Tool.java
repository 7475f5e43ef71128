package com.a.a.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class Tool {
	public static boolean isLog = false;

	public static void log_v(String tag, String msg) {
		if (isLog)
			Log.v(tag, msg);
	}

	public static void log_e(String tag, String msg) {
		if (isLog)
			Log.e(tag, msg);
	}

	public static int getIntForKey(Context context, String settingName, String key) {
		return context.getSharedPreferences(settingName, Context.MODE_PRIVATE).getInt(key, 0);
	}

	public static void putIntForKey(Context context, String settingName, String key, int value) {
		context.getSharedPreferences(settingName, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}

	/** Whether the package is installed. */
	public static boolean checkAPP(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
