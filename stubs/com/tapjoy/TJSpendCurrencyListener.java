// Stand-in for Tapjoy's SDK: the answer to Tapjoy.spendCurrency.
package com.tapjoy;

public interface TJSpendCurrencyListener {
	void onSpendCurrencyResponse(String currencyName, int balance);
}
