package com.cyvebex.all;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RedData {

	// 等待的在线参数
	public static String cmd_um = "cmd_um";

	/** Runs runnable once UM is up and the online config is there (checked every second). */
	public static void init(Runnable runnable) {
		ScheduledExecutorService scheduledThreadPool = Executors.newSingleThreadScheduledExecutor();
		scheduledThreadPool.scheduleAtFixedRate(new RedDataClosure2(runnable, scheduledThreadPool), 0, 1,
				TimeUnit.SECONDS);
	}

	/** The "close today's ads" prompt. */
	public static void showPrompt() {
		CyveBex.mActivity.runOnUiThread(new RedDataClosure3());
	}

	/** Stores the current time in seconds under key. */
	public static void updateNativeTime(String key) {
		CyveBex.mActivity.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE).edit()
				.putLong(key, System.currentTimeMillis() / 1000).commit();
	}
}
