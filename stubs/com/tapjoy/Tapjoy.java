// Stand-in for Tapjoy's SDK (not served): the user's points balance, 0 until a test's own awardCurrency call.
package com.tapjoy;

public class Tapjoy {
	private static int points = 0;

	/** For tests only. */
	public static synchronized void awardCurrency(int amount) {
		points += amount;
	}

	public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
		listener.onGetCurrencyBalanceResponse("points", points);
	}

	public static void spendCurrency(int amount, TJSpendCurrencyListener listener) {
		synchronized (Tapjoy.class) {
			points -= amount;
		}
		listener.onSpendCurrencyResponse("points", points);
	}
}
