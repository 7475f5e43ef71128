package com.cyvebex.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import com.belvalix.redumsdk.UM;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// UM's init flag is never cleared: the wait is seen before any other test calls UM.onResume.
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RedDataTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		UM.init(activity);
	}

	@Test
	public void awaitsAnalyticsAndOnlineConfig() throws Exception {
		CyveBex.init(activity);
		CountDownLatch work = new CountDownLatch(1);
		RedData.init(work::countDown);
		assertFalse(work.await(1500, TimeUnit.MILLISECONDS));
		UM.onResume("appkey");
		assertFalse(work.await(1500, TimeUnit.MILLISECONDS));
		activity.getSharedPreferences("umeng_online_config", 0).edit().putString(RedData.cmd_um, "on").commit();
		UM.updateOnlineConfig();
		assertTrue(work.await(5, TimeUnit.SECONDS));

		CountDownLatch stored = new CountDownLatch(1);
		RedData.init(stored::countDown);
		assertTrue(stored.await(5, TimeUnit.SECONDS));
	}

	@Test
	public void reportsAnalyticsToUmeng() {
		UM.onResume("appkey");
		UM.onEvent("start");
		UM.finishLevel("level1");
		UM.pay(6, 60);
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMGameAgent"))
			calls.add(item.msg);
		String pkg = activity.getPackageName();
		assertEquals(Arrays.asList("init[" + pkg + "]", "onResume[appkey, " + pkg + "]", "onEvent[start]",
				"finishLevel[level1]", "pay[6.0, 60.0, 2]"), calls);
	}

	private AlertDialog click(int button) {
		RedData.showPrompt();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		return dialog;
	}

	@Test
	public void showsTheCloseTodaysAdsPrompt() {
		Locale.setDefault(Locale.CHINA);
		CyveBex.init(activity);
		SharedPreferences prefs = activity.getSharedPreferences("Cocos2dxPrefsFiles", 0);
		AlertDialog dialog = click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
		assertEquals("帮助我们", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertFalse(prefs.contains("CloseCurrentDayAd"));

		dialog = click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("关闭今天的广告", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertEquals(System.currentTimeMillis() / 1000, prefs.getLong("CloseCurrentDayAd", 0), 5);

		Locale.setDefault(new Locale("pt"));
		CyveBex.init(activity);
		dialog = click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Ajude-nos", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}
}
