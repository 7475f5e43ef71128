package com.belvalix.admobsdk;

import static com.a.zyt.test.Waiting.waitFor;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.belvalix.admobsdk.BananaIDCenter.AdIdType;
import com.belvalix.admobsdk.other.Constant;
import com.belvalix.admobsdk.other.HttpRequest;
import com.belvalix.admobsdk.other.Language;
import com.belvalix.admobsdk.other.NativeData;
import com.belvalix.admobsdk.other.Tool;
import com.tapjoy.Tapjoy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BananaIDCenterTest {
	private final List<Integer> awards = new CopyOnWriteArrayList<Integer>();
	private final BlockingQueue<String> requests = new LinkedBlockingQueue<String>();
	private ServerSocket server;
	private Activity activity;

	/** The stats server on loopback: keeps each request line; /click redirects to a market: URL. */
	private void serve() {
		try {
			while (true) {
				try (Socket s = server.accept()) {
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), UTF_8));
					String line = in.readLine();
					while (!in.readLine().isEmpty()) {
					}
					requests.add(line);
					String status = line.contains("/click") ? "302 Found\r\nLocation: market://details?id=com.example.other"
							: "200 OK";
					s.getOutputStream().write(("HTTP/1.1 " + status + "\r\nContent-Length: 0\r\n\r\n").getBytes(UTF_8));
				}
			}
		} catch (IOException closed) {
		}
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getLocalPort() + path;
	}

	@Before
	public void setUp() throws Exception {
		server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		new Thread(this::serve).start();
		Field positionUrl = HttpRequest.class.getDeclaredField("mPositionUrl");
		positionUrl.setAccessible(true);
		positionUrl.set(null, url("/gateway.php"));
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		BananaCommonCenter.init(activity, new AdmobListener() {
			@Override
			public void downloadFinished(int num) {
				awards.add(num);
			}
		});
	}

	@After
	public void tearDown() throws IOException {
		server.close();
	}

	private void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(activity.getPackageManager()).installPackage(info);
	}

	private static void setTapjoyID(String tapjoyId) {
		BananaIDCenter.setID("am", "inter", new HashMap<String, String>(), "", "zone", "cb", "sig", "", "", "",
				tapjoyId, "tapjoyKey");
	}

	@Test
	public void keepsAdIdsAndSwitches() {
		BananaIDCenter.init();
		assertTrue(BananaCommonCenter.isAdDeploy[0]);
		setTapjoyID("");
		assertFalse(BananaIDCenter.getIsExistForAdIdType(AdIdType.fackbookId));
		assertFalse(BananaIDCenter.getIsExistForAdIdType(AdIdType.adColony));
		assertTrue(BananaIDCenter.getIsExistForAdIdType(AdIdType.chartBoost));
		assertFalse(BananaIDCenter.getIsExistForAdIdType(AdIdType.tapjoy));
		BananaIDCenter.setIsRequestSucceed(AdIdType.inmobi, true);
		assertTrue(BananaIDCenter.getIsRequestSucceed(AdIdType.inmobi));
		assertFalse(BananaIDCenter.getIsRequestSucceed(AdIdType.chartBoost));
		BananaIDCenter.setbannerType("FB");
		assertEquals(Constant.BannerType.fb, Constant.bannerType);
		BananaIDCenter.setSpecialInterstitialRate(100);
		assertTrue(BananaIDCenter.isSpecialInterstitial());
		BananaIDCenter.setSpecialInterstitialRate(0);
		assertFalse(BananaIDCenter.isSpecialInterstitial());
	}

	@Test
	public void awardsAClickedAdOnceItsGameIsInstalled() throws Exception {
		BananaCommonCenter.setAdAward("pos1", 5, "Gold");
		BananaIDCenter.setValueForJSONObject("market://details?id=com.example.game&referrer=x");
		assertTrue(NativeData.getAppSet(NativeData.key_waitAppSet).contains("com.example.game"));
		String report = requests.poll(10, TimeUnit.SECONDS);
		assertTrue(report, report.contains("act=101"));
		assertTrue(report, report.contains("{\"tag\":\"pos1\",\"view\":1,\"download\":0}"));

		install("com.example.game");
		waitFor(() -> Tool.getIntForKey("pos1_download") == 1, 30000);
		assertEquals(Arrays.asList(5), awards);
		assertEquals(Language.cbAwardPrefix + " 5 " + Language.getAdAwardUnit("Gold"),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(NativeData.getAppSet(NativeData.key_waitAppSet).contains("com.example.game"));
	}

	@Test
	public void recordsOnlyAwardedClicksOfGamesNotInstalled() throws Exception {
		BananaCommonCenter.setAdAward("pos2", -1, "Gold");
		BananaIDCenter.setValueForJSONObject("market://details?id=com.example.none");
		install("com.example.installed");
		BananaCommonCenter.setAdAward("pos2", 3, "Diamond");
		BananaIDCenter.setValueForJSONObject("market://details?id=com.example.installed");
		assertTrue(NativeData.getAppSet(NativeData.key_waitAppSet).isEmpty());
		assertEquals(0, Tool.getIntForKey("pos2_click"));

		BananaIDCenter.setValueForJSONObject(url("/click"));
		waitFor(() -> Tool.getStringForKey("com.example.other_position").equals("pos2"), 10000);
		assertTrue(NativeData.getAppSet(NativeData.key_waitAppSet).contains("com.example.other"));
	}

	@Test
	public void spendsTapjoyPointsAsAnAward() {
		setTapjoyID("tapjoyId");
		Tapjoy.awardCurrency(7);
		BananaCommonCenter.spendTapPoints();
		BananaCommonCenter.spendTapPoints();
		assertEquals(Arrays.asList(7), awards);
	}

	@Test
	public void localisesTheAwardTexts() {
		Locale.setDefault(Locale.CHINA);
		Language.init(activity);
		assertEquals("通过下载游戏你获得了", Language.cbAwardPrefix);
		assertEquals("钻石", Language.getAdAwardUnit("Diamond"));
	}
}
