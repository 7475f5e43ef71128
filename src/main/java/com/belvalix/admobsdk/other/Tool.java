package com.belvalix.admobsdk.other;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import com.belvalix.admobsdk.BananaIDCenter;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

public class Tool {

	public static void log_v(String tag, String msg) {
		Log.v(tag, msg);
	}

	/** Whether the package is installed. */
	public static boolean checkAPP(String packageName) {
		try {
			BananaIDCenter.mActivity.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	//----------------------Constant.settingName中的数据--------------------
	private static SharedPreferences getSettings() {
		return BananaIDCenter.mActivity.getSharedPreferences(Constant.settingName, Context.MODE_PRIVATE);
	}

	public static int getIntForKey(String key) {
		return getSettings().getInt(key, 0);
	}

	public static void putIntForKey(String key, int value) {
		getSettings().edit().putInt(key, value).commit();
	}

	public static String getStringForKey(String key) {
		return getSettings().getString(key, "");
	}

	public static void putStringForKey(String key, String value) {
		getSettings().edit().putString(key, value).commit();
	}

	public static long getLongForKey(String key) {
		return getSettings().getLong(key, 0);
	}

	public static void putLongForKey(String key, long value) {
		getSettings().edit().putLong(key, value).commit();
	}

	/** A new set that the caller may change; empty when absent. */
	public static Set<String> getStringSetForKey(String key) {
		return new HashSet<String>(getSettings().getStringSet(key, new HashSet<String>()));
	}

	/** null clears the set. */
	public static void putStringSetForKey(String key, Set<String> set) {
		getSettings().edit().putStringSet(key, set).commit();
	}

	/** The body of a GET of url (java.net.URL takes the raw JSON that the url carries). */
	public static InputStream getInputStreamForUrl(String url) throws IOException {
		return new URL(url).openStream();
	}
}
