/*
 * Ad and reward event callbacks with empty defaults, so a host overrides only those it needs.
 */
package com.belvalix.admobsdk;

public abstract class AdmobListener{
	
	public void playVideo(){}
	public void endVideo(){}
	public void onBannerAdClose(){}
	public void onInterstitialAdClose(){}
	public void clickChartboostButton(String position){}
	public void downloadFinished(int num){}

}
