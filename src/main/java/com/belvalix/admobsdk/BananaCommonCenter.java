package com.belvalix.admobsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.belvalix.admobsdk.BananaIDCenter.AdIdType;
import com.belvalix.admobsdk.other.Language;
import com.belvalix.admobsdk.other.Tool;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.Tapjoy;

public class BananaCommonCenter {

	public static boolean[] isAdDeploy = new boolean[1];

	public static AdmobListener mAdmobListener = null;

	//----------------------即将展示的广告的奖励--------------------
	private static String mAdPosition = "";
	private static int mAdAwardNum = -1;
	private static String mAdAwardUnit = "";

	public static void init(Activity activity, AdmobListener listener) {
		BananaIDCenter.mActivity = activity;
		mAdmobListener = listener;
		Language.init(activity);
		BananaIDCenter.checkUserTask();
	}

	/** Called by the game before it shows an ad: the award for downloading its game. */
	public static void setAdAward(String position, int awardNum, String awardUnit) {
		mAdPosition = position;
		mAdAwardNum = awardNum;
		mAdAwardUnit = awardUnit;
	}

	public static String getAdPosition() {
		return mAdPosition;
	}

	/** -1 when no award is set. */
	public static int getAdAwardNum() {
		return mAdAwardNum;
	}

	public static String getAdAwardUnit() {
		return Language.getAdAwardUnit(mAdAwardUnit);
	}

	public static void cb_AwardDialog(final String message) {
		final Activity activity = BananaIDCenter.mActivity;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(Language.prompt);
				builder.setMessage(message);
				builder.setPositiveButton(Language.confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.create().show();
			}
		});
	}

	/** Spends all of the user's Tapjoy points and hands them to the listener as an award. */
	public static void spendTapPoints() {
		if (!BananaIDCenter.getIsExistForAdIdType(AdIdType.tapjoy)) {
			return;
		}
		Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
			@Override
			public void onGetCurrencyBalanceResponse(String currencyName, final int balance) {
				Tool.log_v("tao", "tapjoy积分:" + balance);
				if (balance <= 0) {
					return;
				}
				Tapjoy.spendCurrency(balance, new TJSpendCurrencyListener() {
					@Override
					public void onSpendCurrencyResponse(String currencyName, int newBalance) {
						if (mAdmobListener != null) {
							mAdmobListener.downloadFinished(balance);
						}
					}
				});
			}
		});
	}
}
