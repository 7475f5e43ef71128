/*
 * Static wrapper around an in-app billing helper that buys, restores and consumes products
 * identified by their position in a configured SKU list. An Activity must be set through init or
 * initTestMode before setPublicKey, which builds the helper and starts setup on a background
 * thread after a 15-second wait. Until that setup succeeds and sets mIsInit, pay only shows a
 * toast and onActivityResult returns false. A successful setup queries owned purchases and
 * consumes them, and each purchase flow consumes its item. On a successful consume the item's
 * index goes to the registered GooglePayListener, and an isPayer flag of 1 is saved in
 * preferences.
 */
package com.a.a.a;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.a.a.b.IabResult;
import com.a.a.b.Inventory;
import com.a.a.b.Purchase;
import com.a.a.b.Security;
import com.a.a.b.payHelper;

import java.util.ArrayList;
import java.util.List;

public class GooglePay {
	private static GooglePayListener mGooglePayListener;

	static String TAG = "GooglePay";
	static payHelper mHelper = null;
	private static Activity mActivity = null;
	private static boolean mIsTest = false;
	private static String base64EncodedPublicKey;
	private static String payload;

	static boolean mIsInit = false;
	private static String settingName = "Cocos2dxPrefsFiles";
	/**
	 * Position in this list is the id passed to pay and reported to googlePayFinished;
	 * setPublicKey assigns it, so it is null before that call.
	 */
	public static List<String> mIdList;

	public static void init(Activity activity) {
		mActivity = activity;
		// The package name is sent as the developer payload of every purchase flow.
		payload = mActivity.getPackageName();
		mIsTest = false;
		mIsInit = false;
	}

	public static void initTestMode(Activity activity) {
		mActivity = activity;
		payload = mActivity.getPackageName();
		mIsTest = true;
		mIsInit = false;
	}

	public static void setLogMode(boolean b) {
		Tool.isLog = b;
	}

	public static void pay(final int id) {
		// A new flow starts only after setup succeeded and while no other helper operation is
		// running. The id indexes mIdList, so id 2 buys the third SKU, and an out-of-range id
		// throws from List.get.
		if (mHelper != null && mIsInit && !mHelper.isAsyncInProgress()) {
			String sku = mIdList.get(id);
			Tool.log_v(TAG, "pay:" + id + ",sku:" + sku);
			// 10001 is the request code that the purchase result carries back into
			// onActivityResult.
			mHelper.launchPurchaseFlow(mActivity, sku, 10001,
					mPurchaseFinishedListener, payload);
		} else {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(mActivity, "billing system initing...",
							Toast.LENGTH_SHORT).show();
				}
			});
			Tool.log_v(TAG, "未设置publickey");
		}
	}

	public static void setPublicKey(String publicKey, List<String> idList) {
		base64EncodedPublicKey = publicKey;
		mIdList = idList;

		// The key reaches the billing code through a static field in Security; the helper
		// constructor itself gets an empty string.
		Security.PubKey = base64EncodedPublicKey;
		mHelper = new payHelper(mActivity, "");
		mHelper.enableDebugLogging(mIsTest);

		// Billing setup is delayed by 15 seconds on a background thread
		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {
				Tool.log_v(TAG, "startSetup_wait");
				try {
					Thread.sleep(15000);
				} catch (Exception e) {

				}
				Tool.log_v(TAG, "startSetup");
				// A second setPublicKey call replaces mHelper, and its thread skips setup only if
				// mIsInit is already true when its wait ends.
				if (!mIsInit) {
					mHelper.startSetup(new payHelper.OnIabSetupFinishedListener() {

						@Override
						public void onIabSetupFinished(IabResult result) {
							Tool.log_v(TAG, "startSetup,result:" + result);
							if (!result.isSuccess()) {
								return;
							} else {
								if (mHelper == null)
									return;

								mHelper.queryInventoryAsync(mGotInventoryListener);
								// mIsInit becomes true as soon as the inventory query is started,
								// not when the query completes.
								mIsInit = true;
							}
						}
					});

				} else {
					Tool.log_e(TAG, "twice startSetup");
				}
			}
		});
		t.start();
	}

	public static boolean isPayer() {
		// Returns true only for a stored value of exactly 1, the value setPayer writes; any other
		// stored value gives false.
		int setValue = Tool.getIntForKey(mActivity, settingName, "isPayer");
		if (setValue == 1) {
			return true;
		}
		return false;
	}

	public static void setGooglePayListener(GooglePayListener d) {
		mGooglePayListener = d;
	}

	static public boolean onActivityResult(int requestCode, int resultCode,
			Intent data) {
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + ","
				+ data);
		// Before setup succeeds, false is returned so the caller handles the result itself;
		// afterwards the helper decides whether the result was its own.
		if (mHelper == null || !mIsInit)
			return false;

		return mHelper.handleActivityResult(requestCode, resultCode, data);
	}

	static private payHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new payHelper.OnIabPurchaseFinishedListener() {
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "支付完成 result: " + result + ", purchase: " + purchase);

			if (mHelper == null)
				return;

			if (result.isFailure()) {
				Tool.log_v(TAG, "isFailure:" + result.toString());
				return;
			}

			if (!verifyDeveloperPayload(purchase)) {
				Tool.log_v(TAG, "verifyFailure:" + purchase.toString());
				return;
			}

			Log.d(TAG, "购买成功");
			// The item is granted in mConsumeFinishedListener once consumption succeeds, not here,
			// so a failed consume grants nothing.
			mHelper.consumeAsync(purchase, mConsumeFinishedListener);
		}
	};

	static payHelper.QueryInventoryFinishedListener mGotInventoryListener = new payHelper.QueryInventoryFinishedListener() {
		@Override
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			Tool.log_v(TAG, "库存：" + "result: " + result);

			if (mHelper == null)
				return;

			if (result.isFailure()) {
				Tool.log_v(TAG, "库存失败：" + "result: " + result);
			} else {
				List<Purchase> ps = new ArrayList<Purchase>();
				// Owned purchases are collected in mIdList order; SKUs with no purchase give null
				// and are skipped.
				for (int i = 0; i < mIdList.size(); i++) {
					Purchase p = inventory.getPurchase(mIdList.get(i));
					if (p != null && verifyDeveloperPayload(p)) {
						ps.add(p);
					}
				}

				// If the helper is busy, restored purchases are left unconsumed by this query.
				if (ps.size() > 0 && !mHelper.isAsyncInProgress()) {
					if (isBlackPackname())
						mHelper.consumeAsync(ps, mConsumeMultiFinishedListenerBlack);
					else
						mHelper.consumeAsync(ps, mConsumeMultiFinishedListener);
				}
			}
		}
	};

	static private payHelper.OnConsumeMultiFinishedListener mConsumeMultiFinishedListener = new payHelper.OnConsumeMultiFinishedListener() {
		@Override
		public void onConsumeMultiFinished(List<Purchase> purchases,
				List<IabResult> results) {
			if (mHelper == null)
				return;

			// results is read at the same index as purchases, so there must be one result per
			// purchase in the same order. Each matching SKU reports its first index in mIdList.
			for (int i = 0; i < purchases.size(); i++) {
				if (results.get(i).isSuccess()) {
					for (int j = 0; j < mIdList.size(); j++) {
						if (purchases.get(i).getSku().equals(mIdList.get(j))
								&& mGooglePayListener != null) {
							if (j >= 0)
								setPayer();
							mGooglePayListener.googlePayFinished(j);
							Tool.log_v(TAG, "消耗id:" + purchases.get(i).getSku()
									+ ",j:" + j);

							break;
						}
					}
				}
			}
		}
	};

	/**
	 * Chosen when isBlackPackname finds a listed package, so consumed restored purchases are only
	 * logged and no listener call is made.
	 */
	static private payHelper.OnConsumeMultiFinishedListener mConsumeMultiFinishedListenerBlack = new payHelper.OnConsumeMultiFinishedListener() {
		@Override
		public void onConsumeMultiFinished(List<Purchase> purchases,
				List<IabResult> results) {
			if (mHelper == null)
				return;
			
			Tool.log_v(TAG, "有黑名单软件,恢复不给消耗.");
		}
	};

	static private payHelper.OnConsumeFinishedListener mConsumeFinishedListener = new payHelper.OnConsumeFinishedListener() {
		@Override
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Tool.log_v(TAG, "消耗信息. Purchase: " + purchase + ", result: "
					+ result);

			if (mHelper == null)
				return;

			if (result.isSuccess()) {
				purchase.getOrderId();
				Tool.log_v(TAG, "消耗成功. 给予商品.");

				// The first matching SKU in mIdList is reported and the method returns at once;
				// with no listener set, nothing is granted.
				for (int i = 0; i < mIdList.size(); i++) {
					if (purchase.getSku().equals(mIdList.get(i))) {
						if (mGooglePayListener != null) {
							if (i >= 0)
								setPayer();

							mGooglePayListener.googlePayFinished(i);
							Tool.log_v(TAG, "消耗id:" + purchase.getSku() + ",i:" + i);
							return;
						}
					}
				}
			} else {
				Tool.log_v("TAG", "消费失败: " + result);
			}
		}
	};

	private static boolean isBlackPackname() {
		// 黑包名单
		String[] blackList = {
				"cc.madkite.freedom"
		};

		// Returns true as soon as Tool.checkAPP returns true for any listed package name.
		for (int i = 0; i < blackList.length; i++) {
			boolean ret = Tool.checkAPP(mActivity, blackList[i]);
			Tool.log_v(TAG, String.format("checkApp: [%s] exist:[%b]", blackList[i], ret));
			if (ret)
				return true;
		}
		
		return false;
	}

	/** Verifies the developer payload of a purchase. */
	private static boolean verifyDeveloperPayload(Purchase p) {
		String payload_r = p.getDeveloperPayload();
		if (payload_r.equalsIgnoreCase(p.getDeveloperPayload())) {
			Tool.log_v(TAG, "payload相同");
			return true;
		} else {
			Tool.log_v(TAG, "payload不相同");
		}

		return false;
	}

	private static void setPayer() {
		// Writes the flag that isPayer reads, using the same preferences name and key.
		Tool.putIntForKey(mActivity, settingName, "isPayer", 1);
	}
}
