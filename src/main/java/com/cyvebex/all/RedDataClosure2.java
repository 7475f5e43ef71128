package com.cyvebex.all;

import com.belvalix.redumsdk.UM;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

import java.util.concurrent.ScheduledExecutorService;

// Polls until UM is initialised, then starts the runnable once the online config is available
class RedDataClosure2 implements Runnable {
	private final Runnable runnable;
	private final ScheduledExecutorService scheduledThreadPool;

	RedDataClosure2(Runnable runnable, ScheduledExecutorService scheduledThreadPool) {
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
