package com.a.a.a;

import static com.a.zyt.test.Waiting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Base64;

import com.android.vending.billing.BillingService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class GooglePayTest {
	private final List<Integer> paid = new CopyOnWriteArrayList<Integer>();
	private KeyPair keys;
	private Activity activity;
	private BillingService service;

	@Before
	public void setUp() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		keys = generator.generateKeyPair();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		service = new BillingService(activity);
		shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName("com.android.vending", "BillingService"), service);
		GooglePay.init(activity);
		GooglePay.setGooglePayListener(new GooglePayListener() {
			@Override
			public void googlePayFinished(int id) {
				paid.add(id);
			}
		});
	}

	private String purchase(String sku) throws Exception {
		return new JSONObject().put("orderId", "order-" + sku).put("productId", sku)
				.put("developerPayload", activity.getPackageName()).put("purchaseToken", "token-" + sku).toString();
	}

	private String sign(String data) throws Exception {
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initSign(keys.getPrivate());
		signature.update(data.getBytes());
		return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
	}

	private void own(String sku) throws Exception {
		service.addOwnedPurchase(purchase(sku), sign(purchase(sku)));
	}

	/** Sets the key, then waits out the 15 s before setup and the inventory work after it. */
	private void setUpBilling() throws Exception {
		GooglePay.setPublicKey(Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP),
				Arrays.asList("sku0", "sku1"));
		waitFor(() -> GooglePay.mIsInit && !GooglePay.mHelper.isAsyncInProgress(), 30000);
	}

	private Intent purchaseScreenResult(String data, String signature) {
		return new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", data)
				.putExtra("INAPP_DATA_SIGNATURE", signature);
	}

	@Test
	public void buysAnItem() throws Exception {
		GooglePay.pay(1);
		assertEquals("billing system initing...", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getLastIntentSenderRequest());

		setUpBilling();
		GooglePay.pay(1);
		assertEquals(10001, shadowOf(activity).getLastIntentSenderRequest().requestCode);
		assertTrue(GooglePay.onActivityResult(10001, Activity.RESULT_OK,
				purchaseScreenResult(purchase("sku1"), sign(purchase("sku0")))));
		waitFor(() -> !GooglePay.mHelper.isAsyncInProgress(), 5000);
		assertTrue(paid.isEmpty());
		assertFalse(GooglePay.isPayer());

		GooglePay.pay(1);
		own("sku1");
		GooglePay.onActivityResult(10001, Activity.RESULT_OK, purchaseScreenResult(purchase("sku1"), sign(purchase("sku1"))));
		waitFor(() -> !paid.isEmpty(), 5000);
		assertEquals(Arrays.asList(1), paid);
		assertTrue(GooglePay.isPayer());
	}

	@Test
	public void restoresOwnedItemsAtSetup() throws Exception {
		own("sku0");
		setUpBilling();
		assertEquals(Arrays.asList(0), paid);
	}

	@Test
	public void keepsOwnedItemsFromUsersOfFreedom() throws Exception {
		PackageInfo freedom = new PackageInfo();
		freedom.packageName = "cc.madkite.freedom";
		shadowOf(activity.getPackageManager()).installPackage(freedom);
		own("sku0");
		setUpBilling();
		assertTrue(paid.isEmpty());
		assertFalse(GooglePay.isPayer());
	}
}
