/*
 * Static store for ad network IDs and for the install-reward flow. setID copies IDs into Constant
 * and records in adIdIsExistMap which networks have complete credentials, read back through
 * getIsExistForAdIdType. When a promoted app link is clicked, setValueForJSONObject resolves the
 * package name, following an http redirect on a worker thread if needed, queues it in the wait set
 * and saves its position and reward under package-keyed entries. The checkUserTask loop then polls
 * every twenty seconds for waiting packages that are now installed and calls awardCallBack, which
 * shows the reward, notifies the listener and records the position as downloaded.
 */
package com.belvalix.admobsdk;

import android.app.Activity;

import com.belvalix.admobsdk.other.Constant;
import com.belvalix.admobsdk.other.HttpRequest;
import com.belvalix.admobsdk.other.Language;
import com.belvalix.admobsdk.other.NativeData;
import com.belvalix.admobsdk.other.Tool;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.json.JSONArray;
import org.json.JSONObject;

public class BananaIDCenter {
	
	/**
	 * Read only by request_positionInfo for the host package name, so it must be assigned before a
	 * position report is sent.
	 */
	public static Activity mActivity = null;
	
	
	public static Random mRandom = new Random();
	
	//----------------------特别插屏开关--------------------
	public static void init(){
		
		BananaCommonCenter.isAdDeploy[0] = true;
	}
	
	/**
	 * Draws a value from 1 to 100 and compares it with Constant.specialInterstitialRate, so the
	 * rate works as a percentage: with rate 30, draws 1 through 30 pass, giving true 30 times in
	 * 100; a rate of 0 or less never passes and 100 or more always does.
	 */
	public static boolean isSpecialInterstitial(){
		
		int rate = mRandom.nextInt(100) + 1;
		return rate <= Constant.specialInterstitialRate;
	}
	
	public static void setSpecialInterstitialRate(int rate){
		Constant.specialInterstitialRate = rate;
	}
	
	public static void setSpecialInterstitialType(int type){
		Constant.specialInterstitialType = type;
	}
	
	//-------------------国内的admob横幅类型
	public static void setbannerType(String tag){
		// Matching ignores case; a tag other than fb, am or im leaves the current banner type
		// unchanged.
		if (tag.equalsIgnoreCase("fb")) {
			Constant.bannerType = Constant.BannerType.fb;
		}else if(tag.equalsIgnoreCase("am")){
			Constant.bannerType = Constant.BannerType.am;
		}else if(tag.equalsIgnoreCase("im")){
			Constant.bannerType = Constant.BannerType.inmobi;
		}
	}
	
	
	/**
	 * Stores each ID in Constant, then derives presence flags: a network counts as present only
	 * when all of its required strings are non-empty, so Chartboost needs both app ID and
	 * signature, AdColony both app and zone IDs, and Tapjoy both ID and key. For example, a set
	 * tapjoyId with an empty tapjoyKey marks tapjoy absent.
	 */
	public static void setID(String adMobId, String interstitialId, Map<String,String> interstitialIdMap , String adColonyAppId, String adColonyZoneId, String
				 
			chartBoostAppId, String chartBoostAppSignature, String facebookId, String 
		 
			facebookKey, String inmobiId, String tapjoyId, String tapjoyKey) {

		Constant.id_adMobId = adMobId;
		Constant.id_InterstitialId = interstitialId;	
		Constant.interstitialIdMap = interstitialIdMap;
		Constant.id_facebookId = facebookId;
		Constant.id_facebookKey = facebookKey;
		
		Constant.id_adColonyAppId = adColonyAppId;
		Constant.id_adColonyZoneId = adColonyZoneId;
		
		Constant.id_chartBoostAppId = chartBoostAppId;
		Constant.id_chartBoostAppSignature = chartBoostAppSignature;
		
		Constant.id_inmobiId = inmobiId;
		
		Constant.id_tapjoyId = tapjoyId;
		Constant.id_tapjoyKey = tapjoyKey;
		
		setIsExistForAdIdType(AdIdType.fackbookId,	!facebookId.equals(""));
		// Unlike the other checks, a null Facebook key counts as absent instead of being compared.
		setIsExistForAdIdType(AdIdType.fackbookKey,	facebookKey != null && !facebookKey.equals(""));
		
		if(chartBoostAppId.equals("") || chartBoostAppSignature.equals("")){
			setIsExistForAdIdType(AdIdType.chartBoost, false);
		}else{
			setIsExistForAdIdType(AdIdType.chartBoost, true);
		}
		
		if(adColonyAppId.equals("") || adColonyZoneId.equals("")){		
			setIsExistForAdIdType(AdIdType.adColony, false);
		}else{
			setIsExistForAdIdType(AdIdType.adColony, true);
		}
		
		if(inmobiId.equals("")){
			setIsExistForAdIdType(AdIdType.inmobi, false);			
		}else{
			setIsExistForAdIdType(AdIdType.inmobi, true);			
		}
		
		if(tapjoyId.equals("") || tapjoyKey.equals("")){
			setIsExistForAdIdType(AdIdType.tapjoy, false);			
		}else{
			setIsExistForAdIdType(AdIdType.tapjoy, true);			
		}
	}
	
	/**
	 * Keys for the presence and request-success maps; each constant names one credential group
	 * checked in setID.
	 */
	public static enum AdIdType{
		fackbookId,
		fackbookKey,
		chartBoost,
		adColony,
		inmobi,
		tapjoy
	}
	
	public static Map<AdIdType, Boolean> adIdIsExistMap = new HashMap<BananaIDCenter.AdIdType, Boolean>();
	
	/**
	 * A missing entry yields false, so callers can query before setID has run.
	 */
	public static boolean getIsExistForAdIdType(AdIdType type){		
		Boolean b = adIdIsExistMap.get(type);
		if(b == null){
			b = false;
		}
		return b;
	}
	
	public static void setIsExistForAdIdType(AdIdType type,boolean isExist){
		adIdIsExistMap.put(type, isExist);
	}
	
	//是否请求成功
	public static Map<AdIdType, Boolean> IsRequestSucceedMap = new HashMap<BananaIDCenter.AdIdType, Boolean>();
	
	/**
	 * Same default-false lookup as getIsExistForAdIdType, over the map filled by
	 * setIsRequestSucceed.
	 */
	public static boolean getIsRequestSucceed(AdIdType type){		
		Boolean b = IsRequestSucceedMap.get(type);
		if(b == null){
			b = false;
		}
		return b;
	}
	
	public static void setIsRequestSucceed(AdIdType type,boolean isRequestSucceed){
		IsRequestSucceedMap.put(type, isRequestSucceed);
	}
	
	
	/**
	 * Keeps a second polling thread from being started.
	 */
	private static Thread thread_checkUserTask = null;
	
	/**
	 * Each pass sleeps twenty seconds, calls spendTapPoints, then rewards the first waiting
	 * package that is now installed. The break limits rewards to one package per pass, so two new
	 * installs are rewarded on consecutive passes. The loop has no exit condition, so the thread
	 * runs for the life of the process.
	 */
	protected static void checkUserTask(){
		
		Tool.log_v("tao", "checkUserTask");
		
		Runnable mRunnable = new Runnable() {
			
			@Override
			public void run() {
				while(true){
					Tool.log_v("tao", "检查是否有下载完成的app_cb(二十秒钟一次)");
					try {
						// An interruption is only printed; the loop goes straight on to the
						// checks.
						Thread.sleep(20000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					BananaCommonCenter.spendTapPoints();
					
					//-----------查看是否下载完成-----
					Set<String> set = NativeData.getAppSet(NativeData.key_waitAppSet);
					for(String packName : set){
						if(Tool.checkAPP(packName)){
							awardCallBack(packName);
							break;
						}
					}
				}
			}
		};
		// The Runnable is built on every call, but only the first call starts a thread.
		if (thread_checkUserTask == null) {
			thread_checkUserTask = new Thread(mRunnable);
			thread_checkUserTask.start();
		}
	}
	
	/**
	 * Reads back the reward that setValueForJSONObject saved under package-keyed entries. Without
	 * a listener no dialog or callback happens, yet the package still leaves the wait set and its
	 * position is recorded as downloaded, so that reward is not offered again.
	 */
	private static void awardCallBack(String packName){
		if (BananaCommonCenter.mAdmobListener != null) {
			int num = Tool.getIntForKey(packName + "_awardNum");
			String unit = Tool.getStringForKey(packName + "_awardUnit");
			BananaCommonCenter.cb_AwardDialog(Language.cbAwardPrefix + " " + num + " " + unit);
			BananaCommonCenter.mAdmobListener.downloadFinished(num);
		}
		NativeData.removePackNameForAppSet(NativeData.key_waitAppSet, packName);
		
		//更新任务的下载状态
		String position = Tool.getStringForKey(packName + "_position");
		NativeData.addPositionDownloadSet(position);
	}
	
	/**
	 * Handles a clicked promotion link. A market link is parsed directly: for
	 * market:x?id=com.a.b&ref=z, splitting on = gives the second part com.a.b&ref, and cutting at
	 * & leaves com.a.b. An http link goes to getUrlForUrl, which calls back here with the redirect
	 * target; any other link is ignored.
	 */
	public static void setValueForJSONObject(String tempUrl){
		
		// A reward amount of -1 stops processing before anything is stored.
		if(BananaCommonCenter.getAdAwardNum() == -1){
			return;
		}
		
		Tool.log_v("tao", "setValueForJSONObject");	
		
		String packName = tempUrl;
		
		for(int i=0;i<2;i++){
			if(tempUrl.contains("market:")){
				// Without an = the whole link is kept as the package name.
				if(tempUrl.contains("=")){
					String[] temp1 = tempUrl.split("=");
					String str = temp1[1];
					if(str.contains("&")){
						String[] temp2 = str.split("&");
						str = temp2[0];
					}
					packName = str;						
				}
				break;
			}else if(tempUrl.contains("http:")){
				getUrlForUrl(tempUrl);
				return;
			}else{
				return;
			}
		}
		Tool.log_v("tao", "保存等待列表");
		// An app that is already installed is not queued, since no new install could be seen to
		// reward.
		if(Tool.checkAPP(packName)){
			return;
		}else{
			NativeData.addPackNameForAppSet(NativeData.key_waitAppSet, packName);
			Tool.log_v("tao", "点击chartboot游戏:" + packName);
		}
		
		//------------保存位置
		String position = BananaCommonCenter.getAdPosition();
		
		NativeData.addPositionClickSet(position);
		
		Tool.log_v("tao", "点击chartboot位置:" + position);
		
		// These package-keyed entries are what awardCallBack reads once the install is seen.
		Tool.putStringForKey(packName+"_position", position);
		
		//-----------保存奖励
		int num = BananaCommonCenter.getAdAwardNum();
		Tool.putIntForKey(packName+"_awardNum", num);			
		String unit = BananaCommonCenter.getAdAwardUnit();
		Tool.putStringForKey(packName+"_awardUnit", unit);
		
		// Throttles the position report: it is sent only when the time stored for position is
		// older than Constant.intervalTime_chartbootInfo, and the time is refreshed before
		// sending.
		boolean b = NativeData.isOverdueForString("position",Constant.intervalTime_chartbootInfo);
		if(b){
			NativeData.putTimeForString("position");
			request_positionInfo();
		}
		
		Set<String> set = NativeData.getAppSet(NativeData.key_waitAppSet);
		for(String app : set){
			Tool.log_v("tao", "app:" + app);
		}
	}
	
	
	/**
	 * Sends the request on a new thread. The redirect handler inspects each Location header; when
	 * it contains market, the target goes to setValueForJSONObject and redirection stops there,
	 * otherwise the redirect is followed. Failures are only printed.
	 */
	private static void getUrlForUrl(final String orgUrl){
		Runnable downRun = new Runnable(){
			@Override
			public void run() {
				
				try{
					DefaultHttpClient httpclient = new DefaultHttpClient();
					httpclient.setRedirectHandler(new DefaultRedirectHandler() {
						@Override
						public boolean isRedirectRequested(HttpResponse response,
								HttpContext context) {
							
							Header locationHeader = response.getLastHeader("location");
							if(locationHeader != null){
								String redirectLocation = locationHeader.getValue();
								Tool.log_v("tao", "redirectLocation:"+redirectLocation);
								if(redirectLocation.contains("market")){
									setValueForJSONObject(redirectLocation);
									return false;
								}
							}
							super.isRedirectRequested(response, context);
							return true;
						}
					});  
					HttpContext localContext = new BasicHttpContext();
					HttpGet httpget = new HttpGet(orgUrl);
					Tool.log_v("tao", "点击chartboot_OrgUrl:" + orgUrl);
					httpclient.execute(httpget,localContext);
					
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		Thread thread = new Thread(downRun);
		thread.start();
	}
	
	/**
	 * Reports the host package name and the position set to the gateway under action 101 on a new
	 * thread; the response stream is opened to send the request and closed unread.
	 */
	private static void request_positionInfo(){
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try{
					
					/*
					 *  data：
					 * 		packname
					 *  	info[]
					 */
					JSONObject data = new JSONObject();
	
					// Needs mActivity set; otherwise the exception is caught below and nothing is
					// sent.
					data.put("packname", mActivity.getPackageName());
					JSONArray info = NativeData.getJSONArrayForPositionSet();
					Tool.log_v("tao", "info:" + info.toString());
					data.put("info", info);
					
					String urlStr = HttpRequest.getUrlFromParameter(101, data);	
					Tool.log_v("tao", "101请求url:" + urlStr );
					InputStream in = Tool.getInputStreamForUrl(urlStr);
					
					in.close();																		
					
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
