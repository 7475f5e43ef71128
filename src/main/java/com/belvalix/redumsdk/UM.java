package com.belvalix.redumsdk;

import android.app.Activity;

import com.umeng.analytics.game.UMGameAgent;

public class UM {

	private static Activity m_activity = null;
	private static boolean isInit = false;
	
	public static void init(Activity activity){
		m_activity = activity;
		UMGameAgent.init(m_activity);
	}
	
	public static boolean getIsInitFinished(){
		return isInit;
	}
	/**
	 * 重载1
	 * 统计应用启动数据 
	 * @param key 用户自定义key
	 * @param channel 用户自定义channel
	 */
	public static void  onResume(String key, String channel) {
		UMGameAgent.onResume(m_activity, key , channel);
		isInit = true;
	}
	
	/**
	 * 重载2
	 * 統計啟動數據,使用包名作為Channel
	 */
	public static void onResume(String key){
		UMGameAgent.onResume(m_activity, key, m_activity.getPackageName());
		isInit = true;
	}
	
	public static void  onResume() {
		UMGameAgent.onResume(m_activity);
		isInit = true;
	}
	
	public static void  onPause() {
		UMGameAgent.onPause(m_activity);
	}
	
	public static void onEvent(String event_id){
		UMGameAgent.onEvent(m_activity, event_id);
	}
	
	/**
	 * 记录角色进入游戏中的一个关卡
	 * @param level 关卡名称
	 */
	public static void startLevel(String level){
		UMGameAgent.startLevel(level);
	}

	/**
	 * 记录角色在一个关卡中失败
	 * @param level 关卡名称
	 */
	public static void failLevel(String level){
		UMGameAgent.failLevel(level);
	}

	/**
	 * 记录角色成功完成一个关卡
	 * @param level 关卡名称
	 */
	public static void finishLevel(String level){
		UMGameAgent.finishLevel(level);
	}
	
	
	/**
	 * 支付结束时统计调用此方法
	 * @param cash 总金额 
	 * @param virtual_currency 虚拟币的支付数量
	 */
	public static void pay(double cash, double virtual_currency){
		UMGameAgent.pay(cash, virtual_currency, 2);
	}
	
	/**
	 * 在支付之前或游戏中消费虚拟币时调用此方法
	 * @param item 道具名称
	 * @param amount 道具数量
	 * @param price 道具单价
	 */
	public static void buy(String item ,int amount ,double price){
		UMGameAgent.buy(item, amount, price);
	}
	
	/**
	 * 游戏中使用虚拟币购买道具时调用此方法
	 * @param item 道具名称
	 * @param amount 道具数量
	 * @param price 道具单价
	 */
	public static void use(String item ,int amount ,double price){
		UMGameAgent.use(item, amount, price);
	}
	
	/**
	 * 游戏中赠送用户道具时调用此方法
	 * @param virtual_currency 赠送的虚拟币总量
	 * @param source_description 赠送来源
	 */
	public static void bonus(double virtual_currency , int source_description){
		UMGameAgent.bonus(virtual_currency, source_description);
	}
	
	/**
	 * 游戏中赠送指定数量的道具时调用此方法
	 * @param item 道具名称
	 * @param amount 道具数量
	 * @param price 道具的价格
	 * @param source_description 赠送来源
	 */
	public static void bonus(String item ,int amount , double price ,int source_description){
		UMGameAgent.bonus(item, amount, price, source_description);
	}
	
	/**
	 * 调用此方法启动友盟在线参数下载
	 */
	public static void updateOnlineConfig() {
		UMGameAgent.updateOnlineConfig(m_activity);
	}
	
	/**
	 * 获取在线参数
	 * @param key
	 * @return value
	 */
	public static String getConfigParams(String key) {
		return UMGameAgent.getConfigParams(m_activity, key);
	}
	
}
