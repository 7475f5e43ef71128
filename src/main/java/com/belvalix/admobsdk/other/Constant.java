/*
 * Mutable static settings shared across the SDK: network IDs written by BananaIDCenter.setID, the
 * banner type chosen by setbannerType, special-interstitial rate and type, preference key names
 * and the position-report interval.
 */
package com.belvalix.admobsdk.other;

import java.util.HashMap;
import java.util.Map;

public class Constant {
	
	public static String id_adMobId = "";
	public static String id_InterstitialId = "";
	/**
	 * setID replaces this with the caller's map reference.
	 */
	public static Map<String,String> interstitialIdMap = new HashMap<String,String>();	
	public static String id_facebookId = "";
	public static String id_facebookKey = "";
	
	public static String id_chartBoostAppId = "";
	public static String id_chartBoostAppSignature = "";
	
	public static String id_adColonyAppId = "";
	public static String id_adColonyZoneId = "";
	
	public static String id_inmobiId = "";
	
	public static String id_tapjoyId = "";
	public static String id_tapjoyKey = "";
	//-----------------------
	
	
	public static boolean isInterstitial_startGame = false;
	
	
	//国内admob横幅的类型
	public static enum BannerType{
		am,
		fb,
		inmobi
	}
	
	/**
	 * Stays in effect until setbannerType receives a recognised tag.
	 */
	public static BannerType bannerType = BannerType.am;
	
	public static int targetLaunchNum_recommend;
	public static int targetLaunchNum_evaluate;
	public static int targetLaunchNum_ad;
	
	//---------------
	//特别插屏
	public static int specialInterstitialRate = 1;
	
	/**
	 * Set through BananaIDCenter.setSpecialInterstitialType; the rate above is a percentage
	 * compared with a draw from 1 to 100.
	 */
	public static int specialInterstitialType = 1;
	
	
	
	//-------------
	public static String settingName = "Cocos2dxPrefsFiles";
	public static String key_launchNum = "launchNum";
	public static String key_isEvaluate = "isEvaluate";
	
	//获得chartboot信息时间间隔
	public static int intervalTime_chartbootInfo = 3600;
}
