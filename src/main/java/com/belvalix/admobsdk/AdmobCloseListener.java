/*
 * Callbacks a host implements to hear when an interstitial closes, shows or fails.
 */
package com.belvalix.admobsdk;

public abstract class AdmobCloseListener{
	public abstract void interstitialAdClose();
	public abstract void interstitialAdShow(String position);
	public abstract void interstitialAdFail(String adId,String errorString, boolean isSpecial);		
}
