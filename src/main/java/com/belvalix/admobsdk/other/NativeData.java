/*
 * Keeps ad bookkeeping in Tool's keyed storage: named sets of package names, click and download
 * counters per position, timestamps with expiry checks, and a reward amount and description per
 * package. Each per-item value lives under a key made by appending a fixed suffix to the package
 * name or position ID, such as "_click", "_download", "_time" or "_awardNum". addPositionClickSet
 * and addPositionDownloadSet register a position in the set under key_adPositionSet and raise its
 * counter. getJSONArrayForPositionSet later reports all registered positions and then resets their
 * counters and the set, so each count is reported once.
 */
package com.belvalix.admobsdk.other;

import java.util.Date;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeData {
	/**
	 * Keys of the stored string sets. key_adPositionSet lists every position whose counters are
	 * waiting to be reported.
	 */
	public static String key_waitAppSet = "cb_waitAppSet";
	public static String key_adPositionSet = "cb_adPositionClickSet";
	
	/**
	 * 获得集合的数据
	 */
	public static Set<String> getAppSet(String packNameSet){
		return Tool.getStringSetForKey(packNameSet);
	}
	
	/**
	 * 清空集合中的数据
	 */
	public static void removeAllForAppSet(String packNameSet){
		Tool.putStringSetForKey(packNameSet, null);
	}
	
	/**
	 * 删除PackName
	 */
	public static void removePackNameForAppSet(String packNameSet,String packName){
		Set<String> set = Tool.getStringSetForKey(packNameSet);
		// The change persists only because the modified set is written back under the same key on
		// the next line.
		set.remove(packName);
		Tool.putStringSetForKey(packNameSet, set);
	}
	
	/**
	 * 添加PackName
	 */
	public static void addPackNameForAppSet(String packNameSet,String packName){
		Set<String> set = Tool.getStringSetForKey(packNameSet);
		set.add(packName);
		Tool.putStringSetForKey(packNameSet, set);
	}
	
	/**
	 * 获取广告位的JSONArray
	 */
	public static JSONArray getJSONArrayForPositionSet (){
		JSONArray array = new JSONArray();
		try {
			Set<String> set =Tool.getStringSetForKey(key_adPositionSet);
			for(String positionId:set){
				JSONObject positionObject = new JSONObject();
				//tag
				positionObject.put("tag", positionId);
				Tool.log_v("lumo", "tag:"+positionObject.toString());
				//view
				int viewNum = Tool.getIntForKey(positionId+"_click");
				Tool.putIntForKey(positionId+"_click", 0);
				positionObject.put("view", viewNum);
				Tool.log_v("lumo", "view:"+positionObject.toString());
				//download
				int downloadNum = Tool.getIntForKey(positionId+"_download");
				Tool.putIntForKey(positionId+"_download", 0);
				positionObject.put("download", downloadNum);
				Tool.log_v("lumo", "download:"+positionObject.toString());
				
				array.put(positionObject);
				Tool.log_v("lumo", "array:"+array.toString());
			}
			// Because the set is cleared, a position appears again only after a new click or
			// download. If a step throws, the catch skips this clearing and returns the objects
			// added so far, while the counters already read stay zeroed.
			Tool.putStringSetForKey(key_adPositionSet, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return array;
	}
	
	/**
	 * 点击广告位后对其数据进行统计
	 */
	public static void addPositionClickSet(String positionID){
		//添加key至set
		Set<String> set =Tool.getStringSetForKey(key_adPositionSet);
		set.add(positionID);
		Tool.putStringSetForKey(key_adPositionSet, set);
		//存储对应的点击次数
		int clickNum = Tool.getIntForKey(positionID+"_click");
		// The pre-increment stores and logs the new count, so a stored 4 becomes 5.
		Tool.putIntForKey(positionID+"_click", ++clickNum);
		Tool.log_v("lumo", "点击chartboot次数:"+clickNum);
	}
	
	/**
	 * 下载广告位后对其数据进行统计
	 */
	public static void addPositionDownloadSet(String positionID){
		//添加key至set
		Set<String> set =Tool.getStringSetForKey(key_adPositionSet);
		set.add(positionID);
		Tool.putStringSetForKey(key_adPositionSet, set);
		//存储对应的下载次数
		int downloadNum = Tool.getIntForKey(positionID+"_download");
		Tool.putIntForKey(positionID+"_download", ++downloadNum);
		Tool.log_v("lumo", "下载chartboot次数:"+downloadNum);
	}
	
	/**
	 * 写入时间
	 */
	public static void putTimeForApp(String packName){
		//当前时间
		Date date = new Date();
		// Gives whole hours since the epoch, with minutes truncated. For example,
		// 1,800,000,000,000 ms gives 500,000.
		long hour = date.getTime()/1000/60/60;
		//写入数据
		Tool.putLongForKey(packName+"_time", hour);
	}
	
	/**
	 * 检测时间是否过期(12小时)
	 */
	public static boolean isOverdueForApp(String packName){
		//新时间
		Date date = new Date();
		long newHour = date.getTime()/1000/60/60;
		//原来保存的时间
		long oldHour = Tool.getLongForKey(packName+"_time");
		// Overdue means more than 12 whole hours have passed, or the clock is behind the stored
		// hour. With a stored 500,000, a current 500,013 gives true and 500,012 gives false. Both
		// values are truncated, so the real gap can approach 13 hours before this returns true.
		if((newHour-oldHour)>12||newHour<oldHour){
			return true;
		}
		return false;
	}
	
	/**
	 * 写入时间
	 */
	public static void putTimeForString(String packName){
		//当前时间
		Date date = new Date();
		// Stores seconds, not hours, under the same "_time" suffix that putTimeForApp uses. A
		// given name must be written and checked with one matching pair only: putTimeForString
		// with isOverdueForString, or putTimeForApp with isOverdueForApp.
		long hour = date.getTime()/1000;
		//写入数据
		Tool.putLongForKey(packName+"_time", hour);
	}
	
	/**
	 * 检测时间是否过期(sec)
	 */
	public static boolean isOverdueForString(String packName,int sec){
		//新时间
		Date date = new Date();
		long newHour = date.getTime()/1000;
		//原来保存的时间
		long oldHour = Tool.getLongForKey(packName+"_time");
		Tool.log_v("lumo", "key:"+packName+"时间间隔:"+(newHour-oldHour));
		// newHour and oldHour hold seconds here. With sec 60 and a stored 1,000, a current 1,061
		// is overdue and 1,060 is not. A stored time later than now also counts as overdue.
		if((newHour-oldHour)>sec||newHour<oldHour){
			return true;
		}
		return false;
	}
	
	/**
	 * 新型保存数据(奖励数量)
	 */
	public static void putAwardNumForApp(String packName,int awardNum){
		// The reward amount and description are kept per package under "_awardNum" and
		// "_awardDescribe", and the getters below read them back.
		Tool.putIntForKey(packName+"_awardNum", awardNum);
	}
	
	/**
	 * 获取奖励数量
	 */
	public static int getAwardNumForApp(String packName){
		return Tool.getIntForKey(packName+"_awardNum");
	}
	
	/**
	 * 新型保存数据(奖励描述)
	 */
	public static void putAwardDescribeForApp(String packName,String describe){
		Tool.putStringForKey(packName+"_awardDescribe", describe);
	}
	
	/**
	 * 获取奖励描述
	 */
	public static String getAwardDescribeForApp(String packName){
		return Tool.getStringForKey(packName+"_awardDescribe");
	}
	
	public static Boolean isPackNameForAppSet(String packNameSet,String packName){
		Set<String> set = Tool.getStringSetForKey(packNameSet);
		// A missing set yields false. Otherwise a linear scan using equals gives the same answer
		// as Set.contains.
		if (set!= null) {
			for(String string:set){
				if (string.equals(packName)) {
					return true;
				}
			}
		}
		
		return false;
	}
}
