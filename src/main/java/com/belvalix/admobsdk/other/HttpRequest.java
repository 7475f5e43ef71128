/*
 * Builds the gateway request URL from an action code and JSON data, with a test flag appended.
 */
package com.belvalix.admobsdk.other;

import org.json.JSONObject;

public class HttpRequest {
	
	private static String mPositionUrl = "http://analysis.sdk-host.example/appfloor/selfpush/gameframe/www/wwwroot/gateway.php";
	
	public static String getUrlFromParameter(int act, JSONObject data){

		String urlStr = mPositionUrl + "?act=" + act + "&data=" + data.toString() + "&test=1";
		
		return urlStr;
	}
}
