package com.cyvebex.all;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.belvalix.redumsdk.UM;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RedData {

	// 等待的在线参数
	public static String cmd_um = "cmd_um";

	/** Runs runnable once UM is up and the online config is there (checked every second). */
	public static void init(Runnable runnable) {
		ScheduledExecutorService scheduledThreadPool = Executors.newSingleThreadScheduledExecutor();
		scheduledThreadPool.scheduleAtFixedRate(new WaitForOnlineConfig(runnable, scheduledThreadPool), 0, 1,
				TimeUnit.SECONDS);
	}

	/** The "close today's ads" prompt. */
	public static void showPrompt() {
		CyveBex.mActivity.runOnUiThread(new CloseTodaysAdsPrompt());
	}

	/** Stores the current time in seconds under key. */
	public static void updateNativeTime(String key) {
		CyveBex.mActivity.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE).edit()
				.putLong(key, System.currentTimeMillis() / 1000).commit();
	}

	// Polls until UM is initialised, then starts the runnable once the online config is available
	private static class WaitForOnlineConfig implements Runnable {
		private final Runnable runnable;
		private final ScheduledExecutorService scheduledThreadPool;

		WaitForOnlineConfig(Runnable runnable, ScheduledExecutorService scheduledThreadPool) {
			this.runnable = runnable;
			this.scheduledThreadPool = scheduledThreadPool;
		}

		@Override
		public void run() {
			Tool.log_v("ScheduledExecutorService", "等待um初始化");
			if (UM.getIsInitFinished()) {
				Tool.log_v("ScheduledExecutorService", "um初始化完成 关闭线程");
			
				UM.updateOnlineConfig();
				if (CyveBex.um_getConfigParams(RedData.cmd_um).equals("")) {
					UMGameAgent.setOnlineConfigureListener(new UmengOnlineConfigureListener() {

						@Override
						public void onDataReceived(JSONObject data) {
							Tool.log_v("ScheduledExecutorService", data.toString());
							new Thread(runnable).start();
						}
					});
				} else {
					new Thread(runnable).start();
				}

				scheduledThreadPool.shutdown();
			}
		}
	}

	private static class CloseTodaysAdsPrompt implements Runnable{

		@Override
		public void run() {
			AlertDialog.Builder dialogBuilder=new AlertDialog.Builder(CyveBex.mActivity);
			dialogBuilder.setMessage(Language.promptContent);
			dialogBuilder.setTitle(Language.prompt);
			dialogBuilder.setPositiveButton(Language.helpUs, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			dialogBuilder.setNegativeButton(Language.closeAd, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					RedData.updateNativeTime("CloseCurrentDayAd");
				}
			});
			dialogBuilder.setCancelable(false);
			AlertDialog dialog=dialogBuilder.create();
			dialog.show();
		}
	}
}
