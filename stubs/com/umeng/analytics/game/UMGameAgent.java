// Stand-in for Umeng's game analytics SDK with online parameters (the served 6.x jars lack these calls).
// Each analytics call logs itself with its arguments under the tag "UMGameAgent". The online parameters
// Umeng's server would send are kept in the app's SharedPreferences file "umeng_online_config".
package com.umeng.analytics.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.Map;

public class UMGameAgent {
	private static final String TAG = "UMGameAgent";
	private static UmengOnlineConfigureListener sOnlineConfigureListener;

	private static void log(String call, Object... args) {
		Log.i(TAG, call + Arrays.toString(args));
	}

	public static void init(Context context) {
		log("init", context.getPackageName());
	}

	public static void onResume(Context context, String appkey, String channel) {
		log("onResume", appkey, channel);
	}

	public static void onResume(Context context) {
		log("onResume");
	}

	public static void onPause(Context context) {
		log("onPause");
	}

	public static void onEvent(Context context, String eventId) {
		log("onEvent", eventId);
	}

	public static void startLevel(String level) {
		log("startLevel", level);
	}

	public static void failLevel(String level) {
		log("failLevel", level);
	}

	public static void finishLevel(String level) {
		log("finishLevel", level);
	}

	public static void pay(double cash, double coin, int source) {
		log("pay", cash, coin, source);
	}

	public static void buy(String item, int amount, double price) {
		log("buy", item, amount, price);
	}

	public static void use(String item, int amount, double price) {
		log("use", item, amount, price);
	}

	public static void bonus(double coin, int trigger) {
		log("bonus", coin, trigger);
	}

	public static void bonus(String item, int amount, double price, int trigger) {
		log("bonus", item, amount, price, trigger);
	}

	private static SharedPreferences onlineConfig(Context context) {
		return context.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE);
	}

	/** Hands the stored parameters, when there are any, to the listener. */
	public static void updateOnlineConfig(Context context) {
		Map<String, ?> params = onlineConfig(context).getAll();
		log("updateOnlineConfig", params);
		if (!params.isEmpty() && sOnlineConfigureListener != null) {
			sOnlineConfigureListener.onDataReceived(new JSONObject(params));
		}
	}

	/** The stored value, "" when absent. */
	public static String getConfigParams(Context context, String key) {
		return onlineConfig(context).getString(key, "");
	}

	public static void setOnlineConfigureListener(UmengOnlineConfigureListener listener) {
		sOnlineConfigureListener = listener;
	}
}
